package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.Phone;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.extra.StateButton;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/** The reading screen: pages, page turning, the kept page, the ayah map and the main menus. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingScreenTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	/** A person who downloaded the Madina mushaf earlier: its first pages, as the stand-in server serves them, in the app's files. */
	static void pagesDownloaded(Phone phone, int... pages) throws Exception
	{
		pagesDownloaded(phone, "hafs", pages);
	}

	static void pagesDownloaded(Phone phone, String mushaf, int... pages) throws Exception
	{
		File dir = new File(phone.app.getFilesDir(), mushaf);
		dir.mkdirs();
		for (int page : pages)
		{
			Files.copy(new File("target/server-data/files.example/masahif/" + mushaf + "/" + page + ".png").toPath(), new File(dir, page + ".png").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** The centre of the n-th ayah button over the page, relative to the map layer (curlParent). */
	static float[] ayah(Phone phone, int n)
	{
		View map = phone.view("curlParent");
		StateButton b = find(map, new int[] {n});
		assertTrue("the page has ayah buttons", b != null);
		int[] m = new int[2], at = new int[2];
		map.getLocationInWindow(m);
		b.getLocationInWindow(at);
		return new float[] {at[0] - m[0] + b.getWidth() / 2f, at[1] - m[1] + b.getHeight() / 2f};
	}

	private static StateButton find(View v, int[] left)
	{
		if (v instanceof StateButton && v.isShown() && left[0]-- == 0)
		{
			return (StateButton) v;
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				StateButton b = find(((ViewGroup) v).getChildAt(i), left);
				if (b != null)
				{
					return b;
				}
			}
		}
		return null;
	}

	static void shows(Phone phone, String... texts)
	{
		String shown = String.join("\n", phone.texts());
		for (String text : texts)
		{
			assertTrue(text + " in " + shown, shown.contains(text));
		}
	}

	/** The view is on screen in full: shown, with a size, cut off by no parent and no edge of the window. */
	static void inFull(View v)
	{
		Rect seen = new Rect();
		String name = v instanceof TextView ? "'" + ((TextView) v).getText() + "'" : String.valueOf(v);
		assertTrue(name + " is shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen));
		assertEquals(name + " in full", v.getWidth() + "x" + v.getHeight(), seen.width() + "x" + seen.height());
	}

	/** The action bar's page info shows in full between the left and the right buttons, under none of them. */
	static void infoBetweenTheButtons(Phone phone)
	{
		for (String info : new String[] {"main_info_a", "main_info_b"})
		{
			inFull(phone.view(info));
			Rect text = new Rect(), button = new Rect();
			phone.view(info).getGlobalVisibleRect(text);
			for (String id : new String[] {"ab_side_all", "ab_lang", "ab_search", "ab_vs", "ab_help"})
			{
				assertTrue(id + " shown", phone.view(id).getGlobalVisibleRect(button));
				assertTrue(info + " under " + id, !Rect.intersects(text, button));
			}
		}
	}

	static int keptPage(Phone phone)
	{
		return PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefCrntPage", -1) + 1;
	}

	@Test
	public void pagesTurnBySwipeAndVolumeKeysAndTheLastPageIsShownAfterRelaunch() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		phone.report("start");
		shows(phone, "Al-Fatiha, Juz 1", "Page 1");
		infoBetweenTheButtons(phone);
		phone.swipe("curl", "right", 1);
		phone.report("swiped to the next page");
		shows(phone, "Al-Baqara, Juz 1", "Page 2");
		assertEquals(2, keptPage(phone));
		// The volume keys turn pages while the bars are hidden (MENU hides them).
		phone.key("MENU").key("VOLUME_DOWN");
		phone.report("volume down");
		assertEquals(3, keptPage(phone));
		phone.key("VOLUME_UP").key("VOLUME_UP");
		phone.report("volume up twice");
		assertEquals(1, keptPage(phone));
		phone.key("VOLUME_DOWN").key("VOLUME_DOWN").key("VOLUME_DOWN");
		phone.relaunch().settle(3000);
		phone.report("relaunched");
		shows(phone, "Al-Baqara, Juz 1", "Page 4");
	}

	static boolean open(Phone phone, String slider)
	{
		return ((com.wunderlist.slidinglayer.SlidingLayer) phone.view(slider)).isOpened();
	}

	@Test
	public void eachRowOfTheSideMenuOpensItsScreenAndBackClosesIt()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		String[] screens = {"menu_index_slider", "menu_tafasir_slider", "menu_tarajim_slider", "menu_hifd_slider", "menu_ahkam_slider", "menu_search_slider", "menu_fasila_slider",
				"menu_favorit_slider", "menu_share_slider", "menu_list_slider", "menu_feedback_slider", "menu_about_slider", "menu_help_slider"};
		for (int row = 0; row < screens.length; row++)
		{
			phone.tap("ab_side_all");
			assertTrue("side menu before row " + row, open(phone, "menu_all_side_slider"));
			phone.row("menu_all_list", row);
			assertTrue("row " + row, open(phone, screens[row]));
			assertTrue(!open(phone, "menu_all_side_slider"));
			// BACK closes the screen and the bars with it; MENU shows the bars again.
			phone.key("BACK");
			assertTrue("BACK closes " + screens[row], !open(phone, screens[row]));
			assertTrue(!phone.view("ab_side_all").isShown());
			phone.key("MENU");
			assertTrue(phone.view("ab_side_all").isShown());
		}
		assertEquals("MainActivity", phone.current().getClass().getSimpleName());
	}

	@Test
	public void theSeekBarTurnsToThePageItsLabelNames()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		View bar = phone.view("sb_curl");
		// Page 1 lies at the right end of the bar, the last page at its left end.
		phone.tap("sb_curl", 2, bar.getHeight() / 2f);
		phone.report("the bar's left end");
		shows(phone, "Al-Ikhlas, Al-Falaq, An-Nas, Juz 30", "Page 604", "صفحة [604]");
		infoBetweenTheButtons(phone);
		phone.tap("sb_curl", bar.getWidth() / 2f, bar.getHeight() / 2f);
		phone.report("the bar's middle");
		shows(phone, "Al-Kahf, Juz 16", "Page 302", "صفحة [302]");
		assertEquals(302, keptPage(phone));
	}

	@Test
	public void aLongPressOnAnAyahOpensTheMiniMenuWithinTheScreen() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		pagesDownloaded(phone, 1, 2);
		phone.swipe("curl", "right", 1);
		float[] at = ayah(phone, 2);
		phone.longPress("curlParent", at[0], at[1]);
		phone.report("mini menu");
		View menu = phone.view("miniMenu"), screen = phone.view("curlParent");
		int[] l = new int[2];
		menu.getLocationInWindow(l);
		assertTrue("the mini menu lies within the screen", l[0] >= 0 && l[1] >= 0 && l[0] + menu.getWidth() <= screen.getWidth() && l[1] + menu.getHeight() <= screen.getHeight());
		phone.tap("mmBtn_tafsir");
		assertTrue(open(phone, "menu_tafasir_slider"));
	}

	@Test
	public void theMushafChooserSwitchesToTheChosenMushafAndItsAyahMap() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		pagesDownloaded(phone, 1, 2);
		pagesDownloaded(phone, "warsh", 1, 2);
		phone.swipe("curl", "right", 1);
		float[] hafs = ayah(phone, 2);
		phone.tap("ab_btn_menu").tap("ab_btn_index").tap("menu_index_btn_change_mashaf");
		assertTrue(open(phone, "menu_mashaf_slider"));
		assertTrue("the mushaf in use can't be chosen again", !phone.view("menu_mashaf_btn_mashaf").isEnabled());
		phone.spinner("menu_mashaf_spinner_mashaf", 1).tap("menu_mashaf_btn_mashaf");
		phone.report("warsh chosen");
		assertEquals(1, app.config.Preferences.getInstance().getCurrentMashaf());
		assertEquals(2, keptPage(phone));
		float[] warsh = ayah(phone, 2);
		assertTrue("the ayah buttons follow the Warsh page's layout", hafs[0] != warsh[0] || hafs[1] != warsh[1]);
	}

	@Test
	public void theLanguagePopupSwitchesTheLanguage()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		phone.tap("ab_lang");
		phone.report("languages");
		assertTrue(phone.view("main_popup_langs_layout").isShown());
		assertTrue("the language in use is not offered", !phone.view("main_lang_1").isShown());
		phone.tap("main_lang_2");
		phone.report("English chosen");
		assertEquals(1, app.config.Preferences.getInstance().getCurrentLanguage());
	}
}
