package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wunderlist.slidinglayer.SlidingLayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import host.Phone;
import server.StandInServer;

/** Voice commands on the reading screen: the voice panel listens, the phrase is parsed and run. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoiceCommandTest
{
	private Phone phone;

	@BeforeClass
	public static void server() throws Exception
	{
		StandInServer.startDefault();
	}

	/** The reading screen with the voice panel open and listening (the record permission granted on the first tap). */
	private Phone listening()
	{
		phone = new Phone(null, System.out).toMainScreen();
		phone.tap("ab_vs").permission(true).tap("ab_vs");
		return phone;
	}

	private String said()
	{
		return ((TextView) phone.view("vc_keisTv")).getText().toString();
	}

	private int pref(String key)
	{
		return PreferenceManager.getDefaultSharedPreferences(phone.app).getInt(key, -1);
	}

	private boolean opened(String slider)
	{
		return ((SlidingLayer) phone.view(slider)).isOpened();
	}

	@Test
	public void suraNameAndAyaNumberGoToThatAya()
	{
		listening().hear(7.8f);
		assertEquals(7, ((ProgressBar) phone.view("vc_progress")).getProgress());
		phone.speak("اذهب الى سوره البقره الايه 5");
		assertEquals("تصفح إلى: سورة 2, الآية 5, ", said());
		assertEquals(2, pref("prefCrntSura"));
		assertEquals(5, pref("prefCrntAya"));
		assertTrue(phone.texts().toString(), phone.texts().contains("Al-Baqara"));
	}

	@Test
	public void pageNumberAndNextPage()
	{
		// prefCrntPage counts pages from 0
		listening().speak("الصفحه 50");
		assertEquals("الصفحة 50, ", said());
		assertEquals(49, pref("prefCrntPage"));
		// the phrase ends the recognizer's session, the toggle still on: off and on again listens for the next
		phone.tap("vc_toggle").tap("vc_toggle").speak("الصفحه التاليه");
		assertEquals("الصفحة الموالية, ", said());
		assertEquals(50, pref("prefCrntPage"));
	}

	@Test
	public void tafsirTranslationAndMenuOpenTheirPanels()
	{
		listening().speak("افتح تفسير سعدي");
		assertTrue(opened("menu_tafasir_slider"));
		// back closes the panel, the menu key brings the bars back, whose voice button listens again
		phone.key("BACK").key("MENU").tap("ab_vs").speak("افتح الترجمه");
		assertTrue(opened("menu_tarajim_slider"));
		phone.key("BACK").key("MENU").tap("ab_vs").speak("افتح الفهرسه");
		assertTrue(opened("menu_index_slider"));
	}

	@Test
	public void reciterNameSelectsThatReciter()
	{
		listening().speak("القارئ عفاسي");
		assertEquals("القارئ القارئ 13, ", said());
		assertEquals(12, pref("prefTilawaAudio"));
		phone.tap("vc_okBtn");
		assertFalse(opened("menu_vc_slider"));
	}

	@Test
	public void openMushafWithARiwayaNameSwitchesToThatMushaf()
	{
		listening().speak("افتح مصحف ورش");
		assertEquals("افتح: قائمة مصحف, مصحف ورش, ", said());
		assertEquals(1, pref("prefCrntMashaf"));
	}

	@Test
	public void tajweedRuleNameColoursThatRule()
	{
		listening().speak("لون الادغام");
		assertTrue(((android.widget.CheckBox) phone.view("menu_ahkam").findViewWithTag("m3_3")).isChecked());
	}

	@Test
	public void reciteStartsTheRecitation()
	{
		List<String> played = new ArrayList<>();
		listening();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(String.valueOf(source));
			return new ShadowMediaPlayer.MediaInfo(3000, 0);
		});
		phone.speak("اتل").settle(3000);
		assertTrue(played.toString(), !played.isEmpty());
	}

	@Test
	public void phraseWithNoKnownWordRunsNothing()
	{
		listening().speak("مرحبا بكم");
		assertEquals("", said());
		assertFalse(phone.view("vc_okBtn").isEnabled());
		assertEquals(1, pref("prefCrntSura"));
	}

	@Test
	public void recognizerErrorShowsToast()
	{
		listening().recognizerError(SpeechRecognizer.ERROR_NETWORK);
		assertTrue(phone.news().contains("toast: Voice recognition error (Network error)"));
		assertTrue(phone.view("vc_toggle").isEnabled());
	}
}
