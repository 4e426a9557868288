package org.ralvovia.extra;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A scrolled text (tafsir, tarjama, aya). A long press opens the zoom layout over it: the same
 * text with a size bar and a close button.
 */
public class ZoomScrollView extends FrameLayout {
    private final ScrollView scroll;
    private final TextView textView;
    final LinearLayout zoomLayout;
    final TextView zoomTextView;

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroll = new ScrollView(context);
        textView = new TextView(context);
        textView.setOnLongClickListener(new ZoomOpenListener(this));
        scroll.addView(textView);
        addView(scroll);

        zoomLayout = new LinearLayout(context);
        zoomLayout.setOrientation(LinearLayout.VERTICAL);
        zoomLayout.setBackgroundColor(Color.WHITE);
        zoomLayout.setVisibility(GONE);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ZoomCloseListener(this));
        zoomLayout.addView(close, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        SeekBar sizeBar = new SeekBar(context);
        sizeBar.setMax(70);
        sizeBar.setOnSeekBarChangeListener(new ZoomTextSizeListener(this));
        zoomLayout.addView(sizeBar);
        ScrollView zoomScroll = new ScrollView(context);
        zoomTextView = new TextView(context);
        zoomScroll.addView(zoomTextView);
        zoomLayout.addView(zoomScroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(zoomLayout);
        sizeBar.setProgress(20);
    }

    public ScrollView getScroll() {
        return scroll;
    }

    public TextView getTextView() {
        return textView;
    }
}
