/*
 * Runs when PageSelectState's navigation audio ends. It shows the title of the node's current
 * child as the subtitle, then lets that child's menu callback show it with no follow-up callback
 * and the flag set.
 */
package app.menu;

import android.util.Log;

class PageLoadCallback implements AudioPlayer.PlaybackCallback
{

    final PageSelectState owner;

    PageLoadCallback(PageSelectState parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {

        Log.d("ANAATLOU","@@@@@ onComplete1");
        owner.screen.setSubtitleText(owner.screen.currentMenu.getCurrent().title);
        owner.screen.currentMenu.getCurrent()
            .callback.show(owner.screen.currentMenu.getCurrent(), null, true);
    }
}
