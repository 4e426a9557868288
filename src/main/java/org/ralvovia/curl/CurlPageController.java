/*
 * Renders mushaf page bitmaps for a page-curl view and converts between page numbers and curl
 * indices. The CurlView calls into the inner PageProvider, which asks renderPage for front and
 * back bitmaps and stores them in a PageTextureCache. SizeObserver chooses one-page or two-page
 * mode on each size change and then restores startPage. renderPage loads the page image, scales
 * and centers it, and adds optional zoom masks, an edge strip, a rule-colouring overlay, a theme
 * tint, a missing-page message and a curl shadow, mirroring the result for back faces. viewMode,
 * pageCount, lastPageIndex and loadedPages are shared by the index math and the rendering, and
 * getPageCount refreshes pageCount and lastPageIndex each time it runs.
 */
package org.ralvovia.curl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.ViewGroup;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.download.DownloadManager;
import app.support.AppUtils;
import app.support.QuranConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.model.PositionCounters;
import org.ralvovia.noortaiba.R;

public class CurlPageController {
    /**
     * Default page count. getPageCount overwrites it from the current mushaf's config, and
     * setupCurlView sizes loadedPages from whatever value it holds at that moment.
     */
    public int pageCount = 604;
    int bitmapWidth;
    int bitmapHeight;
    /**
     * Inset applied to the drawing rectangle in renderPage. Zoom mode can make it negative so the
     * rectangle extends past the bitmap, and renderPage resets it to 0 before returning.
     */
    private float marginOffset = 0;
    private float padding = 0f;
    private CurlView curlView;
    private Activity activity;
    /**
     * 1 for one page per curl, 2 for two. Page numbers are divided by it to get curl indices and
     * multiplied by it to get them back.
     */
    public int viewMode = 1;
    /**
     * Page restored by SizeObserver. It is read from preferences at construction and set to the
     * last visible page each time a page settles.
     */
    public int startPage = 0;
    /**
     * Page number of the blank filler page added when two-page mode has an odd page count, or -1
     * when there is none; renderPage draws that page plain white.
     */
    public int lastPageIndex = -1;
    boolean enabled = true;
    /**
     * Indexed by page number minus one. renderPage sets an entry to true when an image was found
     * and to false when none was.
     */
    public boolean[] loadedPages;
    CurlPageController.PageListener pageListener = null;
    /**
     * Page to jump to on the next flushPendingPage call, or -1 for none. While it is set,
     * markPageLoaded skips the full refresh.
     */
    private int pendingPage = -1;

    public CurlPageController(Activity activity) {
        this.activity = activity;
        curlView = (CurlView) activity.findViewById(R.id.curl);

        // The view is resized before the observer and provider are installed, so the first size
        // callback already sees the new layout size.
        if (QuranConfig.updateNeeded) {
            resizeCurlView();
        }
        setupCurlView();

        startPage = Preferences.getInstance().getCurrentPage();
    }

    /**
     * Uses the size last recorded by fillPages or fillPagesSplit. One is added to the stored
     * current page because renderPage takes a one-based page number.
     */
    public Bitmap renderCurrentPage() {
        Log.d("AHKAM", "crnt page = " + Preferences.getInstance().getCurrentPage() + "1");
        return renderPage(bitmapWidth, bitmapHeight, Preferences.getInstance().getCurrentPage() + 1, false);
    }

