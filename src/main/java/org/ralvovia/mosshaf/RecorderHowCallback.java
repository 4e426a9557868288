package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

/**
 * When playback ends, shows the how-to dialog for the same menu item, with the parent node's
 * title.
 */
class RecorderHowCallback implements AudioPlayer.PlaybackCallback {
    final RecorderHowListener parent;
    final PlaylistNode item;

    RecorderHowCallback(RecorderHowListener recorderHowListener, PlaylistNode playlistNode) {
        parent = recorderHowListener;
        item = playlistNode;
    }

    @Override
    public void onFinished() {
        parent.activity.helper.play(item.getParent().repeat, item.repeat, parent.activity.resourceName(R.string.language__va_how));
    }
}
