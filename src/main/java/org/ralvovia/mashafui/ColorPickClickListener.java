/*
 * Click handler that opens a color picker dialog, preset to the current background color of the
 * page-back-alpha button in the owner's activity.
 */
package org.ralvovia.mashafui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.ralvovia.noortaiba.R;

class ColorPickClickListener implements View.OnClickListener {
    final ThemeSettingsSlider owner;
    final com.jrummyapps.android.colorpicker.ColorPickerDialog.Builder colorPicker;

    ColorPickClickListener(ThemeSettingsSlider owner, com.jrummyapps.android.colorpicker.ColorPickerDialog.Builder colorPicker) {
        this.owner = owner;
        this.colorPicker = colorPicker;
    }

    @Override
    public void onClick(View v) {
        // The button's background must be a ColorDrawable for this cast to succeed. Its color
        // becomes the picker's starting color.
        colorPicker.setColor(((ColorDrawable) this.owner.activity.findViewById(R.id.menu_settings_btn_pagebackalpha_color).getBackground()).getColor());
        colorPicker.setDialogId(-2);
        colorPicker.setDialogType(0);
        colorPicker.show(this.owner.activity);
    }
}
