/*
 * Defines the schema of the version-1 database that XSDB_New opens. It holds a template catalogue,
 * patrol tasks, two per-task content tables, and two identical station/transformer table pairs,
 * one filled by saveStationTransformersData and the other by saveStationTransformersDataPrivate.
 * onCreate runs every create statement once, when the file is first made. onUpgrade does nothing,
 * so raising the version number alone changes no tables.
 */
package com.velrevio.sgj.oper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class XSOpenHelper_New extends SQLiteOpenHelper {

    /**
     * The composite key allows the same id in different categories, so an id alone does not pick
     * out one row.
     */
    private static final String CREATOR_TEMPLATE = "create table template (" +
            "id integer," +
            "parent_id integer," +
            "code text," +
            "desp text," +
            "data_type integer," +
            "category integer," +
            "dev_type integer," +
            "parentname text," +
            "isleaf integer," +
            "sub_items text," +
            "PRIMARY KEY(id,category)" +
            ")";

    /**
     * patrol_task_id is an integer primary key, so it is the rowid and each id can be stored only
     * once.
     */
    private static final String CREATOR_PATROL_TASKS_TABLE = "create table patrol_tasks (" +
            "patrol_task_id integer primary key," +
            "is_raw_task integer," +
            "task_state integer," +
            "patrol_type integer," +
            "patrol_address text," +
            "pre_patrol_date text," +
            "patrol_date text," +
            "patrol_person text," +
            "st_id integer" +
            ")";

    /**
     * Holds a text result and check state per item, linked to a task by task_id and to a
     * transformer by transf_id. There is no foreign key, so deleting a task does not remove these
     * rows.
     */
    private static final String CREATOR_PATROL_CONTENT1 = "create table patrol_content1 (" +
            "_id integer primary key autoincrement," +
            "item_id integer," +
            "patrol_type integer," +
            "dev_type integer," +
            "code text," +
            "item_str text," +
            "task_id integer," +
            "data_type integer," +
            "transf_id integer," +
            "res text," +
            "ischeck text" +
            ")";

    /**
     * Photo counterpart of patrol_content1: per item, up to two image blobs, each with its own
     * remark.
     */
    private static final String CREATOR_PATROL_CONTENT2 = "create table patrol_content2 (" +
            "_id integer primary key autoincrement," +
            "item_id integer," +
            "patrol_type integer," +
            "dev_type integer," +
            "code text," +
            "task_id integer," +
            "data_type integer," +
            "transf_id integer," +
            "pic1 blob," +
            "remark1 text," +
            "pic2 blob," +
            "remark2 text" +
            ")";

    private static final String CREATOR_STATIONS = "create table stations (" +
            "id integer primary key," +
            "name text," +
            "field1 text," +
            "field2 text," +
            "field3 text" +
            ")";

    /**
     * station_id refers to a stations id by value only; SQLite enforces no link, so a transformer
     * can point at a station that is not there.
     */
    private static final String CREATOR_TRANSFORMERS = "create table transformers (" +
            "id integer primary key," +
            "name text," +
            "station_id integer," +
            "field1 text," +
            "field2 text," +
            "field3 text" +
            ")";
    /**
     * Same columns as stations; keeping the private pair separate lets each station list be
     * replaced without touching the other.
     */
    private static final String CREATOR_STATIONS_PRIVATE = "create table stations_private (" +
            "id integer primary key," +
            "name text," +
            "field1 text," +
            "field2 text," +
            "field3 text" +
            ")";

    private static final String CREATOR_TRANSFORMERS_PRIVATE = "create table transformers_private (" +
            "id integer primary key," +
            "name text," +
            "station_id integer," +
            "field1 text," +
            "field2 text," +
            "field3 text" +
            ")";

    public XSOpenHelper_New(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATOR_TEMPLATE);
        db.execSQL(CREATOR_PATROL_TASKS_TABLE);
        db.execSQL(CREATOR_PATROL_CONTENT1);
        db.execSQL(CREATOR_PATROL_CONTENT2);
        db.execSQL(CREATOR_STATIONS);
        db.execSQL(CREATOR_TRANSFORMERS);
        db.execSQL(CREATOR_STATIONS_PRIVATE);
        db.execSQL(CREATOR_TRANSFORMERS_PRIVATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
