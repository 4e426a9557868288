package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.menu.ViJobsTest.NAV;
import static app.menu.ViJobsTest.SELECT;
import static app.menu.ViJobsTest.swipes;

import android.os.Environment;

import host.Phone;
import host.RecordingMediaRecorder;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.config.Preferences;
import server.StandInServer;

/** The vi mode's download settings, each reached with a person's gestures. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = RecordingMediaRecorder.class)
public class ViSettingsTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/**
	 * Settings -> downloads: the mushaf (downloaded by the first-run wizards) is deleted and downloaded again; then
	 * save-file mode is turned on and a recitation keeps its ayat in the app's audio folder.
	 */
	@Test
	public void mushafIsDeletedAndDownloadedAgainAndSaveFileKeepsTheRecitedAyat() throws Exception
	{
		Phone phone = ViJobsTest.toViRoot();
		File page = new File(phone.app.getFilesDir(), "hafs/1.png");
		// main menu -> settings -> downloads -> mushaf (once the wizards' downloads have ended)
		swipes(phone, NAV, "down", "right", "right", "right", "right", "right", "down", "right", "down", "right", "right");
		for (int i = 0; i < 150 && Preferences.getInstance().getInt("prefDLState2_0", 0) != 3; i++)
		{
			phone.settle(1000);
		}
		assertTrue(page.exists());
		// Hafs -> its state: left deletes the pages
		swipes(phone, NAV, "down", "down");
		swipes(phone, SELECT, "left");
		assertFalse(page.exists());
		assertEquals(0, Preferences.getInstance().getInt("prefDLState2_0", -1));
		// down downloads them again from the server
		StandInServer server = StandInServer.startDefault();
		int before = server.requests().size();
		swipes(phone, SELECT, "down");
		for (int i = 0; i < 20 && !page.exists(); i++)
		{
			phone.settle(1000);
		}
		assertTrue(server.requests().subList(before, server.requests().size()).contains("GET files.example/masahif/hafs/1.png 200"));
		assertTrue(page.exists());
		assertEquals(1, Preferences.getInstance().getInt("prefDLState2_0", -1));
		// main menu (two fingers up) -> settings (at downloads) -> downloads (at mushaf) -> its settings -> save file (off)
		// -> its state: down turns it on
		phone.swipe("gestureOverlayView", "up", 2).settle(NAV);
		swipes(phone, NAV, "down", "right", "right", "right", "right", "right", "down", "down", "right", "down", "down");
		swipes(phone, SELECT, "down");
		assertTrue(Preferences.getInstance().isTilawaDownload());
		// main menu (two fingers up) -> index -> suras -> Al-Fatiha -> its ayat -> aya 1: the player recites
		phone.swipe("gestureOverlayView", "up", 2).settle(NAV);
		swipes(phone, NAV, "down", "down", "down", "down", "up", "right", "down", "down");
		swipes(phone, SELECT, "down");
		for (int i = 0; i < 30 && ViJobsTest.recited(phone).size() < 2; i++)
		{
			phone.settle(1000);
		}
		// the ayat recited were downloaded to the audio folder and played from there
		File sura = new File(Environment.getExternalStorageDirectory(), "MosshafNoor/media/reciter1/1");
		List<String> recited = ViJobsTest.recited(phone);
		assertTrue(recited.toString(), recited.size() >= 2);
		for (int aya = 1; aya <= 2; aya++)
		{
			File file = new File(sura, "00100" + aya + ".mp3");
			assertTrue(recited.toString(), recited.contains(file.getPath()));
			assertTrue(file.length() > 0);
		}
	}
}
