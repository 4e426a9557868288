/*
 * Versions news screen. init shows the node's title, the news subtitle and the parent's title,
 * then speaks the news phrase, after which NewsCallback2 plays the parent's audio. Left and right
 * log the title of the next or previous node and replay the parent's audio quietly, so the spoken
 * text is the same for every item.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Versions news callbacks.
 */
class VersionsCallbacks extends DoListener {
    final QuranPlayerScreen owner;

    VersionsCallbacks(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean init() {
        owner.setTitleText(getNode().title);
        owner.setSubtitleRes(R.string.about__versions_news);
        owner.setLogText(getNode().getParent().title);
        QuranPlayerScreen screen = owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__versions_news),
                new NewsCallback2(this));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        return init();
    }

    @Override
    public boolean onDown() {
        return false;
    }

    @Override
    public boolean onLeft() {
        owner.setLogText(getNode().next().title);
        owner.audioPlayer.playNamedQuiet(getNode().getParent().text);
        return false;
    }

    @Override
    public boolean onRight() {
        owner.setLogText(getNode().previous().title);
        owner.audioPlayer.playNamedQuiet(getNode().getParent().text);
        return false;
    }
}
