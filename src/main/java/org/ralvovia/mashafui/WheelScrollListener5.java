package org.ralvovia.mashafui;

import kankan.wheel.widget.WheelView;

/**
 * Between b() and a(), userChanging stays true and the hizb and quarter wheels are disabled.
 */
class WheelScrollListener5 implements kankan.wheel.widget.OnWheelScrollListener {
	final IndexMenu owner;

	WheelScrollListener5(IndexMenu indexMenu) {
		this.owner = indexMenu;
	}

	@Override
	public void a(WheelView wheel) {
		this.owner.userChanging = false;		
		this.owner.hizbWheel.setEnabled(true);
		this.owner.quarterWheel.setEnabled(true);

	}
	@Override
	public void b(WheelView wheel) {
		this.owner.userChanging = true;		
		this.owner.hizbWheel.setEnabled(false);
		this.owner.quarterWheel.setEnabled(false);
	}
};
