/*
 * Bottom player bar with the play, previous, next, menu and loop buttons and four colored tab
 * strips, one per player mode. The constructor applies stored custom colors to strips 2 to 4,
 * restores the mode from AudioPlayer2 through setTab, and routes clicks and long clicks of the
 * five buttons to one shared listener pair. setTab saves the mode, reveals that mode's strip with
 * a circular animation, turns the loop pulse on only for mode 3, and then re-sends the current
 * sura and aya to the main screen. refreshControls enables or dims the controls depending on
 * whether the current mashaf is in visible mode.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;

import org.ralvovia.extra.PlayButton;
import org.ralvovia.noortaiba.R;

import app.audio.AudioPlayer;
import app.audio.AudioPlayer2;
import app.config.Preferences;

public class PlayerPanel {
    private final Activity activity;
    AlphaAnimation loopInAnimation, loopOutAnimation;

    /**
     * This starts at 0, so a restored mode of 0 makes the constructor's setTab return early,
     * leaving strip 1 and the menu button as the layout defines them.
     */
    int currentTab = 0;
    private int initialTab = -1;
    private int initialLoop = -1;
    /**
     * These are the color strips for modes 0 to 3; setTab brings the chosen one to the front.
     */
    View tabColor1, tabColor2, tabColor3, tabColor4;
    ImageButton loopButton;
    PlayButton playButton;
    private ImageButton menuButton;

    public PlayerPanel(Activity activity) {
        this.activity = activity;

        tabColor1 = activity.findViewById(R.id.player_color_1);
        tabColor2 = activity.findViewById(R.id.player_color_2);
        tabColor3 = activity.findViewById(R.id.player_color_3);
        tabColor4 = activity.findViewById(R.id.player_color_4);

        // Custom colors are stored under a key built from the slider's resource entry name, and -1
        // means no stored color, so the layout color stays. Strip 1 has no custom color lookup.
        int c = Preferences.getInstance().getInt("pref_custom_color_" + activity.getResources().getResourceEntryName(R.id.menu_tarajim_slider), -1);
        if (c != -1) {
            tabColor2.setBackgroundColor(c);
        }
        c = Preferences.getInstance().getInt("pref_custom_color_" + activity.getResources().getResourceEntryName(R.id.menu_tafasir_slider), -1);
        if (c != -1) {
            tabColor3.setBackgroundColor(c);
        }
        c = Preferences.getInstance().getInt("pref_custom_color_" + activity.getResources().getResourceEntryName(R.id.menu_hifd_slider), -1);
        if (c != -1) {
            tabColor4.setBackgroundColor(c);
        }

        playButton = (PlayButton) activity.findViewById(R.id.player_playBtn);
        loopButton = (ImageButton) activity.findViewById(R.id.player_loopBtn);
        menuButton = (ImageButton) activity.findViewById(R.id.player_menuBtn);

        // This runs before the listeners are attached. For any mode other than 0, setTab also
        // calls MainScreen.getInstance().setCurrentAya, so the main screen must already exist.
        setTab(AudioPlayer2.getInstance().getMode());
        // Only the playing case is restored, as state 2; otherwise the button keeps its default
        // state.
        if (AudioPlayer.getInstance().isPlaying()) {
            setState(2);
        }

        // A single instance of each listener serves all five buttons.
        PlayerClickListener clickListener = new PlayerClickListener(this);
        PlayerLongClickListener longClickListener = new PlayerLongClickListener(this);

        playButton.setOnClickListener(clickListener);
        activity.findViewById(R.id.player_nextBtn).setOnClickListener(clickListener);
        activity.findViewById(R.id.player_prevBtn).setOnClickListener(clickListener);
        menuButton.setOnClickListener(clickListener);
        loopButton.setOnClickListener(clickListener);

        playButton.setOnLongClickListener(longClickListener);
        activity.findViewById(R.id.player_nextBtn).setOnLongClickListener(longClickListener);
        activity.findViewById(R.id.player_prevBtn).setOnLongClickListener(longClickListener);
        menuButton.setOnLongClickListener(longClickListener);
        loopButton.setOnLongClickListener(longClickListener);

        // When repeat is on, the loop button background gets a LightingColorFilter that multiplies
        // by white, keeping each channel, and adds 0xAA to red.
        boolean repeat = Preferences.getInstance().getBoolean("prefTilawaRepeat", false);
        if (repeat) {
            if (loopButton != null) {
                if (loopButton.getBackground() != null) {
                    loopButton.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFAA0000));
                }
            }

            Preferences.getInstance().getInt("prefTilawaRepeatValue", 1);
        }
    }

    /**
     * Raises the strip above its siblings, then grows it as a circle whose end radius reaches the
     * strip corner farthest from the center. Any exception is logged, and the strip stays in front
     * without animation.
     */
    private void revealView(final View tabView) {
        tabView.bringToFront();

        try {
            View v;
            {
                // the reveal starts from the center of the loop button or the menu button
                if (tabView == this.tabColor4) {
                    v = this.loopButton;
                } else {
                    v = menuButton;
                }
                int cx = (int) ((View) (v.getParent())).getX() + v.getWidth() / 2;
                int cy = (int) ((View) (v.getParent())).getY() + v.getHeight() / 2;

                // The radius is taken to the farthest corner. For example, cx 40 and cy 30 on a
                // 400 by 100 strip give hypot(max(40, 360), max(30, 70)) = hypot(360, 70) ≈ 366.7.
                float finalRadius = (float) Math.hypot(Math.max(cx, tabView.getWidth() - cx), Math.max(cy, tabView.getHeight() - cy));
                Animator anim;
                anim = ViewAnimationUtils.createCircularReveal(tabView, cx, cy, 0, finalRadius);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setDuration(500);
                anim.start();
            }
        } catch (Exception ex) {
            Log.d("noortaiba", "error = " + ex);
        }
    }


    /**
     * Disabled views are drawn at half opacity.
     */
    private void setViewEnabled(View v, boolean b) {
        // Both the enabled flag and the alpha change, so a disabled control ignores clicks as well
        // as looking dim.
        if (b == true) {
            v.setEnabled(true);
            v.setAlpha(1.0f);
        } else {
            v.setEnabled(false);
            v.setAlpha(0.5f);
        }
    }

    /**
     * Builds a fresh pair of animations on each call. The fade-out goes from 1.0 to 0.2 over 300
     * ms after a 300 ms delay, and the fade-in goes from 0.2 to 1.0 over 500 ms after a 100 ms
     * delay.
     */
    private void startLoopAnimation() {
        Log.d("myuser", "startLoopBtnAnimation");
        loopInAnimation = new AlphaAnimation(0.2f, 1.0f);
        loopInAnimation.setDuration(500);
        loopInAnimation.setStartOffset(100);
        loopInAnimation.setAnimationListener(new LoopAnimationListener(this));

        loopOutAnimation = new AlphaAnimation(1.0f, 0.2f);
        loopOutAnimation.setDuration(300);
        loopOutAnimation.setStartOffset(300);
        loopOutAnimation.setAnimationListener(new LoopFadeOutListener(this));

        // The cycle begins with the fade-out, and its listener starts loopInAnimation, so both
        // fields must be set before this line.
        loopButton.startAnimation(loopOutAnimation);
    }

    /**
     * Asks whether to play from the current position. The yes label shows the current aya number,
     * the sura word, then the sura number. Yes goes to ConfirmDialogListener with bBtnRepeat, and
     * no goes to PlayButtonListener.
     */
    void showRepeatDialog(boolean bBtnRepeat) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.DialogStyle);

        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setTitle(R.string.menu_player_message_title);
        dialog.setMessage(activity.getString(R.string.menu_player_message_body));
        dialog.setPositiveButton(activity.getString(R.string.menu_player_message_yes_)
                        + " " + Preferences.getInstance().getCurrentAya()
                        + " " + activity.getString(R.string.general_sura)
                        + " " + Preferences.getInstance().getCurrentSura()
                , new ConfirmDialogListener(this, bBtnRepeat));
        dialog.setNegativeButton(R.string.menu_player_message_no, new PlayButtonListener(this));
        dialog.show();
    }

    /**
     * After the animation is cleared, the view alpha is set back to fully opaque.
     */
    private void stopLoopAnimation() {
        Log.d("myuser", "stopLoopBtnAnimation");
        loopButton.clearAnimation();
        loopButton.setAlpha(1.0f);
    }

    /**
     * All six controls, including the action bar's ab_vs view, share one enabled state: they are
     * usable only when MashafMapController reports the current mashaf as in visible mode.
     */
    public void refreshControls() {
        boolean isVisibleMode = MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf());

        setViewEnabled(activity.findViewById(R.id.player_loopBtn), isVisibleMode);
        setViewEnabled(activity.findViewById(R.id.player_prevBtn), isVisibleMode);
        setViewEnabled(activity.findViewById(R.id.player_playBtn), isVisibleMode);
        setViewEnabled(activity.findViewById(R.id.player_nextBtn), isVisibleMode);
        setViewEnabled(activity.findViewById(R.id.player_menuBtn), isVisibleMode);
        setViewEnabled(activity.findViewById(R.id.ab_vs), isVisibleMode);

    }

    /**
     * Ignores a repeat of the current mode. Otherwise it stores the mode first. Modes 0 to 2 stop
     * the loop pulse and show that mode's icon with the menu button enabled. Mode 3 starts the
     * pulse and disables and dims the menu button. Any other value updates only the stored mode
     * and currentTab.
     */
    public void setTab(final int tab) {
        if (currentTab == tab) {
            return;
        }

        Preferences.getInstance().setPlayerMode(tab);
        currentTab = tab;

        View v;
        if (tab == 0) {
            stopLoopAnimation();
            menuButton.setImageResource(R.drawable.player_tab_1);
            menuButton.setEnabled(true);
            menuButton.setAlpha(1.0f);
            v = tabColor1;

            revealView(v);
        } else if (tab == 1) {
            stopLoopAnimation();
            menuButton.setImageResource(R.drawable.player_tab_2);
            menuButton.setEnabled(true);
            menuButton.setAlpha(1.0f);
            v = tabColor2;

            revealView(v);
        } else if (tab == 2) {
            stopLoopAnimation();
            menuButton.setImageResource(R.drawable.player_tab_3);
            menuButton.setEnabled(true);
            menuButton.setAlpha(1.0f);
            v = tabColor3;

            revealView(v);
        } else if (tab == 3) {
            startLoopAnimation();
            menuButton.setImageResource(R.drawable.player_tab_none);
            menuButton.setEnabled(false);
            menuButton.setAlpha(0.5f);
            v = tabColor4;

            revealView(v);
        }

        // This call runs for every accepted mode change, including values outside 0 to 3, with the
        // stored sura and aya and true.
        MainScreen.getInstance().setCurrentAya(
                Preferences.getInstance().getCurrentSura(),
                Preferences.getInstance().getCurrentAya(),
                true);
    }

    /**
     * Playing is shown through the button's activated flag, which is separate from the numeric
     * state set by setState.
     */
    public void setPlaying(boolean playing) {
        Log.d("LANG", "setPlayerPlaying > " + playing);
        playButton.setActivated(playing);
    }

    /**
     * The constructor passes 2 when AudioPlayer reports playing, and PlayToggleListener pauses on
     * state 1 or 2.
     */
    public void setState(int state) {
        playButton.setState(state);
    }
}
