package org.ralvovia.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class DownloadListAdapter extends GroupListAdapter<DownloadItem> {
    private final Listener listener;

    /** Named by the DownloadsMenu calls they lead to: onStart deletes, onFinish downloads, onStop stops. */
    public interface Listener {
        void onStart(DownloadItem item);

        void onFinish(DownloadItem item);

        void onStop(DownloadItem item);
    }

    public DownloadListAdapter(Context context, List<String> groups, HashMap<String, List<DownloadItem>> children, Listener listener) {
        super(context, groups, children);
        this.listener = listener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_item_download, parent, false);
        final DownloadItem item = getChild(groupPosition, childPosition);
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
