/*
 * Seek bar listener that sets the zoom text view's size in pixels to 30 plus the progress, so
 * progress 0 gives 30 px and 20 gives 50 px. Touch start and stop do nothing.
 */
package org.ralvovia.extra;

import android.util.TypedValue;
import android.widget.SeekBar;

class ZoomTextSizeListener implements SeekBar.OnSeekBarChangeListener
{
    final ZoomScrollView zoomScrollView;


    ZoomTextSizeListener(ZoomScrollView zoomScrollViewInstance)
    {zoomScrollView = zoomScrollViewInstance;}


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {zoomScrollView.zoomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 + progress);}


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
