/*
 * One-shot global layout listener: on the first layout pass it calls initMiniMenu on the
 * controller, then unregisters itself from the map layout's observer so later passes skip it.
 */
package org.ralvovia.mashafui;

import android.os.Build;
import android.view.ViewTreeObserver;

class ReaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final MashafMapController reader;


    ReaderLayoutListener(MashafMapController controller)
    {reader = controller;}


    @Override
    public void onGlobalLayout()
    {
        reader.initMiniMenu();
        // Before Jelly Bean only the older removeGlobalOnLayoutListener name exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            reader.mapLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else
            reader.mapLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
