/*
 * Handler for a speaker leaf in the language tree, whose parent is a language node. Double tap
 * plays that language's prompts through dispatchByMode, and down stores the choice and restarts
 * the activity.
 */
package org.ralvovia.mosshaf;

import app.config.Preferences;
import app.menu.DoListener;
import app.menu.PlaylistNode;

class LangSelectionHandler extends DoListener {
    final SplashActivity activity;
    LangSelectionHandler(SplashActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public boolean init() {

        PlaylistNode selectedVoice = getNode();
        PlaylistNode selectedLang=selectedVoice.getParent();

        activity.dispatchByMode(selectedLang.repeat, new UReciterCallbackA(this), new UReciterCallbackB(this), new DownloadConfirmListener(this));
        // Returning false makes GestureNavListener stop, so its own replay of the node never runs
        // after this preview.
        return false;
    }

    @Override
    public boolean onLeft() {
        // Left and right return false, so swiping on a speaker leaf never moves the selection.
        return false;
    }
    @Override
    public boolean onDoubleTap() {
        return init();
    }
    @Override
    public boolean onDown() {
        PlaylistNode selectedVoice = getNode();
        PlaylistNode selectedLang=selectedVoice.getParent();
        // Both stored values come from repeat fields: the leaf's speaker index and the parent's
        // mode constant.
        Preferences.getInstance().setCurrentSpeaker(selectedVoice.repeat);
        Preferences.getInstance().setCurrentLanguage(selectedLang.repeat);
        Preferences.getInstance().setLangInitiated(true);
        // The restart reruns onCreate with the stored language applied.
        activity.restartActivity();
        return false;
    }
    @Override
    public boolean onRight() {
        return false;
    }

}
