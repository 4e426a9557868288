/*
 * Serves as one lazily built access point over the asset databases. A process-wide singleton holds
 * one each of the mashaf, surah, ayat, hokm and juz databases, plus per-name TextDatabase caches
 * for tafsir and tarjama. init must run before any lookup, because every database is created on
 * first use from the stored context. nextAya, previousAya, advanceSteps and countStepsBetween walk
 * positions using ayah counts from the surah list, wrapping between the end of sura 114 and 1:1.
 * reloadMashaf rebuilds the mashaf database and drops the cached page-to-sura index.
 */
package app.cache;

import android.content.Context;
import android.util.Log;

import app.config.Preferences;

import org.ralvovia.model.PositionCounters;
import org.ralvovia.model.ReadingPosition;
import org.ralvovia.model.SurahAyahIndex;
import org.ralvovia.model.SurahItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * QuranRepository is the entry point of the cache module, it manages all the
 * asset database loading
 */
public class QuranRepository {

    private static QuranRepository instance;


    private MashafDatabase mashafDb;
    private SurahDatabase surahDb;
    private List<SurahItem> surahs;
    private Context context;
    private AyatDatabase ayatDb;
    private HokmDatabase hokmDb;
    private SurahAyahIndex pageSuras;
    private JuzDatabase juzDb;
    /**
     * Keyed by the full name passed in, while the database is opened under the part before the
     * first "." in that name. A name without "." makes substring throw an index exception.
     */
    private Map<String, TextDatabase> tafsirCache = new HashMap<>();
    private Map<String, TextDatabase> tarjamaCache = new HashMap<>();

    private QuranRepository() {

    }

    /**
     * Creates the instance on the first call; its context field stays null until init runs.
     */
    public static QuranRepository getInstance() {
        if (instance == null) {
            instance = new QuranRepository();
        }
        return instance;
    }

    private void initHokmDb() {
        hokmDb = new HokmDatabase(context);
    }

    private void initAyatDb() {
        ayatDb = new AyatDatabase(context);
    }

    private void initJuzDb() {
        juzDb = new JuzDatabase(context);
    }

    private void initMashaf() {

        // Values 0 and 3 both open amaken_hafs; 1 opens amaken_warsh and 2 opens amaken_tajweed.
        if (Preferences.getInstance().getCurrentMashaf() == 0) {
            mashafDb = new MashafDatabase(context, "amaken_hafs");
        }
        else if (Preferences.getInstance().getCurrentMashaf() == 1) {
            mashafDb = new MashafDatabase(context, "amaken_warsh");
        }
        else if (Preferences.getInstance().getCurrentMashaf() == 2) {
            mashafDb = new MashafDatabase(context, "amaken_tajweed");
        }
        else if (Preferences.getInstance().getCurrentMashaf() == 3) {
            mashafDb = new MashafDatabase(context, "amaken_hafs");
        }
        else {
            // unknown mashaf: reset the preference and retry
            Preferences.getInstance().putInt("prefCrntMashaf", 0);
            // Any other value is overwritten with 0 under prefCrntMashaf and the method retries,
            // so the next pass reads whatever the preferences then report.
            initMashaf();
        }

    }

    private void initPageSuras() {
        if (mashafDb == null) {
            initMashaf();
        }
        pageSuras = new SurahAyahIndex(mashafDb.getPageSuraMap());

    }

    private void initSurahs() {
        if (surahDb == null) {
            initSurahDb();
        }


        surahs = surahDb.getSurahs();
    }


    private void initSurahDb() {

        surahDb = new SurahDatabase(context);
    }

    public int[] advanceSteps(int suraNbr, int ayaNbr, int jump) {
        int[] sa = {suraNbr, ayaNbr};
        // Calls nextAya jump times. A jump of 0 or less returns the start unchanged, and a jump
        // past the last ayah of sura 114 continues from 1:1.
        for (int i = 0; i < jump; i++) {
            sa = nextAya(sa[0],sa[1]);
        }
        return sa;
    }

