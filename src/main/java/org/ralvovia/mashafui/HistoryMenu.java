/*
 * Keeps a dated history of reading positions. applyPosition stores the current page with today's
 * date as a Fasila record. refreshHistoryView shows the latest record in a header and the records
 * from Fasila.listEarlierPagesSameDate in a list. Opening the menu rebuilds this view before the
 * slider opens.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.Model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ralvovia.extra.HistoryAdapter;
import org.ralvovia.model.Fasila;
import org.ralvovia.noortaiba.R;
import app.cache.QuranRepository;
import app.config.Preferences;

public class HistoryMenu extends SliderMenu {
    ListView historyList;

    public HistoryMenu(Activity activity) {
        super(activity, R.id.menu_fasila_slider, R.string.ab_fasila);
    }

    @Override
    protected void setupContent() {
        contentView = menuLayout.findViewById(R.id.menu_fasila);

        menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new HelpClickListener2(this));

        activity.findViewById(R.id.menu_fasila_btn).setOnClickListener(new FasilaClickListener2(this));

        historyList = (ListView) contentView.findViewById(R.id.menu_fasila_list_history);
        ArrayList<Fasila> arrayList = new ArrayList<Fasila>();
        // The adapter starts empty; refreshHistoryView fills it later and casts it to
        // ArrayAdapter<Fasila>.
        HistoryAdapter adapter = new HistoryAdapter(this.activity,
                arrayList);
        historyList.setAdapter(adapter);

        historyList.setOnItemClickListener(new FasilaItemClickListener(this));
    }

    @Override
    protected void openMenu() {
        refresh();
    }

    public void applyPosition() {
        Date date = new Date();
        // Locale.US keeps the digits ASCII, so the same day formats to the same string used in the
        // lookup below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
                Locale.US);

        // The stored page is one more than the preference value, so 41 gives 42.
        int pageToInsert = Preferences.getInstance().getCurrentPage() + 1;
        String dateFormatted = dateFormat.format(date);
        Log.d("LANG", "Adding : " + pageToInsert + " > " + dateFormatted);

        // add the new fasila: delete old & insert new
        Model toBeDeleted = Fasila.findByPageAndDate(pageToInsert, dateFormatted);
        // Deleting any record with the same page and date before saving leaves one entry per page
        // per day.
        if (toBeDeleted != null) {
            toBeDeleted.delete();
        }

        Fasila fasila = new Fasila();
        fasila.page = pageToInsert;
        fasila.date = dateFormatted;
        fasila.save();

        Toast.makeText(this.activity,
                resources.getString(R.string.menu_fasila_saved), Toast.LENGTH_SHORT)
                .show();
        refreshHistoryView();
    }

    public void refresh() {
        refreshHistoryView();
        openSlider();
    }

    public void refreshHistoryView() {
        Log.d("MGEST", ">>>>>refreshFasila = " + this.contentView);
        Log.d("MGEST", ">>>>>refreshFasila = " + this.contentView.findViewById(R.id.menu_fasila_empty_text));
        // Stops early when the empty-text view cannot be found in contentView.
        if (this.contentView.findViewById(R.id.menu_fasila_empty_text) == null) {
            return;
        }

        Fasila latest = Fasila.getLatest();
        // With no record at all, only the empty text is shown.
        if (latest == null) {
            this.contentView.findViewById(R.id.menu_fasila_empty_text).setVisibility(View.VISIBLE);
            this.contentView.findViewById(R.id.menu_fasila_layout).setVisibility(View.GONE);
        } else {
            this.contentView.findViewById(R.id.menu_fasila_empty_text).setVisibility(View.GONE);
            // The header reads, for example, safha 42, juz 3. Non-breaking spaces keep each label
            // on the same line as its number.
            this.contentView.findViewById(R.id.menu_fasila_layout).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.menu_fasila_curren_head)).setText(resources.getString(R.string.menu_index_safha) + "\u00A0" + latest.page + ", " + resources.getString(R.string.menu_index_juz)
                    + "\u00A0" + QuranRepository.getInstance().getJuzOfPage(latest.page) + ".");
            ((TextView) activity.findViewById(R.id.menu_fasila_curren_body)).setText(latest.date);
        }

        List<Fasila> list = Fasila.listEarlierPagesSameDate();
        ((ArrayAdapter<Fasila>) historyList.getAdapter()).clear();
        Log.d("MMEDIA", "fawasil > " + list);
        // The adapter was already cleared above, so an empty or null list leaves no old rows and
        // the section is hidden.
        if (list == null || list.size() == 0) {
            contentView.findViewById(R.id.menu_fasila_prev_layout).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.menu_fasila_prev_layout).setVisibility(View.VISIBLE);
            ((ArrayAdapter<Fasila>) historyList.getAdapter()).clear();
            ((ArrayAdapter<Fasila>) historyList.getAdapter()).addAll(list);
            ((ArrayAdapter<Fasila>) historyList.getAdapter()).notifyDataSetChanged();
        }
    }
}
