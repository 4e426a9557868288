/*
 * Wraps Firebase Analytics in a lazily created singleton and sends three fixed-shape events. init
 * must run before any log method, because analytics stays null until then. logSearch and
 * logSearchError both send the "search" event name and differ only in their parameters:
 * "travel_class" set to "search_query" for a normal search, and "search_type" set to
 * "search_error" for an error.
 */
package app.support;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Analytics {
    private static Analytics instance = null;
    private com.google.firebase.analytics.FirebaseAnalytics analytics;
    private Activity activity;

    private Analytics(){}
    public static Analytics getInstance(){
        if(instance == null) {
            instance = new Analytics();
        }
        return instance;
    }
    public void init(final Activity activity){
        Log.d("CALLER", "INIT=");
        this.activity = activity;
        analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
    }
    /**
     * Every select_content event carries the fixed content_type "action_down"; only item_id
     * varies.
     */
    public void logSelectContent(String id){
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "action_down");
        bundle.putString("item_id", id);
        analytics.logEvent("select_content", bundle);
    }
    public void logSearch(String origin, String searchQuery, String destination){
        Bundle bundle = new Bundle();
        bundle.putString("origin", origin);
        bundle.putString("travel_class", "search_query");
        bundle.putString("destination", destination);
        bundle.putString("search_term", searchQuery);
        analytics.logEvent("search", bundle);
    }

    public void logSearchError(String error_type){
        Bundle bundle = new Bundle();
        bundle.putString("search_type", "search_error");
        bundle.putString("error_type", error_type);
        analytics.logEvent("search", bundle);
    }

}
