package app.support;

import android.content.Context;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.TypedValue;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Small helpers shared by the screens, the downloaders and the database helpers.
 */
public class AppUtils {

    /**
     * Three digits, as in the audio file names: 2 gives "002", so sura 2 aya 255 is 002255.mp3.
     */
    public static String padZero(int number) {
        return String.format(Locale.ENGLISH, "%03d", number);
    }

    /**
     * Extracts every entry of the zip stream into destDir and closes the stream.
     */
    public static void unzip(InputStream in, File destDir) throws IOException {
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator))
                    throw new IOException("Bad zip entry: " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(out);
                try {
                    int length;
                    while ((length = zip.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }
                } finally {
                    fos.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    public static void unzip(File zipFile, File destDir) throws IOException {
        unzip(new FileInputStream(zipFile), destDir);
    }

    /**
     * Creates basePath + folder and any missing parents.
     */
    public static void createDirs(String basePath, String folder) {
        new File(basePath + folder).mkdirs();
    }

    /**
     * Free space in MB on the external storage, where the recitations are kept.
     */
    public static double getAvailableStorageMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024.0 * 1024.0);
    }

    /**
     * The same free space as text in GB with two decimals, e.g. "3.21 GB".
     */
    public static String getAvailableStorageGb() {
        return String.format(Locale.ENGLISH, "%.2f GB", getAvailableStorageMb() / 1024.0);
    }

    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The value of a theme attribute, e.g. R.attr.colorPrimary gives the colour.
     */
    public static int getThemeAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * Height in pixels of the text as the paint draws it on one line.
     */
    public static float getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Height of the activity's content area (below the status and action bars).
     */
    public static int getContentHeight(Activity activity) {
        return activity.findViewById(android.R.id.content).getHeight();
    }

    public static void logCallStack() {
        Log.d("AppUtils", "call stack", new Throwable());
    }
}
