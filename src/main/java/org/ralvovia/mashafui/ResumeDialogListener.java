/*
 * On a dialog button press, switches the main screen to player tab 0 and then navigates to the
 * stored sura and ayah with the stored fromStart, resume and keepPosition flags.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

/**
 *  Dialog click listener that navigates to the given aya
 */
class ResumeDialogListener implements DialogInterface.OnClickListener {
    final MainScreen screen;
    final boolean resume;
    final boolean fromStart;
    final boolean keepPosition;
    final int sura;
    final int ayah;

    /**
     * The argument order differs from the field order: sura and ayah come before the three flags,
     * and fromStart precedes resume.
     */
    ResumeDialogListener(MainScreen screen, int sura, int ayah, boolean fromStart, boolean resume, boolean keepPosition) {
        this.screen = screen;
        this.sura = sura;
        this.ayah = ayah;
        this.fromStart = fromStart;
        this.resume = resume;
        this.keepPosition = keepPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The tab is opened on the MainScreen singleton, while navigation uses the screen given to
        // the constructor.
        MainScreen.getInstance().openPlayerTab(0);
        this.screen.goToAya(this.sura, this.ayah, this.fromStart, this.resume, this.keepPosition);
    }
}
