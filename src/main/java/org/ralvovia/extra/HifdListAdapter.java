package org.ralvovia.extra;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.cache.QuranRepository;
import app.support.QuranConfig;
import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

/**
 * Hifd rows (list_item_hifd), worded as in HifdMenu's recent list: the range in head, the hifd or
 * last revision date in body, and the delete buttons (btn_layout) that a long press shows.
 */
public class HifdListAdapter extends ArrayAdapter<Hifd> {
    public HifdListAdapter(Context context, List<Hifd> items) {
        super(context, R.layout.list_item_hifd, R.id.head, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Hifd item = getItem(position);
        Resources res = getContext().getResources();
        int[] to = QuranRepository.getInstance().advanceSteps(item.sura_start, item.aya_start, item.range);
        String head;
        if (item.range == 0)
            head = res.getString(R.string.general_sura) + "\u00A0" + QuranConfig.surahNames[item.sura_start - 1] + ", " + res.getString(R.string.general_alAya) + "\u00A0" + item.aya_start;
        else if (to[0] == item.sura_start)
            head = QuranConfig.surahNames[item.sura_start - 1] + ", " + res.getString(R.string.menu_hifd_from) + "\u00A0" + item.aya_start + " " + res.getString(R.string.menu_hifd_to) + "\u00A0" + to[1];
        else
            head = res.getString(R.string.menu_hifd_from) + "\u00A0" + QuranConfig.surahNames[item.sura_start - 1] + " " + item.aya_start + " " + res.getString(R.string.menu_hifd_to) + "\u00A0" + QuranConfig.surahNames[to[0] - 1] + " " + to[1];
        ((TextView) row.findViewById(R.id.head)).setText(head);
        ((TextView) row.findViewById(R.id.body)).setText(item.revision_date == null
                ? res.getString(R.string.menu_hifd_added_hifd_short) + " " + item.formatHifdDate()
                : res.getString(R.string.menu_hifd_added_revision_short) + " " + item.formatRevisionDate());
        row.findViewById(R.id.btn_layout).setVisibility(View.GONE);
        row.findViewById(R.id.btn_delete_revision).setVisibility(View.VISIBLE);
        return row;
    }
}
