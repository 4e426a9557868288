/*
 * Provides the navigation side slider. During setup it fills a list with thirteen menu entries,
 * wires item clicks and the header help button, and shows the close button only on first run.
 * Opening goes through openMenu to applyPosition, which opens the slider. refreshList redraws the
 * list after the adapter's data changes. setupContent must run before refreshList, because
 * setupContent is what assigns menuList.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.ralvovia.extra.MenuAdapter;
import org.ralvovia.noortaiba.R;

import app.support.QuranConfig;

public class SideMenu extends SliderMenu {
    /**
     * Assigned only in setupContent; null until then.
     */
    ListView menuList;

    /**
     * Create a new side menu for navigation functions
     *
     * @param activity currently active activity
     */
    public SideMenu(Activity activity) {

        // Binds this menu to the menu_all_side_slider layout id and the ab_menu string resource.
        super(activity, R.id.menu_all_side_slider, R.string.ab_menu);
    }

    /**
     * Initially setup the side menu which is mainly list of menu items with some information
     */
    @Override
    protected void setupContent() {

        // contentView must be assigned before the list and close button below are looked up inside
        // it.
        contentView = menuLayout.findViewById(R.id.menu_all);
        menuLayout.findViewById(R.id.menu_head_help_btn)
                .setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn)
                .setOnClickListener(new MainMenuHelpListener(this));
        // Each row holds a view id, a label string and an icon drawable, in that order.
        int[][] menuArray = {
                {R.id.ab_btn_index, R.string.ab_index, R.drawable.menu_2_index},
                {R.id.ab_btn_tafsir, R.string.ab_tafasir, R.drawable.menu_6_tafasir},
                {R.id.ab_btn_tarjama, R.string.ab_tarajim, R.drawable.menu_7_trans},
                {R.id.ab_btn_hifd, R.string.ab_hifd, R.drawable.menu_14_hifd},
                {R.id.ab_btn_ahkam, R.string.ab_ahkam, R.drawable.menu_8_ahkam},
                {R.id.ab_btn_search, R.string.ab_search, R.drawable.menu_3_search},
                {R.id.ab_btn_fasila, R.string.ab_fasila, R.drawable.menu_16_fasila},
                {R.id.ab_btn_bm, R.string.ab_fav, R.drawable.menu_4_fav},
                {R.id.ab_btn_share, R.string.ab_share, R.drawable.menu_18_sharing},
                {R.id.ab_btn_settings_all, R.string.ab_settings_all, R.drawable.menu_11_settings},
                {R.id.ab_btn_feedback, R.string.ab_feedback, R.drawable.menu_12_feed},
                {R.id.ab_btn_about, R.string.ab_about, R.drawable.menu_13_about},
                {R.id.ab_btn_help, R.string.ab_help, R.drawable.menu_17_help}};
        final MenuAdapter adapter = new MenuAdapter(activity,
                menuArray);
        menuList = (ListView) contentView.findViewById(R.id.menu_all_list);
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new AbItemClickListener(this));
        contentView
                .findViewById(R.id.menu_head_close_btn)
                .setBackgroundResource(R.drawable.menu_close);
        // On first run the close button gets a PanelClickListener; otherwise it is hidden, leaving
        // the menu without a close button.
        if (QuranConfig.firstRun) {
            contentView
                    .findViewById(R.id.menu_head_close_btn)
                    .setOnClickListener(new PanelClickListener(this));
        } else {
            contentView.findViewById(R.id.menu_head_close_btn).setVisibility(
                    View.GONE);
        }
    }

    /**
     * Open side slide
     */
    @Override
    protected void openMenu() {

        applyPosition();
    }

    /**
     * Open the slider
     */
    public void applyPosition() {

        openSlider();
    }

    /**
     * Refresh the menu items list
     */
    public void refreshList() {

        MenuAdapter adapter = (MenuAdapter) menuList.getAdapter();
        // The cast throws ClassCastException if an adapter of another type has been set on the
        // list.
        adapter.notifyDataSetChanged();
    }
}
