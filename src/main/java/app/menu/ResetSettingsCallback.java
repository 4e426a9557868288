/*
 * Runs after UpdateState's double-tap re-show. It clears the busy and skipping flags raised for
 * that re-show and replays UpdateState's init instructions.
 */
package app.menu;

class ResetSettingsCallback implements AudioPlayer.PlaybackCallback
{

    final UpdateState owner;

    ResetSettingsCallback(UpdateState parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        UpdateState state = owner;
        QuranPlayerScreen screen = state.screen;
        screen.busy = false;
        screen.skipping = false;
        state.init();
    }
}
