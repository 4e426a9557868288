package org.ralvovia.curl;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The page view, after the harism page-curl design (Apache-2.0): CurlRenderer draws the pages
 * (MenuItem) with OpenGL, flat, without the curl. The page logic runs without GL: which curl index
 * is shown, which bitmaps the PageProvider fills, and the page turns by swipe and goTo. Curl
 * indices run against page numbers (see CurlPageController).
 */
public class CurlView extends GLSurfaceView implements CurlRenderer.CurlRendererCallback {
    public static final int SHOW_ONE_PAGE = 1;
    public static final int SHOW_TWO_PAGES = 2;

    public int currentIndex = 0;
    /** 1: one page per sheet, shown on both sides (one-page mode); 0: each sheet holds two pages. */
    public int edgeMode = 1;
    /** A swipe is under way. */
    public boolean animating = false;
    /** A turn is made and waits for its RefreshRunnable to settle it. */
    public boolean locked = false;
    /** Set until InitRunnable has filled the pages for the current page bitmap size. */
    public boolean initializing = true;
    /** A refresh was asked for while initializing or swiping; it runs once that ends. */
    public boolean pendingRefresh = false;
    /** Reports to the page provider; InitRunnable and RefreshRunnable call it. */
    final Listener listener = new ProviderListener();

    private PageProvider pageProvider;
    private SizeChangedObserver sizeChangedObserver;
    private final CurlRenderer renderer;
    private final MenuItem pageLeft = new MenuItem();
    private final MenuItem pageRight = new MenuItem();
    private int viewMode = SHOW_ONE_PAGE;
    private final RectF margins = new RectF();
    private int pageBitmapWidth = -1;
    private int pageBitmapHeight = -1;
    /** The next updatePages fills every page again, not only those whose index changed. */
    private boolean fullRefresh = false;
    private float touchStartX;
    private final int touchSlop;

    public interface PageProvider {
        /** Fills the bitmaps of curl index {@code index}. */
        void fillPages(PageTextureCache cache, int width, int height, int index);

        /** Fills the front with page {@code div} and the back with page {@code backDiv}; -1 skips a side. */
        void fillPagesSplit(PageTextureCache cache, int width, int height, int div, int backDiv);

        int getPageCount();

        boolean isBusy();

        void onCurlStarted();

        void onBusyChanged(boolean isBusy);

        void onPageSettled(int newIndex);

        /** Goes to the page asked for while the view was busy, if any. */
        void flushPendingPage();
    }

    public interface SizeChangedObserver {
        void onSizeChanged(int width, int height);
    }

    public interface Listener {
        void onInitialized();

        void onPageChanged(int index);
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        renderer = new CurlRenderer(this);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        pageRight.setRect(renderer.getPageRect(2));
        pageLeft.setRect(renderer.getPageRect(1));
        // A left page shows the back of its sheet.
        pageLeft.setFlipTexture(true);
    }

