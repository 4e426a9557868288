/*
 * When a group in the downloads menu expands, passes its position to
 * DownloadsMenu.collapseOtherGroups so the drawer can collapse the rest.
 */
package org.ralvovia.mashafui;

import android.widget.ExpandableListView;

class MenuGroupExpandListener
        implements ExpandableListView.OnGroupExpandListener {

    final DownloadsMenu drawer;

    MenuGroupExpandListener(DownloadsMenu drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        drawer.collapseOtherGroups(groupPosition);
    }
}
