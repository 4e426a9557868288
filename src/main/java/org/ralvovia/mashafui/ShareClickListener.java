/*
 * Shares the text shown in the share menu as plain text through the system chooser. The subject
 * names the sura and the aya range taken from the menu's spinners.
 */
package org.ralvovia.mashafui;

import android.content.Intent;
import android.view.View;

import org.ralvovia.noortaiba.R;

class ShareClickListener implements View.OnClickListener {
    final ShareMenu host;

    ShareClickListener(ShareMenu host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String title;
        // Equal selections give a single-aya subject, whose aya number is the from position plus
        // one.
        if (host.ayatFromSpinner.getSelectedItem().equals(host.ayatToSpinner.getSelectedItem())) {
            title = host.resources.getString(R.string.general_sura) + " "
                    + host.suwarSpinner.getSelectedItem() + " "
                    + host.resources.getString(R.string.general_alAya) + " "
                    + (host.ayatFromSpinner.getSelectedItemPosition() + 1);
        } else {
            // The to position is added to the from position, so it counts from the start aya: from
            // position 2 and to position 4 give ayat 3 to 7.
            title = host.resources.getString(R.string.general_sura) + " "
                    + host.suwarSpinner.getSelectedItem() + " "
                    + host.resources.getString(R.string.general_from_alAya)
                    + " "
                    + (host.ayatFromSpinner.getSelectedItemPosition() + 1)
                    + " "
                    + host.resources
                    .getString(R.string.general_to_alAya)
                    + " "
                    + (host.ayatFromSpinner.getSelectedItemPosition() + host.ayatToSpinner
                    .getSelectedItemPosition() + 1);
        }
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, host.resultText.getText()
                .toString());
        sendIntent.setType("text/plain");
        host.activity.startActivity(Intent.createChooser(sendIntent,
                host.resources.getString(R.string.menu_share_send_with)));
    }
}
