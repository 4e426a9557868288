package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 录音机名称绑定器
 * 播放所选范围及录音者名称提示
 */
class RecorderNameBinder implements AudioPlayer.TrackLoader {
    final LanguageDialog owner;

    RecorderNameBinder(LanguageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void loadTrack(AudioPlayer.PlaybackCallback callback) {
        LanguageDialog d = owner;
        // Same language and voice as VaSelectionBinder, but with the recorder-name label.
        d.activity.audioPlayer.playWithCallback(
            d.getNode().getParent().repeat,
            d.getNode().repeat,
            d.activity.getResourceName(R.string.language__recorder_name),
            callback);
    }
}
