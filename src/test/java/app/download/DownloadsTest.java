package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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

	@Test
	public void tafsirDatabaseDownloadsAndDeletes() throws Exception
	{
		openDownloads(2).row("menu_db_list", 0);
		File db = phone.app.getDatabasePath("jalalayn.sqlite");
		assertFalse(db.exists());
		phone.within("menu_db_list").tapIn("تفسير الجلالين", "download_btn_start").within(null).settle(3000);
		assertTrue(phone.news().contains("notification: Noor Taiba downloads / Download finished Tafsir : تفسير الجلالين"));
		assertTrue(db.length() > 0);
		assertTrue(StandInServer.startDefault().requests().contains("GET files.example/tafasir/jalalayn.sqlite 200"));
		phone.within("menu_db_list").tapIn("تفسير الجلالين", "download_btn_delete").within(null);
		phone.dialog("positive");
		assertFalse(db.exists());
	}

	@Test
	public void mushafPagesDownload() throws Exception
	{
		openDownloads(2).row("menu_db_list", 2);
		phone.within("menu_db_list").tapIn("مصحف حفص بخط آخر", "download_btn_start").within(null).settle(5000);
		phone.report("mushaf downloading");
		assertTrue(StandInServer.startDefault().requests().contains("GET files.example/masahif/hafs2/1.png 200"));
		assertTrue(phone.texts().stream().anyMatch(t -> t.startsWith(phone.app.getString(org.ralvovia.noortaiba.R.string.general_mashaf) + " : مصحف حفص بخط آخر")));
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
}
