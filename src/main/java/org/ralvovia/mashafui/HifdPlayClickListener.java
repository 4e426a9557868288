/*
 * On click, selects the given Hifd span in HifdMenu. The start is the record's sura and aya. The
 * end comes from QuranRepository stepping the record's range forward from that start, returned as
 * an array read at 0 and 1.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.cache.QuranRepository;

import org.ralvovia.model.Hifd;

class HifdPlayClickListener implements View.OnClickListener {
    final HifdMenu owner;
    final Hifd hifd;

    HifdPlayClickListener(HifdMenu owner, Hifd hifd) {
        this.owner = owner;
        this.hifd = hifd;
    }

    @Override
    public void onClick(View v) {
        int startSura = hifd.sura_start;
        int startAya = hifd.aya_start;
        int[] lastAya = QuranRepository.getInstance().advanceSteps(hifd.sura_start, hifd.aya_start, hifd.range);
        owner.selectHifd(true, startSura, startAya, lastAya[0], lastAya[1]);
    }
}
