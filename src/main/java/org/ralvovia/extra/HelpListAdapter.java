package org.ralvovia.extra;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class HelpListAdapter extends GroupListAdapter<String[]> {
    public View expandedView;
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public HelpListAdapter(Context context, List<String> groups, HashMap<String, List<String[]>> children) {
        super(context, groups, children);
    }

    /** The child to draw unfolded when its group is next shown. */
    public void selectItem(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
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
