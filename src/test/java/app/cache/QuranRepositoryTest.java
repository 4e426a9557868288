package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.model.ReadingPosition;
import org.ralvovia.noortaiba.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import app.config.Preferences;
import app.support.QuranConfig;

/** The data layer started as MainActivity starts it, answering from the shipped assets. */
@RunWith(RobolectricTestRunner.class)
public class QuranRepositoryTest
{
	private QuranRepository repo;

	@Before
	public void startAsMainActivity() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Preferences.getInstance().init(app);
		// The splash copies the bundled config into the files folder on the first open.
		try (InputStream in = app.getAssets().open("config_noor_taiba.json"))
		{
			Files.copy(in, new File(app.getFilesDir(), "config_noor_taiba.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		QuranConfig.ensureInitialized();
		QuranConfig.surahNames = app.getResources().getStringArray(R.array.suwar);
		repo = QuranRepository.getInstance();
		repo.init(app);
	}

	@Test
	public void pagesSurasJuzAndNeighbours()
	{
		// Slots as the readers fill them: getAyah() is the sura, getPage() the aya, getSurah() the page.
		List<ReadingPosition> page1 = repo.getPageAyahs(1);
		assertEquals(7, page1.size());
		assertEquals(1, page1.get(0).getAyah());
		assertEquals(7, page1.get(6).getPage());
		assertEquals(1, page1.get(6).getSurah());
		assertEquals(42, repo.getPageOfAya(2, 255));
		assertEquals(582, repo.getPageOfAya(78, 1));
		assertEquals(604, repo.getPageOfAya(114, 6));

		assertEquals(286, repo.getSurahAyaCount(2));
		assertEquals(6, repo.getSurahAyaCount(114));
		assertEquals(-1, repo.getSurahAyaCount(115));
		assertEquals("Al-Baqara", repo.getSurahNames()[1]);
		assertEquals("Al-Fatiha", repo.getSurah(1).getSurahName());
		assertEquals(2, repo.getSurahOrderByName("البقرة"));

		assertEquals(1, repo.getJuzOfPage(1));
		assertEquals(29, repo.getJuzOfPage(581));
		assertEquals(30, repo.getJuzOfPage(582));
		assertArrayEquals(new int[] {78, 1}, repo.getSuraAyaByJuz(30, 59, 1));
		// A quarter that began in the sura before still holds the first ayat of the next one.
		assertArrayEquals(new int[] {7, 13, 3}, repo.getJuzInfo(6, 5));
		assertArrayEquals(new int[] {2, 3, 1}, repo.getJuzInfo(2, 150));

		assertArrayEquals(new int[] {2, 1}, repo.nextAya(1, 7));
		assertArrayEquals(new int[] {1, 1}, repo.nextAya(114, 6));
		assertArrayEquals(new int[] {1, 7}, repo.previousAya(2, 1));
		assertArrayEquals(new int[] {114, 6}, repo.previousAya(1, 1));
		assertArrayEquals(new int[] {2, 3}, repo.advanceSteps(1, 6, 4));
		assertEquals(4, repo.countStepsBetween(1, 6, 2, 3));
		assertEquals(-1, repo.countStepsBetween(2, 3, 1, 6));
	}

	@Test
	public void searchHonoursTheMatchAllAndOrderOptions()
	{
		Preferences prefs = Preferences.getInstance();
		// Default: all the words, in any order.
		List<ReadingPosition> found = repo.searchAyahs("255 البقرة");
		assertEquals(1, found.size());
		assertEquals(2, found.get(0).getAyah());
		assertEquals(255, found.get(0).getPage());
		assertEquals(42, found.get(0).getSurah());
		assertTrue(found.get(0).getLabel().contains("البقرة"));
		assertNull(repo.searchAyahs(" a "));

		prefs.putBoolean("prefSearchOrder", true);
		assertEquals(0, repo.searchAyahs("آية 255 البقرة").size());
		assertEquals(1, repo.searchAyahs("البقرة آية 255").size());

		prefs.putBoolean("prefSearchOrder", false);
		prefs.putBoolean("prefSearchAll", false);
		assertEquals(286 + 6, repo.searchAyahs("البقرة الناس").size());

		prefs.putBoolean("prefSearchAll", true);
		prefs.putBoolean("prefSearchMatch", true);
		// The whole phrase: 2:25 and 2:250..259.
		assertEquals(11, repo.searchAyahs("البقرة 2 آية 25").size());
		prefs.putBoolean("prefSearchMatch", false);
	}

	@Test
	public void tafsirOfAnAyaFromThePreloadedDatabase()
	{
		String tafsir = QuranConfig.tafasirList[0][2];
		assertTrue(repo.getTafsir(tafsir, 2, 255).contains("sura 2 aya 255"));
		assertEquals("", repo.getTafsir(tafsir, 2, 300));
		List<ReadingPosition> found = repo.searchTafsir("الناس", tafsir);
		assertEquals(6, found.size());
		assertEquals(114, found.get(5).getAyah());
		assertEquals(6, found.get(5).getPage());
	}
}
