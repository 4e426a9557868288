package org.ralvovia.extra;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * A Spinner that also reports choosing the item already selected, which Spinner itself keeps
 * quiet about.
 */
public class SpinnerCustom extends AppCompatSpinner {
    private OnItemSelectedListener listener;

    public SpinnerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        boolean unchanged = position == getSelectedItemPosition();
        // Selects at once rather than at the next layout, so a spinner hidden with its bar (the
        // panels' mini bar) still reports the new item.
        super.setSelection(position, false);
        if (unchanged && listener != null)
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
}
