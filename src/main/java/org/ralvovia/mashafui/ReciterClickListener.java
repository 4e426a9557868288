/*
 * Saves the reciter picked in the spinner as the hifd reciter and opens player tab 3. It then
 * plays from the menu's startSura and startAya to its selected sura and aya, and closes the menu.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;

import app.audio.AudioPlayer2;
import app.config.Preferences;

class ReciterClickListener implements View.OnClickListener {

	
    final HifdMenu owner;
    
    ReciterClickListener(HifdMenu owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		int rec = ((HifdMenu.SpinnerItem)owner.reciterSpinner.getAdapter().getItem(owner.reciterSpinner.getSelectedItemPosition())).index;
		Preferences.getInstance().setHifdReciter(rec);
		MainScreen.getInstance().openPlayerTab(3);
        AudioPlayer2.getInstance().playRange(owner.startSura, owner.startAya, owner.suraSelection, owner.ayaSelection);
        owner.closeIfOpen();
        Log.d("anaatlou", "666  reciter = "+rec);
	}

}
