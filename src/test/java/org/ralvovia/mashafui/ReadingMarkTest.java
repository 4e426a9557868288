package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.Fasila;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/** The reading mark (fasila): the mark button saves the page, the fasila slider shows it and the day's earlier marks and goes back to them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingMarkTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void theMarkedPageIsSavedListedAndReachedFromTheList()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		// on page 1 the mark button lies at the left, above the tajweed strip
		android.view.View mark = phone.view("main_fasila");
		int[] at = new int[2], strip = new int[2];
		mark.getLocationInWindow(at);
		phone.view("menu_main_ahkam_slider").getLocationInWindow(strip);
		ReadingScreenTest.inFull(mark);
		assertTrue(at[1] + mark.getHeight() + " above " + strip[1], at[1] + mark.getHeight() <= strip[1]);
		phone.swipe("curl", "right", 1);
		phone.tap("main_fasila").dialog("positive");
		java.util.List<String> news = phone.news();
		assertTrue(news.toString(), news.contains("toast: Reading mark saved"));
		assertEquals(2, Fasila.getLatest().page);
		ReadingScreenTest.shows(phone, "Page\u00A02");
		phone.key("BACK").swipe("curl", "right", 1);
		assertEquals(3, ReadingScreenTest.keptPage(phone));
		phone.tap("ab_side_all").row("menu_all_list", 6);
		phone.tap("menu_fasila_btn");
		phone.report("went to the reading mark");
		assertEquals(2, ReadingScreenTest.keptPage(phone));
		// A later mark the same day: page 2 moves to the day's earlier marks, and its row goes back to it.
		phone.swipe("curl", "right", 1).tap("main_fasila").dialog("positive");
		assertEquals(3, Fasila.getLatest().page);
		phone.tap("ab_side_all").row("menu_all_list", 6);
		phone.row("menu_fasila_list_history", 0);
		phone.report("went to the earlier mark");
		assertEquals(2, ReadingScreenTest.keptPage(phone));
	}
}
