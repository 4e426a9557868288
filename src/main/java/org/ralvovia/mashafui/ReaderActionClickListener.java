/*
 * Click handler that asks the MainScreen singleton to refresh its main slider list, whatever view
 * was clicked.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ReaderActionClickListener implements View.OnClickListener
{
    final DownloadsMenu screen;


    ReaderActionClickListener(DownloadsMenu downloadsScreenInstance)
    {screen = downloadsScreenInstance;}


    @Override
    public void onClick(View view)
    {MainScreen.getInstance().refreshMainSliderList();}
}
