/*
 * Main reading screen. onCreate redirects to SplashActivity until QuranConfig.mediaScanned is set;
 * otherwise it loads preferences, language, font and theme, picks layout and orientation from the
 * saved mode, initializes app singletons and MainScreen, and attaches page and seek bar listeners.
 * Most state lives in those singletons and in QuranConfig statics, which this class reads and
 * writes; the static mainActivity field hands the instance to other code. Action bar clicks and
 * color picker results go to MainScreen views and Preferences. Volume keys turn pages; back closes
 * menus or, while the player screen blocks, restarts the activity after rapid presses.
 */
package org.ralvovia.mosshaf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import app.audio.AudioManagerHelper;
import app.audio.AudioPlayer;
import app.audio.AudioPlayer2;
import app.audio.MediaSessionHelper;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.device.DeviceIdProvider;
import app.download.DownloadManager;
import app.menu.AudioPlayerHolder;
import app.menu.LanguageManager;
import app.menu.QuranPlayerScreen;
import app.notification.NotificationHelper;
import app.support.Analytics;
import app.support.AccessibilityProvider;
import app.support.ConnectivityReceiver;
import app.support.FontHelper;
import app.support.PermissionHelper;
import app.support.QuranConfig;
import app.voice.VoiceController;

import com.jrummyapps.android.colorpicker.ColorPickerDialogListener;

