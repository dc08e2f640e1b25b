/*
 * Creates the schema for six SQLite tables: mGroup/mChild, byGroup/byChild, company and station.
 * The first four use autoincrement ids, while company and station take their ids from the caller.
 * onCreate builds all six tables in a fresh database. onUpgrade adds company and station only when
 * the stored version is 1.
 */
package com.velrevio.sgj.oper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A SQLiteOpenHelper that runs onCreate when the database file is new and onUpgrade when the
 * requested version is higher than the stored one.
 */
public class MyDBHelper extends SQLiteOpenHelper {


	// 第一层的数据保存
	private static final String CREATE_GROUP_INFO = "create table mGroup ("
			+ "id integer primary key autoincrement,"
			+ "resourceid text,"
			+ "name text)";
	
	// child 子表 第二层 的数据保存
	private static final String CREATE_CHILD_INFO = "create table mChild ("
			+ "id integer primary key autoincrement,"
			+ "resourceid text,"
			+ "companyid text,"
			+ "groupId text,"
			+ "name text)";
	
	// 保养信息的第一层
	public static final String CREATE_BY_GROUP = "create table byGroup ("
			+ "id integer primary key autoincrement,"
			+ "mId text,"
			+ "name text,"
			+ "code text)";
	
	// 保养信息的第二层
	public static final String CREATE_BY_CHILD = "create table byChild ("
			+ "id integer primary key autoincrement,"
			+ "mId text,"
			+ "itemId text,"
			+ "stdCode text,"
			+ "content text,"
			+ "groupName text,"
			+ "data_type text)";
	// 公司信息
	public static final String CREATE_COMPANY = "create table company ("
			+ "id integer primary key,"
			+ "name text)";
	// 站点信息
	public static final String CREATE_STATION = "create table station ("
			+ "id integer primary key,"
			+ "name text,"
			+ "cid integer,"
			+ "cname text)";
	
	public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}



	/**
	 * The six tables have no foreign keys; children point to parents only through plain text or
	 * integer columns.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_GROUP_INFO);
		db.execSQL(CREATE_CHILD_INFO);
		db.execSQL(CREATE_BY_GROUP);
		db.execSQL(CREATE_BY_CHILD);
		db.execSQL(CREATE_COMPANY);
		db.execSQL(CREATE_STATION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only an upgrade from version 1 runs any statements, creating the two tables missing in
		// that version; starting from 2 or higher, nothing is executed, and break stops case 1
		// from falling into default.
		switch (oldVersion) {
		case 1:
			db.execSQL(CREATE_COMPANY);
			db.execSQL(CREATE_STATION);
			break;
			
		default:
			break;
		}
	}

}
