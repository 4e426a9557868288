/*
 * Keeps the page wheel of an IndexMenu in step: each change looks up the page holding the current
 * sura and the new wheel value, then moves the page wheel there.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import app.cache.QuranRepository;

class PageWheelListener implements OnWheelChangedListener {
    final IndexMenu mashafPanel;

    PageWheelListener(IndexMenu mashafPanel) {
        this.mashafPanel = mashafPanel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Other changes are ignored unless scrolling or syncingSura is set.
        if(mashafPanel.scrolling || mashafPanel.syncingSura){
            // For example, sura item 1 and value 6 give sura 2, aya 7, and the returned page is
            // shifted back by one.
            int selectedPage = QuranRepository.getInstance().getPageOfAya(mashafPanel.suraWheel.getCurrentItem()+1,newValue+1) - 1;
            mashafPanel.safhaWheel.setCurrentItem(selectedPage);
        }
    }
}
