package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

/**
 * Returns the audio menu from its downloading view to the button view. It resets the holder,
 * enables all five buttons and swaps the two layouts.
 */
class AudioDownloadResetListener implements View.OnClickListener {

	
final DeleteProgressListener owner;
    
    AudioDownloadResetListener(DeleteProgressListener o) {
        owner = o;
    }
	
	@Override
	public void onClick(View v) {
		
		owner.owner.audioMenu.holder.reset();
		owner.owner.audioMenu.holder.buttonOne.setEnabled(true);
		owner.owner.audioMenu.holder.buttonTwo.setEnabled(true);
		owner.owner.audioMenu.holder.buttonThree.setEnabled(true);
		owner.owner.audioMenu.holder.buttonFour.setEnabled(true);
		owner.owner.audioMenu.holder.buttonFive.setEnabled(true);
		
		owner.owner.audioMenu.holder.layout.findViewById(R.id.menu_dl_audio_btns_layout).setVisibility(View.VISIBLE);
		owner.owner.audioMenu.holder.layout.findViewById(R.id.menu_dl_audio_downloading_layout).setVisibility(View.GONE);

	}

}
