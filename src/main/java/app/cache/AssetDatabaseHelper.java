package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.support.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.ralvovia.mashafui.MainScreen;

/**
 * Copies a read-only SQLite file from the app assets into the app databases folder on first use
 * and opens it.
 */
public class AssetDatabaseHelper extends SQLiteOpenHelper
{


	private final Context appContext;
	private String dbPath;
	private String assetDir = "";
	private String dbFileName;

	protected SQLiteDatabase database;

	public AssetDatabaseHelper(Context context,  String assetDir, String dbfilename, boolean forceCreate) {
		// Version 1 with empty onCreate and onUpgrade: the schema comes only from the asset file.
		super(context, dbfilename.concat(".sqlite"), null, 1);
		dbFileName = dbfilename.concat(".sqlite");

		if(forceCreate) {
			// Deleting the copy makes the next createDatabase copy the asset again.
			context.deleteDatabase(dbFileName);
		}

		dbPath = context.getDatabasePath(dbFileName).getParent() + "/";

		if(assetDir!="")
		{
			this.assetDir=assetDir;
		}
		else
		{
			// An empty asset directory only logs a stack trace; construction continues.
			try
			{
				throw new Throwable("error in databasehelper");
			}
			catch (Throwable t)
			{
				t.printStackTrace();
			}
		}
		this.appContext = context;

	}

	/**
	 * Copies the stream into the given file and closes both streams.
	 * Existing files will be overwritten, use with care!
	 */
	public static void copyStream(InputStream in, String pathToNewFile)
			throws IOException {
		FileOutputStream out = new FileOutputStream(pathToNewFile);
		byte[] buffer = new byte[1024];
		try {
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			out.flush();
		} finally {
			out.close();
			in.close();
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 *
	 * @return true if it exists, false if it doesn't
	 */
	private boolean databaseExists(String dbPath) {
		SQLiteDatabase checkDB = null;

		try{
			// The copy is made only when opening the file read-only fails.
			checkDB = SQLiteDatabase.openDatabase(dbPath, null,
					SQLiteDatabase.OPEN_READONLY);
			Log.d("LANG", "checkDataBase 2 ->"+dbPath);
		}catch(SQLiteException e){

		}

		if(checkDB != null){
			Log.d("LANG", "checkDataBase 3");
			checkDB.close();
		}
		Log.d("LANG", "checkDataBase 4 ->" +checkDB);
		return checkDB != null ? true : false;
	}

	/**
	 * Creates a empty database on the system and rewrites it with the
	 * database from the assets.
	 */
	public void createDatabase() {
		boolean dbExist = databaseExists(dbPath+dbFileName);
		if(dbExist){
			//do nothing - database already exist
			Log.d("LANG", "createDataBase : " + dbFileName + " exist");
		}else{
			Log.d("LANG", "createDataBase 1");
			//By calling this method, a empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with
			//our database.
			this.getReadableDatabase();
			this.close();
			try {
				Log.d("LANG", "createDataBase 2 > " + assetDir + dbFileName);
				try{
					//copy database from assets
					InputStream sqliteDb = appContext.getAssets().open(assetDir + dbFileName);

					Log.d("LANG", "createDataBase 2 > " + dbPath + dbFileName);
					//copy database to application
					copyStream(sqliteDb, dbPath + dbFileName);
				}
				catch (java.io.IOException e)
				{
					Log.d("LANG", "createDataBase 2 > "+ assetDir + dbFileName.replace("sqlite","zip") +" >>>> " + dbPath);
					//unzip the archived database into the application databases folder
					AppUtils.unzip(appContext.getAssets().open(assetDir + dbFileName.replace("sqlite","zip")),
							new File(dbPath));
				}
				Log.d("LANG", "createDataBase 3");


			} catch (IOException e) {
				Log.d("LANG", "createDataBase 4 " + "IOException : " + e.getMessage());
				MainScreen con = MainScreen.getInstance();
				// After a failed copy, openDatabase can still throw when it opens the file.
				con.showMessage("please report to developer", "errorInDatabaseHelper : Error copying database");
			}
		}
	}

	public void openDatabase()  {

		// Read-only handle; all reads in the subclasses go through this field.
		database = SQLiteDatabase.openDatabase(dbPath+dbFileName, null, SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// Closes this handle as well as the one the helper keeps.
		if(database != null)
			database.close();
		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
