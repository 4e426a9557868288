package org.ralvovia.mashafui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import host.Phone;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/** Tajweed (ahkam) colouring: a rule turned off in the colouring slider leaves the page's markers and stays off. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TajweedTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	/** Page 1 as the reading screen computes it (the GL view that shows it is the host's). */
	private static Bitmap page1()
	{
		return MainScreen.getInstance().curlView.renderPage(540, 800, 1, false);
	}

	@Test
	public void aRuleTurnedOffLeavesThePageAndStaysOffAfterRelaunch() throws Exception
	{
		Phone phone = new Phone(null, System.out).toMainScreen();
		// the strip on the reading screen shows its rule buttons: the four that fit the screen's width, each label in full
		ViewGroup row = (ViewGroup) phone.view("floating_mainahkamslide_scroll_layout");
		for (int i = 0; i < 4; i++)
		{
			TextView label = (TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(1);
			ReadingScreenTest.inFull(label);
			assertTrue(label.getText().length() > 0);
		}
		ReadingScreenTest.pagesDownloaded(phone, 1);
		phone.tap("ab_side_all").row("menu_all_list", 4);
		assertTrue(ReadingScreenTest.open(phone, "menu_ahkam_slider"));
		// Colours off and on again: every rule is on.
		phone.tap("menu_ahkam_show").tap("menu_ahkam_show");
		phone.report("all rules on");
		Bitmap all = page1();
		phone.within("menu_ahkam_slider").tapText("Rule 1.4").within(null);
		phone.report("rule 1.4 off");
		assertFalse(PreferenceManager.getDefaultSharedPreferences(phone.app).getBoolean("prefAhkam_id_4", true));
		Bitmap without = page1();
		assertFalse("the rule's marker left page 1", all.sameAs(without));
		phone.relaunch().settle(3000);
		phone.tap("ab_side_all").row("menu_all_list", 4);
		phone.report("after relaunch");
		assertTrue(without.sameAs(page1()));
		assertFalse(rule(phone, "Rule 1.4"));
		assertTrue(rule(phone, "Rule 1.3"));
	}

	/** Whether the colouring slider's checkbox for this rule is ticked. */
	private static boolean rule(Phone phone, String text)
	{
		for (View root : phone.windows())
		{
			ArrayList<View> found = new ArrayList<>();
			root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
			for (View v : found)
			{
				if (v instanceof CheckBox)
				{
					return ((CheckBox) v).isChecked();
				}
			}
		}
		throw new IllegalArgumentException(text);
	}
}
