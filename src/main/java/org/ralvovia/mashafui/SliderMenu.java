/*
 * Base class for the app's sliding panels. The constructor places the shared slider container from
 * the language and mode preferences, binds a SlidingLayer by id, and lets the subclass fill in
 * content through setupContent. It then applies the stick side, shadow and offset, the saved
 * header color and a color picker. openSlider clears autoClose before opening, and closeIfOpen
 * sets it, so SlidingLayerListener.onClose can tell whether code asked for the close.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import app.config.Preferences;
import app.support.QuranConfig;

import com.jrummyapps.android.colorpicker.ColorPickerDialog;
import com.wunderlist.slidinglayer.SlidingLayer;

import org.ralvovia.extra.AutoResizeTextView;
import org.ralvovia.noortaiba.R;

public abstract class SliderMenu {

  protected Activity activity;

  protected SlidingLayer slider;

  /**
   * 60dp in pixels, used as the margin left beside the container; at density 2.0 it is 120px.
   */
  protected int collapsedWidth;

  protected View contentView;

  protected boolean offsetEnabled = false;

  protected Resources resources;

  protected int leftMargin;

  protected int rightMargin;

  /**
   * True when the next close comes through closeIfOpen; openSlider clears it, and
   * SlidingLayerListener.onClose reads it and then resets it.
   */
  protected boolean autoClose = true;

  protected RelativeLayout.LayoutParams layoutParams;

  protected int fullWidth;

  protected View menuLayout;

  protected CheckBox checkBox;

  protected String side = "right";

  protected TextView titleView;

  protected boolean shadowEnabled = true;

  protected abstract void openMenu();

  protected abstract void setupContent();

  public SliderMenu(final Activity mainActivity, int menuId, int titleId) {
    this.activity = mainActivity;
    this.resources = this.activity.getResources();
    this.collapsedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, this.resources.getDisplayMetrics());
    // Language 0 or mode 4 keeps the panel on the right with a collapsed-width left margin.
    // Otherwise the container is aligned to the parent's left, its right-align rule is removed and
    // the margins are swapped.
    if (Preferences.getInstance().getCurrentLanguage() == 0 || 4 == Preferences.getInstance().getMode()) {
      this.leftMargin = this.collapsedWidth;
      this.rightMargin = 0;
    } else {
      this.side = "left";
      LayoutParams layoutParams = (LayoutParams) this.activity.findViewById(R.id.sliderContainerLayout).getLayoutParams();
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
      this.activity.findViewById(R.id.sliderContainerLayout).setLayoutParams(layoutParams);
      this.leftMargin = 0;
      this.rightMargin = this.collapsedWidth;
    }
    // Mode 4 turns the shadow off and keeps the container size; mode 1 makes it match the parent
    // (-1) with the margins above; any other mode fixes it at 350dp with no margins.
    if (4 == Preferences.getInstance().getMode()) {
      this.shadowEnabled = false;
    } else if (1 == Preferences.getInstance().getMode()) {
      LayoutParams layoutParams = (LayoutParams) this.activity.findViewById(R.id.sliderContainerLayout).getLayoutParams();
      layoutParams.width = -1;
      layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
      this.activity.findViewById(R.id.sliderContainerLayout).setLayoutParams(layoutParams);
    }else {
      LayoutParams layoutParams = (LayoutParams) this.activity.findViewById(R.id.sliderContainerLayout).getLayoutParams();
      layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350.0f, this.resources.getDisplayMetrics());

      //Margins
      layoutParams.setMargins(0, 0, 0, 0);

     this.activity. findViewById(R.id.sliderContainerLayout).setLayoutParams(layoutParams);
    }

    // bindSlider must run first because it sets slider and menuLayout, which setupContent uses;
    // layoutParams and fullWidth are read only afterwards. titleView is set last, so setupContent
    // must not call setTitle.
    bindSlider(menuId);
    this.menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.GONE);
    setupContent();
    this.layoutParams = (LayoutParams) this.slider.getLayoutParams();
    this.fullWidth = this.layoutParams.width;
    applyPosition();
    if (Preferences.getInstance().getCurrentLanguage() != 0) {
      this.menuLayout.findViewById(R.id.menu_head_settings_btn).bringToFront();
      this.menuLayout.findViewById(R.id.menu_head_help_btn).bringToFront();
      this.menuLayout.findViewById(R.id.menu_head_close_btn).bringToFront();
    }


    // Colors are saved under the slider's resource entry name, and -1 means none is saved.
    int c = Preferences.getInstance().getInt("pref_custom_color_" + this.resources.getResourceEntryName(this.slider.getId()), -1);
    if (c != -1) {
      this.menuLayout.setBackgroundColor(c);
    }


    ColorPickerDialog.Builder colorPicker = ColorPickerDialog.newBuilder();
    int[] colors = new int[] { -14450762, -15239039, -15493720, -11886983, -8354395, -10983820, -4477122, -5010586, -5535351 };

    colorPicker.setPresets(colors);
    this.menuLayout.findViewById(R.id.menu_head_settings_btn).setOnClickListener(new ColorPickerClickListener(this, colorPicker, activity));

    this.titleView = (TextView) this.menuLayout.findViewById(R.id.menu_head_title);
    setTitle(titleId);
  }
  /**
   * In portrait (orientation 1), sets the view's margins if its params allow it. Otherwise it
   * ignores the view and narrows the slider to fullWidth minus left, so 900 - 120 gives 780px.
   */
  public void  setViewMargins(View view, int left, int top , int right , int bottom){
    Log.d("anaatlou", "888 > setMargins 1");
    if(activity.getResources().getConfiguration().orientation == 1){
      Log.d("anaatlou", "888 > setMargins 2");
      if (view .getLayoutParams() instanceof MarginLayoutParams) {
        Log.d("anaatlou", "888 > setMargins 2.5");
        MarginLayoutParams p = (MarginLayoutParams) view.getLayoutParams();
        p.setMargins(left, top, right, bottom);
        view.requestLayout();
      }
    }else {
      Log.d("anaatlou", "888 > setMargins 3");
      LayoutParams layoutParams = this.layoutParams;
      layoutParams.width = fullWidth - left;
      this.slider.setLayoutParams(layoutParams);
    }

  }

  /**
   * Wires the touch, page-mode checkbox, close button and layer listeners; the checkbox is shown
   * only on the first run.
   */
  private void bindSlider(int menuId) {
    this.slider = (SlidingLayer) this.activity.findViewById(menuId);
    this.menuLayout = this.slider.findViewById(R.id.menu_layout);
    this.menuLayout.setOnTouchListener(new TouchInterceptListener(this));
    this.checkBox = (CheckBox) this.menuLayout.findViewById(R.id.menu_cb);
    this.checkBox.setOnCheckedChangeListener(new PageModeCheckListener(this));
    if (!QuranConfig.firstRun) {
      this.checkBox.setVisibility(View.GONE);
    }
    this.menuLayout.findViewById(R.id.menu_head_close_btn).setOnClickListener(new BackClickListener(this));
    this.slider.setOnInteractListener(new SlidingLayerListener(this));
  }

  /**
   * Each side sets the matching stick edge and parent rule; top and bottom also span the full
   * width with layer_width as the height, and any other value centers the slider at full width.
   */
  private void applyPosition() {
    if (this.side.equals("right")) {
      this.slider.setStickTo(SlidingLayer.STICK_TO_RIGHT);

      this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    } else if (this.side.equals("left")) {
      this.slider.setStickTo(SlidingLayer.STICK_TO_LEFT);


      this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    } else if (this.side.equals("top")) {
      this.slider.setStickTo(SlidingLayer.STICK_TO_TOP);


      this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.layoutParams.width = -1;
      this.layoutParams.height = this.activity.getResources().getDimensionPixelSize(R.dimen.layer_width);
    } else if (this.side.equals("bottom")) {
      this.slider.setStickTo(SlidingLayer.STICK_TO_BOTTOM);


      this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      this.layoutParams.width = -1;
      this.layoutParams.height = this.activity.getResources().getDimensionPixelSize(R.dimen.layer_width);
    } else {
        this.layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.layoutParams.width = -1;
    }




    this.slider.setLayoutParams(this.layoutParams);
    if (this.shadowEnabled) {
      this.slider.setShadowSizeRes(R.dimen.shadow_width);
      this.slider.setShadowDrawable(R.drawable.skin_sidebar_shadow);
    } else {
      this.slider.setShadowSize(0);
      this.slider.setShadowDrawable(null);
    }
    if (this.offsetEnabled) {
      this.slider.setOffsetDistance(this.activity.getResources().getDimensionPixelOffset(R.dimen.offset_width));
    } else {
      this.slider.setOffsetDistance(0);
    }
    // Taps and drags that start on the shadow do not change the state, so opening and closing go
    // through the methods below.
    this.slider.setChangeStateOnTap(false);
    this.slider.setSlidingFromShadowEnabled(false);
  }

  /**
   * titleView must be an AutoResizeTextView or the casts throw; the text size is reset and then
   * fitted to the new title.
   */
  protected void setTitle(int newTitle) {
    this.titleView.setText(newTitle);
    ((AutoResizeTextView) this.titleView).resetTextSize();
    ((AutoResizeTextView) this.titleView).resizeText();
  }

  /**
   * Returns whether a close was started; autoClose is set even when the slider is already closed.
   */
  public boolean closeIfOpen() {
    this.autoClose = true;
    if (!this.slider.isOpened()) {
      return false;
    }
    this.slider.closeLayer(true);
    return true;
  }

  /**
   * Called by SlidingLayerListener after each close; it does nothing unless a subclass overrides
   * it.
   */
  protected void onClosed() {
  }

  /**
   * Other menus are closed first, a blocker is shown on the first run, and this layer is brought
   * above its siblings.
   */
  protected void openSlider() {
    this.autoClose = false;
    MainScreen.getInstance().closeOtherMenus(this.slider.getId());
    if (QuranConfig.firstRun) {
      MainScreen.getInstance().showBlocker(true);
    }
    this.slider.bringToFront();
    this.slider.openLayer(true);
  }

  /**
   * Outside the first run an open slider is not closed here; openMenu runs again instead.
   */
  public void toggle() {
    if (this.slider.isOpened() && QuranConfig.firstRun) {
      this.slider.closeLayer(true);
    } else {
      openMenu();
    }
  }
}
