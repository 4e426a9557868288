/*
 * Follows the riwaya name spoken on a double tap in RiwayatListener by quietly repeating the empty
 * reciter list message, which ends the chain.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 空朗读者列表回调
 * 播放"朗读者列表为空"提示
 */
class EmptyReciterCallback implements AudioPlayer.PlaybackCallback {
    final RiwayatListener owner;

    EmptyReciterCallback(RiwayatListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.screen;
        s.audioPlayer.playNamedQuiet(s.getResourceName(R.string.reciter__empty_list));
    }
}
