package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class RecorderHowListenerTwo implements PlaylistNode.MenuCallback {
    final SplashActivity activity;

    RecorderHowListenerTwo(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Plays the recorder name for the language and voice and chains RecorderHowCallbackTwo to run when it finishes. The
     * passed callback and flag are not used.
     */
    @Override
    public void show(PlaylistNode playlistNode, AudioPlayer.PlaybackCallback playbackCallback, boolean z) {
        activity.helper.playWithCallback(playlistNode.getParent().repeat, playlistNode.repeat, activity.resourceName(R.string.language__recorder_name), new RecorderHowCallbackTwo(this, playlistNode));
    }
}
