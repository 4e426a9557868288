/*
 * Gesture handler for adding the hifd range stored in Preferences, made of start sura, start aya
 * and range. init looks that range up: with no Hifd record it shows and speaks the adding
 * instructions, and otherwise it switches straight to hifdMenu. Swiping down saves a new record
 * and appends it to the revision list. Swiping left speaks the skip clip, and a double tap repeats
 * the menu title. Every handler returns false.
 */
package app.menu;

import android.util.Log;

import java.util.Calendar;

import app.config.Preferences;
import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

class HifdAddAction extends DoListener {
    final QuranPlayerScreen activity;
    /**
     * The node made current when the range is already saved.
     */
    final PlaylistNode hifdMenu;

    HifdAddAction(QuranPlayerScreen activity, PlaylistNode hifdMenu) {
        this.activity = activity;
        this.hifdMenu = hifdMenu;
    }

    @Override
    public boolean init() {
        // Set title
        activity.setTitleRes2(R.string.hifd__menu);

        // For adding: play instructions
        if (Hifd.findBySuraAyaRange(Preferences.getInstance().getHifdStartSura(), Preferences.getInstance().getHifdStartAya(),Preferences.getInstance().getHifdRange()) == null) {
            Log.d("ANAATLOU","IN A");
            // With no saved record, both instruction lines are shown as text, but only the first
            // clip is spoken, and AddHowCallback takes over after it.
            activity.setLogText(activity.getLocalizedString(R.string.hifd__add_how) + "\n" + activity.getLocalizedString(R.string.hifd__add_how_b));
            activity.audioPlayer.playNamed(activity.getResourceName(R.string.hifd__add_how), new AddHowCallback(this));
        } else {
            Log.d("ANAATLOU","IN B");
            // The record exists, so the instructions are skipped and hifdMenu's listener is
            // initialised directly, without goToMenu.
            activity.currentMenu = hifdMenu;
            activity.currentMenu.listener.init();
        }

        return false;
    }

    @Override
    public boolean onRight() {
        return false;
    }

    @Override
    public boolean onLeft() {
        activity.setSubtitleRes(R.string.hifd__add_skip);

        QuranPlayerScreen.playing = true;
        activity.audioPlayer.playNamed(activity.getResourceName(R.string.hifd__add_skip),
                new ResumeMenuCallback(this));

        return false;
    }

    @Override
    public boolean onDown() {

        Log.d("ANAATLOU","IN C");

        // The record is looked up again so that a second swipe on a range already saved stores no
        // duplicate; the done clip plays either way.
        if (Hifd.findBySuraAyaRange(Preferences.getInstance().getHifdStartSura(), Preferences.getInstance().getHifdStartAya(),Preferences.getInstance().getHifdRange()) == null) {
            Log.d("ANAATLOU","IN C1");
            Hifd item = new Hifd();
            item.sura_start = Preferences.getInstance().getHifdStartSura();
            item.aya_start = Preferences.getInstance().getHifdStartAya();
            item.range = Preferences.getInstance().getHifdRange();
            item.hifd_date = Calendar.getInstance().getTime();
            item.save();
            // The position is the revision list's child count plus one, so with 3 children the new
            // item gets 4.
            activity.addHifdItem(activity.revisionListMenu, item, activity.revisionListMenu.children.size() + 1);
        }

        activity.setSubtitleRes(R.string.hifd__add_done);

        // Announce that the hifd item was added
        QuranPlayerScreen.playing = true;
        activity.audioPlayer.playNamed(activity.getResourceName(R.string.hifd__add_done),
                new RestoreCallback(this));

        return false;
    }

    @Override
    public boolean onDoubleTap() {

        // A double tap speaks the hifd menu title again, with ResumeCallback attached for when it
        // ends.
        activity.audioPlayer.playNamed(activity.getResourceName(R.string.hifd__menu),
                new ResumeCallback(this));

        return false;
    }
}
