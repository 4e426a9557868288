/*
 * Holds the app's global configuration and reading state in static fields and fills the catalogue
 * tables from a JSON file in the app's files directory. ensureInitialized calls loadConfig only
 * when one of the five required tables is missing, and throws if loading fails. loadConfig parses
 * each JSON section into fixed-width string rows or maps and copies the playstore version code
 * into Preferences. The media scan separately rebuilds the MediaFile records from .mp3 files on
 * external storage, reading reciter, surah and ayah from the folder layout.
 */
package app.support;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ralvovia.model.MediaFile;

import app.config.Preferences;

public class QuranConfig {
    public static String[][] mushafList;
    public static String[][] tafasirList;
    public static String[][] translationList;
    public static String[][] qiraatList;
    public static HashMap<String, String[]> audioTafasirMap;
    public static HashMap<String, String[]> audioTranslationMap;
    public static Map<String, String> defaultUrls;

    public static boolean autoUpdate = true;

    /**
     * Takes column 2 of the qiraatList row, ignores its last character, and returns the text after
     * the last slash. For "a/b/c/", the trimmed "a/b/c" has its last slash at index 3, so the
     * result is "c"; with no slash the method returns an empty string. Requires loaded config and
     * a valid row index.
     */
    public static String getSurahFileName(int surah){
        String str = QuranConfig.qiraatList[surah][2];
        int slashIndex = str.substring(0, str.length() - 1).toString().lastIndexOf('/');
        return slashIndex >= 0 ? str.toString().substring(slashIndex + 1, str.length() - 1) : "";
    }

    /**
     * Copies every key of the named JSON object as a string. A missing key or a non-object value
     * throws JSONException.
     */
    private static HashMap<String,String> parseStringMap(JSONObject jsonObject, String keys) throws JSONException {
        JSONObject inJsonObject = jsonObject.getJSONObject(keys);
        Iterator<String> iter = inJsonObject.keys();
        HashMap<String,String> map = new HashMap<>();
        while (iter.hasNext()) {
            String key = iter.next();
            map.put(key, inJsonObject.getString(key));
        }
        return map;
    }

    /**
     * Tables already loaded are kept as they are. Only a null among the five triggers a reload,
     * and a failed reload becomes an IllegalStateException.
     */
    public static void ensureInitialized(){
        if ((mushafList == null || tafasirList == null || translationList == null || qiraatList == null || defaultUrls == null) && !QuranConfig.loadConfig())
            throw new IllegalStateException("Objects not initialized");
    }

