package org.ralvovia.mashafui;

class ScrollToCenterRunnable implements Runnable {
    final MainScreen outer;

    ScrollToCenterRunnable(MainScreen mainScreen) {
        this.outer = mainScreen;
    }

    public void run() {
        // x is half the snackbar's width in its own coordinates, e.g. left 100 and right 300 give 100.
        this.outer.revealView(this.outer.snackbarView, (this.outer.snackbarView.getRight() - this.outer.snackbarView.getLeft()) / 2, (this.outer.snackbarView.getBottom() - this.outer.snackbarView.getTop()) / 2, false);
    }
}
