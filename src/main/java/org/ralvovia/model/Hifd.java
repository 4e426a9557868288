package org.ralvovia.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Table(name = "Hifd")
public class Hifd extends Model {

    @Column
    public int sura_start;

    @Column
    public int aya_start;

    @Column
    public int range;

    /**
     * The three date columns are indexed. update_date sets the order of both listings below.
     */
    @Column(name = "hifd_date", index = true)
    public Date hifd_date;

    @Column(name = "revision_date", index = true)
    public Date revision_date;

    @Column(name = "update_date", index = true)
    public Date update_date;

    @Column
    public int counter = 0;

    public static List<Hifd> listAll() {
        return new Select().from(Hifd.class).orderBy("update_date DESC").execute();
    }

    /**
     * count caps the rows returned, with the most recently updated first.
     */
    public static List<Hifd> listRecent(int count) {
        return new Select().from(Hifd.class).orderBy("update_date DESC").limit(count).execute();
    }

    /**
     * Matches on start sura, start aya and range together. Returns null when there is no such
     * entry.
     */
    public static Hifd findBySuraAyaRange(int sura, int aya, int rng) {
        return new Select().from(Hifd.class).where("sura_start = ?", sura).and("aya_start = ?", aya).and("range = ?", rng).executeSingle();
    }

    /**
     * A new formatter is built on each call because SimpleDateFormat is not thread-safe. Day and
     * month are zero padded in the dd/MM/yyyy pattern.
     */
    public String formatHifdDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        sdf.setLenient(true);
        sdf.getCalendar();
        return sdf.format(hifd_date);
    }

    public String formatRevisionDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        sdf.setLenient(true);
        sdf.getCalendar();
        return sdf.format(revision_date);
    }

    @Override
    public String toString() {
        // Key of the form sura_aya_range, so sura 2, aya 255, range 3 gives "2_255_3".
        return "" + sura_start + "_" + aya_start + "_" + range;
    }
}
