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
        // Same range as VaSelectionBinder, from the from-end's start aya to the end aya, but with
        // the recorder-name label.
        d.activity.audioPlayer.playWithCallback(
            d.getSelection().getFrom().startAya,
            d.getSelection().endAya,
            d.activity.getResourceName(R.string.language__recorder_name),
            callback);
    }
}
