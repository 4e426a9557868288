/*
 * Focus listener that hides the keyboard through the IndexMenu when the watched view loses focus;
 * gaining focus does nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener
{
    final IndexMenu searchBox;


    SearchFocusListener (IndexMenu indexMenuEditText)
    {searchBox = indexMenuEditText;}


    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus) searchBox.hideKeyboard(v);
    }
}
