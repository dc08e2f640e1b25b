/*
 * Creates the mb, task, photo and model tables on first open and upgrades an older database in
 * place. SQLiteOpenHelper calls onCreate once for a new file and onUpgrade when the stored version
 * is lower than the constructor's. The upgrade path uses checkColumnExists2 so it can add a column
 * without failing when that column is already there.
 */
package com.velrevio.sgj.oper.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewDBHelper extends SQLiteOpenHelper {

    private static final String CREATOR_NEW_MB = "create table mb (id integer primary key autoincrement," +
			"resourceId text," +
            "resourceName text," +
			"item_id text," +
            "content text," +
            "data_type text," +
			"stationId text)";

    private static final String CREATOR_TASK = "create table task (id integer primary key autoincrement," +
            "billId text," +
            "isCheck text," +
            "result text," +
            "remark text," +
            "itemId text," +
            "data_type text," +
            "resourceId text)";


    private static final String CREATOR_PHOTO = "create table photo (id integer primary key autoincrement," +
            "billId text," +
            "itemId text," +
            "resourceId text," +
            "pic1 blob," +
            "pic2 blob)";


    /**
     * The if not exists clause lets onUpgrade run this on a database that may already have a model
     * table.
     */
    private static final String CREATE_MODEL_ALL = "create table if not exists model (id integer primary key autoincrement," +
			"model_id text," +
			"devType text,"	+
            "version integer," +
            "item_id text," +
            "content text," +
            "data_type text" +
            ")";

	public NewDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}



	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATOR_NEW_MB);
        db.execSQL(CREATOR_TASK);
        db.execSQL(CREATOR_PHOTO);

        db.execSQL(CREATE_MODEL_ALL);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only an old version of 6 is handled; any other old version leaves the schema as it is.
		// Both steps for 6 are idempotent, so a repeated upgrade does no harm.
		switch (oldVersion){
            case 6:
                // 旧版本的task表可能缺少resourceId列
                if(!checkColumnExists2(db,"task","resourceId")){
                    db.execSQL("alter table " + "task" + " add " + "resourceId" + " text");
                }

                db.execSQL(CREATE_MODEL_ALL);
                break;
        }
	}

    /**
     * 判断原表里面是否包含该字段，让它不会因为没有该字段而崩溃
     */
    private boolean checkColumnExists2(SQLiteDatabase db, String tableName
            , String columnName)
    {
        boolean result = false ;
        Cursor cursor = null ;
        try{
            // Matches when the column name appears anywhere in the table's stored CREATE text,
            // e.g. resourceId becomes the pattern %resourceId%. Any exception is swallowed and
            // gives false.
            cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?"
                    , new String[]{tableName , "%" + columnName + "%"} );
            result = null != cursor && cursor.moveToFirst() ;
        }catch (Exception e){
        }finally{
            if(null != cursor && !cursor.isClosed()){
                cursor.close() ;
            }
        }
        return result ;
    }
}
