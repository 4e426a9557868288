package org.ralvovia.mashafui;

import app.cache.QuranRepository;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import org.ralvovia.model.ReadingPosition;

//Moves the sura and aya wheels to the first ayah of the selected page
class WheelSyncListener implements OnWheelChangedListener{
	final IndexMenu owner;
	WheelSyncListener(IndexMenu owner){
		this.owner = owner;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if(owner.syncingFromCode){
			// Wheel index 0 is page 1. Only the page's first ayah is read, so an empty ayah list
			// for a page would fail here.
			ReadingPosition pos = QuranRepository.getInstance()
					.getPageAyahs(newValue + 1).get(0);
			// Sura and ayah numbers are one-based, but the wheels are zero-based.
			int sura = pos.getAyah() - 1;
			int aya = pos.getPage() - 1;
			owner.suraWheel.setCurrentItem(sura);
			owner.ayaWheel.setCurrentItem(aya);
		}
	}
}
