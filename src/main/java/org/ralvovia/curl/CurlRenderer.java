package org.ralvovia.curl;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Actual renderer class.
 * 
 */
public class CurlRenderer implements GLSurfaceView.Renderer 
{
    /** Pages in this renderer. */
    private Vector<MenuItem> drawables;

    /** Background color. */
    private int clearColor;
    
    /** Page bounds inside view. */
    private RectF pageBounds;
    /**
     * Page areas in GL coordinates, rebuilt by updateBitmapSize. getPageRect returns these same
     * instances.
     */
    private RectF rightRect, leftRect;
    
    /** View mode. */
    public static final int SHOW_ONE_PAGE = 1;
    public static final int SHOW_TWO_PAGES = 2;    
    /**
     * Holds only SHOW_ONE_PAGE or SHOW_TWO_PAGES; setMode ignores any other value.
     */
    private int mode;
    
    /** Length of the page margins. */
    private RectF margins;

    /**
     * Surface size in pixels, set in onSurfaceChanged and zero until then.
     */
    private int viewWidth;
    private int viewHeight;
    
    /** Callback. */
    private CurlRendererCallback callback;
    
    /**
     * Life-cycle callbacks for renderer.
     */
    public interface CurlRendererCallback 
    {
        /**
         * Called when surface is created or recreated.
         */
        void onSurfaceReady();

        /**
         * Called before rendering.
         */
        void onFrameStart();

        /**
         * Called when the page bitmap size has been computed.
         */
        void onBitmapSizeChanged(int bitmapWidth, int bitmapHeight);
    }

    /**
     * Constructor.
     *
     * @param callback Callback.
     */
    public CurlRenderer(CurlRendererCallback callback) 
    {
        this.margins = new RectF();
        this.pageBounds = new RectF();
        this.mode = SHOW_ONE_PAGE;
        this.callback = callback;
        this.drawables = new Vector<MenuItem>();

        rightRect = new RectF();
        leftRect = new RectF();
    }

    /**
     * Updates bitmap sizes. Note that this method may be called
     * before renderer is initialized.
     */
    private void updateBitmapSize() 
    {
        // pageBounds stays empty until the first onSurfaceChanged. Calls from setMargins or
        // setMode before that do nothing and send no callback.
        if (pageBounds.width() != 0 && pageBounds.height() != 0) 
        {
            float bitmapWidth = 0;
            float bitmapHeight = 0;

            switch (mode) {
            case SHOW_ONE_PAGE:
                rightRect.set(pageBounds);
                // Margins are fractions of the page bounds, not pixels: 0.1 on bounds 1.125 wide
                // trims 0.1125 from that side.
                rightRect.left += pageBounds.width() * margins.left;
                rightRect.right -= pageBounds.width() * margins.right;
                rightRect.top += pageBounds.height()* margins.top;
                rightRect.bottom -= pageBounds.height() * margins.bottom;

                leftRect.set(rightRect);
                // In one-page mode the left rect is the right rect moved one full width to the
                // left, outside the visible bounds.
                leftRect.offset(-rightRect.width(), 0);

                // Converts the GL width back to pixels. With a 1080x1920 surface the bounds are
                // 1.125 wide, and with 0.1 left and right margins the page is 0.9 wide, so 0.9 *
                // 1080 / 1.125 = 864 px.
                bitmapWidth = (int) (rightRect.width() * viewWidth / pageBounds.width());
                bitmapHeight = (int) (rightRect.height() * viewHeight / pageBounds.height());               
                break;

            case SHOW_TWO_PAGES:
                rightRect.set(pageBounds);
                rightRect.left += pageBounds.width() * margins.left;
                rightRect.right -= pageBounds.width() * margins.right;
                rightRect.top += pageBounds.height()* margins.top;
                rightRect.bottom -= pageBounds.height() * margins.bottom;

                leftRect.set(rightRect);
                // Splits the margined area at its midpoint, so each page gets half the width: 432
                // px in the example above.
                leftRect.right = (leftRect.left + leftRect.right) / 2;
                rightRect.left = leftRect.right;

                bitmapWidth = (int) (rightRect.width() * viewWidth / pageBounds.width());
                bitmapHeight = (int) (rightRect.height() * viewHeight / pageBounds.height());               
                break;

            default:
                return;
            }
            callback.onBitmapSizeChanged((int)bitmapWidth, (int)bitmapHeight);

        }
    }

