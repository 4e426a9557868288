package app.support;

import app.cache.QuranRepository;

/**
 * Maps an aya to its file of the Saadi tafsir audio (reciter 99) and to the group of ayat that file
 * covers. The tree holds no grouping table for these recordings, so each aya is its own group and
 * its file is SSSAAA.mp3, the layout of the recitation files.
 */
public class AyaIndexer {

    /** File name, with extension, of the recording that covers sura:aya. */
    public static String audioFile(int sura, int aya) {
        int[] start = groupStart(sura, aya);
        return AppUtils.padZero(start[0]) + AppUtils.padZero(start[1]) + ".mp3";
    }

    /** First aya of the group: the position a recording is played and stored under. */
    public static int[] groupStart(int sura, int aya) {
        return new int[]{sura, aya};
    }

    /** Last aya of the group: the end of the highlighted range. */
    public static int[] groupEnd(int sura, int aya) {
        return new int[]{sura, aya};
    }

    /** Start of the group after the one holding sura:aya. */
    public static int[] nextAya(int sura, int aya) {
        int[] end = groupEnd(sura, aya);
        int[] next = QuranRepository.getInstance().nextAya(end[0], end[1]);
        return groupStart(next[0], next[1]);
    }

    /** Start of the group before the one holding sura:aya. */
    public static int[] previousAya(int sura, int aya) {
        int[] start = groupStart(sura, aya);
        int[] prev = QuranRepository.getInstance().previousAya(start[0], start[1]);
        return groupStart(prev[0], prev[1]);
    }
}
