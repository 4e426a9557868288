/*
 * Builds the About slider's expandable help list from string resources. Five headers each map to a
 * list of one-element String arrays holding body text, and the result is handed to
 * HelpListAdapter. Group expansion goes to GroupExpandListener2. Child clicks go to
 * AboutChildClickListener, which shares the adapter's expandedView field with bindSlider.
 * setupContent reads menuLayout, resources and activity inherited from SliderMenu.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ralvovia.extra.HelpListAdapter;
import org.ralvovia.noortaiba.R;

public class AboutMenu extends SliderMenu {
    HelpListAdapter adapter;
    private ExpandableListView listView;

    public AboutMenu(Activity activity) {
        super(activity, R.id.menu_about_slider, R.string.ab_about);
    }

    @Override
    protected void setupContent() {
        contentView = menuLayout.findViewById(R.id.menu_about);
        listView = (ExpandableListView) contentView.findViewById(R.id.list);
        List<String> listDataHeader = new ArrayList<>();
        HashMap<String, List<String[]>> listDataChild = new HashMap<>();
        // Adding header data
        listDataHeader.add(resources.getString(R.string.menu_about_item_1));
        listDataHeader.add(resources.getString(R.string.menu_about_item_2));
        listDataHeader.add(resources.getString(R.string.menu_about_item_3));
        listDataHeader.add(resources.getString(R.string.menu_about_item_3_5));
        listDataHeader.add(resources.getString(R.string.menu_about_item_4));
        // Adding child data
        List<String[]> info = new ArrayList<>();
        info.add(new String[]{resources.getString(R.string.menu_about_item_1_text_1)});
        info.add(new String[]{resources.getString(R.string.menu_about_item_1_text_2)});
        List<String[]> faq = new ArrayList<>();
        faq.add(new String[]{resources.getString(R.string.menu_about_item_2_text)});
        List<String[]> help = new ArrayList<>();
        help.add(new String[]{resources.getString(R.string.menu_about_item_3_text)});
        List<String[]> manual = new ArrayList<>();
        manual.add(new String[]{resources.getString(R.string.menu_about_item_3_5_text)});
        List<String[]> qari = new ArrayList<>();
        qari.add(new String[]{resources.getString(R.string.menu_about_item_4_text)});
        // Headers double as map keys, so two headers with identical text would leave only the
        // later child list. The first header is the only one with two body entries.
        listDataChild.put(listDataHeader.get(0), info); // Header, Child data
        listDataChild.put(listDataHeader.get(1), faq);
        listDataChild.put(listDataHeader.get(2), help);
        listDataChild.put(listDataHeader.get(3), manual);
        listDataChild.put(listDataHeader.get(4), qari);

        // adapter is package-visible because AboutChildClickListener reads and writes its
        // expandedView.
        adapter = new HelpListAdapter(activity, listDataHeader, listDataChild);
        listView.setAdapter(adapter);
        listView.setOnGroupExpandListener(new GroupExpandListener2(this));
        listView.setOnChildClickListener(new AboutChildClickListener(this));
    }

    /**
     * Restores the collapsed look of the tracked child row, then calls collapseGroup for every
     * list position below getCount() except key. expandedView is not reset, so the child listener
     * restyles that row again on its next click.
     */
    public void bindSlider(int key) {
        if (adapter.expandedView != null) {
            adapter.expandedView.setBackgroundColor(0x15000000);
            adapter.expandedView.findViewById(R.id.list_item_help_body).setVisibility(View.GONE);
            ((ImageView) adapter.expandedView.findViewById(R.id.image_toggle)).setImageResource(R.drawable.cb_down);
        }
        int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            if (key != i)
                listView.collapseGroup(i);
        }
    }

    @Override
    protected void openMenu() {
        applyPosition();
    }

    /**
     * Opens the slider; openMenu routes through this method, so both entry points behave the same.
     */
    public void applyPosition() {
        openSlider();
    }
}
