/*
 * Search slider. setupContent wires the query field, result list, search type spinner and option
 * checkboxes; a SearchTextWatcher fills a result list and adapter that are shared with it. Each
 * open runs applyPosition, which reloads the selected tafsir and translation from Preferences and
 * treats any whose download state is not 3 as none. It repeats the query when a changed source is
 * the active search type, rebuilds the spinner entries and hides the settings panel before showing
 * the slider.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.ralvovia.extra.SearchAdapter;
import org.ralvovia.noortaiba.R;

import app.config.Preferences;
import app.support.QuranConfig;

public class SearchMenu extends SliderMenu {
    protected View view;
    EditText searchInput;
    Spinner typeSpinner;
    ArrayAdapter<String> typeAdapter;
    /**
     * Index into QuranConfig.tafasirList, or -1 when none is selected or its download state is not
     * 3. Only applyPosition changes it.
     */
    protected int currentTafsir = -1;
    /**
     * Index into QuranConfig.translationList, or -1 under the same rules as currentTafsir.
     */
    protected int currentTarjama = -1;
    /**
     * Spinner entries, rebuilt in the order Quran, tafsir, translation, so that a position equals
     * the stored search type index.
     */
    ArrayList<String> typeOptions = new ArrayList<String>();

    public SearchMenu(Activity activity) {
        super(activity, R.id.menu_search_slider, R.string.ab_search);
    }

    /**
     * Needs typeAdapter and typeSpinner from setupContent. The tafsir name is read at column
     * QuranConfig.fontIndex of its row, and the translation name at column 0.
     */
    private void refreshTypeOptions() {
        this.typeOptions.clear();
        this.typeOptions.add(0, this.resources.getString(R.string.menu_search_quran) + " (" + this.resources.getString(R.string.general_masahif_hafs) + ")");
        String tafsirName = this.currentTafsir == -1 ? this.resources.getString(R.string.menu_search_noTafsir) : QuranConfig.tafasirList[this.currentTafsir][QuranConfig.fontIndex];
        this.typeOptions.add(1, this.resources.getString(R.string.menu_search_tafasir) + " (" + tafsirName + ")");
        String translationName = this.currentTarjama == -1 ? this.resources.getString(R.string.menu_search_noTarjama) : QuranConfig.translationList[this.currentTarjama][0];
        this.typeOptions.add(2, this.resources.getString(R.string.menu_search_tarajeem) + " (" + translationName + ")");
        this.typeAdapter.clear();
        this.typeAdapter.addAll(this.typeOptions);
        // After the adapter has been cleared and refilled, the stored search type is selected
        // again.
        this.typeSpinner.setSelection(Preferences.getInstance().getSearchType());
    }

    @Override
    protected void setupContent() {
        this.contentView = this.menuLayout.findViewById(R.id.menu_search);
        this.menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        this.menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new HelpSearchClickListener(this));
        this.searchInput = (EditText) this.contentView.findViewById(R.id.menu_search_input);
        ListView resultList = (ListView) this.contentView.findViewById(R.id.menu_search_result);
        TextView resultCount = (TextView) this.contentView.findViewById(R.id.menu_search_result_count);
        resultCount.setVisibility(View.INVISIBLE);
        // The same list and adapter go to SearchTextWatcher, which fills them as the query
        // changes.
        ArrayList results = new ArrayList<>();
        final SearchAdapter adapter = new SearchAdapter(activity, results, QuranConfig.currentLanguage);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new SearchItemClickListener(this, resultList));

        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, results, adapter, resultCount, resultList));
        this.typeSpinner = (Spinner) this.contentView.findViewById(R.id.menu_search_spinner_type);
        // The adapter starts empty; refreshTypeOptions fills it each time the menu opens.
        this.typeAdapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item);
        this.typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.typeSpinner.setAdapter(this.typeAdapter);

        this.typeSpinner.setOnItemSelectedListener(new SearchTypeSelectListener(this));
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_settings)).setOnCheckedChangeListener(new CheckedChangeListener(this));
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_match)).setOnCheckedChangeListener(new SearchMatchListener(this));
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_all)).setOnCheckedChangeListener(new SearchAllListener(this));
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_order)).setOnCheckedChangeListener(new SearchOrderListener(this));
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_all)).setChecked(Preferences.getInstance().isSearchAll());
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_order)).setChecked(Preferences.getInstance().isSearchOrder());
        ((CheckBox) this.contentView.findViewById(R.id.menu_search_cb_match)).setChecked(Preferences.getInstance().isSearchMatch());
    }

    /**
     * Shows the settings layout when visible is true; otherwise sets it to GONE, so it takes no
     * space.
     */
    protected void setSettingsVisible(boolean visible) {
        (visible ? this.contentView.findViewById(R.id.menu_search_layout_settings) : this.contentView.findViewById(R.id.menu_search_layout_settings)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void openMenu() {
        this.applyPosition();
    }

    public void applyPosition() {
        // Read with default -1, so when no tafsir is stored, none is used.
        if (this.currentTafsir != Preferences.getInstance().getInt("prefCrntTafsir", -1)) {
            this.currentTafsir = Preferences.getInstance().getInt("prefCrntTafsir", -1);
            // A tafsir whose prefDLState0_ entry is not 3 is treated as unavailable. E.g. stored
            // tafsir 2 with state 1 leaves currentTafsir at -1. It then still differs from the
            // stored value, so this branch runs again on the next open.
            if (Preferences.getInstance().getInt("prefDLState0_" + this.currentTafsir, 0) != 3) {
                this.currentTafsir = -1;
            }
            // When tafsir search is the active type, the query is cleared and then set again. This
            // makes the text watcher run the search again on the new source.
            if (Preferences.getInstance().getSearchType() == 1) {
                Editable toSearch = this.searchInput.getText();
                this.searchInput.setText("");
                this.searchInput.setText(toSearch);
            }
        }
        if (this.currentTarjama != Preferences.getInstance().getInt("prefCrntTarjama", -1)) {
            this.currentTarjama = Preferences.getInstance().getInt("prefCrntTarjama", -1);
            // Same availability rule for translations, using prefDLState1_ entries.
            if (Preferences.getInstance().getInt("prefDLState1_" + this.currentTarjama, 0) != 3) {
                this.currentTarjama = -1;
            }
            // Re-runs the query when translation search is the active type.
            if (Preferences.getInstance().getSearchType() == 2) {
                Editable toSearch = this.searchInput.getText();
                this.searchInput.setText("");
                this.searchInput.setText(toSearch);
            }
        }
        // The entries are rebuilt after both checks, so their labels show the final tafsir and
        // translation.
        this.refreshTypeOptions();
        // The settings panel starts hidden on every open.
        this.setSettingsVisible(false);
        this.openSlider();
    }
}
