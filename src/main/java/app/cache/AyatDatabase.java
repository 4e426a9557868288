/*
 * Searches and looks up verse rows in the asset-backed "ayat" SQLite table. The constructor copies
 * the bundled file into place through createDatabase on first use and then opens it read-only, so
 * search and getAyah can query the inherited database handle straight away. search turns the
 * user's expression into LIKE patterns over the nass_safy column, shaped by three preference
 * flags. getAyah fetches one row by sura and aya. Both map columns 1 to 5 into ReadingPosition
 * objects.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.config.Preferences;

import org.ralvovia.model.ReadingPosition;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AyatDatabase extends AssetDatabaseHelper {


    private String ayatTable = "ayat";

    public AyatDatabase(Context context) {
        // Asset folder "databases/" and base name "ayat" resolve to databases/ayat.sqlite, with a
        // zip of the same name as the fallback source; false keeps a copy that is already in
        // place.
        super(context, "databases/", "ayat", false);
        this.createDatabase();
        try {
            this.openDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
    }

    /**
     * Returns null rather than an empty list when no word has at least two characters, and an
     * empty list when the query matches nothing.
     */
    public List<ReadingPosition> search(String expression) {
        boolean searchAll = Preferences.getInstance().isSearchAll();
        boolean searchOrder = Preferences.getInstance().isSearchOrder();
        boolean phraseSearch = Preferences.getInstance().isSearchMatch();

        List<ReadingPosition> list = new LinkedList<>();
        SQLiteDatabase db = this.database;
        String[] words;
        Cursor mCursor;
        // With exact-match search the whole expression, spaces included, is one term; otherwise it
        // is split on runs of whitespace.
        if(phraseSearch){
            words = new String[]{expression};
        }
        else{
            words = expression.split("\\s+");
        }
        String searchExp="";
        // bound values for the LIKE placeholders
        List<String> args = new ArrayList<>();
        if (searchAll) {
            if(searchOrder) {
                // all words, in the given order
                searchExp = "%";
                // Words are chained into one ordered pattern: "ab cd" gives "%ab%cd%", which
                // matches text where ab appears before cd. Length is tested before trim, so a
                // one-character word such as "x" is skipped.
                for(String word:words){
                    // ignore less than 2 key
                    if(word.length()>=2) {
                        searchExp += word.trim() + "%";
                    }
                }
                // Only the leading "%" remains, which means every word was shorter than two
                // characters.
                if (searchExp.length() == 1) {
                    return null;
                }
                mCursor = this.database.rawQuery("SELECT * FROM " + this.ayatTable + " where nass_safy like ?", new String[]{searchExp});
            }
            else{
                // all words, in any order
                for(String word:words){
                    if(word.length()>=2) {
                        searchExp += "nass_safy like ? AND ";
                        args.add("%" + word.trim() + "%");
                    }
                    // ignore less than 2 key
                }
                if(searchExp.length() == 0) {
                    return null;
                }
                // Drops the trailing " AND " (five characters). For "ab cd" the clause becomes
                // "nass_safy like ? AND nass_safy like ?" with args "%ab%" and "%cd%".
                searchExp = searchExp.substring(0,searchExp.length()-5);
                mCursor = db.rawQuery("SELECT * FROM " + this.ayatTable + " where "+searchExp , args.toArray(new String[0]));
            }

        } else {
            // any of the words
            for(String word:words){
                // ignore less than 2 key
                if(word.length()>=2) {
                    searchExp += "nass_safy like ? OR ";
                    args.add("%" + word.trim() + "%");
                }
            }

            if(searchExp.length() == 0) {
                return null;
            }

            // Drops the trailing " OR " (four characters), leaving one LIKE per kept word, joined
            // by OR.
            searchExp = searchExp.substring(0,searchExp.length()-4);
            mCursor = db.rawQuery("SELECT * FROM " + this.ayatTable + " where "+searchExp , args.toArray(new String[0]));
        }

        if (mCursor.moveToFirst()) {
            do {
                // Column positions 1 to 5 feed ayah, page, label, text and surah, in that order.
                ReadingPosition position = new ReadingPosition();
                position.setAyah(mCursor.getInt(1));
                position.setPage(mCursor.getInt(2));
                position.setLabel(mCursor.getString(3));
                position.setText(mCursor.getString(4));
                position.setSurah(mCursor.getInt(5));
                list.add(position);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return list;
    }


    public ReadingPosition getAyah(int suraNbr, int ayaNbr) {
        SQLiteDatabase db = this.database;

        // The numbers are concatenated into the SQL. If several rows match, the loop keeps the
        // last one; null comes back when none does.
        Cursor mCursor = db.rawQuery("SELECT * FROM " + ayatTable + " where sura = " + suraNbr + " and aya = " + ayaNbr, null);

        ReadingPosition position = null;
        if (mCursor.moveToFirst()) {
            do {
                position = new ReadingPosition();
                position.setAyah(mCursor.getInt(1));
                position.setPage(mCursor.getInt(2));
                position.setLabel(mCursor.getString(3));
                position.setText(mCursor.getString(4));
                position.setSurah(mCursor.getInt(5));

            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return position;
    }

}
