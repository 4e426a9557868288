/*
 * Plays a recorder's name for a menu node, addressed by the parent's index and the node's own
 * index, then chains RaRecorderCallback.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class RaRecorderDialogListener implements PlaylistNode.MenuCallback {

    final SplashActivity splashActivity;

    RaRecorderDialogListener(SplashActivity t) {
        splashActivity = t;
    }

    @Override
    public void show(PlaylistNode h, AudioPlayer.PlaybackCallback callback, boolean clicked) {
        // Clicked and unclicked calls play the same sequence; the passed callback is not chained.
        splashActivity.helper.playWithCallback(h.getParent().index, h.index, splashActivity.resourceName(R.string.language__recorder_name), new RaRecorderCallback(this, h));
    }
}
