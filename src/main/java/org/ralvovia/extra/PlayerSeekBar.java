package org.ralvovia.extra;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import org.ralvovia.noortaiba.R;

/**
 * The player's position bar, in milliseconds. It runs reversed: progress is max minus the
 * position (see PlayerSeekListener). While dragging, a time label and a pointer follow the thumb.
 */
public class PlayerSeekBar extends SeekBar {
    TextView currentTimeView;
    View pointerView;
    private TextView infoView;
    Handler handler = new Handler();
    Runnable updateTask = new SeekUpdateTask(this);
    OnChangeListener changeListener = null;
    /** The playing position last reported by the player. */
    int currentTime = 0;

    public PlayerSeekBar(Context context) {
        this(context, null);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Finds the time label, the pointer and the info text, and starts the periodic update. */
    public void bindViews() {
        View root = getRootView();
        currentTimeView = (TextView) root.findViewById(R.id.player_seekbar_time);
        pointerView = root.findViewById(R.id.player_seekbar_pointer);
        infoView = (TextView) root.findViewById(R.id.player_seekbar_info);
        setOnSeekBarChangeListener(new PlayerSeekListener(this));
        handler.post(updateTask);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public void setTotalTime(int time) {
        setMax(time);
    }

    /** The bar takes it on its next periodic update. */
    public void setCurrentTime(int time) {
        currentTime = time;
    }

    public void setTextInfo(String info) {
        infoView.setText(info);
    }

    /** Minutes and seconds: 75000 ms gives "1:15". */
    String formatTime(int time) {
        int seconds = time / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnChangeListener {
        void onPosition(int position);
    }
}
