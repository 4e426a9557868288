package org.ralvovia.model;

import app.support.QuranConfig;

public class SurahItem {
    public int index;
    private String name;
    public int ayahCount, revelationOrder, startPage;

    /**
     * index is 1-based: surah 1 reads surahNames[0].
     */
    public String getSurahName() {
        return QuranConfig.surahNames[index - 1];
    }

    @Override
    public String toString() {
        return name;
    }
}
