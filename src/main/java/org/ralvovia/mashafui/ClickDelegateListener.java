package org.ralvovia.mashafui;

import android.view.View;

// Click pass-through listener — OnClick handler that delegates to MainScreen.closeMenus().
class ClickDelegateListener implements View.OnClickListener {

    final MainScreen main;

    ClickDelegateListener(MainScreen main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not inspected; any click goes to closeMenus.
        main.closeMenus();
    }
}
