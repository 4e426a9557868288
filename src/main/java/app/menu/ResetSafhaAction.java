/*
 * Entering the node sets recitePlayMode to 2 and starts recite playback, returning false.
 */
package app.menu;

class ResetSafhaAction extends DoListener {

    final QuranPlayerScreen screen;

    ResetSafhaAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.recitePlayMode = 2;

        screen.startRecitePlayback();

        return false;
    }
}