    public int[] previousAya(int suraNbr, int ayaNbr) {

        if (surahs == null) {
            initSurahs();
        }
        // Steps back one ayah. At aya 1 it moves to the last ayah of the previous sura, read at
        // list index suraNbr - 2. From 1:1 it wraps to the last ayah of sura 114, at index 113.
        if (ayaNbr > 1) {
            return new int[]{suraNbr, ayaNbr - 1};
        } else if (suraNbr > 1) {
            return new int[]{suraNbr - 1
                    , surahs.get(suraNbr - 2).ayahCount};
        }
        return new int[]{114
                , surahs.get(113).ayahCount};
    }

    public int[] nextAya(int suraNbr, int ayaNbr) {
        if (this.surahs == null || this.surahs.size() <= 0) {
            this.initSurahs();
        }
        Log.d("MMEDIA", "suraNbr = " + suraNbr);
        // surahs is indexed from zero, so sura 1 is entry 0. If sura 1 has 7 ayahs, (1, 7) yields
        // (2, 1); the last ayah of sura 114 wraps to (1, 1).
        int ayaCount = surahs.get(suraNbr - 1).ayahCount;
        if (ayaNbr < ayaCount) {
            return new int[]{suraNbr, ayaNbr + 1};
        } else if (suraNbr < 114) {
            //return the next surah first ayah
            return new int[]{suraNbr + 1, 1};
        }
        // return 1st aya in 1st surah (fatiha) when we reach the end of quran
        return new int[]{1, 1};
    }

    public int getSurahAyaCount(int suraNbr) {
        if (surahs == null) {
            this.initSurahs();
        }
        // Gives -1 for numbers outside 1..114, which countStepsBetween uses to reject the
        // position.
        if (suraNbr < 1 || suraNbr > 114) {
            return -1;
        }
        return this.surahs.get(suraNbr - 1).ayahCount;
    }

    public int getPageOfAya(int suraNbr, int ayaNbr) {
        if (mashafDb == null) {
            initMashaf();
        }
        return mashafDb.getPageOfAyah(suraNbr, ayaNbr);
    }

    public SurahItem getSurah(int suraOrder) {
        Log.d("anaatlou_pl", "getSurahByOrder = " + suraOrder);
        if (this.surahs == null) {
            this.initSurahs();
        }
        return this.surahs.get(suraOrder - 1);
    }

    public List<ReadingPosition> searchTafsir(String expression, String tafsirName) {
        // A blank or whitespace-only expression returns null without opening any database.
        if(expression.trim().length()==0){
            return null;
        }
        if (!tafsirCache.containsKey(tafsirName)) {
            // Opened once per name and then reused; getTafsir shares this cache.
            tafsirCache.put(tafsirName, new TextDatabase(context, "tafsir", tafsirName.substring(0, tafsirName.indexOf("."))));
        }
        return tafsirCache.get(tafsirName).search(expression);
    }

    public String getTafsir(String tarjama, int sura, int aya) {
        if (!tafsirCache.containsKey(tarjama)) {
            tafsirCache.put(tarjama, new TextDatabase(context, "tafsir", tarjama.substring(0, tarjama.indexOf("."))));
        }
        return tafsirCache.get(tarjama).getVerseText(sura, aya);
    }

    public String getTarjama(String tarjama, int sura, int aya) {
        // Translations use their own cache with folder label "tarjama", so the same name can be
        // open under both labels.
        if (!tarjamaCache.containsKey(tarjama)) {
            tarjamaCache.put(tarjama, new TextDatabase(context, "tarjama", tarjama.substring(0, tarjama.indexOf("."))));
        }
        return tarjamaCache.get(tarjama).getVerseText(sura, aya);
    }

    public List<ReadingPosition> searchTarjama(String expression, String tarjamaName) {
        if(expression.trim().length()==0){
            return null;
        }
        if (!tarjamaCache.containsKey(tarjamaName)) {
            tarjamaCache.put(tarjamaName, new TextDatabase(context, "tarjama", tarjamaName.substring(0, tarjamaName.indexOf("."))));
        }
        return tarjamaCache.get(tarjamaName).search(expression);
    }

    public List<ReadingPosition> searchAyahs(String expression) {
        if(expression.trim().length()==0){
            return null;
        }
        if (ayatDb == null) {
            initAyatDb();
        }

        return ayatDb.search(expression);
    }

