package org.ralvovia.mosshaf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.config.Preferences;
import app.menu.AudioPlayer;
import app.support.QuranConfig;

import java.util.Locale;

import org.ralvovia.noortaiba.R;

/**
 * Crash report screen. The error text arrives in the "error" extra.
 */
@SuppressWarnings("deprecation")
public class LogActivity extends Activity {
    TextView errorView;
    protected int retryCount = 0;
    AudioPlayer reporter;
    boolean imageLongClickEnabled = true;

    /**
     * Goes back to the main screen and removes this one from the back stack.
     */
    protected void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * langInd indexes QuranConfig.languages, and column 1 holds the locale code. Language 0
     * selects font 0; every other language selects font 1.
     */
    public void setLanguage(int langInd) {
        Log.d("CALLER", "Lang>> > " + langInd);
        Locale locale = new Locale(QuranConfig.languages[langInd][1]);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        if (langInd == 0) {
            QuranConfig.fontIndex = 0;
        } else {
            QuranConfig.fontIndex = 1;
        }
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Reapplies the saved language and restarts this screen so its views reload under that locale.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("CALLER", "onConfigurationChanged>> > ");
        setLanguage(Preferences.getInstance().getCurrentLanguage());
        startActivity(new Intent(this, LogActivity.class).putExtra("error", getIntent().getStringExtra("error")));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Preferences must be initialised before the language is read.
        Preferences.getInstance().init(this);

        setLanguage(Preferences.getInstance().getCurrentLanguage());

        String exceptionCause = getIntent().getStringExtra("error");

        // Out-of-memory crashes go straight back to the main screen, at most three times
        if (exceptionCause.contains("java.lang.OutOfMemoryError") && QuranConfig.currentPage < 3) {
            Log.d("MAINACT", "ERROR > OutOfMemoryError " + QuranConfig.currentPage);
            // The counter is the static QuranConfig.currentPage. Values 0, 1 and 2 retry the main
            // screen; at 3 the report screen is shown.
            QuranConfig.currentPage++;
            startMainActivity();
            return;
        }
        setContentView(R.layout.activity_log);
        reporter = new AudioPlayer(this);
        errorView = (TextView) findViewById(R.id.error);
        errorView.setText(getIntent().getStringExtra("error"));
        // The second error view gets the text but stays hidden.
        findViewById(R.id.errorScroll_2).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.error_2)).setText(getIntent().getStringExtra("error"));

        ((TextView) findViewById(R.id.errorName)).setText(Preferences.getInstance().getFeedbackName());
        ((TextView) findViewById(R.id.errorEmail)).setText(Preferences.getInstance().getFeedbackEmail());
        Button crashButton = (Button) findViewById(R.id.log_btn_send);
        Button log_btn_back = (Button) findViewById(R.id.log_btn_back);
        Log.d("CALLER", "Lang > " + Preferences.getInstance().getCurrentLanguage());

        // With language 0, the spacer and the send button are raised above overlapping views.
        if (Preferences.getInstance().getCurrentLanguage() == 0) {
            findViewById(R.id.log_btn_space).bringToFront();
            crashButton.bringToFront();
        }

        // Back button, send click and send long press each get their own listener.
        log_btn_back.setOnClickListener(new LogActivityClickListener(this));

        crashButton.setOnClickListener(new LogSendClickListener(this, crashButton));

        crashButton.setOnLongClickListener(new LogLongClickListener(this));

        // The report form starts hidden.
        findViewById(R.id.log_report_layout).setVisibility(View.GONE);
        // These fields were just filled from Preferences. Only non-empty values are written back,
        // so an empty field never clears a stored name or email.
        String name = ((TextView) findViewById(R.id.errorName)).getText().toString();

        String email = ((TextView) findViewById(R.id.errorEmail)).getText().toString();

        if (!name.isEmpty()) {
            Preferences.getInstance().setFeedbackName(name);
        }
        if (!email.isEmpty()) {
            Preferences.getInstance().setFeedbackEmail(email);
        }
        // The flag is initialised to true, so the image long press is always attached on creation.
        if (imageLongClickEnabled) {
            findViewById(R.id.log_image).setOnLongClickListener(new LogErrorLongClickListener(this));
        }

        // Speaks the crash notice by the string's resource entry name, not its text.
        // LogFinishCallback runs when playback ends.
        reporter.playNamed(getResources().getResourceEntryName(R.string.global__app_crashed), new LogFinishCallback(this));
    }

    /**
     * Back first stops the audio, so its end starts nothing, then returns to the main screen.
     * Other keys pass through.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(i, keyEvent);
        }
        reporter.stopAndSuppress();
        startMainActivity();
        return true;
    }
}
