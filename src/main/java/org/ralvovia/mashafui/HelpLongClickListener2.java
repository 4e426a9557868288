/*
 * Long-click handler that calls setVsRange(2, 2) on the main screen and returns true, which
 * consumes the long click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class HelpLongClickListener2 implements View.OnLongClickListener {
    final TafsirPanel menu;
    HelpLongClickListener2(TafsirPanel ue) {
        this.menu = ue;
    }

    @Override
    public boolean onLongClick(View v) {
        MainScreen.getInstance().setVsRange(2, 2);
        return true;
    }
}
