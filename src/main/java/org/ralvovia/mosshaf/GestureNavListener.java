/*
 * Turns gestures into moves through the activity's tree of PlaylistNode items, keeping the
 * activity's currentLangItem as the position. Each gesture first asks the current node's listener,
 * and a false answer stops it there. Left and right step through the node's children and play the
 * selected one, down enters the selected child, up climbs to the parent and replays it, and double
 * tap replays the current node. A single tap pauses or resumes the activity's player, and
 * firstTouch links the swipe and down handlers.
 */
package org.ralvovia.mosshaf;

import app.menu.PlaylistNode;
import app.menu.TouchGestureHandler;

class GestureNavListener implements TouchGestureHandler.GestureListener {
    final SplashActivity activity;
    /**
     * True until a swipe has played a child of the current node; while true, the next swipe plays
     * the current child without moving and a down gesture is ignored.
     */
    boolean firstTouch;
    GestureNavListener(SplashActivity activity){
        this.activity=activity;
        this.firstTouch=true;
    }
    @Override
    public void onLongPressMulti(int count) {

    }

    @Override
    public void onDownMulti(int count) {
        PlaylistNode node = activity.currentLangItem;

        if (!node.listener.onDown()) {
            return;
        }
        // Entering a child needs a swipe first, so a down gesture right after arriving at a node
        // does nothing.
        if (firstTouch) {
            return;
        }
        // getCurrent() is the child last chosen by left or right, and it becomes the node that
        // gestures now act on.
        activity.currentLangItem = activity.currentLangItem.getCurrent();
        node = activity.currentLangItem;


        // The new node's listener is attached to it, and firstTouch resets so the first swipe
        // inside plays its current child in place.
        node.listener.attach(node);
        firstTouch = true;
    }

    @Override
    public void onRightMulti(int count) {

    }

    @Override
    public void onRight() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.listener.onRight()) {
            return;
        }
        // Example: the first swipe after entering a node plays its current child, and the second
        // swipe calls next() and plays the following child.
        if (!firstTouch) {
            node.next();
        }
        firstTouch = false;
        node.getCurrent().callback.show(node.getCurrent(), null, true);
    }

    @Override
    public void onLeftMulti(int count) {

    }

    @Override
    public void onLeft() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.listener.onLeft()) {
            return;
        }
        if (!firstTouch) {
            node.previous();
        }
        firstTouch = false;
        node.getCurrent().callback.show(node.getCurrent(), null, true);
    }

    @Override
    public void onUp() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.listener.onUp()) {
            return;
        }
        // The root has no parent, so at the root this gesture only replays it.
        if (node != (activity.rootLangItem)) {
            activity.currentLangItem = node.getParent();
        }
        onDoubleTap();
    }

    @Override
    public void onDoubleTap() {
        PlaylistNode node = activity.currentLangItem;
        if (!node.listener.onDoubleTap()) {
            return;
        }
        // Replaying resets firstTouch, so the next swipe plays the current child again instead of
        // moving.
        firstTouch = true;
        node = activity.currentLangItem;
        // The third argument of show is true only when the node shown is the root.
        if (node == (activity.rootLangItem)) {
            node.callback.show(node, null, true);
        } else node.callback.show(node, null, false);
    }

    @Override
    public void onDoubleTapMulti(int count) {

    }

    @Override
    public void onTouchEnd() {

    }

    @Override
    public void onSingleTap() {

        // Single tap toggles the activity's player between paused and playing.
        if (activity.helper.isPaused()) {
            activity.helper.resume();
        } else activity.helper.pause();
    }

    @Override
    public void onSingleTapMulti(int count) {

    }

    @Override
    public void onLongPressEnd() {

    }

    @Override
    public void onLongPress(int x) {

    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void onSwipe(int x, int y) {

    }

    @Override
    public void onPinch(int x, int y) {

    }
}
