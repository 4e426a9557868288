package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

/**
 * Returns the audio menu from its downloading view to the button view. It refreshes the menu,
 * enables all five spinners and swaps the two layouts.
 */
class AudioDownloadResetListener implements View.OnClickListener {

	
final DeleteProgressListener owner;
    
    AudioDownloadResetListener(DeleteProgressListener o) {
        owner = o;
    }
	
	@Override
	public void onClick(View v) {
		
		owner.owner.parent.owner.refreshAll();
		owner.owner.parent.owner.reciterSpinner.setEnabled(true);
		owner.owner.parent.owner.suwarFromSpinner.setEnabled(true);
		owner.owner.parent.owner.ayatFromSpinner.setEnabled(true);
		owner.owner.parent.owner.suwarToSpinner.setEnabled(true);
		owner.owner.parent.owner.ayatToSpinner.setEnabled(true);
		
		owner.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_btns_layout).setVisibility(View.VISIBLE);
		owner.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_downloading_layout).setVisibility(View.GONE);

	}

}
