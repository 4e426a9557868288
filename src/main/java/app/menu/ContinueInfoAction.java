/*
 * Picks the continue-info phrase from the stored position. Positions 1 and 2 have their own
 * recordings; any other value is first spoken as a number and then followed by a range phrase.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Routes to the position-specific continue info.
 */
class ContinueInfoAction implements AudioPlayer.PlaybackCallback {
    final ContinueInfo7Action owner;

    ContinueInfoAction(ContinueInfo7Action owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        ContinueInfo7Action action = owner;
        int position = action.position;

        QuranPlayerScreen screen;
        AudioPlayer.PlaybackCallback callback;

        // Positions 1 and 2 skip the number and end the chain directly with the caller's callback.
        if (position == 1) { screen = action.owner.screen; screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_4_1), action.callback); return; }
        if (position == 2) {
            screen = action.owner.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_4_2), action.callback);
            return;
        }
        // Any value other than 1 or 2 that is at most 10, including zero or negatives, uses the
        // 3–10 phrase. For example, 7 is spoken as a number followed by the 4_3_10 phrase, while
        // 11 takes the 4_11_plus phrase.
        if (position <= 10) {
            screen = action.owner.screen;
            callback = new ContinueInfo310Action(this);
        } else {
            screen = action.owner.screen;
            callback = new ContinueInfo411Action(this);
        }
        screen.playMinutes(position, callback);
    }
}
