/*
 * When a group in the help panel's expandable list expands, passes that group's index to
 * HelpPanel.bindSlider.
 */
package org.ralvovia.mashafui;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final HelpPanel listMenu;

    GroupExpandListener(HelpPanel listMenu) {
        this.listMenu = listMenu;
    }

    @Override
    public void onGroupExpand(int i) {
        listMenu.bindSlider(i);
    }
}