import java.util.Locale;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
 * Implements the color picker listener so a chosen color arrives in onColorSelected; deprecation
 * warnings are suppressed for calls such as Configuration.locale and
 * Resources.updateConfiguration.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity implements ColorPickerDialogListener {

    /**
     * Cleared on the first window focus gain while fontIndex is 0, so the menu panels are closed
     * at most once per activity instance.
     */
    private boolean initialFocusPending = true;
    /**
     * Set in onCreate only after the splash check passes; a run that redirects to the splash
     * leaves it unchanged. Read through getMainActivity.
     */
    static Activity mainActivity;

    /**
     * Dismissal needs no handling; colors are applied only in onColorSelected.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Walks the tree depth-first, detaching each background drawable's callback so the drawable no
     * longer points back at its view, then empties each ViewGroup after its children are done.
     * AdapterView is not emptied because its removeAllViews throws UnsupportedOperationException.
     * A null root returns at once.
     */
    public void clearViewTree(View rootView) {
        if (rootView == null) return;

        if (rootView.getBackground() != null) {
            rootView.getBackground().setCallback(null);
        }

        if (rootView instanceof ViewGroup) {
            // Children are cleared before the parent is emptied; removing them first would leave
            // the loop nothing to visit.
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                clearViewTree(((ViewGroup) rootView).getChildAt(i));
            }
            if (!(rootView instanceof AdapterView)) {
                ((ViewGroup) rootView).removeAllViews();
            }
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Both bounds are exclusive, so only ids 1 through 9 take the list branch; 0 and 10 fall
        // to the else branch.
        if (dialogId < 10 && dialogId > 0) {
            // LIST
            Log.d("noortaiba", "onColorSelected > mMenuLayer => THE LIST ==== " + dialogId);
            // Both list sliders get the same color, so one pick keeps them in step.
            View id = MainScreen.getInstance().getView(R.id.menu_list_slider);
            id = id.findViewById(R.id.menu_layout);
            id.setBackgroundColor(color);
            View id2 = MainScreen.getInstance().getView(R.id.menu_list_slider_b);
            id2 = id2.findViewById(R.id.menu_layout);
            id2.setBackgroundColor(color);
            Preferences.getInstance().putInt("pref_custom_color_" + dialogId, color);

        } else {
            //LAYER
            if (dialogId == -2) {
                // pointer
                MainScreen.getInstance().setPointer(color);
                // The key here becomes pref_custom_color_-2.
                Preferences.getInstance().putInt("pref_custom_color_" + dialogId, color);
                MainScreen.getInstance().refreshCurlAt(-1);
                // Returning here keeps -2 away from getResourceEntryName below, which expects a
                // resource id.
                return;
            }
            Log.d("noortaiba", "onColorSelected > mMenuLayer => " + getResources().getResourceEntryName(dialogId));
            View id = MainScreen.getInstance().getView(dialogId);
            id = id.findViewById(R.id.menu_layout);
            id.setBackgroundColor(color);

            // Here the key uses the resource entry name rather than the number, e.g.
            // pref_custom_color_menu_tafasir_slider.
            Preferences.getInstance().putInt("pref_custom_color_" + getResources().getResourceEntryName(dialogId), color);

            // menu_tarajim_slider also recolors the number-2 player views and tints that slider's
            // play, share and close buttons.
            if (dialogId == R.id.menu_tarajim_slider) {
                View color8 = MainScreen.getInstance().getView(R.id.player_seekbar_color_2);
                color8.setBackgroundColor(color);
                color8 = MainScreen.getInstance().getView(R.id.player_color_2);
                color8.setBackgroundColor(color);
                // One empty state set matches every state, so the buttons keep this tint whether
                // pressed, focused or disabled.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{
                                color
                        }
                        );
                ((AppCompatButton) MainScreen.getInstance().getView(R.id.menu_tarajim_slider).findViewById(R.id.tafsir_tarjama_playBtn_parent)).setSupportBackgroundTintList(colorStateList);
                ((AppCompatButton) MainScreen.getInstance().getView(R.id.menu_tarajim_slider).findViewById(R.id.tafsir_tarjama_shareBtn_parent)).setSupportBackgroundTintList(colorStateList);
                ((AppCompatButton) MainScreen.getInstance().getView(R.id.menu_tarajim_slider).findViewById(R.id.menu_green_aya_part_close_btn_parent)).setSupportBackgroundTintList(colorStateList);
            }
            // Same as the menu_tarajim_slider case, using the number-3 player views and this
            // slider's buttons.
            if (dialogId == R.id.menu_tafasir_slider) {
                View color8 = MainScreen.getInstance().getView(R.id.player_seekbar_color_3);
                color8.setBackgroundColor(color);
                color8 = MainScreen.getInstance().getView(R.id.player_color_3);
                color8.setBackgroundColor(color);
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{
                                color
                        }
                );
                ((AppCompatButton) MainScreen.getInstance().getView(R.id.menu_tafasir_slider).findViewById(R.id.tafsir_tarjama_playBtn_parent)).setSupportBackgroundTintList(colorStateList);
                ((AppCompatButton) MainScreen.getInstance().getView(R.id.menu_tafasir_slider).findViewById(R.id.tafsir_tarjama_shareBtn_parent)).setSupportBackgroundTintList(colorStateList);
                ((AppCompatButton) MainScreen.getInstance().getView(R.id.menu_tafasir_slider).findViewById(R.id.menu_green_aya_part_close_btn_parent)).setSupportBackgroundTintList(colorStateList);
            }
            // menu_hifd_slider recolors only the number-4 player views; no buttons are tinted.
            if (dialogId == R.id.menu_hifd_slider) {
                View color8 = MainScreen.getInstance().getView(R.id.player_seekbar_color_4);
                color8.setBackgroundColor(color);
                color8 = MainScreen.getInstance().getView(R.id.player_color_4);
                color8.setBackgroundColor(color);
            }
        }
    }

    /**
     * Hands the URI to whatever activity handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no app can view it.
     */
    public void openUrl(String url) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Dispatches on the clicked view's id to the matching MainScreen action; an id not listed has
     * no effect.
     */
    public void abClicked(View v) {
        switch (v.getId()) {
            case R.id.ab_btn_index:
                MainScreen.getInstance().showIndexMenu();
                break;
            case R.id.ab_btn_share:
                MainScreen.getInstance().showShareMenu();
                break;
            case R.id.ab_btn_tarjama:
                MainScreen.getInstance().showTarajimMenu();
                break;
            case R.id.ab_btn_tafsir:
                MainScreen.getInstance().showTafsirMenu();
                break;
            case R.id.ab_btn_dl:
                MainScreen.getInstance().showDownloadMenu();
                break;
            case R.id.ab_btn_dlaudio:
                MainScreen.getInstance().showDlAudioMenu();
                break;
            case R.id.ab_btn_settings:
                MainScreen.getInstance().showSettingsMenu();
                break;
            case R.id.ab_btn_about:
                MainScreen.getInstance().showAboutMenu();
                break;
            case R.id.ab_btn_bm:
                MainScreen.getInstance().showFavoritMenu();
                break;
            case R.id.ab_btn_search:
                MainScreen.getInstance().showSearchMenu();
                break;

            case R.id.ab_btn_ahkam:
                MainScreen.getInstance().showAhkamMenu();
                break;
            case R.id.ab_btn_feedback:
                MainScreen.getInstance().showFeedbackMenu();
                break;
            case R.id.ab_btn_menu:
                // The menu button scrolls the main sliding panel in scroll top-bar mode and
                // otherwise shows all side menus at once.
                if (Preferences.getInstance().isTopBarModeScroll()) {
                    MainScreen.getInstance().toggleSlidingMain();
                } else {
                    MainScreen.getInstance().showAllSideMenu();
                }
                break;
            case R.id.ab_btn_settings_all:
                MainScreen.getInstance().openActiveSlider();
                break;
            case R.id.ab_btn_theme_settings:
                MainScreen.getInstance().showThemeSettingsMenu();
                break;
            case R.id.ab_btn_fasila:
                MainScreen.getInstance().showFasilaMenu();
                break;
            case R.id.ab_btn_hifd:
                MainScreen.getInstance().toggleHifdMenu();
                break;
            case R.id.ab_btn_hifd_list:
                MainScreen.getInstance().showHifdListMenu();
                break;
            case R.id.ab_btn_mashaf:
                MainScreen.getInstance().showMashafListMenu();
                break;
            case R.id.ab_btn_help:
                MainScreen.getInstance().showVsMenu();
                break;
            case R.id.ab_btn_tilawa:
                MainScreen.getInstance().toggleSlidingPlayer();
                break;
        }
    }

    /**
     * Index selects a row of QuranConfig.languages, whose column 1 builds the Locale; it becomes
     * the JVM default and the base context's resource locale. Index 0 sets fontIndex 0 and every
     * other index sets 1, which onWindowFocusChanged reads. An index outside the table throws
     * ArrayIndexOutOfBoundsException.
     */
    public void applyLanguage(int index) {
        Locale locale = new Locale(QuranConfig.languages[index][1]);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        if (index == 0) {
            QuranConfig.fontIndex = 0;
        } else {
            QuranConfig.fontIndex = 1;
        }
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("NEWMOSSHAF", "onConfigurationChanged");
        // A null config skips only super; the language reset and relaunch still run.
        if(newConfig != null){
            super.onConfigurationChanged(newConfig);
        }
        applyLanguage(Preferences.getInstance().getCurrentLanguage());
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK ends every activity in the task, this one included, before the
        // new instance starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns whatever the last passing onCreate stored; null until one has run.
     */
    public static Activity getMainActivity() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until media has been scanned, this instance finishes and starts SplashActivity, and none
        // of the setup below runs.
        if(!QuranConfig.mediaScanned) {
            Intent intent = new Intent(this, SplashActivity.class);
            finish();
            startActivity(intent);
            return;
        }
        // Assigns the static field through the instance; the reference stays there until the next
        // passing onCreate replaces it.
        this.mainActivity = this;
        // Hardware volume keys then adjust the music stream whenever onKeyDown hands them to
        // super.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Log.d("CALLER", "MainActivity onCreate");
        Log.d("MMEDIA", "onCreate" + getResources().getConfiguration().locale.getDisplayName());
        Log.d("MAINACT", "After ERROR > OutOfMemoryError " + QuranConfig.currentPage);
        Preferences.getInstance().init(this);
        Preferences.getInstance().setPlayerMode(0);
        int font = Preferences.getInstance().getCurrentFont();
        // Font 0 keeps the default typeface; any other index replaces the MONOSPACE typeface with
        // the file at that index of QuranConfig.fontPaths.
        if(font != 0) {
            FontHelper.overrideFont(this, "MONOSPACE", QuranConfig.fontPaths[font]);
        }
        applyLanguage(Preferences.getInstance().getCurrentLanguage());
        Log.d("MMEDIA", "After onCreate" +  getResources().getConfiguration().locale.getDisplayName());
        AccessibilityProvider.getInstance().init(this);
        LanguageManager.getInstance().init(this);
        PermissionHelper.getInstance().setActivity(this);
        Analytics.getInstance().init(this);
        AudioPlayerHolder.getInstance().init(this);

        if (Preferences.getInstance().isStatusbar()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Themes 0 to 2 map to styles; any other value keeps the manifest theme. colorAccent, read
        // further down, comes from whichever theme is in force.
        int theme = Preferences.getInstance().getTheme();
        if (theme == 0) {
            setTheme(R.style.theme_dark_teal);
        }
        if (theme == 1) {
            setTheme(R.style.theme_noor_taiba);
        }
        if (theme == 2) {
            setTheme(R.style.theme_original_green);
        }

        // check what mode we have
        if (Preferences.getInstance().getMode() == 1) {
            // Mode 1 is portrait with activity_main; mode 2 landscape with activity_main_full and
            // updateNeeded true; mode 3 landscape with activity_main; mode 4 the same but firstRun
            // false. Any other mode sets no content view.
            Log.d("emosshaf_feed", "@@@@@ MODE 0");
            // This orientation check only logs; setRequestedOrientation runs either way.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                Log.d("emosshaf_feed", "@@@@@ setting port");
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            QuranConfig.updateNeeded = false;
            QuranConfig.firstRun = true;
            Log.d("emosshaf_feed", "@@@@@ >> 0 - " + "activity_main");
            setContentView(R.layout.activity_main);
        } else if (Preferences.getInstance().getMode() == 2) {
            Log.d("emosshaf_feed", "@@@@@ MODE 1");
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                Log.d("emosshaf_feed", "@@@@@ setting land");
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            QuranConfig.updateNeeded = true;
            QuranConfig.firstRun = true;
            Log.d("emosshaf_feed", "@@@@@ >> 1 - " + "activity_main_full");
            setContentView(R.layout.activity_main_full);
        } else if (Preferences.getInstance().getMode() == 3) {
            Log.d("emosshaf_feed", "@@@@@ MODE 2");
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                Log.d("emosshaf_feed", "@@@@@ setting land");
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            QuranConfig.updateNeeded = false;
            QuranConfig.firstRun = true;
            Log.d("emosshaf_feed", "@@@@@ >> 2 - " + "activity_main");
            setContentView(R.layout.activity_main);
        } else if (Preferences.getInstance().getMode() == 4) {
            Log.d("emosshaf_feed", "@@@@@ MODE 3");
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                Log.d("emosshaf_feed", "@@@@@ setting land");
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            QuranConfig.updateNeeded = false;
            QuranConfig.firstRun = false;
            Log.d("emosshaf_feed", "@@@@@ >> 3 - " + "activity_main");
            setContentView(R.layout.activity_main);
        }

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // QuranConfig.currentSurah receives the display width in pixels.
        QuranConfig.currentSurah = size.x;

        // From here on, uncaught exceptions on any thread without its own handler go to
        // CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

        ConnectivityReceiver.getInstance().init(this);
        // The quarter labels are read after applyLanguage, so they come from the chosen language's
        // resources.
        QuranConfig.labels = new String[]{
                getString(R.string.menu_index_quart1),
                getString(R.string.menu_index_quart2),
                getString(R.string.menu_index_quart3),
                getString(R.string.menu_index_quart4)
        };
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        // Stores the accent color as #RRGGBB: the mask drops the alpha byte, e.g. 0xFF009688
        // becomes #009688.
        QuranConfig.currentLanguage = String.format("#%06X", (0xFFFFFF & typedValue.data));
        QuranConfig.ensureInitialized();
        // Surah names are also read after applyLanguage, so they follow the chosen language.
        QuranConfig.surahNames = getResources().getStringArray(R.array.suwar);
        DeviceIdProvider.getInstance().loadDeviceId(this);
        DownloadManager.getInstance().attach(this);
        QuranRepository.getInstance().init(this);
        // MainScreen.initialize must precede the calls below that use its views, curlView and
        // curlSeekBar.
        MainScreen.getInstance().initialize(this);
        AudioManagerHelper.getInstance().init(this);
        VoiceController.getInstance().attachActivity(this);
        NotificationHelper.getInstance().attach(this);
        MediaSessionHelper.getInstance().init(this);
        MainScreen.getInstance().refreshDownloadUi();
        MainScreen.getInstance().setKeepScreenOn2(Preferences.getInstance().isForceScreenOn());
        AudioPlayer2.getInstance().reset();

        MainScreen.getInstance().curlView.setPageListener(new MainPageListener(this));
        MainScreen.getInstance().curlSeekBar.setOnChangeListener(new SeekBarListener(this));

        // With media already checked, MainMenuRunnable is posted to this thread's looper and runs
        // about 200 ms later; otherwise MainScreen's async task starts at once.
        if (Preferences.getInstance().isMediaChecked()) {
            new Handler().postDelayed(new MainMenuRunnable(this), 200);
        } else {
            MainScreen.getInstance().startAsyncTask();
        }
        if (Preferences.getInstance().isViMode()) {
            MainScreen.getInstance().createGestureHandler();
        }

        // currentPage is reset to 0 on every passing creation, after all the setup above.
        QuranConfig.currentPage = 0;
        Log.d("MAINACT", "End ERROR > OutOfMemoryError " + QuranConfig.currentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MAINACT", "YO, onDestroy");
        DownloadManager.getInstance().cancel();
        DownloadManager.getInstance().pauseIcons();
        MainScreen.getInstance().updateDownloadMenu();
        clearViewTree(findViewById(R.id.root));
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (!MainScreen.getInstance().isAnyMenuShown() && !QuranPlayerScreen.blocking && !AudioPlayer.getInstance().isActive()) {
                    MainScreen.getInstance().curlView.pageUp();
                    return true;

                }
            // Volume-up falls into this case when its check fails; the same check fails again, so
            // it reaches default.
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                if (!MainScreen.getInstance().isAnyMenuShown() && !QuranPlayerScreen.blocking && !AudioPlayer.getInstance().isActive()) {
                    MainScreen.getInstance().curlView.pageDown();
                    return true;
                }
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // Menu toggles the main menus unless the player screen blocks, and is consumed
                // either way.
                if (!QuranPlayerScreen.blocking) {
                    MainScreen.getInstance().toggleMainMenus();
                }
                return true;
            case KeyEvent.KEYCODE_BACK: {
                if (!QuranPlayerScreen.blocking) {
                    // When closeMenus returns false, currentAyah 3 or 4 hides the mashaf map; any
                    // other value moves the task to the background instead of finishing.
                    if (!MainScreen.getInstance().closeMenus()) {
                        if (QuranConfig.currentAyah == 3 || QuranConfig.currentAyah == 4) {
                            MainScreen.getInstance().mashafMap.setShown(false);
                        } else {
                            moveTaskToBack(true);
                        }
                    }
                    return true;
                } else {
                    // While the player screen blocks, back presses are counted; an active gesture
                    // swallows them uncounted. Example: presses at 0, 300, 600 and 900 ms give
                    // counts 0, 1, 2 and 3, so the fourth press ends the gesture and restarts
                    // MainActivity.
                    if (MainScreen.getInstance().isGestureActive()) {
                        return true;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastBackPressTime < 500) { // 500ms window
                        backPressCount++;
                        if (backPressCount >= 3) {
                            MainScreen.getInstance().onGestureEnd();
                            Intent intent = new Intent(this, MainActivity.class);
                            finish();
                            startActivity(intent);
                        }
                    } else {
                        backPressCount = 0; // reset if too slow
                    }
                    lastBackPressTime = now;
                    return true;
                }
            }
            // Volume key-ups are consumed; page turns happen on key-down.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP: {
                return true;
            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Back-press timing for the blocking path of onKeyUp; starting at 0 puts the first press
     * outside the 500 ms window, which sets the count to 0.
     */
    long lastBackPressTime = 0;
    int backPressCount = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MAINACT", "onNewIntent > " + intent.getStringExtra("ShowAll"));
    }

    @Override
    public void onPause() {
        Log.d("MAINACT", "onPause");
        AccessibilityProvider.getInstance().setActive(true);
        ConnectivityReceiver.getInstance().unregister();
        MainScreen.getInstance().pauseCurlState();
        VoiceController.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().invokeCallback();
    }

    @Override
    public void onResume() {
        Log.d("MAINACT", "onResume");

        super.onResume();
        AccessibilityProvider.getInstance().setActive(false);

        applyLanguage(Preferences.getInstance().getCurrentLanguage());
        QuranConfig.ensureInitialized();
        ConnectivityReceiver.getInstance().register();

        VoiceController.getInstance().resume(this);
        MainScreen.getInstance().refreshCurlState();
        Log.d("MAINACT", "onResume > " + AudioPlayer.getInstance().isPlaying() + "");
        if (AudioPlayer.getInstance().isPlaying()) {
            Log.d("MAINACT", "onResume > goto > " + AudioPlayer2.getInstance().sura + " " + AudioPlayer2.getInstance().aya);
            MainScreen.getInstance().curlView.resetView();
            MainScreen.getInstance().requestGoToAya(AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya, true, false, true, false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (QuranConfig.fontIndex == 0 && initialFocusPending) {
                initialFocusPending = false;
                MainScreen.getInstance().closeAllMenuPanels();
            }
        }
    }
}
