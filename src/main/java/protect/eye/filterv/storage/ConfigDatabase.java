/*
 * Keeps key-value configuration rows in one SQLite table behind a single shared helper instance.
 * Callers balance openDatabase with closeDatabase. A counter keeps one writable connection open
 * while any caller holds it, so the nested calls in saveConfigList and updateConfig share that
 * connection. Config rows are updated when their key exists and inserted otherwise.
 */
package protect.eye.filterv.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.filter.support.KeyValueItem;
import app.filter.support.StorableItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigDatabase extends SQLiteOpenHelper {

	private static final String DB_NAME = "imagedb";
    private static final int DB_VERSION = 7;
    
    /**
     * Counts outstanding openDatabase calls; the connection opens on the step from 0 to 1 and
     * closes on the step from 1 to 0.
     */
    private AtomicInteger openCount = new AtomicInteger();
    private SQLiteDatabase database;
	
	private static ConfigDatabase instance;
	
	private ConfigDatabase(Context context){
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	/**
	 * The first caller's context builds the helper; contexts passed later are ignored.
	 */
	public static synchronized ConfigDatabase getInstance(Context context){
		if(instance == null){
			instance = new ConfigDatabase(context);
		}
		return instance;
	}
	
	public synchronized SQLiteDatabase openDatabase(){
    	if(openCount.incrementAndGet() == 1){
    		database = instance.getWritableDatabase();
    	}
    	return database;
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS config(key_string TEXT PRIMARY KEY,value_string TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The create statement uses IF NOT EXISTS, so an upgrade keeps existing config rows and
		// only adds the table when it is missing.
		onCreate(db);
	}
	
	public synchronized void closeDatabase(){
    	if(openCount.decrementAndGet() == 0){
    		database.close();
    	}
	}

	protected synchronized long saveConfigList(String generator, 
			ArrayList<StorableItem> list) {
		// Returns the result of the last loop step, either an insert row id or an update count,
		// and 0 for an empty list. Any exception is printed and swallowed, and the database is
		// still closed afterwards.
		long insertId = 0;
		openDatabase();
		try{
			// A "packet" generator empties its table before inserting.
			if(generator.equals("packet")){ // 清空packet表
				database.execSQL("DELETE FROM "+ generator);
			}
			ContentValues val;
			for(StorableItem item : list){
				val = item.toContentValues();
				if(generator.equals("config") && configExists(val.getAsString("key_string"))){
					// updateConfig opens and closes again, raising the count to 2 and back to 1,
					// so the connection stays open for the rest of the loop.
					insertId = updateConfig(val);
				}else {
					insertId = database.insert(generator, null, val);
				}
			}
		}catch(Exception ignore){ignore.printStackTrace();
		}
		closeDatabase();
		return insertId;
	}

	protected synchronized int updateConfig(ContentValues values){
		openDatabase();
		int affectCount = 0;
		affectCount += database.update("config", values, "key_string=?", new String[]{values.getAsString("key_string")});
		closeDatabase();
		return affectCount;
	}

    private synchronized boolean configExists(String key) {
        // Uses the database field directly, so the caller must already have called openDatabase.
        String sql = "SELECT * FROM config WHERE key_string = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            } else {
                cursor.close();
            }
        }
        return false;
    }

	protected synchronized ArrayList<KeyValueItem> queryConfigs(String... key) {
		ArrayList<KeyValueItem> list = new ArrayList<KeyValueItem>();
		String sql ="SELECT * FROM config";
		String[] args = null;
		// With no key, every row is returned; with keys, only the first key is used.
		if (key.length > 0) {
			sql = "SELECT * FROM config WHERE key_string=?";
			args = new String[]{String.valueOf(key[0])};
		}
		openDatabase();
		Cursor cursor = null;
		try{
			cursor = database.rawQuery(sql, args);
			if(cursor != null){
				while(cursor.moveToNext()){
					list.add(new KeyValueItem(cursor.getString(cursor.getColumnIndex("key_string")),
                            cursor.getString(cursor.getColumnIndex("value_string"))));
				}
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		closeDatabase();
		return list;
	}

}
