package org.ralvovia.model;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import app.support.QuranConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per downloaded audio file. reciter holds the file-name key from QuranConfig, not the
 * numeric reciter id.
 */
@Table(name = "MediaFile")
public class MediaFile extends Model {

    @Column
    public String reciter = "";

    @Column
    public int surah;

    @Column
    public int ayah;

    /**
     * The reciter id is mapped to its stored name before the query. Rows come back in ayah order.
     */
    public static List<MediaFile> listForReciterSurah(int reciterId, int surah) {
        String fs = QuranConfig.getSurahFileName(reciterId);
        Log.d("FLOOD", "getAyat > " + reciterId + " - " + fs + " > " + surah);
        return new Select().from(MediaFile.class)
                .where("reciter = ?", fs)
                .and("surah = ?", surah).orderBy("ayah")
                .execute();
    }

    /**
     * Builds a map from surah to ayahs for one reciter. Rows are sorted by surah and then ayah, so
     * each list is ascending. Surahs without files get no key, so lookups on them return null.
     */
    public static Map<Integer, ArrayList<Integer>> mapSurahAyahs(int reciterId) {
        String reciterName = QuranConfig.getSurahFileName(reciterId);
        Log.d("FLOOD", "reciterName  = " + reciterName);
        List<MediaFile> suwar = new Select().from(MediaFile.class)
                .where("reciter = ?", reciterName).orderBy("surah,ayah")
                .execute();
        Map<Integer, ArrayList<Integer>> downloadedSuwar = new HashMap<>();
        for (MediaFile sura : suwar) {
            Log.d("FLOOD", "suwar  = " + sura.reciter + " > " + sura.surah + " > " + sura.ayah);
            if (!downloadedSuwar.containsKey(sura.surah)) {
                downloadedSuwar.put(sura.surah, new ArrayList<Integer>());
            }
            downloadedSuwar.get(sura.surah).add(sura.ayah);
        }

        Log.d("FLOOD", "suwar final = " + downloadedSuwar.size());
        return downloadedSuwar;
    }

    /**
     * Takes the stored reciter name directly, unlike the id-based methods.
     */
    public static MediaFile findByReciterSurahAyah(String reciter, int surah, int ayah) {
        return new Select().from(MediaFile.class).where("reciter = ?", reciter).and("surah = ?", surah).and("ayah = ?", ayah).executeSingle();
    }

    /**
     * Removes the rows of every reciter, not just one.
     */
    public static void deleteAll() {
        new Delete().from(MediaFile.class).execute();
    }

    public static int countForReciter(int reciterId) {
        String fs = QuranConfig.getSurahFileName(reciterId);
        return new Select().from(MediaFile.class).where("reciter = ?", fs).count();
    }

    /**
     * Runs the same query as listForReciterSurah and keeps only the ayah numbers. The list is
     * empty when nothing is stored.
     */
    public static List<Integer> listAyahNumbers(int reciterId, int surah) {
        String reciterName = QuranConfig.getSurahFileName(reciterId);
        List<MediaFile> mediaFiles = new Select().from(MediaFile.class)
                .where("reciter = ?", reciterName)
                .and("surah = ?", surah).orderBy("ayah")
                .execute();
        List<Integer> ayahs = new ArrayList<>();
        for (MediaFile mediaFile : mediaFiles) {
            ayahs.add(mediaFile.ayah);
        }
        return ayahs;
    }

}
