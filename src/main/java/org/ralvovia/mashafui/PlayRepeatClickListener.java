/*
 * On click, passes the tafsir panel's current sura and aya numbers, together with the value 1, to
 * MainScreen.setShareData.
 */
package org.ralvovia.mashafui;

import android.view.View;

class PlayRepeatClickListener implements View.OnClickListener {
    final TafsirPanel suraPanel;

    PlayRepeatClickListener(TafsirPanel suraPanel) {
        this.suraPanel = suraPanel;
    }

    @Override
    public void onClick(View v) {

        MainScreen.getInstance().setShareData(this.suraPanel.suraNumber, this.suraPanel.ayaNumber, 1);
    }
}
