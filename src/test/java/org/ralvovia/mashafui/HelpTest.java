package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.List;

/** About and help: the side menu's entries and a "?" button's dialog with its "open help". */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HelpTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	private static List<String> texts(View v, List<String> into)
	{
		if (v.isShown() && v instanceof TextView)
		{
			into.add(((TextView) v).getText().toString());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			texts(((ViewGroup) v).getChildAt(i), into);
		}
		return into;
	}

	/** A layer rests opened when it is slid fully into the screen. */
	private static boolean opened(View layer)
	{
		return layer.getTranslationX() == 0 && layer.getTranslationY() == 0;
	}

	@Test
	public void aboutOpensAndHelpOpensAtTheTopicOfTheQuestionMark()
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").row("menu_all_list", 11);
		assertTrue(opened(phone.view("menu_about_slider")));
		assertTrue(texts(phone.view("menu_about_slider"), new ArrayList<>()).contains("About the application"));
		phone.key("BACK").tap("ab_btn_menu").tap("ab_btn_tafsir").within("menu_tafasir_slider").tap("menu_head_help_btn");
		phone.within(null).report("help dialog");
		String topic = phone.app.getString(phone.app.getResources().getIdentifier("menu_help_2__2_tafasir_1", "string", phone.app.getPackageName()));
		assertTrue(phone.texts().stream().anyMatch(t -> t.startsWith(topic)));
		phone.dialog("positive");
		phone.report("help panel");
		View help = phone.view("menu_help_slider");
		assertTrue(opened(help));
		List<String> shown = texts(help, new ArrayList<>());
		assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(topic)));
	}
}
