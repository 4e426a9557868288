package org.ralvovia.mashafui;

class ScrollToCenterRunnable implements Runnable {
    final MainScreen outer;

    ScrollToCenterRunnable(MainScreen mainScreen) {
        this.outer = mainScreen;
    }

    public void run() {
        // x is the snackbar's horizontal midpoint, e.g. left 100 and right 300 give 200.
        this.outer.revealView(this.outer.snackbarView, (this.outer.snackbarView.getLeft() + this.outer.snackbarView.getRight()) / 2, (this.outer.snackbarView.getTop() + this.outer.snackbarView.getBottom()), false);
    }
}
