/*
 * Switches the screen to mode 2. It stores the mode, turns zoom off, closes the menus and resets
 * the player, then forces landscape before applying the mode's view visibility.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import app.audio.AudioPlayer2;
import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class SlideMode2ClickListener implements View.OnClickListener {
    final MainScreen controller;
    final Activity activity;

    SlideMode2ClickListener(MainScreen screen, Activity activity) {
        this.controller = screen;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Preferences.getInstance().setMode(2);
        Preferences.getInstance().setZoom(false);
        this.controller.closeOtherMenus(R.id.menu_player_slider);
        AudioPlayer2.getInstance().reset();
        this.controller.closeMenus();
        // In portrait, requesting landscape triggers a rotation. In landscape nothing would
        // change, so the configuration handler is called directly with null and must accept a null
        // argument.
        if(this.activity.getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE) {
            this.activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.activity.onConfigurationChanged(null);
        }
        this.controller.applyModeVisibility();
    }
}
