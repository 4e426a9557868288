/*
 * Maps the three language buttons to language indexes 0, 1 and 2 through MainScreen.setLanguage. A
 * click from any other view does nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class LangClickListener implements View.OnClickListener {

    final MainScreen main;

    LangClickListener(MainScreen main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_lang_1: main.setLanguage(0); break;
            case R.id.main_lang_2: main.setLanguage(1); break;
            case R.id.main_lang_3: main.setLanguage(2); break;
        }
    }
}
