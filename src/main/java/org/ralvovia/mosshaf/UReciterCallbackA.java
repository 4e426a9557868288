/*
 * Track loader that plays the selected-language clip for the handler's current node and passes the
 * caller's callback straight through.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

    class UReciterCallbackA implements AudioPlayer.TrackLoader {

        final LangSelectionHandler uHolder;

        UReciterCallbackA(LangSelectionHandler t) {
            uHolder = t;
        }

        @Override
        public void loadTrack(AudioPlayer.PlaybackCallback callback) {
            // The clip is addressed by the node's parent index and the node's own index, the same
            // scheme the recorder clips use.
            uHolder.activity.helper.playWithCallback(uHolder.getNode().getParent().index, uHolder.getNode().index,
                    uHolder.activity.resourceName(R.string.language__va_selected_), callback);
        }
    }
