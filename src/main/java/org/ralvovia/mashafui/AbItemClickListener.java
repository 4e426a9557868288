/*
 * Logs the clicked position, then passes the clicked view to abClicked on the owner's activity,
 * which must be a MainActivity or the cast throws.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.mosshaf.MainActivity;

class AbItemClickListener implements AdapterView.OnItemClickListener {
    final SideMenu owner;

    AbItemClickListener(SideMenu owner2) {
        this.owner = owner2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("ANAATLOU", "CLICK  = " + position + " > ");
        ((MainActivity) this.owner.activity).abClicked(view);
    }
}
