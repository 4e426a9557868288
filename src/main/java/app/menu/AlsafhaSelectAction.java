/*
 * Step in the bookmark announcement chain. When the previous audio ends, it speaks the "Alsafha"
 * keyword, and then AlsafhaPlayAction speaks the bookmark position.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AlsafhaSelectAction implements AudioPlayer.PlaybackCallback {
    final BookmarkAyaCallback owner;

    AlsafhaSelectAction(BookmarkAyaCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.parent.parent.parent.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alsafha_),
                new AlsafhaPlayAction(this));
    }
}
