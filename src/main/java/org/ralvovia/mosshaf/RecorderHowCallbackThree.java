package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

/**
 * When playback ends, shows the how-to dialog for the same menu item, with the parent node's
 * title.
 */
class RecorderHowCallbackThree implements AudioPlayer.PlaybackCallback {
    final RecorderHowListenerThree parent;
    final PlaylistNode item;

    RecorderHowCallbackThree(RecorderHowListenerThree recorderHowListenerThree, PlaylistNode playlistNode) {
        parent = recorderHowListenerThree;
        item = playlistNode;
    }

    @Override
    public void onFinished() {
        parent.activity.helper.play(item.getParent().repeat, item.repeat, parent.activity.resourceName(R.string.language__va_how));
    }
}
