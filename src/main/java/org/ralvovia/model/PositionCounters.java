package org.ralvovia.model;

/**
 * Mutable counters with public fields, all starting at 0.
 */
public class PositionCounters {
    public int juz, hizb, page, surah, ayah, lines;
}
