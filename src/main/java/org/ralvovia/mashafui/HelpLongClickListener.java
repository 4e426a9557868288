/*
 * Acts on a long press only while the current ayah is 0. It resets the curl view, then shows a
 * confirmation dialog when the player's mode is 3, and otherwise opens the mini menu for the
 * pressed view.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.audio.AudioPlayer2;
import app.support.QuranConfig;

class HelpLongClickListener implements View.OnLongClickListener{
	final MashafMapController owner;
	HelpLongClickListener(MashafMapController owner){
		this.owner = owner;
	}
	@Override
	public boolean onLongClick(View view) {
		if (QuranConfig.currentAyah == 0) {
			MainScreen.getInstance().curlView.resetView();
			if (AudioPlayer2.getInstance().getMode() == 3) {
				MainScreen.getInstance().showConfirmDialog(
						new ReloadDialogListener(this, view), null);
			} else
				owner.showMiniMenuFor(view);
			return true;
		}
		// Returning false leaves the long press unconsumed, so the view's normal handling goes on.
		return false;
	}
}
