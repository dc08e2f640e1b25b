/*
 * Wraps one writable SQLite database named info.db, shared through a lazily created singleton, and
 * stores three two-level hierarchies: groups with children (mGroup/mChild), maintenance groups
 * with items (byGroup/byChild), and companies with stations (company/station). Each insert method
 * writes parents and their children inside one transaction, so a batch is kept whole or rolled
 * back as a unit. Each reader loads the parent rows and closes that cursor, then runs one query
 * per parent to attach its children. The emptiness checks report whether a table holds rows, and
 * clearTableContent empties a table and restarts its autoincrement numbering.
 */
package com.velrevio.sgj.oper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrevio.dnx.module_IECM.db.MyOpenHelper;
import com.velrevio.sgj.oper.bean.BaoyangBean;
import com.velrevio.sgj.oper.bean.CompanyStationsInfoBean;
import com.velrevio.sgj.oper.bean.ITEMS_STD;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.bean.Sonlist;
import com.velrevio.sgj.oper.bean.StationInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyDB {
	
	/**
	 * 数据库名字
	 */
	public static final String DB_NAME = "info.db";
	
	public static final int VERSION = 3;
	
	/**
	 * The one shared instance, created on the first getInstance call and kept for the life of the
	 * process.
	 */
	private static MyDB myDB;
	private SQLiteDatabase db;
	
	/**
	 * 私有化构造方法
	 */
	private MyDB(Context context) {
		// The helper is used only to open the database here; it is not kept as a field.
		MyOpenHelper dbHelper = new MyOpenHelper(context, DB_NAME, null, VERSION);
		// The writable handle is opened once and reused by every method; nothing in this class
		// closes it.
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * 获取myDB的实例
	 */
	public synchronized static MyDB getInstance(Context context) {
		// Because the method is synchronized, two threads making the first call at once still
		// build only one instance; the Context of that first call is the one used, and later
		// Contexts are ignored.
		if (myDB == null) {
			myDB = new MyDB(context);
		}
		return myDB;
	}
	/**
	 * 将第一层信息 和第二层信息保存
	 * @param list
	 */
	public void insertShop(List<ShopBean> list) {
		try {
			db.beginTransaction();
			// i is the 1-based position of the shop in the list, stored as each child's groupId;
			// getShop matches it against mGroup's autoincrement id, so the two agree only when
			// mGroup starts empty with its sequence reset, e.g. three shops inserted after
			// clearTableContent get ids 1, 2, 3 and their children groupId "1", "2", "3".
			int i = 0;
			for (ShopBean bean : list) {
				i++;
				ContentValues values = new ContentValues();
				values.put("resourceid", bean.getResourceid());
				values.put("name", bean.getName());
				// insert reports a failed row by returning -1 rather than throwing, and that value
				// is not checked, so the children of that group are still written.
				db.insert("mGroup", null, values);
				List<Sonlist> sonlists = bean.getSonlist();
				// A null child list throws a NullPointerException here; it is caught below before
				// setTransactionSuccessful, so every row from this call is rolled back.
				for (Sonlist son : sonlists) {
					ContentValues values2 = new ContentValues();
					values2.put("resourceid", son.getResourceid());
					values2.put("name", son.getName());
					values2.put("companyid", bean.getResourceid());
					values2.put("groupId", String.valueOf(i));
					db.insert("mChild", null, values2);
				}
			}
			// Reached only when every insert ran; endTransaction in the finally block then
			// commits, and otherwise it discards all rows written by this call.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The exception is only printed, so the caller gets no sign that the batch was rolled
			// back.
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	/**
	 *读取第一层信息 和第二层信息
	 * @return
	 */
	public List<ShopBean> getShop() {
		List<ShopBean> list = new ArrayList<ShopBean>();
		// The group cursor is read fully and closed before any child query runs, so only one
		// cursor is open at a time.
		Cursor cursor = db.rawQuery("select * from mGroup", null);
		while (cursor.moveToNext()) {
			ShopBean group = new ShopBean();
			String resourceid = cursor.getString(cursor.getColumnIndex("resourceid"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			// The row's autoincrement id, kept as the bean's mId and used below as the groupId key
			// for its children.
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			group.setResourceid(resourceid);
			group.setName(name);
			group.setmId(String.valueOf(id));
			list.add(group);
		}
		cursor.close();
		for (ShopBean bean : list) {
			List<Sonlist> sonlists=new ArrayList<Sonlist>();
			String sql="select * from mChild where companyid = ? and groupId = ?";
			// Children must match both the company resource id and the group's row id, so two
			// groups with the same resourceid keep their children apart; a null value is sent as
			// the text "null".
			Cursor cursor2 = db.rawQuery(sql, new String[]{String.valueOf(bean.getResourceid()), String.valueOf(bean.getmId())});
			while (cursor2.moveToNext()) {
				Sonlist son=new Sonlist();
				String companyid = cursor2.getString(cursor2.getColumnIndex("companyid"));
				String name = cursor2.getString(cursor2.getColumnIndex("name"));
				String resourceid = cursor2.getString(cursor2.getColumnIndex("resourceid"));
				son.setCompanyid(companyid);
				son.setName(name);
				son.setResourceid(resourceid);
				sonlists.add(son);
			}
			cursor2.close();
			bean.setSonlist(sonlists);
		}
		return list;
	}
	/***
	 * 获取所有站点的id
	 * @return
	 */
	public String getResourceId() {
		// Joins the resourceid of every mChild row with commas in cursor order, e.g. rows a, b, c
		// give "a,b,c"; an empty table gives "".
		String ids = "";
		Cursor cursor = db.rawQuery("select * from mChild", null);
		List<String> id1=new ArrayList<String>();
		while (cursor.moveToNext()) {
			id1.add(cursor.getString(cursor.getColumnIndex("resourceid")));
		}
		for (int i = 0; i < id1.size(); i++) {
			if (i==0) {
				ids=id1.get(i);
			}else {
				ids=ids+","+id1.get(i);
			}
		}
		cursor.close();
		return ids;
	}
	/**
	 * Same body and result as getResourceId.
	 */
	public String getResourceId666() {
		String ids = "";
		Cursor cursor = db.rawQuery("select * from mChild", null);
		List<String> id1=new ArrayList<String>();
		while (cursor.moveToNext()) {
			id1.add(cursor.getString(cursor.getColumnIndex("resourceid")));
		}
		for (int i = 0; i < id1.size(); i++) {
			if (i==0) {
				ids=id1.get(i);
			}else {
				ids=ids+","+id1.get(i);
			}
		}
		cursor.close();
		return ids;
	}
	/**
	 * 将保养信息保存
	 * @param list
	 */
	public void insertBy(List<BaoyangBean> list) {
		try {
			db.beginTransaction();
			// Unlike insertShop, no position counter is kept; byChild rows are tied to their group
			// only through groupName.
			for (BaoyangBean bean : list) {
				
				ContentValues values = new ContentValues();
				values.put("mId", bean.getID());
				values.put("name", bean.getNAME());
				values.put("code", bean.getCODE());
				db.insert("byGroup", null, values);
				List<ITEMS_STD> items_STDs = bean.getITEMS_STD();
				for (ITEMS_STD std : items_STDs) {
					ContentValues values2 = new ContentValues();
					values2.put("mId", std.getID());
					values2.put("itemId", std.getITEMSID());
					values2.put("stdCode", std.getSTDCODE());
					values2.put("content", std.getCONTENT());
					// The parent's name is copied into each child row because byChild stores no
					// reference to the byGroup row.
					values2.put("groupName", bean.getNAME());
					values2.put("data_type", std.getDATA_TYPE());
					db.insert("byChild", null, values2);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	/***
	 * 获取保养信息
	 * @return
	 */
	public List<ITEMS_STD> getByData() {
		List<ITEMS_STD> list = new ArrayList<ITEMS_STD>();
		// Returns every byChild row as one flat list; any grouping has to be rebuilt from
		// groupName.
		Cursor cursor = db.rawQuery("select * from byChild", null);
		while (cursor.moveToNext()) {
			ITEMS_STD child = new ITEMS_STD();
			String mId = cursor.getString(cursor.getColumnIndex("mId"));
			String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
			String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
			String stdCode = cursor.getString(cursor.getColumnIndex("stdCode"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String data_type = cursor.getString(cursor.getColumnIndex("data_type"));
			child.setID(mId);
			child.setGroupName(groupName);
			child.setITEMSID(itemId);
			child.setSTDCODE(stdCode);
			child.setCONTENT(content);
			child.setDATA_TYPE(data_type);
			list.add(child);
		}
		cursor.close();
		return list;
	}
	/**
	 * 查询第一层信息是否为空
	 * @return
	 */
	public boolean isMGroupEmpty() {
		Cursor cursor = db.rawQuery("select * from mGroup", null);
		// The count of all rows; the method returns true only when it is zero.
		int count = cursor.getCount();
		cursor.close();
		if (count == 0) return true;
		return false;
	}
	/**
	 * 查询保养信息是否为空
	 * @return
	 */
	public boolean isByGroupEmpty() {
		Cursor cursor = db.rawQuery("select * from byGroup", null);
		int count = cursor.getCount();
		cursor.close();
		if (count == 0) return true;
		return false;
	}
	public void clearTableContent(String tableName) {
		// tableName is joined straight into the SQL, so it must be an exact table name, or execSQL
		// throws SQLException.
		db.execSQL("delete from "+tableName);
		// Setting the sequence to 0 makes the next autoincrement id 1, which insertShop's groupId
		// numbering depends on; a table with no sqlite_sequence row is unaffected.
		db.execSQL("update sqlite_sequence SET seq = 0 where name = ?", new Object[]{tableName});
	}
	
	
	
	/**
	 * Company and station ids come from the beans rather than being generated; the whole list is
	 * written in one transaction, and any exception rolls it all back.
	 */
	public void save(List<CompanyStationsInfoBean> list) {
		try {
			db.beginTransaction();
			for (CompanyStationsInfoBean comBean : list) {
				ContentValues values = new ContentValues();
				values.put("id", comBean.getCID());
				values.put("name", comBean.getCName());
				db.insert("company", null, values);
				List<StationInfoBean> sonlist = comBean.getStations();
				for (StationInfoBean son : sonlist) {
					ContentValues values2 = new ContentValues();
					values2.put("id", son.getID());
					values2.put("name", son.getName());
					// Each station row also stores its company's id and name as given by the
					// station bean.
					values2.put("cid", son.getCID());
					values2.put("cname", son.getCName());
					db.insert("station", null, values2);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	public List<CompanyStationsInfoBean> loadAllCompanys() {
		List<CompanyStationsInfoBean> list = new ArrayList<CompanyStationsInfoBean>();
		Cursor cursor = db.query("company", null, null, null, null, null, null);
		// moveToFirst followed by do/while visits each row once and skips the loop when the table
		// is empty.
		if (cursor.moveToFirst()) {
			do {
				CompanyStationsInfoBean info = new CompanyStationsInfoBean();
				long id = cursor.getLong(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				info.setCID(id);
				info.setCName(name);
				list.add(info);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		for (CompanyStationsInfoBean bean : list) {
			List<StationInfoBean> sonlist = new ArrayList<StationInfoBean>();
			// Stations are selected by the company id, converted to text for the bind argument.
			Cursor cursor2 = db.query("station", null, "cid = ?", new String[]{""+bean.getCID()}, null, null, null);
			if (cursor2.moveToFirst()) {
				do {
					StationInfoBean son = new StationInfoBean();
					long id = cursor2.getLong(cursor2.getColumnIndex("id"));
					String name = cursor2.getString(cursor2.getColumnIndex("name"));
					son.setID(id);
					son.setName(name);
					// The company id and name are taken from the parent bean, not from the station
					// row's cid and cname columns.
					son.setCID(bean.getCID());
					son.setCName(bean.getCName());
					sonlist.add(son);
				} while (cursor2.moveToNext());
			}
			if (cursor2 != null) {
				cursor2.close();
			}
			bean.setStations(sonlist);
		}
		return list;
	}
	public boolean isCompanyStationEmpty() {
		// Only the company table is checked; station rows are not counted.
		boolean isEmpty = false;
		Cursor cursor = db.rawQuery("select * from company", null);
		int count = cursor.getCount();
		if (count == 0) isEmpty = true;
		if (cursor != null) {
			cursor.close();
		}
		return isEmpty;
	}
}
