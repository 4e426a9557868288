package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.Hifd;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import app.config.Preferences;
import server.StandInServer;

/** Jobs of the gesture-and-voice mode past its main menus, each reached with a person's gestures. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ViJobsTest
{
	private static final int NAV = 4000, SELECT = 9000;

	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/** Reading screen -> all settings -> settings -> vi mode -> Apply; the first-run wizard's intro then plays out. */
	private static Phone toViMode()
	{
		Phone phone = new Phone(null, System.out);
		phone.toMainScreen().tap("ab_btn_settings_all").row("menu_list_list", 0);
		phone.tap("menu_settings_cb_vimode").tap("menu_settings_apply").settle(15000);
		return phone;
	}

	/** Swipes one finger each way, letting the prompts that follow each swipe play for ms. */
	private static void swipes(Phone phone, int ms, String... directions)
	{
		for (String d : directions)
		{
			phone.swipe("gestureOverlayView", d, 1).settle(ms);
			System.out.println("VI " + d + ": " + log(phone));
		}
	}

	private static String log(Phone phone)
	{
		return ((android.widget.TextView) phone.view("logParent")).getText() + " | " + ((android.widget.TextView) phone.view("logTitle")).getText() + " | " + ((android.widget.TextView) phone.view("logDescription")).getText();
	}

	/** The wizard with each step taken by a down swipe; the screen is then at its root. */
	private static Phone toViRoot()
	{
		Phone phone = toViMode();
		swipes(phone, SELECT, "down", "down", "down", "down", "down");
		return phone;
	}

	@Test
	public void firstRunWizardAppliesEachStepAndEnds()
	{
		Phone phone = toViMode();
		assertFalse(Preferences.getInstance().isAppInitiated());
		// speed x2 on, keep screen on, black screen off, mute how-to, mushaf download
		swipes(phone, SELECT, "left", "left", "down", "down", "down");
		assertTrue(Preferences.getInstance().isSpeakerSpeed());
		assertTrue(Preferences.getInstance().isForceScreenOn());
		assertFalse(Preferences.getInstance().isBlackscreenOn());
		assertTrue(Preferences.getInstance().isAppInitiated());
	}

	@Test
	public void hifdBySuraWithRepeatsIsChosenAndAdded()
	{
		Phone phone = toViRoot();
		// main menu -> wird (2 right) -> hifd (with none yet, its method menu) -> by sura (2 right) -> sura list
		swipes(phone, NAV, "down", "right", "right", "down", "right", "down", "right", "right", "down");
		swipes(phone, SELECT, "down"); // sura 1
		swipes(phone, NAV, "right", "right");
		swipes(phone, SELECT, "down"); // repeat each aya 2 times
		swipes(phone, NAV, "right");
		swipes(phone, SELECT, "down"); // pause on
		swipes(phone, NAV, "right");
		swipes(phone, SELECT, "down"); // part repeat 1
		assertTrue(log(phone).contains("Al-Fatiha")); // the spoken summary of the chosen hifd, shown in the log
		Preferences prefs = Preferences.getInstance();
		assertEquals(1, prefs.getHifdStartSura());
		assertEquals(1, prefs.getHifdStartAya());
		assertEquals(7, prefs.getHifdRange());
		assertEquals(2, prefs.getHifdAyatRepeat());
		assertEquals(1, prefs.getHifdAyatPause());
		assertEquals(1, prefs.getHifdPartRepeat());
		// the spoken summary of hifd-continue; back to the hifd menu -> add (2 right) -> save
		swipes(phone, NAV, "up", "right", "right", "down");
		swipes(phone, SELECT, "down");
		List<Hifd> rows = new Select().from(Hifd.class).execute();
		assertEquals(1, rows.size());
		assertEquals(1, rows.get(0).sura_start);
		assertEquals(7, rows.get(0).range);
		assertTrue(rows.get(0).hifd_date != null);
	}

	@Test
	public void feedbackRatingIsSentToTheReceiver() throws Exception
	{
		File dir = new File(StandInServer.startDefault().receivedDir(), "feedback.example_qr_vi_feed_feedback_receiver.php");
		int before = dir.exists() ? dir.list().length : 0;
		Phone phone = toViRoot();
		// main menu -> about (wraps left) -> feedback (wraps left) -> send rating -> 7/10
		swipes(phone, NAV, "down", "left", "down", "left", "down", "right", "down", "right", "right", "right", "right", "right", "right");
		swipes(phone, SELECT, "down", "down");
		for (int i = 0; i < 20 && (dir.list() == null || dir.list().length <= before); i++)
		{
			phone.settle(500);
		}
		File[] sent = dir.listFiles();
		assertTrue(sent != null && sent.length > before);
		java.util.Arrays.sort(sent);
		String fields = new String(Files.readAllBytes(sent[sent.length - 1].toPath()), StandardCharsets.UTF_8);
		assertTrue(fields, fields.contains("7/10"));
	}
}
