package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.util.List;

/** Sharing ayat with their tafsir through the system chooser. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShareTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void threeAyatWithTafsirAreSent()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").row("menu_all_list", 8).within("menu_share_slider");
		// the four switches, each shown in full with its name
		String[][] switches = {{"menu_share_cb_aya", "Aya"}, {"menu_share_cb_aya_mochakala", "With diacritics"}, {"menu_share_cb_tafsir", "Tafsir"}, {"menu_share_cb_tarjama", "Translation"}};
		for (String[] s : switches)
		{
			ReadingScreenTest.inFull(phone.reveal(s[0]).view(s[0]));
			assertEquals(s[1], ((TextView) phone.view(s[0])).getText().toString());
		}
		phone.spinner("menu_share_spinner_suwar", 0).spinner("menu_share_spinner_ayat_from", 0).spinner("menu_share_spinner_ayat_to", 2);
		phone.tap("menu_share_cb_tafsir");
		phone.report("share 1:1-1:3");
		phone.news();
		phone.tap("menu_share_button_submit");
		List<String> news = phone.news();
		String sent = news.stream().filter(n -> n.startsWith("intent sent: chooser for android.intent.action.SEND")).findFirst().orElse(news.toString());
		for (int aya = 1; aya <= 3; aya++)
		{
			assertTrue(sent, sent.contains("الفاتحة 1 آيَةُ " + aya + " "));
			assertTrue(sent, sent.contains("sura 1 aya " + aya));
		}
		assertTrue(sent, !sent.contains("sura 1 aya 4"));
	}
}
