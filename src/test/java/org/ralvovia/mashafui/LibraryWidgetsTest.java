package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wunderlist.slidinglayer.SlidingLayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.Preferences;
import kankan.wheel.widget.WheelView;
import host.Phone;

/** The sliding layers and wheels the screens are built of, moved as a person moves them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void languageWheelOfTheWizardChoosesTheLanguage()
	{
		Phone phone = new Phone(null, System.out).launch().permission(true).settle(3000);
		assertFalse(phone.view("first_lang_apply").isEnabled());
		phone.swipe("first_lang_wheel", "up", 1);
		assertTrue(phone.view("first_lang_apply").isEnabled());
		phone.tap("first_lang_apply");
		assertEquals(2, Preferences.getInstance().getCurrentLanguage());
	}

	@Test
	public void slidersOpenAndCloseAndTheIndexWheelsLeadToAPage()
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		SlidingLayer search = (SlidingLayer) phone.view("menu_search_slider");
		assertFalse(search.isOpened());
		phone.tap("ab_search");
		assertTrue(search.isOpened());
		phone.key("BACK");
		assertFalse(search.isOpened());
		assertEquals("MainActivity", phone.current().getClass().getSimpleName());

		// Index: turning the sura wheel to Al-Araf fits the aya and page wheels to it; Go to opens its page.
		phone.tap("ab_btn_menu").tap("ab_btn_index");
		assertTrue(((SlidingLayer) phone.view("menu_index_slider")).isOpened());
		phone.swipe("menu_index_wheel_sura", "up", 1);
		assertEquals(6, ((WheelView) phone.view("menu_index_wheel_sura")).getCurrentItem());
		assertEquals(206, ((WheelView) phone.view("menu_index_wheel_aya")).getViewAdapter().getItemsCount());
		assertEquals(150, ((WheelView) phone.view("menu_index_wheel_safha")).getCurrentItem());
		phone.tap("menu_index_btn_goto");
		assertEquals("Al-Araf, Juz 8", ((TextView) phone.view("main_info_a")).getText().toString());
		assertEquals("Page 151", ((TextView) phone.view("main_info_b")).getText().toString());
	}
}
