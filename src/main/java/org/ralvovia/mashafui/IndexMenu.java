/*
 * Index slider that lets the user pick a position by page, by sura and aya, or by juz, hizb and
 * quarter, using wheel widgets. setupContent builds the wheels and one listener object per wheel
 * event. These listeners share state through the package-visible flags here: syncingSura and
 * syncingFromCode decide when the aya wheel is rebuilt and the page wheel moved, while
 * userChanging and pendingJuzSync carry a juz-side change over to applyPosition. syncWheels copies
 * the stored position from Preferences into the wheels. openMenu rechecks the mashaf mode before
 * opening the slider.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.ralvovia.noortaiba.R;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;

public class IndexMenu extends SliderMenu {
    /**
     * Raised while code moves the page wheel. While it is set, updateAyaWheel rebuilds the aya
     * wheel but does not move the page wheel.
     */
    boolean syncingFromCode = false;
    /**
     * Raised around programmatic sura/aya moves in syncWheels and applyPosition. With it set (and
     * syncingFromCode clear), updateAyaWheel also moves the page wheel to the sura's first page.
     */
    boolean syncingSura = false;
    WheelView safhaWheel;
    WheelView suraWheel;
    WheelView ayaWheel;
    WheelView juzWheel;
    WheelView hizbWheel;
    WheelView quarterWheel;
    /**
     * Set true by WheelScrollStateListener when the aya wheel starts scrolling, and cleared when
     * the scroll finishes.
     */
    boolean scrolling = false;
    /**
     * Gate for SuraWheelChangeListener: only while it is true do juz changes reset hizb and
     * quarter and mark pendingJuzSync.
     */
    boolean userChanging = false;
    boolean searchActive = false;
    boolean searchFocused = false;
    /**
     * Marks a juz/hizb/quarter change that applyPosition has not yet converted to sura and aya.
     */
    protected boolean pendingJuzSync = false;
    private Button gotoButton;

    public IndexMenu(Activity activity) {
        super(activity, R.id.menu_index_slider, R.string.ab_index);
    }

    /**
     * Rebuilds the aya wheel for the sura at zero-based index newSuraIdx, but only during a
     * programmatic sync; with both flags clear it does nothing. For index 1, sura 2 is looked up,
     * the adapter runs from 1 to its ayahCount, and the selection returns to aya 1 (item 0). The
     * text color matches the sura and quarter wheels.
     */
    final void updateAyaWheel(int newSuraIdx) {
        if (this.syncingSura || this.syncingFromCode) {
            QuranRepository repo = QuranRepository.getInstance();
            int newSura = newSuraIdx + 1;
            int ayasCount = repo.getSurah(newSura).ayahCount;
            this.ayaWheel.setViewAdapter(new NumericWheelAdapter(this.activity, 1, ayasCount));
            ((NumericWheelAdapter) this.ayaWheel.getViewAdapter()).setTextSize(18);
            ((NumericWheelAdapter) this.ayaWheel.getViewAdapter()).setTextColor(-13091776);
            this.ayaWheel.setCurrentItem(0);
            // When the call comes from syncWheels or applyPosition (syncingSura only), the page
            // wheel jumps to the page of aya 1 of the new sura. The page is turned into a
            // zero-based item by subtracting one.
            if (!this.syncingFromCode) {
                this.safhaWheel.setCurrentItem(QuranRepository.getInstance().getPageOfAya(newSura, 1) - 1);
            }
        }
    }

    /**
     * Resolves every wheel and button from contentView, so it must run after setupContent has
     * assigned it. Adapters are installed before listeners are attached, and the initial position
     * is loaded only at the end.
     */
    private void setupWheels() {
        this.contentView.findViewById(R.id.menu_index_btn_change_mashaf).setOnClickListener(new ActionClickListener(this));
        this.gotoButton = (Button) this.contentView.findViewById(R.id.menu_index_btn_goto);
        this.safhaWheel = (WheelView) this.contentView.findViewById(R.id.menu_index_wheel_safha);
        // Starts with 604 page entries; updateWheelVisibility swaps in 604 or 559 depending on the
        // current mashaf.
        this.safhaWheel.setViewAdapter(new NumericWheelAdapter(this.activity, 1, 604));
        ((NumericWheelAdapter) this.safhaWheel.getViewAdapter()).setTextSize(20);
        this.suraWheel = (WheelView) this.contentView.findViewById(R.id.menu_index_wheel_sura);
        // The adapter is built from the repository's sura names, so item index plus one is the
        // sura number used throughout.
        AbstractWheelTextAdapter suraAdapter = new ArrayWheelAdapter<>(this.activity, QuranRepository.getInstance().getSurahNames());
        suraAdapter.setTextSize(20);
        suraAdapter.setTextColor(-13091776);
        this.suraWheel.setViewAdapter(suraAdapter);
        this.ayaWheel = (WheelView) this.contentView.findViewById(R.id.menu_index_wheel_aya);
        this.juzWheel = (WheelView) this.contentView.findViewById(R.id.menu_index_wheel_juz);
        this.juzWheel.setViewAdapter(new NumericWheelAdapter(this.activity, 1, 30));
        ((NumericWheelAdapter) this.juzWheel.getViewAdapter()).setTextSize(18);
        this.hizbWheel = (WheelView) this.contentView.findViewById(R.id.menu_index_wheel_hizb);
        this.hizbWheel.setViewAdapter(new NumericWheelAdapter(this.activity, 1, 60));
        ((NumericWheelAdapter) this.hizbWheel.getViewAdapter()).setTextSize(18);
        this.quarterWheel = (WheelView) this.contentView.findViewById(R.id.menu_index_wheel_quart);
        // Quarter labels come from QuranConfig.labels. Item index plus one is passed as the
        // quarter number in applyPosition.
        AbstractWheelTextAdapter quarterAdapter = new ArrayWheelAdapter<>(this.activity, QuranConfig.labels);
        quarterAdapter.setTextSize(20);
        quarterAdapter.setTextColor(-13091776);
        this.quarterWheel.setViewAdapter(quarterAdapter);

        // Each wheel gets a change listener and, below, a scroll listener. Each listener holds
        // this menu so it can read and write the shared flags and sibling wheels.
        this.safhaWheel.addChangingListener(new WheelSyncListener(this));

        this.suraWheel.addChangingListener(new WheelChangeListener(this));

        this.ayaWheel.addChangingListener(new PageWheelListener(this));

        this.safhaWheel.addScrollingListener(new WheelScrollListener(this));

        this.suraWheel.addScrollingListener(new WheelScrollListener2(this));

        this.ayaWheel.addScrollingListener(new WheelScrollStateListener(this));

        // For user-driven juz changes, this listener moves hizb to twice the juz index and resets
        // quarter to its first item.
        this.juzWheel.addChangingListener(new SuraWheelChangeListener(this));

        this.hizbWheel.addChangingListener(new SurahWheelListener(this));

        this.quarterWheel.addChangingListener(new WheelScrollListener4(this));

        this.juzWheel.addScrollingListener(new WheelScrollListener5(this));

        this.hizbWheel.addScrollingListener(new SuraWheelListener(this));

        this.quarterWheel.addScrollingListener(new AyaWheelListener(this));


        this.gotoButton.setOnClickListener(new OpenSelectionClickListener(this));

        ViewSwitcher viewSwitcher = (ViewSwitcher) this.contentView.findViewById(R.id.menu_index_viewSwitcher);
        Animation slide_in_left = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_left);
        Animation slide_in_right = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_right);
        Animation slide_out_left = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_left);
        Animation slide_out_right = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_right);
        Button btn_sura = (Button) this.contentView.findViewById(R.id.menu_index_btn_sura);
        Button btn_juz = (Button) this.contentView.findViewById(R.id.menu_index_btn_juz);
        // One listener serves both tab buttons and receives both slide-in/slide-out animation
        // pairs.
        TabSwitchClickListener onClickBtn = new TabSwitchClickListener(this, btn_sura, btn_juz, viewSwitcher, slide_in_right, slide_out_left, slide_in_left, slide_out_right);
        btn_sura.setOnClickListener(onClickBtn);
        btn_juz.setOnClickListener(onClickBtn);
        // The switcher is set to child 1, then the sura tab is clicked in code so its listener
        // applies the starting tab state.
        viewSwitcher.setDisplayedChild(1);
        btn_sura.performClick();
        CheckBox searchCheck = (CheckBox) this.contentView.findViewById(R.id.menu_index_search_cb);
        EditText searchInput = (EditText) this.contentView.findViewById(R.id.menu_index_search_field);
        searchCheck.setOnCheckedChangeListener(new EditToggleListener(this, searchCheck, searchInput));
        // The search checkbox starts disabled. NumberInputWatcher receives it together with the
        // text field.
        searchCheck.setEnabled(false);
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new NumberInputWatcher(this, searchCheck));
        // Loads the stored sura, aya and page into the freshly built wheels, including a rebuild
        // of the aya range.
        this.syncWheels(true);
    }

    /**
     * When MashafMapController reports the current mashaf as visible mode, the aya, sura and juz
     * layouts are shown with a 604-page wheel. Otherwise they are hidden and the wheel has 559
     * pages, set to the stored page.
     */
    private void updateWheelVisibility() {
        if (MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            this.contentView.findViewById(R.id.menu_index_layout_ayah).setVisibility(View.VISIBLE);
            this.contentView.findViewById(R.id.menu_index_layout_surah).setVisibility(View.VISIBLE);
            this.contentView.findViewById(R.id.menu_index_layout_juzsura).setVisibility(View.VISIBLE);
            this.safhaWheel.setViewAdapter(new NumericWheelAdapter(this.activity, 1, 604));
            ((NumericWheelAdapter) this.safhaWheel.getViewAdapter()).setTextSize(20);
        } else {
            this.contentView.findViewById(R.id.menu_index_layout_ayah).setVisibility(View.GONE);
            this.contentView.findViewById(R.id.menu_index_layout_surah).setVisibility(View.GONE);
            this.contentView.findViewById(R.id.menu_index_layout_juzsura).setVisibility(View.GONE);
            this.safhaWheel.setViewAdapter(new NumericWheelAdapter(this.activity, 1, 559));
            ((NumericWheelAdapter) this.safhaWheel.getViewAdapter()).setTextSize(20);
            // Raising syncingFromCode only around this move lets listeners reacting to the page
            // change tell that it came from code.
            this.syncingFromCode = true;
            // The stored page is used as the item index without subtracting one, as in the
            // non-visible branch of syncWheels.
            this.safhaWheel.setCurrentItem(Preferences.getInstance().getCurrentPage());
            this.syncingFromCode = false;
        }
        // In both modes, a selected juz tab is switched back to the sura tab by clicking it in
        // code.
        if (this.contentView.findViewById(R.id.menu_index_btn_juz).isSelected()) {
            this.contentView.findViewById(R.id.menu_index_btn_sura).performClick();
        }
    }

    @Override
    protected void setupContent() {
        // contentView must be set before setupWheels, which resolves all its views from it.
        this.contentView = this.menuLayout.findViewById(R.id.menu_index);
        // For any language setting other than 0, these layouts and the juz button are raised to
        // the front of their parents' drawing order.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            this.menuLayout.findViewById(R.id.menu_index_layout_surah).bringToFront();
            this.menuLayout.findViewById(R.id.menu_index_layout_ayah).bringToFront();
            this.menuLayout.findViewById(R.id.menu_index_layout_hizb).bringToFront();
            this.menuLayout.findViewById(R.id.menu_index_layout_quart).bringToFront();
            this.menuLayout.findViewById(R.id.menu_index_btn_juz).bringToFront();
        }
        this.menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        this.menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new HelpClickListener(this));
        this.setupWheels();
    }

    public void hideKeyboard(View v) {
        // The keyboard is hidden through the window token of the given view, so that view must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Copies the stored position into the wheels. Returns early until setupWheels has created the
     * sura and aya wheels. With ref true, the sura and aya wheels are set under syncingSura; the
     * page wheel is then set in every case.
     */
    public void syncWheels(boolean ref) {
        if (this.suraWheel == null || this.ayaWheel == null) {
            return;
        }
        if (ref) {
            this.syncingSura = true;
            // For sura 1 (item 0), updateAyaWheel(0) is called directly. Any other sura moves the
            // sura wheel instead, e.g. stored sura 2 selects item 1.
            if (Preferences.getInstance().getCurrentSura() - 1 == 0) {
                this.updateAyaWheel(0);
            } else {
                this.suraWheel.setCurrentItem(Preferences.getInstance().getCurrentSura() - 1);
            }
            // The stored aya is one-based, so item = aya - 1. It is set after the aya adapter has
            // been rebuilt for the sura.
            this.ayaWheel.setCurrentItem(Preferences.getInstance().getCurrentAya() - 1);
            this.syncingSura = false;
        }
        // In visible mode the page is derived from the wheels. Sura item 1 and aya item 4 look up
        // the page of (2, 5) and subtract one. Otherwise the stored page is used as is.
        if (MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            int currentPage = QuranRepository.getInstance().getPageOfAya(this.suraWheel.getCurrentItem() + 1, this.ayaWheel.getCurrentItem() + 1) - 1;
            this.safhaWheel.setCurrentItem(currentPage);
        } else {
            this.safhaWheel.setCurrentItem(Preferences.getInstance().getCurrentPage());
        }
    }

    @Override
    protected void openMenu() {
        this.refreshWheels();
    }

    /**
     * Converts a pending juz/hizb/quarter choice to sura and aya. Wheel items become one-based
     * numbers for getSuraAyaByJuz, whose [sura, aya] result is turned back into zero-based items
     * under syncingSura. The flag is cleared first, so each pending change converts once.
     */
    protected void applyPosition() {
        if (this.pendingJuzSync) {
            this.pendingJuzSync = false;
            int[] suraAya = QuranRepository.getInstance().getSuraAyaByJuz(this.juzWheel.getCurrentItem() + 1, this.hizbWheel.getCurrentItem() + 1, this.quarterWheel.getCurrentItem() + 1);
            this.syncingSura = true;
            this.suraWheel.setCurrentItem(suraAya[0] - 1);
            this.ayaWheel.setCurrentItem(suraAya[1] - 1);
            this.syncingSura = false;
        }
    }

    /**
     * The mode and wheel sizes are adjusted before openSlider shows the menu.
     */
    public void refreshWheels() {
        this.updateWheelVisibility();
        this.openSlider();
    }
}
