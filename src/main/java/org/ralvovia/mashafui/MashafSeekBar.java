/*
 * Seek bar over the mushaf pages that runs backward: setPosition maps page 1 to the maximum
 * progress. setMode chooses one page per step (max 603) or two pages per step (max 301). setLabels
 * stores two label views, posts the HideViewTask runnable on the handler and installs
 * SeekBarChangeListener. OnPositionChangeListener is the callback type stored through
 * setOnChangeListener.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

public class MashafSeekBar extends SeekBar {
    int mode = 1;
    TextView startLabel;
    TextView endLabel;
    Handler handler = new Handler();
    Runnable updateTask = new HideViewTask(this);
    OnPositionChangeListener listener = null;

    public MashafSeekBar(Context context) {
        this(context, null);
    }

    public MashafSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MashafSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Mode 1 steps one page per unit, any other mode two pages per unit.
    int computePosition(int startPage, int endPage) {
        if (this.mode == 1) {
            return endPage - startPage + 1;
        }
        // Worked example: startPage 1, endPage 10 gives 10*2 + 3 - 2*2 = 19.
        return endPage * 2 + 3 - (startPage + 1) * 2;
    }

    public void setLabels(TextView start, TextView end) {
        this.startLabel = start;
        this.endLabel = end;
        this.handler.post(this.updateTask);
        this.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
    }

    public void setMode(int mode) {
        this.mode = mode;
        // 603 steps cover 604 pages in mode 1; any other mode gets 301.
        this.setMax(mode == 1 ? 603 : 301);
    }

    public void setOnChangeListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    public void setPosition(int page) {
        // Progress counts down from the maximum. In mode 1, page 1 gives 603 and page 604 gives 0.
        // In mode 2, page 3 gives 301 - (2/2) = 300.
        this.setProgress(this.getMax() - (page - 1) / this.mode);
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(int page);
    }
}
