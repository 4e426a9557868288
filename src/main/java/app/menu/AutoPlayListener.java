/*
 * Listener that, on init and again on double tap, asks the node's current child to announce itself
 * through its MenuCallback, passing no follow-up callback and init set to true.
 */
package app.menu;

class AutoPlayListener extends DoListener {
    final QuranPlayerScreen screen;

    AutoPlayListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // Requires the node to have children and the current child to carry a MenuCallback.
        this.getNode().getCurrent().callback.show(this.getNode().getCurrent(), null, true);
        return false;
    }

    /**
     * Left and right are absorbed: they return false without the base class logging.
     */
    @Override
    public boolean onLeft() {
        return false;
    }

    @Override
    public boolean onRight() {
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        this.init();
        return false;
    }

}
