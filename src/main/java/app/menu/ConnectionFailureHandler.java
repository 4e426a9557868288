/*
 * Handles a failed connection once the current clip ends: it clears the connecting flag,
 * re-enables the player view, and shows and speaks the matching error.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ConnectionFailureHandler implements AudioPlayer.PlaybackCallback {
    final SelectionCallback2 owner;
    final int errorCode;

    ConnectionFailureHandler(SelectionCallback2 owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }


    @Override
    public void onFinished() {
        owner.owner.connecting = false;
        owner.owner.playerView.setEnabled(true);
        QuranPlayerScreen.playing = true;
        // Code 4 maps to the connection error, 99 to cancelled, and any other code to the generic
        // error; for example, code 7 gives vc__error.
        int errorRes = errorCode == 4 ? R.string.player__connection_error : errorCode == 99 ? R.string.vc__canceled : R.string.vc__error;
        owner.owner.setSubtitleRes(errorRes);
        // Only the connection error gets a beep first; the others go straight to their clip and
        // then back through ErrorDismissCallback.
        if (errorRes == R.string.player__connection_error)
            owner.owner.audioPlayer.playErrorBeep(new ConnectionErrorCallback(this, errorRes));
        else
            owner.owner.audioPlayer.playNamed(owner.owner.getResourceName(errorRes), new ErrorDismissCallback(this));
    }
}
