package org.ralvovia.mashafui;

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

import java.io.File;

/** The tafsir and translation panels, from the side menu as a person opens them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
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

	@Test
	public void tafsirOfAnAyaAndTheNext()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").tap("ab_btn_tafsir");
		phone.within("menu_tafasir_slider").spinner("menu_green_aya_part_spinner_suwar", 1).spinner("menu_green_aya_part_spinner_ayat", 254);
		phone.report("tafsir 2:255");
		String shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 255"));
		phone.tap("menu_green_aya_part_full_left");
		shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 256"));
		// a tafsir not kept: the picker offers its download, which brings its text
		phone.spinner("menu_spinner", 1).tap("menu_dlbtn").settle(3000);
		phone.report("jalalayn");
		shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 256") && !shown.startsWith("تفسير سورة"));
	}

	@Test
	public void translationOfAnAyaAndTheNext()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").tap("ab_btn_tarjama");
		phone.within("menu_tarajim_slider").report("tarjama");
		phone.tap("menu_dlbtn").settle(3000);
		phone.spinner("menu_green_aya_part_spinner_suwar", 1).spinner("menu_green_aya_part_spinner_ayat", 254);
		phone.report("tarjama 2:255");
		String shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 255"));
		phone.tap("menu_green_aya_part_full_left");
		shown = text(phone.view("menu_scroll"));
		assertTrue(shown, shown.contains("sura 2 aya 256"));
	}
}
