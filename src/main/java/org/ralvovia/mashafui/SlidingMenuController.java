/*
 * Sets up and drives the voice-control sliding layer. The constructor finds the layer and its
 * content view, wires the info button, then applies stick side, shadow and offset from the private
 * fields. Opening needs the RECORD_AUDIO permission. With it, the layer is sized to the content's
 * measured height plus the shadow and then opened; without it, the permission is requested on
 * Android M and later. SettingsSlidingListener shares the slider and opened fields.
 */
package org.ralvovia.mashafui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.wunderlist.slidinglayer.SlidingLayer;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

public class SlidingMenuController {

    SlidingLayer slider;
    private Activity activity;
    Resources resources;

    /**
     * With these values, applyLayout takes the bottom branch, adds a shadow and uses no offset.
     */
    private String stickSide = "bottom";
    private boolean showShadow = true;
    private boolean showOffset = false;
    protected boolean opened = false;


    public SlidingMenuController(Activity activity) {
        this.activity = activity;
        this.resources = activity.getResources();
        // initSlider has to come first because initButtons and applyLayout both use slider and
        // menuView.
        initSlider();
        initButtons();
        applyLayout();
    }

    private void initButtons() {
        // For any language position other than 0, the info button is raised above its siblings.
        if (Preferences.getInstance().getCurrentLanguage() != 0)
            ((Button)menuView.findViewById(R.id.menu_vc_info_btn)).bringToFront();
        ((Button)menuView.findViewById(R.id.menu_vc_info_btn)).setOnClickListener(new VoiceControlHelpListener(this));
    }

    private void initSlider() {
        slider = (SlidingLayer) activity.findViewById(R.id.menu_vc_slider);
        menuView = slider.findViewById(R.id.mashaf_menu_vc);
        slider.setOnInteractListener(new SettingsSlidingListener(this));
    }

    private View menuView;

    private void applyLayout() {
        // Change the size of the sliding menu

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slider.getLayoutParams();

        // Only the right, left and top branches add an alignment rule. The bottom branch sets the
        // stick side and full width only, and an unknown side centres the layer.
        if (stickSide.equals("right")) {
            slider.setStickTo(SlidingLayer.STICK_TO_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (stickSide.equals("left")) {
            slider.setStickTo(SlidingLayer.STICK_TO_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (stickSide.equals("top")) {
            slider.setStickTo(SlidingLayer.STICK_TO_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if (stickSide.equals("bottom")) {
            slider.setStickTo(SlidingLayer.STICK_TO_BOTTOM);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        slider.setLayoutParams(params);

        if (showShadow) {
            slider.setShadowSizeRes(R.dimen.shadow_width);
            slider.setShadowDrawable(R.drawable.skin_sidebar_shadow);
        } else {
            slider.setShadowSize(0);
            slider.setShadowDrawable(null);
        }

        if (showOffset) {
            slider.setOffsetDistance(activity.getResources().getDimensionPixelOffset(R.dimen.offset_width));
        } else {
            slider.setOffsetDistance(0);
        }

        // With these two settings, taps and drags from the shadow do not change the layer's state,
        // so it opens and closes through the calls below.
        slider.setChangeStateOnTap(false);
        slider.setSlidingFromShadowEnabled(false);
    }

    /**
     * Returns true only when a close was started, letting callers tell whether the layer was open.
     */
    public boolean closeMenu() {
        if (slider.isOpened()) {
            slider.closeLayer(true);
            return true;
        }
        return false;
    }

    public void openMenu() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            int height = 0;
            Log.d("ANAATLOU", "INSIDE PERMISSION");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
            if (showShadow) {
                height = (int) activity.getResources().getDimension(R.dimen.shadow_width);
            }
            // getMeasuredHeight is 0 before the first measure pass. For example, a 400 px content
            // view with a 12 px shadow gives a 412 px layer.
            params.height = menuView.getMeasuredHeight() + height;
            slider.setLayoutParams(params);
            slider.bringToFront();
            slider.openLayer(true);
        } else {
            Log.d("ANAATLOU", "ELSE");
            // requestPermissions exists only from M. Code 2 is what the activity's permission
            // result callback receives, and the layer is not opened here after a grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.requestPermissions(new String[]
                        {Manifest.permission.RECORD_AUDIO}, 2);
        }


    }

    /**
     * Chooses close or open from the layer's current opened state.
     */
    public void toggleMenu() {
        if (slider.isOpened()) {
            closeMenu();
        } else {
            openMenu();
        }
    }

}
