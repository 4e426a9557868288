/*
 * Builds and runs a menu held in a SlidingLayer pinned to the top of the activity. The constructor
 * runs findSlider before buildButtons and configureSlider because both read slidingLayer, which
 * the y-animators also target. buildButtons puts one button per scrollData entry in the horizontal
 * scroll layout. If twelve buttons fit, they are stretched to fill the width; otherwise the row
 * scrolls and the entries, except the menu one, are also laid out as a four-column grid in
 * menuLayout. showMenu, hideMenu, showSlider and toggleMenu move the layer between closed, preview
 * and open.
 */
package org.ralvovia.mashafui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wunderlist.slidinglayer.SlidingLayer;

import java.util.ArrayList;

import app.config.Preferences;
import app.support.QuranConfig;
import org.ralvovia.extra.LinearLayoutTL;
import org.ralvovia.noortaiba.R;

public class TopSlideMenu {
	
	  private final boolean enabled;
	  public boolean menuShown;
	  private String stickSide; 
	  /**
	   * All three start false. configureSlider reads shadowEnabled and offsetEnabled once, and
	   * every buildButtons recomputes fitsScreen, which decides whether the grid menu is built.
	   */
	  private boolean shadowEnabled, offsetEnabled, fitsScreen;
	  int scrollPosition;

	  Activity activity;
	  SlidingLayer slidingLayer;
	  LinearLayout menuLayout;
	  LinearLayoutTL scrollLayout;
	  View buttonsView;
	  View scrollView;

