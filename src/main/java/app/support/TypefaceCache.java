/*
 * Caches typefaces loaded from app assets by path, so each font file is created once per process.
 */
package app.support;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {

    private static Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    /**
     * A failed load returns null and is not cached, so the same path is tried again on the next
     * call. Hashtable keeps the shared static map synchronized.
     */
    public static Typeface loadTypeface(String font, Context assets){
        Typeface result = cache.get(font);
        if(result == null){
            try{
                result = Typeface.createFromAsset(assets.getAssets(), font);
            }
            catch(Exception e){
                return null;
            }
            cache.put(font, result);
        }
        return result;
    }
}
