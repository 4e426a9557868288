/*
 * Builds and drives a sliding strip of tappable rule buttons pinned to the bottom of the screen.
 * The constructor must call initSlider before buildMenu, because buildMenu writes to infoText and
 * posts work to the slider that initSlider looks up; configureSlider then pins and styles the
 * layer. buildMenu sizes one button per row of a fixed table, tags each button with a string key
 * and records the row in tagParams, which setItemState later uses to recolour it. showMenu and
 * refresh open or close the strip's preview, and refreshAllowed lets refresh stop later
 * showMenu(true) calls from opening it.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wunderlist.slidinglayer.SlidingLayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.ralvovia.extra.LinearLayoutTL;
import org.ralvovia.noortaiba.R;
import app.config.Preferences;
import app.support.QuranConfig;

public class AhkamSlidingMenu {

    /**
     * These three values choose configureSlider's branches; as set here the layer sticks to the
     * bottom edge at full width with no shadow and no offset.
     */
    private String position = "bottom";
    private boolean shadowEnabled = false;
    private boolean offsetEnabled = false;

    Activity activity;
    protected Resources resources;
    SlidingLayer slider;
    LinearLayoutTL scrollLayout;
    View scrollView;
    View settingsView;
    View buttonsView;
    TextView infoText;
    /**
     * Maps each button tag to its table row, so column 0 gives the enabled colour and column 5 the
     * preference id.
     */
    private HashMap<String, int[]> tagParams;

    public boolean menuShown = false;
    ArrayList<Button> buttons = new ArrayList();

    /**
     * Cleared by refresh when the strip must stay hidden; while it is false, showMenu(true) does
     * not open the preview.
     */
    boolean refreshAllowed = true;

    public AhkamSlidingMenu(Activity activity) {
        this.activity = activity;
        resources = this.activity.getResources();

        initSlider();
        buildMenu();
        configureSlider();

        this.activity.findViewById(R.id.floating_mainahkamslide_info_btn).setOnClickListener(new AhkamHelpClickListener(this));
        this.activity.findViewById(R.id.floating_mainahkamslide_settings_btn).setOnClickListener(new ShowPlayerClickListener(this));

        buttonsView.setVisibility(View.GONE);
    }

    private void buildMenu() {
        tagParams = new HashMap<>();

        scrollView = activity.findViewById(R.id.floating_mainahkamslide_scroll);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        // Buttons start at 70 dp wide; on first run no settings space is reserved, otherwise 350
        // dp is taken off the screen width.
        int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, activity.getResources().getDisplayMetrics());
        int settingsButtonSize = QuranConfig.firstRun ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, activity.getResources().getDisplayMetrics());

        scrollLayout = (LinearLayoutTL) activity.findViewById(R.id.floating_mainahkamslide_scroll_layout);

        int layoutWidth = screenWidth - settingsButtonSize;
        scrollLayout.removeAllViews();

        // Each row holds colour, label, info text, group, item within the group and preference id.
        // Rows with -2 or -1 in the group column become the special buttons "m4_cb" and "all"; the
        // others get a tag such as "m3_3" and read a preference such as "prefAhkam_id_23".
        int[][] all = {
                {R.color.menu_grey_dark, R.string.menu_ahkam_m4, -2, -2, -2, -2},
                {R.color.ahkam_23, R.string.menu_ahkam_m3_3, R.string.menu_ahkam_m3_3_info, 3, 3, 23},
                {R.color.ahkam_22, R.string.menu_ahkam_m3_2, R.string.menu_ahkam_m3_2_info, 3, 2, 22},
                {R.color.ahkam_7, R.string.menu_ahkam_m3_1, R.string.menu_ahkam_m3_1_info, 3, 1, 7},
                {R.color.ahkam_21, R.string.menu_ahkam_m2_1, R.string.menu_ahkam_m2_1_info, 2, 1, 21},
                {R.color.ahkam_4, R.string.menu_ahkam_m1_4, R.string.menu_ahkam_m1_4_info, 1, 4, 4},
                {R.color.ahkam_3, R.string.menu_ahkam_m1_3, R.string.menu_ahkam_m1_3_info, 1, 3, 3},
                {R.color.ahkam_2, R.string.menu_ahkam_m1_2, R.string.menu_ahkam_m1_2_info, 1, 2, 2},
                {R.color.ahkam_1, R.string.menu_ahkam_m1_1, R.string.menu_ahkam_m1_1_info, 1, 1, 1},
                {R.color.menu_grey_dark, R.string.ab_ahkam, -1, -1, -1, -1},
        };
        int len = all.length;
        infoText.setText(R.string.menu_ahkam_m1_1_info);

        if (QuranConfig.fontIndex != 0 && QuranConfig.firstRun)
            buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, activity.getResources().getDisplayMetrics());

        int textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, activity.getResources().getDisplayMetrics());

        // When every button fits, they are stretched to share the width equally and the integer
        // remainder is split as padding; e.g. layoutWidth 1005 with 10 rows gives width 100 and
        // padding 2 on each side.
        if (len * buttonWidth <= layoutWidth) {
            buttonWidth = (int) (1.0f * layoutWidth / len);

            scrollLayout.setPadding((layoutWidth - (len * buttonWidth)) / 2,
                    (layoutWidth - (len * buttonWidth)) / 2,
                    (layoutWidth - (len * buttonWidth)) / 2,
                    (layoutWidth - (len * buttonWidth)) / 2);
        } else {
            // For example, layoutWidth 600 and width 140 give itemCount 4.29 with fraction 0.29.
            // That lies outside 0.4 to 0.6, so itemCount becomes 3.5 and the width becomes
            // floor(600 / 3.5) = 171. A fraction inside that band keeps the width unchanged.
            float itemCount = 1.0f * layoutWidth / buttonWidth;
            double same = itemCount % 1.0f;

            // avoid a button cut near its edge: show half a button at the end
            if ((same < 0.4 || same > 0.6) && itemCount >= 1) {

                itemCount = (int) itemCount - 0.5f;

                buttonWidth = (int) Math.floor(1.0 * layoutWidth / itemCount);
            }
        }

        // items run in reverse order when fontIndex is non-zero
        int ahkamIndex = QuranConfig.fontIndex != 0 ? len - 1 : 0;

        // Every button in the loop shares these three parameter objects; the label is 20 dp high
        // and the bar behind it is 24 dp.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(buttonWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        int valueInPixels22 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        int valueInPixels3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(buttonWidth, valueInPixels22);
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(buttonWidth, valueInPixels22 + valueInPixels3);

        for (int i = 0; i < len; i++) {
            RelativeLayout oneButton = new RelativeLayout(activity);
            oneButton.setGravity(Gravity.BOTTOM);

            Button textView = new Button(activity);

            int div = i - ahkamIndex;

            textView.setText(all[Math.abs(div)][1]);

            String tagString;
            if (all[Math.abs(div)][3] == -1) {
                tagString = "all";
                oneButton.setOnClickListener(new AhkamPlayClickListener(this, "all", oneButton));
                oneButton.setOnLongClickListener(new PlayLongClickListener(this));
            } else if (all[Math.abs(div)][3] == -2) {
                tagString = "m4_cb";
                oneButton.setOnClickListener(new PlayOnceClickListener(this, "m4_cb"));
                oneButton.setOnLongClickListener(new PlayLongClickListener2(this, "m4_cb"));
            } else {
                tagString = "m" + all[Math.abs(div)][3] + "_" + all[Math.abs(div)][4];
                oneButton.setOnClickListener(new PlayNowClickListener(this, tagString));
                oneButton.setOnLongClickListener(new AhkamLongClickListener(this, tagString));
            }
            // The tag is placed on the label, which is the view setItemState finds with
            // findViewWithTag; the bar's Integer tag 1 never equals a string tag.
            textView.setTag(tagString);

            tagParams.put(tagString, all[Math.abs(div)]);

            textView.setGravity(Gravity.CENTER);
            // The label is not clickable, so taps reach oneButton, which carries the click and
            // long-click listeners.
            textView.setClickable(false);
            textView.setTextAppearance(activity, R.style.ActionBarText);
            textView.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics()));
            textView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics()));
            textView.setPadding(2, 8, 2, 8);

            oneButton.setLayoutParams(layoutParams);
            textLayout.setMargins(0, 0, 0, valueInPixels3);
            textView.setLayoutParams(textLayout);

            Button imageView = new Button(activity);
            imageLayout.gravity = Gravity.BOTTOM;
            imageView.setLayoutParams(imageLayout);
            imageView.setBackgroundResource(R.color.menu_main_ahkam_bg);
            imageView.setTag(1);
            imageView.setClickable(false);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setPadding(0, 0, 0, 0);

            // The two special buttons always use their table colour; the others use it only when
            // their stored preference is true, and otherwise get the light grey that setItemState
            // uses for disabled items.
            textView.setBackgroundResource((tagString.equals("all") || tagString.equals("m4_cb") || Preferences.getInstance().getBoolean("prefAhkam_id_" + tagParams.get(tagString)[5], false)) ? all[Math.abs(div)][0] : R.color.menu_grey_lite);

            scrollLayout.addView(oneButton);
            oneButton.addView(imageView);
            oneButton.addView(textView);
        }

        // Runs later on the UI thread, after buildMenu has returned and the new buttons are
        // attached.
        slider.post(new AhkamSlideResizer(this));
    }

    /**
     * With sliding disabled the user cannot drag the layer; it moves only through show, showMenu
     * and refresh.
     */
    private void initSlider() {
        slider = (SlidingLayer) activity.findViewById(R.id.menu_main_ahkam_slider);
        buttonsView = slider.findViewById(R.id.floating_mainahkamslide_buttons);
        infoText = (TextView) slider.findViewById(R.id.floating_mainahkamslide_text);
        slider.setOnInteractListener(new MenuSlidingListener(this));
        slider.setSlidingEnabled(false);
    }

    /**
     * Each known position adds the matching parent-alignment rule and stick side, while an unknown
     * value centres the layer and leaves its stick side unchanged. Tap-to-toggle and dragging from
     * the shadow are turned off in every case.
     */
    private void configureSlider() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();

        if (position.equals("right")) {
            slider.setStickTo(-1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        } else if (position.equals("left")) {
            slider.setStickTo(-2);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (position.equals("top")) {
            slider.setStickTo(-3);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            Log.d("MMEDIA", "hieght >>>> " + layoutParams.height);

        } else if (position.equals("bottom")) {
            slider.setStickTo(-4);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        slider.setLayoutParams(layoutParams);

        if (shadowEnabled) {
            slider.setShadowSizeRes(R.dimen.shadow_width);
            slider.setShadowDrawable(R.drawable.skin_sidebar_shadow);
        } else {
            slider.setShadowSize(0);
            slider.setShadowDrawable(null);
        }

        if (offsetEnabled) {
            slider.setOffsetDistance(activity.getResources().getDimensionPixelOffset(R.dimen.offset_width));
        } else
            slider.setOffsetDistance(0);

        slider.setChangeStateOnTap(false);
        slider.setSlidingFromShadowEnabled(false);
    }

    /**
     * The layer is raised first so that, once opened, it draws above its siblings.
     */
    public void show() {
        slider.bringToFront();
        slider.openLayer(true);
    }

    /**
     * Does nothing when no view carries the tag.
     */
    public void setItemState(String tag, boolean enabled) {

        if (scrollLayout.findViewWithTag(tag) == null)
            return;

        if (enabled)
            scrollLayout.findViewWithTag(tag).setBackgroundResource(tagParams.get(tag)[0]);
        else
            scrollLayout.findViewWithTag(tag).setBackgroundResource(R.color.menu_grey_lite);
    }

    /**
     * Opens the preview only when asked to show, the layer is neither previewing nor open, and
     * refreshAllowed is true; it closes the layer when asked to hide and the layer is previewing
     * or open. Otherwise nothing moves: after refresh has cleared refreshAllowed, showMenu(true)
     * only sets menuShown and returns true, and showMenu(false) on a closed layer returns false.
     */
    public boolean showMenu(Boolean visible) {
        Log.d("noortaiba", "ahk showMenu =" + visible);

        if (visible && !slider.isInPreviewMode() && !slider.isOpened() && refreshAllowed) {
            slider.openPreview(true);

            menuShown = true;

            Log.d("noortaiba", "showMenu 1 isMenuShown=" + menuShown);
            return true;
        } else if (!visible && (slider.isInPreviewMode() || slider.isOpened())) {
            slider.closeLayer(true);

            menuShown = false;

            Log.d("noortaiba", "showMenu 2 isMenuShown=" + menuShown);
            return true;
        }

        if (visible) {
            menuShown = true;

            Log.d("noortaiba", "showMenu 4 isMenuShown=" + menuShown);
            return true;
        } else {
            menuShown = false;

            Log.d("noortaiba", "showMenu 3 isMenuShown=" + menuShown);
            return false;
        }

    }

    /**
     * The strip stays available only for mashaf 0 with the main rules preference on, and any
     * exception from opening the preview is logged and dropped. In every other case refresh blocks
     * later openings and closes the strip.
     */
    public void refresh() {
        if (Preferences.getInstance().getCurrentMashaf() == 0 && Preferences.getInstance().isMainAhkamShow(true)) {
            Log.d("FLOOD", ">> refreshMainAhkam TRUE");
            refreshAllowed = true;
            try {
                slider.openPreview(true);
            } catch (Exception e) {
                Log.d("ANAATLOU", "ERROR " + e);
            }
        } else {
            Log.d("FLOOD", ">> refreshMainAhkam FALSE");
            refreshAllowed = false;
            showMenu(false);
        }
    }

    public void scrollToEnd() {
        ((HorizontalScrollView) scrollView).fullScroll(View.FOCUS_RIGHT);
    }
}
