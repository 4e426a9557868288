/*
 * Reads verse text from a preloaded SQLite database found under preloaded/res/ plus dbName,
 * handled through AssetDatabaseHelper. The table is the name given to the constructor; the text
 * column is tafsir for the tafheem and russian tables and text for all others. getVerseText looks
 * up one verse. search turns a query into LIKE conditions chosen by three search preferences and
 * returns the matching rows as ReadingPosition entries with a short label.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import app.config.Preferences;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.ralvovia.model.ReadingPosition;

public class TextDatabase extends AssetDatabaseHelper
{



	
	/**
	 * Table name; c holds the column that is searched and returned.
	 */
	private String t;
	private String c;


	
	   public TextDatabase(Context context, String dbName, String texttab)
	   {
			super(context, "preloaded/res/" + dbName + "/", texttab,false);

			
			t=texttab;
			c="text";
			
			if(t.equals("tafheem") || t.equals("russian")) 
				c="tafsir";
			
			Log.d("LANG", "Table Name=> " + t +" > "+c);
			   
			Log.d("LANG", "t createDataBase 1");
			// createDatabase runs before openDatabase; an SQLException from opening is logged and
			// rethrown, so construction fails with it.
			createDatabase();
			Log.d("LANG", "t createDataBase 2");
			
			try {  
				Log.d("LANG", "t createDataBase 4");
				openDatabase();
				Log.d("LANG", "t createDataBase 5");
			}catch(SQLException sqle){
				Log.d("LANG", "t createDataBase 6");
				throw sqle;  
			}
			
		
	   }
	
	
	/**
	 * Returns the text column of the row for the verse, the last row if several match, or an empty
	 * string when none matches.
	 */
	public String getVerseText(int sura, int aya)
	{
		String result="";
		
		Cursor cursor = database.query(t, new String[] {c},
		        "sura = ? AND aya = ?",
		        new String[] {String.valueOf(sura),String.valueOf(aya)}, null, null, null, null);

		if (cursor.moveToFirst())
		{
			do
			{
				result=cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return result;
	}

	
	/**
	 * Returns null when no keyword has at least two characters; otherwise returns a list, which
	 * may be empty.
	 */
	public List<ReadingPosition> search(String query)
	{
		
		boolean search_all=Preferences.getInstance().isSearchAll();
		boolean search_order=Preferences.getInstance().isSearchOrder();
		boolean search_exact=Preferences.getInstance().isSearchMatch();

		List<ReadingPosition> result = new LinkedList<ReadingPosition>();

		String[] keywords;
		
		Cursor cursor;
		
		// Exact mode treats the whole query as one keyword. Otherwise the query is split on
		// whitespace, and leading spaces yield an empty first keyword that the length check then
		// skips.
		if(search_exact)
		{
			keywords=new String[]{query};
		}
		else
		{
			keywords=query.split("\\s+");		
		}

		// Search terms are passed as bound arguments
		List<String> args = new ArrayList<String>();
			
		if(search_all)
		{
			
			if(search_order)
			{
				// Ordered match joins the keywords into one pattern, so "light of God" becomes
				// %light%of%God% and requires them in that order; a one-letter word such as "a" is
				// skipped.
				String pattern="%";
				
				for(String s:keywords)
				{
					if(s.length()<2) continue;
					
					pattern+=s.trim()+"%";
				}
				
				 // A pattern of only the opening % means every keyword was skipped.
				 if(pattern.length()==1)
					 return null;
				 
				 
					 cursor = database.rawQuery("SELECT * FROM "+t+" where "+c+" like ?",new String[]{pattern});
				
			}
			else
			{
				String like="";
				
				for(String s:keywords)
				{
					if(s.length()<2) continue;
					
					// Each keyword adds one condition and one bound value, kept in the same order.
					like+=c+" like ? AND ";
					args.add("%"+s.trim()+"%");
				}
				
				 if(like.length()==0)
					 return null;
				 
				 // Drops the trailing " AND ", which is five characters.
				 String s=like.substring(0,like.length()-5);
				 
				 cursor = database.rawQuery("SELECT * FROM "+t+" where "+s,args.toArray(new String[0]));
							
			 
				 
			}
		}
		else
		{
			// Any-keyword mode matches rows containing at least one keyword.
			String like="";
			
			for(String s:keywords)
			{
				if(s.length()<2) continue;
				
				like+=c+" like ? OR ";
				args.add("%"+s.trim()+"%");
			}
			
			 if(like.length()==0)
				 return null;
			 
			 // Drops the trailing " OR ", which is four characters; two keywords on the default
			 // column give "text like ? OR text like ?".
			 String s=like.substring(0,like.length()-4);
			 
			 cursor = database.rawQuery("SELECT * FROM "+t+" where "+s,args.toArray(new String[0]));
						
		 
			 
		}
		
		if (cursor.moveToFirst())
		{
			do
			{
				ReadingPosition r = new ReadingPosition();
				
				// Relies on SELECT * column order: 1 is sura, 2 is aya, 3 is the text. Slots as in
				// AyatDatabase: ayah holds the sura, page the aya, surah the page (unknown here).
				r.setAyah(cursor.getInt(1));
				r.setPage(cursor.getInt(2));
				String precis=cursor.getString(3);
				// The label is at most 50 characters of text plus "...": a 30-character verse is
				// shown whole, and a 120-character one is cut at 50.
				int precis_length=50;
				
				if(precis.length()<50)
					precis_length=precis.length();
				
				r.setLabel(precis.substring(0, precis_length)+"...");
				r.setSurah(-1);
				
				result.add(r);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return result;
	}
	
	
	
}
