/*
 * Relays touch exploration on/off changes to AccessibilityProvider.openActivity: turning it on
 * brings BlancActivity forward, and turning it off returns to the host activity.
 */
package app.support;

import android.util.Log;
import android.view.accessibility.AccessibilityManager;

class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    final AccessibilityProvider provider;

    TouchExplorationListener(AccessibilityProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onTouchExplorationStateChanged(final boolean enabled) {
        Log.d("TiAPI", "AccProv onTouchExplorationStateChanged=" + enabled);
        provider.openActivity(enabled);
    }
}
