/*
 * Splash screen that decides where the app starts and holds the user until three gates are open.
 * onCreate picks a visual layout or a vi layout driven by audio and gestures, checks permissions,
 * and starts a preload thread and a timer thread alongside logo animations. tryProceed opens
 * MainActivity or InitActivity only when loaded, animationDone and gestureDone are all true. In
 * visual mode gestureDone comes from granted storage permission, and in vi mode from a gesture on
 * the overlay. Missing permissions are requested again through onRequestPermissionsResult until
 * granted, and then the activity restarts itself.
 */
package org.ralvovia.mosshaf;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.menu.AudioPlayer;
import app.menu.LanguageManager;
import app.menu.PlaylistNode;
import app.menu.TouchGestureHandler;
import app.config.Preferences;
import app.cache.AssetDatabaseHelper;
import app.support.AccessibilityProvider;
import app.support.AppUtils;
import app.support.ConnectivityReceiver;
import app.support.QuranConfig;
import app.support.TypefaceCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.ralvovia.noortaiba.R;

public class SplashActivity extends Activity {

    /**
     * Three gates read by tryProceed, which moves on only when all of them are true.
     */
    protected boolean loaded = false;
    protected boolean animationDone = false;
    protected boolean gestureDone = false;

    /**
     * Overlay view that receives touches in vi mode, set by setupGestureOverlay or
     * setupLanguageGesture.
     */
    View gestureOverlay;

    /**
     * Timeouts in milliseconds used by fetchJson: 3 s to connect and 5 s waiting for data.
     */
    private final int connectTimeout = 3000;
    private final int socketTimeout = 5000;
    private final int splashDelay = 2000;


    private boolean languagePicking = false;
    /**
     * Node the language gestures act on; GestureNavListener moves it down and up the tree but
     * never above rootLangItem.
     */
    PlaylistNode currentLangItem;

    /**
     * Prompt player, created only in vi mode and null otherwise, which is why onPause, onResume
     * and restartActivity check it.
     */
    AudioPlayer helper;

    PlaylistNode rootLangItem;


    /**
     * Built in onCreate and shown later through showDialogOnUi; its button uses
     * FinishOnClickListener.
     */
    android.support.v7.app.AlertDialog noConnectionDialog;


    // The Arabic mode starts with the first loader, every other mode with the second one
    final void dispatchByMode(int mode, AudioPlayer.TrackLoader firstLoader, AudioPlayer.TrackLoader secondLoader, AudioPlayer.PlaybackCallback listener) {
        // In the else branch ProceedCallback loads firstLoader once secondLoader finishes, so both
        // loaders run and listener travels along the chain.
        if (mode == LanguageManager.currentSpeaker) {
            firstLoader.loadTrack(new ChainedSplashCallback(this, secondLoader, listener));
        } else {
            secondLoader.loadTrack(new ProceedCallback(this, firstLoader, listener));
        }
    }


    /**
     * A configuration change handled here reapplies the saved locale and hands off to
     * InitActivity, finishing the splash instead of redrawing it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        setLanguage(Preferences.getInstance().getCurrentLanguage());
        Intent intent = new Intent(this, InitActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Set when vi mode starts without the needed permissions; onPause then leaves the permissions
     * prompt playing.
     */
    boolean permissionsMissing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("TiAPI", "Splash onCreate");

        QuranConfig.mediaScanned = true;
        // Preferences is initialised first because the rest of onCreate reads from it.
        Preferences.getInstance().init(this);
        QuranConfig.logFlavor();

        LanguageManager.getInstance().init(this);


        if (QuranConfig.defaultPair[0] == "") {
            QuranConfig.defaultPair[0] = getResources().getString(R.string.accessibility_message);
            QuranConfig.defaultPair[1] = getResources().getString(R.string.accessibility_button);

        }

        // The saved locale is applied before setContentView, so the layout inflates with that
        // language's strings.
        setLanguage(Preferences.getInstance().getCurrentLanguage());


        // The handler is installed for every thread, so crashes on the preload and timer threads
        // also reach CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));


        // updateNeeded is the opposite of isTablet; on a tablet the screen is forced to landscape,
        // the portrait lock is cleared and mode 3 is stored.
        QuranConfig.updateNeeded = !isTablet(this);

