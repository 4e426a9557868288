/*
 * Loads sura metadata from the suwar table of the suwarDB asset database. QuranRepository turns it
 * into the list that its navigation and lookup methods index by sura number.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;

import org.ralvovia.model.SurahItem;

import java.util.LinkedList;
import java.util.List;

public class SurahDatabase extends AssetDatabaseHelper {

    private static final String[] surahColumns = {
            BaseColumns._ID,
            "order",
            "surah_name",
            "surah_type",
            "ayat_number",
            "order_tanzil"
    };

    public SurahDatabase(Context context) {
        super(context, "databases/", "suwarDB", false);
        this.createDatabase();
        try {
            this.openDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
    }

    public int findSurahOrder(String suraName) {
        // Matches any name containing the given text and reads column 1 of the first hit; returns
        // -1 when nothing matches.
        Cursor mCursor = this.database.rawQuery("SELECT * FROM suwar where surah_name LIKE ? LIMIT 1", new String[]{"%" + suraName + "%"});
        int suraOrder =-1;
        if (mCursor.moveToFirst()) {
            do {
                suraOrder = mCursor.getInt(1);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return suraOrder;
    }

    public List<SurahItem> getSurahs() {
        List<SurahItem> list = new LinkedList<>();


        // All columns are selected, so positions 1, 3, 4 and 5 follow the table's own column
        // order. Rows come back in table order, and the repository relies on that when it reads
        // sura n at index n - 1.
        Cursor c = database.query("suwar", null, null, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                SurahItem item = new SurahItem();
                item.index = c.getInt(1);
                item.startPage = c.getInt(3);
                item.ayahCount = c.getInt(4);
                item.revelationOrder = c.getInt(5);
                list.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

}
