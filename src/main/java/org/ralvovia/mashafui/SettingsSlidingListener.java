/*
 * Handles the voice-control sliding layer's events for SlidingMenuController. Opening closes the
 * other menus (or, in mode 4, hides the main menus) and shows the blocker. Audio is stopped and
 * the voice control shown as checked once per opening, guarded by the owner's opened flag, which
 * onClosed resets.
 */
package org.ralvovia.mashafui;

import android.util.Log;

import com.wunderlist.slidinglayer.SlidingLayer;

import app.audio.AudioPlayer2;
import app.config.Preferences;
import app.voice.VoiceController;

class SettingsSlidingListener implements SlidingLayer.OnInteractListener {
    final SlidingMenuController owner;

    SettingsSlidingListener(SlidingMenuController owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen() {
        if (Preferences.getInstance().getMode() != 4) {
            MainScreen.getInstance().closeOtherMenus(owner.slider.getId());
        } else {
            MainScreen.getInstance().isAllTopShown();
            MainScreen.getInstance().isPlayerShown();
            MainScreen.getInstance().showMainMenus(false);
        }
        MainScreen.getInstance().showBlocker(false);
    }

    @Override
    public void onClosed() {
        // Clearing the flag lets the next onOpened() call stop playback again.
        owner.opened = false;
        VoiceController.getInstance().showUnchecked();
    }

    @Override
    public void onShowPreview() {
    }

    @Override
    public void onOpened() {
        Log.d("SKIN", "@@@@@@ onOpened = " + owner.opened);
        // The flag limits stop and showChecked to the first onOpened after each onClosed.
        if (!owner.opened) {
            owner.opened = true;
            AudioPlayer2.getInstance().stop();
            VoiceController.getInstance().showChecked();
        }
    }

    @Override
    public void onPreviewShowed() {
    }

    @Override
    public void onClose() {
        // Closing only hides the blocker; opened is reset later, in onClosed.
        MainScreen.getInstance().hideBlocker();
    }

}
