package org.ralvovia.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The play button of the player and of the tafsir and tarjama panels. Its image is a level-list
 * with one level per player status: 0 idle, 1 loading, 2 playing, 3 paused, 4 error.
 */
public class PlayButton extends ImageButton {
    private int state = 0;

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void setState(int status) {
        state = status;
        setImageLevel(status);
    }
}
