/*
 * Disables the recheck-media button on every click. MainScreen's async task starts only if
 * Preferences reports media as already checked; otherwise the button simply stays disabled.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class RecheckMediaClickListener implements View.OnClickListener {
    final DlAudioMenu owner;

    RecheckMediaClickListener(DlAudioMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.contentView.findViewById(R.id.menu_settings_recheck_media).setEnabled(false);
        if (Preferences.getInstance().isMediaChecked()) {
            MainScreen.getInstance().startAsyncTask();
        }
    }
}
