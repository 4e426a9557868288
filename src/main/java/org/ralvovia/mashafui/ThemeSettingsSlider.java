/*
 * The theme settings slider. It wires the color reset, the page background color picker with an
 * alpha slider, and three theme buttons. Views are looked up in the whole activity, not just in
 * this panel.
 */
package org.ralvovia.mashafui;

import android.app.Activity;

import app.config.Preferences;

import com.jrummyapps.android.colorpicker.ColorPickerDialog;

import org.ralvovia.noortaiba.R;

public class ThemeSettingsSlider extends SliderMenu {
  public ThemeSettingsSlider(Activity mainActivity) {
    super(mainActivity, R.id.menu_theme_settings_slider, R.string.ab_theme_settings);
  }

  @Override
  protected void setupContent() {
    this.contentView = this.menuLayout.findViewById(R.id.menu_theme_settings);
    this.contentView.findViewById(R.id.menu_settings_color_reset).setOnClickListener(new ColorResetListener(this));
    // Replaces the close handler set by bindSlider, which runs before setupContent.
    this.menuLayout.findViewById(R.id.menu_head_close_btn).setOnClickListener(new OpenPanelClickListener(this));

    // The page background color is saved under the fixed key "pref_custom_color_-2"; -1 means none
    // is saved, and the swatch then keeps its layout color.
    int c = Preferences.getInstance().getInt("pref_custom_color_-2", -1);

    if (c != -1) {
      this.activity.findViewById(R.id.menu_settings_btn_pagebackalpha_color).setBackgroundColor(c);
    }

    ColorPickerDialog.Builder colorPicker = ColorPickerDialog.newBuilder();
    int[] colors = new int[]{-14450762, -15239039, -15493720, -11886983, -8354395, -10983820, -4477122, -5010586, -5535351};
    colorPicker.setPresets(colors);
    colorPicker.setShowAlphaSlider(true);
    this.activity.findViewById(R.id.menu_settings_btn_pagebackalpha).setOnClickListener(new ColorPickClickListener(this, colorPicker));

    this.activity.findViewById(R.id.menu_settings_theme_0).setOnClickListener(new ResetClickListener(this));
    this.activity.findViewById(R.id.menu_settings_theme_1).setOnClickListener(new ThemeOneClickListener(this));
    this.activity.findViewById(R.id.menu_settings_theme_2).setOnClickListener(new ThemeTwoClickListener(this));
    // The button for the theme already in use is disabled; themes 0, 1 and 2 each have one.
    if (Preferences.getInstance().getTheme() == 0) {
      this.activity.findViewById(R.id.menu_settings_theme_0).setEnabled(false);
    }
    if (Preferences.getInstance().getTheme() == 1) {
      this.activity.findViewById(R.id.menu_settings_theme_1).setEnabled(false);
    }
    if (Preferences.getInstance().getTheme() == 2) {
      this.activity.findViewById(R.id.menu_settings_theme_2).setEnabled(false);
    }
  }

  /**
   * Only repaints the swatch; it does not save the color.
   */
  public void setPageBackColor(int sliderColor) {
    this.activity.findViewById(R.id.menu_settings_btn_pagebackalpha_color).setBackgroundColor(sliderColor);
  }

  @Override
  protected void openMenu() {
    showThemeSettings();
  }

  public void showThemeSettings() {
    openSlider();
  }
}
