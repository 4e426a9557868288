/*
 * Translation menu item: init and double tap both set the title and log text from the current menu
 * and announce it, after which PlayerStateCallback navigates into the selected entry; a downward
 * gesture opens the translations web page through an ACTION_VIEW intent.
 */
package app.menu;

import android.content.Intent;
import android.net.Uri;

/**
 * 翻译监听器
 * 管理翻译选择菜单、在线翻译浏览和导航。
 */
class TranslationListener extends DoListener {
    final QuranPlayerScreen screen;

    TranslationListener(QuranPlayerScreen quranPlayerScreen) {
        this.screen = quranPlayerScreen;
    }

    @Override
    public boolean init() {
        screen.setTitleText(screen.currentMenu.toString());
        screen.setLogText(screen.currentMenu.getCurrent().title);
        screen.openMenu(screen.currentMenu, new PlayerStateCallback(this), false);
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        return init();
    }

    @Override
    public boolean onDown() {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://translations.example/translation"));
        screen.activity.startActivity(intent);
        return false;
    }
}
