/*
 * Defines the schema of the info database and creates it. onCreate builds every table here plus
 * two whose SQL comes from MyDBHelper. onUpgrade only creates mGroup and mChild, and its "if not
 * exists" clauses leave existing tables and their data untouched. A private helper checks for a
 * column by reading only the station table's header.
 */
package com.velrevio.dnx.module_IECM.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrevio.sgj.oper.db.MyDBHelper;

/**
 * MyDB builds this helper with the database name and version; a stored version lower than that
 * version triggers onUpgrade.
 */
public class MyOpenHelper extends SQLiteOpenHelper {
    /**
     * In this table and the other "id long primary key" tables, the id is a value written by the
     * caller, not one generated by SQLite.
     */
    public static final String CREATE_COMPANY = "create table company (" +
            "id long primary key," +
            "name text)";

    public static final String CREATE_USER = "create table user (" +
            "id long primary key," +
            "name text," +
            "cid text)";

    public static final String CREATE_LOCA = "create table loca (" +
            "id long primary key," +
            "name text," +
            "resource_type_id text," +
            "resourceid text," +
            "cid text)";

    public static final String CREATE_STATION = "create table station (" +
            "id long primary key," +
            "name text," +
            "cid long," +
            "resource_type_id text," +
            "cname text)";

    public static final String CREATE_COMPANY_PV = "create table companypv (" +
            "id long primary key," +
            "name text)";

    public static final String CREATE_STATION_PV = "create table stationpv (" +
            "id long primary key," +
            "name text," +
            "cid long," +
            "resource_type_id text," +
            "cname text)";

    public static final String CREATE_IMPROVE = "create table improve (" +
            "id long primary key," +
            "userName text," +
            "companyId text," +
            "IName text," +
            "type text," +
            "itemCode text," +
            "totalScore text," +
            "message text," +
            "dev_id text," +
            "tag text," +
            "date text," +
            "flag text)";

    /**
     * Unlike the tables above, mGroup and mChild generate their own ids. MyDB.getShop reads
     * mGroup's id to match children.
     */
    private static final String CREATE_GROUP_INFO ="create table if not exists mGroup (id integer primary key autoincrement," +
            "resourceid text,name text)";

    /**
     * groupId holds the position number written by MyDB.insertShop, stored as text.
     */
    private static final String CREATE_CHILD_INFO ="create table if not exists mChild (id integer primary key autoincrement," +
            "resourceid text,companyid text,groupId text,name text)";

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_COMPANY);
        db.execSQL(CREATE_STATION);
        db.execSQL(CREATE_COMPANY_PV);
        db.execSQL(CREATE_STATION_PV);
        db.execSQL(CREATE_USER);
        db.execSQL(CREATE_LOCA);
        db.execSQL(CREATE_IMPROVE);
        db.execSQL(CREATE_GROUP_INFO);
        db.execSQL(CREATE_CHILD_INFO);
        // These two statements come from another helper class, so their tables are created in this
        // same file.
        db.execSQL(MyDBHelper.CREATE_BY_GROUP);
        db.execSQL(MyDBHelper.CREATE_BY_CHILD);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(CREATE_GROUP_INFO);
        db.execSQL(CREATE_CHILD_INFO);
    }

    /**
     * Returns true only if station has a resource_type_id column. Any query error leaves the
     * result false.
     */
    private static boolean checkColumnExist1(SQLiteDatabase db) {
        boolean result = false ;
        Cursor cursor = null ;
        try{
            //只查询列信息，不取数据行
            cursor = db.rawQuery( "select * from " +
                            "station  limit 0" ,null );
            //getColumnIndex()不为-1说明数据库表中有该列
            result = cursor != null && cursor.getColumnIndex("resource_type_id") != -1 ;
        }catch ( Exception e ){

        }finally{
            if(null != cursor && !cursor.isClosed()){
                cursor.close() ;
            }
        }
        return result ;
    }
}