        if (!QuranConfig.updateNeeded) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Preferences.getInstance().setLockedPortrait(false);
            Preferences.getInstance().setMode(3);
        }


        // Stays -1 if the package lookup fails, so the update check below treats any stored store
        // version of 0 or more as newer.
        int versionCode = -1;

        try {
            // The version name is kept in basePath and shown later in the version label.
            QuranConfig.basePath = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // vi mode is on exactly when the build is the full flavor.
        if (QuranConfig.isFullFlavor()) Preferences.getInstance().setViMode(true);
        else Preferences.getInstance().setViMode(false);
        Log.d("mosshaf", "OUT = " + Preferences.getInstance().isViMode());


        if (!Preferences.getInstance().isViMode()) {
            Preferences.getInstance().putBoolean("prefTilawaFollow", true);
            setContentView(R.layout.activity_splash);

            // In visual mode granted storage alone opens the gesture gate; otherwise, on Android 6
            // and later, the permission is requested and the activity restarts once it is granted.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                gestureDone = true;
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkStoragePermission();

        } else {

            // Hardware volume keys adjust the media stream while the prompts play.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            setContentView(R.layout.activity_splash_vi);
            Preferences.getInstance().putBoolean("prefTilawaFollow", true);
            helper = new AudioPlayer(this);


            // vi mode needs both storage and microphone permission before any prompt flow starts.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                Display display = this.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // currentSurah receives the screen width in pixels.
                QuranConfig.currentSurah = size.x;

                AccessibilityProvider.getInstance().init(this);
                // Speaker and language are reset to 0 and marked initiated on each vi start,
                // before the check below reads that flag.
                Preferences.getInstance().setCurrentSpeaker(0);
                Preferences.getInstance().setCurrentLanguage(0);
                Preferences.getInstance().setLangInitiated(true);
                Log.d("ANAATLOU", ">> LANG = " + Preferences.getInstance().isLangInitiated());
                // Builds a two-level tree: a root, three language nodes whose repeat holds a mode
                // constant, and speaker leaves whose repeat is a speaker index, all sharing one
                // LangSelectionHandler.
                if (!Preferences.getInstance().isLangInitiated()) {
                    Log.d("ANAATLOU", ">> INNNN = " + Preferences.getInstance().isLangInitiated());
                    languagePicking = true;
                    LangSelectionHandler indexLanguageHandler = new LangSelectionHandler(this);
                    rootLangItem = new PlaylistNode(null, "", -1, new LangOptionListener(this), null);
                    PlaylistNode languageNodeAR = new PlaylistNode(rootLangItem, "اللغة العربية", LanguageManager.currentSpeaker, new SplashLanguageDialogListener(this), new SplashPlayTask(this));
                    PlaylistNode languageNodeOne = new PlaylistNode(rootLangItem, "English", LanguageManager.modeOne, new IndexLanguageDialogListener(this), new SplashPlayTaskTwo(this));
                    PlaylistNode languageNodeTwo = new PlaylistNode(rootLangItem, "Français", LanguageManager.modeTwo, new NaLanguageDialogListener(this), new PaPlayTask(this));


                    new PlaylistNode(languageNodeAR, "سامي", 0, new RaRecorderDialogListener(this), indexLanguageHandler);
                    new PlaylistNode(languageNodeAR, "رامي", 1, new RecorderHowListener(this), indexLanguageHandler);
                    new PlaylistNode(languageNodeOne, "Daniel", 0, new RecorderHowListenerTwo(this), indexLanguageHandler);
                    new PlaylistNode(languageNodeTwo, "Julien", 0, new RecorderHowListenerThree(this), indexLanguageHandler);

                    // Navigation starts at the root; setupLanguageGesture then fires a double tap
                    // so the root prompt plays.
                    currentLangItem = this.rootLangItem;
                    setupLanguageGesture();

                } else {

                    // Normal vi start: any gesture on the overlay skips the greeting.
                    setupGestureOverlay();

                    AnaAtlouGreetingCallback callbackTi = new AnaAtlouGreetingCallback(this);

                    // Example: with versionCode 12, a stored store version of 13 and update
                    // notifications on, the update request plays before the greeting callback;
                    // otherwise DelayedCallbackThread runs that callback.
                    if (Preferences.getInstance().getPlaystoreVersionCode() > versionCode && Preferences.getInstance().isUpdateNotificationOn()) {
                        String file = resourceName(R.string.splash__update_request);
                        helper.playNamed(file, callbackTi);
                    } else {
                        new DelayedCallbackThread(this, callbackTi).start();
                    }
                }
            } else {
                // The permissions prompt plays through playNamedQuiet, and this flag keeps onPause
                // from pausing it while the system dialog is up.
                permissionsMissing = true;
                String file = resourceName(R.string.splash__permissions);
                helper.playNamedQuiet(file);
                Log.d("ANAATLOU", "tplayer" + helper.isPlaying());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    checkStoragePermission();
            }


        }


        // The dialog is built on every start but shown only when showDialogOnUi is called.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.DialogStyle);
        builder.setMessage(getResources().getString(R.string.splash_noConnection));
        builder.setNeutralButton(getResources().getString(R.string.splash_btnOk), new FinishOnClickListener(this));
        noConnectionDialog = builder.create();

        Typeface darjaFont = TypefaceCache.loadTypeface("fonts/Waseem.ttc", this);
        Typeface standardFont = TypefaceCache.loadTypeface("fonts/Amiri.ttf", this);

        // The two title views get their fonts only in vi mode.
        if (Preferences.getInstance().isViMode()) {
            ((TextView) findViewById(R.id.splash_title_ar)).setTypeface(darjaFont);

            ((TextView) findViewById(R.id.splash_title_vi)).setTypeface(standardFont);
        }

        ((TextView) findViewById(R.id.splash_loading)).setTypeface(standardFont);

        ((TextView) findViewById(R.id.splash_version_text)).setText("version " + QuranConfig.basePath);

        // On the first open with autoUpdate set, the bundled config asset is copied into the files
        // directory under the same name; an empty read writes nothing.
        if (QuranConfig.autoUpdate && Preferences.getInstance().isFirstTimeOpen()) {
            String FirstIndex = readConfigAsset();
            if (FirstIndex.length() > 0) {
                writeFile(FirstIndex, "config_noor_taiba.json");
            }
        }


        // Both threads start on every onCreate and run while the logo animations play.
        Thread preloadThread = new ConfigPreloadThread(this);
        Thread timerThread = new SplashTimerThread(this);

        // The loading label is hidden only on a fresh start, not when the activity is restored
        // from saved state.
        if (savedInstanceState == null) {
            View bzz = findViewById(R.id.splash_loading);
            bzz.setVisibility(View.INVISIBLE);
        }
        Log.d("mainact", "bzz : splash_loading");
        preloadThread.start();
        timerThread.start();


        // The top and bottom logos animate only outside the full flavor, while the text logo
        // animates in every flavor.
        if (!QuranConfig.isFullFlavor()) animateLogos();
        animateLogo();


    }

    /**
     * Loads the rot3d_in animator and runs it on the text logo after a 500 ms delay.
     */
    private void animateLogo() {
        ImageView logoText = (ImageView) findViewById(R.id.splash_logoText);
        ObjectAnimator bzzAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.rot3d_in);
        bzzAnim.setTarget(logoText);


        bzzAnim.setStartDelay(500);
        bzzAnim.start();

    }

    private void animateLogos() {

        ImageView logoTop = (ImageView) findViewById(R.id.splash_logo_top);
        ImageView logoBot = (ImageView) findViewById(R.id.splash_logo_bot);

        // The logos are hidden at once so they do not show at their final spots during the 200 ms
        // before LogoAnimationTask fades them in.
        logoTop.setAlpha(0.0f);
        logoBot.setAlpha(0.0f);
        new Handler().postDelayed(new LogoAnimationTask(this, logoTop, logoBot), 200);


    }

    /**
     * Reads the whole asset as UTF-8, joining lines without line breaks; any I/O error gives an
     * empty string, which onCreate treats as nothing to write.
     */
    private String readConfigAsset() {
        StringBuilder total = new StringBuilder();
        String out = "";
        try {
            InputStream in = getAssets().open("config_noor_taiba.json");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line = r.readLine();
            while (line != null) {
                total.append(line);
                line = r.readLine();
            }
            r.close();
            return total.toString();
        } catch (IOException e) {
            Log.d("LANG", "ERROR");
            e.printStackTrace();
        }
        return out;
    }


    /**
     * The request code and results are ignored; the check simply runs again, so a refused
     * permission is asked for again and full grants lead to restartActivity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        checkStoragePermission();
    }

    /**
     * Asks for storage first with request code 1, then in vi mode for the microphone with code 2,
     * and restarts once everything needed is granted so onCreate runs again with the permissions
     * in place.
     */
    private void checkStoragePermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (Preferences.getInstance().isViMode()) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            else restartActivity();
        } else restartActivity();
    }

    /**
     * Relaunches with the original intent so onCreate runs again, stopping the player first so the
     * old prompt does not carry over.
     */
    final void restartActivity() {
        if (helper != null) {
            helper.stopAndSuppress();
        }
        Intent i = getIntent();
        finish();
        startActivity(i);
    }

    /**
     * Clearing the first-open flag makes tryProceed choose openMain over openInit.
     */
    final void markGestureDone() {
        if (Preferences.getInstance().isFirstTimeOpen()) {
            Preferences.getInstance().setFirstTimeOpen(false);
        }
        gestureDone = true;
        tryProceed();
    }

    /**
     * Blocking HTTP GET that returns the body with its lines joined and no line breaks. A non-200
     * status gives an empty string, and an I/O error gives whatever lines were read before it. It
     * must run off the UI thread, where Android forbids network calls.
     */
    public String fetchJson(String url) {
        Log.d("ANAATLOU", "readJsonFromServer : " + url);

        StringBuilder total = new StringBuilder();
        HttpParams httpParameters = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
        HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);

        HttpClient client = new DefaultHttpClient(httpParameters);
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse response = client.execute(httpGet);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();

            if (statusCode == 200) {
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                BufferedReader r = new BufferedReader(new InputStreamReader(content));
                try {
                    String line;
                    while ((line = r.readLine()) != null)
                        total.append(line);
                } finally {
                    r.close();
                }
                return total.toString();
            } else {
                Log.e("ANAATLOU", "Failed to download file " + statusCode);

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each call builds its own client, so its connection manager is shut down on every
            // path, success included.
            client.getConnectionManager().shutdown();
        }

        return total.toString();
    }


    /**
     * Attaches a TouchGestureHandler with GestureSkipListener, so touching the overlay completes
     * the gesture step.
     */
    public void setupGestureOverlay() {
        gestureOverlay = findViewById(R.id.gestureOverlayView_splash);
        TouchGestureHandler gestureHandler = new TouchGestureHandler(gestureOverlay);

        gestureHandler.setListener(new GestureSkipListener(this));
    }

    /**
     * Maps a language index to the locale code in QuranConfig.languages[lang][1]. Example: -1
     * becomes 0, which uses row 0 and sets fontIndex 0, while any other index sets fontIndex 1.
     */
    public void setLanguage(int lang) {

        if (lang == -1) lang = 0;
        Locale myLocale = new Locale(QuranConfig.languages[lang][1]);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        if (lang == 0) QuranConfig.fontIndex = 0;
        else QuranConfig.fontIndex = 1;
        // Updating the base context's resources in place makes strings loaded afterwards use the
        // new locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns the resource's entry name rather than its text; the prompt players are given these
     * names.
     */
    public String resourceName(int strId) {
        Log.d("VIERROR", "strId>>" + getResources().getResourceEntryName(strId));
        return getResources().getResourceEntryName(strId);
    }


    /**
     * Installs GestureNavListener and fires its onDoubleTap at once, replaying the current node,
     * here the root, without waiting for a touch.
     */
    public void setupLanguageGesture() {
        gestureOverlay = findViewById(R.id.gestureOverlayView_splash);
        TouchGestureHandler indexHandler = new TouchGestureHandler(gestureOverlay);
        indexHandler.setListener(new GestureNavListener(this));
        indexHandler.getListener().onDoubleTap();

    }


    /**
     * Called from several places and does nothing until all three gates are true. vi mode always
     * goes to MainActivity; visual mode goes to InitActivity while the first-open flag is still
     * set and to MainActivity afterwards.
     */
    protected void tryProceed() {

        if (animationDone && loaded && gestureDone) {
            if (Preferences.getInstance().isViMode() || (!Preferences.getInstance().isFirstTimeOpen())) {
                openMain();
            } else {
                openInit();
            }

            // Accessibility resources are released before the splash finishes.
            AccessibilityProvider.getInstance().release();
            finish();
        }

    }

    protected void openInit() {
        Intent mainIntent = new Intent(getBaseContext(), InitActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Sets the orientation from the saved portrait lock before launching MainActivity.
     */
    protected void openMain() {
        if (Preferences.getInstance().isLockedPortrait())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Can be called from worker threads, since the dialog is shown on the UI thread.
     */
    protected void showDialogOnUi() {
        runOnUiThread(new ShowDialogTask(this));
    }

    /**
     * Counts as a tablet only when the screen size class is xlarge and the density is one of the
     * listed buckets; DENSITY_DEFAULT equals DENSITY_MEDIUM. Example: an xlarge screen at xxhigh
     * density returns false.
     */
    public static boolean isTablet(Activity activity) {
        boolean tablet = false;
        boolean xlarge = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        if (xlarge) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);


            if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                tablet = true;
            }
        }
        return tablet;
    }

    @Override
    protected void onDestroy() {
        Log.d("TiAPI", "SplashDestroyed :o");
        super.onDestroy();


    }

    @Override
    protected void onPause() {
        Log.d("TiAPI", "onPause");
        // The prompt pauses when the activity leaves the foreground, except the permissions
        // prompt, which keeps playing while the system permission dialog covers the activity.
        if (helper != null && !permissionsMissing) helper.pause();
        super.onPause();
        // The connectivity receiver is registered only while the activity is in the foreground,
        // paired with the register call in onResume.
        ConnectivityReceiver.getInstance().unregister();

    }

    @Override
    protected void onResume() {
        Log.d("TiAPI", "onResume");
        super.onResume();
        // Replay runs on every resume, including the first one after onCreate.
        if (helper != null) helper.replay();

        ConnectivityReceiver.getInstance().register();

    }


    /**
     * Writes the string into the files directory with the platform default charset. Errors are
     * only logged, so callers cannot tell whether the write happened.
     */
    final void writeFile(String content, String path) {
        try {

            File file = new File(Preferences.getInstance().getFilesDirPath() + "/" + path);
            Log.d("FEED", file.isFile() ? "write : file exists" : "write : file does not exist");

            // createNewFile does nothing when the file exists, and opening the stream then
            // truncates it, so old content is replaced.
            file.createNewFile();
            FileOutputStream fop = new FileOutputStream(file);

            // get the content in bytes
            try {
                fop.write(content.getBytes());
            } finally {
                fop.close();
            }
            Log.d("FEED", "write : Data Saved Inside File : " + Preferences.getInstance().getFilesDirPath() + "/" + path);
        } catch (FileNotFoundException e) {
            Log.d("FEED", "Exception writing: FileNotFoundException : " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            Log.d("FEED", "Exception writing: IOException : " + e.toString());
            e.printStackTrace();
        }

    }


    /**
     * An asset whose name contains "zip" anywhere is unzipped into the app's databases directory,
     * and any other asset is copied there under its own name. folderPath is joined directly to the
     * name, so it needs a trailing slash, e.g. "db/" + "x.sqlite".
     */
    final void extractAsset(String folderPath, String filename) {

        if (filename.contains("zip")) {
            try {
                InputStream zipStream = getAssets().open(folderPath + filename);
                String dbPath = "/data/data/" + getApplicationContext().getPackageName() + "/databases";
                AppUtils.unzip(zipStream, new File(dbPath));
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("LANG", "Error COULDNT UNZIP : " + folderPath + filename + " to " + "/data/data/" + getApplicationContext().getPackageName() + "/databases");
                Log.d("LANG", ">" + e.toString() + "<");
            }
        } else {
            try {
                InputStream dbStream = getAssets().open(folderPath + filename);
                AssetDatabaseHelper.copyStream(dbStream, "/data/data/" + getApplicationContext().getPackageName() + "/databases/" + filename);

            } catch (IOException e) {
                // A failed copy is only logged, and the method returns normally.
                Log.d("LANG", "Error copying database");
            }
        }
    }


}
