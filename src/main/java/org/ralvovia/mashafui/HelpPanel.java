/*
 * Fills the help slider with an expandable list of four topics: main screen, side menus, player
 * and voice control. Each topic holds string-array entries read from resources. openGroup and
 * bindSlider both use the adapter and list that setupContent creates. openGroup opens the slider
 * and expands one group, while bindSlider gives the adapter's expanded view its closed look and
 * collapses the other groups. openMenu opens the slider with nothing expanded.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ralvovia.noortaiba.R;

public class HelpPanel extends SliderMenu {

	public HelpPanel(Activity ctx) {
		super(ctx, R.id.menu_help_slider, R.string.ab_help);
	}

	private ExpandableListView listView;
	/**
	 * Created in setupContent; its expandedView is the view that bindSlider restores to the
	 * collapsed look.
	 */
	org.ralvovia.extra.HelpListAdapter adapter;

	@Override
	protected void setupContent() {
		contentView = menuLayout.findViewById(R.id.menu_help);
		listView = (ExpandableListView) contentView.findViewById(R.id.list);
		// groups fixes the display order of the topics, and data maps each topic's title to its
		// entries; the adapter is given both.
		List<String> groups = new ArrayList<String>();
		HashMap<String, List<String[]>> data = new HashMap<String, List<String[]>>();
		groups.add(resources.getString(R.string.menu_help_1_main_screen));
		groups.add(resources.getString(R.string.menu_help_2_side_menus));
		groups.add(resources.getString(R.string.menu_help_3_player));
		groups.add(resources.getString(R.string.menu_help_4_voice_control));

		List<String[]> main_screen = new ArrayList<String[]>();
		// Entries are String arrays of varying length, from one string up to five; for example,
		// the fifth main-screen entry holds five strings.
		main_screen.add(new String[]{resources.getString(R.string.menu_help_1__1), resources.getString(R.string.menu_help_1__1_1), resources.getString(R.string.menu_help_1__1_2)});
		main_screen.add(new String[]{resources.getString(R.string.menu_help_1__2), resources.getString(R.string.menu_help_1__2_1)});
		main_screen.add(new String[]{resources.getString(R.string.menu_help_1__3), resources.getString(R.string.menu_help_1__3_1), resources.getString(R.string.menu_help_1__3_2)});
		main_screen.add(new String[]{resources.getString(R.string.menu_help_1__4), resources.getString(R.string.menu_help_1__4_1), resources.getString(R.string.menu_help_1__4_2), resources.getString(R.string.menu_help_1__4_3)});
		main_screen.add(new String[]{resources.getString(R.string.menu_help_1__5), resources.getString(R.string.menu_help_1__5_1), resources.getString(R.string.menu_help_1__5_2), resources.getString(R.string.menu_help_1__5_3), resources.getString(R.string.menu_help_1__5_4)});

		List<String[]> side_menu = new ArrayList<String[]>();
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__0_main_menu), resources.getString(R.string.menu_help_2__0_main_menu_1)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__1_index), resources.getString(R.string.menu_help_2__1_index_1)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__2_tafasir), resources.getString(R.string.menu_help_2__2_tafasir_1), resources.getString(R.string.menu_help_2__2_tafasir_2), resources.getString(R.string.menu_help_2__2_tafasir_3), resources.getString(R.string.menu_help_2__2_tafasir_4)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__3_tarajim), resources.getString(R.string.menu_help_2__3_tarajim_1), resources.getString(R.string.menu_help_2__3_tarajim_2), resources.getString(R.string.menu_help_2__3_tarajim_3), resources.getString(R.string.menu_help_2__3_tarajim_4)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__8_hifd), resources.getString(R.string.menu_help_2__8_hifd_1)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__4_ahkam), resources.getString(R.string.menu_help_2__4_ahkam_1), resources.getString(R.string.menu_help_2__4_ahkam_2)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__5_search), resources.getString(R.string.menu_help_2__5_search_1), resources.getString(R.string.menu_help_2__5_search_2)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__6_fasila), resources.getString(R.string.menu_help_2__6_fasila_1), resources.getString(R.string.menu_help_2__6_fasila_2), resources.getString(R.string.menu_help_2__6_fasila_3), resources.getString(R.string.menu_help_2__6_fasila_4)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__7_favorit), resources.getString(R.string.menu_help_2__7_favorit_1_add), resources.getString(R.string.menu_help_2__7_favorit_2_edit)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__9_share), resources.getString(R.string.menu_help_2__9_share_1)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__10_settings_dl_audio), resources.getString(R.string.menu_help_2__10_settings_dl_audio_1), resources.getString(R.string.menu_help_2__10_settings_dl_audio_2)});
		side_menu.add(new String[]{resources.getString(R.string.menu_help_2__11_feedback), resources.getString(R.string.menu_help_2__11_feedback_1)});

		List<String[]> player = new ArrayList<String[]>();
		// Player and voice-control entries are single-string arrays, unlike the multi-string
		// entries of the first two topics.
		player.add(new String[]{resources.getString(R.string.menu_help_3_player_1)});
		player.add(new String[]{resources.getString(R.string.menu_help_3_player_2)});
		player.add(new String[]{resources.getString(R.string.menu_help_3_player_3)});

		List<String[]> voice_control = new ArrayList<String[]>();
		voice_control.add(new String[]{resources.getString(R.string.menu_help_4_voice_control_1)});
		voice_control.add(new String[]{resources.getString(R.string.menu_help_4_voice_control_2)});
		voice_control.add(new String[]{resources.getString(R.string.menu_help_4_voice_control_3)});

		// The map is keyed by the title strings themselves, so two topics with identical text
		// would share one key, and the later put would win.
		data.put(groups.get(0), main_screen);
		data.put(groups.get(1), side_menu);
		data.put(groups.get(2), player);
		data.put(groups.get(3), voice_control);
		adapter = new org.ralvovia.extra.HelpListAdapter(activity, groups, data);
		listView.setAdapter(adapter);
		// Both listeners receive this panel as their owner.
		listView
				.setOnGroupExpandListener(new GroupExpandListener(this));
		listView
				.setOnChildClickListener(new HelpChildClickListener(this));
	}

	/**
	 * Opens the slider and expands the given one-based group; values below 1
	 * only open the slider.
	 */
	public void openGroup(int helpGroup, int animationDelay) {
		// Converts the one-based topic number to the list's zero-based group index. For example,
		// openGroup(2, d) expands group 1, the side-menus topic, and openGroup(0, d) gives -1 and
		// stops after opening the slider.
		int group = helpGroup - 1;
		// The slider opens before the early return, so every call opens it, even when no group is
		// expanded.
		openSlider();
		if (group < 0)
			return;
		// selectItem gets the delay, notifyDataSetChanged redraws the rows, and only then is the
		// group expanded, without animation (false).
		adapter.selectItem(group, animationDelay);
		adapter.notifyDataSetChanged();
		listView.expandGroup(group, false);
	}

	/**
	 * Restores the adapter's expandedView, if there is one, to its collapsed look, then collapses
	 * each group other than excludeGroup. An index that matches no group, such as -1, excludes
	 * nothing.
	 */
	public void bindSlider(int excludeGroup) {
		if (adapter.expandedView != null) {
			// 0x15000000 is ARGB black with alpha 0x15, a faint translucent shade.
			adapter.expandedView.setBackgroundColor(0x15000000);
			adapter.expandedView.findViewById(R.id.list_item_help_body)
					.setVisibility(View.GONE);
			final ImageView toggle = ((ImageView) adapter.expandedView
					.findViewById(R.id.image_toggle));
			toggle.setImageResource(R.drawable.cb_down);
		}
		// getCount is read once before the loop, so the collapses made inside it do not shrink the
		// bound.
		for (int i = 0, count = listView.getCount(); i < count; i++) {
			if (excludeGroup != i)
				listView.collapseGroup(i);
		}
		Log.d("noortaiba", "end collapse " + excludeGroup);
	}

	@Override
	protected void openMenu() {
		// -1 becomes group -2 inside openGroup, so only the slider opens.
		openGroup(-1, -1);
	}
}
