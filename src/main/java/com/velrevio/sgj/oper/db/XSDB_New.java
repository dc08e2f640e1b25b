/*
 * Wraps one writable SQLite database opened through XSOpenHelper_New and gives the app its reads
 * and writes for templates, patrol tasks, patrol content and station and transformer lists.
 * getInstance builds the single instance on its first call, and every method then shares the same
 * db handle, which nothing here closes. Station data lives in two table pairs,
 * stations/transformers and stations_private/transformers_private. The two save methods each
 * replace one pair wholesale, while getStations and getStation read only the private pair.
 */
package com.velrevio.sgj.oper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.bean.TransformerBean;

import java.util.ArrayList;
import java.util.List;

public class XSDB_New {
    private SQLiteDatabase db;

    /**
     * Set lazily by getInstance; every later call returns it, whatever Context it passes.
     */
    private static XSDB_New xsdb;

    public static final String DB_NAME = "xunshi_new_oper.db";

    public static final int VERSION = 1;

    /**
     * getWritableDatabase runs XSOpenHelper_New.onCreate on first use, so all eight tables exist
     * before any method here runs.
     */
    private XSDB_New(Context context) {
        XSOpenHelper_New dbHelper = new XSOpenHelper_New(context, DB_NAME, null, VERSION);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and open two helpers.
     */
    public synchronized static XSDB_New getInstance(Context context) {
        if (xsdb == null) {
            xsdb = new XSDB_New(context);
        }
        return xsdb;
    }


    /**
     * Returns the desp of the first template row whose code matches, or an empty string when none
     * does. code is not a key in template, so when several rows match, the first row the query
     * yields wins.
     */
    public String getParentName(String code) {
        String getTemplate = "template";
        String getTemplateWhere = "code = ?";
        String parentName = "";
        String[] pram = new String[]{"" + code};
        Cursor cursor = db.query(getTemplate, null, getTemplateWhere, pram, null, null, null);
        if (cursor.moveToFirst()) {
            parentName = cursor.getString(cursor.getColumnIndex("desp"));
        }
        cursor.close();
        return parentName;
    }

    /**
     * Reverse lookup by desp that returns parentname, with the same empty-string result when
     * nothing matches.
     */
    public String getParentNameByName(String name) {
        String getTemplate = "template";
        String getTemplateWhere = "desp = ?";
        String parentName = "";
        String[] pram = new String[]{"" + name};
        Cursor cursor = db.query(getTemplate, null, getTemplateWhere, pram, null, null, null);
        if (cursor.moveToFirst()) {
            parentName = cursor.getString(cursor.getColumnIndex("parentname"));
        }
        cursor.close();
        return parentName;
    }


    /**
     * Builds each private station with its transformers by rewinding the transformer cursor for
     * every station and keeping the rows whose station_id equals the station id. Example: with
     * stations 1 and 2 and transformers 10 (station 1), 11 (station 2) and 12 (station 1), station
     * 1 gets 10 and 12 and station 2 gets 11. The work grows as station rows times transformer
     * rows.
     */
    public List<StationBean> getStations(){
        List<StationBean> stations = new ArrayList<>();
        Cursor cursor = db.query("stations_private", null, null, null, null, null, null);
        Cursor transformerCursor = db.query("transformers_private", null, null, null, null, null, null);
        if(cursor.moveToFirst()){
            do{
                StationBean stationBean = new StationBean();
                stationBean.setStationId(cursor.getInt(cursor.getColumnIndex("id")));
                stationBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                stations.add(stationBean);
                List<TransformerBean> transformerBeans = new ArrayList<>();
                if(transformerCursor.moveToFirst()){
                    do{
                        TransformerBean transformerBean = new TransformerBean();
                        transformerBean.setName(transformerCursor.getString(transformerCursor.getColumnIndex("name")));
                        transformerBean.setTransId(transformerCursor.getInt(transformerCursor.getColumnIndex("id")));
                        if(transformerCursor.getInt(transformerCursor.getColumnIndex("station_id")) == stationBean.getStationId()){
                            transformerBeans.add(transformerBean);
                        }
                        // Runs on every inner pass with the same list, so the station ends up with
                        // its matching transformers, or an empty list if none match. When
                        // transformers_private has no rows, this line is never reached.
                        stationBean.setTransformers(transformerBeans);
                    }while (transformerCursor.moveToNext());
                }
            }while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
            transformerCursor.close();
        }
        return stations;
    }

    /**
     * Removes every patrol_content2 row for the task; zero matches is not an error.
     */
    public void deleteFromPatrolContent2(int taskId) {
        String table = "patrol_content2";
        String where = "task_id = ?";
        String[] pram = new String[]{"" + taskId};
        db.delete(table, where, pram);

    }

    public void deleteFromPatrolContent1(int taskId) {
        String table = "patrol_content1";
        String where = "task_id = ?";
        String[] pram = new String[]{"" + taskId};
        db.delete(table, where, pram);

    }

    /**
     * Inserts a patrol_tasks row that holds only patrol_task_id, so the other columns are null.
     * Because patrol_task_id is the primary key, SQLiteDatabase.insert returns -1 for an id
     * already present and keeps the existing row.
     */
    public void updateTaskState(int resId) {
        ContentValues values = new ContentValues();
        values.put("patrol_task_id", resId);

        String tasksTable = "patrol_tasks";
        db.insert(tasksTable, null, values);
    }

    /**
     * Deletes just the patrol_tasks row with this id and leaves that task's patrol_content rows in
     * place.
     */
    public void deleteTask(int patrolTaskId) {
        String tasksTable = "patrol_tasks";
        String where = "patrol_task_id = ?";
        String pram = patrolTaskId + "";
        db.delete(tasksTable, where, new String[]{pram});
    }

    private boolean isExistTask(int taskId){
        // True when at least one patrol_tasks row has this id; the id is an int, so it is written
        // straight into the SQL.
        Cursor c = db.rawQuery("select * from patrol_tasks where patrol_task_id = " + taskId, null);
        int countBill = c.getCount();
        boolean exist = false;
        if(countBill == 0){
            exist = false;
        }else{
            exist = true;
        }
        if(c != null){
            c.close();
        }
        return exist;
    }

    public List<String> getPatrol(){
        List<String> list = new ArrayList<>();
        // Returns every stored patrol_task_id as a string, in the order SQLite yields them; an
        // empty table gives an empty list.
        Cursor cursor = db.rawQuery("select patrol_task_id from patrol_tasks", null);
        while(cursor.moveToNext()){
            int patrol_task_id = cursor.getInt(cursor.getColumnIndex("patrol_task_id"));
            String id = patrol_task_id + "";
            list.add(id);
        }
        cursor.close();
        return  list;
    }


    /**
     * 判断模板库是否为空
     */
    public boolean isTemplateEmpty(){
        // Counts by loading all template rows; true means zero rows.
        Cursor c = db.rawQuery("select * from template", null);
        int countBill = c.getCount();
        boolean exist = false;
        if(countBill == 0){
            exist = true;
        }else{
            exist = false;
        }
        if(c != null){
            c.close();
        }
        return exist;
    }

    /**
     * 判断是否存在站和变压器信息
     */
    public boolean isStationAndTransfromerEmpty(){
        // Checks stations_private only; transformers_private is not consulted, so stations that
        // have no transformers still count as not empty.
        Cursor c = db.rawQuery("select * from stations_private", null);
        int countBill = c.getCount();
        boolean exist = false;
        if(countBill == 0){
            exist = true;
        }else{
            exist = false;
        }
        if(c != null){
            c.close();
        }
        return exist;
    }


    /**
     * 判断是否存在站和变压器信息
     */
    public boolean isStationAndTransfromerAllEmpty(){
        // Same check against the stations table rather than the private copy.
        Cursor c = db.rawQuery("select * from stations", null);
        int countBill = c.getCount();
        boolean exist = false;
        if(countBill == 0){
            exist = true;
        }else{
            exist = false;
        }
        if(c != null){
            c.close();
        }
        return exist;
    }

    /**
     * 保存站和变压器数据
     * @param stationBeanList
     */
    public void saveStationTransformersData(List<StationBean> stationBeanList){
        // Both tables are cleared before the null check and outside the transaction, so a null or
        // empty list, or a save that throws, leaves them empty.
        clearTableContent("stations");
        clearTableContent("transformers");

        if(stationBeanList == null || stationBeanList.size() == 0){return;}
        try{
            // One transaction wraps all inserts. If anything throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every insert made so far.
            db.beginTransaction();
            for(int i = 0; i < stationBeanList.size(); i++){
                StationBean stationBean = stationBeanList.get(i);
                int stationId = stationBean.getStationId();
                ContentValues stationValues = new ContentValues();
                stationValues.put("id", stationId);
                stationValues.put("name", stationBean.getName());
                stationValues.put("field1", stationBean.getField1());
                stationValues.put("field2", stationBean.getField2());
                stationValues.put("field3", stationBean.getField3());
                // insert returns -1 rather than throwing when an id repeats, so a duplicate
                // station id skips that row and the loop goes on.
                db.insert("stations", null, stationValues);

                List<TransformerBean> transformerBeanList = stationBean.getTransformers();
                if(transformerBeanList != null && transformerBeanList.size() != 0){
                    for(int index = 0; index < transformerBeanList.size(); index++){
                        TransformerBean transformerBean = transformerBeanList.get(index);
                        ContentValues transformerValues = new ContentValues();
                        transformerValues.put("id", transformerBean.getTransId());
                        transformerValues.put("name", transformerBean.getName());
                        // station_id comes from the parent station, not from the transformer bean;
                        // this is what links each transformer row to its station when rows are
                        // matched by station_id.
                        transformerValues.put("station_id", stationId);
                        transformerValues.put("field1", transformerBean.getField1());
                        transformerValues.put("field2", transformerBean.getField2());
                        transformerValues.put("field3", transformerBean.getField3());
                        db.insert("transformers", null, transformerValues);
                    }
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }

    }


    /**
     * 保存站和变压器数据
     * @param stationBeanList
     */
    public void saveStationTransformersDataPrivate(List<StationBean> stationBeanList){
        // Same replace-all save as saveStationTransformersData, aimed at the private pair that
        // getStations, getStation and isStationAndTransfromerEmpty read.
        clearTableContent("stations_private");
        clearTableContent("transformers_private");

        if(stationBeanList == null || stationBeanList.size() == 0){return;}
        try{
            db.beginTransaction();
            for(int i = 0; i < stationBeanList.size(); i++){
                StationBean stationBean = stationBeanList.get(i);
                int stationId = stationBean.getStationId();
                ContentValues stationValues = new ContentValues();
                stationValues.put("id", stationId);
                stationValues.put("name", stationBean.getName());
                stationValues.put("field1", stationBean.getField1());
                stationValues.put("field2", stationBean.getField2());
                stationValues.put("field3", stationBean.getField3());
                db.insert("stations_private", null, stationValues);

                List<TransformerBean> transformerBeanList = stationBean.getTransformers();
                if(transformerBeanList != null && transformerBeanList.size() != 0){
                    for(int index = 0; index < transformerBeanList.size(); index++){
                        TransformerBean transformerBean = transformerBeanList.get(index);
                        ContentValues transformerValues = new ContentValues();
                        transformerValues.put("id", transformerBean.getTransId());
                        transformerValues.put("name", transformerBean.getName());
                        transformerValues.put("station_id", stationId);
                        transformerValues.put("field1", transformerBean.getField1());
                        transformerValues.put("field2", transformerBean.getField2());
                        transformerValues.put("field3", transformerBean.getField3());
                        db.insert("transformers_private", null, transformerValues);
                    }
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }

    }


    /**
     * 报巡站名称
     *
     */

    public List<StationBean> getStation(){
        List<StationBean> list = new ArrayList<>();
        // Loads only ids and names, without transformers, in whatever order SQLite returns.
        String sql = "select name,id from stations_private";
        Cursor cursor = db.rawQuery(sql,null);
        while(cursor.moveToNext()){
            StationBean stationBean = new StationBean();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            stationBean.setStationId(cursor.getInt(cursor.getColumnIndex("id")));
            stationBean.setName(name);
            list.add(stationBean);
        }
        cursor.close();
        return list;
    }



    /**
     * Deletes every row but keeps the table; the name is concatenated into the SQL, so callers
     * pass one of the fixed table names.
     */
    public void clearTableContent(String table){
        db.execSQL("delete from " + table);
    }

    /**
     * Pairs a template code with its desp text.
     */
    private class Bean{
        private String code;

        private String desp;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }
    }
}
