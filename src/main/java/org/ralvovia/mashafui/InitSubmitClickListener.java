/*
 * Saves the first-run choices and leaves the picker. It walks the mashaf, tafsir and tarajim
 * lists, writing preference keys for items according to their state, then calls finishAndStartMain
 * on the InitActivity.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;

import app.config.Preferences;
import org.ralvovia.extra.DownloadItem;
import org.ralvovia.mosshaf.InitActivity;

class InitSubmitClickListener implements View.OnClickListener {
    final MashafPickerScreen picker;

    InitSubmitClickListener(MashafPickerScreen mashafPickerScreen) {
        this.picker = mashafPickerScreen;
    }

    @Override
    public void onClick(View view) {
        int count = this.picker.mashafListView.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            DownloadItem item = (DownloadItem) this.picker.mashafListView.getAdapter().getItem(i);
            // For each mashaf item in state 1 or 3, the current mashaf is written again from the
            // spinner selection mapped through selectedIndices, and the item's own state is stored
            // under prefDLState2_ plus its index.
            if (item.state == 1 || item.state == 3) {
                Log.d("MMEDIA", "INIT >> prefCrntMashaf:" + this.picker.selectedIndices.get(this.picker.mashafSpinner.getSelectedItemPosition()));
                Preferences.getInstance().putInt("prefCrntMashaf",
                        (int) (this.picker.selectedIndices.get(this.picker.mashafSpinner.getSelectedItemPosition())));
                Preferences.getInstance().putInt("prefDLState2_" + item.index, item.state);
            }
        }
        int count2 = this.picker.tafsirListView.getAdapter().getCount();
        for (int i2 = 0; i2 < count2; i2++) {
            DownloadItem item2 = (DownloadItem) this.picker.tafsirListView.getAdapter().getItem(i2);
            // Tafsir and tarajim items are recorded only in state 1, with the value 1, under
            // prefDLState0_ and prefDLState1_; items in other states write nothing. For example, a
            // tafsir item with index 4 in state 1 sets prefDLState0_4 to 1.
            if (item2.state == 1) {
                Preferences.getInstance().putInt("prefDLState0_" + item2.index, 1);
            }
        }
        int count3 = this.picker.tarajimListView.getAdapter().getCount();
        for (int i3 = 0; i3 < count3; i3++) {
            DownloadItem item3 = (DownloadItem) this.picker.tarajimListView.getAdapter().getItem(i3);
            if (item3.state == 1) {
                Preferences.getInstance().putInt("prefDLState1_" + item3.index, 1);
            }
        }
        ((InitActivity) this.picker.activity).finishAndStartMain();
    }
}
