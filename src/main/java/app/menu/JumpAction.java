/*
 * Gesture handler for the hifd jump prompt. init clears the subtitle and speaks the how-to clip.
 * Up speaks the skip clip and then opens the hifd menu. Down moves the stored start sura and aya
 * forward by the stored range and speaks a confirmation. Double tap speaks the menu name before
 * closing. Left and right do nothing, and every handler returns false.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

import app.cache.QuranRepository;
import app.config.Preferences;

class JumpAction extends DoListener {
    final QuranPlayerScreen reader;

    JumpAction(QuranPlayerScreen reader) {
        this.reader = reader;
    }

    @Override
    public boolean init() {
        this.reader.setSubtitleText("");
        this.reader.setTitleRes(R.string.hifd__jump_how);
        QuranPlayerScreen screen = this.reader;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.hifd__jump_how));
        return false;
    }

    @Override
    public boolean onLeft() {
        return false;
    }

    @Override
    public boolean onUp() {
        this.reader.setSubtitleRes(R.string.hifd__jump_skip);
        // The static playing flag is set before the clip starts and cleared in JumpSkipCallback
        // once the clip ends.
        QuranPlayerScreen.playing = true;
        QuranPlayerScreen screen = this.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__jump_skip), new JumpSkipCallback(this));
        return false;
    }

    @Override
    public boolean onDown() {
        // advanceSteps returns the new position as {sura, aya}, and both parts are saved as the
        // new hifd start.
        int[] start = QuranRepository.getInstance().advanceSteps(Preferences.getInstance().getHifdStartSura(), Preferences.getInstance().getHifdStartAya(), Preferences.getInstance().getHifdRange());
        Preferences.getInstance().setHifdStartSura(start[0]);
        Preferences.getInstance().setHifdStartAya(start[1]);
        this.reader.setSubtitleRes(R.string.hifd__jump_done);
        QuranPlayerScreen.playing = true;
        QuranPlayerScreen screen = this.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__jump_done), new ResetFlagNavAction(this));
        return false;
    }

    @Override
    public boolean onRight() {
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        QuranPlayerScreen screen = this.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__menu), new ResetFlagCloseAction(this));
        return false;
    }
}
