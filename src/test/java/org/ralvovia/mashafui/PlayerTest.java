package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.extra.PlayButton;
import org.ralvovia.extra.StateButton;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

/** The recitation player of the reading screen, through the footer's buttons as a person taps them (the phone plays every aya for 3 s). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	/** The ayat lit on the page ("sura:aya"). */
	static Set<String> lit(Phone phone)
	{
		Set<String> on = new TreeSet<>();
		lit(phone.view("curlParent"), on);
		return on;
	}

	private static void lit(View v, Set<String> on)
	{
		if (v instanceof StateButton && ((StateButton) v).on)
		{
			on.add(((StateButton) v).firstValue + ":" + ((StateButton) v).secondValue);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			lit(((ViewGroup) v).getChildAt(i), on);
		}
	}

	/** What the footer's seek bar names: "<reciter>, Sura <name> Aya <n>" (drawn on the bar). */
	static String named(Phone phone)
	{
		try
		{
			java.lang.reflect.Field f = org.ralvovia.extra.PlayerSeekBar.class.getDeclaredField("textInfo");
			f.setAccessible(true);
			return String.valueOf(f.get(phone.view("player_seekbar")));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The play button's look: 2 playing, 3 paused, 4 failed. */
	static int button(Phone phone)
	{
		return ((PlayButton) phone.view("player_playBtn")).getState();
	}

	@Test
	public void theFooterPlaysPausesStepsSeeksFollowsThePageAndShowsAMissingFile()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		String reciter1 = "https://audio.example/reciter1//";
		phone.tap("player_playBtn").settle(300);
		assertEquals(reciter1 + "001001.mp3", phone.played.get(0));
		assertEquals("القارئ 1, Sura Al-Fatiha Aya 1", named(phone));
		assertEquals(2, button(phone));
		// pause holds the aya; play goes on
		int playing = phone.colourAt("player_playBtn");
		phone.tap("player_playBtn").settle(3500);
		assertEquals(3, button(phone));
		assertNotEquals(playing, phone.colourAt("player_playBtn"));
		assertEquals("القارئ 1, Sura Al-Fatiha Aya 1", named(phone));
		phone.tap("player_playBtn");
		assertEquals(2, button(phone));
		phone.tap("player_nextBtn");
		assertEquals("القارئ 1, Sura Al-Fatiha Aya 2", named(phone));
		phone.tap("player_prevBtn");
		assertEquals("القارئ 1, Sura Al-Fatiha Aya 1", named(phone));
		// the bar runs from its right end: a finger near its left end leaves little of the aya, and the next one follows
		View bar = phone.view("player_seekbar");
		phone.tap("player_seekbar", bar.getWidth() * 0.1f, bar.getHeight() / 2f);
		assertEquals("القارئ 1, Sura Al-Fatiha Aya 2", named(phone));
		phone.tap("player_nextBtn").tap("player_nextBtn").tap("player_nextBtn").tap("player_nextBtn").tap("player_nextBtn");
		assertEquals("القارئ 1, Sura Al-Fatiha Aya 7", named(phone));
		assertTrue(phone.played.toString(), phone.played.contains(reciter1 + "001007.mp3"));
		// the last aya of the page ends: the page turns to the next aya, lit, which the server does not have
		phone.settle(3000);
		phone.report("after the last aya of page 1");
		assertEquals(2, ReadingScreenTest.keptPage(phone));
		assertEquals("[2:1]", lit(phone).toString());
		assertTrue(phone.played.toString(), phone.played.contains(reciter1 + "002001.mp3"));
		assertEquals(4, button(phone));
		assertTrue(phone.texts().contains("The recitation could not be played"));
	}

	@Test
	public void anotherReciterPlaysTheFileKeptOnThePhoneThenStreams() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		File kept = new File(Environment.getExternalStorageDirectory(), "MosshafNoor/media/reciter2/1/001001.mp3");
		kept.getParentFile().mkdirs();
		Files.copy(new File("target/server-data/audio.example/reciter2/001001.mp3").toPath(), kept.toPath());
		phone.tap("player_menuBtn").spinner("menu_player_spinner_reciter", 1).key("BACK");
		phone.tap("player_playBtn").settle(300);
		assertEquals(kept.getPath(), phone.played.get(0));
		assertEquals("https://audio.example/reciter2//001002.mp3", phone.played.get(1));
		assertEquals("القارئ 2, Sura Al-Fatiha Aya 1", named(phone));
	}

	@Test
	public void theTarjamaTabPlaysTheChosenTranslationStopsWithoutNextAsksWhereToStartAwayFromItsAyaAndWarshHasItsReciters()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		// the translation's "continue to next" switched off: its player stops after the aya
		phone.tap("player_menuBtn").tap("menu_player_btn_tarjama").spinner("menu_player_tarjama_spinner_reciter", 1).tap("menu_player_tarjama_cb_next").key("BACK");
		assertEquals(1, mode(phone));
		phone.tap("player_playBtn").settle(300);
		assertEquals("https://audio.example/translation_english//001001.mp3", phone.played.get(0));
		phone.settle(6000);
		assertEquals("[https://audio.example/translation_english//001001.mp3]", phone.heard.toString());
		assertEquals("الترجمة الإنجليزية, Sura Al-Fatiha Aya 1", named(phone));
		// the person turns the page and plays: asked whether to go on from the aya or start the page
		phone.swipe("curl", "right", 1).tap("player_playBtn");
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("The aya played is not on this page. Go on from it, or start this page?", ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString());
		assertEquals("Go on from aya 1 Sura 1", ((android.widget.Button) d.findViewById(android.R.id.button1)).getText().toString());
		phone.dialog("negative").settle(300);
		assertEquals("الترجمة الإنجليزية, Sura Al-Baqara Aya 1", named(phone));
		// back to the recitation tab, which the app keeps for the next start (the player lives on in this JVM)
		if (!((com.wunderlist.slidinglayer.SlidingLayer) phone.view("menu_player_slider")).isOpened())
		{
			phone.tap("player_menuBtn");
		}
		phone.tap("menu_player_btn_tilawa");
		assertEquals(0, mode(phone));
		// the Warsh riwaya lists its own reciters and picks the first of them
		phone.spinner("menu_player_spinner_riwaya", 1);
		android.widget.Adapter reciters = ((android.widget.Spinner) phone.view("menu_player_spinner_reciter")).getAdapter();
		assertEquals(2, reciters.getCount());
		assertEquals("القارئ 41", reciters.getItem(0).toString());
		assertEquals(40, android.preference.PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefTilawaReciter", -1));
	}

	static int mode(Phone phone)
	{
		return android.preference.PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefPlayerMode", -1);
	}
}
