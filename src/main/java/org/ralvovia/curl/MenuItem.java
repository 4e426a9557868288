package org.ralvovia.curl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One page of CurlView, drawn flat in its rect (no curl): the front texture, or with flipTexture
 * the back texture mirrored, as a left page shows it.
 */
public class MenuItem {
    private final PageTextureCache texturePage = new PageTextureCache();
    private RectF rect = new RectF();
    private boolean flipTexture;
    /** Curl index whose bitmaps the cache was last filled with; -1 for none. */
    int pageIndex = -1;
    /** GL texture names for the front and the back; null until the first draw of a GL context. */
    private int[] textureIds;
    private final RectF textureRectFront = new RectF(0, 0, 1, 1);
    private final RectF textureRectBack = new RectF(0, 0, 1, 1);
    private final FloatBuffer vertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final FloatBuffer texCoords = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public PageTextureCache getTexturePage() {
        return texturePage;
    }

    /** The rect is kept, not copied: CurlRenderer rebuilds its page rects in place. */
    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setFlipTexture(boolean flipTexture) {
        this.flipTexture = flipTexture;
    }

    /** Texture names die with the GL context; new ones are made on the next draw. */
    public void resetTexture() {
        textureIds = null;
    }

    public void draw(GL10 gl) {
        if (textureIds == null) {
            textureIds = new int[2];
            gl.glGenTextures(2, textureIds, 0);
            for (int id : textureIds) {
                gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
            }
        }
        // New bitmaps go to GL once; the cache then drops them until the page is filled again.
        if (texturePage.isLoaded()) {
            upload(gl, textureIds[0], texturePage.getTexture(textureRectFront, PageTextureCache.FRONT_ONLY));
            upload(gl, textureIds[1], texturePage.getTexture(textureRectBack, PageTextureCache.BACK_ONLY));
            texturePage.recycleBitmaps();
        }

        RectF tex = flipTexture ? textureRectBack : textureRectFront;
        // The back bitmap is drawn mirrored, so mirroring it again reads the right way round.
        float texLeft = flipTexture ? tex.right : tex.left;
        float texRight = flipTexture ? tex.left : tex.right;
        vertices.put(new float[]{rect.left, rect.top, rect.left, rect.bottom, rect.right, rect.top, rect.right, rect.bottom}).position(0);
        texCoords.put(new float[]{texLeft, tex.top, texLeft, tex.bottom, texRight, tex.top, texRight, tex.bottom}).position(0);

        int color = texturePage.getColor(flipTexture ? PageTextureCache.BACK_ONLY : PageTextureCache.FRONT_ONLY);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glColor4f(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[flipTexture ? 1 : 0]);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    private void upload(GL10 gl, int textureId, Bitmap bitmap) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    }
}