    /**
     * Draws one page into a new bitmapWidth by bitmapHeight bitmap, where index is the one-based
     * page number and backside mirrors the finished bitmap for the reverse face of a curling page.
     * As side effects it updates loadedPages, may notify pageListener, and changes marginOffset.
     */
    public Bitmap renderPage(int bitmapWidth, int bitmapHeight, int index, boolean backside) {

        Matrix m = new Matrix();
        m.preScale(-1, 1);

        Bitmap b = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        Canvas c = new Canvas(b);


        Drawable pageImage;
        int crntMashaf = Preferences.getInstance().getCurrentMashaf();
        boolean failed = false;
        Log.d("FEED", "crntMashaf = " + crntMashaf);

        // The filler page of an odd-length two-page layout is drawn blank rather than fetched.
        if (index == lastPageIndex) {
            pageImage = new ColorDrawable(Color.WHITE);
            pageImage.setBounds(0, 0, bitmapWidth, bitmapHeight);
        } else {
            pageImage = DownloadManager.getInstance().getIcon(index, crntMashaf);
        }

        // With no image, the page is marked not loaded and a white placeholder is used. failed
        // suppresses the rule overlay and turns on the message drawn later. Page 1 alone gets a
        // faded copy (alpha 130) from app assets, named from the mushaf index and column 4 of
        // mushafList; if opening it fails, the white placeholder stays.
        if (pageImage == null) {
            if (index - 1 > -1 && index - 1 < loadedPages.length) {
                Log.d("AHKAM", " >> false " + (index - 1));
                loadedPages[index - 1] = false;
            }
            pageImage = new ColorDrawable(Color.WHITE);
            pageImage.setBounds(0, 0, bitmapWidth, bitmapHeight);
            failed = true;
            if (index == 1) {
                try {
                    InputStream assetStream = MainScreen.getInstance().activity.getAssets().open("mashaf/" + crntMashaf + "_" + 1 + "." + QuranConfig.mushafList[crntMashaf][4]);
                    try {
                        pageImage = Drawable.createFromStream(assetStream, null);
                    } finally {
                        assetStream.close();
                    }
                    pageImage.setAlpha(130);
                } catch (IOException e) {
                    Log.d("VIERROR", "COULDNT LOAD PAGE 1");
                }
            }
        } else {
            if (index - 1 > -1 && index - 1 < loadedPages.length) {
                Log.d("AHKAM", " >> true " + (index - 1));
                loadedPages[index - 1] = true;
            }
        }

        // Rendering a visible page reports the current pair with all set to true. In one-page mode
        // only the first visible page triggers this.
        if (((index == getFirstVisiblePage()) || (viewMode == 2 && index == getLastVisiblePage())) && pageListener != null) {
            Log.d("MMEDIA", "onPageChangedListener = " + getFirstVisiblePage() + " " + getLastVisiblePage());
            pageListener.onPageChanged(getFirstVisiblePage(), getLastVisiblePage(), true);
        }

        // imageToCanvasFactor is bitmap pixels per lineCountsA unit. In zoom mode marginOffset
        // becomes 10 pixels minus (lineCountsA − lineCountsC) units, which is negative when that
        // difference exceeds 10 pixels, enlarging the rectangle so the image border falls outside
        // the bitmap.
        float imageToCanvasFactor = (float) bitmapWidth / QuranConfig.lineCountsA[crntMashaf];
        if (Preferences.getInstance().isZoom()) {
            marginOffset = -(-10f + (QuranConfig.lineCountsA[crntMashaf] - QuranConfig.lineCountsC[crntMashaf]) * imageToCanvasFactor);
        }
        RectF rect = new RectF(marginOffset, marginOffset, bitmapWidth - marginOffset, bitmapHeight - marginOffset);
        // halfF is one layout unit in pixels. The zoom masks and rule markers below are placed in
        // multiples of it.
        float halfF = rect.width() / QuranConfig.lineCountsA[crntMashaf];
        float w = rect.width() - padding * 2;
        // Fit to width first, keeping the image's aspect ratio.
        float h = w * pageImage.getIntrinsicHeight() / pageImage.getIntrinsicWidth();
        // If the width fit is too tall, switch to fitting the height, with the unit taken from
        // lineCountsB. For example, with marginOffset 0, padding 0, a 600x900 bitmap and a
        // 1000x1600 image, h = 960 > 900, so h becomes 900 and w becomes 562.5, and the centering
        // below puts left at 18.75.
        if (h > rect.height() - padding * 2) {
            int lCount = QuranConfig.lineCountsB[crntMashaf];
            int h2 = QuranConfig.pageHeightsA[crntMashaf];
            float factor = (float) bitmapHeight / lCount;

            // The height-fit inset applies only while loading and no update is needed; otherwise
            // the rectangle is the whole bitmap.
            if (QuranConfig.loading && !QuranConfig.updateNeeded)
                marginOffset = (int) -(-10f + (h2) * factor);
            else
                marginOffset = 0;
            rect = new RectF(marginOffset, marginOffset, bitmapWidth - marginOffset, bitmapHeight - marginOffset);
            halfF = rect.height() / QuranConfig.lineCountsB[crntMashaf];
            h = rect.height() - padding * 2;
            w = h * pageImage.getIntrinsicWidth() / pageImage.getIntrinsicHeight();
        }

        // Centers the rectangle on the chosen w and h inside the current bounds.
        rect.left += (rect.width() - w) / 2 - padding;
        rect.right = rect.left + w + 2 * padding;

        rect.top += (rect.height() - h) / 2 - padding;
        rect.bottom = rect.top + h + 2 * padding;

        Paint shadowPaint = new Paint();
        c.drawColor(Color.WHITE);

        shadowPaint.setColor(Color.WHITE);
        rect.left += padding;
        rect.right -= padding;
        rect.top += padding;
        rect.bottom -= padding;


        Rect intR = new Rect();
        rect.round(intR);
        pageImage.setBounds(intR);
        pageImage.setFilterBitmap(true);
        pageImage.draw(c);

        // Pages 1 and 2 are drawn without zoom masks.
        if (index != 1 && index != 2) {
            int flatHeight = 0;
            int pageHiraf = 0;
            Paint pgTextPaint = new Paint();


            // Four white bands run from each bitmap edge to the image edge plus flatHeight units
            // (top and bottom) or pageHiraf units (left and right). They hide the image border
            // that zoom enlarged.
            if (Preferences.getInstance().isZoom()) {

                flatHeight = QuranConfig.pageHeightsA[crntMashaf];
                pageHiraf = QuranConfig.pageWidthsA[crntMashaf];

                Rect rec = new Rect();
                rec.top = 0;
                rec.right = bitmapWidth;
                rec.left = 0;
                rec.bottom = (int) (rect.top + flatHeight * halfF);

                pgTextPaint.setColor(Color.WHITE);
                c.drawRect(rec, pgTextPaint);
                rec.top = (int) (rect.bottom - flatHeight * halfF);
                rec.bottom = bitmapHeight;
                rec.right = bitmapWidth;
                rec.left = 0;
                pgTextPaint.setColor(Color.WHITE);
                c.drawRect(rec, pgTextPaint);

                rec.top = 0;
                rec.bottom = bitmapHeight;
                rec.left = 0;
                rec.right = (int) (rect.left + pageHiraf * halfF);
                pgTextPaint.setColor(Color.WHITE);
                c.drawRect(rec, pgTextPaint);

                rec.top = 0;
                rec.bottom = bitmapHeight;
                rec.right = bitmapWidth;
                rec.left = (int) (rect.right - pageHiraf * halfF);
                pgTextPaint.setColor(Color.WHITE);
                c.drawRect(rec, pgTextPaint);
            }

        }

        // Reset so the next call starts from zero rather than reusing a zoom or fit-to-height
        // offset; rect and halfF keep the values used here.
        marginOffset = 0;

        // Edge mode draws a 10-pixel strip on the right edge of even pages and the left edge of
        // odd pages.
        if (curlView.edgeMode == 1) {
            Paint p = new Paint();
            p.setColor(0xFF025773);
            Rect _edge;
            if (index % 2 == 0)
                _edge = new Rect(bitmapWidth - 10, 0, bitmapWidth, bitmapHeight);
            else _edge = new Rect(0, 0, 10, bitmapHeight);
            c.drawRect(_edge, p);
        }

        //*************************AL-Ahkam
        pageImage.setBounds(new Rect(0, 0, 0, 0));

        // The rule overlay is drawn only for mushaf 0, for a page that got a real image, with the
        // preference on, and for a page inside loadedPages.
        if (crntMashaf == 0 && !failed && Preferences.getInstance().isAhkamShow(false)) {

            if (index - 1 > -1 && index - 1 < loadedPages.length) {
                Paint hokmColor = new Paint();
                int pageAlpha = 255;
                // Colouring type 0 paints opaque fills with SCREEN blending, which only lightens
                // the page. Other types use plain blending at alpha 85 (255 / 3).
                if (Preferences.getInstance().getAhkamColoringType() == 0) {
                    hokmColor.setStyle(Paint.Style.FILL);
                    PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
                    hokmColor.setXfermode(mode);
                    pageAlpha = 255;
                } else {
                    pageAlpha = 255 / 3;
                }

                // The list must be non-empty, since its first entry is read. When the page starts
                // at ayah 1 or 2, markers shrink to 3/4 width and 2/3 height and the row origin
                // rises by 9 units.
                List<PositionCounters> allHokms = QuranRepository.getInstance().getHokmsByPage(index);
                float hokmMakerWidth = 10 * halfF;
                float hokmMarkerHeight = 40 * halfF;
                float xOffset = rect.left, yOffset = rect.top;
                if (allHokms.get(0).ayah == 1 || allHokms.get(0).ayah == 2) {
                    hokmMakerWidth = 3 * hokmMakerWidth / 4;
                    hokmMarkerHeight = 2 * hokmMarkerHeight / 3;
                    yOffset -= 9 * halfF;
                }

                ArrayList<HokmMarker> circleMarkers = new ArrayList<>();
                int l = 0;
                // For each entry, the surah field selects the preference key and colour, and the
                // page and juz fields give x and y in halfF units. A non-zero lines field turns
                // the entry into a circle of that radius instead of a rectangle.
                for (PositionCounters positionCounters : allHokms) {

                    if (Preferences.getInstance().getBoolean("prefAhkam_id_" + positionCounters.surah, false)) {
                        RectF hokmZone = new RectF();
                        float x = positionCounters.page * halfF;
                        float y = positionCounters.juz * halfF;
                        // The row is y divided by the marker height in units, truncated. With the
                        // default 40-unit height, juz 95 gives 2.375, so row 2, and top = yOffset
                        // + 80 units.
                        int ln = (int) (positionCounters.juz / (hokmMarkerHeight / halfF));
                        hokmZone.left = x - hokmMakerWidth / 2 + xOffset;
                        hokmZone.right = hokmZone.left + hokmMakerWidth;
                        hokmZone.top = yOffset + ln * hokmMarkerHeight;
                        // Only the first two zones are logged.
                        if (l++ < 2)
                            Log.d("mushafapp", "hokmZone.top = " + hokmZone.top + " > startY=" + yOffset + " > line=" + ln + " > hokmHeight=" + hokmMarkerHeight);
                        // The marker height is truncated to whole pixels.
                        hokmZone.bottom = hokmZone.top + (int) hokmMarkerHeight;
                        int crntSurahColor = QuranConfig.surahColors[positionCounters.surah];
                        // A 0 in surahColors means no colour is set, so a fixed fallback colour is
                        // used.
                        if (crntSurahColor == 0) crntSurahColor = 0xFFCAAFAF;
                        if (positionCounters.lines != 0) {
                            // circles are placed relative to the page top, not the shifted marker row origin
                            circleMarkers.add(new HokmMarker(x + xOffset, y + rect.top, halfF * positionCounters.lines, crntSurahColor));
                        } else {
                            hokmColor.setColor(crntSurahColor);
                            hokmColor.setAlpha(pageAlpha);
                            c.drawRect(hokmZone, hokmColor);
                        }
                    }
                }
                // Circles are drawn after all rectangles so they sit on top, using normal blending
                // at alpha 85.
                hokmColor.setXfermode(null);
                Paint circlePaint = new Paint();
                for (HokmMarker marker1 : circleMarkers) {
                    circlePaint.setColor(marker1.color);
                    circlePaint.setAlpha(85);
                    c.drawCircle(marker1.x, marker1.y, marker1.radius, circlePaint);
                }
            }
        }

        // The theme tint covers the whole page with DARKEN, which keeps the darker of the two
        // pixels: text stays and the white background takes the tint.
        Paint filterLayer = new Paint();
        filterLayer.setStyle(Paint.Style.FILL);
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        filterLayer.setXfermode(mode);

        // The key concatenates to "pref_custom_color_-2". White, which is also the default, means
        // no custom colour, so the theme's primary colour with alpha 0x26 is used instead.
        int themeColor = Preferences.getInstance().getInt("pref_custom_color_" + -2, Color.WHITE);
        if (themeColor == Color.WHITE) {
            int alfa = 0x26000000;
            int color = AppUtils.getThemeAttribute(activity, R.attr.colorPrimary);
            themeColor = alfa | (color & 0x00FFFFFF);
        }
        filterLayer.setColor(themeColor);

        filterLayer.setAlpha(Color.alpha(themeColor));

        c.drawRect(new Rect(0, 0, bitmapWidth, bitmapHeight), filterLayer);

        // Missing pages get a text notice, except page 1 and while an update is needed. The layout
        // is 100 pixels narrower than the canvas and shifted right by 50 to center it. Its top
        // sits one text-block height above the vertical center.
        if (failed && !QuranConfig.updateNeeded && index != 1) {
            TextPaint pgTextPaint = new TextPaint();
            pgTextPaint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.main_font_size));
            String pageString = activity.getResources().getString(R.string.menu_index_safha) + " " + index + "\n" + activity.getResources().getString(R.string.general_pageNotAvaliable);
            StaticLayout staticLayout = new StaticLayout(pageString, pgTextPaint, c.getWidth() - 100, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
            c.save();
            Rect area = new Rect(0, 0, bitmapWidth, bitmapHeight);
            float renderedTextHeight = AppUtils.getTextHeight(pageString, pgTextPaint);
            float textHeight = renderedTextHeight * staticLayout.getLineCount();
            float textOffset = area.exactCenterY() - textHeight;
            float textWidth = area.centerX();
            c.translate(50, textOffset);
            staticLayout.draw(c);
            c.restore();
        }

