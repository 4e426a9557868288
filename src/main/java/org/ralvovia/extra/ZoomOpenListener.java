package org.ralvovia.extra;

import android.view.View;

/**
 * A long press on the text opens the zoom layout with the same text.
 */
class ZoomOpenListener implements View.OnLongClickListener
{
    final ZoomScrollView zoomScrollView;


    ZoomOpenListener(ZoomScrollView zoomScrollViewInstance)
    {zoomScrollView = zoomScrollViewInstance;}


    @Override
    public boolean onLongClick(View v)
    {
        zoomScrollView.zoomTextView.setText(zoomScrollView.getTextView().getText());
        zoomScrollView.zoomLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