    public int[] getJuzInfo(int suraNbr,int ayaNbr) {

        if (juzDb == null) {
            initJuzDb();
        }
        return juzDb.getJuzBySuraAya(suraNbr,ayaNbr);
    }

    public int[] getSuraAyaByJuz(int juz,int hizb,int quart) {

        if (juzDb == null) {
            initJuzDb();
        }
        return juzDb.getSuraAyaByJuz(juz,hizb,quart);
    }



    public String[] getSurahNames() {
        if (this.surahs == null) {
            this.initSurahs();
        }
        // The array has room for 114 names, the sura count the navigation code assumes. Entries
        // follow the list order returned by SurahDatabase.
        String[] surahs = new String[114];
        int i = 0;
        for (SurahItem surahItem : this.surahs) {
            surahs[i] = surahItem.getSurahName();
            i++;
        }
        return surahs;
    }

    public ArrayList<Integer> getPageSuras(int pageNbr) {

        if (pageSuras == null) {
            this.initPageSuras();
        }
        return pageSuras.getAyahs(pageNbr);
    }

    public List<ReadingPosition> getPageAyahs(int pageNbr) {
        if (mashafDb == null) {
            this.initMashaf();
        }
        return mashafDb.getPageAyahs(pageNbr);
    }

    public int getJuzOfPage(int pageNbr) {
        if (juzDb == null) {
            this.initJuzDb();
        }
        return juzDb.getJuzByPage(pageNbr);
    }

    public List<PositionCounters> getHokmsByPage(int pageNbr) {
        if (this.hokmDb == null) {
            this.initHokmDb();
        }
        return hokmDb.getHokmsByPage(pageNbr);
    }

    public int getSurahOrderByName(String surahName) {
        if (this.surahDb == null) {
            // Tests surahDb but calls initSurahs, which creates the database and also loads the
            // surah list.
            this.initSurahs();
        }
        return surahDb.findSurahOrder(surahName);
    }

    /**
     * Counts the ayahs to advance from the first position to the second one.
     *
     * @return the number of steps, 0 for the same position, -1 for invalid input
     */
    public int countStepsBetween(int suraOrder, int ayaOrder, int suraOrder2, int ayaOrder2) {
        // Rejects a start after the end, sura or aya numbers below 1, suras above 114, and ayahs
        // beyond a sura's count. The -1 that getSurahAyaCount returns for a bad sura also fails
        // the count test.
        if(suraOrder>suraOrder2 || (suraOrder==suraOrder2 && ayaOrder>ayaOrder2)
                || getSurahAyaCount(suraOrder) <ayaOrder || getSurahAyaCount(suraOrder2) <ayaOrder2
                || ayaOrder<1 || ayaOrder2<1 || suraOrder<1 || suraOrder2<1
                || suraOrder>114 || suraOrder2>114){
            return -1;
        }
        else if(suraOrder==suraOrder2 && ayaOrder==ayaOrder2){
            return 0;
        }
        else {
            int[] resSuraAya = new int[]{suraOrder, ayaOrder};
            int[] nextSuraAya;
            int steps = 0;
            // Ends because validation guarantees the target lies after the start. For example, if
            // sura 1 has 7 ayahs, (1, 6) to (2, 2) passes 1:7 and 2:1 and returns 3.
            while(true){
                nextSuraAya = nextAya(resSuraAya[0],resSuraAya[1]);
                steps++;
                resSuraAya = nextSuraAya;
                if(nextSuraAya[0]==suraOrder2&&nextSuraAya[1]==ayaOrder2){
                    return steps;
                }
            }
        }

    }

    public ReadingPosition getAyahInfo(int suraNbr, int ayaNbr) {
        // -1 in either number returns null without opening the ayat database.
        if(suraNbr==-1 || ayaNbr==-1) return null;
        if (this.ayatDb == null) {
            this.initAyatDb();
        }
        return ayatDb.getAyah(suraNbr, ayaNbr);
    }


    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the lazily created databases
        // are not tied to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public void reloadMashaf() {
        // Clears the page index first, so the next getPageSuras rebuilds it from the newly chosen
        // layout.
        this.pageSuras = null;
        this.initMashaf();
    }
}
