/*
 * Forwards each new wheel position to the index menu's updateAyaWheel; the previous position is
 * not used.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener{
	final IndexMenu owner;
	WheelChangeListener(IndexMenu owner){
		this.owner = owner;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		owner.updateAyaWheel(newValue);
	}
}
