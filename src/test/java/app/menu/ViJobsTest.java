package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import host.Phone;
import host.RecordingMediaRecorder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.Hifd;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.config.Preferences;
import server.StandInServer;

/** Jobs of the gesture-and-voice mode past its main menus, each reached with a person's gestures. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = RecordingMediaRecorder.class)
public class ViJobsTest
{
	static final int NAV = 4000, SELECT = 9000;

	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/** Reading screen -> all settings -> settings -> vi mode -> Apply; the first-run wizard's intro then plays out. */
	static Phone toViMode()
	{
		Phone phone = new Phone(null, System.out);
		phone.toMainScreen().tap("ab_btn_settings_all").row("menu_list_list", 0);
		phone.tap("menu_settings_cb_vimode").tap("menu_settings_apply").settle(15000);
		return phone;
	}

	/** Swipes one finger each way, letting the prompts that follow each swipe play for ms. */
	static void swipes(Phone phone, int ms, String... directions)
	{
		for (String d : directions)
		{
			phone.swipe("gestureOverlayView", d, 1).settle(ms);
			System.out.println("VI " + d + ": " + log(phone));
		}
	}

	static String log(Phone phone)
	{
		return ((android.widget.TextView) phone.view("logParent")).getText() + " | " + ((android.widget.TextView) phone.view("logTitle")).getText() + " | " + ((android.widget.TextView) phone.view("logDescription")).getText();
	}

	/** Saves a hifd of 1:1-2 dated today, as the hifd menu's add step does: the revision list's one entry. */
	static void saveHifd()
	{
		Hifd hifd = new Hifd();
		hifd.sura_start = 1;
		hifd.aya_start = 1;
		hifd.range = 2;
		hifd.hifd_date = new java.util.Date();
		hifd.save();
	}

	/** The wizard with each step taken by a down swipe; the screen is then at its root. */
	static Phone toViRoot()
	{
		Phone phone = toViMode();
		swipes(phone, SELECT, "down", "down", "down", "down", "down");
		return phone;
	}

	/** main menu -> wird (2 right) -> hifd (with none yet, its method menu) -> by aya: start at the current aya 1:1, range 2; the screen is then at the aya repeat picker. */
	static Phone toAyaRepeatPicker()
	{
		Phone phone = toViRoot();
		swipes(phone, NAV, "down", "right", "right", "down", "right", "down");
		swipes(phone, SELECT, "down", "down");
		swipes(phone, NAV, "up", "right");
		swipes(phone, SELECT, "down");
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
	public void dailyWirdFromTheFasilaStopsAtTheNextQuarter()
	{
		Phone phone = toViRoot();
		// main menu -> index -> pages -> page 5 (its first aya 2:21 becomes the reading position)
		swipes(phone, NAV, "down", "down", "right", "right", "down", "right", "right", "right", "right", "down");
		// main menu (two fingers up) -> wird -> daily -> change fasila: down applies the reading position
		phone.swipe("gestureOverlayView", "up", 2).settle(NAV);
		swipes(phone, NAV, "down", "right", "right", "down", "down", "right", "down", "down");
		assertEquals(2, Preferences.getInstance().getDailySura());
		assertEquals(21, Preferences.getInstance().getDailyAya());
		// amount -> its list -> every quarter
		swipes(phone, NAV, "up", "right", "down", "down");
		assertEquals(0, android.preference.PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefDailyAmount", -1));
		// play-info says the daily position; down plays from there: 2:21 to 2:25, then 2:26 starts quarter 2 and stops
		swipes(phone, NAV, "left");
		assertTrue(log(phone), log(phone).contains("الآية: 21, من سورة: Al-Baqara"));
		swipes(phone, SELECT, "down");
		java.util.function.Supplier<List<String>> played = () -> phone.played.stream().filter(h -> h.contains("reciter")).collect(java.util.stream.Collectors.toList());
		for (int i = 0; i < 40 && played.get().size() < 6; i++)
		{
			phone.settle(1000);
		}
		phone.settle(SELECT);
		assertEquals(played.get().toString(), 6, played.get().size());
		assertTrue(played.get().get(0).endsWith("002021.mp3") && played.get().get(5).endsWith("002026.mp3"));
		assertEquals(5, recited(phone).size());
		assertEquals(26, Preferences.getInstance().getDailyAya());
		// the beep, then "reached" and the quarter's name (the prompts the app plays, by name)
		assertTrue(spoken().matches("(?s).*effects_beep_mark.*playUrl> daily__reached_ .*playUrl> keys__al_quarter_2 .*"));
	}

	@Test
	public void hifdByAyaWithRepeatsPlaysEachAyaAndIsAdded()
	{
		Phone phone = toAyaRepeatPicker();
		swipes(phone, NAV, "right", "right");
		swipes(phone, SELECT, "down"); // repeat each aya 2 times
		swipes(phone, SELECT, "down"); // no pause
		swipes(phone, SELECT, "down"); // part repeat 0
		Preferences prefs = Preferences.getInstance();
		assertEquals(1, prefs.getHifdStartSura());
		assertEquals(1, prefs.getHifdStartAya());
		assertEquals(2, prefs.getHifdRange());
		assertEquals(2, prefs.getHifdAyatRepeat());
		assertEquals(0, prefs.getHifdPartRepeat());
		// back to the hifd menu -> continue (its spoken summary) -> play: each aya three times (once and 2 repeats), one pass
		swipes(phone, NAV, "up", "down");
		swipes(phone, SELECT, "down");
		for (int i = 0; i < 40 && recited(phone).size() < 6; i++)
		{
			phone.settle(1000);
		}
		phone.settle(6000);
		String[] ayat = {"001001.mp3", "001001.mp3", "001001.mp3", "001002.mp3", "001002.mp3", "001002.mp3"};
		List<String> recited = recited(phone);
		assertEquals(recited.toString(), ayat.length, recited.size());
		for (int i = 0; i < ayat.length; i++)
		{
			assertTrue(recited.toString(), recited.get(i).endsWith(ayat[i]));
		}
		// "hifd end", then the add step: down saves the hifd with its date
		swipes(phone, SELECT, "down");
		List<Hifd> rows = new Select().from(Hifd.class).execute();
		assertEquals(1, rows.size());
		assertEquals(1, rows.get(0).sura_start);
		assertEquals(2, rows.get(0).range);
		assertTrue(rows.get(0).hifd_date != null);
		// a voice command naming the index: two-finger long tap, the prompt and the beep, then the index menu is announced
		phone.longPress("gestureOverlayView", 2).speak("تصفح").settle(NAV);
		assertTrue(log(phone), log(phone).contains("السورة المختارة: Al-Fatiha"));
	}

	@Test
	public void longPressWithNoDragInTheAyaRepeatPickerChoosesNoRepeat()
	{
		Phone phone = toAyaRepeatPicker();
		// a one-finger hold without a drag picks 0
		phone.longPress("gestureOverlayView").settle(NAV);
		assertTrue(log(phone), log(phone).contains(" | 0  | "));
		swipes(phone, SELECT, "down");
		assertEquals(0, Preferences.getInstance().getHifdAyatRepeat());
	}

	@Test
	public void nextPageSaidInTheGestureModeTurnsThePage()
	{
		Phone phone = toViRoot();
		// prefCrntPage counts pages from 0; the root reads 1:1 on page 1
		assertEquals(0, android.preference.PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefCrntPage", -1));
		phone.longPress("gestureOverlayView", 2).speak("الصفحه التاليه").settle(NAV);
		assertEquals(1, android.preference.PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefCrntPage", -1));
		assertFalse(phone.events.toString(), phone.events.stream().anyMatch(e -> e.contains("the app ended its process")));
	}

	@Test
	public void hifdByPageThenBySuraSavesEachRangeAndPlaysIt()
	{
		Phone phone = toViRoot();
		// main menu -> wird -> hifd (its method menu) -> by page: the list at the page of 1:1 -> page 1, then repeat, pause, part repeat as they stand
		swipes(phone, NAV, "down", "right", "right", "down", "right", "down", "right");
		swipes(phone, SELECT, "down", "down", "down", "down", "down");
		Preferences prefs = Preferences.getInstance();
		assertEquals(1, prefs.getHifdStartSura());
		assertEquals(1, prefs.getHifdStartAya());
		assertEquals(7, prefs.getHifdRange());
		// hifd menu -> select -> by sura: the list at sura 1 -> sura 112 (wraps left), then the same chain
		swipes(phone, NAV, "up", "right", "down", "right");
		swipes(phone, SELECT, "down");
		swipes(phone, NAV, "left", "left", "left");
		swipes(phone, SELECT, "down", "down", "down", "down");
		assertEquals(112, prefs.getHifdStartSura());
		assertEquals(1, prefs.getHifdStartAya());
		assertEquals(4, prefs.getHifdRange());
		// continue -> play: the range starts with 112:1
		swipes(phone, NAV, "up", "down");
		swipes(phone, SELECT, "down");
		for (int i = 0; i < 30 && recited(phone).isEmpty(); i++)
		{
			phone.settle(1000);
		}
		assertTrue(recited(phone).toString(), !recited(phone).isEmpty() && recited(phone).get(0).endsWith("112001.mp3"));
	}

	@Test
	public void revisionIsRecordedSavedPlayedAndDeletedAndAnUnknownCommandIsUnavailable()
	{
		Phone phone = toViRoot();
		saveHifd();
		// main menu -> wird -> revision (its list reloads) -> list -> the hifd -> its edit menu -> record: tap starts after the beep
		swipes(phone, NAV, "down", "right", "right", "down", "right", "right", "down", "down", "down", "right", "down");
		phone.tap("gestureOverlayView").settle(NAV);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(590));
		phone.settle(1000);
		assertTrue(log(phone), log(phone).contains("جار التسجيل"));
		// at 10 minutes the recording ends by itself; right saves it and dates the revision
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		phone.settle(NAV);
		assertTrue(log(phone), log(phone).contains("انتهى التسجيل"));
		swipes(phone, NAV, "right");
		File file = new File(app.audio.MediaSessionHelper.getInstance().getFilePath("1_1_2"));
		assertTrue(file.length() > 0);
		assertTrue(Hifd.listAll().get(0).revision_date != null);
		// the list -> the revision (a down cuts its spoken range short) -> edit menu -> play: one pass of the range, then "end"
		swipes(phone, NAV, "down", "down", "down", "down");
		for (int i = 0; i < 30 && recited(phone).size() < 2; i++)
		{
			phone.settle(1000);
		}
		phone.settle(8000);
		List<String> recited = recited(phone);
		assertEquals(recited.toString(), 2, recited.size());
		assertTrue(recited.get(0).endsWith("001001.mp3") && recited.get(1).endsWith("001002.mp3"));
		assertTrue(log(phone), log(phone).contains("النهاية"));
		// back at the list: the revision -> edit menu -> delete: the row and its recording go
		swipes(phone, NAV, "down", "down", "down", "right", "right", "down");
		assertEquals(0, Hifd.listAll().size());
		assertFalse(file.exists());
		// a voice command the parser doesn't know: "unavailable order"
		phone.longPress("gestureOverlayView", 2).speak("مرحبا يا صديقي").settle(NAV);
		assertTrue(log(phone), log(phone).contains("أمر غير متاح"));
	}

	/** The prompts the app has played, by name, in order (its "playUrl> name > asset" log lines). */
	static String spoken()
	{
		return org.robolectric.shadows.ShadowLog.getLogsForTag("VIERROR").stream().map(l -> l.msg).collect(java.util.stream.Collectors.joining(" "));
	}

	static List<String> recited(Phone phone)
	{
		return phone.heard.stream().filter(h -> h.contains("reciter")).collect(java.util.stream.Collectors.toList());
	}

	@Test
	public void languageSwitchesToEnglishAndWizardDownloadsSura1() throws Exception
	{
		Phone phone = toViRoot();
		// main menu -> settings (5 right) -> languages -> English -> Peter -> confirm
		swipes(phone, NAV, "down", "right", "right", "right", "right", "right", "down", "down", "right", "down");
		swipes(phone, SELECT, "down");
		swipes(phone, SELECT, "down");
		// the restart speaks and shows the texts of the new language
		assertEquals(1, Preferences.getInstance().getCurrentLanguage());
		assertTrue(log(phone), log(phone).startsWith("Starting"));
		// from the start: main menu -> settings -> downloads -> audio -> recitings: Hafs -> reciter 1 -> sura 1 -> confirm
		int before = StandInServer.startDefault().requests().size();
		swipes(phone, NAV, "down", "right", "right", "right", "right", "right", "down", "right", "down", "down");
		swipes(phone, SELECT, "down", "down", "down", "down", "down");
		for (int i = 0; i < 20 && !log(phone).contains("finished success"); i++)
		{
			phone.settle(1000);
		}
		assertTrue(log(phone), log(phone).contains("Downloads audio finished success"));
		String asked = StandInServer.startDefault().requests().subList(before, StandInServer.startDefault().requests().size()).toString();
		for (int aya = 1; aya <= 7; aya++)
		{
			assertTrue(asked, asked.contains("GET audio.example/reciter1//00100" + aya + ".mp3 200"));
		}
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
