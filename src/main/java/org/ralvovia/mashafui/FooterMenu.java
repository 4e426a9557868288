/*
 * Slides the footer bar up from the bottom of the main layout and back down, and forwards player
 * calls to a PlayerPanel created at construction. The animators need measured heights, so they are
 * built on the first showMenu call and again after release. menuShown holds the intended state and
 * is also cleared by the hide animator's listener.
 */
package org.ralvovia.mashafui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;

import org.ralvovia.extra.LinearLayoutTL;
import org.ralvovia.noortaiba.R;

public class FooterMenu {
    private Activity activity;
    final LinearLayoutTL footerLayout;

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Starts true, so a first showMenu(true) starts no animation.
     */
    boolean menuShown = true;
    private PlayerPanel menuController;

    public FooterMenu(Activity act) {
        this.activity = act;
        this.footerLayout = (LinearLayoutTL) this.activity.findViewById(R.id.footerMenu);

        initMenu();
    }

    private void initMenu() {
        menuController = new PlayerPanel(this.activity);
    }

    private void initAnimators() {
        this.footerLayout.bringToFront();

        if (this.activity.findViewById(R.id.mainLayout) == null)
            return;
        // Example: a main layout 1920 px high and a footer 160 px high give a show path from y
        // 1920 up to 1760; hide runs the reverse.
        int fromY = this.activity.findViewById(R.id.mainLayout)
                .getHeight();
        int toY = fromY - this.footerLayout.getMeasuredHeight();

        Log.d("MAINACT", "999 initObjectAnimators > fromY =" + fromY + " > toY =" + toY);
        // Height is 0 before layout, so building stops and showMenu returns false until a later
        // call succeeds.
        if (fromY == 0)
            return;
        showAnimator = ObjectAnimator
                .ofFloat(this.footerLayout, "y", fromY, toY);
        showAnimator.addListener(new FooterShowListener(this));

        hideAnimator = ObjectAnimator.ofFloat(this.footerLayout, "y", toY, fromY);
        hideAnimator.addListener(new MenuShowAnimatorListener(this));

        showAnimator.setDuration(300);
        hideAnimator.setDuration(300);
        hideAnimator.setStartDelay(150);
    }

    /**
     * Dropping showAnimator makes the next showMenu rebuild both animators from the current
     * heights.
     */
    public void release() {
        this.showAnimator = null;
        menuController.refreshControls();
    }

    public void selectMenuItem(int itemId) {
        menuController.setTab(itemId);
    }

    public void setMenuVisible(boolean value) {
        menuController.setPlaying(value);
    }

    /**
     * Returns true only when an animation was started; a request that matches the current state
     * only records it and returns false. The flag is unboxed, so it must not be null.
     */
    public boolean showMenu(Boolean flag) {
        Log.d("MAINACT", "Footerbar > showMenu " + flag + " > isMenuShown = "
                + menuShown);
        if (showAnimator == null) {
            initAnimators();
            if (showAnimator == null) {
                return false;
            }
        }
        if (flag && !menuShown) {
            Log.d("MAINACT", "Footerbar > showMenu 1");

            this.footerLayout.bringToFront();
            // The opposite animator is cancelled first so both never drive the footer's y at once.
            hideAnimator.cancel();
            showAnimator.start();
            menuShown = true;

            MainScreen.getInstance().hideMainMenus();
        } else if (!flag && menuShown) {
            Log.d("MAINACT", "Footerbar > showMenu 2");
            showAnimator.cancel();
            hideAnimator.start();
            menuShown = false;
            MainScreen.getInstance().hideOrientation();
            MainScreen.getInstance().hideBlocker();
        } else {
            if (flag) {
                Log.d("MAINACT", "Footerbar > showMenu 3");
                menuShown = true;
                return false;
            }
            if (!flag) {
                Log.d("MAINACT", "Footerbar > showMenu 4");
                menuShown = false;
                return false;
            }
        }
        return true;
    }

    public void setMenuTab(int tab) {
        menuController.setState(tab);
    }
}
