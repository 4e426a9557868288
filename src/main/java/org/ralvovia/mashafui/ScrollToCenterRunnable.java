package org.ralvovia.mashafui;

class ScrollToCenterRunnable implements Runnable {
    final MainScreen outer;

    ScrollToCenterRunnable(MainScreen mainScreen) {
        this.outer = mainScreen;
    }

    public void run() {
        // The centre is in the snackbar's own coordinates: half its width and half its height.
        this.outer.revealView(this.outer.snackbarView, this.outer.snackbarView.getWidth() / 2, this.outer.snackbarView.getHeight() / 2, false);
    }
}
