/*
 * Menu item for a riwaya with no reciters: init disables it and announces the empty list, a double
 * tap speaks the riwaya name followed by the empty-list message, and onUp returns true.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 叙事监听器
 * 初始化时标记为禁用并播报列表为空；双击时播报叙事名称。
 */
class RiwayatListener extends DoListener {
    final QuranPlayerScreen screen;

    RiwayatListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        disabled = true;
        screen.setTitleRes(R.string.reciter__empty_list);
        screen.audioPlayer.playNamedQuiet(
            screen.getResourceName(R.string.reciter__empty_list));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        screen.audioPlayer.playNamed(
            screen.getResourceName(R.string.reciter__riwayat_qaloon),
            new EmptyReciterCallback(this));
        return false;
    }

    @Override
    public boolean onUp() {
        return true;
    }
}
