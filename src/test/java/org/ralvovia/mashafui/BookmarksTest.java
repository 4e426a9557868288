package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Phone;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.Bookmark;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/** Favourites (bookmarks) added from the ayah mini menu, listed in the favourites slider, edited and deleted there. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarksTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void ayahsAddedOnceAreListedReachedEditedAndDeletedFromTheList() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		ReadingScreenTest.pagesDownloaded(phone, 1, 2, 3);
		phone.swipe("curl", "right", 1);
		float[] at = ReadingScreenTest.ayah(phone, 2);
		phone.longPress("curlParent", at[0], at[1]);
		assertTrue(phone.view("miniMenu").isShown());
		ReadingScreenTest.shows(phone, "Favorites", "Tafsirs", "Translations", "Recitation", "Share");
		phone.tap("mmBtn_bm");
		phone.type("menu_bm_input_comment", "read again").tap("menu_bm_btn_edit");
		phone.report("favourite saved");
		List<Bookmark> all = Bookmark.listAll();
		assertEquals(1, all.size());
		assertEquals("read again", all.get(0).description);
		// The mini menu stayed open: the first long-press closes it, the next opens it again.
		phone.key("BACK").longPress("curlParent", at[0], at[1]);
		phone.longPress("curlParent", at[0], at[1]).tap("mmBtn_bm");
		List<String> news = phone.news();
		assertTrue(news.toString(), news.contains("toast: This aya is already in favorites"));
		assertEquals(1, Bookmark.listAll().size());
		phone.key("BACK").swipe("curl", "right", 1);
		assertEquals(3, ReadingScreenTest.keptPage(phone));
		phone.tap("ab_side_all").row("menu_all_list", 7);
		phone.report("favourites");
		phone.row("menu_bm_list", 0);
		phone.report("went to the favourite");
		assertEquals(2, ReadingScreenTest.keptPage(phone));
		// A second favourite; from the list the first is deleted and the second given a comment.
		float[] next = ReadingScreenTest.ayah(phone, 5);
		phone.longPress("curlParent", next[0], next[1]);
		assertTrue(phone.view("miniMenu").isShown());
		phone.tap("mmBtn_bm");
		phone.tap("menu_bm_btn_edit");
		assertEquals(2, Bookmark.listAll().size());
		phone.report("two favourites");
		ReadingScreenTest.shows(phone, "Sura Al-Baqara, Aya 2", "Sura Al-Baqara, Aya 3");
		phone.longRow("menu_bm_list", 1).tap("btn_edit");
		phone.type("menu_bm_input_comment", "memorise").tap("menu_bm_btn_edit");
		phone.longRow("menu_bm_list", 0).tap("btn_delete");
		phone.report("one edited, one deleted");
		all = Bookmark.listAll();
		assertEquals(1, all.size());
		assertEquals("memorise", all.get(0).description);
		ReadingScreenTest.shows(phone, "memorise");
	}
}
