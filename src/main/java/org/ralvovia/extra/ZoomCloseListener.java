/*
 * Click handler that hides the given ZoomScrollView's zoom layout by setting it GONE, whichever
 * view was clicked.
 */
package org.ralvovia.extra;

import android.view.View;

class ZoomCloseListener implements View.OnClickListener
{
    final ZoomScrollView zoomScrollView;


    ZoomCloseListener(ZoomScrollView zoomScrollViewInstance)
    {zoomScrollView = zoomScrollViewInstance;}


    @Override
    public void onClick(View v)
    {zoomScrollView.zoomLayout.setVisibility(View.GONE);}
}
