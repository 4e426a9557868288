package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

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
		File dir = new File(phone.app.getFilesDir(), "hafs");
		dir.mkdirs();
		for (int page : pages)
		{
			Files.copy(new File("target/server-data/files.example/masahif/hafs/" + page + ".png").toPath(), new File(dir, page + ".png").toPath(), StandardCopyOption.REPLACE_EXISTING);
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
	public void theSideMenuOpensTheSlidersAndBackClosesThem()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		phone.tap("ab_side_all");
		assertTrue(open(phone, "menu_all_side_slider"));
		phone.row("menu_all_list", 0);
		phone.report("index from the side menu");
		assertTrue(open(phone, "menu_index_slider"));
		assertTrue(!open(phone, "menu_all_side_slider"));
		phone.key("BACK");
		assertTrue(!open(phone, "menu_index_slider"));
		assertEquals("MainActivity", phone.current().getClass().getSimpleName());
		phone.tap("ab_side_all").row("menu_all_list", 7);
		assertTrue(open(phone, "menu_favorit_slider"));
	}
}
