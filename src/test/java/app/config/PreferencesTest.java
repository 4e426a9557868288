package app.config;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest
{
	@Test
	public void currentLanguageIsKeptInTheAppsPreferences()
	{
		Preferences prefs = Preferences.getInstance();
		prefs.init(RuntimeEnvironment.getApplication());
		prefs.setCurrentLanguage(2);
		assertEquals(2, prefs.getCurrentLanguage());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("prefCrntLang", -1));
	}
}
