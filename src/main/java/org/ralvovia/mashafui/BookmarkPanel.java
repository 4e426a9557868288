/*
 * Slider menu that lists saved bookmarks and shows a form for editing or deleting the bookmark at
 * one sura and aya. setupContent wires the list adapter and the form buttons, then fills the list.
 * applyPosition reloads every bookmark from storage into the adapter and sets a count message.
 * setLocation picks the working bookmark, reusing a stored one for that position or building an
 * unsaved one, and opens the slider. The delete and edit listeners act on that shared bookmark
 * field, and addBookmark stores a new bookmark only when none exists for the position.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.ralvovia.extra.BookmarkAdapter;
import org.ralvovia.model.Bookmark;
import org.ralvovia.noortaiba.R;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;

public class BookmarkPanel extends SliderMenu {
    /**
     * This layout is hidden when the form opens or the location changes, and showBookmarkForm sets
     * it to null after hiding it.
     */
    LinearLayout commentLayout;
    ListView bookmarkList;
    /**
     * The delete and edit listeners and the form act on this bookmark; it is null when no location
     * is selected, as after openMenu.
     */
    Bookmark bookmark;

    public BookmarkPanel(Activity activity) {
        super(activity, R.id.menu_favorit_slider, R.string.ab_fav);
    }

    /**
     * Rereads all bookmarks and rebuilds the adapter. The count text depends on the size: one and
     * two have their own strings, three to ten use the less-than-ten text, and more than ten use
     * the more-than-ten text. For example, 7 gives the there-are string, 7, then the less-than-ten
     * string.
     */
    final void applyPosition() {
        List<Bookmark> list = Bookmark.listAll();
        Log.d("emosshaf", "refresh BM : " + list);

        if (list != null && list.size() != 0) {
            if (list.size() == 1) {
                ((TextView) contentView.findViewById(R.id.menu_bm_list_count)).setText(resources.getString(R.string.menu_bm_thereIsOneInBM));
            } else if (list.size() == 2) {
                ((TextView) contentView.findViewById(R.id.menu_bm_list_count)).setText(resources.getString(R.string.menu_bm_thereAreTwoInBM));
            } else if (list.size() <= 10) {
                ((TextView) contentView.findViewById(R.id.menu_bm_list_count)).setText(
                        resources.getString(R.string.menu_bm_thereAre) + " " + list.size() + " " + resources.getString(R.string.menu_bm_lessThenTenInBM));
            } else if (list.size() > 10) {
                ((TextView) contentView.findViewById(R.id.menu_bm_list_count)).setText(
                        resources.getString(R.string.menu_bm_thereAre) + " " + list.size() + " " + resources.getString(R.string.menu_bm_moreThenTenInBM));
            }
            ((ArrayAdapter) bookmarkList.getAdapter()).clear();
            ((ArrayAdapter) bookmarkList.getAdapter()).addAll(list);
            ((ArrayAdapter) bookmarkList.getAdapter()).notifyDataSetChanged();
        } else {
            // With no bookmarks, the adapter is cleared and the none message is wrapped in an HTML
            // font tag whose color attribute is QuranConfig.currentLanguage.
            Log.d("emosshaf", "refresh BM : " + list.size());
            ((ArrayAdapter) bookmarkList.getAdapter()).clear();
            ((TextView) contentView.findViewById(R.id.menu_bm_list_count)).setText(
                    Html.fromHtml("<font color='" + QuranConfig.currentLanguage + "'>" + resources.getString(R.string.menu_bm_thereAreNone) + "</font>"));
        }
    }

    @Override
    protected void setupContent() {
        // contentView must be assigned first, because every later lookup here and in applyPosition
        // goes through it.
        contentView = menuLayout.findViewById(R.id.menu_bm);

        // The form starts hidden until setLocation chooses a bookmark.
        contentView.findViewById(R.id.menu_bm_add_section).setVisibility(View.GONE);
        bookmarkList = ((ListView) contentView.findViewById(R.id.menu_bm_list));

        menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new FavoritesHelpListener(this));

        // When the stored language value is not 0, the form's close and delete buttons are raised
        // above overlapping siblings.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            activity.findViewById(R.id.menu_bm_add_section_close).bringToFront();
            activity.findViewById(R.id.menu_bm_btn_delete).bringToFront();
        }

        // The adapter starts on an empty list. applyPosition at the end fills it, and every later
        // refresh uses clear and addAll on this same adapter.
        List<Bookmark> list = new ArrayList<>();
        BookmarkAdapter disciplesAdapter = new BookmarkAdapter(activity, list);
        bookmarkList.setAdapter(disciplesAdapter);
        bookmarkList.setOnItemClickListener(new BookmarkItemClickListener(this));
        bookmarkList.setOnItemLongClickListener(new BookmarkLongClickListener(this));

        contentView.findViewById(R.id.menu_bm_add_section_close).setOnClickListener(new BookmarkCloseListener(this));

        contentView.findViewById(R.id.menu_bm_btn_delete).setOnClickListener(new BookmarkDeleteListener2(this));
        contentView.findViewById(R.id.menu_bm_btn_edit).setOnClickListener(new BookmarkEditListener2(this));

        applyPosition();
    }

    /**
     * Shows the form only when display is true and a bookmark is set. The info line gets the sura
     * name from QuranRepository and the aya number, and the comment field gets the description.
     * Any other case hides the form.
     */
    void showBookmarkForm(boolean display) {
        if (display == true && bookmark != null) {
            contentView.findViewById(R.id.menu_bm_add_section).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.menu_bm_add_section_infos)).setText(
                    resources.getString(R.string.general_sura) + " " + QuranRepository.getInstance().getSurah(bookmark.sura).getSurahName() + ", " + resources.getString(R.string.general_aya) + " " + bookmark.aya);

            ((TextView) contentView.findViewById(R.id.menu_bm_input_comment)).setText(bookmark.description);

            // Each time the form opens, the comment layout is hidden and its reference dropped.
            if (commentLayout != null) {
                commentLayout.setVisibility(View.GONE);
            }
            commentLayout = null;
        } else {
            contentView.findViewById(R.id.menu_bm_add_section).setVisibility(View.GONE);
        }

    }

    /**
     * A sura or aya of -1 means no location: the bookmark stays null and the form stays hidden,
     * but the slider still opens. Otherwise the stored bookmark is reused or a new unsaved one is
     * built. For example, setLocation(2, 255) with nothing stored gives a Bookmark with sura 2 and
     * aya 255.
     */
    public void setLocation(int sura, int aya) {
        contentView.findViewById(R.id.menu_bm_add_section).setVisibility(View.GONE);
        // The bookmark is cleared before the lookup, so a skipped lookup never leaves the previous
        // bookmark selected.
        bookmark = null;

        if (commentLayout != null) {
            commentLayout.setVisibility(View.GONE);
        }

        boolean display = false;
        if (sura != -1 && aya != -1) {
            bookmark = Bookmark.findBySuraAndAya(sura, aya);
            if (bookmark == null) {
                bookmark = new Bookmark();
                bookmark.aya = aya;
                bookmark.sura = sura;
            }

            display = true;
        }

        showBookmarkForm(display);

        openSlider();
    }

    /**
     * Storage is checked first, so a second call for the same position only shows the
     * already-exists toast. On success the new bookmark also becomes the panel's current one, and
     * the list is refreshed.
     */
    public void addBookmark(int sura, int aya) {
        if (Bookmark.findBySuraAndAya(sura, aya) == null) {
            bookmark = new Bookmark();
            bookmark.aya = aya;
            bookmark.sura = sura;
            bookmark.save();

            applyPosition();

            Toast.makeText(activity, resources.getString(R.string.menu_bm_done), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, resources.getString(R.string.menu_bm_alreadyExists), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opening from the menu passes -1, -1, so the list shows with no bookmark selected.
     */
    @Override
    public void openMenu() {
        setLocation(-1, -1);
    }
}
