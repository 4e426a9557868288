/*
 * Turns speech-recognition transcripts (Arabic) into a map of command slots, each held as a
 * string. The constructor loads the surah names from the Arabic resources and builds a table that
 * maps Arabic verbs and position words to short English keys. parseCommand splits each transcript
 * into words and drops a leading definite article from each word. It passes each word through a
 * chain of keyword tests, and each word fills at most one slot. It then swaps matched verbs and
 * position words for their keys and returns all ten slots.
 */
package app.voice;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ralvovia.noortaiba.R;

public class VoiceCommandParser {
    /**
     * Verbs for the action slot. Every entry also appears in commandSynonyms, so a matched verb
     * always ends up as "open", "goto" or "recite".
     */
    String[] actionWords = {
            "اتل",
            "اقرا",
            "تجويد",
            "قراءه",
            "تلاوه",
            "انتقل",
            "اذهب",
            "ذهاب",
            "انتقال",
            "افتح",
            "فتح",
    };

    /**
     * Menu keywords. The single mushaf keyword is also listed here, but the menu branch skips it
     * while the mushaf slot is still empty, so the mushaf branch handles it first.
     */
    String[] menuWords = {
            "فهرسه",
            "تصفح",
            "مصحف",
            "حفظ",
            "تحفيظ",
            "مراجعه",
            "بحث",
            "ورد",
            "فاصله",
            "مفضله",
            "مشاركه",
            "ارسال",
            "اعدادات",
            "خيارات",
            "تحميل",
            "تواصل",
            "تطبيق",
            "برنامج",
            "تعليمات",
            "مساعده",
    };

    /**
     * Keywords for the ahkam slot, compared one word at a time. The two-word entries cannot equal
     * a single word produced by splitting on spaces, so they never match.
     */
    String[] ahkamWords = {
            "وقف",
            "ادغام",
            "تفخيم",
            "قلقله",
            "مخارج",
            "غنه",
            "اخفاء",
            "غنن",
            "حركتين",
            "اربع حركات",
            "سته حركات",
            "مدود",
            "احكام",
    };

    /**
     * Keyword that starts a mushaf lookup against riwayaNames and also fills the menu slot if that
     * slot is still empty.
     */
    String[] mushafWords = {"مصحف"};
    String[] pageWords = {"صفحه"};
    String[] surahWords = {"صوره","سوره"};
    String[] ayahWords = {"ايه"};

    /**
     * Position words that page, surah and ayah accept right after their keyword. All seven are
     * mapped to a key in commandSynonyms.
     */
    String[] navWords = {"حاليه","تاليه","مواليه","فائته","سابقه","اخيره","اولى"};

    /**
     * The mushaf slot stores the 0-based position of the first of these names found in the
     * transcript, so the second entry gives "1".
     */
    String[] riwayaNames = {"حفص","ورش","ملون","قالون",};

    String[] tafsirWords = {"تفسير","تفاسير","فسر"};
    /**
     * Names for the tafsir slot, matched against the whole transcript and stored as a 0-based
     * index.
     */
    String[] tafsirNames = {"قرطبي","سعدي","اعراب","بغوي","كثير","طبري","وسيط","اندونيسي","انجليزي","روسي","فرنسي",};

    String[] tarjamaWords = {"ترجمه","ترجم","تراجم"};
    String[] languageNames = {"عربي","انجليزي","فرنسي","الماني","اردو","روسي","الباني","اسباني","بنغالي","بوسني","ايطالي","صومالي","تركي","تاميل","هوسا","اندونيسي","ملاي","سواحلي","تايلاندي",
    "فارسي","كردي","برتغالي","سويدي","اوزبكي","صيني"};

