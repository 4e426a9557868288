package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import host.Phone;
import app.config.Preferences;
import server.StandInServer;

/** The gesture-and-voice (vi) mode: its screen, gestures, spoken prompts and main menus. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ViModeTest
{
	private Phone phone;

	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/**
	 * A person turns vi mode on in the settings panel (its box, then Apply); the reading screen restarts in vi mode,
	 * and on this first use the spoken wizard runs: a left swipe takes each step's default, up to "finished".
	 * The panel's views are laid out with the reading screen, so the host reaches them without its menu rows.
	 */
	static Phone toViMode(Phone phone)
	{
		phone.toMainScreen().view("menu_settings_cb_vimode").performClick();
		phone.view("menu_settings_apply").performClick();
		phone.settle(6000);
		for (int step = 0; step < 5; step++)
		{
			phone.swipe("gestureOverlayView", "left", 1).settle(4000);
		}
		return phone.settle(6000);
	}

	/** What the log views show now. */
	private String log()
	{
		return ((TextView) phone.view("logParent")).getText() + " / " + ((TextView) phone.view("logTitle")).getText()
				+ " / " + ((TextView) phone.view("logDescription")).getText();
	}

	private void swipe(String direction, int fingers)
	{
		phone.swipe("gestureOverlayView", direction, fingers).settle(4000);
		phone.report(fingers + " finger(s) " + direction + ": " + log());
	}

	@Test
	public void viModeRunsTheWizardThenTheStartPrompt()
	{
		phone = toViMode(new Phone(null, System.out));
		phone.report("vi mode: " + log());
		assertTrue(phone.view("gestureOverlayView").isShown());
		assertTrue(log(), log().startsWith("انتهى"));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(phone.app).getBoolean("prefAppInitiated", false));
	}

	@Test
	public void swipesWalkTheMainMenu()
	{
		phone = toViMode(new Phone(null, System.out));
		// the recitation is set to reciter 5 while the speaking voice stays the first
		Preferences.getInstance().setTilawaAudio(4);
		swipe("down", 1);
		String index = log();
		swipe("right", 1);
		assertTrue(log(), log().contains("اختر القارئ"));
		phone.settle(6000);
		String spoken = ViJobsTest.spoken();
		assertTrue(log() + spoken, log().contains("القارئ 5") && spoken.contains("playUrl> reciters/reciter_5 "));
		swipe("left", 1);
		assertEquals(index, log());
	}

	/**
	 * Index, sura list, Al-Baqara: the mushaf moves there and the "selected" menu opens; up goes back to the list, and
	 * down on the "selected" menu recites from there.
	 */
	@Test
	public void indexSuraMovesTheMushafAndRecites()
	{
		phone = toViMode(new Phone(null, System.out));
		for (String move : new String[] {"down", "down", "down", "right", "down"})
		{
			swipe(move, 1);
		}
		assertTrue(log(), log().contains("المختار: السورة: Al-Baqara"));
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefCrntSura", -1));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefCrntAya", -1));
		swipe("up", 1);
		assertTrue(log(), log().startsWith("اختر السورة / السورة: "));
		swipe("right", 1);
		swipe("down", 1);
		swipe("down", 1);
		assertTrue(log(), log().startsWith("المشغل / السورة: Al-Baqara, الآية: 1"));
	}

	@Test
	public void upAtTheRootThenRightExits()
	{
		phone = toViMode(new Phone(null, System.out));
		swipe("down", 1);
		swipe("up", 1);
		assertTrue(log(), log().contains("جار الخروج من التطبيق"));
		try
		{
			swipe("right", 1);
		}
		catch (SecurityException ended)
		{
			// the host stops the app's System.exit here and records it
		}
		assertTrue(String.valueOf(phone.events), phone.news().contains("the app ended its process (exit 0)"));
	}

	/**
	 * The shortcuts, each from inside another screen: two fingers right open reading mode, down recitation, a double
	 * tap help, up the main menu (entered by the next down), a long tap the voice command; three fingers down mute.
	 */
	@Test
	public void multiFingerShortcuts()
	{
		phone = toViMode(new Phone(null, System.out));
		swipe("down", 1);
		swipe("down", 1);
		swipe("right", 2);
		assertTrue(log(), log().startsWith("المشغل / الاستماع إلى: تفسير السعدي"));
		swipe("down", 2);
		assertTrue(log(), log().startsWith("المشغل / السورة: Al-Fatiha"));
		phone.doubleTap("gestureOverlayView", 2).settle(4000);
		assertTrue(log(), log().endsWith("مساعدة سريعة 1"));
		swipe("right", 1);
		assertTrue(log(), log().startsWith("قائمة المساعدة السريعة / مساعدة سريعة 2"));
		swipe("up", 2);
		swipe("down", 1);
		assertTrue(log(), log().startsWith("القائمة / القائمة / "));
		swipe("down", 3);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(phone.app).getBoolean("prefMuteOn", false));
		phone.longPress("gestureOverlayView", 2).settle(4000);
		assertTrue(log(), log().contains("ابدأ / تحدث بعد الصافرة"));
	}
}
