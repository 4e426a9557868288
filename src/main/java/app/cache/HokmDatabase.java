/*
 * Reads the per-page entries of the "ahkam" asset database. After the constructor copies and opens
 * the file, getHokmsByPage selects the rows of one page, ordered by hokm_id_inPage, and packs each
 * row into a PositionCounters.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;

import org.ralvovia.model.PositionCounters;

import java.util.LinkedList;
import java.util.List;

public class HokmDatabase extends AssetDatabaseHelper {


    private static final String[] hokmColumns = {
            BaseColumns._ID,
            "hokm_id",
            "page_number",
            "xPosition",
            "yPosition"};
    private String hokmTable = "ahkam";

    public HokmDatabase(Context context) {
        super(context, "databases/", "ahkam", false);
        this.createDatabase();
        try {
            this.openDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
    }

    public List<PositionCounters> getHokmsByPage(int page) {
        List<PositionCounters> list = new LinkedList<>();
        Cursor mCursor = this.database.rawQuery("SELECT hokm_id,XOrigin,YOrigin,Y_OFFSET,radius "
                + " FROM " + hokmTable
                + " where page_number=\"" + page + "\" ORDER BY hokm_id_inPage", null);
        if (mCursor == null) {
            return null;
        } else if (mCursor.moveToFirst()) {
            do {
                // Each row is stored in reused fields: ayah holds the requested page and surah the
                // hokm_id. page, juz, hizb and lines hold XOrigin, YOrigin, Y_OFFSET and radius,
                // in that order. A page with no rows gives an empty list.
                PositionCounters position = new PositionCounters();
                position.ayah = page;
                position.surah = mCursor.getInt(0);
                position.page = mCursor.getInt(1);
                position.juz = mCursor.getInt(2);
                position.hizb = mCursor.getInt(3);
                position.lines = mCursor.getInt(4);
                list.add(position);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return list;
    }


}
