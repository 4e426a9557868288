/*
 * Singleton that checks and requests WRITE_EXTERNAL_STORAGE for a stored activity and holds one
 * callback. setActivity must be called before hasPermission or requestPermission.
 * requestPermission stores the callback and asks with request code 3. invokeCallback runs the
 * stored callback whenever it is called, without checking whether the permission was granted.
 */
package app.support;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {
    private Activity activity;
    private PermissionCallback callback;
    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }

        return instance;
    }

    public interface PermissionCallback {
        void call();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * TargetApi(23) because Activity.requestPermissions exists only from API 23. Each call
     * replaces any earlier callback.
     */
    @TargetApi(23)
    public void requestPermission(PermissionCallback callback) {
        this.callback = callback;
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    public boolean hasPermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    public void invokeCallback() {
        if (callback != null)
            callback.call();
    }
}
