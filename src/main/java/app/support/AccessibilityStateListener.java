/*
 * Forwards system accessibility on/off changes to AccessibilityProvider.openActivity, which
 * switches between BlancActivity and the host activity; the stored activity is used only to log
 * which screen registered the listener.
 */
package app.support;

import android.app.Activity;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener{
    final AccessibilityProvider provider;
    final Activity activity;

    AccessibilityStateListener(AccessibilityProvider provider, Activity activity) {
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public void onAccessibilityStateChanged(final boolean enabled) {
        Log.d("TiAPI", "AccProv onAccessibilityStateChanged="+enabled+" >>> "+activity.getClass().getName());
        provider.openActivity(enabled);
    }
}
