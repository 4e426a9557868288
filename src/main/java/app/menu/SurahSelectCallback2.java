/*
 * Presents the surah index node. It trims the node's extra child, points the node at the screen's
 * selected sura and speaks the select-surah prompt, then continues to SurahSelectAction or
 * QuickListToggle depending on the flag.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Surah select callbacks.
 */
class SurahSelectCallback2 implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen owner;

    SurahSelectCallback2(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(PlaylistNode clickedNode, AudioPlayer.PlaybackCallback callback, boolean isCurrent) {
        PlaylistNode root = clickedNode;
        // Only the child at index 114 is removed, so a node with 116 children keeps 115.
        if (root.children.size() > 114) {
            root.children.remove(114);
        }
        // selectedSura is one-based: sura 1 maps to index 0, and the same index picks the name
        // from suraNames. A value of 0 would give -1.
        int index = owner.selectedSura - 1;
        root.setIndex(index);
        if (isCurrent) {
            owner.setLogText(owner.getLocalizedString(R.string.index__selected_surah_) + " " + owner.suraNames[index]);
            QuranPlayerScreen screen = owner;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__select_surah),
                    new SurahSelectAction(this, callback));
        } else {
            owner.setLogText(owner.getLocalizedString(R.string.global__is_quick_list));
            QuranPlayerScreen screen = owner;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__select_surah),
                    new QuickListToggle(this, callback));
        }
    }
}
