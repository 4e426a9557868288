/*
 * A single broadcast receiver tracks network connectivity and pushes changes to one listener and
 * to DownloadManager. init stores the context and builds the CONNECTIVITY_CHANGE filter; register
 * and unregister do nothing until it has run. Each broadcast runs checkConnectivity, which
 * compares against the cached connected flag. A change to connected is reported once, but every
 * check that finds no connection reports false again. isConnected polls the system directly and
 * leaves the cached flag untouched.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.download.DownloadManager;

public class ConnectivityReceiver extends BroadcastReceiver {
    private static ConnectivityReceiver instance = null;
    public interface ConnectivityListener{
        void onConnectivityChanged(boolean connected);
    }
    ConnectivityListener listener;
    private Context context;
    private boolean connected;
    private boolean registered = false;
    private IntentFilter filter;

    public static ConnectivityReceiver getInstance() {
        if (instance == null) {
            instance = new ConnectivityReceiver();
        }
        return instance;
    }

    private ConnectivityReceiver() {}

    /**
     * Downloads are resumed only on a connected report and only while DownloadManager is attached.
     * The non-short-circuit & still calls isAttached when isconnected is false.
     */
    private void notifyConnectivity(boolean isconnected) {
        if (DownloadManager.getInstance().isAttached() & isconnected){
            DownloadManager.getInstance().resumeIcons();
        }
        if (listener != null)
            listener.onConnectivityChanged(isconnected);
    }
    /**
     * True as soon as any network reports State.CONNECTED. False when the service or its network
     * list is null, or when no network is connected.
     */
    private boolean isNetworkConnected(Context ctx){
        ConnectivityManager cm=(ConnectivityManager)ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null)
        {
            NetworkInfo[] ni=cm.getAllNetworkInfo();
            if(ni!=null)
            {
                for(int i=0;i<ni.length;i++)
                {
                    if(ni[i].getState()==NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Example: two broadcasts in a row while online notify true once, but two while offline notify
     * false twice, because the disconnected path has no change check.
     */
    private boolean checkConnectivity(Context ctx) {
        ConnectivityManager cm=(ConnectivityManager)ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null)
        {
            NetworkInfo[] ni=cm.getAllNetworkInfo();
            if(ni!=null)
            {
                for(int i=0;i<ni.length;i++)
                {
                    if(ni[i].getState()==NetworkInfo.State.CONNECTED) {
                        if (!connected) {
                            connected = true;
                            notifyConnectivity(true);
                        }
                        return true;
                    }
                }
            }
        }
        connected = false;
        notifyConnectivity(false);
        return false;
    }


    public void init(Context context) {
        this.context = context;
        filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return isNetworkConnected(context);
    }

    /**
     * The registered flag keeps unregisterReceiver from being called on a receiver that is not
     * currently registered.
     */
    public void unregister() {
        if (context == null)
            return;
        if (registered) {
            context.unregisterReceiver(this);
        }
        registered = false;
    }

    public void register() {
        if (context == null)
            return;
        // The register, unregister, register sequence leaves the receiver registered once with the
        // filter. The check that follows reports the current state before any broadcast arrives.
        context.registerReceiver(this,filter);
        context.unregisterReceiver(this);
        context.registerReceiver(this,filter);
        checkConnectivity(context);
        registered = true;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        checkConnectivity(context);
    }
}