    /**
     * Expects the layout reciter/surah/file.mp3 and reads the ayah from characters 3 to 5 of the
     * file name. For .../R/2/002005.mp3 the ayah is "005" = 5, the surah is 2 and the reciter is
     * "R". Files whose ayah or surah folder is not numeric are skipped, and no second record is
     * saved for a reciter, surah and ayah that already has one.
     */
    public static void scanMediaFolder(File dir){
        Log.d("LANG", "dir = " + dir.getPath());
        // listFiles returns null for a missing or unreadable directory, which ends that branch of
        // the scan without error.
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    scanMediaFolder(listFile[i]);
                } else {
                    if (listFile[i].getName().endsWith(".mp3")) {
                        String ayah = listFile[i].getName().substring(3, 6);
                        String surah = listFile[i].getParentFile().getName();
                        String reciter = listFile[i].getParentFile().getParentFile().getName();
                        if (ayah.length() == 3 && isNumeric(ayah) && isNumeric(surah)) {
                            if (MediaFile.findByReciterSurahAyah(reciter, Integer.valueOf(surah), Integer.valueOf(ayah)) == null){
                                MediaFile sound = new MediaFile();
                                sound.reciter = reciter;
                                sound.surah = Integer.valueOf(surah);
                                sound.ayah = Integer.valueOf(ayah);
                                sound.save();
                            }
                        }
                    }
                }
            }
        }
    }
    public static final int[] surahColors = new int[] { 0, 0xFFFF8000, 0xFF660033, 0xFFFF0000, 0xFF998000, 0xFFFF0000, 0xFFFF8000, 0xFF0000FF, 0, 0xFF660033, 0, 0, 0, 0, 0, 0, 0xFF669999, 0xFF8000FF, 0xFFFF00FF, 0xFF006600, 0, 0xFF006600, 0xFF8000FF, 0xFFFF00FF };
    public static final int[] lineCountsA = new int[]{456,456,456,750};
    public static final int[] lineCountsB = new int[]{672,739,705,1072};
    public static final int[] lineCountsC = new int[]{411,429,427,626};
    public static final int[] pageLinesD = new int[]{332,344,350};
    public static final int[] pageWidthsA = new int[]{45,29,25,124};
    public static final int[] pageWidthsB = new int[]{124,116,100};
    public static final int[] pageHeightsA = new int[]{38,29,28,141};
    public static final int[] pageHeightsB = new int[]{286,273,194};
    public static final int[] fontSizesA = new int[]{40,43,42};
    public static final int[] fontSizesB = new int[]{26,24,54};
    public static final int[] fontSizesC = new int[]{22,28,30};
    public static final int[] fontSizesD = new int[]{18,18,24};

    /**
     * Indexed by type in containsIndex; at the start only type 0 holds a page, page 0.
     */
    public static Integer[][] pageIndexLists = new Integer[][]{{0}, {}, {}};
    public static final String[][] languages = new String[][]{{"عربي","ar"},{"English","en"},{"Français","fr"}};
    public static String currentLanguage;
    public static String[] defaultPair = new String[]{"",""};

    public static final String[] fontPaths = new String[]{"Device","fonts/Uthman.otf","fonts/Amiri.ttf","fonts/blady.ttf","fonts/hotham.ttf","fonts/rekaa.ttf",
            "fonts/sharjah.ttf","fonts/Altarikh.ttc","fonts/Farah.ttc","fonts/arb019.ttf","fonts/Arial.ttf","fonts/RobotoBlack.ttf",
            "fonts/ShorooqYara.otf","fonts/hafs.otf","fonts/modrajat.otf"};
    public static String[] labels;
    public static String basePath = "";
    public static boolean configFailed = false;
    /**
     * Index into fontPaths; the default 0 selects the "Device" entry.
     */
    public static int fontIndex = 0;
    public static boolean mediaScanned = false;
    public static boolean firstRun = true;
    public static boolean updateNeeded = false;



    public static boolean loading = false;
    /**
     * One slot per surah, 114 in all, each starting as null.
     */
    public static String[] surahNames = new String[114];
    public static int currentSurah = -1, currentPage = 0, currentAyah = 0;


    /**
     * A type outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static boolean containsIndex(int type, int page){
        return contains(pageIndexLists[type], page);
    }
    /**
     * For example, "12", "-3" and "1.5" match, while "1." and "+4" do not.
     */
    public static boolean isNumeric(String str)
    {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }
    /**
     * A null value is matched by a null element. Otherwise an element matches by identity or by
     * equals, so Integer pages compare by value.
     */
    public static <T> boolean contains(T[] array, final T v) {
        if(v == null){
            for(final T e : array)
                if(e == null)
                    return true;
        }
        else{
            for(final T e : array)
                if(e == v || v.equals(e))
                    return true;
        }
        return false;
    }
    /**
     * Each inner array must hold at least column entries, and only the first column of them are
     * kept as strings. Fewer entries throw JSONException, and a non-string entry throws
     * ClassCastException. Array.newInstance builds a size-by-column array, so toArray fills it in
     * place.
     */
    private static String[][] parseStringArray2D(JSONObject jsonObject, String keys, int column) throws JSONException {
        JSONArray stringArray = jsonObject.getJSONArray(keys);
        List<String[]> strList = new ArrayList();
        for (int i = 0; i < stringArray.length(); i++) {
            String[] strings = new String[column];
            JSONArray stringArrayD = (JSONArray) stringArray.get(i);
            for (int j = 0; j < column; j++) {
                strings[j] = (String) stringArrayD.get(j);
            }
            strList.add(strings);
        }
        int dim[] = new int[] {strList.size(), column};
        return strList.toArray((String[][])Array.newInstance( String.class, dim ));
    }
    /**
     * Applies the same per-row rule as parseStringArray2D to each value of the named object.
     */
    private static HashMap<String,String[]> parseStringArrayMap(JSONObject jsonObject, String keys, int column) throws JSONException {
        JSONObject inJsonObject = jsonObject.getJSONObject(keys);
        Iterator<String> iter = inJsonObject.keys();
        HashMap<String,String[]> map = new HashMap<>();
        while (iter.hasNext()) {
            String key = iter.next();
            JSONArray stringArray = inJsonObject.getJSONArray(key);
            String[] strings = new String[column];
            for (int i = 0; i < column; i++) {
                strings[i] = (String) stringArray.get(i);
            }
            map.put(key, strings);
        }
        return map;
    }

    public static void logFlavor() {
        if (isFullFlavor())
            Log.d("emosshaf", "FLAVOR = vimosshaf");
        else
            Log.d("emosshaf", "FLAVOR = emosshaf");
    }

    /**
     * Hard-wired to false, so logFlavor always logs the emosshaf label and loadConfig skips its
     * merge branch.
     */
    public static boolean isFullFlavor() {
        return false;
    }

    /**
     * Deleting all MediaFile records before the scan makes the database match the files now on
     * disk, including files that were removed.
     */
    public static void initMediaFolder() {
        String path = Environment.getExternalStorageDirectory()
                + File.separator + "MosshafNoor"
                + File.separator + "media";
        File dir = new File(path);
        MediaFile.deleteAll();
        scanMediaFolder(dir);
    }
    /**
     * The buffer is sized with available(), and each read that returns data rebuilds the string
     * from the whole buffer. An empty file gives a zero-length buffer, so read returns 0 and the
     * result stays null. The result is also null when the file is missing or reading fails.
     */
    private static String readConfigFile() {
        String mJsonResponse = null;
        try {
            File f = new File(Preferences.getInstance().getFilesDirPath() + "/config_noor_taiba.json");
            FileInputStream is = new FileInputStream(f);
            int size = is.available();
            byte[] buffer = new byte[size];
            while (is.read(buffer) > 0) {
                mJsonResponse = new String(buffer);
            }
            is.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return mJsonResponse;
    }
    /**
     * Returns false when the file could not be read or a JSON section is missing or malformed;
     * tables parsed before the failure keep their new values. A playstoreVersionCode that is
     * missing or not an integer raises an unchecked exception that is not caught here.
     */
    private static boolean loadConfig() {
        String response = readConfigFile();
        if (response == null)
            return false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            mushafList = parseStringArray2D(jsonObject, "masahif", 7);
            tafasirList = parseStringArray2D(jsonObject, "tafasir", 5);
            translationList = parseStringArray2D(jsonObject, "tarajim", 5);
            qiraatList = parseStringArray2D(jsonObject, "qiraat", 5);
            audioTafasirMap = parseStringArrayMap(jsonObject, "audio_tafasir", 4);
            audioTranslationMap = parseStringArrayMap(jsonObject, "audio_translations", 4);
            // Appends each audio translation as a five-column qiraat row: its four values, with
            // "translation" inserted at index 3. toArray reuses the old qiraatList array only if
            // the list still fits; otherwise it allocates a larger array.
            if (isFullFlavor()) {
                List<String[]> strList = new ArrayList(Arrays.asList(QuranConfig.qiraatList));
                int size = audioTranslationMap.size();
                String[] keys = audioTranslationMap.keySet().toArray(new String[0]);
                for (int i=0;i<size;i++) {
                    strList.add(new String[]{audioTranslationMap.get(keys[i])[0], audioTranslationMap.get(keys[i])[1], audioTranslationMap.get(keys[i])[2], "translation", audioTranslationMap.get(keys[i])[3]});
                }
                qiraatList = strList.toArray(QuranConfig.qiraatList);
            }
            defaultUrls = parseStringMap(jsonObject, "default_urls");
            HashMap<String, String> params = parseStringMap(jsonObject, "params");
            Preferences.getInstance().setPlaystoreVersionCode(Integer.valueOf(params.get("playstoreVersionCode")));
            return true;
        } catch (JSONException e) {
            Log.d("ANAATLOU", "reset config error : " + e.getMessage());
            return false;
        }
    }
}
