package org.ralvovia.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "Bookmark")
public class Bookmark extends Model {

    @Column
    public int aya;

    @Column
    public int hizb;

    @Column
    public int juz;

    @Column
    public int sura;

    @Column
    public String description = "";

    @Column
    public int page;

    @Column
    public int type;

    public static List<Bookmark> listAll() {
        return new Select().from(Bookmark.class).execute();
    }

    /**
     * Returns the first matching row, or null when no bookmark exists for that sura and aya.
     */
    public static Bookmark findBySuraAndAya(int sura, int aya) {
        return new Select().from(Bookmark.class).where("sura = ?", sura).and("aya = ?", aya).executeSingle();
    }
}
