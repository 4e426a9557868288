/*
 * Passes each tapped list row view on to MainActivity.abClicked.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.mosshaf.MainActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ListMenuSlider owner;

    MenuItemClickListener(ListMenuSlider owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The owner's activity must be a MainActivity, or the cast below throws
        // ClassCastException.
        Log.d("ANAATLOU", "CLICK  = " + pos + " > ");
        ((MainActivity) this.owner.activity).abClicked(view);
    }
}
