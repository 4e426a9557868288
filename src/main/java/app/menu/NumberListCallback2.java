/*
 * Marks the screen busy, then plays the is-number-list prompt; QuickListDisableCallback follows
 * and can reach both SafhaSelector and the stored next callback through this object.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 号码列表请求回调
 * 播放"号码列表"提示
 */
class NumberListCallback2 implements AudioPlayer.PlaybackCallback {
    final SafhaSelector owner;
    final AudioPlayer.PlaybackCallback next;

    NumberListCallback2(SafhaSelector owner, AudioPlayer.PlaybackCallback next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner;
        s.busy = true;
        s.audioPlayer.playNamed(
            s.getResourceName(R.string.global__is_number_list),
            new QuickListDisableCallback(this));
    }
}
