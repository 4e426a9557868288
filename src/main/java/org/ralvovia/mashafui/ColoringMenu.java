/*
 * Builds the ahkam coloring panel inside a slider menu and restores its state from Preferences.
 * setupContent wires up groupCount groups of checkboxes, found by tags such as m3_2, and maps each
 * tag to a color index. It copies resource colors into QuranConfig.surahColors, restores each box
 * from its preference and attaches listeners that receive this menu. The first eight colored boxes
 * are kept so applyColoring can switch them between colored text and a translucent background.
 * refreshGroupCheckbox keeps each group's _cb box and the show box in step with the group's items.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;

import org.ralvovia.noortaiba.R;
import app.config.Preferences;
import app.support.QuranConfig;

public class ColoringMenu extends SliderMenu {
    /**
     * Boxes whose color index has a non-zero color, filled in setup order, at most eight.
     */
    private CheckBox[] checkBoxes;
    /**
     * Label text of the box at the same index, read before any span is applied so type 0 can put
     * it back.
     */
    private String[] originalTexts;
    /**
     * Color of the box at the same index, used as text color for type 0 and as the background base
     * otherwise.
     */
    private int[] originalColors;

    /**
     * Cleared together with menuCheckListening while the saved show state is applied in
     * setupContent, then set again.
     */
    protected boolean listenersEnabled = true;
    /**
     * Lowered around programmatic changes to the show box and the group _cb boxes;
     * refreshGroupCheckbox saves and restores it rather than forcing it back to true.
     */
    protected boolean menuCheckListening = true;
    /**
     * Lowered only while refreshGroupCheckbox sets a group _cb box.
     */
    protected boolean groupCheckListening = true;
    /**
     * When true, refreshGroupCheckbox leaves the show box alone even if a group has a checked
     * item.
     */
    boolean showMenuChecked = false;

    /**
     * Container ids, one per group. Only the first groupCount entries are read, and each
     * container's tag holds its group's item count as a decimal string.
     */
    int[] checkBoxIds;

    /**
     * Number of groups, m1 up to mN, wired in setupContent and scanned by toggleTag.
     */
    int groupCount;

    HashMap<String, Integer> colorIndexByTag;

    public ColoringMenu(Activity activity) {
        super(activity, R.id.menu_ahkam_slider, R.string.ab_ahkam);
    }

    @Override
    protected void setupContent() {
        contentView = menuLayout.findViewById(R.id.menu_ahkam);

        contentView.findViewById(R.id.menu_ahkam_warningBtn).setOnClickListener(new AhkamOpenClickListener(this));

        // Fixed capacity of eight; currentIndex below stops filling the arrays at this size.
        checkBoxes = new CheckBox[8];
        originalTexts = new String[8];
        originalColors = new int[8];

        checkBoxIds = new int[]{R.id.menu_ahkam_m1, R.id.menu_ahkam_m2, R.id.menu_ahkam_m3, R.id.menu_ahkam_m4, R.id.menu_ahkam_m5, R.id.menu_ahkam_m6, R.id.menu_ahkam_m7};
        groupCount = 4;

        // Maps each checkbox tag to its index in the ahkam color table
        colorIndexByTag = new HashMap<String, Integer>();
        // Example: m4_2 maps to 5, so its color resource is ahkam_5 and its preference key is
        // prefAhkam_id_5.
        colorIndexByTag.put("m1_1", 1);
        colorIndexByTag.put("m1_2", 2);
        colorIndexByTag.put("m1_3", 3);
        colorIndexByTag.put("m1_4", 4);
        colorIndexByTag.put("m2_1", 21);
        colorIndexByTag.put("m3_1", 7);
        colorIndexByTag.put("m3_2", 22);
        colorIndexByTag.put("m3_3", 23);
        colorIndexByTag.put("m4_1", 17);
        colorIndexByTag.put("m4_2", 5);
        colorIndexByTag.put("m4_3", 6);
        colorIndexByTag.put("m4_4", 9);
        colorIndexByTag.put("m4_5", 18);
        colorIndexByTag.put("m4_6", 19);
        colorIndexByTag.put("m4_7", 16);
        colorIndexByTag.put("m5_1", 10);
        colorIndexByTag.put("m5_2", 11);
        colorIndexByTag.put("m5_3", 12);
        colorIndexByTag.put("m5_4", 13);
        colorIndexByTag.put("m5_5", 14);
        colorIndexByTag.put("m6_1", 8);
        colorIndexByTag.put("m6_2", 20);
        colorIndexByTag.put("m6_3", 0);
        colorIndexByTag.put("m7_1", 15);

        CheckBox coloringTitle = ((CheckBox) contentView.findViewById(R.id.menu_ahkam_coloring_title));
        coloringTitle.setOnCheckedChangeListener(new AhkamColoringVisibilityListener(this));

        View coloringBody = contentView.findViewById(R.id.menu_ahkam_coloring_body);
        coloringBody.setVisibility(View.GONE);

        // The title's listener is already attached, so it receives this change only if the box was
        // checked.
        coloringTitle.setChecked(false);

        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.menu_ahkam_coloring_body);
        // The saved coloring type is used as a child index, so the radio buttons must be ordered
        // to match the type values.
        RadioButton selection = (RadioButton) radioGroup.getChildAt(Preferences.getInstance().getAhkamColoringType());
        selection.setChecked(true);

        radioGroup = (RadioGroup) contentView.findViewById(R.id.menu_ahkam_coloring_body);
        // Attached after the restore, so selecting the saved button does not reach
        // ColoringTypeCheckedListener.
        radioGroup.setOnCheckedChangeListener(new ColoringTypeCheckedListener(this));

        int currentIndex = 0;
        for (int i = 0; i < groupCount; i++) {
            String groupTag = "m" + (i + 1);

            ((CheckBox) contentView.findViewWithTag(groupTag + "_t")).setOnCheckedChangeListener(new PrefCheckedListener(this, groupTag));
            ((CheckBox) contentView.findViewWithTag(groupTag + "_t")).setOnLongClickListener(new TagLongClickListener(this, groupTag));

            View groupView = contentView.findViewById(checkBoxIds[i]);
            // Group size comes from the container's tag: a tag of "3" on the m3 container gives
            // items m3_1 to m3_3.
            int groupCap = Integer.parseInt((String) groupView.getTag());

            for (int j = 0; j < groupCap; j++) {
                String currentTag = groupTag + "_" + (j + 1);

                // The resource name is built from the index, so m1_3 gives ahkam_3. A missing
                // resource yields id 0 and leaves the existing surahColors entry unchanged.
                int resId = resources.getIdentifier("ahkam_" + colorIndexByTag.get(currentTag), "color", activity.getPackageName());
                int resColor = resId != 0 ? resources.getColor(resId) : 0;
                if (resColor != 0)
                    QuranConfig.surahColors[colorIndexByTag.get(currentTag)] = resColor;
                // Only indices with a non-zero color are styled. The first eight go into the
                // arrays for applyColoring, and any later ones get a fixed background span here.
                if (QuranConfig.surahColors[colorIndexByTag.get(currentTag)] != 0) {
                    if (currentIndex < 8) {
                        checkBoxes[currentIndex] =
                                (CheckBox) contentView.findViewWithTag(currentTag);
                        originalTexts[currentIndex] = (String) checkBoxes[currentIndex].getText();
                        originalColors[currentIndex] = QuranConfig.surahColors[colorIndexByTag.get(currentTag)];
                        currentIndex++;
                    } else {
                        int color = QuranConfig.surahColors[colorIndexByTag.get(currentTag)] & 0x00FFFFFF; // Force
                        // solid
                        // color
                        color = 0x57000000 | color; // Add transparency
                        // These extra boxes are not in the arrays, so applyColoring never restyles
                        // them and they keep their own text color.
                        SpannableString spannable = new SpannableString(((CheckBox) contentView.findViewWithTag(currentTag)).getText());
                        spannable.setSpan(new BackgroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((CheckBox) contentView.findViewWithTag(currentTag)).setText(spannable);

                    }
                }
                ((CheckBox) contentView.findViewWithTag(currentTag)).setChecked(Preferences.getInstance().getBoolean("prefAhkam_id_" + colorIndexByTag.get(currentTag), false));

                ((CheckBox) contentView.findViewWithTag(currentTag)).setOnCheckedChangeListener(new AhkamCheckedListener(this, currentTag, groupTag, groupCap));
                ((CheckBox) contentView.findViewWithTag(currentTag)).setOnLongClickListener(new AhkamInfoLongClickListener(this, currentTag));

            }

            ((CheckBox) contentView.findViewWithTag(groupTag + "_cb")).setOnCheckedChangeListener(new SuraCheckListener(this, groupTag, groupCap));
            // Runs after the items are restored so the group box reflects them. It may also check
            // the show box, whose listener is only attached after the loop.
            refreshGroupCheckbox(groupTag, groupCap);

            ((CheckBox) contentView.findViewWithTag(groupTag + "_t")).setChecked(true);
        }

        ((CheckBox) menuLayout.findViewById(R.id.menu_ahkam_show)).setOnCheckedChangeListener(new ToggleCheckListener(this));
        // The saved show state is applied with both flags lowered, then they are raised again.
        listenersEnabled = menuCheckListening = false;
        ((CheckBox) menuLayout.findViewById(R.id.menu_ahkam_show)).setChecked(Preferences.getInstance().isAhkamShow(true));
        listenersEnabled = menuCheckListening = true;

        menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new AhkamHelpClickListener2(this));

        // The coloring type is read here through the key prefAhkamColoringType, with a default of
        // 0.
        applyColoring(Preferences.getInstance().getInt("prefAhkamColoringType", 0));

        updateBodyVisibility();
    }

    /**
     * Type 0 restores the plain label in its original color. Any other type draws black text over
     * a translucent background of that color, using alpha 0x57 as in setupContent. It reads
     * checkBoxes, so it must run after setupContent has filled them.
     */
    final void applyColoring(int type) {
        if (type == 0) {
            for (int i = 0, n = checkBoxes.length; i < n; i++) {
                checkBoxes[i].setText(originalTexts[i]);
                checkBoxes[i].setTextColor(originalColors[i]);
            }
        } else {
            for (int i = 0, n = checkBoxes.length; i < n; i++) {
                checkBoxes[i].setTextColor(0xFF000000); // Black
                int color = originalColors[i] & 0x00FFFFFF; // Force solid color
                color = 0x57000000 | color; // Add transparency
                SpannableString spannable = new SpannableString(originalTexts[i]);
                spannable.setSpan(new BackgroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                checkBoxes[i].setText(spannable);
            }
        }
    }

    /**
     * For "all", every group box ends opposite to whether any was checked: if any was on, all turn
     * off; if none was on, all turn on. It then refreshes the main ahkam slider and calls
     * refreshCurlAt(-1). For any other tag, only that box's checked state is flipped.
     */
    public void toggleTag(String tag) {
        if (tag.equals("all")) {
            Log.d("anaatlou", "--- tag = all " + tag);

            boolean theCheck = false;
            for (int i = 0; i < groupCount; i++) {
                theCheck = theCheck || ((CheckBox) contentView.findViewWithTag("m" + (i + 1) + "_cb")).isChecked();
            }

            for (int i = 0; i < groupCount; i++) {
                menuCheckListening = false;
                ((CheckBox) contentView.findViewWithTag("m" + (i + 1) + "_cb")).setChecked(theCheck);
                menuCheckListening = false;
                ((CheckBox) contentView.findViewWithTag("m" + (i + 1) + "_cb")).setChecked(!theCheck);

            }

            MainScreen.getInstance().slidingMenuMainAhkam.refresh();
            MainScreen.getInstance().refreshCurlAt(-1);

        } else {
            Log.d("anaatlou", "--- tag = " + tag);
            if (((CheckBox) contentView.findViewWithTag(tag)).isChecked()) {
                ((CheckBox) contentView.findViewWithTag(tag)).setChecked(false);
            } else {
                ((CheckBox) contentView.findViewWithTag(tag)).setChecked(true);
            }

        }
    }

    /**
     * Checks the group's _cb box when any of tag_1 to tag_cap is checked and unchecks it
     * otherwise, with groupCheckListening lowered during the change. Example: with cap 3 and only
     * m3_2 checked, m3_cb ends checked.
     */
    protected void refreshGroupCheckbox(String tag, int cap) {
        boolean shouldCheck = false;
        Log.d("FLOOD", "recheck > " + tag + " > " + cap + " > " + menuCheckListening);
        for (int i = 1; i <= cap; i++) {
            String currentTag = tag + "_" + i;
            if (((CheckBox) contentView.findViewWithTag(currentTag)).isChecked()) {
                shouldCheck = true;
            }
        }
        if (shouldCheck) {
            groupCheckListening = false;
            ((CheckBox) contentView.findViewWithTag(tag + "_cb")).setChecked(true);
            groupCheckListening = true;
            Log.d("FLOOD", "recheck > " + tag + " > " + cap + " > " + menuCheckListening);
            // The caller's value is saved and restored instead of forced to true, so a caller that
            // already lowered the flag keeps it lowered.
            boolean ml = menuCheckListening;
            menuCheckListening = false;
            // A checked item also turns the show box on, unless showMenuChecked is set.
            if (!showMenuChecked)
                ((CheckBox) menuLayout.findViewById(R.id.menu_ahkam_show)).setChecked(true);
            menuCheckListening = ml;
        } else {
            groupCheckListening = false;
            ((CheckBox) contentView.findViewWithTag(tag + "_cb")).setChecked(false);
            groupCheckListening = true;
        }
    }

    /**
     * Hidden groups use GONE, so they take no layout space.
     */
    protected void setGroupVisible(String tag, boolean flag) {
        if (flag)
            contentView.findViewWithTag(tag).setVisibility(View.VISIBLE);
        else
            contentView.findViewWithTag(tag).setVisibility(View.GONE);
    }

    @Override
    protected void openMenu() {
        applyPosition();
    }

    public void applyPosition() {
        openSlider();
    }

    /**
     * Only mashaf 0 shows the ahkam body; every other mashaf shows the warning instead. Views are
     * looked up on the activity, not on contentView.
     */
    public void updateBodyVisibility() {
        if (Preferences.getInstance().getCurrentMashaf() == 0) {
            activity.findViewById(R.id.menu_ahkam_body).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.menu_ahkam_warning).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.menu_ahkam_body).setVisibility(View.GONE);
            activity.findViewById(R.id.menu_ahkam_warning).setVisibility(View.VISIBLE);
        }
    }
}
