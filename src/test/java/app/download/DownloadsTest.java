package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.preference.PreferenceManager;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import org.ralvovia.noortaiba.R;

import server.StandInServer;

/** The downloads sliders (ab_btn_dl, ab_btn_dlaudio) from a first start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadsTest
{
	private Phone phone;

	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/** From the reading screen: side menu, settings list, then row 2 (downloads) or 3 (audio downloads). */
	private Phone openDownloads(int row)
	{
		phone = new Phone(new File("target/shots-tplay"), System.out);
		phone.toMainScreen();
		phone.tap("ab_side_all").row("menu_all_list", 9).row("menu_list_list", row);
		return phone;
	}

	/** Storage was taken back in the system settings: the download asks for it (request code 3) and goes on once granted. */
	@Test
	public void tafsirDatabaseAsksForStorageDownloadsAndDeletes() throws Exception
	{
		openDownloads(2).row("menu_db_list", 0);
		File db = phone.app.getDatabasePath("jalalayn.sqlite");
		assertFalse(db.exists());
		shadowOf(phone.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		phone.within("menu_db_list").tapIn("تفسير الجلالين", "download_btn_start").within(null).settle(1000);
		assertEquals(3, shadowOf(phone.current()).getLastRequestedPermission().requestCode);
		assertFalse(db.exists());
		phone.permission(true).settle(3000);
		assertTrue(phone.news().contains("notification: Noor Taiba downloads / Download finished Tafsir : تفسير الجلالين"));
		assertTrue(db.length() > 0);
		assertTrue(StandInServer.startDefault().requests().contains("GET files.example/tafasir/jalalayn.sqlite 200"));
		phone.within("menu_db_list").tapIn("تفسير الجلالين", "download_btn_delete").within(null);
		phone.dialog("positive");
		assertFalse(db.exists());
	}

	/**
	 * The mushaf ticked in the wizard, on a phone without network: its pages wait, and download when the network
	 * comes back; the reader then reads them from the downloaded folder; Stop ends the download, kept to resume.
	 */
	@Test
	public void wizardMushafWaitsOfflineDownloadsWhenTheNetworkReturnsAndStops() throws Exception
	{
		StandInServer server = StandInServer.startDefault();
		int before = server.requests().size();
		phone = new Phone(new File("target/shots-startdl"), System.out);
		phone.network(false).toMainScreen().settle(1000);
		assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.contains("masahif/hafs/")));
		phone.network(true).settle(3000);
		assertTrue(server.requests().subList(before, server.requests().size()).contains("GET files.example/masahif/hafs/1.png 200"));
		assertTrue(new File(phone.app.getFilesDir(), "hafs/1.png").length() > 0);
		assertNotNull(DownloadManager.getInstance().getIcon(1, 0));

		phone.tap("ab_side_all").row("menu_all_list", 9).row("menu_list_list", 2);
		phone.report("mushaf downloading");
		assertTrue(phone.texts().contains(phone.app.getString(R.string.general_mashaf) + " : مصحف المدينة (حفص)"));
		assertTrue(phone.texts().stream().anyMatch(t -> t.matches("\\d+\\\\604")));
		phone.tap("menu_db_current_mashaf_stopBtn");
		int asked = server.requests().size();
		phone.settle(1500);
		assertEquals(asked, server.requests().size());
		assertFalse(phone.view("menu_db_current_mashaf").isShown());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefDLState2_0", 0));
	}

	@Test
	public void audioRangeDownloadsAndDeletes() throws Exception
	{
		openDownloads(3);
		phone.spinner("menu_dl_audio_spinner_suwar_from", 111).spinner("menu_dl_audio_spinner_suwar_to", 1);
		phone.tap("menu_dl_audio_btn_dl").settle(5000);
		assertTrue(phone.news().contains("notification: Noor Taiba downloads / Download finished Recitation : القارئ 1"));
		File media = new File(Environment.getExternalStorageDirectory(), "MosshafNoor/media/reciter1");
		assertEquals(4, new File(media, "112").list().length);
		assertEquals(5, new File(media, "113").list().length);
		assertTrue(StandInServer.startDefault().requests().contains("GET audio.example/reciter1//113005.mp3 200"));
		phone.tap("menu_dl_audio_cancel");
		phone.report("audio downloaded");
		assertTrue(((android.widget.Spinner) phone.view("menu_dl_audio_spinner_suwar_from")).getSelectedItem().toString().endsWith("(4)"));
		phone.spinner("menu_dl_audio_spinner_suwar_to", 1).tap("menu_dl_audio_btn_delete").dialog("positive").settle(1000);
		assertEquals(0, new File(media, "112").list().length);
		assertEquals(0, new File(media, "113").list().length);
	}

	@Test
	/** Audio for a sura the server lacks: the range ends with the failure count, and no file is kept. */
	public void audioTheServerLacksFails() throws Exception
	{
		openDownloads(3).spinner("menu_dl_audio_spinner_suwar_from", 110);
		phone.tap("menu_dl_audio_btn_dl").settle(3000);
		phone.report("missing audio");
		assertTrue(StandInServer.startDefault().requests().contains("GET audio.example/reciter1//111001.mp3 404"));
		assertTrue(phone.texts().contains(phone.app.getString(org.ralvovia.noortaiba.R.string.menu_dl_audio_fail) + " 5 "
				+ phone.app.getString(org.ralvovia.noortaiba.R.string.menu_dl_audio_files)));
		String[] kept = new File(Environment.getExternalStorageDirectory(), "MosshafNoor/media/reciter1/111").list();
		assertTrue(kept == null || kept.length == 0);
	}

	/** Reciter 23, sura 26 from aya 100 to its end (128 ayat, none on the server): the download runs to its end and shows the failure count. */
	@Test
	public void aLongRangeOfALaterReciterRunsToItsEndAndShowsTheFailureCount() throws Exception
	{
		openDownloads(3).spinner("menu_dl_audio_spinner_reciter", 22).spinner("menu_dl_audio_spinner_suwar_from", 25);
		phone.spinner("menu_dl_audio_spinner_ayat_from", 99).spinner("menu_dl_audio_spinner_ayat_to", 127);
		String failed = phone.app.getString(R.string.menu_dl_audio_fail) + " 128 " + phone.app.getString(R.string.menu_dl_audio_file);
		phone.tap("menu_dl_audio_btn_dl");
		for (int i = 0; i < 40 && !phone.texts().contains(failed); i++)
		{
			phone.settle(1000);
		}
		phone.report("long range downloaded");
		assertTrue(StandInServer.startDefault().requests().contains("GET audio.example/reciter23//026227.mp3 404"));
		assertTrue(phone.texts().contains(failed));
	}
}
