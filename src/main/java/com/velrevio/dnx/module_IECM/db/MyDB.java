/*
 * Single shared access point to the SQLite file opened through MyOpenHelper. It stores and reads
 * back company/station lists, a second copy of them in the pv tables, improvement suggestions per
 * company, and shop groups with their child entries. Readers rebuild parent beans from one table
 * first, then run one query per parent to attach its children. All methods share one writable
 * database handle held by the singleton.
 */
package com.velrevio.dnx.module_IECM.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.ImproveBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.bean.Sonlist;

import java.util.ArrayList;
import java.util.List;

public class MyDB {
    public static final String DB_NAME = "info.db";
    public static final int VERSION = 3;
    private SQLiteDatabase db;
    /**
     * Lazily created singleton. The database stays open for the life of the process.
     */
    private static MyDB mydb;

    private MyDB(Context context) {
        MyOpenHelper dbHelper = new MyOpenHelper(context, DB_NAME, null, VERSION);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Synchronized so two threads cannot both open the database. Only the first caller's context
     * is used; later contexts are ignored.
     */
    public synchronized static MyDB getInstance(Context context) {
        if (mydb == null) {
            mydb = new MyDB(context);
        }
        return mydb;
    }
    //保存改进建议
    public void addImproveInfo(String companyId, String totalScore,
                               List<ImproveBean> improveBeans,String date) {
        // If the company already has rows, they are deleted first, so each call replaces that
        // company's suggestions. This delete runs outside the transaction below.
        if (!isIUserCompanyId(companyId)) {
            db.delete("improve", "companyId = ?", new String[]{companyId});
        }
        try {
            // One transaction around all inserts. If any step throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the batch back.
            db.beginTransaction();
            for (ImproveBean improveBean : improveBeans) {
                ContentValues values = new ContentValues();
                // Every row is stamped with the current user code, not a value from the bean.
                values.put("userName", MyTools2.getIECMUserCode());
                values.put("companyId", companyId);
                values.put("IName", improveBean.getName());
                values.put("type", improveBean.getType());
                values.put("itemCode", improveBean.getItemCode());
                values.put("totalScore", totalScore);
                values.put("message", improveBean.getMessage());
                values.put("dev_id", improveBean.getDev_id());
                values.put("flag",improveBean.getFlag());
                values.put("date", date);
                values.put("tag",improveBean.getTag());
                db.insert("improve", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
    //获取改进建议
    public List<ImproveBean> getImproveByCompanyId(String companyId) {
        List<ImproveBean> improveBeans = new ArrayList<>();
        // No ordering is given, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query("improve", null, "companyId = ?",
                new String[]{companyId}, null, null, null);
        while (cursor.moveToNext()) {
            ImproveBean improveBean = new ImproveBean();
            String name = cursor.getString(cursor.getColumnIndex("IName"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String itemCode = cursor.getString(cursor.getColumnIndex("itemCode"));
            String totalScore = cursor.getString(cursor.getColumnIndex("totalScore"));
            String message = cursor.getString(cursor.getColumnIndex("message"));
            String dev_id = cursor.getString(cursor.getColumnIndex("dev_id"));
            String flag = cursor.getString(cursor.getColumnIndex("flag"));
            String tag = cursor.getString(cursor.getColumnIndex("tag"));
            String date = cursor.getString(cursor.getColumnIndex("date"));
            improveBean.setName(name);
            improveBean.setType(type);
            improveBean.setItemCode(itemCode);
            // The stored totalScore column is loaded into the bean's deduct score.
            improveBean.setDeductScore(totalScore);
            improveBean.setMessage(message);
            improveBean.setDev_id(dev_id);
            improveBean.setFlag(flag);
            improveBean.setTag(tag);
            improveBean.setDate(date);
            improveBeans.add(improveBean);
        }
        cursor.close();
        return improveBeans;
    }

    //看该公司的是否有改进意见
    public boolean isIUserCompanyId(String companyId) {
        Cursor cursor = db.query("improve",new String[]{"type"},
                "companyId = ?",new String[]{companyId},null,null,null);
        int count =  cursor.getCount();
        cursor.close();
        if (count==0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes each company and all its stations in one transaction.
     */
    public void save(List<CompanyStationsInfoBean> cs) {
        try {
            db.beginTransaction();
            for (CompanyStationsInfoBean c : cs) {
                ContentValues values = new ContentValues();
                values.put("id", c.getCID());
                values.put("name", c.getCName());
                // SQLiteDatabase.insert returns -1 instead of throwing when a primary key already
                // exists. Repeated company or station ids are therefore skipped, and the rest of
                // the batch still commits.
                db.insert("company", null, values);

                for (StationInfoBean s : c.getStations()) {
                    values = new ContentValues();
                    values.put("id", s.getID());
                    values.put("name", s.getName());
                    values.put("cid", s.getCID());
                    values.put("cname",s.getCName());
                    values.put("resource_type_id",s.getResource_type_id());
                    db.insert("station", null, values);
                }
            }
            db.setTransactionSuccessful();
            Utils2.print("成功啦");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    //保存companypv和stationpv表的数据
    public void savePv(List<CompanyStationsInfoBean> cs) {
            for (CompanyStationsInfoBean c : cs) {
                ContentValues values = new ContentValues();
                values.put("id", c.getCID());
                values.put("name", c.getCName());
                db.insert("companypv", null, values);

                for (StationInfoBean s : c.getStations()) {
                    values = new ContentValues();
                    values.put("id", s.getID());
                    values.put("name", s.getName());
                    values.put("cid", s.getCID());
                    values.put("cname",s.getCName());
                    values.put("resource_type_id",s.getResource_type_id());
                    db.insert("stationpv", null, values);
                }
            }
    }

    /**
     * Loads every pv company, then queries stationpv once per company by cid. Stations take their
     * company id and name from the parent bean rather than from the stored cname column.
     */
    public List<CompanyStationsInfoBean> getPvData() {
        List<CompanyStationsInfoBean> result = new ArrayList<>();
        Cursor c1 = db.query("companypv", null, null, null, null, null, null);
        if (c1.moveToFirst()) {
            do {
                CompanyStationsInfoBean b = new CompanyStationsInfoBean();
                long id = c1.getLong(c1.getColumnIndex("id"));
                String cname = c1.getString(c1.getColumnIndex("name"));
                b.setCID(id);
                b.setCName(cname);
                result.add(b);
            } while (c1.moveToNext());
        }
        c1.close();
        // The company cursor is closed before the per-company station queries, so only one cursor
        // is open at a time.
        for (CompanyStationsInfoBean b : result) {
            List<StationInfoBean> list = new ArrayList<>();
            Cursor c2 = db.query("stationpv", null,
                    "cid = ?", new String[]{b.getCID() + ""}, null, null, null);
            if (c2.moveToFirst()) {
                do {
                    StationInfoBean s = new StationInfoBean();
                    long sid = c2.getLong(c2.getColumnIndex("id"));
                    String sname = c2.getString(c2.getColumnIndex("name"));
                    String resource_type_id = c2.getString(c2.getColumnIndex("resource_type_id"));
                    s.setID(sid);
                    s.setName(sname);
                    s.setResource_type_id(resource_type_id);
                    s.setCID(b.getCID());
                    s.setCName(b.getCName());
                    list.add(s);
                } while (c2.moveToNext());
            }
            c2.close();
            b.setStations(list);
        }
        return result;
    }

    /**
     * Same rebuild as getPvData, over company and station. The elapsed milliseconds are printed at
     * the end.
     */
    public List<CompanyStationsInfoBean> loadAllCompanys() {
        long start = System.currentTimeMillis();
        List<CompanyStationsInfoBean> result = new ArrayList<>();
        Cursor c1 = db.query("company", null, null, null, null, null, null);
        while (c1.moveToNext()) {
            CompanyStationsInfoBean b = new CompanyStationsInfoBean();
            long id = c1.getLong(c1.getColumnIndex("id"));
            String cname = c1.getString(c1.getColumnIndex("name"));
            b.setCID(id);
            b.setCName(cname);
            result.add(b);
        }
        c1.close();
        for (CompanyStationsInfoBean b : result) {
            List<StationInfoBean> list = new ArrayList<>();
            // The long id is bound as its decimal string, for example 42 becomes "42".
            Cursor c2 = db.query("station", null,
                    "cid = ?", new String[]{b.getCID() + ""}, null, null, null);
            while (c2.moveToNext()) {
                StationInfoBean s = new StationInfoBean();
                long sid = c2.getLong(c2.getColumnIndex("id"));
                String sname = c2.getString(c2.getColumnIndex("name"));
                String resource_type_id = c2.getString(c2.getColumnIndex("resource_type_id"));
                s.setID(sid);
                s.setName(sname);
                s.setResource_type_id(resource_type_id);
                s.setCID(b.getCID());
                s.setCName(b.getCName());
                list.add(s);
            }
            c2.close();
            b.setStations(list);
        }
        long end = System.currentTimeMillis();
        Utils2.print(end - start + "");
        return result;
    }

    /**
     * Counts every row of company and returns true when there are none.
     */
    public boolean isCompanyEmpty() {
        Cursor c = db.rawQuery("select * from company",null);
        int count = c.getCount();
        if (c != null) {
            c.close();
        }
        return count == 0;
    }

    public boolean isCompanyStationEmpty() {
        // Runs the same count over the company table only; the station table is not read.
        Cursor c = db.rawQuery("select * from company", null);
        boolean isEmpty = (c.getCount() == 0);
        if (c != null) {
            c.close();
        }
        return isEmpty;
    }

    /**
     * The name is placed straight into the SQL text, so it must be one of the table names created
     * by MyOpenHelper. The tables themselves are kept.
     */
    public void clearTableContent(String tableName) {
        db.execSQL("delete from " + tableName);
    }

    public boolean isMGroupEmpty() {
        Cursor cursor = db.rawQuery("select * from mGroup", null);
        int count = cursor.getCount();
        cursor.close();
        return count == 0;
    }

    /**
     * Stores shops in mGroup and their children in mChild, all inside one transaction.
     */
    public void insertShop(List<ShopBean> list) {
        try {
            db.beginTransaction();
            // Counter giving each shop its 1-based position in the list. The first shop's children
            // get groupId "1", the second's get "2".
            int i = 0;
            for (ShopBean shopBean: list) {
                i++;
                ContentValues values = new ContentValues();
                values.put("resourceid",shopBean.getResourceid());
                values.put("name", shopBean.getName());
                db.insert("mGroup", null, values);
                for (Sonlist sonlist : shopBean.getSonlist()) {
                    ContentValues values1 = new ContentValues();
                    values1.put("resourceid",sonlist.getResourceid());
                    values1.put("name",sonlist.getName());
                    values1.put("companyid",shopBean.getResourceid());
                    // getShop finds children by matching this groupId against mGroup's
                    // autoincrement id, together with the shop's resourceid.
                    values1.put("groupId",String.valueOf(i));
                    db.insert("mChild",null,values1);
                }

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every group row with its generated id, then fetches each group's children by companyid
     * and groupId.
     */
    public List<ShopBean> getShop() {
        List<ShopBean> shopBeans = new ArrayList<>();
        String sql1 = "select * from mGroup";
        Cursor cursor = db.rawQuery(sql1,null);
        while (cursor.moveToNext()) {
            ShopBean shopBean = new ShopBean();
            String resourceid = cursor.getString(cursor.getColumnIndex("resourceid"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            shopBean.setResourceid(resourceid);
            shopBean.setName(name);
            shopBean.setmId(String.valueOf(id));
            shopBeans.add(shopBean);
        }
        cursor.close();
        for (ShopBean shopBean:shopBeans) {
            List<Sonlist> sonlists = new ArrayList<>();
            String sql = "select * from mChild where companyid = ? and groupId = ?";
            Cursor cursor1 = db.rawQuery(sql,new String[]{String.valueOf(shopBean.getResourceid()),
                    String.valueOf(shopBean.getmId())});
            while (cursor1.moveToNext()) {
                Sonlist sonlist = new Sonlist();
                String companyid = cursor1.getString(cursor1.getColumnIndex("companyid"));
                String name = cursor1.getString(cursor1.getColumnIndex("name"));
                String resourceid = cursor1.getString(cursor1.getColumnIndex("resourceid"));
                sonlist.setCompanyid(companyid);
                sonlist.setName(name);
                sonlist.setResourceid(resourceid);
                sonlists.add(sonlist);
            }
            cursor1.close();
            shopBean.setSonlist(sonlists);
        }
        return shopBeans;
    }



    /**
     * 获取公司的资源id
     */
    public String getResourceId() {
        // Stays empty when mChild has no rows.
        String resourceId = "";
        Cursor cursor = db.rawQuery("select * from mChild",null);
        List<String> sas = new ArrayList<>();
        while (cursor.moveToNext()) {
            String s = cursor.getString(cursor.getColumnIndex("resourceid"));
            sas.add(s);

        }
        // Joins every mChild resourceid with commas in cursor order. Rows "a", "b", "c" give
        // "a,b,c".
        for (int i = 0; i < sas.size(); i++) {
            if (i == 0) {
                resourceId = sas.get(i);
            } else {
                resourceId = resourceId + "," + sas.get(i);
            }
        }
        cursor.close();
        return resourceId;
    }
}
