package org.ralvovia.mosshaf;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;

import app.support.AccessibilityProvider;
import app.support.QuranConfig;

import org.ralvovia.noortaiba.R;

public class BlancActivity extends Activity {
    AlertDialog dialog;

    /**
     * The dialog cannot be closed by back or by outside taps. Pause and resume hide and reshow it
     * instead.
     */
    public void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
        builder.setMessage(QuranConfig.defaultPair[0]);
        builder.setNeutralButton(QuranConfig.defaultPair[1], new EmptyClickListener(this));
        dialog = builder.create();
        dialog.setOnShowListener(new BlancDialogShowListener(this));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("CALLER", "BlancActivity onCreate");
        // Uncaught exceptions from any thread go to CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
        setContentView(R.layout.activity_blanc);
        buildDialog();

        // Registered before the accessibility check so a "finish_activity" broadcast can close
        // this screen. It is unregistered on the early exit below.
        FinishActivityReceiver finishActivityReceiver = new FinishActivityReceiver(this);
        registerReceiver(finishActivityReceiver, new IntentFilter("finish_activity"));

        // The provider must be initialised before its accessibility state is read.
        if(!AccessibilityProvider.getInstance().isReady()) {
            AccessibilityProvider.getInstance().init(this);
        }

        // When accessibility is off, the screen closes at once without showing the dialog.
        if (!AccessibilityProvider.getInstance().isAccessibilityActive()) {
            unregisterReceiver(finishActivityReceiver);
            Log.d("CALLER", "BlancActivity killing");
            finish();
            return;
        }
        // When already active, the task moves to the background instead of showing the dialog.
        if (AccessibilityProvider.getInstance().getActive()) {
            dialog.hide();
            moveTaskToBack(true);
            return;
        }
        dialog.show();
    }

    /**
     * Back is consumed so it cannot close this screen. Other keys pass through.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(i, keyEvent);
        }
        return true;
    }

    @Override
    protected void onPause() {
        if (dialog != null) {
            dialog.hide();
        }
        // While the dialog is hidden, focus goes to talkback_tv.
        findViewById(R.id.talkback_tv).requestFocus();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (dialog != null) {
            dialog.show();
        }
    }
}
