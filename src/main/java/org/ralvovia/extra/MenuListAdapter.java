package org.ralvovia.extra;

import android.content.Context;

/**
 * The rows of ListMenuSlider, which fills it with {view id, label, icon} entries.
 */
public class MenuListAdapter extends MenuAdapter {
    public MenuListAdapter(Context context) {
        super(context, new int[0][]);
    }
}
