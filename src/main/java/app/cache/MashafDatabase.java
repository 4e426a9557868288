/*
 * Reads ayah placement for one mushaf layout; the asset file under databases/masahif/ and the
 * table both carry the name passed to the constructor. getPageOfAyah finds the page (safha) of a
 * sura and aya. getPageAyahs lists every row on a page. getPageSuraMap groups the whole table into
 * page-to-sura lists, which the repository wraps in a SurahAyahIndex.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;

import org.ralvovia.model.ReadingPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MashafDatabase extends AssetDatabaseHelper {

    private String mashafTable;
    private static final String[] mashafColumns = {
            BaseColumns._ID,
            "sura",
            "aya",
            "safha",
            "x",
            "y"};

    public MashafDatabase(Context context, String mashaf) {
        super(context, "databases/masahif/", mashaf, false);

        // The table name equals the file's base name, so "amaken_hafs" reads table amaken_hafs
        // from amaken_hafs.sqlite.
        mashafTable = mashaf;
        this.createDatabase();
        try {
            this.openDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

    }

    public int getPageOfAyah(int suraOrder, int ayaOrder) {
        // Returns -1 when the sura and aya pair is not in the table.
        Cursor mCursor = this.database.rawQuery("SELECT safha FROM " + mashafTable + " where sura=\"" + suraOrder+ "\" AND aya=\"" + ayaOrder+ "\" LIMIT 1", null);
        if (mCursor == null) {
            return -1;
        }
        int safha =-1;
        if (mCursor.moveToFirst()) {
            do {
                safha = mCursor.getInt(0);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return safha;
    }


    public List<ReadingPosition> getPageAyahs(int pageNbr) {

        List<ReadingPosition> list = new LinkedList<>();
        // Selects the mashafColumns positions: index 1 is sura, 2 aya, 3 safha, 4 x and 5 y. These
        // feed setAyah, setPage, setSurah, setJuz and setHizb respectively.
        Cursor c = database.query(mashafTable, mashafColumns, "safha = ?",
                new String[]{String.valueOf(pageNbr)}, null, null, null
                , null
        );
        if (c.moveToFirst()) {
            do {
                ReadingPosition reading = new ReadingPosition();
                reading.setSurah(c.getInt(3));
                reading.setAyah(c.getInt(1));
                reading.setPage(c.getInt(2));
                reading.setJuz(c.getInt(4));
                reading.setHizb(c.getInt(5));
                list.add(reading);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    public Map<Integer, ArrayList<Integer>> getPageSuraMap() {
        Map<Integer, ArrayList<Integer>> pageSuras = new HashMap<Integer, ArrayList<Integer>>();

        String table = mashafTable;
        String[] columns = {"safha", "sura"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        String limit = null;

        // All rows are read with no filter or ordering. Each page's list keeps its suras in the
        // order the table returns them, without duplicates.
        Cursor c = database.query(table, columns, selection,
                selectionArgs, groupBy, having, orderBy, limit);
        if (c.moveToFirst()) {
            do {
                // Example: rows (5, 2), (5, 2), (5, 3) build 5 → [2, 3]. Putting the list back on
                // every row is harmless, since it is the same list already stored.
                ArrayList<Integer> als = pageSuras.get(c.getInt(0));
                if (als == null) {
                    als = new ArrayList<>();
                    als.add(c.getInt(1));
                } else if (!als.contains(c.getInt(1))) {
                    als.add(c.getInt(1));
                }
                pageSuras.put(c.getInt(0), als);
            } while (c.moveToNext());
        }
        c.close();

        return pageSuras;

    }
}
