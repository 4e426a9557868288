/*
 * Keeps the top slide menu in step with the main screen. Opening it closes the other menus, or
 * hides the main menus in mode 4, and shows the blocker. Closing it hides the blocker, resets
 * menuShown, and restores the scroll and button views to the bottom of the layer.
 */
package org.ralvovia.mashafui;

import android.util.Log;

import com.wunderlist.slidinglayer.SlidingLayer;

import app.config.Preferences;

/**
 * Slide panel listener
 */
class SlidingPanelListener implements SlidingLayer.OnInteractListener {
    final TopSlideMenu slidingPanel;

    SlidingPanelListener(TopSlideMenu slidingPanel) {
        this.slidingPanel = slidingPanel;
    }

    @Override
    public void onOpen() {
        Log.d("noortaiba", "##### onOpen");
        int mode = Preferences.getInstance().getMode();
        if (mode != 4) {
            MainScreen.getInstance().closeOtherMenus(this.slidingPanel.slidingLayer.getId());
        } else {
            MainScreen.getInstance().showMainMenus(false);
        }
        MainScreen.getInstance().showBlocker(true);
    }

    @Override
    public void onClosed() {
        // Stacks the scroll view and the buttons at the bottom of the layer. With layer height
        // 1000, scroll height 600 and button height 100, the scroll view goes to Y 300 and the
        // buttons to Y 900, ending at 1000. The scroll view is placed first because the buttons' Y
        // is read from it.
        slidingPanel.scrollView.setY(slidingPanel.slidingLayer.getHeight() - slidingPanel.scrollView.getHeight()-slidingPanel.buttonsView.getHeight());
        this.slidingPanel.buttonsView.setY(this.slidingPanel.scrollView.getY()+this.slidingPanel.scrollView.getHeight());
        this.slidingPanel.scrollView.setAlpha(1f);
        Log.d("noortaiba", "##### onClosed");
        this.slidingPanel.menuShown = false;
        MainScreen.getInstance().hideBlocker();
    }

    @Override
    public void onShowPreview() {
    }

    @Override
    public void onOpened() {
        Log.d("noortaiba", "##### onOpened");
    }

    @Override
    public void onPreviewShowed() {

    }

    @Override
    public void onClose() {
        Log.d("noortaiba", "##### onClose");
        MainScreen.getInstance().hideBlocker();
        if (MainScreen.getInstance().slidingPlayer != null) {
            // When the player slider exists but is not shown, the method stops here and the side
            // menu is left alone; when the player slider is null, the side menu is still closed.
            if (!MainScreen.getInstance().slidingPlayer.shown) {
                return;
            }
            MainScreen.getInstance().slidingPlayer.setShown(false);
        }
        if (MainScreen.getInstance().sideMenu != null) {
            MainScreen.getInstance().sideMenu.showMenu(false);
        }
    }
}
