/*
 * Keeps the app's SQLite database of anniversaries. The constructor names the file and version,
 * onCreate builds the days table, and addDays writes one Days as a row, opening a writable handle
 * and closing it after each insert.
 */
package com.brivilix.souvenir.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * class name : DataBaseHelper
 * 
 * 功能 : 管理本应用的数据库，保存用户添加的纪念日 。
 * 
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * 第一次打开数据库时建立纪念日表
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not yet exist; SQLite fills _id itself, so inserts
		// give only title and date.
		db.execSQL("CREATE TABLE days (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, date TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 
	 * method name:addDays
	 * 
	 * 功能 : 将一个纪念日（标题和日期）作为一行插入数据库
	 * 
	 * @param days
	 *            要保存的纪念日
	 */
	public void addDays(Days days) {
		ContentValues values = new ContentValues();
		values.put("title", days.getTitle());
		values.put("date", days.getDate());
		SQLiteDatabase db = getWritableDatabase();
		db.insert("days", null, values);
		db.close();
	}

	private static final String DB_NAME = "souvenir.db"; //数据库文件名
	private static final int DB_VERSION = 1;  //数据库版本
}
