package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import host.Phone;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.Hifd;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Memorisation (hifd): a range played with its repetitions, marked as memorised, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HifdTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void aSuraWithAyaRepetitionPlaysEachAyaTwiceIsMarkedMemorisedListedAndDeleted()
	{
		Phone phone = new Phone(null, System.out);
		// What a person hears: each clip (a short one here) as it starts playing from its beginning.
		List<Object> heard = new ArrayList<>();
		long[] last = {-1};
		ShadowMediaPlayer.setMediaInfoProvider(source ->
		{
			ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(300, 0);
			clip.scheduleEventAtOffset(1, (mp, shadow) ->
			{
				// A clip restarted from within its own completion gets this event twice from the shadow: one start.
				if (SystemClock.uptimeMillis() != last[0])
				{
					heard.add(source);
				}
				last[0] = SystemClock.uptimeMillis();
			});
			return clip;
		});
		phone.toMainScreen();
		phone.tap("ab_side_all").row("menu_all_list", 3);
		phone.spinner("menu_hifd_type_spinner", 1).spinner("menu_hifd_sura_spinner", 0);
		phone.tap("menu_hifd_aya_repetition_cb");
		phone.tap("menu_hifd_play").settle(6000);
		phone.report("sura 1 played, each aya repeated");
		// Al-Fatiha's seven ayas, each heard twice in a row.
		assertEquals(heard.toString(), 14, heard.size());
		for (int i = 0; i < 14; i += 2)
		{
			assertEquals(heard.get(i), heard.get(i + 1));
		}
		assertEquals(7, new LinkedHashSet<>(heard).size());
		ReadingScreenTest.shows(phone, "Memorization finished");
		phone.dialog("positive");
		List<Hifd> saved = Hifd.listAll();
		assertEquals(1, saved.size());
		assertEquals(1, saved.get(0).sura_start);
		assertEquals(1, saved.get(0).aya_start);
		assertTrue(saved.get(0).hifd_date != null);
		phone.tap("ab_side_all").row("menu_all_list", 3).tap("menu_hifd_open_list");
		phone.report("memorisation list");
		ReadingScreenTest.shows(phone, "Al-Fatiha, From\u00A01 to\u00A07");
		phone.longRow("menu_hifd_list", 0).tap("btn_delete");
		assertEquals(0, Hifd.listAll().size());
	}

	@Test
	public void aMemorisedSuraPlayedAgainToItsEndAsksToAddARevision()
	{
		Phone phone = new Phone(null, System.out);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		phone.toMainScreen();
		phone.tap("ab_side_all").row("menu_all_list", 3);
		phone.spinner("menu_hifd_type_spinner", 1).spinner("menu_hifd_sura_spinner", 0);
		phone.tap("menu_hifd_play").settle(4000);
		ReadingScreenTest.shows(phone, "Memorization finished");
		phone.dialog("positive");
		phone.tap("ab_side_all").row("menu_all_list", 3);
		phone.spinner("menu_hifd_type_spinner", 1).spinner("menu_hifd_sura_spinner", 0);
		phone.tap("menu_hifd_play").settle(4000);
		phone.report("memorised sura played again");
		ReadingScreenTest.shows(phone, "Revision finished", "Well done! Add this revision?");
	}
}
