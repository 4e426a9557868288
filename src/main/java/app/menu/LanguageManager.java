package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central language manager for app texts, voices, and formats.
 * مدیر مرکزی زبان برای متون، صداها و قالب‌های برنامه
 */
public class LanguageManager
{
	static public int        currentSpeaker = 0;
	public static       int  modeOne        = 1;
	public static       int  modeTwo        = 2;
	private             Activity activity;
	private             Resources               resources;
	private             HashMap<String, String> textMap;       // language-specific texts
	private             HashMap<String, String> defaultTextMap; // fallback texts
	/**
	 * Holds per-key lists of string pairs from text_v2.json. Unlike textMap, it has no fallback
	 * map.
	 */
	private             HashMap<String, String[][]> textArrayMap; // language-specific texts

	private                    Vibrator vibrator;

	/**
	 * Created lazily on first call. init must run before any text, resource or vibration call,
	 * because activity, resources and vibrator are set only there.
	 */
	private static LanguageManager instance;

	/**
	 * The index into this array is the language id passed to setLang and setDefaultLang, and it
	 * names the asset folder. For example, 1 reads "tellerAudio/en/text.json". langNames follows
	 * the same order.
	 */
	public static String[] langCodes = {"ar", "en", "fr"} ;
	public static String[] langNames = {"اللغة العربية", "English", "Français"} ;

	/**
	 * The first index follows the langCodes order. Each row holds a key, an audio file extension
	 * and a label.
	 */
	public static String[][][] reciterData = {
		{
			{"vi_amine",".mp3" , "أمين"},
			{"vi_mehdi",".m4a" , "مهدي"}
		},
		{
			{"vi_peter",".m4a" , "Peter"}
		},
		{
			{"vi_bruno",".m4a" , "Bruno"}
		}};

	/**
	 * Private constructor.
	 *
	 * <p>Farsi: سازنده خصوصی</p>
	 */
	private LanguageManager() {}

	/**
	 * Returns singleton instance.
	 *
	 * <p>Farsi: نمونه تکی</p>
	 */
	public static LanguageManager getInstance() {
		if (instance == null) {
			instance = new LanguageManager();
		}
		return instance;
	}

	private HashMap<String, String> parseTextMap(JSONObject json) throws JSONException {
		Iterator<String> keys = json.keys();
		HashMap<String, String> map = new HashMap<>();
		while (keys.hasNext()) {
			String key = keys.next();
			String value = json.getString(key);
			map.put(key, value);
		}
		return map;
	}

	/**
	 * Each value must be an array of arrays with at least two elements. Only the first two are
	 * kept. A shorter inner array throws JSONException, which aborts the whole setLang load.
	 */
	private HashMap<String, String[][]> parseTextArrayMap(JSONObject json) throws JSONException {
		Iterator<String> keys = json.keys();
		HashMap<String, String[][]> map = new HashMap<>();
		while (keys.hasNext()) {
			String key = keys.next();
			JSONArray value = json.getJSONArray(key);

			String[][] valueList = new String[value.length()][2];
			for (int i = 0; i < value.length(); i++) {
				valueList[i] = new String[] {value.getJSONArray(i).get(0).toString(), value.getJSONArray(i).get(1).toString()};
			}
			map.put(key, valueList);
		}
		return map;
	}

	/**
	 * Reads asset file as string.
	 *
	 * <p>Farsi: خواندن فایل asset به‌صورت رشته</p>
	 */
	private String readAssetText(String filename) {
		// Lines are joined without separators. This does not affect JSON, whose strings cannot
		// hold raw line breaks.
		StringBuilder builder = new StringBuilder();
		try {

			InputStream inputStream = activity.getAssets().open(filename);

			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			reader.close();
		} catch (IOException e) {
			Log.d("LANG", "ERROR");
			e.printStackTrace();
			// An unreadable asset yields an empty string. setLang then fails to parse it and keeps
			// its previous maps.
			return "";
		}
		return builder.toString();
	}

	/**
	 * Gets localized text by key with language and default fallback.
	 *
	 * <p>Farsi: دریافت متن بومی‌سازی شده بر اساس کلید با زبان پیش‌فرض</p>
	 */
	public String getText(String key) {
		String value = textMap.get(key);
		// The default map is used only when the key is absent from the active map; the result is
		// null if both lack it. setDefaultLang must have run first.
		return value == null ? defaultTextMap.get(key) : value;
	}

