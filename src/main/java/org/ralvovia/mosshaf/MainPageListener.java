/*
 * Handles the curl page controller's events for the main activity. On a page change it saves the
 * page, refreshes the side menu, seek bar and info card, and in mode 2 shows or hides the mashaf
 * message by load state. It then posts tasks that pass the left page, and in two-column layouts
 * the right page, to the map controller, using -1 for a page that is not loaded. Busy changes go
 * through the flood tasks, and a finished curl resets the map's idle state.
 */
package org.ralvovia.mosshaf;

import android.util.Log;
import android.view.View;

import app.config.Preferences;
import app.support.QuranConfig;

import org.ralvovia.curl.CurlPageController;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
     * Updates paging related params.
     */
    class MainPageListener implements CurlPageController.PageListener {

        final MainActivity mainActivity;

        MainPageListener(MainActivity t) {
            mainActivity = t;
        }

        @Override
        public void onPageChanged(int oldPage, int newPage, boolean idle) {
            Log.d("MMEDIA", " setPageChangedListener : setPref >> prefCrntPage " + newPage);
            // Saved before any load check, so the stored page is the real newPage and never the -1
            // marker.
            Preferences.getInstance().putInt("prefCrntPage", newPage);
            MainScreen.getInstance().updateSideMenuState();
            if (!idle) {
                // the seek bar takes the 1-based first visible page (newPage is 0-based in one-page mode)
                MainScreen.getInstance().setCurlPosition(oldPage);
            }
            // Posted on every page change, whatever the idle flag or load state.
            mainActivity.runOnUiThread(new MainInfoCardUpdater(this));
            Log.d("MAINFEED", " 1 >> isLoaded");
            // An unloaded left page becomes -1 for the map controller. For example, oldPage 12 not
            // loaded while leftPage is 5 posts setLeftPage(-1); in mode 2 the message view is also
            // shown.
            if (!MainScreen.getInstance().curlView.isPageLoaded(oldPage)) {
                Log.d("anaatlou", "444 > 2");
                oldPage = -1;
                if (2 == Preferences.getInstance().getMode()) {
                    mainActivity.runOnUiThread(new MashafMessageShowTask(this));
                }
            } else {
                if (2 == Preferences.getInstance().getMode()) {
                    Log.d("anaatlou", "444 >  3");
                    mainActivity.runOnUiThread(new MashafMessageHideTask(this));
                }
            }
            // Re-sends the page only when it differs from the map's leftPage, or whenever idle
            // is true.
            if ((MainScreen.getInstance().mashafMapController != null &&
                    MainScreen.getInstance().mashafMapController.leftPage != oldPage) || idle) {
                mainActivity.runOnUiThread(new PageChangeRunnable(this, oldPage));
            }
            if (MainScreen.getInstance().mashafMapController != null) {
                // The right page is handled only with two columns; in one column only the left
                // page is sent.
                if (MainScreen.getInstance().mashafMapController.columnCount == 2) {
                    Log.d("AHKAM", " 3 >> isLoaded");
                    // The same -1 rule applies to the new page before it is compared with
                    // rightPage.
                    if (!MainScreen.getInstance().curlView.isPageLoaded(newPage)) {
                        newPage = -1;
                    }
                    if ((MainScreen.getInstance().mashafMapController.rightPage != newPage ) || idle) {
                        mainActivity.runOnUiThread(new PageSelectRunnable(this, newPage));
                    }
                }
            }
        }

        @Override
        public void onBusyChanged(boolean idle) {
            // Idle hides the message view directly and posts the hide task; not idle posts the
            // show task.
            if (idle) {
                if (mainActivity.findViewById(R.id.main_mashaf_message) != null) {
                    Log.d("anaatlou", "444 > 4 gone");
                    mainActivity.findViewById(R.id.main_mashaf_message).setVisibility(View.GONE);
                }
                mainActivity.runOnUiThread(new FloodHideRunnable(this));
            } else {
                QuranConfig.currentAyah = 0;
                Log.d("emosshaf_feed", " >>>>>> SET EVENT_IDLE");
                // This dereferences mashafMapController without the null check used in
                // onPageChanged, so a controller must exist when busy begins.
                if (!MainScreen.getInstance().curlView.isPageLoaded(MainScreen.getInstance().mashafMapController.leftPage)) {
                    if (2 == Preferences.getInstance().getMode()) {
                        mainActivity.runOnUiThread(new MashafMessageVisibleTask(this));
                    }
                }
                mainActivity.runOnUiThread(new FloodShowRunnable(this));
            }
        }

        @Override
        public void onCurlStarted() {
        }

        @Override
        public void onCurlEnded() {
            // reset idle timer
            if (MainScreen.getInstance().mashafMapController != null) {
                // Posted only when a map controller exists, which IdleCheckRunnable needs.
                mainActivity.runOnUiThread(new IdleCheckRunnable(this));
            }
        }
    }
