/*
 * Menu state for a node whose children are browsed by swiping. init shows the node's title, a
 * fixed subtitle and the current child's title, then speaks the versions news and continues
 * through ExpandInfoCallback. A double tap replays that whole intro, and left and right step
 * through the children.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutVersionsState extends DoListener
{

    final QuranPlayerScreen screen;

    AboutVersionsState(QuranPlayerScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean init()
    {
        screen.setTitleText(getNode().title);
        screen.setSubtitleRes(R.string.about__versions_news);
        screen.setLogText(getNode().getCurrent().title);
        QuranPlayerScreen player = screen;
        player.audioPlayer.playNamed(player.getResourceName(R.string.about__versions_news), new ExpandInfoCallback(this));
        return false;
    }

    @Override
    public boolean onDoubleTap()
    {
        return init();
    }

    @Override
    public boolean onDown()
    {
        return false;
    }

    @Override
    public boolean onLeft()
    {
        // Left moves forward with next() and right moves back with previous(); each then quietly
        // speaks the text of the child that is now current.
        screen.setLogText(getNode().next().title);
        screen.audioPlayer.playNamedQuiet(getNode().getCurrent().text);
        return false;
    }

    @Override
    public boolean onRight()
    {
        screen.setLogText(getNode().previous().title);
        screen.audioPlayer.playNamedQuiet(getNode().getCurrent().text);
        return false;
    }
}
