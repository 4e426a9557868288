/*
 * Handles a click by opening the system accessibility settings screen, started from the activity
 * held by the dialog show listener that created this listener.
 */
package org.ralvovia.mosshaf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens Android accessibility settings.
 */
class AccessibilitySettingsClickListener implements View.OnClickListener {

    final BlancDialogShowListener dialogListener;

    AccessibilitySettingsClickListener(BlancDialogShowListener l) {
        dialogListener = l;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // NEW_TASK with CLEAR_TASK starts settings in a task of its own and clears that task's
        // existing activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dialogListener.blancActivity.startActivity(intent);
    }
}