    String[] reciterWords = {"شيخ","مقرئ","قارئ",};
    /**
     * Matched as substrings of the whole transcript in array order, so when several names occur,
     * the earliest-listed entry decides the stored index.
     */
    String[] reciterNames = {"حصري","حصري مجود","حصري معلم",
            "حذيفي","سديس","شريم","معيقلي","غامدي","قطامي",
            "جبريل","شاطري","عجمي","عفاسي","بصفر",
            "عبد الباسط","عبد الباسط مجود","منشاوي","منشاوي مجود","محمد أيوب","رفاعي","مطرود","نعينع","علاقمي","جابر","سوسي","عليلي","عباد","منصوري","قحطاني",
            "محمد عبد الكريم","سهل ياسين","بوخاطر",
            "بدير","سلامه","دوسري","قاسم","طبلاوي","طنيجي","بنا","أخضر","ابراهيم",
            "جزائري","حصري ورش","انجليزي","فرنسي","اردو","فارسي","فارسي","اذربيجاني","بوسني",
    };

    /**
     * Arabic surah names in resource order. A name's position plus one is the surah number that
     * parseCommand returns.
     */
    String[] surahNames;

    /**
     * Maps each key to its Arabic synonyms. No word appears under two keys, so the order in which
     * the keys are visited does not change the result.
     */
    Map<String, String[]> commandSynonyms;

    VoiceCommandParser(Context appContext) {
        Resources resources = appContext.getResources();
        Configuration conf = resources.getConfiguration();
        // The current locale is saved so it can be put back once the Arabic array has been read.
        Locale savedLocale = conf.locale;
        // surah names are loaded from the Arabic resources, then the previous locale is restored
        conf.locale = new Locale("ar");
        // updateConfiguration changes the shared Resources, so the next getStringArray resolves to
        // the Arabic values.
        resources.updateConfiguration(conf, null);
        surahNames = resources.getStringArray(R.array.suwar_vr);
        conf.locale = savedLocale;
        // Restoring the saved locale keeps the rest of the app on its own language after the
        // lookup.
        resources.updateConfiguration(conf, null);
        commandSynonyms = new HashMap<>();
        commandSynonyms.put("open",new String[]{"افتح","فتح"});
        commandSynonyms.put("goto",new String[]{"اذهب","ذهاب","انتقال","انتقل"});
        commandSynonyms.put("recite",new String[]{"تلاوه","اتل","اقرا","قراءه","تجويد"});
        commandSynonyms.put("next",new String[]{"مواليه","تاليه"});
        commandSynonyms.put("prev",new String[]{"سابقه","فائته"});
        commandSynonyms.put("last",new String[]{"اخيره"});
        commandSynonyms.put("first",new String[]{"اولى"});
        commandSynonyms.put("current",new String[]{"حاليه"});
    }

