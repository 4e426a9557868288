/*
 * Sends a user feedback form, with device details added, as a URL-encoded POST on a background
 * thread and reports success back on the main thread. submitFeedback fills the params field and
 * then calls execute, so doInBackground reads the list built just before. Because execute is
 * called here, each FeedbackTask instance can submit only once: AsyncTask throws
 * IllegalStateException on a second execute of the same task.
 */
package app.support;

import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class FeedbackTask extends AsyncTask<String, Void, Boolean> {
    public interface FeedbackListener {
        void onResult(boolean feedbackSubmited);
    }

    private FeedbackListener listener;
    private List<NameValuePair> params;

    /**
     * Success means an HTTP 200 status. Any exception, such as an encoding or network failure,
     * falls through to return false. The finally block shuts down the client's connection manager
     * on every path.
     */
    @Override
    protected Boolean doInBackground(String... arg0) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://feedback.example/qr/vi_feed/feedback_receiver.php");
        try {
            httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse response = httpclient.execute(httppost);
            return response.getStatusLine().getStatusCode() == 200;
        } catch (Exception e) {
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return false;
    }

    /**
     * Must be set before submitFeedback so that onPostExecute finds it.
     */
    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the main thread with the background result; when no listener is set, the result is
     * dropped.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        if (listener != null)
            listener.onResult(result);
    }

    /**
     * The five form fields come first, followed by the locale display name and the build
     * properties. All of them are UTF-8 URL-encoded in doInBackground.
     */
    public void submitFeedback(String name, String email, String cat, String text, String error) {
        params = new ArrayList<NameValuePair>(2);
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("category", cat));
        params.add(new BasicNameValuePair("body", text));
        params.add(new BasicNameValuePair("error", error));
        params.add(new BasicNameValuePair("lang", Locale.getDefault().getDisplayName()));
        params.add(new BasicNameValuePair("Brand", Build.BRAND));
        params.add(new BasicNameValuePair("Device", Build.DEVICE));
        params.add(new BasicNameValuePair("Model", Build.MODEL));
        params.add(new BasicNameValuePair("Id", Build.ID));
        params.add(new BasicNameValuePair("Product", Build.PRODUCT));
        params.add(new BasicNameValuePair("SDK", String.valueOf(Build.VERSION.SDK_INT)));
        params.add(new BasicNameValuePair("Release", Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("Incremental", Build.VERSION.INCREMENTAL));
        execute();
    }
}
