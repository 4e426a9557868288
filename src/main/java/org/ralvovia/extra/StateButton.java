package org.ralvovia.extra;

import android.content.Context;
import android.widget.Button;

/**
 * An ayah hit-box over the page. firstValue is the sura and secondValue the aya; stateCode tells
 * the main piece (0) from the top (1) and bottom (2) pieces of the same ayah.
 */
public class StateButton extends Button {
    public boolean on = false;
    public int firstValue;
    public int secondValue;
    public int stateCode;

    public StateButton(Context context) {
        super(context);
    }

    /** An ayah that is on shows its selected background. */
    public void setOn(boolean on) {
        this.on = on;
        setSelected(on);
    }
}
