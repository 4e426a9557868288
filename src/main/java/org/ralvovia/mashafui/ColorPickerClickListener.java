/*
 * Opens the shared color picker dialog for one slider menu, starting from the menu layout's
 * current background color. The dialog id is the slider's view id, or for the two list sliders the
 * Integer stored in their tag.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.ralvovia.noortaiba.R;

class ColorPickerClickListener implements View.OnClickListener {

	
    final SliderMenu owner;
    final com.jrummyapps.android.colorpicker.ColorPickerDialog.Builder dialog;
    final Activity activity;
    
    ColorPickerClickListener(SliderMenu owner, com.jrummyapps.android.colorpicker.ColorPickerDialog.Builder dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }
	
    @Override
    public void onClick(View v) {

        int key = owner.slider.getId();
        // list sliders keep their color key in the tag instead of the view id
        if(owner.slider.getId() == R.id.menu_list_slider || owner.slider.getId() == R.id.menu_list_slider_b) {
            
            key = (Integer)owner.slider.getTag();
        }
    
        // The menu background must be a ColorDrawable; any other drawable makes this cast throw.
        dialog.setColor(((ColorDrawable)owner.menuLayout.getBackground()).getColor());
        dialog.setDialogId(key);
        
        dialog.setDialogType(0);
        dialog.show(activity);

    }

}
