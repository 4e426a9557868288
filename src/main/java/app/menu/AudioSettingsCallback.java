package app.menu;

import app.support.ConnectivityReceiver;

/**
 * On lost connectivity, reports failure when wifi-only is set, else drops the listener.
 */
class AudioSettingsCallback implements ConnectivityReceiver.ConnectivityListener {
    final DownloadTask owner;

    AudioSettingsCallback(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // Regaining a connection needs no action.
        if (connected) {
            return;
        }
        // With wifi-only set, a lost connection ends the task as failed; otherwise only the
        // listener is dropped.
        if (owner.host.wifiOnly) {
            owner.showResult(false);
        } else {
            ConnectivityReceiver.getInstance().setListener(
                    (ConnectivityReceiver.ConnectivityListener) null);
        }
    }
}
