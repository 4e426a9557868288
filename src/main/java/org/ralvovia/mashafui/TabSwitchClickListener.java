/*
 * Switches the IndexMenu between its sura and juz tabs in a ViewSwitcher. A click on a tab that is
 * already selected does nothing. Otherwise the selected states swap, the matching animations are
 * installed, and the switcher moves next for sura or previous for juz. Before showing juz, the
 * current sura and aya wheel positions are turned into juz, hizb and quarter positions.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ViewSwitcher;

import app.cache.QuranRepository;
import org.ralvovia.noortaiba.R;

class TabSwitchClickListener implements View.OnClickListener {
    final IndexMenu owner;
    final Button suraButton;
    final Button juzButton;
    final ViewSwitcher switcher;
    final Animation suraInAnim;
    final Animation suraOutAnim;
    final Animation juzInAnim;
    final Animation juzOutAnim;

    TabSwitchClickListener(IndexMenu owner, Button suraButton, Button juzButton, ViewSwitcher switcher, Animation suraInAnim, Animation suraOutAnim, Animation juzInAnim, Animation juzOutAnim) {
        this.owner = owner;
        this.suraButton = suraButton;
        this.juzButton = juzButton;
        this.switcher = switcher;
        this.suraInAnim = suraInAnim;
        this.suraOutAnim = suraOutAnim;
        this.juzInAnim = juzInAnim;
        this.juzOutAnim = juzOutAnim;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.menu_index_btn_sura && !suraButton.isSelected()) {
            suraButton.setSelected(true);
            juzButton.setSelected(false);
            owner.applyPosition();
            switcher.setInAnimation(suraInAnim);
            switcher.setOutAnimation(suraOutAnim);
            switcher.showNext();
            return;
        }
        if (v.getId() == R.id.menu_index_btn_juz && !juzButton.isSelected()) {
            suraButton.setSelected(false);
            juzButton.setSelected(true);
            // Wheels are 0-based while getJuzInfo takes and returns 1-based numbers, hence +1 in
            // and -1 out; e.g. sura wheel 1 and aya wheel 4 ask for sura 2, aya 5, and a result
            // {1, 1, 2} would set the wheels to 0, 0, 1.
            int[] info = QuranRepository.getInstance().getJuzInfo(owner.suraWheel.getCurrentItem() + 1, owner.ayaWheel.getCurrentItem() + 1);
            owner.juzWheel.setCurrentItem(info[0] - 1);
            owner.hizbWheel.setCurrentItem(info[1] - 1);
            owner.quarterWheel.setCurrentItem(info[2] - 1);
            // pendingJuzSync is cleared right after the juz wheels are set from the sura position.
            owner.pendingJuzSync = false;
            switcher.setInAnimation(juzInAnim);
            switcher.setOutAnimation(juzOutAnim);
            switcher.showPrevious();
        }
    }
}
