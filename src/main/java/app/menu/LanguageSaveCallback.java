/*
 * Second step of the save announcement started by LanguageChooser: speaks the selected-language
 * label, then LanguageTitleCallback continues; next stores the caller's callback so later links
 * can reach it through this object.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 语言保存回调
 * 播放"已选择语言"后播放语言标题
 */
class LanguageSaveCallback implements AudioPlayer.PlaybackCallback {
    final LanguageChooser owner;
    final AudioPlayer.PlaybackCallback next;

    LanguageSaveCallback(LanguageChooser owner, AudioPlayer.PlaybackCallback next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.screen;
        s.audioPlayer.playNamed(s.getResourceName(R.string.language__selected_language_is_),
            new LanguageTitleCallback(this));
    }
}
