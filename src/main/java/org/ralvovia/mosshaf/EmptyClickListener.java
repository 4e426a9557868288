/*
 * Dialog button listener that holds its activity and does nothing on click beyond the dialog's own
 * handling.
 */
package org.ralvovia.mosshaf;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final BlancActivity activity;
    EmptyClickListener(BlancActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
