package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;

/** Search of the Quran text as a person types, from the side menu. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	@Test
	public void wordListsItsAyatAndTapGoesToTheFirst()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").tap("ab_btn_search").within("menu_search_slider");
		phone.type("menu_search_input", "   ");
		assertEquals(0, ((ListView) phone.view("menu_search_result")).getCount());
		assertTrue(phone.news().stream().noneMatch(n -> n.contains("LogActivity")));
		((TextView) phone.view("menu_search_input")).setText("");
		phone.type("menu_search_input", "الكوثر");
		phone.report("search");
		ListView results = (ListView) phone.view("menu_search_result");
		assertEquals(3, results.getCount());
		phone.row("menu_search_result", 0).settle(1000);
		phone.within(null).report("result tapped");
		// page 602 (the stored page counts from 0)
		assertEquals(601, PreferenceManager.getDefaultSharedPreferences(phone.app).getInt("prefCrntPage", 0));
	}

	@Test
	public void exactMatchOnThenOffLeavesAllWordsAsThePersonSetIt()
	{
		Phone phone = new Phone(null, System.out);
		phone.toMainScreen().tap("ab_btn_menu").tap("ab_btn_search").within("menu_search_slider");
		phone.tap("menu_search_cb_settings").tap("menu_search_cb_all");
		assertFalse(((CheckBox) phone.view("menu_search_cb_all")).isChecked());
		phone.tap("menu_search_cb_match");
		assertTrue(((CheckBox) phone.view("menu_search_cb_all")).isChecked());
		phone.tap("menu_search_cb_match");
		phone.report("match on and off");
		assertFalse(((CheckBox) phone.view("menu_search_cb_all")).isChecked());
	}
}
