/*
 * Holds the front and back bitmaps and solid colours for one curl page. The page provider fills it
 * through setTexture and setColor, and the renderer reads it through getTexture and getColor. A
 * FRONT_ONLY texture is stored in backBitmap and a BACK_ONLY texture in frontBitmap, and
 * getTexture reads with the same pairing, so each face returns what was set for it. When
 * QuranConfig.firstRun is set, bitmaps are returned as they are with full texture coordinates;
 * otherwise they are copied into power-of-two bitmaps.
 */
package org.ralvovia.curl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import app.support.QuranConfig;

public class PageTextureCache {
    public final static int FRONT_ONLY = 1;
    public final static int BACK_ONLY = 2;
    public final static int BOTH = 3;
    private int backColor;
    private int frontColor;
    /**
     * True after any setTexture and false after recycleBitmaps.
     */
    private boolean ready;
    private Bitmap backBitmap;
    private Bitmap frontBitmap;

    public PageTextureCache() {
        initialize();
    }

    /**
     * texRect is an output: it receives the texture coordinates of the page within the returned
     * bitmap.
     */
    private Bitmap prepareTexture(Bitmap pageBitmap, RectF texRect) {
        if (QuranConfig.firstRun) {
            return applyFullUv(pageBitmap, texRect);
        } else {
            return createPowerOfTwoCopy(pageBitmap, texRect);
        }
    }

    private int nextPowerOfTwo(int value) {
        // Rounds up to a power of two: 600 becomes 599, the shifts fill the lower bits to give
        // 1023, and the increment gives 1024, while 512 stays 512. In Java an int shift by 32 is
        // masked to 0, so that step leaves the value unchanged.
        value--; // So that if value is already a power of 2 we don't unnecessarily double it
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        value |= value >> 32;
        value++;
        return value;
    }

    private Bitmap applyFullUv(Bitmap pageBitmap, RectF texRect) {
        texRect.set(0f, 0f, 1f, 1f);
        return pageBitmap;
    }

    /**
     * A 600x900 page is copied into a 1024x1024 bitmap at the origin, and texRect becomes 0.5859
     * by 0.8789, the part that holds the page.
     */
    private Bitmap createPowerOfTwoCopy(Bitmap pageBitmap, RectF texRect) {
        int originalWidth = pageBitmap.getWidth();
        int originalHeight = pageBitmap.getHeight();

        int pow2Width = nextPowerOfTwo(originalWidth);
        int pow2Height = nextPowerOfTwo(originalHeight);

        Bitmap paddedBitmap = Bitmap.createBitmap(pow2Width, pow2Height, pageBitmap.getConfig());
        Canvas canvas = new Canvas(paddedBitmap);
        canvas.drawBitmap(pageBitmap, 0, 0, null);

        texRect.set(
                0f,
                0f,
                (float) originalWidth / (float) pow2Width,
                (float) originalHeight / (float) pow2Height
        );

        return paddedBitmap;
    }


    /**
     * FRONT_ONLY returns frontColor, and any other index returns backColor.
     */
    public int getColor(int index) {
        switch (index) {
            case FRONT_ONLY:
                return frontColor;
            case BACK_ONLY:
            case BOTH:
            default:
                return backColor;
        }
    }

    public Bitmap getTexture(RectF texRect, int index) {
        Bitmap pageBitmap;
        switch (index) {
            case FRONT_ONLY:
                pageBitmap = backBitmap;
                break;
            case BACK_ONLY:
            case BOTH:
            default:
                pageBitmap = frontBitmap;
                break;
        }

        return prepareTexture(pageBitmap, texRect);
    }

    public void setColor(int color, int index) {
        switch (index) {
            case FRONT_ONLY:
                frontColor = color;
                return;
            case BACK_ONLY:
                backColor = color;
                return;
            case BOTH:
            default:
                frontColor = color;
                backColor = color;
        }
    }

    /**
     * A null texture becomes a 1x1 bitmap filled with that face's colour. The previous bitmap is
     * recycled before it is replaced. With BOTH, both fields hold the same object.
     */
    public void setTexture(Bitmap texture, int index) {
        if (texture == null) {
            texture = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            texture.eraseColor(index == BACK_ONLY ? backColor : frontColor);
        }
        switch (index) {
            case BACK_ONLY:
                if (frontBitmap != null)
                    frontBitmap.recycle();
                frontBitmap = texture;
                break;
            case FRONT_ONLY:
                if (backBitmap != null)
                    backBitmap.recycle();
                backBitmap = texture;
                break;
            case BOTH:
                if (backBitmap != null)
                    backBitmap.recycle();

                if (frontBitmap != null)
                    frontBitmap.recycle();
                frontBitmap = texture;
                backBitmap = texture;
        }
        ready = true;
    }

    public boolean isLoaded() {
        return ready;
    }

    /**
     * False after setTexture with BOTH, since both fields then hold the same bitmap.
     */
    public boolean hasDistinctBitmaps() {
        return !backBitmap.equals(frontBitmap);
    }

    /**
     * Replaces both bitmaps with 1x1 placeholders: backBitmap is filled with frontColor and
     * frontBitmap with backColor, following the field pairing used by setTexture.
     */
    public void recycleBitmaps() {
        if (backBitmap != null)
            backBitmap.recycle();
        backBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        backBitmap.eraseColor(frontColor);

        if (frontBitmap != null)
            frontBitmap.recycle();

        frontBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        frontBitmap.eraseColor(backColor);
        ready = false;
    }

    /**
     * The colours are reset before recycleBitmaps so the placeholders come out white.
     */
    public void initialize() {
        backColor = Color.WHITE;
        frontColor = Color.WHITE;
        recycleBitmaps();
    }
}
