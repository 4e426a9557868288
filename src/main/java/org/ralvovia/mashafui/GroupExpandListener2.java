/*
 * Passes the position of each expanded group in AboutMenu's expandable list to the menu's
 * bindSlider.
 */
package org.ralvovia.mashafui;

import android.widget.ExpandableListView;

class GroupExpandListener2 implements ExpandableListView.OnGroupExpandListener {
    final AboutMenu owner;

    GroupExpandListener2(AboutMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onGroupExpand(final int groupPosition) {
        this.owner.bindSlider(groupPosition);
    }
}
