package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.ralvovia.extra.PlayButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The tafsir and translation panels, from the side menu as a person opens them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TafsirPanelTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	/** The text of the first text view inside the view (a ZoomScrollView holds its text view). */
	static String text(View v)
	{
		if (v instanceof TextView)
		{
			return ((TextView) v).getText().toString();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			String t = text(((ViewGroup) v).getChildAt(i));
			if (t != null)
			{
				return t;
			}
		}
		return null;
	}

	/** The sources the app's media player was given, in order. */
	static List<DataSource> played(Phone phone)
	{
		List<DataSource> played = new ArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(3000, 0);
		});
		return played;
	}

	/** The panel's aya picker set to 2:255 shows its text; the full bar's left arrow goes on to 2:256. */
	private static void ayaAndTheNext(Phone phone)
	{
		phone.spinner("menu_green_aya_part_spinner_suwar", 1).spinner("menu_green_aya_part_spinner_ayat", 254);
		String shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 255"));
		phone.tap("menu_green_aya_part_full_left");
		shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 256"));
	}

	@Test
	public void tafsirOfAnAyaAndTheNext()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		List<DataSource> played = played(phone);
		phone.toMainScreen().tap("ab_btn_menu").tap("ab_btn_tafsir");
		ayaAndTheNext(phone.within("menu_tafasir_slider"));
		// a tafsir not kept: the picker offers its download, which brings its text
		phone.spinner("menu_spinner", 1).tap("menu_dlbtn").settle(3000);
		phone.report("jalalayn");
		String shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 256") && !shown.startsWith("تفسير سورة"));
		// this tafsir has audio: play switches the player to tafsir, which brings the panel back to the
		// reading aya (1:1), and plays that aya's tafsir from the server
		phone.tap("tafsir_tarjama_playBtn").settle(1000);
		assertTrue(played.toString(), played.contains(DataSource.toDataSource("https://audio.example/tafsir_saadi/001001.mp3")));
		assertEquals(2, ((PlayButton) phone.within("menu_tafasir_slider").view("tafsir_tarjama_playBtn")).getState());
		// the play button shows above its backing, in one colour while playing and another once paused
		int playing = phone.colourAt("tafsir_tarjama_playBtn");
		assertNotEquals(playing, phone.tap("tafsir_tarjama_playBtn").colourAt("tafsir_tarjama_playBtn"));
	}

	@Test
	public void translationOfAnAyaAndTheNext()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		List<DataSource> played = played(phone);
		phone.toMainScreen().tap("ab_btn_menu").tap("ab_btn_tarjama");
		phone.within("menu_tarajim_slider").report("tarjama");
		phone.tap("menu_dlbtn").settle(3000);
		ayaAndTheNext(phone);
		// the mini bar: closed to one line, its arrow goes on, and a tap on it opens the full bar again
		phone.tap("menu_green_aya_part_close_btn");
		assertEquals(View.GONE, phone.view("menu_green_aya_part_full").getVisibility());
		phone.tap("menu_green_aya_part_mini_left");
		phone.report("mini 2:257");
		assertTrue(((TextView) phone.view("menu_green_aya_part_mini_text")).getText().toString().endsWith(" 257"));
		String shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 257"));
		phone.tap("menu_green_aya_part_mini_text");
		assertEquals(View.VISIBLE, phone.view("menu_green_aya_part_full").getVisibility());
		assertEquals(View.GONE, phone.view("menu_green_aya_part_mini").getVisibility());
		// the English translation has audio: play (back at the reading aya) goes to the server's recitation
		phone.tap("tafsir_tarjama_playBtn").settle(1000);
		assertTrue(played.toString(), played.contains(DataSource.toDataSource("https://audio.example/translation_english//001001.mp3")));
		assertTrue(text(phone.view("menu_scroll")).contains("sura 1 aya 1"));
	}
}
