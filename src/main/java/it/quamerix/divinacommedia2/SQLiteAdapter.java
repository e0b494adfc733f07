/*
 * Wraps a bundled SQLite database of canti and cantiche. A caller first opens it with openToRead,
 * openToWrite or open, then runs lookups and updates on the shared sqLiteDatabase field, then
 * calls close. openToRead and openToWrite first have the inner helper copy the database file from
 * the app assets into DB_PATH when no openable database is there yet, so the data comes from that
 * asset and not from onCreate. Lookups by id or by canto and cantica join a column's values into
 * one String, or sum them into an int, and close their own cursor. List and search queries return
 * a Cursor already moved to its first row, which the caller must close.
 */
package it.quamerix.divinacommedia2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SQLiteAdapter {

	public static final String MYDATABASE_NAME = "divina";
	public static final String MYDATABASE_TABLE_CANTI = "Canti";
	public static final String MYDATABASE_TABLE_CANTICHE = "Cantiche";
	
	/**
	 * Directory that both the helper and the asset copy use; the database file is this path plus
	 * MYDATABASE_NAME, which is also the name of the asset that gets copied.
	 */
	public static String DB_PATH = "/data/data/it.quamerix.divinacommedia2/databases/";
	
	/*Database column name*/
	public static final String KEY_ID = "_id";	
	/**
	 * Column names of the Canti table; KEY_NAME and KEY_DESC are instead read from Cantiche by
	 * queryCantica, and KEY_ID is used for both tables.
	 */
	public static final String KEY_CANTO = "canti";
	public static final String KEY_CANTICA = "cantica";
	public static final String KEY_PREFERITI = "preferiti";
	public static final String KEY_NAME = "titolo";
	public static final String KEY_NUMERO = "numero";
	public static final String KEY_SCHEDA = "scheda";
	public static final String KEY_DESC = "descrizione";
	public static final String KEY_VERSI = "versi";
	public static final String KEY_PROSA = "prosa";
	
	/**
	 * Passed to the helper; the schema comes from the copied asset, so onUpgrade does nothing if
	 * this number changes.
	 */
	public static final int MYDATABASE_VERSION = 1;

	//****************************CREAZIONE DATABASE**************************//	
	private SQLiteHelper sqLiteHelper;
	/**
	 * Both fields are set by each open method and used by every query; calling a query or close
	 * before one of the open methods has run fails on a null field.
	 */
	private SQLiteDatabase sqLiteDatabase;

	private Context context;

	public SQLiteAdapter(Context c) {
		context = c;
	}

	/**
	 * Copies the asset first if needed, then opens the file; as SQLiteOpenHelper allows,
	 * getReadableDatabase may still return a writable handle.
	 */
	public SQLiteAdapter openToRead() throws android.database.SQLException, IOException {
		sqLiteHelper = new SQLiteHelper(context, DB_PATH + MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteHelper.copyDatabase(); 
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Unlike the other two open methods, this skips copyDatabase, so it expects the file to
	 * already be at DB_PATH; if the file is absent, the helper creates a new one and the empty
	 * onCreate leaves it with no tables.
	 */
	public SQLiteAdapter open() throws android.database.SQLException {
		sqLiteHelper = new SQLiteHelper(context, DB_PATH + MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Same steps as openToRead but asks for a writable handle; an IOException from the copy
	 * reaches the caller before any database is opened.
	 */
	public SQLiteAdapter openToWrite() throws android.database.SQLException, IOException {
		sqLiteHelper = new SQLiteHelper(context, DB_PATH + MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteHelper.copyDatabase(); 
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}	

	/**
	 * Closes the helper and the database it opened; a later open call builds a fresh helper.
	 */
	public void close() {
		sqLiteHelper.close();
	}

	/**
	 * Returns _id and canti for every Canti row; on an empty table moveToFirst returns false and
	 * the cursor stays before the first row.
	 */
	public Cursor fetchAllCanti() {
		Cursor mCursor = sqLiteDatabase.query(MYDATABASE_TABLE_CANTI, new String[] {
				KEY_ID, KEY_CANTO},
				null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	//***************QUERY LISTA CANTI***************//
	public Cursor listaCanti(String cantica)
	{		
		// distinct true drops duplicate (_id, canti) rows; wrapping cantica in % makes it a
		// substring match, so "ferno" matches "Inferno", and SQLite LIKE ignores ASCII case.
		Cursor mCursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_CANTI, new String[] { KEY_ID, KEY_CANTO},
				KEY_CANTICA + " like ?",
				new String[]{"%" + cantica + "%"},
				null, null, null, null);
		
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}	
	
	//***************QUERY LISTA PREFERITI***************//
	public Cursor listaCantiPreferiti(int preferito)
	{		
		
		// The number is written straight into the SQL as '%n%', so a row matches when its
		// preferiti text contains those digits anywhere; for example, 1 matches a stored 1 and
		// also a stored 10.
		Cursor mCursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_CANTI, new String[] { KEY_ID, KEY_CANTO, KEY_CANTICA},
				KEY_PREFERITI + " like '%" + preferito + "%'",
				null,
				null, null, null, null);
		
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	//***************RICERCA CANTI 2***************//
	public Cursor cercaCanti1(String versi)
	{
		// Matches rows whose versi or scheda contains the text; the same pattern is passed twice
		// because each ? takes its own argument.
		Cursor mCursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_CANTI, new String[] { KEY_ID, KEY_CANTO, KEY_CANTICA },
				KEY_VERSI + " like ? OR " + KEY_SCHEDA + " like ?", 
				new String[]{"%" + versi + "%","%" + versi + "%"}, 
				null, null, null, null);
		if (mCursor != null){
			mCursor.moveToFirst();
		}
		return mCursor;	
	}
	
	//***************RICERCA CANTI***************//
	public Cursor cercaCanti(String versi)
	{
		// Same as cercaCanti1, but searches versi only.
		Cursor mCursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_CANTI, new String[] { KEY_ID, KEY_CANTO, KEY_CANTICA },
				KEY_VERSI + " like ?", 
				new String[]{"%" + versi + "%"}, null, null, null, null);
		if (mCursor != null){
			mCursor.moveToFirst();
		}
		return mCursor;	
	}	
		
	//***************QUERY CANTICA (DA CANTICHE)***************//
	public String queryCantica(String cantica) 
    {
		// Appends the descrizione of every Cantiche row whose titolo contains cantica, with no
		// separator between them, and returns an empty string when no row matches.
		Cursor cursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_CANTICHE, new String[] { KEY_ID, KEY_NAME, KEY_DESC },
				KEY_NAME + " like ?", 
				new String[]{"%" + cantica + "%"}, null, null, null, null);
		int index_CONTENT = cursor.getColumnIndex(KEY_DESC);   
		String cantiche = "";
     	for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
         	cantiche = cantiche + cursor.getString(index_CONTENT);
        }
     	cursor.close();
     	return cantiche;
    }
	
	//***************QUERY PREFERITI2****************//
	public int queryCantoPreferiti1(int id) {
        // Sums preferiti over the rows with this _id, so an unknown id gives 0; the id is an int,
        // so concatenating it puts only a number into the SQL.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_PREFERITI + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
        int preferito = 0;
 
        int index_CONTENT = c.getColumnIndex(KEY_PREFERITI);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 preferito = preferito + c.getInt(index_CONTENT);  
            }
        
        c.close();
        return preferito;
       }
	
	//***************QUERY QUERY PREFERITI***************//
	public int queryCantoPreferiti(String canto, String cantica) {
        // Same sum keyed by canto and cantica; the bind arguments follow the placeholder order,
        // canto first.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_PREFERITI + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_CANTO + " = ?" + " AND " + KEY_CANTICA + " = ?", new String[] {canto, cantica});
        int preferito = 0;
 
        int index_CONTENT = c.getColumnIndex(KEY_PREFERITI);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 preferito = preferito + c.getInt(index_CONTENT);  
            }
        
        c.close();
        return preferito;
       }

	//***************QUERY CANTO NOME***************//
	public String queryCantoNome(int id) {
        // Joins the canti value of the rows with this _id; an unknown id gives an empty string.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_CANTO + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
         String nome = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_CANTO);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 nome = nome + c.getString(index_CONTENT);  
            }
        c.close();
        return nome;
       }
	
	//***************QUERY NOME CANTICA***************//
	public String queryCanticaNome(int id) {
        // Same pattern as queryCantoNome, reading the cantica column.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_CANTICA +" FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
         String cantica = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_CANTICA);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 cantica = cantica + c.getString(index_CONTENT);  
            }
        c.close();
        return cantica;
       }
	
	//***************QUERY NUM VERSI***************//
	public String queryCantoNumeroVersi(int id) {
        // getString returns the stored numero as text, so the caller gets a String even for a
        // numeric value.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_NUMERO + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
         String numero = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_NUMERO);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 numero = numero + c.getString(index_CONTENT);  
            }
        c.close();
        return numero;
       }
	
	//***************QUERY VERSI2***************//
	public String queryCantoVersi1(int id) {
        // The id-based readers join values with no separator, unlike the canto and cantica
        // variants, which end each row with a newline.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_VERSI + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
        String versi = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_VERSI);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 versi = versi + c.getString(index_CONTENT);  
            }
        c.close();
        return versi;
       }
	
	//***************QUERY VERSI***************//
	public String queryCantoVersi(String canto, String cantica) {
        // Each matching row's versi is followed by "\n", so a single row comes back with one
        // trailing newline.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_VERSI + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_CANTO + " = ?" + " AND " + KEY_CANTICA + " = ?", new String[] {canto, cantica});
        String versi = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_VERSI);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 versi = versi + c.getString(index_CONTENT) + "\n";  
            }
        c.close();
        return versi;
       }
	
	//***************QUERY SCHEDA2***************//
		public String queryCantoScheda1(int id) {
	        // Returns the scheda of the rows with this _id, or an empty string if there are none.
	        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_SCHEDA + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
	        String scheda = "";
	 
	        int index_CONTENT = c.getColumnIndex(KEY_SCHEDA);   
	         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
	            {  
	        	 scheda = scheda + c.getString(index_CONTENT);  
	            }
	        c.close();
	        return scheda;
	       }
		
	//***************QUERY SCHEDA***************//
	public String queryCantoScheda(String canto, String cantica) {
        // Bind order is canto then cantica, and each row's text ends with a newline.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_SCHEDA + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_CANTO + " = ?" + " AND " + KEY_CANTICA + " = ?", new String[] {canto, cantica});
        String scheda = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_SCHEDA);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 scheda = scheda + c.getString(index_CONTENT) + "\n";  
            }
        c.close();
        return scheda;
       }
	
	//***************QUERY PROSA2***************//
	public String queryCantoProsa1(int id) {
        // Returns the prosa of the rows with this _id, joined with no separator.
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_PROSA +" FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_ID + " =" + id, null);
         
        String prosa = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_PROSA);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 prosa = prosa + c.getString(index_CONTENT);  
            }
        
        c.close();
        return prosa;
       }
	
	//***************QUERY PROSA***************//
	public String queryCantoProsa(String canto, String cantica) {
        // Same lookup keyed by canto and cantica; each row's prosa is followed by "\n".
        Cursor c = sqLiteDatabase.rawQuery("SELECT " + KEY_PROSA + " FROM " + MYDATABASE_TABLE_CANTI + " WHERE " + KEY_CANTO + " = ?" + " AND " + KEY_CANTICA + " = ?", new String[] {canto, cantica});
         
        String prosa = "";
 
        int index_CONTENT = c.getColumnIndex(KEY_PROSA);   
         for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {  
        	 prosa = prosa + c.getString(index_CONTENT) + "\n";  
            }
        c.close();
        return prosa;
       }
	
	//***************INSERIMENTO PREFERITI2***************//     
     public void insert1(int content,int id) {
         // Overwrites preferiti on the row with this _id; if no row has that id, nothing changes,
         // and the update count is not returned.
         ContentValues contentValues = new ContentValues();
         contentValues.put(KEY_PREFERITI, content); 
         sqLiteDatabase.update(MYDATABASE_TABLE_CANTI, contentValues, KEY_ID + " = ?", 
        		 new String[] {String.valueOf(id)});
     }
     
     //***************INSERIMENTO PREFERITI***************//     
     public void insert(int content,String cantica, String canto) {
         // whereArgs run cantica then canto to match the clause, which is the reverse of the order
         // in the query methods' parameters.
         ContentValues contentValues = new ContentValues();
         contentValues.put(KEY_PREFERITI, content);       
         String[] whereArgs = new String[] {cantica,canto};
         sqLiteDatabase.update(MYDATABASE_TABLE_CANTI, contentValues, KEY_CANTICA + " = ?" + " AND " + KEY_CANTO + " = ?", whereArgs);
     }   
     
  //******************CANCELLAZIONE TABELLA*******************//
     public int deleteAll() {
         // Deletes every row of Cantiche, not Canti, and returns how many rows were removed.
         return sqLiteDatabase.delete(MYDATABASE_TABLE_CANTICHE, null, null);
     }


   //*********************QUERY ALL*********************//
     public String queryAll() {
          // Reads all columns but keeps only canti, writing one line per row.
          Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_CANTI, null, null, null, null, null, null);
          String canti = "";
  
         int index_CONTENT = c.getColumnIndex(KEY_CANTO);   
          for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
             {  
         	 canti = canti + c.getString(index_CONTENT) + "\n";  
             }
          c.close();
          return canti;
        }
     
   //***************NUMERI RANDOM PER CANTO CASUALE***************//
     public int randomCanto() { 
     	// The result is a canto id, from 1 to 100 inclusive.
     	double x = Math.random() * 100; 	
  	   // For example, a random value of 0.4567 gives 45.67, floor gives 45, and adding 1 gives 46;
  	   // the largest random value below 1 gives 99 + 1 = 100.
  	   x = Math.floor(x) + 1;      
  	   return (int) x;

     }
	
	//****************************HELPER CLASS*******************************//
	public class SQLiteHelper extends SQLiteOpenHelper {
		
		/**
		 * The name is a full path, so the helper opens the file at DB_PATH + MYDATABASE_NAME
		 * directly.
		 */
		public SQLiteHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Empty because the tables come from the copied asset; a database created here would have
		 * no tables.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
		
		// Copies the bundled database from the assets if it is not yet present
		public void copyDatabase() throws IOException 
		{
		        // Copies only when checkDataBase cannot open an existing file, so a database
		        // already present, including changed preferiti values, is kept across opens.
		        if(!checkDataBase())
		        {
		            InputStream myInput = context.getAssets().open(MYDATABASE_NAME);  

		            OutputStream myOutput = new FileOutputStream(DB_PATH + MYDATABASE_NAME);  

		            // read returns -1 at the end of the stream, which ends the > 0 loop; each
		            // write copies only the length bytes just read.
		            byte[] buffer = new byte[1024];  
		            int length;  
		            while ((length = myInput.read(buffer)) > 0) 
		            {  
		                myOutput.write(buffer, 0, length);  
		            }  

		            myOutput.flush();  
		            myOutput.close();  
		            myInput.close();
		        }
		}
		
		public boolean checkDataBase() 
		{ 
		    SQLiteDatabase checkDB = null; 
		    File dir = new File(DB_PATH); 

		    // mkdir creates only the last folder, and the FileOutputStream in copyDatabase needs
		    // this folder to exist.
		    if(!dir.exists())        
		        dir.mkdir();         

		    try
		    { 
		        // A missing or unreadable file throws SQLiteException, which is swallowed below,
		        // leaving checkDB null so the method returns false.
		        checkDB = SQLiteDatabase.openDatabase(DB_PATH + MYDATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);              
		    }

		    catch(SQLiteException e){ } 

		    if(checkDB != null){ 

		        checkDB.close(); 
		    } 

		    return checkDB == null ? false : true;
		}
	}	
}
