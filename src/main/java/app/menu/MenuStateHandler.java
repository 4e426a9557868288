/*
 * Generic list-menu state. init resets the node to its first child, logs that child's title and
 * quietly speaks its text; left and right step forward and back in the same way. Up leaves the
 * menu.
 */
package app.menu;

class MenuStateHandler extends DoListener
{

    final QuranPlayerScreen screen;

    MenuStateHandler(QuranPlayerScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean init()
    {
        this.getNode().setIndex(0);
        this.screen.setLogText(this.getNode().getCurrent().title);
        this.screen.audioPlayer.playNamedQuiet(this.getNode().getCurrent().text);
        return false;
    }

    @Override
    public boolean onLeft()
    {
        // Left advances with next(), and right goes back with previous().
        this.screen.setLogText(this.getNode().next().title);
        this.screen.audioPlayer.playNamedQuiet(this.getNode().getCurrent().text);
        return false;
    }

    @Override
    public boolean onRight()
    {
        this.screen.setLogText(this.getNode().previous().title);
        this.screen.audioPlayer.playNamedQuiet(this.getNode().getCurrent().text);
        return false;
    }

    @Override
    public boolean onUp()
    {
        // goBack runs first, so the single tap goes to whatever listener the gesture handler
        // returns after that navigation.
        this.screen.goBack();
        this.screen.gestureHandler.getListener().onSingleTap();
        return false;
    }
}
