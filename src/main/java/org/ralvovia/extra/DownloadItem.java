package org.ralvovia.extra;

/**
 * One entry of the download lists: a tafsir (type 0), tarjama (type 1) or mashaf (type 2), by its
 * index in that list. state: 0 not downloaded, 1 downloading or queued, 2 stopped, 3 downloaded.
 */
public class DownloadItem {
    public String groupTitle;
    public String title;
    public int type;
    public int index;
    public int state;
    /** The download size as the lists show it. */
    public String sizeText;
    /** Percent for tafsir and tarjama; pages done for a mashaf, out of total. */
    public int progress;
    public int total;

    public DownloadItem(String groupTitle, String title, int type, int index, int state) {
        this.groupTitle = groupTitle;
        this.title = title;
        this.type = type;
        this.index = index;
        this.state = state;
    }

    public DownloadItem(String groupTitle, String title, int type, int index, int state, String sizeText, int progress, int total) {
        this(groupTitle, title, type, index, state);
        this.sizeText = sizeText;
        this.progress = progress;
        this.total = total;
    }

    /** Spinners over these items show the title. */
    @Override
    public String toString() {
        return title;
    }
}
