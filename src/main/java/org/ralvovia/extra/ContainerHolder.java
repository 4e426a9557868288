package org.ralvovia.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The first-run choice lists (masahif, tafasir, tarajim): a tap marks an item to download
 * (state 1) or unmarks it (state 0). A downloaded item (state 3) stays chosen.
 */
public class ContainerHolder extends ArrayAdapter<DownloadItem> {
    private Callback listener;

    public ContainerHolder(Context context, List<DownloadItem> items) {
        super(context, android.R.layout.simple_list_item_multiple_choice, items);
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        final DownloadItem item = getItem(position);
        row.setChecked(item.state != 0);
        row.setEnabled(item.state != 3);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.state = item.state == 0 ? 1 : 0;
                notifyDataSetChanged();
                if (listener != null)
                    listener.onChanged();
            }
        });
        return row;
    }

    public interface Callback {
        void onChanged();
    }
}
