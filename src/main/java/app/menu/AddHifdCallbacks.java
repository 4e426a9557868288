/*
 * Drives the add-hifd screen. init checks whether a hifd with the stored start sura, aya and range
 * already exists, and either warns or speaks the how-to prompt. onDown saves a new record and
 * appends it to the revision list. onDoubleTap replays the menu name, then runs init again through
 * MenuShowAction2. Every path reads the start and range from Preferences, so they must be set
 * before this screen opens; left and right do nothing.
 */
package app.menu;

import app.config.Preferences;
import java.util.Calendar;
import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

/**
 * Add callbacks.
 */
class AddHifdCallbacks extends DoListener {
    final QuranPlayerScreen owner;

    AddHifdCallbacks(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean init() {
        QuranPlayerScreen screen = owner;
        screen.setSubtitleText("");
        Preferences prefs = Preferences.getInstance();
        // A non-null match means the same start and range is already saved, so the warning path is
        // taken and StopPlayAction gets control when it ends.
        if (Hifd.findBySuraAyaRange(prefs.getHifdStartSura(), prefs.getHifdStartAya(), prefs.getHifdRange()) != null) {
            owner.setTitleRes(R.string.hifd__add_already_exist);
            // playing is raised only on the warning path; the quiet how-to prompt below leaves it
            // unchanged.
            QuranPlayerScreen.playing = true;
            screen = owner;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__add_already_exist),
                    new StopPlayAction(this));
        } else {
            owner.setTitleRes(R.string.hifd__add_how);
            screen = owner;
            screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.hifd__add_how));
        }
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        QuranPlayerScreen screen = owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__menu),
                new MenuShowAction2(this));
        return false;
    }

    /**
     * Saves a new hifd from the stored start and range, stamped with the current time, then
     * appends it to the revision list.
     */
    @Override
    public boolean onDown() {
        Hifd hifd = new Hifd();
        Preferences prefs = Preferences.getInstance();
        hifd.sura_start = prefs.getHifdStartSura();
        hifd.aya_start = prefs.getHifdStartAya();
        hifd.range = prefs.getHifdRange();
        hifd.hifd_date = Calendar.getInstance().getTime();
        hifd.save();
        QuranPlayerScreen screen = owner;
        // The new item's number is the list size plus one, so with three saved items it becomes
        // item 4.
        screen.addHifdItem(screen.revisionListMenu, hifd, owner.revisionListMenu.children.size() + 1);
        // The flag stays set until AddDoneAction clears it and reopens the hifd menu.
        QuranPlayerScreen.playing = true;
        owner.setSubtitleRes(R.string.hifd__add_done);
        screen = owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__add_done),
                new AddDoneAction(this));
        return false;
    }

    @Override
    public boolean onLeft() {
        return false;
    }

    @Override
    public boolean onRight() {
        return false;
    }
}
