/*
 * Last link of the dates chain: it reaches the screen through five owner links and finally hands
 * playback to the callback held four owners up.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class MiladiDateSelectAction implements AudioPlayer.PlaybackCallback {
    final MiladiDateAction owner;

    MiladiDateSelectAction(MiladiDateAction obj) {
        owner = obj;
    }

    // Announce "dates/miladi 2016", then hand over to the versions callback
    public void onFinished() {
        QuranPlayerScreen obj = owner.owner.owner.owner.owner.screen;
        obj.audioPlayer.playNamed(obj.getResourceName(R.string.dates__miladi_2016), owner.owner.owner.owner.callback);
    }
}