	  ArrayList<Button> buttonList= new ArrayList<Button>();
	  final Resources resources;
	  protected boolean hasButtons=false;
	private ObjectAnimator showAnimator;
	private ObjectAnimator hideAnimator;


	 
public TopSlideMenu(Activity activity){	
		
		this.enabled = true;
		this.stickSide = "top";
		this.shadowEnabled = false;
		this.offsetEnabled = false;
		this.fitsScreen=false;
		this.menuShown= false;
		this.scrollPosition=0;
		this.activity=activity;	
		this.resources = activity.getResources();
		
		findSlider();
		buildButtons();
		configureSlider(); 
		
		activity.findViewById(R.id.floating_topscrollslide_info_btn).setOnClickListener(new HelpButtonListener(this));
		View view = activity.findViewById(R.id.floating_topscrollslide_display_btn);		 
		view.setOnClickListener( new PopupPointerClickListener(this, view, activity));
		
		// The hidden position is minus 50dp in pixels, for example -100 on a 2.0-density screen.
		// showAnimator moves the layer's y from there to 0 and hideAnimator moves it back, each
		// over 300 ms.
		int h = -((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,  activity.getResources().getDisplayMetrics()));
	
		showAnimator = ObjectAnimator.ofFloat(slidingLayer, "y", h, 0);
		showAnimator.addListener(new ShowAnimatorListener(this));
		
		hideAnimator = ObjectAnimator.ofFloat(slidingLayer, "y", 0, h);
		hideAnimator.addListener(new ShowHideAnimatorListener(this));
		
		showAnimator.setDuration(300);
		hideAnimator.setDuration(300);		
		
	}
	
	
	private void buildButtons(){		
		
		
		scrollView = activity.findViewById(R.id.floating_topscrollslide_scroll);
		buttonsView = activity.findViewById(R.id.floating_topscrollslide_buttons);	
		
		
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		final int width = size.x;
		
		int btnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,  activity.getResources().getDisplayMetrics());
		int menuBtnWidth = 0;
		// The 350dp reserve is taken out of the row width only after the first run. On the first
		// run the whole display width is available.
		if (!QuranConfig.firstRun) menuBtnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350,  activity.getResources().getDisplayMetrics());
		
		scrollLayout = (LinearLayoutTL) activity.findViewById(R.id.floating_topscrollslide_scroll_layout);
		int totalWidth = width - menuBtnWidth;
		
		  // Clearing first keeps refresh from stacking a new set of buttons on top of the old
		  // ones.
		  scrollLayout.removeAllViews();

		  
		  int[][] scrollData = new int[][]{
				  // id, text, drawable
				  { R.id.ab_btn_help,           R.string.ab_help,           R.drawable.menu_17_help },

				  { R.id.ab_btn_about,          R.string.ab_about,          R.drawable.menu_13_about },
				  { R.id.ab_btn_feedback,       R.string.ab_feedback,       R.drawable.menu_12_feed },
				  { R.id.ab_btn_settings_all,       R.string.ab_settings_all,       R.drawable.menu_11_settings },
				  { R.id.ab_btn_bm,        R.string.ab_fav,             R.drawable.menu_4_fav },

				  { R.id.ab_btn_fasila,        R.string.ab_fasila,             R.drawable.menu_16_fasila },

				  { R.id.ab_btn_search,        R.string.ab_search,             R.drawable.menu_3_search },

				  { R.id.ab_btn_ahkam,        R.string.ab_ahkam,             R.drawable.menu_8_ahkam },
				  { R.id.ab_btn_hifd,        R.string.ab_hifd,             R.drawable.menu_14_hifd },
				  { R.id.ab_btn_tarjama,        R.string.ab_tarajim,             R.drawable.menu_7_trans },
				  { R.id.ab_btn_tafsir,        R.string.ab_tafasir,             R.drawable.menu_6_tafasir },

				  { R.id.ab_btn_index,         R.string.ab_index,              R.drawable.menu_2_index },
				  
				  { R.id.ab_btn_menu,               R.string.ab_menu,            R.drawable.menu_1_menu },				 
			};
		  
		  
			// There are 13 entries, and the last one, the menu entry, is dropped whenever the row
			// fits.
			int size1=scrollData.length;
		
			 
			if(QuranConfig.fontIndex!=0 && QuranConfig.firstRun){
				btnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85,  activity.getResources().getDisplayMetrics());
			}
			int drawableSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,  activity.getResources().getDisplayMetrics());

			int drawableOffsetY = 4;

			// The fit test uses twelve buttons. Example: with btnWidth 70 px and totalWidth 1090,
			// 840 fits, so btnWidth becomes 1090/12 = 90 and the 10 px left over becomes a padding
			// of 5 on every side.
			if (((size1-1) * btnWidth ) <= totalWidth ){
				// item fit in view

				size1--; // leave out the last item (menu)
				btnWidth = totalWidth/size1;
				
				int m = (int) ((float)(totalWidth - (btnWidth * size1)) / 2);
				scrollLayout.setPadding(m, m, m, m);


				fitsScreen=true;

			}else{

				// Example: totalWidth 730 and btnWidth 140 give ff 5.21 with fraction 0.21, so
				// btnWidth = floor(730 / 4.5) = 162 and 4.5 buttons span the width. Fractions from
				// 0.4 to 0.6 keep the original width.
				float ff = (float) totalWidth / (float)btnWidth;
				double fractpart = (double) ff % 1;
				if (ff >= 1 && (fractpart < 0.4 || fractpart >0.6)){
					double wid = (double)totalWidth / ((int) ff - 0.5);
					btnWidth = (int) Math.floor(wid);
				}


				fitsScreen=false;

				scrollLayout.setOnSwipListener(new MenuToggleListener(this));

			
			}
		
			// items are taken in reverse order when fontIndex != 0
			int iteratedStart;
			int mul;
			if(QuranConfig.fontIndex!=0){
			    iteratedStart=size1-1;
			    mul=0;
			}else{
			    iteratedStart=0;
			    mul=1;
			}


			ViewGroup.MarginLayoutParams defaultParams = new ViewGroup.MarginLayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);


			Drawable d;

			// With iteratedStart = size1-1, index runs from size1-1 down to 0, for example 12..0
			// when the row scrolls. With iteratedStart 0, index equals i1.
			for (int i1 = 0; i1 < size1 ; i1++) {

				Button btn = new Button(activity);
				int index = Math.abs(iteratedStart - i1);
				btn.setId(scrollData[index][0]);				
				btn.setText(scrollData[index][1]);
				
				btn.setOnClickListener(new MenuAbClickListener(this));

			
					btn.setGravity(Gravity.CENTER);
							
							d = resources.getDrawable(scrollData[index][2]); 
							// Each icon is a 27dp square shifted 4 px down, and the drawable is
							// also stored as the button's tag.
							d.setBounds(0, drawableOffsetY, drawableSize, drawableSize+drawableOffsetY);
							
							btn.setTag(d);
							btn.setCompoundDrawables(null, d, null, null);	
					
					this.hasButtons=true;
					
				 
					btn.setTextAppearance(activity, R.style.slider_button_dark);					
					btn.setBackgroundResource(R.drawable.skin_slider_button_dark);
					btn.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,  activity.getResources().getDisplayMetrics()));
					btn.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,  activity.getResources().getDisplayMetrics()));
					btn.setPadding(2, 8, 2, 8);
				
					btn.setLayoutParams(defaultParams);
					
			        scrollLayout.addView(btn);	
			}
			
			
			// The grid is built only when the row does not fit. In that case size1 is still 13, so
			// iteratedTotal is 12 and the menu entry is excluded.
			if(!fitsScreen){
				
				  if(QuranConfig.fontIndex!=0){
				    // With fontIndex != 0, index = |11 - i1| gives the rows 11-8, 7-4 and 3-0,
				    // each row in reverse.
				    iteratedStart=size1-2;
				    mul=0;
				  }
				  int iteratedTotal =size1-1; // leave out the last item (menu)
				  int col=4;
				  int colOffset = -4;
				  int colCount = col*2;
	
		 
				LinearLayout.LayoutParams defaultParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
				
				menuLayout = (LinearLayout) activity.findViewById(R.id.floating_topscrollslide_menu);			
				menuLayout.removeAllViews();		
				buttonList.clear();

				LinearLayout ll = null;			
				
				for (int i1 = 0; i1 < iteratedTotal ; i1++) {
			      
					
					// At i1 = 0 a row is always opened, so ll is set before its first use. Every
					// fourth item starts a new weighted row and adds 8 to colOffset.
					if(i1 % col==0){
			        	ll = new LinearLayout(activity);
			        	ll.setLayoutParams(defaultParams1);
			        	ll.setOrientation(LinearLayout.HORIZONTAL);	
			        	menuLayout.addView(ll);
			        	
			        	// colOffset takes the values 4, 12 and 20 for rows 0 to 2. With mul 1,
			        	// index = 12 - colOffset + i1 gives 8-11, then 4-7, then 0-3.
			        	colOffset+=colCount;
					}

					// with mul == 1 the rows of four come out in reverse order
					int index = Math.abs(iteratedStart - ((iteratedTotal-colOffset)*mul + i1));

					Button btn = new Button(activity);
					btn.setId(scrollData[index][0]);				
					btn.setText(scrollData[index][1]);
					btn.setOnClickListener(new AbMenuClickListener(this));

				
						btn.setGravity(Gravity.CENTER);
						
						// mutate() gives this drawable its own state, so the setAlpha below does
						// not also change other drawables loaded from the same resource, such as
						// the scroll-row icon.
						d = resources.getDrawable(scrollData[index][2]).mutate();						
						d.setBounds(0, drawableOffsetY, drawableSize, drawableSize+drawableOffsetY);
						
						btn.setTag(d);

						// In the non-full flavor the other icons get alpha 130 of 255. The full
						// flavor sets them back to opaque.
						if (!QuranConfig.isFullFlavor()) {
							// dim everything except the always available buttons
							if(btn.getId()!=R.id.ab_btn_about && btn.getId()!=R.id.ab_btn_dl && btn.getId()!=R.id.ab_btn_feedback && btn.getId()!=R.id.ab_btn_index && btn.getId()!=R.id.ab_btn_menu && btn.getId()!=R.id.ab_btn_settings_all)
							d.setAlpha(130);
						}else{
							d.setAlpha(255);
						}

						
						btn.setCompoundDrawables(null, d, null, null);	
						btn.setTextAppearance(activity, R.style.ActionBarText);
						btn.setEllipsize(TextUtils.TruncateAt.END);
						btn.setLines(1);			
					 	
						btn.setBackgroundResource(R.drawable.skin_actionbar_btn);
						
						btn.setLayoutParams(defaultParams1);
						ll.addView(btn);
						buttonList.add(btn);					
					
					
				}// for
							
	
			}	
		 
		 // SliderLayoutRunnable is queued on the layer's message queue instead of running now, so
		 // it executes after buildButtons returns.
		 slidingLayer.post(new SliderLayoutRunnable(this)); 
		
	}
	
	
	private void findSlider(){		
		slidingLayer = (SlidingLayer) activity.findViewById(R.id.menu_all_top_slider); 		
		slidingLayer.setOnScrollListener(new SlidingHeightListener(this)); 
		slidingLayer.setOnInteractListener(new SlidingPanelListener(this));
		

	}
	
	
	
	/**
	 * The constructor sets stickSide to "top", so the layer is pinned to the parent top at full
	 * width and keeps its laid-out height. shadowEnabled and offsetEnabled are false there, so
	 * shadow and offset are both zero.
	 */
	private void configureSlider() {
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) slidingLayer.getLayoutParams();

		if (stickSide.equals("right")) {
			slidingLayer.setStickTo(SlidingLayer.STICK_TO_RIGHT);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		} else if (stickSide.equals("left")) {
			slidingLayer.setStickTo(SlidingLayer.STICK_TO_LEFT);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		} else if (stickSide.equals("top")) {
			slidingLayer.setStickTo(SlidingLayer.STICK_TO_TOP);			
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

			rlp.width = RelativeLayout.LayoutParams.MATCH_PARENT;			
			Log.d("MMEDIA", "hieght >>>> "+rlp.height);

		} else if (stickSide.equals("bottom")) {
			slidingLayer.setStickTo(SlidingLayer.STICK_TO_BOTTOM);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rlp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			rlp.height = activity.getResources().getDimensionPixelSize(R.dimen.layer_width);

		} else {
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			rlp.width = RelativeLayout.LayoutParams.MATCH_PARENT;

		}

		slidingLayer.setLayoutParams(rlp);


	 

		if (shadowEnabled) {
			slidingLayer.setShadowSizeRes(R.dimen.shadow_width);
			slidingLayer.setShadowDrawable(R.drawable.skin_sidebar_shadow);
		} else {
			slidingLayer.setShadowSize(0);
			slidingLayer.setShadowDrawable(null);
		}

		if (offsetEnabled) {
			slidingLayer.setOffsetDistance(activity.getResources().getDimensionPixelOffset(R.dimen.offset_width));
		} else {
			slidingLayer.setOffsetDistance(0);
		}

		slidingLayer.setChangeStateOnTap(false);
		
		slidingLayer.setSlidingFromShadowEnabled(false);
		
		// Unless the preference selects scroll mode for the top bar, the layer is hidden, even
		// though its buttons were already built.
		if(!Preferences.getInstance().isTopBarModeScroll()) {
			slidingLayer.setVisibility(View.GONE);

		}

		

	}
	
	/**
	 * Returns true only if isOpened() held and closeLayer(true) was called; false means nothing was done.
	 */
	public boolean hideMenu(){
		if(slidingLayer.isOpened()){
			slidingLayer.closeLayer(true);			
			return true;			
		}
		return false;
	}

	/**
	 * Returns true only when it changes the layer. Passing true with a closed layer opens the
	 * preview, and passing false with a preview or open layer closes it. In every other case only
	 * menuShown is updated and false is returned, and a null argument throws on unboxing.
	 */
	public boolean showMenu(Boolean showBottomMenu){
			Log.d("noortaiba", "top showMenu ="+showBottomMenu);
		if(showBottomMenu && ! slidingLayer.isInPreviewMode() && !slidingLayer.isOpened() ){		
			Log.d("noortaiba", "showMenu 1");
			slidingLayer.openPreview(true);
			menuShown=true;
			return true;
		}else if(!showBottomMenu && (slidingLayer.isInPreviewMode() || slidingLayer.isOpened()) ){			
			Log.d("noortaiba", "showMenu 2");
			 
				slidingLayer.closeLayer(true);
				 
			menuShown=false;
			return true;
		}else if(showBottomMenu){
			Log.d("MAINACT", "ACTIONBAR > showMenu 3");	
			menuShown=true;
		}else if(!showBottomMenu){
			Log.d("MAINACT", "ACTIONBAR > showMenu 3");	
			menuShown=false;
		}
		return false;
	}

	
	public void showSlider(){
		 // bringToFront runs first so the layer draws above its siblings. openLayer then opens it
		 // fully, not in the preview used by showMenu.
		 slidingLayer.bringToFront();
		 slidingLayer.openLayer(true);
	}
	
	
/**
 * Rebuilds only the buttons. The slider settings and the animators set up in the constructor stay
 * as they are.
 */
public void refresh(){
	scrollPosition=0;
	buildButtons();
}

public void scrollToEnd(){
	((HorizontalScrollView)scrollView).fullScroll(HorizontalScrollView.FOCUS_RIGHT);
}


public void toggleMenu(){
	
	 // When isOpened() is false, showSlider opens the layer fully instead of putting it in
	 // preview.
	 if(slidingLayer.isOpened()){
		 hideMenu();
	 }else{
	 	showSlider();
	 }
	 
 }
	
	
}
