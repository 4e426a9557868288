/*
 * Screen for the translation link. init shows the current menu's name and item title, then opens
 * that menu with ShareLinkAction so it goes up one level afterwards. Double tap repeats init, and
 * down opens a fixed web address through the activity with a view intent.
 */
package app.menu;

import android.content.Intent;
import android.net.Uri;

/**
 * Translation and link callbacks.
 */
class TranslationLinkCallbacks extends DoListener {
    final QuranPlayerScreen owner;

    TranslationLinkCallbacks(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean init() {
        owner.setTitleText(owner.currentMenu.toString());
        owner.setLogText(owner.currentMenu.getCurrent().title);
        owner.openMenu(owner.currentMenu, new ShareLinkAction(this), false);
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        return init();
    }

    @Override
    public boolean onDown() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reader.example/translation"));
        owner.activity.startActivity(intent);
        return false;
    }
}