    /**
     * Takes the recognizer's transcripts and returns ten slots. "" means the slot was never
     * triggered, "-1" means its keyword was heard but no name or value followed, and otherwise the
     * slot holds an index, a number or a position key.
     */
    public Map<String,String> parseCommand(ArrayList<String> voice_result){

        // check voice commands to filter tags
        String cmndAction = "";
        String cmndMenu = "";
        String cmndAhkam = "";
        String cmndMushaf = "";
        String cmndTafsir = "";
        String cmndTarjama = "";
        String cmndReciter = "";
        String cmndPage = "";
        String cmndSurah = "";
        String cmndAyah = "";
        // Transcripts are scanned in order. A slot filled by an earlier transcript is kept, except
        // that slots still at "-1" may be filled again by a later transcript.
        for (String keis : voice_result) {
            Log.d("ANAATLOU", "keis = " + keis);

            for (String tmpValues : keis.split(" ")){

                // Strips the two-character Arabic definite article so that, for example, the word
                // "السوره" is compared as "سوره".
                if (tmpValues.startsWith("ال")) tmpValues = tmpValues.substring(2);

                // The else-if chain ranks the branches: a word matching an earlier test never
                // reaches a later one.
                if (Arrays.asList(actionWords).contains(tmpValues) && cmndAction==""){
                    cmndAction = tmpValues;
                }
                else if (Arrays.asList(menuWords).contains(tmpValues) && cmndMenu=="" && !(Arrays.asList(mushafWords).contains(tmpValues) && cmndMushaf=="")){
                    cmndMenu = tmpValues;
                }
                else if (Arrays.asList(ahkamWords).contains(tmpValues) && cmndAhkam==""){
                    cmndAhkam = tmpValues;
                }
                else if (Arrays.asList(mushafWords).contains(tmpValues) && (cmndMushaf =="" || cmndMushaf == "-1")){
                    // Stays "-1" when the mushaf keyword is heard but no riwaya name occurs in the
                    // same transcript.
                    String tmpRiwaya = "-1";
                    for (String riwaya : riwayaNames) {
                        // indexOf checks the whole transcript rather than the current word, so the
                        // name may come before or after the keyword.
                        if (keis.indexOf(riwaya) >= 0) {
                            tmpRiwaya = String.valueOf(Arrays.asList(riwayaNames).indexOf(riwaya));
                            break;
                        }
                    }
                    // The mushaf keyword also opens the menu, unless a menu word has already been
                    // captured.
                    if (cmndMenu=="") cmndMenu = tmpValues;
                    cmndMushaf = tmpRiwaya;
                }
                else if (Arrays.asList(tafsirWords).contains(tmpValues) && (cmndTafsir =="" || cmndTafsir == "-1")){
                    String tmpItem = "-1";
                    for (String riwaya : tafsirNames) {
                        if (keis.indexOf(riwaya) >= 0) {
                            tmpItem = String.valueOf(Arrays.asList(tafsirNames).indexOf(riwaya));
                            break;
                        }
                    }
                    cmndTafsir = tmpItem;
                }
                else if (Arrays.asList(reciterWords).contains(tmpValues) && (cmndReciter =="" || cmndReciter == "-1")){
                    // Same lookup as the tafsir branch, but over reciterNames.
                    String tmpItem = "-1";
                    for (String riwaya : reciterNames) {
                        if (keis.indexOf(riwaya) >= 0) {
                            tmpItem = String.valueOf(Arrays.asList(reciterNames).indexOf(riwaya));
                            break;
                        }
                    }
                    cmndReciter = tmpItem;
                }
                else if (Arrays.asList(tarjamaWords).contains(tmpValues) && (cmndTarjama =="" || cmndTarjama == "-1")){
                    String tmpItem = "-1";
                    for (String riwaya : languageNames) {
                        if (keis.indexOf(riwaya) >= 0) {
                            tmpItem = String.valueOf(Arrays.asList(languageNames).indexOf(riwaya));
                            break;
                        }
                    }
                    cmndTarjama = tmpItem;
                }
                else if (Arrays.asList(pageWords).contains(tmpValues) && (cmndPage =="" || cmndPage == "-1") && keis.indexOf(tmpValues)+tmpValues.length()+1 < keis.length()){
                    String tmpItem = "-1";
                    // Takes the text after the keyword and one separator. In the example above
                    // this is "12".
                    String tmpStr = keis.substring(keis.indexOf(tmpValues)+tmpValues.length()+1);
                    if (tmpStr.startsWith("ال")) tmpStr = tmpStr.substring(2);
                    // Each miss resets tmpItem, so after the loop it holds a position word only if
                    // tmpStr starts with one.
                    for (String navly : navWords) {
                        if (tmpStr.startsWith(navly)){ tmpItem = navly; break; }
                        tmpItem = "-1";
                    }
                    if (tmpItem.equalsIgnoreCase("-1")) {
                        // Accepts an ASCII digit run standing alone, bounded by the start, the end
                        // or whitespace. "12" yields "12", but "12ب" does not match.
                        Matcher m = Pattern.compile("(^|\\s)([0-9]+)($|\\s)").matcher(tmpStr);
                        if (m.find()) {
                            tmpItem = m.group(2);
                        }
                    }
                    cmndPage = tmpItem;
                }
                else if (Arrays.asList(surahWords).contains(tmpValues) && (cmndSurah =="" || cmndSurah == "-1") && keis.indexOf(tmpValues)+tmpValues.length()+1 < keis.length()){
                    Log.d("ANAATLOU", "0 = "+tmpValues+" >>"+cmndSurah+"<<");
                    String tmpStr = keis.substring(keis.indexOf(tmpValues)+tmpValues.length()+1);
                    if (tmpStr.startsWith("ال")) tmpStr = tmpStr.substring(2);
                    // Searches the whole transcript for each name in order, so a name anywhere in
                    // it counts. The third name gives "3".
                    for (int s=0; s<surahNames.length; s++) {
                        if (keis.contains(surahNames[s])){
                            Log.d("FEED", ">>>tmpValues : "+s);
                            cmndSurah = String.valueOf(s+1);
                            break;
                        }
                        cmndSurah = "-1";
                    }
                    // A position word is tried only when no surah name was found.
                    if (cmndSurah.equalsIgnoreCase("-1")) {
                        for (String navly : navWords) {
                            if (tmpStr.startsWith(navly)) {
                                cmndSurah = navly;
                                break;
                            }
                            cmndSurah = "-1";
                        }
                    }
                    if (cmndSurah.equalsIgnoreCase("-1")) {
                        Matcher m = Pattern.compile("(^|\\s)([0-9]+)($|\\s)").matcher(tmpStr);
                        if (m.find()) {
                            cmndSurah = m.group(2);
                        }
                    }
                }
                else if (Arrays.asList(ayahWords).contains(tmpValues) && (cmndAyah =="" || cmndAyah == "-1") && keis.indexOf(tmpValues)+tmpValues.length()+1 < keis.length()){
                    String tmpStr = keis.substring(keis.indexOf(tmpValues)+tmpValues.length()+1);
                    if (tmpStr.startsWith("ال")) tmpStr = tmpStr.substring(2);
                    for (String navly : navWords){
                        if (tmpStr.startsWith(navly)){ cmndAyah = navly; break; }
                        cmndAyah = "-1";
                    }
                    if (cmndAyah.equalsIgnoreCase("-1")){
                        Matcher m = Pattern.compile("(^|\\s)([0-9]+)($|\\s)").matcher(tmpStr);
                        if (m.find()){
                            cmndAyah = m.group(2);
                        }
                    }
                }
                else if ((cmndSurah =="" || cmndSurah == "-1") &&  Arrays.asList(surahNames).contains(tmpValues))
                {
                    Log.d("ANAATLOU", "1 = "+tmpValues+" #*>>#"+cmndSurah+"/<<*/");
                    cmndSurah = String.valueOf(Arrays.asList(surahNames).indexOf(tmpValues)+1);
                }
                else if ((cmndReciter =="" || cmndReciter == "-1") &&  Arrays.asList(reciterNames).contains(tmpValues))
                {
                    Log.d("ANAATLOU", "2 = "+tmpValues+" #*>>#"+cmndReciter+"/<<*/");
                    cmndReciter = String.valueOf(Arrays.asList(reciterNames).indexOf(tmpValues));
                }

            }

        }

        Map<String,String> foundCommands = new HashMap<>();

        // Replaces the Arabic verb in the action slot with its key. Once replaced, the key matches
        // no synonym, so later passes leave it unchanged.
        for (String command : commandSynonyms.keySet()){
            for (String verb : commandSynonyms.get(command)) {
                if (cmndAction.equalsIgnoreCase(verb)) {
                    cmndAction = command;
                    break;
                }
            }
        }

        // Maps position words in the page, surah and ayah slots to keys such as "next" or "prev".
        // Numbers and "-1" pass through unchanged.
        for (String command : commandSynonyms.keySet()){
            for (String verb : commandSynonyms.get(command)) {
                if (cmndAction.equalsIgnoreCase(verb)) {
                    cmndAction = command;
                    break;
                }
                if (cmndPage.equalsIgnoreCase(verb)) {
                    cmndPage = command;
                }
                if (cmndSurah.equalsIgnoreCase(verb)) {
                    cmndSurah = command;
                }
                if (cmndAyah.equalsIgnoreCase(verb)) {
                    cmndAyah = command;
                }
            }
        }

        // Every key is always written, so callers can read any slot without a null check.
        foundCommands.put("action",cmndAction);
        foundCommands.put("menu",cmndMenu);
        foundCommands.put("ahkam",cmndAhkam);
        foundCommands.put("mashaf",cmndMushaf);
        foundCommands.put("safha",cmndPage);
        foundCommands.put("surah",cmndSurah);
        foundCommands.put("ayah",cmndAyah);
        foundCommands.put("tafsir",cmndTafsir);
        foundCommands.put("tarjama",cmndTarjama);
        foundCommands.put("reciter",cmndReciter);

        return foundCommands;
    }


}
