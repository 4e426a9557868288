package org.ralvovia.extra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The player's position bar, in milliseconds. It runs reversed: progress is max minus the
 * position (see PlayerSeekListener). While dragging, a time label and a pointer follow the thumb;
 * the playing aya's info is written along the bar.
 */
public class PlayerSeekBar extends SeekBar {
    TextView currentTimeView;
    View pointerView;
    Handler handler = new Handler();
    Runnable updateTask = new SeekUpdateTask(this);
    OnChangeListener changeListener = null;
    /** The playing position last reported by the player. */
    int currentTime = 0;
    private String textInfo = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Adds the time label and the pointer to the bar's parent, where PlayerSeekListener moves
     * them along the bar, and starts the periodic update.
     */
    public void bindViews() {
        ViewGroup parent = (ViewGroup) getParent();
        pointerView = new View(getContext());
        pointerView.setBackgroundColor(Color.WHITE);
        // As tall as the bar: the parent is a RelativeLayout (activity_main*.xml).
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        pointerParams.addRule(RelativeLayout.ALIGN_TOP, getId());
        pointerParams.addRule(RelativeLayout.ALIGN_BOTTOM, getId());
        parent.addView(pointerView, pointerParams);
        currentTimeView = new TextView(getContext());
        currentTimeView.setTextColor(Color.WHITE);
        currentTimeView.setBackgroundColor(0xCC000000);
        parent.addView(currentTimeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
        textInfo = info;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(textInfo, getWidth() / 2f, (getHeight() + textPaint.getTextSize()) / 2, textPaint);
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
