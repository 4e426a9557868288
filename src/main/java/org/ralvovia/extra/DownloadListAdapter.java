package org.ralvovia.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.ralvovia.noortaiba.R;

/**
 * The download panel's groups (tafasir, tarajim, masahif) and their items. Each row shows the
 * title, the state and progress, and the buttons the state allows: download (state 0 or 2), stop
 * (1) and delete (2 or 3).
 */
public class DownloadListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> groups;
    private final HashMap<String, List<DownloadItem>> children;
    private final Listener listener;

    /** Named by the DownloadsMenu calls they lead to: onStart deletes, onFinish downloads, onStop stops. */
    public interface Listener {
        void onStart(DownloadItem item);

        void onFinish(DownloadItem item);

        void onStop(DownloadItem item);
    }

    public DownloadListAdapter(Context context, List<String> groups, HashMap<String, List<DownloadItem>> children, Listener listener) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.listener = listener;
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
    public Object getChild(int groupPosition, int childPosition) {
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
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_item_download, parent, false);
        final DownloadItem item = (DownloadItem) getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(R.id.download_title)).setText(item.title);
        int stateText = item.state == 0 ? R.string.menu_dl_notYetDownloaded : item.state == 1 ? R.string.menu_dl_downloading
                : item.state == 2 ? R.string.menu_dl_clickToDownload : R.string.menu_dl_already_downloaded;
        ((TextView) row.findViewById(R.id.download_info)).setText(context.getString(stateText) + (item.sizeText == null ? "" : "  (" + item.sizeText + ")"));
        ProgressBar progress = (ProgressBar) row.findViewById(R.id.download_progress);
        progress.setVisibility(item.state == 1 || item.state == 2 ? View.VISIBLE : View.GONE);
        // A mashaf counts pages against total; tafasir and tarajim count percent.
        progress.setProgress(item.total > 0 ? item.progress * 100 / item.total : item.progress);
        View start = row.findViewById(R.id.download_btn_start);
        View stop = row.findViewById(R.id.download_btn_stop);
        View delete = row.findViewById(R.id.download_btn_delete);
        start.setVisibility(item.state == 0 || item.state == 2 ? View.VISIBLE : View.GONE);
        stop.setVisibility(item.state == 1 ? View.VISIBLE : View.GONE);
        delete.setVisibility(item.state == 2 || item.state == 3 ? View.VISIBLE : View.GONE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish(item);
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStop(item);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStart(item);
            }
        });
        return row;
    }
}
