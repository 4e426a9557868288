package org.ralvovia.mashafui;

import com.wunderlist.slidinglayer.SlidingLayer;

/**
 * Listener of the centre slider: like SlidingLayerListener, closing it hides the blocker.
 */
class SlidingInteractListener implements SlidingLayer.OnInteractListener {
    final CenterSliderMenu owner;

    SlidingInteractListener(CenterSliderMenu centerSliderMenu) {
        this.owner = centerSliderMenu;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onShowPreview() {
    }

    @Override
    public void onClose() {
        MainScreen.getInstance().hideBlocker();
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onPreviewShowed() {
    }

    @Override
    public void onClosed() {
    }
}
