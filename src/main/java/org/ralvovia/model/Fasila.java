package org.ralvovia.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "Fasila")
public class Fasila extends Model {

    @Column
    public int page;

    @Column
    public String date;

    /**
     * Returns rows from the same date as the newest row, leaving out that row's page, newest
     * first. Returns null rather than an empty list when the table is empty.
     */
    public static List<Fasila> listEarlierPagesSameDate() {
        Fasila latest = getLatest();
        if (latest == null) {
            return null;
        }
        return new Select().from(Fasila.class)
                .where("page != ?", latest.page)
                .and("date = ?", latest.date).orderBy("ID DESC").execute();
    }

    public static Fasila findByPageAndDate(int page, String date) {
        return new Select().from(Fasila.class).where("page = ?", page).and("date = ?", date).executeSingle();
    }

    /**
     * The newest row is picked by insertion id, not by the date string.
     */
    public static Fasila getLatest() {
        return new Select().from(Fasila.class).orderBy("ID DESC").executeSingle();
    }

}
