/*
 * Its init always selects the node's first child and returns true.
 */
package app.menu;

class ToggleFeatureTask extends DoListener {
	final QuranPlayerScreen screen;
	
	ToggleFeatureTask(QuranPlayerScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean init() {
		getNode().setIndex(0);
		return true;
	}
}
