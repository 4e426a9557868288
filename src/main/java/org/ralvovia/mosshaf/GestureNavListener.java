package org.ralvovia.mosshaf;

import app.menu.PlaylistNode;
import app.menu.TouchGestureHandler;

/**
 * Walks the language tree. Left and right move between children and play the selected one, down
 * enters, up goes to the parent, and tap pauses or resumes.
 */
class GestureNavListener implements TouchGestureHandler.GestureListener {
    final SplashActivity activity;
    /**
     * True means the next sideways swipe replays the current selection instead of moving.
     */
    boolean firstTouch;
    GestureNavListener(SplashActivity activity){
        this.activity=activity;
        this.firstTouch=true;
    }
    @Override
    public void onSwipeUp(int position) {

    }

    @Override
    public void onSwipeDown() {
        PlaylistNode node = activity.currentLangItem;

        // A false result from the node's listener vetoes the move.
        if (!node.doListener.onDown()) {
            return;
        }
        // With no sideways swipe since arriving, down does nothing, so a choice must be heard
        // before it is entered.
        if (firstTouch) {
            return;
        }
        activity.currentLangItem = activity.currentLangItem.getSelectedChild();
        node = activity.currentLangItem;


        // The entered node's listener is bound to it, and its children start with a replay.
        node.doListener.attach(node);
        firstTouch = true;
    }

    @Override
    public void onSwipeRight(int position) {

    }

    @Override
    public void onSwipeRight() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.doListener.onRight()) {
            return;
        }
        if (!firstTouch) {
            node.selectNext();
        }
        firstTouch = false;
        node.getSelectedChild().callback.playItem(node.getSelectedChild(), null, true);
    }

    @Override
    public void onSwipeLeft(int position) {

    }

    @Override
    public void onSwipeLeft() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.doListener.onLeft()) {
            return;
        }
        if (!firstTouch) {
            node.selectPrevious();
        }
        firstTouch = false;
        node.getSelectedChild().callback.playItem(node.getSelectedChild(), null, true);
    }

    @Override
    public void onSwipeUp() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.doListener.onUp()) {
            return;
        }
        // At the root, up stays put and just replays through onDoubleTap.
        if (node != (activity.rootLangItem)) {
            activity.currentLangItem = node.getParent();
        }
        onDoubleTap();
    }

    @Override
    public void onDoubleTap() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.doListener.onDoubleTap()) {
            return;
        }
        firstTouch = true;
        node = activity.currentLangItem;
        // The root prompt plays with enqueued true; every other node plays with false.
        if (node == (activity.rootLangItem)) {
            node.callback.playItem(node, null, true);
        } else node.callback.playItem(node, null, false);
    }

    @Override
    public void onDoubleTap(int position) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onTap() {

        if (activity.helper.isPaused()) {
            activity.helper.resume();
        } else activity.helper.pause();
    }

    @Override
    public void onTap(int position) {

    }

    @Override
    public void onSwipeDown(int position) {

    }

    @Override
    public void onLongPress(int position) {

    }

    @Override
    public int getGestureMode() {
        return 0;
    }

    @Override
    public void onScroll(int off, int position) {

    }

    @Override
    public void onFling(int off, int position) {

    }
}