	/**
	 * Sets active language and loads corresponding text maps.
	 *
	 * <p>Farsi: تنظیم زبان فعال و بارگذاری نقشه‌های متن مربوطه</p>
	 */
	public void setLang(int quranId)
	{
		// quranId must be 0..2. Both files are parsed before the old map is replaced, so a parse
		// failure leaves the previous language active.
		Log.d("ANAATLOU", "setLang" + " " + "speaker=" + quranId);
		JSONObject textJson;
		JSONObject textJson_v2;

		try {
			String assetPath = "tellerAudio/" + langCodes[quranId] + "/text.json";
			textJson = new JSONObject(readAssetText(assetPath));

			String assetPath_v2 = "tellerAudio/" + langCodes[quranId] + "/text_v2.json";
			textJson_v2 = new JSONObject(readAssetText(assetPath_v2));

			HashMap<String, String> newTextMap = parseTextMap(textJson);
			HashMap<String, String[][]> newTextArrayMap = parseTextArrayMap(textJson_v2);

			if (textMap != null) {
				textMap.clear();
			}

			textMap = newTextMap;
			textArrayMap = newTextArrayMap;
			Log.d("ANAATLOU", "setLang" + " =" + getText("splash__greeting_ana_atlou"));
			// text_v2.json must contain key "p1" with at least one pair, or this log line fails
			// outside the JSONException handler.
			Log.d("emosshaf", "@@@@@@ " + "setLang" + " =" + getTextArray("p1")[0][0] + ">>>>" + Arrays.deepToString(getTextArray("p1")));


		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Initializes manager with activity context.
	 *
	 * <p>Farsi: راه‌اندازی مدیر با زمینه فعالیت</p>
	 */
	public void init(Activity activity)
	{
		this.activity = activity;
		this.resources = this.activity.getResources();
		this.vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Language 0 becomes active. The fallback map stays unset until setDefaultLang is called.
		setLang(0);
	}

	/**
	 * Triggers short vibration.
	 *
	 * <p>Farsi: فعال‌سازی ارتعاش کوتاه</p>
	 */
	public  void vibrateShort()
	{
		// vibrate for 50 milliseconds
		vibrator.vibrate(50);
	}

	/**
	 * Sets default language texts for fallback.
	 *
	 * <p>Farsi: تنظیم متون زبان پیش‌فرض برای پشتیبان</p>
	 */
	public void setDefaultLang(int speaker)
	{
		Log.d("ANAATLOU", "setLangDefault" + " " + "speaker=" + speaker);
		JSONObject textJson;

		try {
			String assetPath = "tellerAudio/" + langCodes[speaker] + "/text.json";
			textJson = new JSONObject(readAssetText(assetPath));

			if (defaultTextMap != null) {
				defaultTextMap.clear();
			}

			defaultTextMap = parseTextMap(textJson);
			Log.d("ANAATLOU", "text_map_default" + " =" + getText("splash__greeting_ana_atlou"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public String[][] getTextArray(String key) {
		return textArrayMap.get(key);
	}

	public String getStringById(int id) {
		// The resource entry name is the text key; for example, R.string.player__playing looks up
		// "player__playing".
		return LanguageManager.getInstance().getText(getResourceName(id));
	}


	/**
	 * Triggers long vibration pattern.
	 *
	 * <p>Farsi: فعال‌سازی الگوی ارتعاش طولانی</p>
	 */
	public  void vibrateLong()
	{
		// Odd positions vibrate and even positions pause: three pulses of 100, 200 and 300 ms,
		// 1200 ms in all.
		long[] pattern = new long[]{
			0,   // delay (ms) before vibration
			100, // vibration duration
			200, // pause
			200, // vibration duration
			200, // pause
			300, // vibration duration
			200  // pause
		};

		vibrator.vibrate(pattern, -1); // -1 = no repeat
	}

	/**
	 * Gets resource entry name for given resource ID.
	 *
	 * <p>Farsi: دریافت نام ورودی منبع برای شناسه منبع داده شده</p>
	 */
	public String getResourceName(int resId)
	{
		return resources.getResourceEntryName(resId);
	}

	/**
	 * Triggers double vibration pattern.
	 *
	 * <p>Farsi: فعال‌سازی الگوی ارتعاش دوگانه</p>
	 */
	public  void vibrateDouble()
	{
		// start, duration, gap, duration ...
		long[] pattern = new long[]{0, 100, 200, 100, 200};

		// Two 100 ms pulses with 200 ms gaps, 600 ms in all.
		vibrator.vibrate(pattern, -1); // -1 = no repeat
	}
}
