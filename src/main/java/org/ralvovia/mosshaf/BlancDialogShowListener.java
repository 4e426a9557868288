/*
 * Once the activity's dialog is shown, it attaches the accessibility settings listener to the
 * dialog's neutral button.
 */
package org.ralvovia.mosshaf;

import android.content.DialogInterface;

class BlancDialogShowListener implements DialogInterface.OnShowListener {

    final BlancActivity blancActivity;

    BlancDialogShowListener(BlancActivity t) {
        blancActivity = t;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The dialog's buttons can be fetched only after it is shown, so the listener is attached
        // here rather than when the dialog is built.
        blancActivity.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new AccessibilitySettingsClickListener(this));
    }
}
