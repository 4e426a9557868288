package app.menu;

import app.config.Preferences;

class ReciterLoadCallback2 implements AudioPlayer.PlaybackCallback {
    final ReciterSelectCallback parent;

    ReciterLoadCallback2(ReciterSelectCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // The recitation setting starts at 0 while the file names start at 1. Setting 0 plays
        // "reciters/reciter_1".
        this.parent.owner.host.audioPlayer.playNamed("reciters/reciter_" + (Preferences.getInstance().getTilawaAudio() + 1), this.parent.callback);
    }
}