        Paint ppp = new Paint();
        int mockDivision = bitmapWidth / 10;
        Rect mock = null;

        // The curl shadow is a strip one tenth of the width, fading from 0x33 black to
        // transparent. Front faces get it at the left edge. Back faces get it at the right edge,
        // and the flip below moves it to the left.
        if (!backside) {
            ppp.setShader(new LinearGradient(0, 0, mockDivision, 0, 0x33000000, 0x00000000, Shader.TileMode.CLAMP));
            mock = new Rect(0, 0, mockDivision, bitmapHeight);
        } else {
            ppp.setShader(new LinearGradient(0, 0, mockDivision, 0, 0x33000000, 0x00000000, Shader.TileMode.MIRROR));
            mock = new Rect(bitmapWidth - mockDivision, 0, bitmapWidth, bitmapHeight);
        }

        c.drawRect(mock, ppp);


        // Matrix m scales x by -1, mirroring the page for its reverse face.
        if (backside) {
            // Flip front image horizontally to create back image
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, false);
        }

        return b;

    }

    //PUBLIC FUNCTIONS

    public void setPageListener(CurlPageController.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Maps a page number to a curl index. For example, in two-page mode with 303 curl pages, pages
     * 9 and 10 give 303 - 4 - 1 = 298 and 303 - 5 = 298, the index that shows the pair 10 and 9.
     */
    public boolean goToPage(int i) {
        Log.d("mainact", "onresume > goPage =" + i);
        // In one-page mode add is 0 for every page, so page i maps to the count minus i. In
        // two-page mode odd pages add −1 so they land on the same index as the even page after
        // them.
        int add = i % 2 == 0 ? 0 : (1 - viewMode);
        return curlView.goTo(curlView.getPageCount() - i / viewMode + add);

    }

    /** The next page has the lower curl index. */
    public void showNextPage() {
        curlView.goTo(curlView.getCurrentIndex() - 1);
    }

    public void showPreviousPage() {
        curlView.goTo(curlView.getCurrentIndex() + 1);
    }

    /** Volume up: back a page, as Page Up in a document. */
    public void pageUp() {
        showPreviousPage();
    }

    public void pageDown() {
        showNextPage();
    }

    /**
     * For example, two-page mode with 303 curl pages at index 298 gives 10, and getLastVisiblePage
     * gives 9.
     */
    public int getFirstVisiblePage() {
        return (curlView.getPageCount() - curlView.getCurrentIndex()) * viewMode;
    }

    /**
     * Takes a one-based page number. 0, negatives and numbers past the array give false.
     */
    public boolean isPageLoaded(int page) {
        Log.d("AHKAM", " >> isLoaded " + (page - 1));
        if (page > 0 && page <= loadedPages.length)
            return loadedPages[page - 1];
        else
            return false;
    }

    public int getLastVisiblePage() {
        return ((curlView.getPageCount() - curlView.getCurrentIndex()) * viewMode) - 1;
    }

    /**
     * page is one-based, and -1 skips the marking.
     */
    public void markPageLoaded(int page) {
        if (page != -1)
            loadedPages[page - 1] = true;
        if (pendingPage == -1)
            curlView.setFullRefresh(true);
    }

    public void redrawView() {
        curlView.requestRender();
    }

    public void setPendingPage(int i) {
        pendingPage = i;
    }

    public void resetView() {
        curlView.reset();
    }

    /**
     * Uses integer division by viewMode. In one-page mode with 605 curl pages, page 4 gives index
     * 600, where getFirstVisiblePage reports 5.
     */
    public void setCurrentPage(int page) {
        Log.d("MMEDIA", "setPage= " + page + ">" + (curlView.getPageCount() - page / viewMode - 1));
        curlView.setCurrentIndex(curlView.getPageCount() - page / viewMode - 1);
    }

    /**
     * Busy while animating or locked; unlockCurl clears only the lock.
     */
    public boolean isBusy() {
        return curlView.animating || curlView.locked;
    }

    /**
     * Installs the callbacks and sizes loadedPages from pageCount at this moment. Pages past that
     * size are skipped by the range checks in renderPage and isPageLoaded.
     */
    public void setupCurlView() {

        curlView.setSizeChangedObserver(new CurlPageController.SizeObserver());

        curlView.setPageProvider(new CurlPageController.PageProvider());

        curlView.setBackgroundColor(0xFF202830);


        loadedPages = new boolean[pageCount];

    }

    /**
     * Rendering is stopped before the view is paused.
     */
    public void pauseView() {
        curlView.stopRendering();
        curlView.onPause();
    }

    public void resumeView() {
        curlView.onResume();
    }

    public void unlockCurl() {
        curlView.locked = false;
    }

    public void startView() {
        curlView.start();
    }

    public void stopView() {
        curlView.stop();
    }

    /**
     * Width comes from QuranConfig.currentSurah, and height scales it by lineCountsB[0] /
     * lineCountsA[0] from mushaf 0, whatever mushaf is current. The same size is applied to
     * mashafMap so both views match.
     */
    public void resizeCurlView() {
        ViewGroup.LayoutParams lpC = curlView.getLayoutParams();
        ViewGroup.LayoutParams lpM = MainScreen.getInstance().mashafMap.getLayoutParams();
        int mashafCrnt = Preferences.getInstance().getCurrentMashaf();
        int w = QuranConfig.currentSurah,
                h = (int) ((QuranConfig.lineCountsB[0]) * (((float) w) / QuranConfig.lineCountsA[0]));
        lpC.width = w;
        lpC.height = h;

        lpM.width = w;
        lpM.height = h;

        curlView.setLayoutParams(lpC);
        MainScreen.getInstance().mashafMap.setLayoutParams(lpM);

    }

    /**
     * onPageChanged receives the first and last visible page numbers. all is true when the call
     * comes from renderPage and false when a page settles.
     */
    public interface PageListener {

        void onCurlStarted();

        void onPageChanged(int a, int b, boolean all);

        void onBusyChanged(boolean b);

        void onCurlEnded();
    }

    /**
     * Holds the center, radius and colour of one circle marker, kept so circles can be drawn after
     * all rectangles.
     */
    private class HokmMarker {
        float x, y, radius;
        int color;

        public HokmMarker(float v, float y2, float halfF, int crntSurahColor) {
            x = v;
            y = y2;
            radius = halfF;
            color = crntSurahColor;
        }
    }

    private class SizeObserver implements CurlView.SizeChangedObserver {
        @Override
        public void onSizeChanged(int w, int h) {
            Log.d("emosshaf_feed", "&&&&&&& onSizeChanged = " + w + " > " + h);
            curlView.stopRendering();
            if (Preferences.getInstance().getMode() == 3 ||
                    Preferences.getInstance().getMode() == 4) {
                curlView.setViewMode(2);
                curlView.setMargins(0f, 0f, 0f, 0f);
                viewMode = 2;
                MainScreen.getInstance().setCurlMode(2);
                Log.d("MMEDIA", "From SizeChangedObserver 1:" + startPage);
            } else {
                curlView.setViewMode(1);
                curlView.setMargins(0f, 0f, 0f, 0f);
                viewMode = 1;
                MainScreen.getInstance().setCurlMode(1);
                Log.d("MMEDIA", "From SizeChangedObserver 2:" + startPage);
            }
            setCurrentPage(startPage);
            pageListener.onCurlEnded();
        }
    }

    private class PageProvider implements CurlView.PageProvider {
        /**
         * Mirrors the last onBusyChanged value for isBusy.
         */
        private boolean busy = false;

        private Bitmap loadBitmap(int width, int height, int index, boolean backside) {
            Log.d("emosshaf", "-loadBitmap=" + index + " > " + width + " > " + height);
            Bitmap b = renderPage(width, height, index, backside);
            return b;
        }

        @Override
        public void onCurlStarted() {
            pageListener.onCurlStarted();
        }

        @Override
        public void onBusyChanged(boolean isBusy) {
            busy = isBusy;
            if (pageListener != null) {
                pageListener.onBusyChanged(isBusy);
            }

        }

        @Override
        public void onPageSettled(int newIndex) {

            if (pageListener != null) {
                // startPage records the last visible page so the next size change returns here.
                startPage = getLastVisiblePage();
                pageListener.onPageChanged(getFirstVisiblePage(), getLastVisiblePage(), false);

            }
        }

        @Override
        public void fillPages(PageTextureCache cache, int width, int height, int index) {
            // If width or height is 0, then return.
            if ((width == 0) || (height == 0)) {
                return;
            }
            Bitmap front, back;
            if (curlView.edgeMode == 1) {
                // Records the size for renderCurrentPage.
                bitmapWidth = width;
                bitmapHeight = height;
                back = loadBitmap(width, height, getPageCount() - index, false);
                cache.setTexture(back, PageTextureCache.BOTH);
                cache.setColor(Color.argb(0x7F, 255, 255, 255), PageTextureCache.BACK_ONLY);
            } else {

                front = loadBitmap(width, height, (getPageCount() - index) * 2 - 1, false);
                back = loadBitmap(width, height, (getPageCount() - index) * 2 - 2, true);

                cache.setTexture(front, PageTextureCache.FRONT_ONLY);
                cache.setTexture(back, PageTextureCache.BACK_ONLY);
            }
        }

        @Override
        public boolean isBusy() {
            return busy;
        }

        @Override
        public void fillPagesSplit(PageTextureCache cache, int width, int height, int div, int backDiv) {
            // div and backDiv are page numbers, and -1 skips that face. The size is recorded only
            // when a front page is drawn.
            if (width <= 0 || height <= 0)
                return;
            if (div != -1) {
                bitmapWidth = width;
                bitmapHeight = height;
                Bitmap front = loadBitmap(width, height, div, false);
                cache.setTexture(front, PageTextureCache.FRONT_ONLY);
            }
            if (backDiv != -1) {
                Bitmap back = loadBitmap(width, height, backDiv, true);
                cache.setTexture(back, PageTextureCache.BACK_ONLY);
            }
        }

        @Override
        public int getPageCount() {
            // Read from mushafList column 5 on every call, refreshing pageCount and lastPageIndex.
            // 604 pages give 605 in one-page mode and 303 in two-page mode. 603 pages in two-page
            // mode become 604, with filler page 604, and also give 303.
            pageCount = Integer.valueOf(QuranConfig.mushafList[Preferences.getInstance().getCurrentMashaf()][5]);
            if (viewMode == 2 && pageCount % 2 != 0) {
                pageCount++;
                lastPageIndex = pageCount;
            } else {
                lastPageIndex = -1;
            }
            Log.d("MMDEIA", "getPageCount=" + (pageCount / viewMode + 1));
            return (pageCount / viewMode + 1);
        }

        @Override
        public void flushPendingPage() {
            Log.d("emosshaf_flood", "@@@@@@ doNext " + pendingPage);
            // The pending page is cleared after the jump, so each one is used once.
            if (pendingPage != -1)
                goToPage(pendingPage);
            pendingPage = -1;
        }
    }
}
