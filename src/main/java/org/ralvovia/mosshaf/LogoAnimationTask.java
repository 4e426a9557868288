/*
 * Runnable that brings two logo images into their laid-out spots. Each one starts dy away, the top
 * logo above and the bottom logo below, fully transparent. It then slides back while fading to
 * full opacity over 1000 ms.
 */
package org.ralvovia.mosshaf;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.widget.ImageView;

import app.support.AppUtils;

class LogoAnimationTask implements Runnable {
    final ImageView logoTop; final ImageView logoBot; final SplashActivity activity;
    LogoAnimationTask(SplashActivity activity, ImageView logoTop, ImageView logoBot) {this.activity=activity; this.logoTop=logoTop; this.logoBot=logoBot; }
    @Override
    public void run() {
        // Positions read when the task runs are the resting places each animation ends on.
        final float topyi=logoTop.getY();
        final float boty=logoBot.getY();
        // Example: if dpToPx returns 200 here, the top logo runs from topyi - 200 to topyi and the
        // bottom one from boty + 200 to boty.
        float dy= AppUtils.dpToPx(100,activity);
        PropertyValuesHolder topPropertyy = PropertyValuesHolder.ofFloat("y", topyi - dy, topyi);
        PropertyValuesHolder topPropertyAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1.0f);
        ObjectAnimator topLogoAnimation = ObjectAnimator.ofPropertyValuesHolder(logoTop, topPropertyy, topPropertyAlpha);
        // The top logo waits 500 ms while the bottom one starts at once, so the bottom logo
        // appears first.
        topLogoAnimation.setStartDelay(500);
        topLogoAnimation.setDuration(1000);
        topLogoAnimation.start();
        PropertyValuesHolder bottomPropertyy = PropertyValuesHolder.ofFloat("y", boty + dy, boty);
        PropertyValuesHolder bottomPropertyAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1.0f);
        ObjectAnimator botLogoAnimation = ObjectAnimator.ofPropertyValuesHolder(logoBot, bottomPropertyy, bottomPropertyAlpha);
        botLogoAnimation.setStartDelay(0);
        botLogoAnimation.setDuration(1000);
        botLogoAnimation.start();
    }
}