    public void setPageProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
    }

    public void setSizeChangedObserver(SizeChangedObserver observer) {
        sizeChangedObserver = observer;
    }

    public int getPageCount() {
        return pageProvider == null ? 0 : pageProvider.getPageCount();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index < 0 ? 0 : Math.min(index, getPageCount() - 1);
        updatePages();
        requestRender();
    }

    /**
     * Turns to curl index {@code index}. Returns false when that index is already shown or lies
     * outside the book.
     */
    public boolean goTo(int index) {
        if (pageProvider == null || index == currentIndex || index < 0 || index >= getPageCount())
            return false;
        pageProvider.onCurlStarted();
        pageProvider.onBusyChanged(true);
        turnTo(index);
        return true;
    }

    private void turnTo(int index) {
        currentIndex = index;
        locked = true;
        post(new RefreshRunnable(this));
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        edgeMode = viewMode == SHOW_ONE_PAGE ? 1 : 0;
        renderer.setMode(viewMode);
    }

    /** Fractions of the view size, as CurlRenderer takes them. */
    public void setMargins(float left, float top, float right, float bottom) {
        margins.set(left, top, right, bottom);
        renderer.setMargins(left, top, right, bottom);
    }

    /** The colour around the pages, which the renderer clears to. */
    @Override
    public void setBackgroundColor(int color) {
        renderer.setClearColor(color);
        requestRender();
    }

    public void setFullRefresh(boolean full) {
        requestRefresh(full);
    }

    /** With {@code full} every page is filled again; otherwise only pages whose index changed. */
    public void requestRefresh(boolean full) {
        if (full)
            fullRefresh = true;
        if (initializing || animating) {
            pendingRefresh = true;
            return;
        }
        post(new RefreshRunnable(this));
    }

    /** Ends a swipe under way without turning the page. */
    public void reset() {
        if (animating) {
            animating = false;
            turnTo(currentIndex);
        }
    }

    public void stopRendering() {
        reset();
        stop();
    }

    public void start() {
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    public void stop() {
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * The right page shows the front of sheet currentIndex; in two-page mode the left page shows
     * the back of the sheet before it.
     */
    void updatePages() {
        if (pageProvider == null || pageBitmapWidth <= 0 || pageBitmapHeight <= 0)
            return;
        int count = pageProvider.getPageCount();
        updatePage(pageRight, currentIndex, count);
        updatePage(pageLeft, viewMode == SHOW_TWO_PAGES ? currentIndex - 1 : -1, count);
        fullRefresh = false;
    }

    private void updatePage(MenuItem page, int index, int count) {
        if (index < 0 || index >= count) {
            renderer.removeDrawable(page);
            page.pageIndex = -1;
            return;
        }
        if (index != page.pageIndex || fullRefresh) {
            page.getTexturePage().initialize();
            pageProvider.fillPages(page.getTexturePage(), pageBitmapWidth, pageBitmapHeight, index);
            page.pageIndex = index;
        }
        renderer.addDrawable(page);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        requestRender();
        if (sizeChangedObserver != null)
            sizeChangedObserver.onSizeChanged(w, h);
        // The page size CurlRenderer reports once GL has a surface, worked out here too so the
        // pages are filled without GL.
        onBitmapSizeChanged((int) (w * (1 - margins.left - margins.right) / viewMode), (int) (h * (1 - margins.top - margins.bottom)));
    }

    /**
     * Horizontal swipe: to the right shows the next page (curl index - 1), to the left the
     * previous one (index + 1). The turn settles in RefreshRunnable.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = me.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!animating && !locked && !initializing && pageProvider != null && Math.abs(me.getX() - touchStartX) > touchSlop) {
                    animating = true;
                    pageProvider.onCurlStarted();
                    pageProvider.onBusyChanged(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (animating) {
                    animating = false;
                    int target = currentIndex + (me.getX() > touchStartX ? -1 : 1);
                    turnTo(me.getActionMasked() == MotionEvent.ACTION_UP && target >= 0 && target < getPageCount() ? target : currentIndex);
                }
                break;
        }
        return true;
    }

    @Override
    public void onSurfaceReady() {
        // A new GL context has none of the old textures: fill the pages again.
        pageLeft.resetTexture();
        pageRight.resetTexture();
        requestRefresh(true);
    }

    @Override
    public void onFrameStart() {
        // Flat pages: nothing to move before the frame.
    }

    @Override
    public void onBitmapSizeChanged(int bitmapWidth, int bitmapHeight) {
        if (bitmapWidth == pageBitmapWidth && bitmapHeight == pageBitmapHeight)
            return;
        pageBitmapWidth = bitmapWidth;
        pageBitmapHeight = bitmapHeight;
        fullRefresh = true;
        initializing = true;
        post(new InitRunnable(this));
    }

    private class ProviderListener implements Listener {
        @Override
        public void onInitialized() {
            pageProvider.flushPendingPage();
        }

        /** Settles a turn: the provider learns the page, the busy state ends, a waiting page is taken. */
        @Override
        public void onPageChanged(int index) {
            pageProvider.onPageSettled(index);
            if (locked) {
                locked = false;
                pageProvider.onBusyChanged(false);
            }
            pageProvider.flushPendingPage();
        }
    }
}
