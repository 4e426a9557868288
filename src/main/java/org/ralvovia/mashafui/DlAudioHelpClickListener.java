/*
 * Opens the download-audio help through MainScreen.showMessageAt. It passes a title, a body of two
 * strings separated by a blank line, and 2 and 10 as the last arguments.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class DlAudioHelpClickListener implements View.OnClickListener {

    final DlAudioMenu owner;

    DlAudioHelpClickListener(DlAudioMenu owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(owner.resources.getString(R.string.menu_help_2__10_settings_dl_audio), owner.resources.getString(R.string.menu_help_2__10_settings_dl_audio_1) + "\n\n" + owner.resources.getString(R.string.menu_help_2__10_settings_dl_audio_2), 2, 10);
    }
}
