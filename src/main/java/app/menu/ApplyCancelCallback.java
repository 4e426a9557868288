/*
 * Runs after SaveFileState's double-tap re-show finishes. It clears the busy and skipping flags
 * raised before that re-show and replays the state's init instructions.
 */
package app.menu;

class ApplyCancelCallback implements AudioPlayer.PlaybackCallback {

    final SaveFileState owner;

    ApplyCancelCallback(SaveFileState parent) {
        owner = parent;
    }

    @Override
    public void onFinished() {
        SaveFileState state = owner;
        QuranPlayerScreen screen = state.screen;
        screen.busy = false;
        screen.skipping = false;
        state.init();
    }
}
