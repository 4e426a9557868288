/*
 * Describes one memorisation record: it computes where the record's range ends, starts an audio
 * chain and writes a range text to the screen. With options, playMinutes receives the node's
 * repeat value, and the text splits into a subtitle for the range and log lines for how long ago
 * the record was memorised and revised. Without options, a part prompt plays with busy and
 * skipping set, and the range text becomes the log text.
 */
package app.menu;

import android.util.Log;

import app.cache.QuranRepository;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

class RevisionDescriptionBuilder implements PlaylistNode.MenuCallback {

    // In the detailed view the range goes to the subtitle and the log text shows the dates instead
    public void show(PlaylistNode selected, AudioPlayer.PlaybackCallback callback, boolean has_options) {
        Log.d("ANAATLOU", "addRivision INSIDE CHILD " + this.childIndex);
        // Advancing range - 1 steps counts the start aya as the first of the range; endPos is read
        // below as {sura, aya}.
        int[] endPos = QuranRepository.getInstance().advanceSteps(this.revision.sura_start, this.revision.aya_start, this.revision.range - 1);
        String desc = "";
        // Both paths end in this same SurahRangeCallback, which wraps a HifdDateDialogCallback
        // carrying the options flag and the caller's callback.
        SurahRangeCallback callback2 = new SurahRangeCallback(this, endPos, new HifdDateDialogCallback(this, has_options, callback));
        if (has_options) {
            desc = selected.title + " - ";
            this.screen.playMinutes(selected.repeat, callback2);
        } else {
            // busy and skipping are set only on this path; the options path leaves them unchanged.
            this.screen.busy = true;
            this.screen.skipping = true;
            this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.revision__part), new ForwardCallback(this, callback2));
        }
        // suraNames is 0-based, so sura_start 2 reads suraNames[1]; with options, this appends to
        // the title prefix set above.
        desc = new StringBuilder(String.valueOf(desc)).append(this.screen.getLocalizedString(R.string.index__from_surat_)).append(" ").append(this.screen.suraNames[this.revision.sura_start - 1]).append(", ").append(this.screen.getLocalizedString(R.string.keys__alaya_)).append(" ").append(this.revision.aya_start).append(" ").toString();
        // Ending in another sura adds the end sura and aya, ending later in the same sura adds
        // only the aya, and a single-aya range adds nothing: from 2:1, an end of 3:4 adds
        // suraNames[2] and aya 4, while 2:5 adds aya 5.
        if (endPos[0] != this.revision.sura_start) {
            desc = new StringBuilder(String.valueOf(desc)).append(this.screen.getLocalizedString(R.string.index__to_surat_)).append(" ").append(this.screen.suraNames[endPos[0] - 1]).append(", ").append(this.screen.getLocalizedString(R.string.keys__alaya_)).append(" ").append(endPos[1]).append(" ").toString();
        } else if (endPos[1] != this.revision.aya_start) {
            desc = new StringBuilder(String.valueOf(desc)).append(this.screen.getLocalizedString(R.string.index__to_aya_)).append(" ").append(endPos[1]).append(" ").toString();
        }
        if (has_options) {
            this.screen.setSubtitleText(desc);
            // Whole days, truncated by toDays, so 36 hours gives 1.
            long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime() - this.revision.hifd_date.getTime());
            // Days 0, 1 and 2 use fixed phrases, 3 to 10 use keys__days and 11 or more use
            // keys__day; for example, 5 builds keys__before_, 5, keys__days.
            if (days == 0) {
                desc = this.screen.getLocalizedString(R.string.revision__hifd_date_) + " " + this.screen.getLocalizedString(R.string.keys__today);
            } else if (days == 1) {
                desc = this.screen.getLocalizedString(R.string.revision__hifd_date_) + " " + this.screen.getLocalizedString(R.string.keys__before_1_day);
            } else if (days == 2) {
                desc = this.screen.getLocalizedString(R.string.revision__hifd_date_) + " " + this.screen.getLocalizedString(R.string.keys__before_2_day);
            } else if (days < 11) {
                desc = this.screen.getLocalizedString(R.string.revision__hifd_date_) + " " + this.screen.getLocalizedString(R.string.keys__before_) + " " + days + " " + this.screen.getLocalizedString(R.string.keys__days);
            } else {
                desc = this.screen.getLocalizedString(R.string.revision__hifd_date_) + " " + this.screen.getLocalizedString(R.string.keys__before_) + " " + days + " " + this.screen.getLocalizedString(R.string.keys__day);
            }
            // The revision line is added after a newline only when a revision date exists, with
            // the same day buckets.
            if (this.revision.revision_date != null) {
                long num_days = TimeUnit.MILLISECONDS.toDays(new Date().getTime() - this.revision.revision_date.getTime());
                desc = String.valueOf(desc) + "\n" + this.screen.getLocalizedString(R.string.revision__revision_date_) + " ";
                if (num_days == 0) {
                    desc = String.valueOf(desc) + this.screen.getLocalizedString(R.string.keys__today);
                } else if (num_days == 1) {
                    desc = String.valueOf(desc) + this.screen.getLocalizedString(R.string.keys__before_1_day);
                } else if (num_days == 2) {
                    desc = String.valueOf(desc) + this.screen.getLocalizedString(R.string.keys__before_2_day);
                } else if (num_days < 11) {
                    desc = String.valueOf(desc) + this.screen.getLocalizedString(R.string.keys__before_) + " " + num_days + " " + this.screen.getLocalizedString(R.string.keys__days);
                } else {
                    desc = String.valueOf(desc) + this.screen.getLocalizedString(R.string.keys__before_) + " " + num_days + " " + this.screen.getLocalizedString(R.string.keys__day);
                }
            }
        } else {
            // desc still holds the range text here, and the final setLogText shows it.
            this.screen.setTitleRes2(R.string.revision__part);
        }
        this.screen.setLogText(desc);
    }

    final QuranPlayerScreen screen;

    /**
     * Appears only in the debug log in show.
     */
    final int childIndex;

    final Hifd revision;

    RevisionDescriptionBuilder(QuranPlayerScreen ss, int _childIndex, Hifd mval) {
        this.screen = ss;
        this.childIndex = _childIndex;
        this.revision = mval;
    }
}
