/*
 * Coordinates the player sliding layer with the other screen menus. When the layer opens, it
 * either closes the other menus or, in mode 4, hides the orientation menu, mainMenu and
 * slidingMenuF one by one; both paths then call showBlocker(false). After the layer closes,
 * pendingMenu decides whether the main menus return or the layer reopens with either the player or
 * the repetition layout visible.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;

import com.wunderlist.slidinglayer.SlidingLayer;

import org.ralvovia.noortaiba.R;

import app.config.Preferences;

/**
 *  Listener for the player menu that manages how other menus should open and close
 */
class MenuSlideListener implements SlidingLayer.OnInteractListener {
    final PlayerMenu panel;

    MenuSlideListener(PlayerMenu playerMenu) {
        this.panel = playerMenu;
    }

    @Override
    public void onOpen() {

        int mode = Preferences.getInstance().getMode();
        if (mode != 4) {
            MainScreen.getInstance().closeOtherMenus(this.panel.slidingLayer.getId());
        } else {

            MainScreen.getInstance().isAllTopShown();
            MainScreen.getInstance().isVcMenuShown();
            MainScreen.getInstance().hideOrientationMenu();
            Log.d("MAINACT", "1.smp > showMenu");
            MainScreen.getInstance().mainMenu.showMenu(false);
            MainScreen.getInstance().slidingMenuF.showMenu(false);
        }
        MainScreen.getInstance().showBlocker(false);
    }

    @Override
    public void onClosed() {

        Log.d("mainact", "manuplayer > onClosed 1 ");
        // -1 means no menu switch was requested, so the main menus are hidden and then shown again
        // with true.
        if (this.panel.pendingMenu == -1) {
            MainScreen.getInstance().hideMainMenus();
            MainScreen.getInstance().showMainMenus(true);
        } else {
            Log.d("mainact", "manuplayer > onClosed 2 ");
            // 1 selects the player layout; any other value apart from -1 selects the repetition
            // layout.
            if (this.panel.pendingMenu == 1) {
                this.panel.activity.findViewById(R.id.menu_player_layout).setVisibility(View.VISIBLE);
                this.panel.activity.findViewById(R.id.menu_repetition_layout).setVisibility(View.GONE);

            } else {
                this.panel.activity.findViewById(R.id.menu_player_layout).setVisibility(View.GONE);
                this.panel.activity.findViewById(R.id.menu_repetition_layout).setVisibility(View.VISIBLE);
            }
            // Reset before showSlidingLayer, so the next close takes the -1 path instead of
            // reopening the layer again when nothing new is pending.
            panel.pendingMenu = -1;
            this.panel.showSlidingLayer();
        }
    }

    @Override
    public void onShowPreview() {

    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onPreviewShowed() {

    }

    @Override
    public void onClose() {

        Log.d("mainact", "manuplayer > onClose 1 ");
        // Runs only when the layer's isOpened() check holds. The main menus are shown again only if the
        // panel's menu is hidden.
        if (panel.slidingLayer.isOpened()) {
            Log.d("mainact", "manuplayer > onClose 2");
            MainScreen.getInstance().hideMainMenus();
            if (!panel.shown) {
                MainScreen.getInstance().showMainMenus(true);
            }
        }

    }
}
