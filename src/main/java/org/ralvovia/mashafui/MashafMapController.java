/*
 * Lays tappable StateButton regions over the shown mashaf pages, one or more per ayah, so a tap
 * can select an ayah and open a floating mini menu. layoutMap fits one or two RelativeLayouts
 * inside mapLayout and sets scale. setLeftPage and setRightPage then fetch a page's
 * ReadingPosition list from QuranRepository, build its buttons through buildButtons and light
 * AudioPlayer2's range. highlightButton toggles a selection, lights every piece of that ayah and
 * places the menu through positionMiniMenu. selectedSurah, selectedAyah and
 * QuranConfig.currentAyah are shared across these methods, and initMiniMenu must run before any
 * highlighting because miniMenu and miniMenuParent are used without null checks.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.audio.AudioPlayer;
import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;
import org.ralvovia.extra.MashafMapLayout;
import org.ralvovia.extra.StateButton;
import org.ralvovia.model.Bookmark;
import org.ralvovia.model.ReadingPosition;
import org.ralvovia.noortaiba.R;

public class MashafMapController {

    // space kept around the page map
    private int padding = 0;

    // reference page height per mashaf
    private int[] baseHeights = QuranConfig.lineCountsB;
    // reference page width per mashaf
    private int[] baseWidths = QuranConfig.lineCountsA;

    /**
     * Page number built into leftLayout, or -1 when it is empty; reloadPages rebuilds from it.
     */
    public int leftPage;
    /**
     * Page number built into rightLayout, which exists only after a two-column layoutMap; -1 means
     * empty.
     */
    public int rightPage;

    /**
     * Pixels per reference unit: the fitted width divided by lineCountsA for the current pageMode,
     * so QuranConfig coordinates times scale give layout pixels.
     */
    public float scale; // page map scale
    Activity activity;
    public RelativeLayout leftLayout = null;
    public RelativeLayout rightLayout = null;
    private LinearLayout miniMenu;
    MashafMapLayout mapLayout;
    private View.OnClickListener menuClickListener;
    /**
     * 1 normally and 2 in reading modes 3 and 4; set by layoutMap.
     */
    public int columnCount = 1;
    /**
     * Index into the per-mashaf QuranConfig arrays; layoutMap copies the current mashaf here and
     * falls back to 0 when isVisibleMode rejects it.
     */
    private int pageMode = 0;
    /**
     * Becomes true at the end of initMiniMenu, after the menu views are looked up and wired.
     */
    public boolean ready = false;

    public MashafMapController(Activity activity) {

        this.activity = activity;
        menuClickListener = new MainMenuClickListener(this);
        mapLayout = (MashafMapLayout) activity.findViewById(R.id.curlParent);

        // Registered for global layout events, after which mapLayout has a measured size;
        // layoutMap reads that size.
        mapLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ReaderLayoutListener(this));
    }

    /**
     * Adds to layout one main button per entry, plus an optional top piece covering the rest of
     * the preceding line and an optional bottom piece covering whole lines in between, and returns
     * them in creation order; returns null for a null or empty list. Each entry is placed relative
     * to the previous entry's button through lastLeft, lastTop and lastHeight. getHizb() serves as
     * the unscaled y of an ayah's end and getJuz() as its x.
     */
    private List<StateButton> buildButtons(List<ReadingPosition> ayahs, RelativeLayout layout, float scale) {
        if (ayahs != null && ayahs.size() > 0) {
            // selectedAyah takes the current sura preference and selectedSurah the current aya; at
            // the end of the loop selectedSurah is compared with getAyah() and selectedAyah with
            // getPage().
            selectedAyah = Preferences.getInstance().getCurrentSura();
            selectedSurah = Preferences.getInstance().getCurrentAya();

            List<StateButton> buttons = new LinkedList<StateButton>();

            // previousLeftOffset is the x where each line starts on the right, syaraheta the x
            // where it ends on the left, lastTop the first line's top, ayaHight the line height,
            // and lineHeight the amount by which end positions are shifted and snapped.
            float previousLeftOffset, lastTop, lineHeight, syaraheta, ayaHight;
            // Entries of surah 1 or 2 use the B and D metric arrays, all others the A and C
            // arrays; each array is indexed by pageMode and multiplied by scale into pixels.
            if (ayahs.get(0).getSurah() == 1 || ayahs.get(0).getSurah() == 2) {
                previousLeftOffset = QuranConfig.pageLinesD[pageMode] * scale;
                syaraheta = QuranConfig.pageWidthsB[pageMode] * scale;
                lastTop = QuranConfig.pageHeightsB[pageMode] * scale;
                lineHeight = QuranConfig.fontSizesD[pageMode] * scale;
                ayaHight = QuranConfig.fontSizesB[pageMode] * scale;
            } else {
                previousLeftOffset = QuranConfig.lineCountsC[pageMode] * scale;
                syaraheta = QuranConfig.pageWidthsA[pageMode] * scale;
                lastTop = QuranConfig.pageHeightsA[pageMode] * scale;
                lineHeight = QuranConfig.fontSizesC[pageMode] * scale;
                ayaHight = QuranConfig.fontSizesA[pageMode] * scale;
            }
            // Fallback button height, truncated to int because setHeight takes whole pixels.
            int defaultHeight = (int) ayaHight;

            float newTop = 0;
            int difY;
            // Carried from entry to entry: lastLeft is the previous main button's x, _top is 1
            // only for the first entry, previousHizbTop the previous line index and lastHeight the
            // previous button height.
            float lastLeft = previousLeftOffset;
            int _top = 1;
            int previousHizbTop = 1;
            int lastHeight = defaultHeight;
            for (ReadingPosition ayah : ayahs) {
                // In pageMode 1, the entries with ayah 94 on page 5 or 6 get fixed hizb values,
                // which changes their line and y before placement.
                if (pageMode == 1 && ayah.getAyah() == 94 && ayah.getPage() == 5) {
                    ayah.setHizb(642);
                }
                if (pageMode == 1 && ayah.getAyah() == 94 && ayah.getPage() == 6) {
                    ayah.setHizb(687);
                }
                StateButton button = new StateButton(activity);
                // Minimums of 1 let setWidth and setHeight shrink a button below a Button's
                // default minimum size.
                button.setMinimumWidth(1);
                button.setMinimumHeight(1);
                // grows from right to left (Arabic)

                int ayaHizbTop = (int) (ayah.getHizb() * scale / ayaHight);
                // ayaHizbTop is the line index of the ayah's end: hizb 300 at scale 2 with
                // ayaHight 40 gives 600 / 40 = 15. The same index as before keeps the previous
                // top. One more starts the next line, directly under the previous button, or
                // centred on the end's y for the first entry. A larger jump is always centred on
                // the end's y.
                if (ayaHizbTop == previousHizbTop) {
                    newTop = lastTop;
                } else if (ayaHizbTop - previousHizbTop == 1) {
                    if (_top == 0) {
                        newTop = (lastHeight + lastTop);
                    } else {
                        newTop = (ayah.getHizb()) * scale - ayaHight / 2;
                    }
                } else if (ayaHizbTop - previousHizbTop > 1) {
                    newTop = (ayah.getHizb()) * scale - ayaHight / 2;
                }

                // difY is the whole-pixel vertical move and extraSpace its fraction, which setY
                // later subtracts; a move of more than half a line means the ayah wraps over from
                // the previous line.
                difY = (int) (Math.abs(newTop - lastTop));
                float extraSpace = Math.abs(newTop - lastTop) - difY;
                StateButton btnTop;
                StateButton btnBottom;

                if (difY > ayaHight / 2) {

                    Log.d("VIMODULE", ":" + ayah.getAyah() + "-" + ayah.getPage() + "; difY=" + difY + "; (ayaHight/2)=" + (ayaHight / 2) + "; setY=" + newTop + "; lastY=" + lastTop);
                    // xx1 is the width left on the previous line, between its left edge syaraheta
                    // and where the previous ayah ended. Adding its fraction to x makes the
                    // int-wide top piece end exactly at lastLeft.
                    float xx1 = (lastLeft - syaraheta);
                    btnTop = new StateButton(activity);
                    btnTop.setMinimumWidth(1);
                    btnTop.setMinimumHeight(1);

                    btnTop.setX(xx1 - (int) (xx1) + syaraheta);
                    btnTop.setY(lastTop);

                    btnTop.setWidth((int) xx1);
                    // The first entry has no previous button, so its top piece spans the whole gap
                    // difY; later entries reuse the previous button's height.
                    if (_top == 0) {
                        btnTop.setHeight(lastHeight);
                        Log.d("VIMODULE", ":: btnTop.setHeight(lastH)" + lastHeight);
                    } else {
                        btnTop.setHeight(difY);
                        Log.d("VIMODULE", ":: btnTop.setHeight(difY)" + difY);
                    }

                    if (difY > ayaHight / 2 + ayaHight && _top == 0) { // whole lines between the previous aya and this one
                        btnBottom = new StateButton(activity);
                        btnBottom.setMinimumWidth(1);
                        btnBottom.setMinimumHeight(1);
                        // Full-width piece filling the lines from under the previous button down
                        // to newTop.
                        btnBottom.setX(syaraheta);
                        btnBottom.setY(lastTop + lastHeight);
                        btnBottom.setWidth((int) (previousLeftOffset - syaraheta));
                        btnBottom.setHeight((int) (newTop - lastTop - lastHeight));
                    } else {
                        btnBottom = null;
                    }

                    // ddd is the end x shifted left by half of lineHeight; after a wrap the main
                    // button spans from it to the line start previousLeftOffset.
                    float ddd = (ayah.getJuz()) * scale - lineHeight / 2;
                    float xx2 = previousLeftOffset - ddd;
                    float wwadd = 0;
                    // When the end lies less than half a lineHeight right of syaraheta, the button
                    // moves left by that gap and widens by the same amount, so its left edge
                    // reaches syaraheta within a pixel.
                    if (Math.abs(ddd - syaraheta) < lineHeight / 2) {
                        wwadd = Math.abs(ddd - syaraheta);
                        xx2 = xx2 + wwadd;
                    }

                    // Adding the width's fraction to x lands the right edge exactly on the line
                    // start: with previousLeftOffset 500.7 and ddd 300.2, xx2 is 200.5, x is
                    // 300.7, and the int width 200 ends at 500.7.
                    button.setX(ddd + (xx2 - (int) (xx2)) - wwadd);
                    // The next entry's top depends on lastHeight: after a one-line step it reaches
                    // from newTop to half a line below the end's y, otherwise it is one default
                    // line.
                    if (ayaHizbTop - previousHizbTop == 1) {
                        lastHeight = (int) ((ayah.getHizb()) * scale - newTop + ayaHight / 2);
                    } else {
                        lastHeight = defaultHeight;
                    }
                    button.setWidth((int) xx2);

                } else {
                    float ddd = (ayah.getJuz()) * scale - lineHeight / 2;
                    // Same-line case: the button spans from the end x to where the previous ayah
                    // ended (lastLeft), with the same snap and fractional x as the wrapped case.
                    float xx = lastLeft - ddd;
                    float wwadd = 0;
                    if (Math.abs(ddd - syaraheta) < lineHeight / 2) {
                        wwadd = Math.abs(ddd - syaraheta);
                        xx = xx + wwadd;
                    }

                    button.setX(ddd + (xx - (int) (xx)) - wwadd);

                    int ayaSpan = ayaHizbTop - previousHizbTop;

                    // On the same line only the first entry recomputes its height, and later
                    // entries keep the previous height; a backward or multi-line step uses the
                    // default height.
                    if (ayaSpan == 0) {
                        if (_top != 0) {
                            lastHeight = (int) ((ayah.getHizb()) * scale - newTop + ayaHight / 2);
                        }
                    } else if (ayaSpan == 1) {
                        lastHeight = (int) ((ayah.getHizb()) * scale - newTop + ayaHight / 2);
                    } else {
                        lastHeight = defaultHeight;
                    }
                    button.setWidth((int) (xx));
                    btnTop = null;
                    btnBottom = null;
                }
                // When moving down this puts the top at lastTop + difY, a whole number of pixels
                // below the previous button.
                button.setY(newTop - extraSpace);
                button.setHeight(lastHeight);

                // A random translucent fill (alpha 85 of 255) is shared by all pieces of the ayah;
                // it stays visible only when plainButtons is true, because setBackgroundResource
                // replaces the background.
                Random rnd = new Random();
                int color = Color.argb(85, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

                button.setBackgroundColor(color);

                if (!plainButtons) {
                    button.setBackgroundResource(R.drawable.skin_btn_map);
                }
                layout.addView(button);

                buttons.add(button);
                // firstValue holds getAyah() and secondValue getPage(); highlightInLayout and
                // highlightButton read them back.
                button.firstValue = ayah.getAyah();
                button.secondValue = ayah.getPage();

                // Each piece's tag holds the other two pieces, null where absent, so a tap on any
                // piece can light the whole ayah; stateCode marks main 0, top 1, bottom 2.
                button.setTag(new StateButton[]{btnTop, btnBottom});
                button.setOnClickListener(buttonClickListener);
                button.setOnLongClickListener(buttonLongClickListener);
                button.stateCode = 0;
                if (btnTop != null) {
                    // The top piece is attached only when the rest of the line is wider than half
                    // a lineHeight, and for getPage() 1 only on the first entry. Otherwise it
                    // stays in the tags but is never measured, so its measured width remains 0.
                    if ((lastLeft - syaraheta) > lineHeight / 2 && (ayah.getPage() != 1 || (ayah.getPage() == 1 && _top != 0))) {
                        btnTop.setBackgroundColor(color);

                        if (!plainButtons) {
                            btnTop.setBackgroundResource(R.drawable.skin_btn_map);
                        }
                        layout.addView(btnTop);

                        buttons.add(btnTop);
                        btnTop.firstValue = ayah.getAyah();
                        btnTop.secondValue = ayah.getPage();
                        btnTop.setTag(new StateButton[]{button, btnBottom});
                        btnTop.setOnClickListener(buttonClickListener);
                        btnTop.setOnLongClickListener(buttonLongClickListener);
                        btnTop.stateCode = 1;
                    }
                }

                if (btnBottom != null) {
                    if (ayah.getPage() != 1 || (ayah.getPage() == 1)) {
                        btnBottom.setBackgroundColor(color);
                        if (!plainButtons) {
                            btnBottom.setBackgroundResource(R.drawable.skin_btn_map);
                        }
                        layout.addView(btnBottom);

                        buttons.add(btnBottom);
                        btnBottom.firstValue = ayah.getAyah();
                        btnBottom.secondValue = ayah.getPage();
                        btnBottom.setTag(new StateButton[]{btnTop, button});
                        btnBottom.setOnClickListener(buttonClickListener);
                        btnBottom.setOnLongClickListener(buttonLongClickListener);
                        btnBottom.stateCode = 2;
                    }
                }

                // The next entry chains from this button's x and top.
                lastLeft = button.getX();
                lastTop = button.getY();

                // Lights the button matching the stored selection, without opening the menu.
                if (ayah.getAyah() == selectedSurah && ayah.getPage() == selectedAyah) {
                    highlightButton(button, false);
                }
                previousHizbTop = ayaHizbTop;
                _top = 0;
            }

            // Callers in this class ignore the returned list and reach the buttons through the
            // layout's children.
            return buttons;
        }
        return null;
    }

    /**
     * Updates the mini menu for the given pair and places it at top, centred over v; left is the x
     * of v's parent layout. Returns early when isVisibleMode rejects the current mashaf.
     */
    private void positionMiniMenu(int page, int line, View v, float top, float left) {
        if (!isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            return;
        }
        // Bookmark found: gold text and tag true; not found: white text and tag false. Icon
        // tinting is applied only on API 23 and up.
        Bookmark bm = Bookmark.findBySuraAndAya(page, line);
        ColorStateList tintList = null;
        if (bm != null) {
            ((Button) activity.findViewById(R.id.mmBtn_bm)).setTextColor(activity.getResources().getColor(R.color.menu_gold_dark));
            ((Button) activity.findViewById(R.id.mmBtn_bm)).setTag(true);
            if (Build.VERSION.SDK_INT >= 23) {
                tintList = new ColorStateList(new int[][]{{}}, new int[]{activity.getResources().getColor(R.color.menu_gold_dark)});
                ((AppCompatButton) activity.findViewById(R.id.mmBtn_bm)).setCompoundDrawableTintList(tintList);
            }
        } else {
            ((Button) activity.findViewById(R.id.mmBtn_bm)).setTextColor(activity.getResources().getColor(R.color.White));
            ((Button) activity.findViewById(R.id.mmBtn_bm)).setTag(false);
            if (Build.VERSION.SDK_INT >= 23) {
                tintList = new ColorStateList(new int[][]{{}}, new int[]{activity.getResources().getColor(R.color.White)});
                ((AppCompatButton) activity.findViewById(R.id.mmBtn_bm)).setCompoundDrawableTintList(tintList);
            }
        }

        // The recitation button is hidden while AudioPlayer reports itself active.
        if (AudioPlayer.getInstance().isActive()) {
            activity.findViewById(R.id.mmBtn_tilawa).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.mmBtn_tilawa).setVisibility(View.VISIBLE);
        }

        miniMenu.forceLayout();

        miniMenuParent.setVisibility(View.VISIBLE);
        miniMenuParent.bringToFront();
        // Outside reading mode 2 the menu is centred on v and kept on the page. If its left half
        // would cross the page's left edge, it keeps the page x, raised to 0 if negative. If its
        // right half would pass the right edge, it is right-aligned to the page. In mode 2 only
        // the gravity is set.
        if (Preferences.getInstance().getMode() != 2) {
            float menuX = v.getWidth() / 2 + v.getX() + left;

            // With v at x 100 and width 60 on a page at left 20, menuX is 150; a 200-wide menu on
            // a 400-wide page fits, so left becomes 50.
            if (menuX - miniMenu.getMeasuredWidth() / 2 < left) {
                if (left < 0.0f) left = 0.0f;
            } else if (miniMenu.getMeasuredWidth() / 2 + menuX > leftLayout.getWidth() + left) {
                left = left + leftLayout.getWidth() - miniMenu.getMeasuredWidth();
            } else
                left = menuX - miniMenu.getMeasuredWidth() / 2;

            // In zoom the page x can be negative, so the menu is kept from starting left of the
            // screen.
            if (Preferences.getInstance().isZoom() && left < 0.0f)
                left = 0.0f;
            miniMenu.setY(top);
            miniMenu.setX(left);
        } else {
            miniMenu.setGravity(Gravity.CENTER);
        }
    }

    void showMiniMenuFor(View button) {

        // Set to 2 before highlighting; highlightButton keeps it only when it opens the menu and
        // resets it to 0 otherwise.
        QuranConfig.currentAyah = 2;

        // highlightButton must run first because it updates selectedSurah and selectedAyah; if the
        // button was already lit, it toggles off and leaves the stored pair as it was.
        highlightButton(button, true);
        MainScreen.getInstance().setCurrentAya(selectedSurah, selectedAyah, false);

        MainScreen.getInstance().updateSideMenuState();

    }

    /**
     * Every mashaf value except 3 shows the map and the menu.
     */
    public static boolean isVisibleMode(int _mode) {
        return _mode != 3;
    }

    /**
     * Every child must be a StateButton, and leftLayout must already exist.
     */
    private void clearHighlights() {
        if (rightLayout != null)
            for (int i = 0; i < rightLayout.getChildCount(); i++) {
                ((StateButton) rightLayout.getChildAt(i)).setOn(false);
            }
        for (int i = 0; i < leftLayout.getChildCount(); i++)
            ((StateButton) leftLayout.getChildAt(i)).setOn(false);
    }

    /**
     * When true, buttons keep their random translucent fill instead of the skin drawable.
     */
    boolean plainButtons = false;

    /**
     * Sizes the map, looks up and wires the menu, and sets ready; it must run after the activity's
     * views exist.
     */
    final void initMiniMenu() {

        layoutMap(true);
        // 36 dp converted to pixels, used as the square size of each menu icon.
        int dpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, activity.getResources().getDisplayMetrics());

        miniMenuParent = (RelativeLayout) activity.findViewById(R.id.miniMenuParent);
        miniMenu = (LinearLayout) activity.findViewById(R.id.miniMenu);
        Drawable menuImage;

        if (isVisibleMode(Preferences.getInstance().getCurrentMashaf()))
            miniMenuParent.setVisibility(View.GONE);
        miniMenuParent.setOnClickListener(new DismissClickListener(this));

        activity.findViewById(R.id.mmBtn_share).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.mmBtn_bm).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.mmBtn_tafsir).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.mmBtn_tarjama).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.mmBtn_tilawa).setOnClickListener(menuClickListener);

        // bringToFront in a LinearLayout moves a child to the end of its children, so for any
        // language other than 0 these four end up last, in the order bookmark, translation,
        // tafsir, share.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            activity.findViewById(R.id.mmBtn_bm).bringToFront();
            activity.findViewById(R.id.mmBtn_tarjama).bringToFront();
            activity.findViewById(R.id.mmBtn_tafsir).bringToFront();
            activity.findViewById(R.id.mmBtn_share).bringToFront();
        }

        // Pairs of icon drawable and button id; each icon is bounded to dpHeight square and set as
        // the button's top compound drawable.
        int menuImagesID[][] = {{R.drawable.menu_4_fav, R.id.mmBtn_bm}, {R.drawable.menu_6_tafasir, R.id.mmBtn_tafsir}, {R.drawable.menu_7_trans, R.id.mmBtn_tarjama}, {R.drawable.menu_5_tilawa, R.id.mmBtn_tilawa}, {R.drawable.menu_mini_sharing, R.id.mmBtn_share},};
        for (int i = 0; i < menuImagesID.length; i++) {
            menuImage = activity.getResources().getDrawable(menuImagesID[i][0]);
            menuImage.setBounds(0, 0, dpHeight, dpHeight);
            AppCompatButton button = (AppCompatButton) activity.findViewById(menuImagesID[i][1]);
            button.setCompoundDrawables(null, menuImage, null, null);
        }

        // INVISIBLE rather than GONE keeps the menu measured, so its measured width and height are
        // ready for the first positioning.
        miniMenuParent.setVisibility(View.INVISIBLE);
        ready = true;
    }

    /**
     * The menu is hidden and currentAyah cleared only once initMiniMenu has run; leftLayout must
     * exist.
     */
    public void hideMap() {

        if (miniMenuParent != null) {
            QuranConfig.currentAyah = 0;
            miniMenuParent.setVisibility(View.GONE);
        }
        leftLayout.setVisibility(View.GONE);
        if (rightLayout != null)
            rightLayout.setVisibility(View.GONE);
    }

    /**
     * Passing the same pair as both ends lights only buttons matching it exactly.
     */
    public void highlightPosition(int suraPno, int ayaPno) {
        if (rightLayout != null)
            highlightInLayout(rightLayout, suraPno, ayaPno, suraPno, ayaPno);
        if (leftLayout != null)
            highlightInLayout(leftLayout, suraPno, ayaPno, suraPno, ayaPno);

    }

    public void highlightRange(int suraPNo1, int AyaPNo1, int suraPNo2, int AyaPNo2) {

        if (rightLayout != null)
            highlightInLayout(rightLayout, suraPNo1, AyaPNo1, suraPNo2, AyaPNo2);
        if (leftLayout != null)
            highlightInLayout(leftLayout, suraPNo1, AyaPNo1, suraPNo2, AyaPNo2);
    }

    /**
     * selectedSurah holds a button's firstValue (its getAyah()) and selectedAyah its secondValue
     * (its getPage()); both are -1 until first set.
     */
    int selectedSurah = -1;


    int selectedAyah = -1;

    /**
     * Lit buttons are cleared first, and the tapped one is lit again only if it was off, so a
     * second tap deselects. Once lit, it also lights the ayah's other pieces and, with showMenu,
     * opens and places the mini menu. Every other path ends with currentAyah set to 0.
     */
    protected void highlightButton(View button, boolean showMenu) {
        if (isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {

            StateButton btn = (StateButton) button;
            boolean wasSelected = btn.on;
            clearHighlights();
            if (!wasSelected) {
                btn.setOn(true);
                StateButton[] borders = (StateButton[]) button.getTag();
                View selectedView = button;
                float relTop = 0;
                if (button.getParent() != null)
                    relTop = ((View) button.getParent()).getY();
                // A piece that was never attached has measured width 0 and is skipped when the
                // menu is shown; selectedView becomes the highest lit piece, which anchors a menu
                // placed above the ayah.
                if (borders[0] != null && (borders[0].getMeasuredWidth() > 0 || !showMenu)) {
                    borders[0].setOn(true);
                    if (borders[0].getY() < button.getY()) {
                        selectedView = borders[0];
                    }
                }
                if (borders[1] != null && (borders[1].getMeasuredWidth() > 0 || !showMenu)) {
                    borders[1].setOn(true);
                    if (borders[1].getY() < selectedView.getY()) {
                        selectedView = borders[1];
                    }
                }

                selectedSurah = btn.firstValue;

                selectedAyah = btn.secondValue;
                float top = 0;

                if (showMenu) {
                    MainScreen.getInstance().showMainMenus(true);
                    float inTop = 0;
                    // relTop converts child y to the parent's coordinates. The menu goes 10 pixels
                    // above the anchor if it stays below the action bar. Otherwise it goes 10
                    // pixels under the lowest lit piece, moving up by two menu heights plus 10 if
                    // that overflows the page.
                    if ((selectedView.getY() - miniMenu.getMeasuredHeight() - 10 + relTop - activity.findViewById(R.id.actionbar_layout).getMeasuredHeight()) >= 0) {
                        inTop = (selectedView.getY() - miniMenu.getMeasuredHeight() - 10 + relTop);

                        Log.d("SKIN", "highlightButton => 6 inTop=" + inTop);
                    } else {
                        selectedView = button;
                        if (borders[0] != null && borders[0].getMeasuredWidth() > 0 && borders[0].getY() > button.getY()) {
                            selectedView = borders[0];
                        }
                        if (borders[1] != null && borders[1].getMeasuredWidth() > 0 && borders[1].getY() > selectedView.getY()) {
                            selectedView = borders[1];
                        }
                        inTop = (selectedView.getY() + selectedView.getMeasuredHeight() + relTop + 10);

                        if (inTop > ((View) button.getParent()).getMeasuredHeight() - (((View) button.getParent()).getY() + miniMenu.getMeasuredHeight())) {
                            inTop -= (miniMenu.getMeasuredHeight() * 2 + 10);
                        }
                    }
                    top = inTop;

                    // The menu is then kept above main_fasila, with a 10 pixel gap.
                    if (top + miniMenu.getMeasuredHeight() > activity.findViewById(R.id.main_fasila).getY()) {
                        top = activity.findViewById(R.id.main_fasila).getY() - (miniMenu.getMeasuredHeight() + 10);
                    }
                    float left = 0;
                    if (button.getParent() != null) {
                        left = ((View) button.getParent()).getX();
                    }

                    positionMiniMenu(selectedSurah, selectedAyah, selectedView, top, left);

                    // Returning here skips the reset below, so currentAyah keeps the caller's
                    // value.
                    return;

                }
            }
        }
        QuranConfig.currentAyah = 0;
    }

    /**
     * Hides the menu, then in visible modes lights each child whose firstValue lies in
     * page1..page2 and secondValue in aya1..aya2. Each bound is inclusive and tested on its own,
     * and an end of -1 takes the start value. miniMenuParent must already be set by initMiniMenu.
     */
    public void highlightInLayout(RelativeLayout layout, int page1, int aya1, int page2, int aya2) {
        QuranConfig.currentAyah = 0;
        miniMenuParent.setVisibility(View.GONE);
        if (page2 == -1) {
            page2 = page1;
        }
        if (aya2 == -1) {
            aya2 = aya1;
        }
        if (isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                ((StateButton) layout.getChildAt(i)).setOn(false);
                if (((StateButton) layout.getChildAt(i)).secondValue >= aya1 && ((StateButton) layout.getChildAt(i)).firstValue >= page1 && ((StateButton) layout.getChildAt(i)).secondValue <= aya2 && ((StateButton) layout.getChildAt(i)).firstValue <= page2) {
                    ((StateButton) layout.getChildAt(i)).setOn(true);
                }
            }
        }
    }

    /**
     * Fits the page map into mapLayout while keeping the baseWidths to baseHeights ratio, centres
     * it, creates leftLayout (and rightLayout in two-column modes) on first use, and sets scale.
     */
    public void layoutMap(boolean highlight) {
        pageMode = Preferences.getInstance().getCurrentMashaf();
        if (!isVisibleMode(pageMode)) pageMode = 0;
        if (highlight) {
            selectedAyah = Preferences.getInstance().getCurrentSura();
            selectedSurah = Preferences.getInstance().getCurrentAya();
        }
        int w = mapLayout.getMeasuredWidth();
        int h = mapLayout.getMeasuredHeight();
        // Modes 3 and 4 show two pages side by side, each in half the width.
        if (Preferences.getInstance().getMode() == 3 || Preferences.getInstance().getMode() == 4) {
            w /= 2;
            columnCount = 2;
        } else {
            columnCount = 1;
        }

        float scaleW = (float) w / QuranConfig.lineCountsA[pageMode];
        // In zoom a negative offset enlarges the rect past the view on every side, by the
        // lineCountsA minus lineCountsC gap at width scale, less 10 pixels.
        if (Preferences.getInstance().isZoom()) {
            offset = (int) (-((QuranConfig.lineCountsA[pageMode] - QuranConfig.lineCountsC[pageMode]) * scaleW - 10));
        } else {
            offset = 0;
        }

        Rect newSize = new Rect(offset, offset, w - offset, h - offset);

        // Fit to width first: width 1000 with base 500 by 900 gives height 900 * 1000 / 500 =
        // 1800. If that exceeds the rect height, the map is fitted to height and its width derived
        // instead.
        int newWidth = newSize.width() - padding * 2;
        int newHeight = baseHeights[pageMode] * newWidth / baseWidths[pageMode];
        if (newHeight > newSize.height() - padding * 2) {
            float scaleH = (float) h / QuranConfig.lineCountsB[pageMode];
            // In the height fit the offset depends on QuranConfig.loading and updateNeeded rather
            // than on zoom.
            if (QuranConfig.loading && !QuranConfig.updateNeeded) {
                offset = (int) (-(QuranConfig.pageHeightsA[pageMode] * scaleH - 10));
            } else {
                offset = 0;
            }
            newSize = new Rect(offset, offset, w - offset, h - offset);

            newHeight = newSize.height() - padding * 2;
            newWidth = baseWidths[pageMode] * newHeight / baseHeights[pageMode];
        }

        // Centres the fitted size inside the rect.
        newSize.left += (newSize.width() - newWidth) / 2;
        newSize.right = newSize.left + newWidth;
        newSize.top += (newSize.height() - newHeight) / 2;
        newSize.bottom = newSize.top + newHeight;
        boolean created = false;
        if (leftLayout == null) {
            leftLayout = new RelativeLayout(activity);
            created = true;
        }
        leftLayout.setX(newSize.left);
        leftLayout.setY(newSize.top);
        // The same params object is later given to rightLayout, so both pages share one size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newSize.width(), newSize.height());

        params.width = newSize.width();
        params.height = newSize.height();
        leftLayout.setLayoutParams(params);
        if (Preferences.getInstance().isZoom()) {
            params.setMargins(0, 0, newSize.left, newSize.top);
        }

        if (created) {
            mapLayout.addView(leftLayout);
        }
        if (columnCount == 2) {
            created = false;
            if (rightLayout == null) {
                rightLayout = new RelativeLayout(activity);
                created = true;
            }
            // rightLayout sits one column width (w) to the right of leftLayout.
            rightLayout.setX(newSize.left + w);
            rightLayout.setY(newSize.top);
            rightLayout.setLayoutParams(params);
            if (created) {
                mapLayout.addView(rightLayout);
            }
        }
        // newSize.width() now equals newWidth, so scale maps the reference width lineCountsA onto
        // the fitted width.
        scale = (float) newSize.width() / QuranConfig.lineCountsA[pageMode];
    }

    /** Set while the page map waits untouched; cleared when a page turn ends. */
    public boolean idle = false;

    public void resetIdle() {
        idle = false;
    }

    /**
     * currentAyah is cleared even before initMiniMenu has run.
     */
    public void hideMiniMenu() {
        if (miniMenuParent != null)
            miniMenuParent.setVisibility(View.GONE);
        QuranConfig.currentAyah = 0;
    }

    /**
     * Map rect inset computed by layoutMap; negative when the map is enlarged.
     */
    int offset = 0;


    /**
     * One long-click listener and one click listener are shared by every button that buildButtons
     * creates.
     */
    View.OnLongClickListener buttonLongClickListener = new HelpLongClickListener(this);
    View.OnClickListener buttonClickListener = new ToggleClickListener(this);


    RelativeLayout miniMenuParent;


    /**
     * Empties leftLayout and, unless page is -1, rebuilds its buttons at the current scale and
     * lights the range from AudioPlayer2's sura, aya, mappedSura and mappedAya. Before layoutMap
     * creates leftLayout it does nothing, and the page is not recorded either.
     */
    public void setLeftPage(int page) {
        if (leftLayout != null) {
            leftLayout.removeAllViews();
            leftPage = page;
            if (page != -1) {
                List<ReadingPosition> ayahs = QuranRepository.getInstance().getPageAyahs(page);
                buildButtons(ayahs, leftLayout, scale);
                highlightInLayout(leftLayout, AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya, AudioPlayer2.getInstance().mappedSura, AudioPlayer2.getInstance().mappedAya);
            }
        }
    }

    /**
     * layoutMap(false) recomputes sizes and scale while leaving selectedSurah and selectedAyah
     * untouched.
     */
    public void reset() {
        setLeftPage(-1);
        setRightPage(-1);

        layoutMap(false);

        reloadPages();
    }

    /**
     * Same as setLeftPage, but for rightLayout.
     */
    public void setRightPage(int page) {
        if (rightLayout != null) {
            rightLayout.removeAllViews();
            rightPage = page;
            if (page != -1) {
                List<ReadingPosition> ayahs = QuranRepository.getInstance().getPageAyahs(page);
                buildButtons(ayahs, rightLayout, scale);
                Log.d("MYUSER", "setRightMap calling");
                highlightInLayout(rightLayout, AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya, AudioPlayer2.getInstance().mappedSura, AudioPlayer2.getInstance().mappedAya);
            }
        }
    }

    /**
     * Needed after layoutMap changes scale, because existing buttons keep the positions computed
     * at the old scale.
     */
    public void reloadPages() {
        setLeftPage(leftPage);
        setRightPage(rightPage);
    }

    /**
     * leftLayout must exist; nothing is shown when isVisibleMode rejects the current mashaf.
     */
    public void showMap() {
        if (isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            leftLayout.setVisibility(View.VISIBLE);

            if (rightLayout != null) {
                rightLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
