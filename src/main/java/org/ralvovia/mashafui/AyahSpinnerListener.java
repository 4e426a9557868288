/*
 * Handles selection changes on a PlayerMenu spinner. Position 0 hides the ayah spinner and play
 * button. Any other position shows them and refills items and the adapter with one label per
 * MediaFile for the selected reciter and surah.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.ralvovia.model.MediaFile;
import org.ralvovia.noortaiba.R;

class AyahSpinnerListener implements AdapterView.OnItemSelectedListener {
	final PlayerMenu owner;
	final ArrayList items;
	final ArrayAdapter adapter;

	AyahSpinnerListener(PlayerMenu owner, ArrayList items, ArrayAdapter adapter) {
		this.owner = owner;
		this.items = items;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {

		if (pos == 0) {
			owner.rootView.findViewById(R.id.menu_player_spinner_ayat).setVisibility(View.GONE);
			owner.rootView.findViewById(R.id.menu_player_btn_play).setVisibility(View.GONE);
		} else {
			owner.rootView.findViewById(R.id.menu_player_spinner_ayat).setVisibility(View.VISIBLE);
			owner.rootView.findViewById(R.id.menu_player_btn_play).setVisibility(View.VISIBLE);
			// The surah number comes from the first three characters of the selected surah text,
			// so "002..." gives 2. Text that is shorter or not numeric makes substring or
			// Integer.valueOf throw.
			List<MediaFile> ayatList = MediaFile.listForReciterSurah(((PlayerMenu.AudioItem) owner.reciterSpinner.getAdapter().getItem(owner.reciterSpinner.getSelectedItemPosition())).id, Integer.valueOf(((String) owner.suraSpinner.getSelectedItem()).substring(0, 3)));

			// Clearing items and then the adapter makes each selection replace the ayah labels
			// instead of adding to them.
			items.clear();
			for (MediaFile mf : ayatList) {
				items.add(owner.activity.getString(R.string.general_aya) + " " + mf.ayah);
			}
			adapter.clear();
			adapter.addAll(items);

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> av) {

	}

}
