package app.menu;

import org.ralvovia.noortaiba.R;

class DownloadStopAction implements AudioPlayer.PlaybackCallback {
    final ReciterCallback owner;

    DownloadStopAction(ReciterCallback obj) {
        owner = obj;
    }

    // Announce how to stop the download and clear the playing flag
    public void onFinished() {
        QuranPlayerScreen obj = owner.owner.owner.owner.activity;
        obj.audioPlayer.playNamedQuiet(obj.getResourceName(R.string.settings__downloads_left_to_stop));
        // playing is cleared as soon as the quiet clip starts, not when it ends, since the quiet
        // play takes no callback.
        QuranPlayerScreen.playing = false;
    }
}
