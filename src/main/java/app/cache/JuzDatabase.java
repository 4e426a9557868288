/*
 * Maps between mushaf positions and juz, hizb and quarter numbers using the juzDB asset table.
 * getJuzByPage and getJuzBySuraAya read rows newest-first by _id and take only the top row, so the
 * last quarter starting at or before the position wins. getSuraAyaByJuz goes the other way, from a
 * quarter to its starting sura and aya.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

public class JuzDatabase extends AssetDatabaseHelper {


    public JuzDatabase(Context context) {
        super(context, "databases/", "juzDB", false);
        this.createDatabase();
        try {
            this.openDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
    }

    public int getJuzByPage(int pageNbr) {
        // Returns -1 when no row has a page at or below pageNbr.
        Cursor mCursor = this.database.rawQuery("SELECT juz,hizb,quart FROM juzDB where page<=\"" + pageNbr+ "\" ORDER BY _id desc LIMIT 1", null);
        if (mCursor == null) {
            return -1;
        }
        int juz =-1;
        if (mCursor.moveToFirst()) {
            do {
                juz = mCursor.getInt(0);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return juz;
    }

    /**
     * @return array of 3 int elements [juz,hizb,quart]
     */
    public int[] getJuzBySuraAya(int suraOrder, int ayaOrder) {
        // The last quarter starting at or before sura:aya (a quarter of an earlier sura counts at any aya).
        Cursor mCursor = this.database.rawQuery("SELECT juz,hizb,quart FROM juzDB where sura<? or (sura=? and aya<=?) ORDER BY _id desc LIMIT 1",
                new String[]{String.valueOf(suraOrder), String.valueOf(suraOrder), String.valueOf(ayaOrder)});
        if (mCursor == null) {
            return null;
        }
        // With no matching row the array stays [0, 0, 0] unless one of the fixed overrides below
        // applies.
        int[] juz = new int[3];
        if (mCursor.moveToFirst()) {
            do {
                juz[0] = mCursor.getInt(0);
                juz[1] = mCursor.getInt(1);
                juz[2] = mCursor.getInt(2);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        // These two ranges replace whatever the query found: for example (100, 9) or (112, 1)
        // yield [30, 60, 4], and (3, 10) yields [3, 5, 4].
        if(suraOrder>100 || (ayaOrder>=9 && suraOrder==100) ) {
            juz[0] = 30;
            juz[1] = 60;
            juz[2] = 4;
        }
        else if(suraOrder==3 && ayaOrder<15){
            juz[0] = 3;
            juz[1] = 5;
            juz[2] = 4;
        }
        return juz;
    }

    public int[] getSuraAyaByJuz(int juz,int hizb,int quart) {
        // Takes the first matching row with no ordering; an unknown combination leaves [0, 0].
        Cursor mCursor = this.database.rawQuery("SELECT sura,aya FROM juzDB where juz=\"" + juz+ "\" and hizb=\"" + hizb+ "\"  and quart=\"" + quart+ "\"  LIMIT 1", null);

        if (mCursor == null) {
            return null;
        }
        int[] suraAya = new int[2];
        if (mCursor.moveToFirst()) {
            do {
                suraAya[0] = mCursor.getInt(0);
                suraAya[1] = mCursor.getInt(1);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return suraAya;
    }


}
