package org.ralvovia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.mashafui.MainScreen;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import host.Phone;

/** Rows the reading screen saves through its own calls, read back by the models' own queries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedRowsTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void readingMarkMemorizationAndFavoriteAreSavedAndReadBack()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();

		// A long press on the reading mark saves the page shown (page 1) for today.
		phone.longPress("main_fasila");
		Fasila mark = Fasila.getLatest();
		assertEquals(1, mark.page);
		assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()), mark.date);
		assertNotNull(Fasila.findByPageAndDate(1, mark.date));
		assertTrue(phone.news().contains("toast: Reading mark saved"));

		// Memorization menu: the range 1:1..1:7 is marked memorized, then revised once.
		phone.tap("ab_btn_menu").tap("ab_btn_hifd").reveal("menu_hifd_add_hifd").tap("menu_hifd_add_hifd");
		Hifd hifd = Hifd.findBySuraAyaRange(1, 1, 6);
		assertNotNull(hifd.hifd_date);
		assertNull(hifd.revision_date);
		assertEquals("Add a revision", ((TextView) phone.view("menu_hifd_add_hifd")).getText().toString());
		phone.tap("menu_hifd_add_hifd");
		hifd = Hifd.listRecent(1).get(0);
		assertEquals("1_1_6", hifd.toString());
		assertEquals(1, hifd.counter);
		assertNotNull(hifd.revision_date);
		assertEquals(1, Hifd.listAll().size());

		// The aya menu's favorite call: added once, refused the second time.
		MainScreen.getInstance().setFavoritRange(2, 255);
		MainScreen.getInstance().setFavoritRange(2, 255);
		phone.settle(300);
		assertNotNull(Bookmark.findBySuraAndAya(2, 255));
		assertEquals(1, Bookmark.listAll().size());
		assertTrue(phone.news().containsAll(java.util.Arrays.asList("toast: Added to favorites", "toast: This aya is already in favorites")));
	}
}
