package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;

/** Settings and theme settings, reached from the side menu's settings list. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	private static Phone settingsList(Phone phone)
	{
		return phone.within(null).tap("ab_btn_menu").row("menu_all_list", 9);
	}

	@Test
	public void languageAppliedRestartsAndSurvivesARelaunch()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		settingsList(phone.toMainScreen()).tap("ab_btn_settings").within("menu_settings_slider");
		phone.spinner("menu_settings_spinner_lang", 1).news();
		phone.tap("menu_settings_apply").settle(2000);
		assertTrue(phone.news().contains("activity started: MainActivity"));
		assertEquals("en", java.util.Locale.getDefault().getLanguage());
		assertEquals("English", ((Spinner) phone.view("menu_settings_spinner_lang")).getSelectedItem().toString());
		phone.within(null).relaunch().settle(5000);
		phone.report("relaunched");
		assertEquals("English", ((Spinner) phone.within("menu_settings_slider").view("menu_settings_spinner_lang")).getSelectedItem().toString());
	}

	@Test
	public void themeAndHeaderColourSurviveARelaunchAndResetRestores()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(phone.app);
		settingsList(phone.toMainScreen()).tap("ab_btn_theme_settings").within("menu_theme_settings_slider");
		phone.tap("menu_settings_theme_2").settle(2000);
		assertEquals(2, prefs.getInt("prefTheme", 1));
		// the header colour of the tafsir slider, picked in its colour dialog
		phone.within(null).tap("ab_btn_menu").tap("ab_btn_tafsir").within("menu_tafasir_slider").tap("menu_head_settings_btn");
		phone.report("colour dialog");
		((TextView) phone.within(null).view("cpv_hex")).setText("");
		phone.type("cpv_hex", "ff0000");
		phone.dialog("positive");
		assertEquals(0xffff0000, prefs.getInt("pref_custom_color_menu_tafasir_slider", -1));
		phone.relaunch().settle(5000);
		assertEquals(0xffff0000, ((ColorDrawable) phone.within("menu_tafasir_slider").view("menu_layout").getBackground()).getColor());
		assertFalse(phone.within("menu_theme_settings_slider").view("menu_settings_theme_2").isEnabled());
		settingsList(phone).tap("ab_btn_theme_settings").within("menu_theme_settings_slider").tap("menu_settings_color_reset").settle(2000);
		assertEquals(-1, prefs.getInt("pref_custom_color_menu_tafasir_slider", -1));
	}
}
