/*
 * Broadcast receiver tied to one activity: an intent whose action is "finish_activity" makes it
 * unregister itself and close that activity.
 */
package org.ralvovia.mosshaf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class FinishActivityReceiver extends BroadcastReceiver {
    final BlancActivity activity;
    FinishActivityReceiver(BlancActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("finish_activity"))
        {
            // Unregistering before finish keeps this receiver from firing again for an activity
            // that is already closing.
            activity.unregisterReceiver(this);
            Log.d("CALLER","BlancActivity finish");
            activity.finish();
        }
    }
}
