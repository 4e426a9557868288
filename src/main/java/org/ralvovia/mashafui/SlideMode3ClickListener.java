/*
 * Switches the screen to mode 3. It saves the mode, disables zoom, closes the menus and resets the
 * audio player, then forces landscape before the mode's view visibility is applied.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import app.audio.AudioPlayer2;
import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class SlideMode3ClickListener implements View.OnClickListener {
    final MainScreen controller;
    final Activity activity;

    SlideMode3ClickListener(MainScreen screen, Activity activity) {
        this.controller = screen;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Preferences.getInstance().setMode(3);
        Preferences.getInstance().setZoom(false);
        this.controller.closeOtherMenus(R.id.menu_player_slider);
        AudioPlayer2.getInstance().reset();
        this.controller.closeMenus();
        // A portrait screen is rotated by the orientation request. A landscape one gets no change,
        // so onConfigurationChanged is invoked directly with null, which the activity's handler
        // has to tolerate.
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
