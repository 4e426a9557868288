package org.ralvovia.extra;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A one-line title that shrinks its text until it fits the width, down to half its own size.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private final float defaultTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultTextSize = getTextSize();
    }

    public void resetTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
    }

    public void resizeText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0)
            return;
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = getTextSize();
        paint.setTextSize(size);
        while (size > defaultTextSize / 2 && paint.measureText(text) > width) {
            paint.setTextSize(--size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /** A title set before the first layout is fitted once the width is known. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            resetTextSize();
            resizeText();
        }
    }
}
