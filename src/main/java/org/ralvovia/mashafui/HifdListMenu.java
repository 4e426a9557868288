/*
 * Slider menu that lists the saved Hifd records. setupContent wires the help and close buttons and
 * builds the list with an empty adapter plus click and long-click listeners. openMenu goes through
 * applyPosition, which hides any open row buttons, refills the list from Hifd.listAll and then
 * opens the slider. setupContent must run before reloadList, because reloadList uses listView and
 * contentView.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.ralvovia.extra.HifdListAdapter;
import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

public class HifdListMenu extends SliderMenu {
	ListView listView;
	/**
	 * Button layout of the row last long-pressed; null until the first long press.
	 */
	LinearLayout selectedButtonLayout;

	public HifdListMenu(Activity activity) {
		super(activity, R.id.menu_hifd_list_slider, R.string.ab_hifd_list);
	}

	private void initList() {
		listView = (ListView) contentView.findViewById(R.id.menu_hifd_list);
		List<Hifd> hifs = new ArrayList<Hifd>();
		// The adapter starts empty; reloadList fills it.
		HifdListAdapter adapter = new HifdListAdapter(activity, hifs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HifdItemClickListener(this));
		listView.setOnItemLongClickListener(new HifdItemLongClickListener(this));
	}

	@Override
	protected void setupContent() {
		contentView = menuLayout.findViewById(R.id.menu_layout);
		menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
		menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new HelpClickListener4(this));
		menuLayout.findViewById(R.id.menu_head_close_btn).setOnClickListener(new MenuCloseListener(this));
		initList();
	}

	@Override
	protected void openMenu() {
		applyPosition();
	}

	public void applyPosition() {
		if (selectedButtonLayout != null)
			selectedButtonLayout.setVisibility(View.GONE);
		reloadList();
		openSlider();
	}

	public void reloadList() {
		List<Hifd> hifs = Hifd.listAll();
		((ArrayAdapter<?>) listView.getAdapter()).clear();
		// A null or empty result shows the empty-text view and hides the list. The adapter was
		// already cleared above, so no stale rows remain.
		if (hifs == null || hifs.size() == 0) {
			contentView.findViewById(R.id.menu_hifd_list_empty_text).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.menu_hifd_list).setVisibility(View.GONE);
		} else {
			contentView.findViewById(R.id.menu_hifd_list_empty_text).setVisibility(View.GONE);
			contentView.findViewById(R.id.menu_hifd_list).setVisibility(View.VISIBLE);
			((ArrayAdapter<?>) listView.getAdapter()).clear();
			((ArrayAdapter) listView.getAdapter()).addAll(hifs);
			((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
		}
	}
}
