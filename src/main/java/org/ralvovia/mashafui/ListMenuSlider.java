/*
 * A slider that shows a list of menu entries, each an int[] of a view id, a title string resource
 * and an icon drawable. setupContent attaches the adapter and the click listener. showItems swaps
 * in a new set of entries and a new title. showAllSettings shows the built-in settings entries
 * with the slider's stored color and a back button.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.config.Preferences;

import org.ralvovia.extra.MenuListAdapter;
import org.ralvovia.noortaiba.R;

public class ListMenuSlider extends SliderMenu {

  ListView listView;

  /**
   * Each entry holds the view id passed on to the activity, its title string resource and its icon
   * resource.
   */
  List<int[]> menuItems;

  public ListMenuSlider(Activity mainActivity, int sliderId) {
    super(mainActivity, sliderId, R.string.ab_title);
  }

  private void buildItems() {
    this.menuItems = new ArrayList<>();
    this.menuItems.add(new int[] { R.id.ab_btn_settings, R.string.ab_settings, R.drawable.menu_11_settings });
    this.menuItems.add(new int[] { R.id.ab_btn_theme_settings, R.string.ab_theme_settings, R.drawable.menu_11_settings });
    this.menuItems.add(new int[] { R.id.ab_btn_dl, R.string.ab_downloads, R.drawable.menu_10_dl });
    this.menuItems.add(new int[] { R.id.ab_btn_dlaudio, R.string.ab_dlaudio, R.drawable.menu_10_dl });
  }

  @Override
  protected void setupContent() {
    // The entries must exist before anything can call showAllSettings.
    buildItems();
    this.contentView = this.menuLayout.findViewById(R.id.menu_list);
    MenuListAdapter adapter = new MenuListAdapter(this.activity);
    this.listView = (ListView) this.contentView.findViewById(R.id.menu_list_list);
    this.listView.setAdapter(adapter);
    this.listView.setOnItemClickListener(new MenuItemClickListener(this));
  }

  /**
   * The list is cleared and refilled in place, so this works only after setupContent has attached
   * the adapter, which the constructor does.
   */
  public void showItems(List<int[]> items, int titleResources) {
    ((MenuListAdapter) this.listView.getAdapter()).clear();
    ((MenuListAdapter) this.listView.getAdapter()).addAll(items);
    ((MenuListAdapter) this.listView.getAdapter()).notifyDataSetChanged();
    setTitle(titleResources);
  }

  @Override
  protected void openMenu() {
    openSlider();
  }

  public void showAllSettings() {
    showItems(this.menuItems, R.string.ab_settings_all);
    // Tag 2 makes the color key "pref_custom_color_2"; -1 means no color is saved, and the gold
    // resource is used then.
    this.slider.setTag(Integer.valueOf(2));
    int sliderColor = Preferences.getInstance().getInt("pref_custom_color_" + ((Integer) this.slider.getTag()).intValue(), -1);
    if (sliderColor != -1) {
      this.menuLayout.setBackgroundColor(sliderColor);
    } else {
      this.menuLayout.setBackgroundResource(R.color.menu_gold_dark);
    }
    this.contentView.findViewById(R.id.menu_head_close_btn).setBackgroundResource(R.drawable.menu_back);
    this.contentView.findViewById(R.id.menu_head_close_btn).setVisibility(View.VISIBLE);
    // Replaces the close handler set in bindSlider with one that goes back through
    // MainScreen.openAllSideSlider.
    this.contentView.findViewById(R.id.menu_head_close_btn).setOnClickListener(new BackButtonListener(this));
    openSlider();
  }
}
