/*
 * Drives the floating label of a MashafSeekBar. As the thumb moves, computePosition maps progress
 * to a page, and the names of the suras on it (plus the next page in mode 2) are sorted into the
 * start and end labels. The start label is then centred over the thumb. Touch start cancels the
 * bar's pending updateTask and shows the label. Touch end reposts that task after one second and
 * reports the mapped page to the bar's listener when one is set.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Collections;

import app.cache.QuranRepository;

class SeekBarChangeListener  implements SeekBar.OnSeekBarChangeListener {

    final MashafSeekBar seekBar;

    SeekBarChangeListener(MashafSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mapProgress = this.seekBar.computePosition(progress, seekBar.getMax());
        ArrayList<Integer> suras = QuranRepository.getInstance().getPageSuras(mapProgress);

        // Mode 2 shows two pages, so the suras of the facing page are added too
        if (this.seekBar.mode == 2) {
            ArrayList<Integer> suras2 = QuranRepository.getInstance().getPageSuras(mapProgress + 1);
            for (Integer sura2 : suras2) {
                // The contains check keeps a sura spanning both pages from being listed twice.
                if (!suras.contains(sura2)) {
                    suras.add(sura2);
                }
            }
        }

        Collections.sort(suras);
        ArrayList<String> temp = new ArrayList<String>();
        for (Integer sur : suras) {
            temp.add(QuranRepository.getInstance().getSurah(sur).getSurahName());
        }

        // Any mode except 1 prints a pair, mapProgress + 1 then mapProgress; mode 1 prints
        // mapProgress alone.
        if(this.seekBar.mode != 1) {
            this.seekBar.startLabel.setText("[" + (mapProgress + 1) + "," + mapProgress + "]\n" + temp);
            this.seekBar.endLabel.setText("صفحة [" + (mapProgress + 1) + "," + mapProgress + "] " + temp);
        } else {
            this.seekBar.startLabel.setText("[" + (mapProgress) + "]\n" + temp);
            this.seekBar.endLabel.setText("صفحة [" + (mapProgress) + "] " + temp);
        }

        // The label is measured unconstrained first, so its width is known before it is
        // positioned.
        this.seekBar.startLabel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = this.seekBar.startLabel.getMeasuredWidth();
        // Progress is spread over the bar width minus 70, offset by 35: progress 300 of 600 on a
        // 1070 px bar gives 0.5 × 1000 + 35 = 535.
        float x = (((float) progress / seekBar.getMax()) * (seekBar.getWidth() - 70)) + 35;

        // Half the label width is subtracted to centre it, so a 200 px label starts at 435.
        x = x - width /2;

        // The label is clamped so it never starts before 0 or runs past the bar's right edge.
        if (x < 0) x = 0;
        else if (x + width >= seekBar.getWidth()) {
            x = seekBar.getWidth() - width;
        }
        this.seekBar.startLabel.setX(x);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        this.seekBar.handler.removeCallbacks(this.seekBar.updateTask);

        this.seekBar.startLabel.setVisibility(View.VISIBLE);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.seekBar.handler.postDelayed(this.seekBar.updateTask, 1000);

        if(this.seekBar.listener != null) {
            int mapProgress = this.seekBar.computePosition(seekBar.getProgress(), seekBar.getMax());
            this.seekBar.listener.onPositionChanged(mapProgress);
        }
    }
}
