package org.ralvovia.model;

import java.util.ArrayList;

/**
 * Plain holder that is not persisted. The int fields start at 0, and label and text start as null
 * until set. The database readers fill the slots rotated: surah holds the page, ayah the sura,
 * page the aya, and juz and hizb the x and y of the ayah marker; readers read them the same way.
 */
public class ReadingPosition {
    private int page, surah, ayah, juz, hizb;
    private String label;
    private String text;
    /**
     * Each range is a two-element {start, end} array, kept in insertion order.
     */
    private ArrayList<int[]> ranges = new ArrayList<int[]>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void addRange(int start, int end) {
        ranges.add(new int[]{start, end});
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setSurah(int surah) {

        this.surah = surah;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSurah() {
        return surah;
    }

    public void setAyah(int ayah) {

        this.ayah = ayah;
    }

    /**
     * Returns the live list, so changes a caller makes show up in this position.
     */
    public ArrayList<int[]> getRanges() {
        return ranges;
    }

    public void setJuz(int juz) {

        this.juz = juz;
    }

    public int getAyah() {
        return ayah;
    }

    public void setHizb(int hizb) {

        this.hizb = hizb;
    }

    public String getLabel() {
        return label;
    }

    public int getJuz() {
        return juz;
    }

    public int getHizb() {

        return hizb;
    }
}
