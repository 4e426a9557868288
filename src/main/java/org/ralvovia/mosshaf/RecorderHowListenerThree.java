package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class RecorderHowListenerThree implements PlaylistNode.MenuCallback {
    final SplashActivity activity;

    RecorderHowListenerThree(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Shows the recorder dialog and chains RecorderHowCallbackThree to run when it finishes. The
     * passed callback and flag are not used.
     */
    @Override
    public void onItemSelected(PlaylistNode playlistNode, AudioPlayer.PlaybackCallback playbackCallback, boolean z) {
        activity.helper.showDialog(playlistNode.getParent().title, playlistNode.title, activity.resourceName(R.string.language__recorder_name), new RecorderHowCallbackThree(this, playlistNode));
    }
}
