package org.ralvovia.mashafui;

import kankan.wheel.widget.WheelView;

/**
 * Between onScrollingStarted() and onScrollingFinished(), userChanging stays true and the hizb and quarter wheels are disabled.
 */
class WheelScrollListener5 implements kankan.wheel.widget.OnWheelScrollListener {
	final IndexMenu owner;

	WheelScrollListener5(IndexMenu indexMenu) {
		this.owner = indexMenu;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		this.owner.userChanging = false;		
		this.owner.hizbWheel.setEnabled(true);
		this.owner.quarterWheel.setEnabled(true);

	}
	@Override
	public void onScrollingStarted(WheelView wheel) {
		this.owner.userChanging = true;		
		this.owner.hizbWheel.setEnabled(false);
		this.owner.quarterWheel.setEnabled(false);
	}
};
