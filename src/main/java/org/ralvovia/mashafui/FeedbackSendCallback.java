/*
 * Handles the HTTP response for a feedback upload started by FeedUploadClickListener. Success
 * shows a toast and closes the owning menu, and failure shows a toast and re-enables the send
 * button.
 */
package org.ralvovia.mashafui;

import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class FeedbackSendCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
	


	final FeedUploadClickListener owner;

	FeedbackSendCallback(FeedUploadClickListener feedUploadClickListener) {
		this.owner = feedUploadClickListener;
	}

	@Override
	public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {

		Toast.makeText(this.owner.owner.activity,this.owner.owner.resources.getString(R.string.menu_feedback_sendSuccess), Toast.LENGTH_LONG).show();
		this.owner.owner.closeIfOpen();
	}

	@Override
	public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
		// Response failed
		Toast.makeText(this.owner.owner.activity,this.owner.owner.resources.getString(R.string.menu_feedback_sendFail), Toast.LENGTH_LONG).show();
		// Only the failure path re-enables the button, so the user can send again. The success
		// path closes the menu instead.
		this.owner.owner.sendRecordButton.setEnabled(true);
	}


	


}
