/*
 * Wraps the SlidingLayer found in the activity as menu_center_slider. The constructor looks up its
 * body text and button, wires the button, the menu_center area and layer interaction to listeners,
 * and hides the button. It then anchors and sizes the layer from the position field and sets its
 * shadow.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wunderlist.slidinglayer.SlidingLayer;

import org.ralvovia.noortaiba.R;

public class CenterSliderMenu {
    String label;
    Activity activity;
    private SlidingLayer slidingLayer;
    private TextView bodyView;
    private Button button;
    /**
     * position and shadowEnabled are private and never reassigned in this class, so applyLayout
     * takes the centred branch and applies the shadow drawable.
     */
    private String position = "middle";
    private boolean shadowEnabled = true;
    private boolean slideFromShadow = false;

    public CenterSliderMenu(Activity activity) {
        this.activity = activity;
        // initViews must come first, because applyLayout reads slidingLayer, which stays null
        // until initViews assigns it.
        initViews();
        applyLayout();
    }

    private void initViews() {
        slidingLayer = (SlidingLayer) activity.findViewById(R.id.menu_center_slider);
        bodyView = (TextView) slidingLayer.findViewById(R.id.menu_center_body);
        button = (Button) slidingLayer.findViewById(R.id.menu_center_btn);
        button.setOnClickListener(new OpenMainClickListener(this));
        button.setVisibility(View.GONE);
        slidingLayer.findViewById(R.id.mashaf_menu_center).setOnClickListener(new ActionClickListener2(this));
        slidingLayer.setOnInteractListener(new SlidingInteractListener(this));
    }

    private void applyLayout() {
        // The cast requires the layer's parent to be a RelativeLayout, since the rules added below
        // are RelativeLayout alignment rules.
        RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) slidingLayer.getLayoutParams();
        if (position.equals("right")) {
            slidingLayer.setStickTo(-1);
            rel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (position.equals("left")) {
            slidingLayer.setStickTo(-2);
            rel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (position.equals("top")) {
            slidingLayer.setStickTo(-3);
            rel.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rel.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if (position.equals("bottom")) {
            slidingLayer.setStickTo(-4);
            rel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rel.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Only the bottom position sets a fixed height, taken from the layer_width dimension.
            rel.height = activity.getResources().getDimensionPixelSize(R.dimen.layer_width);
        } else {
            // Any other position, including the default "middle", uses the same stick value as
            // "left" (-2) but is centred in the parent at full width.
            slidingLayer.setStickTo(-2);
            rel.addRule(RelativeLayout.CENTER_IN_PARENT);
            rel.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        slidingLayer.setLayoutParams(rel);
        if (shadowEnabled) {
            slidingLayer.setShadowDrawable(R.drawable.skin_sidebar_shadow);
        } else {
            slidingLayer.setShadowDrawable(null);
        }
        slidingLayer.setSlidingFromShadowEnabled(false);
    }

    /**
     * Calls closeLayer(true) and returns true only when isOpened() is true. Otherwise it leaves the layer alone
     * and returns false.
     */
    public boolean tryClose() {
        if (slidingLayer.isOpened()) {
            slidingLayer.closeLayer(true);
            return true;
        }
        return false;
    }
}
