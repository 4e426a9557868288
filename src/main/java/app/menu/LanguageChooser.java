/*
 * Menu callback that announces the languages menu; when saving, it first moves the node to the
 * stored language and speaker, writes a text summary to the log, then chains LanguageSaveCallback
 * to speak the selection before the caller's callback runs.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * 语言选择器菜单
 * 可同步当前语言和朗读者并播报。
 */
class LanguageChooser implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    LanguageChooser(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode p, AudioPlayer.PlaybackCallback callback, boolean saving) {
        if (saving) {
            int lang = Preferences.getInstance().getCurrentLanguage();
            p.setIndex(lang);
            int speaker = Preferences.getInstance().getCurrentSpeaker();
            p.setIndex(lang);
            // The speaker index is set on the language node's child, and
            // reciterData[lang][speaker][2] is the text shown after the by label; e.g. language 1,
            // speaker 0 shows reciterData[1][0][2].
            p.getCurrent().setIndex(speaker);
            screen.setLogText(screen.getLocalizedString(R.string.language__selected_language_is_) +
                " " + LanguageManager.langNames[lang] + "\n" +
                screen.getLocalizedString(R.string.language__by_) + " " +
                LanguageManager.reciterData[lang][speaker][2]);
            screen.audioPlayer.playNamed(
                screen.getResourceName(R.string.settings__languages_menu),
                new LanguageSaveCallback(this, callback));
        } else {
            screen.audioPlayer.playNamed(
                screen.getResourceName(R.string.settings__languages_menu), callback);
        }
    }
}
