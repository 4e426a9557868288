/*
 * Slides the activity's action bar between a resting position and a raised position, and tracks
 * which one it is in. The constructor finds the bar, rearranges its info views when the current
 * language is not 0, builds two opposing 300 ms animators on the bar's y coordinate, and sets the
 * starting visibility from the top-bar scroll preference. showMenu then starts one animator,
 * cancelling the other, only when the requested state differs from menuShown.
 */
package org.ralvovia.mashafui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.ralvovia.noortaiba.R;
import app.config.Preferences;

public class ActionBarMenu {

    private Activity activity;
    final View actionBar;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    /**
     * Last requested state; showMenu compares against it to decide whether an animation is needed.
     */
    public boolean menuShown = false;
    ArrayList<Button> buttons = new ArrayList();

    public ActionBarMenu(Activity activity) {
        this.activity = activity;

        actionBar = this.activity.findViewById(R.id.actionbar_layout);

        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            LinearLayout.LayoutParams par = ((LinearLayout.LayoutParams) actionBar.findViewById(R.id.main_info_a).getLayoutParams());
            par.gravity = Gravity.LEFT;
            actionBar.findViewById(R.id.main_info_a).setLayoutParams(par);
            actionBar.findViewById(R.id.main_info_b).setLayoutParams(par);
            actionBar.findViewById(R.id.main_info_card).bringToFront();
            actionBar.findViewById(R.id.ab_left_layout).bringToFront();
            actionBar.findViewById(R.id.ab_vs).bringToFront();
            actionBar.findViewById(R.id.ab_display).bringToFront();
            actionBar.findViewById(R.id.ab_help).bringToFront();
        }

        // Minus 50 dp in pixels (at density 2.0 this is -100), the y used for the raised position.
        int viewMarginDistance = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, this.activity.getResources().getDisplayMetrics());

        // Moves the bar from -50 dp down to 0, its resting place; showMenu(true) starts it.
        hideAnimator = ObjectAnimator.ofFloat(actionBar, "y", viewMarginDistance, 0);
        hideAnimator.addListener(new ShowAnimatorListener(this));

        // The reverse movement, 0 up to -50 dp, started by showMenu(false).
        showAnimator = ObjectAnimator.ofFloat(actionBar, "y", 0, viewMarginDistance);
        showAnimator.addListener(new FadeOutAnimatorListener(this));

        hideAnimator.setDuration(300);
        showAnimator.setDuration(300);

        // In scroll mode the bar starts gone with menuShown false, so the first showMenu(true)
        // runs the downward animator.
        if (Preferences.getInstance().isTopBarModeScroll()) {
            actionBar.setVisibility(View.GONE);
            menuShown = false;
        } else {
            actionBar.setVisibility(View.VISIBLE);
            menuShown = true;
        }

    }

    /**
     * The info card and the vs and search buttons always follow the same flag together.
     */
    public void setInfoVisible(boolean visible) {
        if (visible) {
            actionBar.findViewById(R.id.main_info_card).setVisibility(View.VISIBLE);
            actionBar.findViewById(R.id.ab_vs).setEnabled(true);
            actionBar.findViewById(R.id.ab_search).setEnabled(true);
        } else {
            actionBar.findViewById(R.id.main_info_card).setVisibility(View.GONE);
            actionBar.findViewById(R.id.ab_vs).setEnabled(false);
            actionBar.findViewById(R.id.ab_search).setEnabled(false);
        }
    }

    /**
     * Returns true when an animation was started and false when the bar was already in the
     * requested state; in both cases menuShown ends equal to visible. The opposite animator is
     * cancelled first so two animators never drive y at once.
     */
    public boolean showMenu(Boolean visible) {

        Log.d("MAINACT", "ACTIONBAR > showMenu " + visible + " > isMenuShown = " + menuShown);

        if (visible && !menuShown) {
            Log.d("MAINACT", "ACTIONBAR > showMenu 1");
            showAnimator.cancel();
            hideAnimator.start();

            menuShown = true;
        } else if (!visible && menuShown) {
            Log.d("MAINACT", "ACTIONBAR > showMenu 2");
            hideAnimator.cancel();
            showAnimator.start();
            menuShown = false;
        } else
        {
            if (visible) {
                Log.d("MAINACT", "ACTIONBAR > showMenu 3");
                menuShown = true;
                return false;
            } else if (!visible) {
                Log.d("MAINACT", "ACTIONBAR > showMenu 3");
                menuShown = false;
                return false;
            }
        }

        return true;
    }

}
