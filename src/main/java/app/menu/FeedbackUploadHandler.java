package app.menu;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Result of the feedback upload: stores sent (1) or failed (2), then announces it.
 */
class FeedbackUploadHandler extends AsyncHttpResponseHandler {

    final FeedbackRecordMenu owner;

    FeedbackUploadHandler(FeedbackRecordMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        owner.pendingAction = 1;
        owner.screen.sending = false;
        owner.showSendStatus();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        owner.pendingAction = 2;
        owner.screen.sending = false;
        owner.showSendStatus();
    }
}
