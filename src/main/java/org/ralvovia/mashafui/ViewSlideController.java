/*
 * Shows and hides a set of registered views together with the main_fasila view. toggle builds
 * x-position ObjectAnimators for that view on first use once mainLayout exists. A hide request
 * fades the registered views out and slides the view off; a swipe show fades them in and slides it
 * back. The left or right animators are chosen by whether the current page is even.
 */
package org.ralvovia.mashafui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

public class ViewSlideController {
    ArrayList<View> views;
    /**
     * visible starts true, so the first toggle that acts is a non-swipe hide.
     */
    boolean visible = true;
    private ObjectAnimator rightInAnim;
    private ObjectAnimator rightOutAnim;
    private ObjectAnimator leftOutAnim;
    private ObjectAnimator leftInAnim;
    private Animation fadeOut;
    private Animation fadeIn;
    private Activity activity;
    /**
     * ready turns true only once prepareAnimators finds mainLayout; until then toggle returns
     * false.
     */
    private boolean ready = false;

    public ViewSlideController(Activity activity) {
        this.activity = activity;
        views = new ArrayList<View>();
        fadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        fadeIn.setDuration(200);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new AnimationHideListener(this));
    }

    private void prepareAnimators() {
        final View rightView = activity.findViewById(R.id.main_fasila);
        final View leftView = activity.findViewById(R.id.main_fasila);
        // Returning before ready is set leaves rightInAnim null, so the next toggle tries to build
        // the animators again.
        if (activity.findViewById(R.id.mainLayout) == null) return;
        ready = true;

        float rightIn, rightOut, leftIn, leftOut;
        float rightInit;
        float leftInit;
        int padding;

        ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) leftView.getLayoutParams();

        // The left margin is the resting x on the left and the gap kept from the right edge.
        padding = leftParams.leftMargin;

        // slide animators for the left side
        if (leftView != null) {
            // Left slide starts off-screen at minus the measured width, e.g. width 120 and margin
            // 16 move x from -120 to 16 and back.
            leftInit = -leftView.getMeasuredWidth();
            leftIn = leftInit;
            leftOut = padding;
            leftInAnim = ObjectAnimator.ofFloat(leftView, "x", leftIn, leftOut);
            leftOutAnim = ObjectAnimator.ofFloat(leftView, "x", leftOut, leftInit);
            leftInAnim.addListener(new BringToFrontAnimatorListener(this, leftView));
            leftInAnim.setDuration(200);
            leftOutAnim.setDuration(200);
        }

        // slide animators for the right side
        if (rightView != null) {
            // Right slide starts at mainLayout's width and rests at that width minus the view
            // width and margin, e.g. 1080 - 120 - 16 = 944.
            rightInit = activity.findViewById(R.id.mainLayout).getWidth();
            rightIn = rightInit;
            rightOut = rightInit - rightView.getMeasuredWidth() - padding;
            rightInAnim = ObjectAnimator.ofFloat(rightView, "x", rightIn, rightOut);
            rightOutAnim = ObjectAnimator.ofFloat(rightView, "x", rightOut, rightInit);
            rightInAnim.addListener(new BringToFrontOnEndListener(this, rightView));
            rightInAnim.setDuration(200);
            rightOutAnim.setDuration(200);
        }

    }

    public void registerView(View view) {
        views.add(view);
    }

    public boolean toggle(Boolean fromSwipe) {
        // A null rightInAnim means the animators have not been built yet, either on the first call
        // or after mainLayout was missing.
        if (rightInAnim == null)
            prepareAnimators();

        if (!ready)
            return false;

        // Only two cases act: a non-swipe call while visible hides, and a swipe call while hidden
        // shows; the other two return false with no change. fromSwipe is unboxed here, so it must
        // not be null.
        if (!fromSwipe || visible) {
            if (fromSwipe || !visible) {
                return false;
            }
            // hide
            rightInAnim.cancel();
            // Both in-animators are cancelled first, so an unfinished show does not keep moving
            // the view during the hide.
            leftInAnim.cancel();
            ((Preferences.getInstance().getCurrentPage() % 2) == 0 ? leftOutAnim : rightOutAnim).start();
            for (View view : views) {
                view.clearAnimation();
                view.startAnimation(fadeOut);
            }
            visible = false;
            return true;
        } else {
            // show
            rightOutAnim.cancel();
            leftOutAnim.cancel();
            ((Preferences.getInstance().getCurrentPage() % 2) == 0 ? leftInAnim : rightInAnim).start();
            for (View view : views) {
                view.clearAnimation();
                // Each view is made VISIBLE before its fade-in starts, and clearAnimation first
                // drops any fade still running on it.
                view.setVisibility(View.VISIBLE);
                view.startAnimation(fadeIn);
            }
            visible = true;
            return true;
        }
    }
}
