/*
 * Handles gestures on a language and voice choice node. init, which a double tap also triggers,
 * shows the selection text and plays a prompt in three parts through playWithFallback. Down plays
 * language__restarting, after which LanguageRestartCallback applies the choice; up leaves for the
 * grandparent menu. The parent node's repeat serves as the language value and the node's own
 * repeat as the speaker value, as LanguageRestartCallback stores them.
 */
package app.menu;

import android.util.Log;

import org.ralvovia.noortaiba.R;

class LanguageDialog extends DoListener {
    final QuranPlayerScreen activity;

    LanguageDialog(QuranPlayerScreen screen) {
        this.activity = screen;
    }

    @Override
    public boolean init() {
        Log.d("ANAATLOU", "init");
        // This first setLogText is always replaced by one of the two calls in the branch below.
        this.activity.setLogText(this.activity.getLocalizedString(R.string.language__va_selected_) + " " +
                getNode().title + "\n" + this.activity.getLocalizedString(R.string.settings__downloads_confirm));

        // When the parent's repeat equals LanguageManager.currentSpeaker, the selected label comes
        // before the title; otherwise the title comes first.
        if (getNode().getParent().repeat == LanguageManager.currentSpeaker) {
            this.activity.setLogText(this.activity.getLocalizedString(R.string.language__va_selected_) + " " +
                    getNode().title + "\n" + this.activity.getLocalizedString(R.string.settings__downloads_confirm));
        } else {
            this.activity.setLogText(getNode().title + " " +
                    this.activity.getLocalizedString(R.string.language__va_selected_) + "\n" + this.activity.getLocalizedString(R.string.settings__downloads_confirm));
        }
        // playWithFallback receives VaSelectionBinder, RecorderNameBinder and
        // DownloadsConfirmCallback2, and the last of these plays settings__downloads_confirm.
        this.activity.playWithFallback(getNode().getParent().repeat, new VaSelectionBinder(this), new RecorderNameBinder(this), new DownloadsConfirmCallback2(this));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        return init();
    }

    @Override
    public boolean onDown() {
        // playing is set here and is cleared by LanguageRestartCallback when the restart clip
        // ends.
        QuranPlayerScreen.playing = true;
        this.activity.audioPlayer.playWithCallback(getNode().getParent().repeat,
                getNode().repeat,
                this.activity.getResourceName(R.string.language__restarting),
                new LanguageRestartCallback(this));
        return false;
    }

    @Override
    public boolean onUp() {
        // The two getParent calls skip the list that holds this node; init runs on the new menu's
        // listener before goToMenu.
        this.activity.currentMenu = this.activity.currentMenu.getParent().getParent();
        this.activity.currentMenu.listener.init();
        this.activity.goToMenu(this.activity.currentMenu);
        return false;
    }
}
