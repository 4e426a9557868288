/*
 * Track loader that plays the recorder name clip for the handler's current node and passes the
 * caller's callback straight through.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class UReciterCallbackB implements AudioPlayer.TrackLoader {

    final LangSelectionHandler uHolder;

    UReciterCallbackB(LangSelectionHandler t) {
        uHolder = t;
    }

    @Override
    public void loadTrack(AudioPlayer.PlaybackCallback callback) {
        // The clip is addressed by parent index and node index; completion goes to whatever
        // callback the player supplied.
        uHolder.activity.helper.playWithCallback(uHolder.getNode().getParent().index, uHolder.getNode().index,
                uHolder.activity.resourceName(R.string.language__recorder_name), callback);
    }
}
