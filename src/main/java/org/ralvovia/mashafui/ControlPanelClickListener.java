/*
 * Click handler that calls showIdle on the FeedbackMenu it was built with, whatever view was
 * clicked.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ControlPanelClickListener implements View.OnClickListener
{
    final FeedbackMenu controlPanel;


    ControlPanelClickListener(FeedbackMenu controlPanelInstance)
    {controlPanel = controlPanelInstance;}


    @Override
    public void onClick(View v) {controlPanel.showIdle();}
}
