/*
 * Plays the by-reciter label after the preceding prompt, then ReciterNameCallback speaks the
 * chosen reciter's name, found through this object's owner chain.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 朗读者选择回调
 * 播放"由朗读者"标签
 */
class ReciterChooserCallback implements AudioPlayer.PlaybackCallback {
    final SourceSelectCallback owner;

    ReciterChooserCallback(SourceSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.owner;
        s.audioPlayer.playNamed(s.getResourceName(R.string.keys__by_reciter_),
            new ReciterNameCallback(this));
    }
}
