package org.ralvovia.mosshaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.support.QuranConfig;
import host.Phone;
import org.ralvovia.noortaiba.R;
import server.StandInServer;

/** The app's start as a person meets it: splash, permission, first-run wizard, reading screen, crash log, TalkBack gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception
	{
		server = StandInServer.startDefault();
	}

	private static String name(Phone phone)
	{
		return phone.current().getClass().getSimpleName();
	}

	@Test
	public void firstStartGoesThroughTheWizardAndARelaunchStraightToTheReadingScreen()
	{
		int asked = server.requests().size();
		Phone phone = new Phone(null, System.out);
		phone.launch();
		assertTrue(phone.texts().contains("version 1.0"));
		phone.permission(true).settle(3000);
		assertEquals("InitActivity", name(phone));
		assertTrue(server.requests().subList(asked, server.requests().size()).contains("GET app-config.example/config/app_config.php 200"));
		// The mushafs page: Next stays off until a mushaf is marked to download.
		phone.tap("first_btn_next");
		assertFalse(phone.view("first_btn_next").isEnabled());
		phone.tap("first_mashaf_dlList", 150, 20).tap("first_btn_next").tap("first_btn_next").tap("first_btn_finish").settle(1000);
		assertEquals("MainActivity", name(phone));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(phone.app);
		assertEquals(1, prefs.getInt("prefDLState2_0", 0));
		assertEquals(0, prefs.getInt("prefCrntMashaf", -1));
		assertFalse(prefs.getBoolean("prefFirsTimeOpen", true));
		phone.news();
		phone.relaunch().settle(3000);
		assertEquals("MainActivity", name(phone));
		List<String> news = phone.news();
		assertFalse(news.toString(), news.contains("activity started: InitActivity"));
		assertEquals(1, prefs.getInt("prefDLState2_0", 0));
	}

	@Test
	public void deniedStorageIsAskedAgainAndTheSplashWaitsUntilGranted()
	{
		Phone phone = new Phone(null, System.out);
		phone.launch().news();
		phone.permission(false).settle(3000);
		assertEquals("SplashActivity", name(phone));
		assertTrue(phone.news().toString().contains("REQUEST_PERMISSIONS"));
		phone.permission(true).settle(3000);
		assertEquals("InitActivity", name(phone));
	}

	/**
	 * A returning person's phone whose saved config is gone starts the app (a new process) without network: the
	 * config can be had from nowhere, so the splash says there is no connection, and its OK closes the app.
	 */
	@Test
	public void withoutNetworkOrASavedConfigTheSplashSaysNoConnectionAndOkClosesIt() throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefFirsTimeOpen", false).commit();
		// a new process holds no config yet; without network the config host can't be reached
		QuranConfig.defaultUrls = null;
		Phone phone = new Phone(null, System.out).network(false);
		try
		{
			phone.launch().permission(true).settle(3000);
			assertEquals("SplashActivity", name(phone));
			assertTrue(phone.texts().contains(phone.app.getString(R.string.splash_noConnection)));
			phone.news();
			phone.dialog("neutral");
			assertTrue(phone.news().contains("activity finished: SplashActivity"));
		}
		finally
		{
			phone.network(true);
		}
	}

	/** As above, but the saved config is an empty file (a write cut short): the splash still says there is no connection. */
	@Test
	public void withoutNetworkAndAnEmptySavedConfigTheSplashSaysNoConnection() throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefFirsTimeOpen", false).commit();
		QuranConfig.defaultUrls = null;
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "config_noor_taiba.json").createNewFile());
		Phone phone = new Phone(null, System.out).network(false);
		try
		{
			phone.launch().permission(true).settle(3000);
			assertEquals("SplashActivity", name(phone));
			assertTrue(phone.texts().contains(phone.app.getString(R.string.splash_noConnection)));
		}
		finally
		{
			phone.network(true);
		}
	}

	/** A crash handed to the handler the app installed, as the system does with an uncaught exception. */
	private static void crash(Phone phone, String message)
	{
		try
		{
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(message));
		}
		catch (SecurityException ended)
		{
			// the app ended its process after starting LogActivity
		}
		phone.settle(400);
	}

	@Test
	public void aCrashShowsItsReportWhichBackLeavesAndSendPostsToTheReceiver() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		crash(phone, "first crash");
		assertEquals("LogActivity", name(phone));
		assertTrue(phone.texts().stream().anyMatch(t -> t.contains("CAUSE OF ERROR") && t.contains("first crash")));
		phone.key("BACK");
		assertEquals("MainActivity", name(phone));

		String marker = "second crash " + System.nanoTime();
		crash(phone, marker);
		assertEquals("LogActivity", name(phone));
		phone.news();
		phone.tap("log_btn_send").settle(2000);
		assertTrue(phone.news().contains("toast: Sent, thank you"));
		assertEquals("MainActivity", name(phone));
		File[] received = new File(server.receivedDir(), "feedback.example_qr_vi_feed_feedback_receiver.php").listFiles();
		boolean arrived = false;
		for (File f : received == null ? new File[0] : received)
		{
			arrived |= new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains(marker);
		}
		assertTrue(arrived);
	}

	/** Leaving the report while its spoken notice plays (its back button, then the back key) opens the main screen once. */
	@Test
	public void leavingACrashReportDuringItsNoticeStartsTheMainScreenOnce()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		for (String way : new String[] {"button", "key"})
		{
			crash(phone, "crash left by the " + way);
			assertEquals("LogActivity", name(phone));
			phone.news();
			if (way.equals("button"))
			{
				phone.tap("log_btn_back");
			}
			else
			{
				phone.key("BACK");
			}
			phone.settle(4000);
			List<String> news = phone.news();
			assertEquals(news.toString(), 1, news.stream().filter("activity started: MainActivity"::equals).count());
		}
	}

	@Test
	public void aCrashReportStillShowsTheCrashAfterTheConfigurationChanges()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		crash(phone, "crash before turning");
		assertEquals("LogActivity", name(phone));
		phone.current().onConfigurationChanged(new Configuration(phone.current().getResources().getConfiguration()));
		phone.settle(1000);
		assertEquals("LogActivity", name(phone));
		assertTrue(phone.texts().stream().anyMatch(t -> t.contains("CAUSE OF ERROR") && t.contains("crash before turning")));
	}

	@Test
	public void touchExplorationOpensTheTalkBackGateWhoseButtonOpensAccessibilitySettings()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		phone.news();
		phone.talkback(true);
		assertEquals("BlancActivity", name(phone));
		assertTrue(phone.texts().contains("Screen reader detected. Tap to continue with voice guidance."));
		phone.news();
		phone.dialog("neutral");
		assertTrue(phone.news().toString().contains("intent sent: android.settings.ACCESSIBILITY_SETTINGS"));
	}
}
