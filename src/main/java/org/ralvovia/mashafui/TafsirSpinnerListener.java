/*
 * When the riwaya spinner changes, refills the reciter list for hafs at position 0 or warsh at
 * position 1, then picks a reciter. The saved tilawa reciter is reselected when its qiraats row
 * matches the chosen riwaya; otherwise the first row is taken. Any other position is ignored.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.config.Preferences;

class TafsirSpinnerListener implements AdapterView.OnItemSelectedListener {

        final PlayerMenu owner;

        TafsirSpinnerListener(PlayerMenu audioPanel) {
            owner = audioPanel;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {

            // prefPos is the saved reciter's row in qiraats; column 3 of that row names its
            // riwaya, and column 0 is only logged.
            int prefPos = Preferences.getInstance().getTilawaReciter();
            if (pos == 0) {
                owner.fillReciters(0);
                // Example: with hafs chosen and a saved reciter whose column 3 reads warsh, the
                // saved reciter is not in the hafs list, so selectFirst takes row 0.
                if (!owner.qiraats[Preferences.getInstance().getTilawaReciter()][3].equals("hafs")) {
                    selectFirst();
                    Log.d("anaatlou", "333 > 5. hafs > 0");
                } else {
                    // selectReciterRow gets the hafs reciter list together with the saved row
                    // index.
                    owner.selectReciterRow(owner.hafsReciters, prefPos);
                    Log.d("anaatlou", "333 > 4. hafs > " + owner.qiraats[Preferences.getInstance().getTilawaReciter()][0] + " > " + prefPos);
                }
            } else if (pos == 1) {
                owner.fillReciters(1);
                if (!owner.qiraats[Preferences.getInstance().getTilawaReciter()][3].equals("warsh")) {
                    selectFirst();
                    Log.d("anaatlou", "333 > 6. warsh > 0");
                } else {
                    owner.selectReciterRow(owner.warshReciters, prefPos);
                    Log.d("anaatlou", "333 > 6. warsh > " + owner.qiraats[Preferences.getInstance().getTilawaReciter()][0] + " > " + prefPos);
                }
            } else {
                return;
            }
        }

        /** The refilled list keeps position 0 selected without telling its listener: the first reciter is then taken here. */
        private void selectFirst() {
            // The listener is called directly with a null view and id 0, so it must not depend on
            // those arguments.
            if (owner.reciterSpinner.getSelectedItemPosition() == 0) {
                owner.reciterSpinner.getOnItemSelectedListener().onItemSelected(owner.reciterSpinner, null, 0, 0);
            } else {
                // A real change of selection lets the spinner notify its listener itself.
                owner.reciterSpinner.setSelection(0);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
