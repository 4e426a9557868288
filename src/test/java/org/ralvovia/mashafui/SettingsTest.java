package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.noortaiba.R;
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

	private static String text(Phone phone, String id)
	{
		return ((TextView) phone.view(id)).getText().toString();
	}

	/** The settings a person applies: keep-screen-on at once; status bar, font and language through Apply. */
	@Test
	public void settingsAppliedRestartTheScreenAndSurviveARelaunch()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		settingsList(phone.toMainScreen()).tap("ab_btn_settings").within("menu_settings_slider");
		assertEquals("تطبيق", text(phone, "menu_settings_apply"));
		// keep-screen-on is on from the start; unticked, it goes off at once, without Apply
		assertTrue(phone.within(null).view("mainLayout").getKeepScreenOn());
		phone.within("menu_settings_slider").tap("menu_settings_cb_auto_lock");
		assertFalse(phone.within(null).view("mainLayout").getKeepScreenOn());
		phone.within("menu_settings_slider").tap("menu_settings_cb_statusbar");
		phone.spinner("menu_settings_spinner_font", 1);
		phone.spinner("menu_settings_spinner_lang", 1).news();
		phone.tap("menu_settings_apply").settle(2000);
		assertTrue(phone.news().contains("activity started: MainActivity"));
		assertEquals("en", java.util.Locale.getDefault().getLanguage());
		for (int relaunched = 0; relaunched < 2; relaunched++)
		{
			phone.report(relaunched == 0 ? "applied" : "relaunched");
			assertEquals("Apply", text(phone.within("menu_settings_slider"), "menu_settings_apply"));
			assertEquals("English", ((Spinner) phone.view("menu_settings_spinner_lang")).getSelectedItem().toString());
			assertEquals("fonts/Uthman.otf", ((Spinner) phone.view("menu_settings_spinner_font")).getSelectedItem().toString());
			assertEquals(0, phone.current().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
			assertFalse(phone.within(null).view("mainLayout").getKeepScreenOn());
			if (relaunched == 0)
			{
				phone.relaunch().settle(5000);
			}
		}
	}

	@Test
	public void themeAndHeaderColourSurviveARelaunchAndResetRestores()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(phone.app);
		settingsList(phone.toMainScreen()).tap("ab_btn_theme_settings").within("menu_theme_settings_slider");
		// each button names the theme it gives (MainActivity: 0 dark teal, 2 original green)
		assertEquals(phone.app.getString(R.string.menu_settings_theme_dark_teal), text(phone, "menu_settings_theme_0"));
		assertEquals(phone.app.getString(R.string.menu_settings_theme_original_green), text(phone, "menu_settings_theme_2"));
		phone.tap("menu_settings_theme_2").settle(2000);
		assertEquals(2, prefs.getInt("prefTheme", 1));
		// the page colour, picked in its own dialog from the theme settings
		settingsList(phone).tap("ab_btn_theme_settings").within("menu_theme_settings_slider").tap("menu_settings_btn_pagebackalpha");
		((TextView) phone.within(null).view("cpv_hex")).setText("");
		phone.type("cpv_hex", "ff00ff00");
		phone.dialog("positive");
		assertEquals(0xff00ff00, prefs.getInt("pref_custom_color_-2", -1));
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
		assertEquals(0xff00ff00, ((ColorDrawable) phone.view("menu_settings_btn_pagebackalpha_color").getBackground()).getColor());
		assertEquals(phone.app.getColor(R.color.green_primary), ((ColorDrawable) phone.within(null).view("actionbar_layout").getBackground()).getColor());
		settingsList(phone).tap("ab_btn_theme_settings").within("menu_theme_settings_slider").tap("menu_settings_color_reset").settle(2000);
		assertEquals(-1, prefs.getInt("pref_custom_color_menu_tafasir_slider", -1));
		assertNotEquals(0xffff0000, ((ColorDrawable) phone.within("menu_tafasir_slider").view("menu_layout").getBackground()).getColor());
	}
}
