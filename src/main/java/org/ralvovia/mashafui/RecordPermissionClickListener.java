/*
 * Starts feedback recording only when the audio-record permission is already granted. Otherwise,
 * on API 23 and later, it asks the activity for that permission with request code 2, and recording
 * does not start in this call.
 */
package org.ralvovia.mashafui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

class RecordPermissionClickListener implements View.OnClickListener {

    final FeedbackMenu owner;

    RecordPermissionClickListener(FeedbackMenu feedbackMenu) {
        owner = feedbackMenu;
    }

    @Override
    public void onClick(View v) {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(
                owner.activity,
                "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                ) {
            owner.startRecording();
        } else {
            // Runtime permission requests exist only from API 23, so older devices get no prompt
            // here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                owner.activity.requestPermissions(
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        2);
            }
        }
    }

}
