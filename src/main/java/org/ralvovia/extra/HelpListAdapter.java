package org.ralvovia.extra;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.ralvovia.noortaiba.R;

/**
 * Help and about entries by group. A child is {title, body...}: a tap unfolds the body
 * (list_item_help_body); a child with a title only has no toggle. At most one child is unfolded,
 * expandedView, which the menus' click listeners switch.
 */
public class HelpListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> groups;
    private final HashMap<String, List<String[]>> children;
    public View expandedView;
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public HelpListAdapter(Context context, List<String> groups, HashMap<String, List<String[]>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    /** The child to draw unfolded when its group is next shown. */
    public void selectItem(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public String[] getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(groups.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_item_help, parent, false);
        String[] item = getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(R.id.head)).setText(item[0]);
        ((TextView) row.findViewById(R.id.list_item_help_body)).setText(TextUtils.join("\n\n", Arrays.copyOfRange(item, 1, item.length)));
        row.findViewById(R.id.image_toggle).setVisibility(item.length > 1 ? View.VISIBLE : View.GONE);
        // A reused row starts folded; only the selected child is drawn unfolded, once.
        boolean unfold = groupPosition == selectedGroup && childPosition == selectedChild && item.length > 1;
        if (row == expandedView)
            expandedView = null;
        if (unfold) {
            expandedView = row;
            selectedGroup = -1;
        }
        row.setBackgroundColor(unfold ? 0x05000000 : 0x15000000);
        row.findViewById(R.id.list_item_help_body).setVisibility(unfold ? View.VISIBLE : View.GONE);
        ((ImageView) row.findViewById(R.id.image_toggle)).setImageResource(unfold ? R.drawable.cb_up : R.drawable.cb_down);
        return row;
    }
}
