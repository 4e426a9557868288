/*
 * Listener whose init logs its Hifd record, stores it as the screen's selected revision and
 * returns true.
 */
package app.menu;

import android.util.Log;

import org.ralvovia.model.Hifd;

class HifdSetter extends DoListener {
    final QuranPlayerScreen screen;

    final Hifd revision;

    HifdSetter(QuranPlayerScreen ss, Hifd mval) {
        this.screen = ss;
        this.revision = mval;
    }

    public boolean init() {
        Log.d("ANAATLOU", "////9 >" + this.revision);
        this.screen.selectedHifd = this.revision;
        return true;
    }
}
