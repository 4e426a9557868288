/*
 * Keeps the owner's menuShown flag, MainScreen's blocker and the other menus in step with the
 * ahkam sliding layer. Opening sets menuShown and shows the blocker; reaching preview clears
 * menuShown and hides the blocker. While refreshAllowed is set, closing drops back to preview
 * instead of hiding the layer fully.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;

import com.wunderlist.slidinglayer.SlidingLayer;

import app.config.Preferences;

class MenuSlidingListener implements SlidingLayer.OnInteractListener {
    final AhkamSlidingMenu owner;

    MenuSlidingListener(AhkamSlidingMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen() {
        Log.d("noortaiba", "##### onOpen");
        owner.menuShown = true;
        // In mode 4 the main menus are hidden instead of only closing the other menus; the blocker
        // is shown either way.
        if (Preferences.getInstance().getMode() != 4) {
            MainScreen.getInstance().closeOtherMenus(owner.slider.getId());
        } else
            MainScreen.getInstance().showMainMenus(false);
        MainScreen.getInstance().showBlocker(true);
    }

    @Override
    public void onClosed() {
        Log.d("noortaiba", "##### onClosed >>> " + owner.refreshAllowed);
        if (owner.refreshAllowed)
            owner.slider.openPreview(true);
    }

    @Override
    public void onShowPreview() {
        // The buttons are hidden while the layer moves into preview and brought to the front again
        // in onOpened.
        owner.buttonsView.setVisibility(View.GONE);
        Log.d("noortaiba", "@@@@@ ##### onShowPreview");
    }

    @Override
    public void onOpened() {
        Log.d("noortaiba", "##### onOpened");
        owner.menuShown = true;
        owner.buttonsView.bringToFront();
    }

    @Override
    public void onPreviewShowed() {
        owner.scrollView.bringToFront();
        owner.menuShown = false;
        MainScreen.getInstance().hideBlocker();
        Log.d("noortaiba", "@@@@@ ##### onPreviewShowed isMenuShown=" + owner.menuShown);
    }

    @Override
    public void onClose() {
        Log.d("noortaiba", "##### onClose");
        MainScreen.getInstance().hideBlocker();
        // isInPreviewMode stops a second openPreview when the layer is already in preview. Any
        // exception is logged and dropped, so onClose still returns normally.
        try {
            if (owner.refreshAllowed)
                if (!owner.slider.isInPreviewMode())
                    owner.slider.openPreview(true);
        } catch (Exception ex) {
            Log.d("ANAATLOU", "error " + ex.getMessage());
        }
    }

}
