/*
 * Ends a chain started by RecordingTask: quietly plays the hint on how to end the recording,
 * passing no further callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 录制结束提示回调
 * 播放"录制如何结束"信息
 */
class RecordEndHintCallback implements AudioPlayer.PlaybackCallback {
    final RecordingTask owner;

    RecordEndHintCallback(RecordingTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamedQuiet(
            owner.screen.getResourceName(R.string.feedback__record_how_to_end));
    }
}