    /**
     * Index 1 is the left page and 2 the right; any other index returns null.
     */
    public RectF getPageRect(int index) 
    {
        if (index == 1) 
        {
            return leftRect;
        } 
        else if (index == 2) 
        {
            return rightRect;
        }
        return null;
    }

    public synchronized void setMargins(float left, float top, float right, float bottom) 
    {
        this.margins.left = left;
        this.margins.top = top;
        this.margins.right = right;
        this.margins.bottom = bottom;
        updateBitmapSize();
    }

	public void toPageCoordinates(PointF p)//map touch coords to page
	{
		p.x = pageBounds.left + pageBounds.width() * p.x / viewWidth;
		p.y = pageBounds.top - -pageBounds.height() * p.y / viewHeight;
	}

    public synchronized void addDrawable(MenuItem p) 
    {
        // Removing first keeps each item in the list at most once, and a re-added item moves to
        // the end, so it draws last, on top.
        removeDrawable(p);
        drawables.add(p);
    }

    public void setClearColor(int color)
    {
    	this.clearColor = color;
    }
    
    public void removeDrawable(MenuItem p) 
    {
        // Vector.remove drops one match per call; looping clears every duplicate.
        synchronized (this) {
            while (drawables.remove(p));
        }
    }

    /**
     * Sets view mode. Can be either one or two pages.
     *
     * @param mode Page mode. Either {@link #SHOW_ONE_PAGE} or {@link #SHOW_TWO_PAGES}
     */
    public synchronized void setMode(int mode) {
        switch (mode)
        {
        case SHOW_ONE_PAGE:
        case SHOW_TWO_PAGES:
            this.mode = mode;
            updateBitmapSize();
            break;
        }
    }

    // Rendering related.
    //---------------------------------------------------------------------------------------------

    /**
     * from GLSurfaceView.Renderer.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // The lock is held for the whole frame, so add, remove, mode and margin changes from other
        // threads never interleave with drawing.
        synchronized (this) {
            // Draw background and pages.
            callback.onFrameStart();
            // Color ints hold 0-255 per channel; GL expects 0.0-1.0.
            gl.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f, Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glLoadIdentity();

            // Items draw in list order. With depth testing off, later items paint over earlier
            // ones.
            for(int i = 0;  i < drawables.size(); i++)
            {
                drawables.get(i).draw(gl);
            }
        }
    }

    /**
     * from GLSurfaceView.Renderer.
     */
    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        viewWidth = width;
        viewHeight = height;

        // Bounds span -1..1 vertically and keep the surface aspect ratio horizontally.
        final float halfWidth = (float)width / 2;
        final float halfHeight = (float)height / 2;
        // A 1080x1920 surface gives a ratio of 0.5625, so x spans -0.5625..0.5625 while y spans
        // -1..1.
        float ratio = halfWidth / halfHeight;

        pageBounds.top = 1.0f;
        pageBounds.bottom = -1.0f;
        pageBounds.left = -ratio;
        pageBounds.right = ratio;

        // Runs after viewWidth, viewHeight and pageBounds are set, because the bitmap size is
        // computed from all three.
        updateBitmapSize();

        // Setup orthographic projection
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // The projection matches pageBounds, so the whole bounds area fills the viewport.
        GLU.gluOrtho2D(gl, pageBounds.left, pageBounds.right, pageBounds.bottom, pageBounds.top);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * from GLSurfaceView.Renderer.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Sets clear color to opaque black
        gl.glClearColor(0f, 0f ,0f, 1f);

        // Set shading model smooth
        gl.glShadeModel(GL10.GL_SMOOTH);

        // Hint for nicest perspective correction and smoothing
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_NICEST);
        gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);

        // Enable anti-aliasing
        gl.glEnable(GL10.GL_LINE_SMOOTH);

        // Depth buffer is not used
        gl.glDisable(GL10.GL_DEPTH_TEST);

        // We don't use faces culling
        gl.glDisable(GL10.GL_CULL_FACE);

        // Called last, once the GL state above is set.
        callback.onSurfaceReady();
    }
}
