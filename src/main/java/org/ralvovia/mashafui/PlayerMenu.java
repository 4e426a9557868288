/*
 * Builds and runs the sliding player panel. The constructor's order matters: initSlidingLayer
 * finds rootView, setup wires the tabs, spinners and adapters from preferences, initCheckboxes
 * restores the switches, initSeekBar binds the seek bar, and configureSlidingLayer sets the offset
 * and measures the panel. selectTab switches among the tab views, saves the mode, tells MainScreen
 * and plays a reveal animation. setShown slides the panel with animators that are built on first
 * use from slideOffset. openMenu, switchMenu and closeIfOpen open and close the layer and choose
 * which layout it shows.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.wunderlist.slidinglayer.SlidingLayer;

import java.util.ArrayList;

import app.audio.AudioPlayer2;
import app.config.Preferences;
import app.support.QuranConfig;
import org.ralvovia.extra.PlayerSeekBar;
import org.ralvovia.model.MediaFile;
import org.ralvovia.noortaiba.R;

public class PlayerMenu {
    private View tilawaTab, tarjamaTab, tafsirTab;
    private ObjectAnimator slideDownAnim,slideUpAnim;
    Activity activity;
    Resources r;
    /**
     * Fixed to "bottom", so configureSlidingLayer takes the bottom branch: setStickTo(-4) and full
     * width, with no alignment rule added.
     */
    private String stickSide = "bottom";
    boolean shadowEnabled = false;
    private boolean offsetEnabled = true;
    private boolean suppressListeners = true;
    /**
     * Starts at 0, so the first selectTab on the tilawa button returns early without saving the
     * mode or animating.
     */
    int currentTab = 0;
    /**
     * Each stays -1 until setup finds the stored audio id among the map keys, and falls back to 0
     * otherwise.
     */
    private int tarjamaSelected = -1, tafsirSelected = -1;
    /**
     * Each selectTab that gets past its early return lowers this by one while it is above 0. Once
     * it reaches 0, a switch tries stop() and resumes on success. Example: setup in mode 2 brings
     * it from 3 to 2. Mode 1 first adds one, so it ends at 3.
     */
    int playCountdown = 3;
    /**
     * Stays 0 unless configureSlidingLayer reads the preview height, and initAnimators reads it
     * only when first called.
     */
    private int slideOffset = 0;
    private boolean menuEnabled = true;
    boolean animating;
    public boolean shown = true;
    View rootView;
    public SlidingLayer slidingLayer;
    public PlayerSeekBar seekBar;
    Spinner ayaSpinner, suraSpinner, riwayaSpinner, reciterSpinner, tarjamaSpinner, tafsirSpinner;
    ArrayList<AudioItem> hafsReciters,warshReciters,tarjamaReciters,tafsirReciters;
    ArrayAdapter<AudioItem> reciterAdapter,tarjamaReciterAdapter,tafsirReciterAdapter;
    ArrayAdapter<String> riwayaAdapter;
    String[][]qiraats;
    Button tilawaButton,tarjamaButton,tafsirButton,hifdButton;
    /**
     * -1 means no menu is pending; openMenu stores the requested mode here while the open layer
     * closes.
     */
    int pendingMenu=-1;

    /**
     * initSlidingLayer must run first because every later step looks up views through rootView.
     * configureSlidingLayer runs last, after the tabs and spinners exist.
     */
    public PlayerMenu(Activity a){
        activity=a;
        r=activity.getResources();
        initSlidingLayer();
        setup();
        initCheckboxes();
        initSeekBar();
        configureSlidingLayer();
    }

    /**
     * Does nothing while the menu is disabled. Any id other than the three listed falls to the
     * default branch, which is how hifdButton from openTab reaches mode 3.
     */
    void selectTab(View tab) {
        if(!menuEnabled) return;

        // Activation is updated before the early returns, so tapping the current tab again still
        // refreshes the highlight but skips everything else.
        tilawaButton.setActivated(false);
        tarjamaButton.setActivated(false);
        tafsirButton.setActivated(false);
        tab.setActivated(true);

        int color=0;
        switch(tab.getId()){
            case R.id.menu_player_btn_tilawa:
                if(currentTab==0)
                    return;
                currentTab = 0;
                Preferences.getInstance().setPlayerMode(0);
                MainScreen.getInstance().onMenuSwitch(0);

                tarjamaTab.setVisibility(View.GONE);
                tafsirTab.setVisibility(View.GONE);
                tilawaTab.setVisibility(View.VISIBLE);
                color=R.id.player_seekbar_color_1;
                break;
            case R.id.menu_player_btn_tarjama:
                if(currentTab==1)
                    return;
                // Gives the translation tab at least the tilawa tab's measured height, so the
                // panel does not shrink when tilawa is hidden.
                tarjamaTab.setMinimumHeight(tilawaTab.getMeasuredHeight());
                currentTab = 1;
                Preferences.getInstance().setPlayerMode(1);
                MainScreen.getInstance().onMenuSwitch(1);
                tilawaTab.setVisibility(View.GONE);
                tafsirTab.setVisibility(View.GONE);
                tarjamaTab.setVisibility(View.VISIBLE);
                color=R.id.player_seekbar_color_2;
                break;
            case R.id.menu_player_btn_tafsir:
                if(currentTab==2)
                    return;
                tafsirTab.setMinimumHeight(tilawaTab.getMeasuredHeight());
                currentTab = 2;
                Preferences.getInstance().setPlayerMode(2);
                MainScreen.getInstance().onMenuSwitch(2);
                tilawaTab.setVisibility(View.GONE);
                tarjamaTab.setVisibility(View.GONE);
                tafsirTab.setVisibility(View.VISIBLE);
                color=R.id.player_seekbar_color_3;
                break;
            default:
                if(currentTab==3)
                    return;
                currentTab = 3;
                Preferences.getInstance().setPlayerMode(3);
                MainScreen.getInstance().onMenuSwitch(3);
                tilawaTab.setVisibility(View.GONE);
                tarjamaTab.setVisibility(View.GONE);
                tafsirTab.setVisibility(View.GONE);
                color=R.id.player_seekbar_color_4;
        }
        // The colour view is looked up on the activity, not on rootView, by the id picked in the
        // branch above.
        animateReveal(activity.findViewById(color));

        // Short-circuit: stop() is only called once the countdown is at or below 0. If stop()
        // returns false, the countdown keeps falling below 0.
        if(playCountdown<=0 && AudioPlayer2.getInstance().stop())
            AudioPlayer2.getInstance().resume();
        else
            playCountdown--;
    }

    /**
     * Brings the color view to the front so it draws over its siblings, then runs a 500 ms
     * animation built by ViewAnimationUtils.createCircularReveal from radius 0 outward.
     */
    private void animateReveal(View origin) {
        origin.bringToFront();

        try {
            // These are taken from left, right, top and bottom, so they are in the parent's
            // coordinates.
            int cx=(origin.getLeft()+origin.getRight())/2;
            int cy=(origin.getTop()+origin.getBottom())/2;
            // The end radius is the distance to the farthest corner. Example: left 0, top 0, 200
            // by 100 gives cx 100, cy 50, radius hypot(100, 50) ≈ 111.8.
            Animator anim=android.view.ViewAnimationUtils.createCircularReveal(origin,
                    cx,
                    cy,
                    0,
                    (float) Math.hypot(Math.max(cx,origin.getWidth()-cx), Math.max(cy,origin.getHeight()-cy)));
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(500);
            anim.start();
        }
        catch(Exception exc){Log.d("noortaiba", "error = "+exc);}
    }


    /**
     * The listeners are attached before setChecked, so each restored value that differs from the
     * switch's current state calls its listener once.
     */
    private void initCheckboxes(){
        suppressListeners=true;
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_cb_dl)).setOnCheckedChangeListener(new TilawaDownloadCheckListener(this));
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_cb_next)).setOnCheckedChangeListener(new PlayCheckListener(this));
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_tarjama_cb_next)).setOnCheckedChangeListener(new TarjamaNextListener(this));
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_tafsir_cb_next)).setOnCheckedChangeListener(new RepetitionListener(this));

        ((SwitchCompat)rootView.findViewById(R.id.menu_player_cb_dl)).setChecked(Preferences.getInstance().isTilawaDownload());
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_cb_next)).setChecked(Preferences.getInstance().isPlayerTilawaNext());
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_tarjama_cb_next)).setChecked(Preferences.getInstance().isPlayerTarjamaNext());
        ((SwitchCompat)rootView.findViewById(R.id.menu_player_tafsir_cb_next)).setChecked(Preferences.getInstance().isPlayerTafsirNext());
        suppressListeners=false;
    }
    private void initSeekBar(){
        seekBar=(PlayerSeekBar)activity.findViewById(R.id.player_seekbar);
        // bindViews is called before the change listener is attached.
        seekBar.bindViews();
        seekBar.setOnChangeListener(new PlayerSeekListener(this));
    }

    private void initSlidingLayer(){
        slidingLayer=(SlidingLayer)activity.findViewById(R.id.menu_player_slider);
        // The menu content is looked up inside the sliding layer, not the whole activity.
        rootView=slidingLayer.findViewById(R.id.mashaf_menu_player);
        slidingLayer.setOnInteractListener(new MenuSlideListener(this));
    }

    /**
     * Moving y down to 0 brings the panel into view and is used by setShown(true). Moving from 0
     * to slideOffset hides it. Example: an offset of 120 px hides by moving y from 0 to 120. Only
     * the showing animation waits 150 ms first.
     */
    private void initAnimators(){
        float h0=slideOffset, h1=0;
        slideDownAnim=ObjectAnimator.ofFloat(rootView,"y",h0,h1);
        slideDownAnim.addListener(new SlideOutListener(this));

        slideUpAnim=ObjectAnimator.ofFloat(rootView,"y",h1,h0);
        slideUpAnim.addListener(new SlideAnimatorListener(this));
        slideDownAnim.setDuration(300);
        slideDownAnim.setStartDelay(150);
        slideUpAnim.setDuration(300);

    }

    private void configureSlidingLayer(){
        // Stick the SlidingLayer to an edge
        RelativeLayout.LayoutParams tabPaneLayoutParams = (RelativeLayout.LayoutParams) slidingLayer.getLayoutParams();;
        // The four known sides map to setStickTo -1 to -4. Any other value centres the layer at
        // full width and leaves its stick side unchanged.
        if (stickSide.equals("right")) {
            slidingLayer.setStickTo(-1);
            tabPaneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        else if (stickSide.equals("left")){
            slidingLayer.setStickTo(-2);
            tabPaneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        else if(stickSide.equals("top")) {
            slidingLayer.setStickTo(-3);
            tabPaneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tabPaneLayoutParams.width= RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        else if(stickSide.equals("bottom")) {
            slidingLayer.setStickTo(-4);
            tabPaneLayoutParams.width= RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        else {
            tabPaneLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tabPaneLayoutParams.width= RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        slidingLayer.setLayoutParams(tabPaneLayoutParams);

        // Enable/disable the sliding layer shadow
        if(shadowEnabled) {
            slidingLayer.setShadowSizeRes(R.dimen.shadow_width);
            slidingLayer.setShadowDrawable(R.drawable.skin_sidebar_shadow);
        }
        else {
            slidingLayer.setShadowSize(0);
            slidingLayer.setShadowDrawable(null);
        }

        if(offsetEnabled) {
            // The offset is stored in slideOffset as well, because initAnimators later builds the
            // slide positions from it.
            slideOffset=activity.getResources().getDimensionPixelOffset(R.dimen.player_preview_height);
            slidingLayer.setOffsetDistance(slideOffset);
        }
        else {
            // With the offset disabled, slideOffset keeps 0, so the slide animators would not move
            // the panel.
            slidingLayer.setOffsetDistance(0);
        }

        // Don't change the pane state when the content is tapped
        slidingLayer.setChangeStateOnTap(false);
        // Disable sliding the pane from its shadow
        slidingLayer.setSlidingFromShadowEnabled(false);
        slidingLayer.setVisibility(View.VISIBLE);  // Make the sliding layer visible
        slidingLayer.setOnTouchListener(new SlidingLayerTouchListener(this));
        // Measure the menu so its height is known when the layer is shown
        rootView.measure(0, 0);
    }



    public void setup(){
        // The key is the prefix plus the slider id's entry name, e.g.
        // "pref_custom_color_menu_tarajim_slider". A stored -1 or no value keeps the layout's own
        // colour.
        int clr=Preferences.getInstance().getInt("pref_custom_color_"+ r.getResourceEntryName(R.id.menu_tarajim_slider),-1);
        if(clr!=-1)
            activity.findViewById(R.id.player_seekbar_color_2).setBackgroundColor(clr);


        clr=Preferences.getInstance().getInt("pref_custom_color_"+ r.getResourceEntryName(R.id.menu_tafasir_slider),-1);
        if(clr!=-1)
            activity.findViewById(R.id.player_seekbar_color_3).setBackgroundColor(clr);

        clr=Preferences.getInstance().getInt("pref_custom_color_"+ r.getResourceEntryName(R.id.menu_hifd_slider),-1);
        if(clr!=-1)
            activity.findViewById(R.id.player_seekbar_color_4).setBackgroundColor(clr);

        // A single help listener instance serves all three info buttons.
        PlayerHelpClickListener helpController=new PlayerHelpClickListener(this);
        rootView.findViewById(R.id.menu_tilawa_info_btn).setOnClickListener(helpController);
        rootView.findViewById(R.id.menu_player_tarjama_info_btn).setOnClickListener(helpController);
        rootView.findViewById(R.id.menu_player_tafsir_info_btn).setOnClickListener(helpController);

        tilawaTab=rootView.findViewById(R.id.menu_player_tab_tilawa);
        tafsirTab=rootView.findViewById(R.id.menu_player_tab_tafsir);
        tarjamaTab=rootView.findViewById(R.id.menu_player_tab_tarjama);

        suraSpinner = (Spinner) rootView.findViewById(R.id.menu_player_spinner_suwar);
        riwayaSpinner = (Spinner) rootView.findViewById(R.id.menu_player_spinner_riwaya);
        reciterSpinner = (Spinner) rootView.findViewById(R.id.menu_player_spinner_reciter);

        ayaSpinner=(Spinner)rootView.findViewById(R.id.menu_player_spinner_ayat);

        tarjamaSpinner=(Spinner)rootView.findViewById(R.id.menu_player_tarjama_spinner_reciter);
        tafsirSpinner=(Spinner)rootView.findViewById(R.id.menu_player_tafsir_spinner_reciter);

        tilawaButton=(Button) rootView.findViewById(R.id.menu_player_btn_tilawa);
        tarjamaButton=(Button) rootView.findViewById(R.id.menu_player_btn_tarjama);
        tafsirButton=(Button) rootView.findViewById(R.id.menu_player_btn_tafsir);
        hifdButton=(Button) rootView.findViewById(R.id.menu_player_btn_hifd);

        // For any language other than 0, these children move to the end of their parents' drawing
        // order.
        if(Preferences.getInstance().getCurrentLanguage()!=0){
            tarjamaButton.bringToFront();
            tafsirButton.bringToFront();;
            reciterSpinner.bringToFront();
            rootView.findViewById(R.id.menu_tilawa_info_btn).bringToFront();
            rootView.findViewById(R.id.menu_player_loading).bringToFront();
            rootView.findViewById(R.id.menu_player_spinner_ayat).bringToFront();
            rootView.findViewById(R.id.menu_player_btn_play).bringToFront();
            rootView.findViewById(R.id.menu_player_tarjama_info_btn).bringToFront();
            rootView.findViewById(R.id.menu_player_tafsir_info_btn).bringToFront();
        }

        // Only the three audio tabs get this listener; the hifd button is reached through openTab.
        ClickHandlerDelegate tabSwitchListener=new ClickHandlerDelegate(this);
        tilawaButton.setOnClickListener(tabSwitchListener);
        tarjamaButton.setOnClickListener(tabSwitchListener);
        tafsirButton.setOnClickListener(tabSwitchListener);

        // The player's current mode picks the starting tab before any spinner has an adapter. A
        // mode other than 0–2 selects no tab here.
        int mode=AudioPlayer2.getInstance().getMode();
        if(mode== 0){
            selectTab(tilawaButton);
        }
        else if(mode== 1){
            ++playCountdown;
            selectTab(tarjamaButton);
        }
        else if(mode== 2){
            selectTab(tafsirButton);
        }

        // Both lists start empty and go to the sura listener's constructors below, so the addAll
        // on ayaAdapter at this point adds nothing.
        ArrayList<AudioItem> ayahCounts=new ArrayList<AudioItem>();
        ArrayList<AudioItem> suraItems=new ArrayList<AudioItem>();

        riwayaAdapter=new ArrayAdapter<String>(activity, R.layout.white_text_spinner_item);
        reciterAdapter = new ArrayAdapter<AudioItem>(activity, R.layout.white_text_spinner_item);
        tarjamaReciterAdapter = new ArrayAdapter<AudioItem>(activity, R.layout.white_text_spinner_item);
        tafsirReciterAdapter = new ArrayAdapter<AudioItem>(activity, R.layout.white_text_spinner_item);

        hafsReciters=new ArrayList<AudioItem>();
        warshReciters=new ArrayList<AudioItem>();
        tarjamaReciters=new ArrayList<AudioItem>();
        tafsirReciters=new ArrayList<AudioItem>();

        ArrayAdapter<AudioItem> suwarAdapter = new ArrayAdapter<AudioItem>(activity, R.layout.white_text_spinner_item);
        ArrayAdapter<AudioItem> ayaAdapter = new ArrayAdapter<AudioItem>(activity, R.layout.white_text_spinner_item);

        suwarAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suraSpinner.setAdapter(suwarAdapter);
        suraSpinner.setOnItemSelectedListener(new AyahSpinnerListener(this,ayahCounts,ayaAdapter));

        ayaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ayaSpinner.setAdapter(ayaAdapter);
        ayaSpinner.setOnItemSelectedListener(new EmptySpinnerListener(this));
        ayaAdapter.addAll(ayahCounts);

        qiraats=QuranConfig.qiraatList;
        int n = qiraats.length;
        for (int i = 0; i < n; i++) {
            // A reciter with media files gets its count in the label, e.g. 12 files gives "Name
            // (12)". A count of 0 adds nothing.
            int c=MediaFile.countForReciter(i);
            String counter="";
            if(c>0)
                counter=" ("+c+")";
            // Column 3 holds the riwaya and rows with "-1" in column 4 are left out. Each item
            // keeps its row index i as id, which selectReciterRow matches.
            if(qiraats[i][3].equals("hafs")&&!qiraats[i][4].equals("-1")) {
                hafsReciters.add(new AudioItem(qiraats[i][QuranConfig.fontIndex]+counter, i));
            }
            else if(qiraats[i][3].equals("warsh")&&!qiraats[i][4].equals("-1")){
                warshReciters.add(new AudioItem(qiraats[i][QuranConfig.fontIndex]+counter, i));
            }
        }

        n=QuranConfig.audioTranslationMap.size();
        // The keySet order decides spinner positions. The adapter below gets the items in this
        // same order, so tarjamaSelected indexes it correctly.
        String[]codes=QuranConfig.audioTranslationMap.keySet().toArray(new String[0]);
        for (int i = 0; i < n; i++) {
            tarjamaReciters.add(new AudioItem(QuranConfig.audioTranslationMap.get(codes[i])[QuranConfig.fontIndex], -1, codes[i]));
            if(codes[i].equals(Preferences.getInstance().getTarjamaAudioId()))
                tarjamaSelected=i;
        }

        // If the stored id is not among the keys, the first key is chosen and saved back to
        // preferences.
        if(tarjamaSelected == -1){
           tarjamaSelected=0;
           Preferences.getInstance().setTarjamaAudioId(codes[0]);
        }

        n=QuranConfig.audioTafasirMap.size();
        codes=QuranConfig.audioTafasirMap.keySet().toArray(new String[0]);
        for (int i = 0; i < n; i++) {
            tafsirReciters.add(new AudioItem(QuranConfig.audioTafasirMap.get(codes[i])[QuranConfig.fontIndex], -1, codes[i]));
            if(codes[i].equals(Preferences.getInstance().getTafsirAudioId()))
                tafsirSelected=i;
        }

        if(tafsirSelected == -1){
            tafsirSelected=0;
            Preferences.getInstance().setTafsirAudioId(codes[0]);
        }

        // Position 0 is hafs and position 1 is warsh; fillReciters and selectReciter rely on this
        // order.
        riwayaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        riwayaSpinner.setAdapter(riwayaAdapter);
        riwayaAdapter.add(r.getString(R.string.general_hafs));
        riwayaAdapter.add(r.getString(R.string.general_warsh));
        riwayaSpinner.setOnItemSelectedListener(new TafsirSpinnerListener(this));


        reciterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The reciter adapter is still empty here; fillReciters fills it from the hafs or warsh
        // list.
        reciterSpinner.setAdapter(reciterAdapter);
        reciterSpinner.setOnItemSelectedListener(new BookmarkSelectListener(this,suraItems,suwarAdapter));

        tarjamaReciterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tarjamaReciterAdapter.addAll(tarjamaReciters);
        tarjamaSpinner.setAdapter(tarjamaReciterAdapter);
        tarjamaSpinner.setOnItemSelectedListener(new AudioSelectListener(this));

        tafsirReciterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tafsirReciterAdapter.addAll(tafsirReciters);
        tafsirSpinner.setAdapter(tafsirReciterAdapter);
        tafsirSpinner.setOnItemSelectedListener(new ReciterSelectListener(this));

        // Selections are applied only after each spinner has its adapter, since the positions
        // index those adapters.
        tarjamaSpinner.setSelection(tarjamaSelected);
        tafsirSpinner.setSelection(tafsirSelected);

        Button play=(Button)rootView.findViewById(R.id.menu_player_btn_play);
        play.setOnClickListener(new PlayAyaClickListener(this));

        // This runs last, once the riwaya adapter holds both entries for selectReciter to choose
        // between.
        selectReciter(Preferences.getInstance().getTilawaReciter());

    }

    /**
     * Disabling also hides the panel through setShown(false), but enabling does not show it again.
     */
    public void setMenuEnabled(boolean b){
        if(b)
            menuEnabled =true;
        else {
            menuEnabled = false;
            setShown(false);
        }
    }

    /**
     * When slidingLayer.isOpened() holds, mode is kept in pendingMenu and closeLayer(true) is called, returning
     * true. Otherwise pendingMenu is cleared and false returned.
     */
    public boolean openMenu(int mode){
        if(slidingLayer.isOpened()){
            pendingMenu=mode;
            slidingLayer.closeLayer(true);
            return true;
        }
        pendingMenu=-1;
        return false;
    }

    /**
     * The animators are built here on first use, so they pick up the slideOffset that
     * configureSlidingLayer set. Example: setShown(true) while the menu is disabled runs no
     * animation, leaves shown as it was and still returns true. Closing an already hidden panel
     * returns false.
     */
    public boolean setShown(Boolean open){
        if(slideDownAnim==null)
            initAnimators();

        if(open&&!shown&&menuEnabled) {
            // Any running hide animation is cancelled before showing, so the two never fight over
            // y.
            slideUpAnim.cancel();
            slideDownAnim.start();
        }
        else if(!open&&shown){
            slideDownAnim.cancel();
            slideUpAnim.start();
            shown=false;
            return true;
        }
        else if(!open) {
            shown=false;
            return false;
        }

        if(menuEnabled)
            shown=true;
        return true;
    }

    public void fillReciters(int type){
        // The adapter is cleared first. Type 0 loads hafs, type 1 loads warsh, and any other type
        // leaves the spinner empty.
        reciterAdapter.clear();
        switch(type) {
            case 0:
                reciterAdapter.addAll(hafsReciters);
                break;
            case 1:
                reciterAdapter.addAll(warshReciters);
                break;
        }
    }

    public void setSlidingEnabled(boolean b) {
        slidingLayer.setSlidingEnabled(b);
    }

    /**
     * Returns true only when slidingLayer.isOpened() held and closeLayer(true) was called.
     */
    public boolean closeIfOpen() {
        if(slidingLayer.isOpened()) {
            slidingLayer.closeLayer(true);
            return true;
        }
        return false;
    }

    public void showSlidingLayer(){
        // Nothing is shown unless the current mashaf is in a visible mode.
        if(MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            slidingLayer.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)slidingLayer.getLayoutParams();
            int shadow=0;
            if(shadowEnabled)
                shadow=(int)activity.getResources().getDimension(R.dimen.shadow_width);

            // The layer is made exactly as tall as the measured menu, plus the shadow width only
            // when shadows are on.
            params.height=shadow+ rootView.getMeasuredHeight();
            slidingLayer.setLayoutParams(params);


            slidingLayer.bringToFront();
            slidingLayer.openLayer(true);

        }
    }

    public void openTab(int mode) {
        // Sliding is turned on for every mode and turned off again only for mode 3. An unknown
        // mode enables sliding and selects no tab.
        setSlidingEnabled(true);
        Button tab=null;
        switch(mode){

            case 0:
                tab=tilawaButton;
                break;
            case 1:
                tab=tarjamaButton;
                break;
            case 2:
                tab=tafsirButton;
                break;
            case 3:
                tab=hifdButton;
                setSlidingEnabled(false);
                break;
        }

        if(tab!=null)
            selectTab(tab);
    }

    /**
     * A spinner entry. Its label is shown through toString. Its id is the qiraatList row, or -1
     * for map entries. Its key is the map code, or "" for reciters.
     */
    class AudioItem{
        String label;
        int id;
        String key;

        public AudioItem(String label, int id) {
            this(label, id,"");
        }

        public AudioItem(String label, int id, String key) {
            this.label = label;
            this.id = id;
            this.key=key;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public void updateOnUiThread(boolean isTafsir){
        activity.runOnUiThread(new PreferenceSetter(this,isTafsir));
    }

    public void layoutLater(){
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the runnable runs 300 ms later.
        new Handler().postDelayed(new PlayerLayoutRunnable(this),300);
    }

    /**
     * Selects, in the reciter spinner while it shows list, the entry for the reciter's row in
     * qiraatList; the spinner's positions skip the rows left out of the list.
     */
    void selectReciterRow(ArrayList<AudioItem> list, int row){
        // The loop does not stop at a match, so the last matching entry wins. With no match, the
        // selection stays unchanged.
        for(int i=0;i<list.size();i++)
            if(list.get(i).id==row)
                reciterSpinner.setSelection(i);
    }

    public void selectReciter(int reciterIndex){
        // An index past the end falls back to reciter 0 before it is saved.
        if(reciterIndex>= QuranConfig.qiraatList.length)
                reciterIndex=0;

        Preferences.getInstance().setTilawaReciter(reciterIndex);

        // The reciter is selected in the list now shown only if its riwaya matches the current
        // riwaya position.
        if(QuranConfig.qiraatList[reciterIndex][3].equals("hafs") &&riwayaSpinner.getSelectedItemPosition()==0 ||
                QuranConfig.qiraatList[reciterIndex][3].equals("warsh")&&riwayaSpinner.getSelectedItemPosition()==1){
            selectReciterRow(riwayaSpinner.getSelectedItemPosition()==0?hafsReciters:warshReciters, reciterIndex);
            Log.d("anaatlou", "333 > 1. "+qiraats[reciterIndex][0]);

        }
        // The riwaya spinner is then set to the reciter's own riwaya; any riwaya other than hafs
        // selects position 1.
        if (QuranConfig.qiraatList[reciterIndex][3].equals("hafs")) {
            Log.d("anaatlou", "333 > 2. hafs");
            riwayaSpinner.setSelection(0);
        } else {
            Log.d("anaatlou", "333 > 3. warsh");
            riwayaSpinner.setSelection(1);
        }
        // The toast names the reciter from column 0, not from the fontIndex column used for
        // spinner labels.
        Toast.makeText(activity, activity.getResources().getString(R.string.menu_player_reciter_changed)+" "+qiraats[reciterIndex][0], Toast.LENGTH_SHORT).show();

    }

    /**
     * Mode 1 is the player layout; anything else is the repetition layout. When slidingLayer.isOpened()
     * holds, asking again for the visible layout closes it and returns false; a different layout
     * goes through openMenu. Otherwise the requested layout is shown.
     */
    public boolean switchMenu(int mode) {
        // Example: with the layer open and the player layout showing, mode 1 closes it and returns
        // false. Mode 2 with the player layout showing goes through openMenu instead.
        if(slidingLayer.isOpened()) {
            if ((rootView.findViewById(R.id.menu_player_layout).getVisibility() == View.VISIBLE && mode == 1) ||
                    (rootView.findViewById(R.id.menu_repetition_layout).getVisibility() == View.VISIBLE && mode == 2)) {
                closeIfOpen();
                return false;
            } else {
                openMenu(mode);
                return true;
            }
        }

        // The visibilities change even if showSlidingLayer then does nothing because the mashaf
        // mode is not visible.
        if(mode==1) {
            rootView.findViewById(R.id.menu_player_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.menu_repetition_layout).setVisibility(View.GONE);
        }
        else{
            rootView.findViewById(R.id.menu_player_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.menu_repetition_layout).setVisibility(View.VISIBLE);
        }
        showSlidingLayer();
        return true;
    }
}
