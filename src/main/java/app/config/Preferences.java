/*
 * Keeps the app's settings in the default SharedPreferences behind one shared object, with a typed
 * getter and setter for each "pref..." key. init(Context) must run before any other call except
 * getInstance, because it sets up the preferences, the single editor and the context. Until then
 * those fields are null. Each getter passes its own default, which is returned while the key has
 * never been written. Each setter writes through the shared editor and commits right away. Some
 * setters go through putInt, putBoolean or putString, and others call the editor directly, with
 * the same effect.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class Preferences
{
	/**
	 * Created on the first getInstance call and then returned by every later call, since it is
	 * held in a static field.
	 */
	private static Preferences instance;

	/**
	 * Application context saved by init, so holding it does not keep the passed activity alive.
	 * Only getFilesDirPath reads it.
	 */
	private Context			context;
	private SharedPreferences	prefs;
	/**
	 * One editor, made in init and shared by every setter. Each setter commits its own change at
	 * once, so no edit waits for a later call.
	 */
	private SharedPreferences.Editor editor;

	private Preferences()
	{
	}

	/**
	 * Returns defValue while the key is absent. SharedPreferences throws ClassCastException if the
	 * key holds a value that is not a String.
	 */
	private String getString(String key, String defValue)
	{
		// Load preferences from XML file
		return prefs.getString(key, defValue);
	}

	/**
	 * commit writes synchronously and returns whether it succeeded. That result is not used here.
	 */
	private void putString(String key, String value)
	{
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Gives back the shared object, but its getters and setters work only after init has been
	 * called on it.
	 */
	public static Preferences getInstance()
	{
		if (instance == null)
		{
			instance = new Preferences();
		}

		return instance;
	}

	public int getPlayerMode()
	{
		return getInt("prefPlayerMode", 0);
	}

	public boolean isPlayerTafsirFollow()
	{
		return getBoolean("prefPlayerTafsirFollow", true);
	}

	public boolean isPlayerTafsirNext()
	{
		return getBoolean("prefPlayerTafsirNext", true);
	}

	public boolean isPlayerTarjamaFollow()
	{
		return getBoolean("prefPlayerTarjamaFollow", true);
	}

	public boolean isPlayerTarjamaNext()
	{
		return getBoolean("prefPlayerTarjamaNext", true);
	}

	public boolean isPlayerTilawaFollow()
	{
		return getBoolean("prefPlayerTilawaFollow", true);
	}

	public boolean isPlayerTilawaNext()
	{
		return getBoolean("prefPlayerTilawaNext", true);
	}

	/**
	 * Returns -1 while no code has ever been stored, which sets that case apart from any stored
	 * value.
	 */
	public int getPlaystoreVersionCode()
	{
		return getInt("prefPlaystoreVersionCode", -1);
	}

	public boolean isAyaRepetition()
	{
		return getBoolean("prefAyaRepetition", false);
	}

	public boolean isBlackscreenOn()
	{
		return getBoolean("prefBlackscreenOn", false);
	}

	public boolean isForceScreenOn()
	{
		return getBoolean("prefForceScreenOn", true);
	}

	public boolean isGroupRepetition()
	{
		return getBoolean("prefGroupRepetition", false);
	}

	public boolean isMuteOn()
	{
		return getBoolean("prefMuteOn", false);
	}

	public boolean isSpeakerSpeed()
	{
		return getBoolean("prefSpeakerSpeed", false);
	}

	public boolean isTilawaDownload()
	{
		return getBoolean("prefTilawaDL", false);
	}

	public boolean isUpdateNotificationOn()
	{
		return getBoolean("prefUpdateNotificationOn", true);
	}

	public boolean isSearchAll()
	{
		return getBoolean("prefSearchAll", true);
	}

	public boolean isSearchMatch()
	{
		return getBoolean("prefSearchMatch", false);
	}

	public boolean isSearchOrder()
	{
		return getBoolean("prefSearchOrder", false);
	}

	public int getSearchType()
	{
		return getInt("prefSearchType", 0);
	}

	public String getTafsirAudioId()
	{
		return getString("prefTafsirAudioId", "");
	}

	public int getTarjamaAudio()
	{
		return getInt("prefTarjamaAudio", 46);
	}

	public String getTarjamaAudioId()
	{
		return getString("prefTarjamaAudioId", "");
	}

	public int getTheme()
	{
		return getInt("prefTheme", 1);
	}

	/**
	 * Logs the value at debug level before returning it. The value and its default are the same as
	 * a plain getInt call.
	 */
	public int getTilawaAudio()
	{
		int tmp = getInt("prefTilawaAudio", 0 );

		Log.d("MGESTERS", "getTilawaAudio = "+tmp );

		return tmp;
	}

	public int getTilawaMode()
	{
		return getInt("prefTilawaMode", 0);
	}

	public int getAhkamColoringType()
	{
		return getInt("prefAhkamColoringType", 0);
	}

	/**
	 * Public so callers can read keys that have no dedicated getter. Reading a key stored as
	 * another type makes SharedPreferences throw ClassCastException.
	 */
	public int getInt(String key, int defValue)
	{
		// Load preferences from XML file
		return prefs.getInt(key, defValue);
	}

	public void setCurrentLanguage(int langID)
	{
		putInt("prefCrntLang", langID);
	}

	/**
	 * Calling init again replaces both prefs and editor. The default preferences come from the
	 * context argument, and only the application context is kept.
	 */
	public void init(Context context)
	{
		this.context = context.getApplicationContext();

		// Load preferences from XML file
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		editor = prefs.edit();
	}

	public void setFeedbackEmail(String feedbackEmail)
	{
		putString("prefFeedbackEmail", feedbackEmail);
	}

	/**
	 * Returns defValue while the key is absent. It throws ClassCastException if the key holds
	 * another type.
	 */
	public boolean getBoolean(String key, boolean defValue)
	{
		// Load preferences from XML file
		return prefs.getBoolean(key, defValue);
	}

	/**
	 * Unlike most getters here, the caller chooses the default, so two callers can get different
	 * answers for an unset key.
	 */
	public boolean isAhkamShow(boolean defaultValue)
	{
		return getBoolean("prefAhkam_show", defaultValue);
	}

	public int getTilawaReciter()
	{
		int tmp = getInt("prefTilawaReciter", 0 );

		Log.d("MGESTERS", "getTilawaReciter = "+tmp );

		return tmp;
	}

	/**
	 * Uses the context saved by init, so calling this before init fails on a null context.
	 */
	public String getFilesDirPath()
	{
		return context.getFilesDir().getAbsolutePath();
	}

	public void setCurrentSpeaker(int speaker)
	{
		putInt("prefCrntSpeaker", speaker);
	}

	public void setFeedbackName(String feedbackName)
	{
		putString("prefFeedbackName", feedbackName);
	}

	/**
	 * Public write path for integer keys. It commits before returning, so a getInt call made right
	 * after sees the new value.
	 */
	public void putInt(String key, int value)
	{
		editor.putInt(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value)
	{
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean isMainAhkamShow(boolean defaultValue)
	{
		return getBoolean("prefMainAhkam_show", defaultValue);
	}

	public boolean isZoom()
	{
		return getBoolean("prefZoom", false);
	}

	public void setDailyAmount(int daily_amount)
	{
		putInt("prefDailyAmount", daily_amount);
	}

	public void setTafsirAudioId(String value)
	{
		editor.putString("prefTafsirAudioId", value );
		editor.commit();
	}

	public void setAppInitiated(boolean value)
	{
		putBoolean("prefAppInitiated", value);
	}

	public boolean isAppInitiated()
	{
		return getBoolean("prefAppInitiated", false);
	}

	public boolean isLockedPortrait()
	{
		return getBoolean("prefIsLockedPortrait", true);
	}

	/**
	 * The current aya and current sura default to 1 when unset, but the current page defaults to
	 * 0.
	 */
	public int getCurrentAya()
	{
		return getInt("prefCrntAya", 1);
	}

	public void setDailyAya(int daily_aya)
	{
		putInt("prefDailyAya", daily_aya);
	}

	public void setTarjamaAudioId(String value)
	{
		editor.putString("prefTarjamaAudioId", value );
		editor.commit();
	}

	/**
	 * The key is spelled "prefFirsTimeOpen", and isFirstTimeOpen reads the same spelling. Both
	 * must change together, or the saved flag is lost.
	 */
	public void setFirstTimeOpen(boolean value)
	{
		putBoolean("prefFirsTimeOpen", value);
	}

	public boolean isStatusbar()
	{
		return getBoolean("prefIsStatusbar", false);
	}

	public int getCurrentFont()
	{
		return getInt("prefCrntFont", 0);
	}

	public void setLangInitiated(boolean value)
	{
		putBoolean("prefLangInitiated", value);
	}

	public void setDailySura(int daily_sura)
	{
		putInt("prefDailySura", daily_sura);
	}

	public boolean isTopBarModeScroll()
	{
		return getBoolean("prefTopBarModeScroll", false);
	}

	/**
	 * Reads the key that setCurrentLanguage writes. It gives 0 until a language has been stored.
	 */
	public int getCurrentLanguage()
	{
		return getInt("prefCrntLang", 0);
	}

	public void setLockedPortrait(boolean value)
	{
		putBoolean("prefIsLockedPortrait", value);
	}

	public void setHifdAyatPause(int value)
	{
		putInt("prefHifdAyatPause", value);
	}

	public boolean isViMode()
	{
		return getBoolean("prefViMode", false);
	}

	public int getCurrentMashaf()
	{
		return getInt("prefCrntMashaf", 0);
	}

	public void setMediaChecked(boolean b)
	{
		putBoolean("prefMediaIsChecked", b);
	}

	public void setHifdAyatRepeat(int value)
	{
		putInt("prefHifdAyatRepeat", value);
	}

	public boolean isMediaChecked()
	{
		return getBoolean("prefMediaIsChecked", false );
	}

	public int getCurrentPage()
	{
		return getInt("prefCrntPage", 0);
	}

	public void setPlayerTafsirFollow(boolean value)
	{
		putBoolean("prefPlayerTafsirFollow", value);
	}

	public void setHifdPartRepeat(int value)
	{
		putInt("prefHifdPartRepeat", value);
	}

	public int getCurrentSpeaker()
	{
		// Reads the key that setCurrentSpeaker writes. It gives 0 when unset.
		return getInt("prefCrntSpeaker", 0);
	}

	public void setPlayerTafsirNext(boolean value)
	{
		putBoolean("prefPlayerTafsirNext", value);
	}

	public void setHifdRange(int value)
	{
		putInt("prefHifdRange", value);
	}

	public int getCurrentSura()
	{
		return getInt("prefCrntSura", 1);
	}

	public void setPlayerTarjamaFollow(boolean value)
	{
		putBoolean("prefPlayerTarjamaFollow", value);
	}

	public void setHifdReciter(int value)
	{
		putInt("prefHifdReciter", value);
	}

	public int getDailyAmount()
	{
		return getInt("prefDailyAmount", 0);
	}

	public void setPlayerTilawaFollow(boolean value)
	{
		putBoolean("prefPlayerTilawaFollow", value);
	}

	public void setHifdStartAya(int value)
	{
		putInt("prefHifdStartAya", value);
	}

	public int getDailyAya()
	{
		return getInt("prefDailyAya", 1);
	}

	public void setPlayerTilawaNext(boolean value)
	{
		putBoolean("prefPlayerTilawaNext", value);
	}

	public void setHifdStartSura(int value)
	{
		putInt("prefHifdStartSura", value);
	}

	public int getDailySura()
	{
		return getInt("prefDailySura", 1);
	}

	public void setAyaRepetition(boolean value)
	{
		putBoolean("prefAyaRepetition", value);
	}

	/**
	 * Writes through the editor directly, the same as putInt. getMode then reads this key with a
	 * default of 1, not 0.
	 */
	public void setMode(int mode)
	{
		editor.putInt("prefMode", mode );
		editor.commit();
	}

	public String getFeedbackEmail()
	{
		return getString("prefFeedbackEmail", "");
	}

	public void setBlackscreenOn(boolean value)
	{
		putBoolean("prefBlackscreenOn", value);
	}

	public void setPlayerMode(int mode)
	{
		editor.putInt("prefPlayerMode", mode );
		editor.commit();
	}

	public String getFeedbackName()
	{
		return getString("prefFeedbackName", "");
	}

	public void setForceScreenOn(boolean value)
	{
		putBoolean("prefForceScreenOn", value);
	}

	public void setPlaystoreVersionCode(int versionCode)
	{
		editor.putInt("prefPlaystoreVersionCode", versionCode );
		editor.commit();
	}

	public int getHifdAyatPause()
	{
		return getInt("prefHifdAyatPause", 0);
	}

	public void setGroupRepetition(boolean value)
	{
		putBoolean("prefGroupRepetition", value);
	}

	public void setTarjamaAudio(int audioID)
	{
		editor.putInt("prefTarjamaAudio", audioID );
		editor.commit();
	}

	public int getHifdAyatRepeat()
	{
		return getInt("prefHifdAyatRepeat", 0);
	}

	/**
	 * Returns the value it stored, so a caller can save the setting and use it in one expression.
	 */
	public boolean setMuteOn(boolean value)
	{
		putBoolean("prefMuteOn", value);
		return value;
	}

	public void setTheme(int value)
	{
		putInt("prefTheme", value);
	}

	public int getHifdPartRepeat()
	{
		return getInt("prefHifdPartRepeat", 0);
	}

	public void setSpeakerSpeed(boolean value)
	{
		putBoolean("prefSpeakerSpeed", value);
	}

	/**
	 * The commit happens inside the log message expression. The write is saved only because that
	 * string is built, so this Log line cannot be removed by itself.
	 */
	public void setTilawaAudio(int audioID)
	{
		editor.putInt("prefTilawaAudio", audioID );

		Log.d("MGESTERS", "setTilawaAudio = "+audioID+" > "+editor.commit() );
	}

	/**
	 * Defaults to 1, so an unset range still yields a non-zero range.
	 */
	public int getHifdRange()
	{
		return getInt("prefHifdRange", 1);
	}

	public void setTilawaDownload(boolean value)
	{
		editor.putBoolean("prefTilawaDL", value );
		editor.commit();
	}

	public void setTilawaMode(int value)
	{
		putInt("prefTilawaMode", value);
	}

	/**
	 * Defaults to -1, like the start sura and start aya getters below.
	 */
	public int getHifdReciter()
	{
		return getInt("prefHifdReciter", -1);
	}

	public boolean setUpdateNotificationOn(boolean value)
	{
		putBoolean("prefUpdateNotificationOn", value);
		return value;
	}

	/**
	 * As in setTilawaAudio, the commit is part of building the log string, and its boolean result
	 * is printed with the value.
	 */
	public void setTilawaReciter(int audioID)
	{
		editor.putInt("prefTilawaReciter", audioID );

		Log.d("MGESTERS", "setTilawaReciter = "+audioID+" > "+editor.commit() );
	}

	/**
	 * -1 means no start aya has been saved. StartupTask checks this together with the start sura
	 * to decide which menu to open.
	 */
	public int getHifdStartAya()
	{
		return getInt("prefHifdStartAya", -1);
	}

	public void setAhkamShow(boolean value)
	{
		putBoolean("prefAhkam_show", value);
	}

	public int getHifdStartSura()
	{
		return getInt("prefHifdStartSura", -1);
	}

	public void setMainAhkamShow(boolean value)
	{
		putBoolean("prefMainAhkam_show", value);
	}

	public void setStatusbar(boolean value)
	{
		putBoolean("prefIsStatusbar", value);
	}

	/**
	 * Defaults to true, so a fresh install reports a first-time open until setFirstTimeOpen(false)
	 * is stored.
	 */
	public boolean isFirstTimeOpen()
	{
		return getBoolean("prefFirsTimeOpen", true);
	}

	public void setTopBarModeScroll(boolean value)
	{
		putBoolean("prefTopBarModeScroll", value);
	}

	public boolean isLangInitiated()
	{
		return getBoolean("prefLangInitiated", false);
	}

	public void setViMode(boolean value)
	{
		putBoolean("prefViMode", value);
	}

	public int getMode()
	{
		return getInt("prefMode",1);
	}

	public void setZoom(boolean value)
	{
		editor.putBoolean("prefZoom", value );
		editor.commit();
	}

	public void setStartSura(int value)
	{
		putInt("prefStartSura", value);
	}

	public void setStartAya(int value)
	{
		putInt("prefStartAya", value);
	}

	public void setEndSura(int value)
	{
		putInt("prefEndSura", value);
	}

	public void setEndAya(int value)
	{
		putInt("prefEndAya", value);
	}

	public void setStep(int value)
	{
		putInt("prefStep", value);
	}

	public void setTafsirIndex(int value)
	{
		putInt("prefTafsirIndex", value);
	}

	public void setPlaying(boolean value)
	{
		putBoolean("prefPlaying", value);
	}

	public int getFasilaIndex()
	{
		return getInt("prefFasilaIndex", 0);
	}

}
