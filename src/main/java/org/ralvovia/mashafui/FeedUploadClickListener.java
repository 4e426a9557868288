/*
 * Uploads a recorded feedback clip. A click disables the send button, builds multipart parameters
 * from a user id, the chosen category and the recording file, and posts them with AsyncHttpClient.
 * FeedbackSendCallback receives the reply.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.audio.MediaSessionHelper;
import app.device.DeviceIdProvider;
import app.support.QuranConfig;

import java.io.File;
import java.io.FileNotFoundException;

class FeedUploadClickListener implements View.OnClickListener {

        final FeedbackMenu owner;

        FeedUploadClickListener(FeedbackMenu feedbackMenu) {
            owner = feedbackMenu;
        }

        @Override
        public void onClick(View v) {
            // The button is disabled first so repeated taps cannot start overlapping uploads while
            // this request runs.
            owner.sendRecordButton.setEnabled(false);

            com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
            // The user id joins the base path and the device UUID with a double underscore.
            params.put("user_id", QuranConfig.basePath + "__" + DeviceIdProvider.getInstance().getUuid());
            // Categories are numbered from 1, so spinner position 0 is sent as feed_type 1.
            params.put("feed_type", owner.categorySpinner.getSelectedItemPosition() + 1);
            try {
                params.put("uploaded_file", new File(MediaSessionHelper.getInstance().getFilePath()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            new com.loopj.android.http.AsyncHttpClient().post("http://records.example/feed/record_receiver.php", params, new org.ralvovia.mashafui.FeedbackSendCallback(this));
        }
}
