/*
 * Shows the current menu entry's text as the subtitle, then opens that same entry through openMenu
 * with no follow-up callback.
 */
package app.menu;

class HifdPlayAction implements AudioPlayer.PlaybackCallback {
    final PlayNextAyah owner;

    HifdPlayAction(PlayNextAyah obj) {
        owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen obj = owner.screen;
        obj.setSubtitleText(obj.currentMenu.getCurrent().text);
        owner.screen.openMenu(owner.screen.currentMenu.getCurrent(), null, true);
    }
}
