/*
 * While the attached wheel scrolls, sets the menu's syncingSura flag and disables the safha and
 * aya wheels. When scrolling finishes, it clears the flag and enables both wheels again.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class WheelScrollListener2 implements OnWheelScrollListener {

	
	final IndexMenu owner;
	WheelScrollListener2(IndexMenu owner) {
		this.owner = owner;
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {
		owner.syncingSura = true;
		owner.safhaWheel.setEnabled(false);
		owner.ayaWheel.setEnabled(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		owner.syncingSura = false;
		owner.safhaWheel.setEnabled(true);
		owner.ayaWheel.setEnabled(true);
	}
}
