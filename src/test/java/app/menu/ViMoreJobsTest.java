package app.menu;

import static app.menu.ViJobsTest.NAV;
import static app.menu.ViJobsTest.SELECT;
import static app.menu.ViJobsTest.log;
import static app.menu.ViJobsTest.swipes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;

import app.audio.MediaSessionHelper;
import app.config.Preferences;
import host.Phone;
import host.RecordingMediaRecorder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.Bookmark;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import server.StandInServer;

/** More jobs of the gesture-and-voice mode: the feedback recording, the audio delete wizard, the voice commands, and the player's options, steps and reciter. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = RecordingMediaRecorder.class)
public class ViMoreJobsTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/** Taps to record after the beep, then lets the 2 minutes run out: the "recording ended" menu follows. */
	private static void record(Phone phone)
	{
		phone.tap("gestureOverlayView").settle(NAV);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		phone.settle(SELECT);
		assertTrue(log(phone), log(phone).contains("انتهى التسجيل"));
	}

	@Test
	public void feedbackIsRecordedHeardDeletedAndUploadedAndDownloadedAudioIsDeleted() throws Exception
	{
		File dir = new File(StandInServer.startDefault().receivedDir(), "feedback.example_qr_vi_feed_record_receiver.php");
		int before = dir.exists() ? dir.list().length : 0;
		Phone phone = ViJobsTest.toViRoot();
		// main menu -> about (wraps left) -> feedback (wraps left) -> audio feedback -> type 1: record; listen: it plays back
		swipes(phone, NAV, "down", "left", "down", "left", "down", "down", "down");
		record(phone);
		File recording = new File(MediaSessionHelper.getInstance().getFilePath("tmp_feedback"));
		assertTrue(recording.length() > 0);
		swipes(phone, NAV, "down");
		assertTrue(phone.heard.toString(), phone.heard.contains(recording.getPath()));
		// up back to the options, up asks, left deletes the recording and goes back to the start
		swipes(phone, NAV, "up", "up", "left");
		assertFalse(recording.exists());
		// the menus kept their places: record again, right uploads it with its type
		swipes(phone, NAV, "down", "down", "down", "down", "down");
		record(phone);
		swipes(phone, NAV, "right");
		for (int i = 0; i < 20 && (dir.list() == null || dir.list().length < before + 2); i++)
		{
			phone.settle(500);
		}
		String[] sent = dir.list();
		Arrays.sort(sent);
		assertTrue(sent[sent.length - 1].endsWith("-uploaded_file-tmp_feedback.aac"));
		assertArrayEquals(Files.readAllBytes(recording.toPath()), Files.readAllBytes(new File(dir, sent[sent.length - 1]).toPath()));
		assertTrue(new String(Files.readAllBytes(new File(dir, sent[sent.length - 2]).toPath()), StandardCharsets.UTF_8).contains("feed_type=1"));
		// back at the start: main menu (at about) -> settings (2 left) -> downloads -> audio -> recitings: Hafs -> reciter 1 -> sura 1 -> confirm
		swipes(phone, NAV, "down", "left", "left", "down", "right", "down", "down");
		swipes(phone, SELECT, "down", "down", "down", "down", "down");
		File sura = new File(Environment.getExternalStorageDirectory(), "MosshafNoor/media/reciter1/1");
		for (int i = 0; i < 20 && (sura.list() == null || sura.list().length < 7); i++)
		{
			phone.settle(1000);
		}
		assertEquals(7, sura.list().length);
		// back at the start: main menu -> settings -> downloads -> delete audio -> recitings: Hafs -> reciter 1 -> all (right: sura 1) -> confirm
		phone.settle(SELECT);
		swipes(phone, NAV, "down", "down", "down", "right", "down", "down", "down", "down", "right", "down");
		swipes(phone, SELECT, "down");
		assertTrue(log(phone), log(phone).contains("تم الحذف"));
		assertFalse(sura.exists());
	}

	/** Right in the playback of the recorded feedback moves past it, and again with nothing left playing; the menu stays. */
	@Test
	public void twoRightSwipesInTheFeedbackPlaybackKeepItsMenu()
	{
		Phone phone = ViJobsTest.toViRoot();
		// main menu -> about -> feedback -> audio feedback -> type 1: record; listen: it plays back, then right twice
		swipes(phone, NAV, "down", "left", "down", "left", "down", "down", "down");
		record(phone);
		swipes(phone, NAV, "down", "right", "right");
		assertFalse(phone.events.toString(), phone.events.stream().anyMatch(e -> e.contains("the app ended its process")));
		assertTrue(log(phone), log(phone).contains("الاستماع إلى التسجيل | انتهى الاستماع إلى التسجيل"));
	}

	@Test
	public void voiceCommandsOpenTheirMenus()
	{
		Phone phone = ViJobsTest.toViRoot();
		ViJobsTest.saveHifd();
		// each phrase in the parser's words opens its menu at its first item; one swipe moves inside it (the revision list: its hifd)
		String[][] menus = {{"ورد", "معلومات التشغيل:", "right", "تغيير علامة القراءة"}, {"حفظ", "الاختيار بالآيات", "right", "الاختيار بالصفحة"},
				{"مراجعه", "القائمة", "down", "من سورة: Al-Fatiha, الآية: 1 إلى الآية: 2"}, {"اعدادات", "قائمة اللغات", "right", "قائمة التحميلات"},
				{"برنامج", "البند 1", "right", "البند 2"}};
		for (String[] menu : menus)
		{
			phone.longPress("gestureOverlayView", 2).speak(menu[0]).settle(NAV);
			assertTrue(log(phone), log(phone).contains(" | " + menu[1] + " | "));
			swipes(phone, NAV, menu[2]);
			assertTrue(log(phone), log(phone).contains(menu[3]));
		}
	}

	/** Down in the player opens its options: the position, then "add to favorites"; down adds it and the index opens, whose favorites list goes to it. */
	@Test
	public void playerOptionsAddTheAyaToFavoritesWhichTheIndexListsAndGoesTo()
	{
		Phone phone = ViJobsTest.toViRoot();
		// two fingers down: the recitation at 1:1; down: its options
		phone.swipe("gestureOverlayView", "down", 2).settle(SELECT);
		swipes(phone, SELECT, "down");
		for (int i = 0; i < 30 && !log(phone).contains("المفضلة"); i++)
		{
			phone.settle(1000);
		}
		assertTrue(log(phone), log(phone).contains("إضافة إلى المفضلة"));
		swipes(phone, SELECT, "down");
		assertEquals(1, Bookmark.listAll().size());
		assertTrue(Bookmark.findBySuraAndAya(1, 1) != null);
		// the index: its sura list -> Al-Baqara (the reading position moves to 2:1), back to the index, favorites (wraps left) -> the one favorite
		swipes(phone, NAV, "down", "right", "down");
		assertEquals(2, Preferences.getInstance().getCurrentSura());
		swipes(phone, NAV, "up", "up", "left", "down", "down");
		assertEquals(1, Preferences.getInstance().getCurrentSura());
		assertEquals(1, Preferences.getInstance().getCurrentAya());
	}

	/** Right in the player before its recitation has started steps from the stored aya (1:1) to the next. */
	@Test
	public void playerStepsFromTheStoredAyaBeforeTheRecitationStarts()
	{
		Phone phone = ViJobsTest.toViRoot();
		phone.swipe("gestureOverlayView", "down", 2);
		swipes(phone, SELECT, "right");
		assertTrue(phone.played.toString(), phone.played.stream().anyMatch(p -> p.contains("reciter1/") && p.endsWith("/001002.mp3")));
	}

	/** The reciter chosen in the reciter menu is the one the next recitation streams, and the menu names it. */
	@Test
	public void reciterChosenInTheMenuRecites()
	{
		Phone phone = ViJobsTest.toViRoot();
		// main menu -> reciter -> Hafs -> its list -> reciter 2
		swipes(phone, NAV, "down", "right", "down", "down", "right");
		swipes(phone, SELECT, "down");
		phone.swipe("gestureOverlayView", "down", 2).settle(SELECT);
		assertTrue(phone.played.toString(), phone.played.stream().anyMatch(p -> p.contains("reciter2/")));
		assertFalse(phone.played.toString(), phone.played.stream().anyMatch(p -> p.contains("reciter1/")));
		// main menu -> reciter: it names reciter 2
		phone.swipe("gestureOverlayView", "up", 2).settle(NAV);
		swipes(phone, NAV, "down", "right");
		assertTrue(log(phone), log(phone).contains("القارئ 2"));
	}
}
