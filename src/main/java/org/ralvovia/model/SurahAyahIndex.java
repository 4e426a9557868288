package org.ralvovia.model;

import java.util.ArrayList;
import java.util.Map;

public class SurahAyahIndex {
    private Map<Integer, ArrayList<Integer>> ayahsBySurah;

    /**
     * Keeps the given map itself, so later changes to that map show here.
     */
    public SurahAyahIndex(Map<Integer, ArrayList<Integer>> ayahsBySurah) {
        this.ayahsBySurah = ayahsBySurah;
    }

    /**
     * Returns null for a surah that has no entry in the map.
     */
    public ArrayList<Integer> getAyahs(int surah) {
        return ayahsBySurah.get(surah);
    }
}
