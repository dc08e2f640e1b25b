/*
 * Keeps inspection data in newdb.db through a lazily created singleton with one writable handle.
 * The model table holds template rows keyed by model_id. getModel expands each XsItemBean into one
 * XsProjectBean per matching model row, and insertMb stores that bean type as a per-station copy
 * in mb. task holds filled-in results for each bill, replaced as a whole by insertProject. photo
 * holds up to two image blobs per bill, item and resource, replaced by savePhoto. The batch
 * writers use transactions; single deletes and photo saves do not.
 */
package com.velrevio.sgj.oper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrevio.sgj.oper.bean.CommitItemBean;
import com.velrevio.sgj.oper.bean.Data;
import com.velrevio.sgj.oper.bean.ModelListBean;
import com.velrevio.sgj.oper.bean.PhotoBean;
import com.velrevio.sgj.oper.bean.XsItemBean;
import com.velrevio.sgj.oper.bean.XsProjectBean;

import java.util.ArrayList;
import java.util.List;

public class NewDB {
	public static final String DB_NAME = "newdb.db";
	
	public static final int VERSION = 7;
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static NewDB mydb;
	private SQLiteDatabase db;
	
	
	private NewDB(Context context) {
		NewDBHelper dbHelper = new NewDBHelper(context, DB_NAME, null, VERSION);
		// Opened once and used by every method; this class never closes it.
		db = dbHelper.getWritableDatabase();
	}
	/**
	 * Synchronized, so concurrent first calls create one instance; only the first call's Context
	 * is used.
	 */
	public synchronized static NewDB getInstance(Context context) {
		if (mydb == null) {
			mydb = new NewDB(context);
		}
		return mydb;
	}
	/**
	 * 保存项目 
	 */
	public void insertModel(List<ModelListBean> list) {
		try {
			db.beginTransaction();
			for (ModelListBean bean : list) {
				ContentValues values = new ContentValues();
				values.put("model_id", bean.getMODEL_ID());
				values.put("devType", bean.getDEV_TYPE());
				values.put("version", bean.getVERSION());
				values.put("item_id", bean.getITEM_ID());
				values.put("content", bean.getCONTENT());
				values.put("data_type", bean.getDATA_TYPE());
				db.insert("model", null, values);
			}
			// Commits the whole list only when every row was written; any exception skips this,
			// and endTransaction rolls back the batch.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	/**
	 * Returns the version of the first row whose model_id matches, or 0 when none does; rows of
	 * one model with different versions give whichever the cursor yields first.
	 */
	public int getModelVersion(String modelid) {
		int i = 0;
		String sql = "select version from model where model_id = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(modelid)});
		if (cursor.moveToFirst()) {
			i = cursor.getInt(cursor.getColumnIndex("version"));
		}
		cursor.close();
		return i;
	}
	/**
	 * 查找巡视项目 
	 */
	public List<XsProjectBean> getModel(List<XsItemBean> list) {
		// One query per item: each model row becomes a bean tagged with that item's resource id
		// and name, so two items sharing a model_id each get a full copy, e.g. 2 items and 5 model
		// rows give 10 beans.
		List<XsProjectBean> beans = new ArrayList<XsProjectBean>();
		for (XsItemBean xsitem : list) {
			String sql = "select * from model where model_id = ?";
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(xsitem.getModel_id())});
			while (cursor.moveToNext()) {
				XsProjectBean bean = new XsProjectBean();
				String modelid = cursor.getString(cursor.getColumnIndex("model_id"));
				String itemid = cursor.getString(cursor.getColumnIndex("item_id"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				String datatype = cursor.getString(cursor.getColumnIndex("data_type"));
				bean.setResourceId(xsitem.getResource_id());
				bean.setResourceName(xsitem.getResource_name());
				bean.setModel_id(modelid);
				bean.setItem_id(itemid);
				bean.setContent(content);
				bean.setData_type(datatype);
				beans.add(bean);
			}
			cursor.close();
		}
		return beans;
	}
	/**
	 * 查找模板里的某一项目 
	 */
	public List<XsProjectBean> getModel(List<XsItemBean> list,String resourceId) {
		List<XsProjectBean> beans = new ArrayList<XsProjectBean>();
		for (XsItemBean xsitem : list) {
			// Items whose resource id differs are skipped; a null resourceId argument throws
			// NullPointerException here.
			if (resourceId.equals(xsitem.getResource_id())) {
				String sql = "select * from model where model_id = ?";
				Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(xsitem.getModel_id())});
				while (cursor.moveToNext()) {
					XsProjectBean bean = new XsProjectBean();
					String modelid = cursor.getString(cursor.getColumnIndex("model_id"));
					String itemid = cursor.getString(cursor.getColumnIndex("item_id"));
					String content = cursor.getString(cursor.getColumnIndex("content"));
					String datatype = cursor.getString(cursor.getColumnIndex("data_type"));
					String devType = cursor.getString(cursor.getColumnIndex("devType"));
					bean.setResourceId(xsitem.getResource_id());
					bean.setResourceName(xsitem.getResource_name());
					bean.setModel_id(modelid);
					bean.setItem_id(itemid);
					bean.setContent(content);
					bean.setData_type(datatype);
					beans.add(bean);
				}
				cursor.close();
			}
		}
		return beans;
	}
	/**
	 * True when the model table has at least one row; -1 marks that no row was read.
	 */
	public boolean isExitsModel() {
		int i = -1;
		String sql = "select id from model";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			i = cursor.getInt(cursor.getColumnIndex("id"));
		}
		cursor.close();
		return i!=-1;
	}
	/**
	 * 保存模板
	 */
	public void insertMb(String stationId,List<XsProjectBean> list) {
		try {
			db.beginTransaction();
			// Rows are only added, so saving the same station twice doubles its rows;
			// isExitsStationId and deleteMbByStationId check for and remove an existing copy.
			for (XsProjectBean bean : list) {
				ContentValues values = new ContentValues();
				values.put("stationId", stationId);
				values.put("resourceId", bean.getResourceId());
				values.put("resourceName", bean.getResourceName());
				values.put("item_id", bean.getItem_id());
				values.put("content", bean.getContent());
				values.put("data_type", bean.getData_type());
				db.insert("mb", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	/**
	 * True when any mb row carries this stationId.
	 */
	public boolean isExitsStationId(String stationId) {
		int i = -1;
		String sql = "select id from mb where stationId = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(stationId)});
		if (cursor.moveToFirst()) {
			i = cursor.getInt(cursor.getColumnIndex("id"));
		}
		cursor.close();
		return i!=-1;
	}
	/**
	 * mb rows hold no model_id, so the returned beans leave it unset.
	 */
	public List<XsProjectBean> getMbById(String stationid) {
		List<XsProjectBean> beans = new ArrayList<XsProjectBean>();
		String sql = "select * from mb where stationId = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(stationid)});
		while (cursor.moveToNext()) {
			XsProjectBean bean = new XsProjectBean();
			String resourceId = cursor.getString(cursor.getColumnIndex("resourceId"));
			String resourceName = cursor.getString(cursor.getColumnIndex("resourceName"));
			String itemid = cursor.getString(cursor.getColumnIndex("item_id"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String datatype = cursor.getString(cursor.getColumnIndex("data_type"));
			bean.setResourceId(resourceId);
			bean.setResourceName(resourceName);
			bean.setItem_id(itemid);
			bean.setContent(content);
			bean.setData_type(datatype);
			beans.add(bean);
		}
		cursor.close();
		return beans;
	}
	public void deleteMbByStationId(String stationID) {
		// Removes every template row of the station, outside any transaction.
		db.delete("mb", "stationId = ?", new String[]{stationID});
	}
	/**
	 * 保存项目
	 */
	public void insertProject(CommitItemBean cibean) {
		// The bill's old rows are deleted first and outside the transaction below, so if the
		// inserts fail the bill is left with no task rows.
		deleteProject(cibean.getXs_bill_id());
		List<Data> data = cibean.getData();
		try {
			db.beginTransaction();
			for (Data data2 : data) {
				ContentValues values = new ContentValues();
				// Each Data entry becomes one row, with the bill id and isCheck repeated on every
				// row.
				values.put("billId", cibean.getXs_bill_id());
				values.put("isCheck", cibean.getIscheck());
				values.put("result", data2.getValue());
				values.put("remark", data2.getText());
				values.put("resourceId", data2.getResourceId());
				values.put("itemId", data2.getItem_id());
				db.insert("task", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	/**
	 * 查找项目
	 */
	public CommitItemBean getProjectById(String billId) {
		// With no matching rows, the bean holds an empty data list and isCheck stays unset; the
		// bill id is not set on the bean.
		CommitItemBean bean = new CommitItemBean();
		List<Data> datas = new ArrayList<Data>();
		String sql = "select * from task where billId = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(billId)});
		while (cursor.moveToNext()) {
			String isCheck = cursor.getString(cursor.getColumnIndex("isCheck"));
			String result = cursor.getString(cursor.getColumnIndex("result"));
			String remark = cursor.getString(cursor.getColumnIndex("remark"));
			String itemid = cursor.getString(cursor.getColumnIndex("itemId"));
			String resourceid = cursor.getString(cursor.getColumnIndex("resourceId"));
			Data data = new Data();
			data.setText(remark);
			data.setValue(result);
			data.setItem_id(itemid);
			data.setResourceId(resourceid);
			// Set on every row, so the value from the last row read is the one kept.
			bean.setIscheck(isCheck);
			datas.add(data);
		}
		bean.setData(datas);
		cursor.close();
		return bean;
	}
	public void deleteProject(String billId) {
		db.delete("task", "billId = ?", new String[]{billId});
	}
	/**
	 * 查找所有项目的BillId
	 */
	public List<String> getProjectBillId() {
		List<String> cList = new ArrayList<String>();
		// One entry per task row, so a bill with 3 items appears 3 times.
		Cursor cursor = db.rawQuery("select billId from task", null);
		while (cursor.moveToNext()) {
			cList.add(cursor.getString(cursor.getColumnIndex("billId")));
		}
		cursor.close();
		return cList;
	}

	/**
	 * Replaces the photo row for this bill, item and resource: the old row is deleted and a new
	 * one is inserted when at least one image is given; with both images null, the old row is only
	 * deleted and true is returned.
	 */
	public boolean savePhoto(String billId,String itemId,byte[] bitmap1, byte[] bitmap2,String resourceId) {
		boolean isSuccess = false;
		ContentValues values = new ContentValues();
		values.put("itemId", itemId);
		values.put("billId", billId);
		values.put("resourceId", resourceId);
		// A null image is left out of the values, so the new row gets that column's default.
		if (bitmap1 != null) {
			values.put("pic1", bitmap1);
		}
		if (bitmap2!=null) {
			values.put("pic2", bitmap2);
		}
		// billId+"" and itemId+"" turn a null into the text "null"; resourceId is passed as is.
		if (bitmap1 == null && bitmap2 == null) {
			db.delete("photo", "billId = ? and itemId = ? and resourceId = ?", new String[]{billId+"",itemId+"",resourceId});
			isSuccess = true;
		}else{
			db.delete("photo", "billId = ? and itemId = ? and resourceId = ?", new String[]{billId+"",itemId+"",resourceId});
			// insert returns the new row id or -1, so any positive id counts as success.
			isSuccess = db.insert("photo", null, values) > 0 ? true : false;
		}
		return isSuccess;
	}

	public boolean isExitsPhoto(String billId, String itemId,String resourceId) {
		int i = -1;
		String sql = "select id from photo where itemId = ? and billId = ? and resourceId = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(itemId), String.valueOf(billId), String.valueOf(resourceId)});
		if (cursor.moveToFirst()) {
			i = cursor.getInt(cursor.getColumnIndex("id"));
		}
		cursor.close();
		return i!=-1;
	}
	public PhotoBean getPhoto(String billId, String itemId) {
		PhotoBean bean = new PhotoBean();
		// resourceId is not filtered, so if several resources share this bill and item, only the
		// first row's images are returned; with no row, the bean has no image bytes.
		String sql = "select * from photo where itemId = ? and billId = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(itemId), String.valueOf(billId)});
		if (cursor.moveToFirst()) {
			byte[] bp1 = cursor.getBlob(cursor.getColumnIndex("pic1"));
			byte[] bp2 = cursor.getBlob(cursor.getColumnIndex("pic2"));
			bean.setB1(bp1);
			bean.setB2(bp2);
		}
		cursor.close();
		return bean;
	}
	
	public List<PhotoBean> getPhotoByBillId(String billId) {
		List<PhotoBean> beans = new ArrayList<PhotoBean>();
		String sql = "select * from photo where billId = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(billId)});
		while (cursor.moveToNext()) {
			String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
			String resourceId = cursor.getString(cursor.getColumnIndex("resourceId"));
			// getBlob returns null for a picture column stored as NULL.
			byte[] bp1 = cursor.getBlob(cursor.getColumnIndex("pic1"));
			byte[] bp2 = cursor.getBlob(cursor.getColumnIndex("pic2"));
			PhotoBean bean = new PhotoBean();
			bean.setB1(bp1);
			bean.setB2(bp2);
			bean.setItemId(itemId);
			bean.setResourceId(resourceId);
			beans.add(bean);
		}
		cursor.close();
		return beans;
	}
	/**
	 * Deletes all rows and resets the table's autoincrement counter so the next id is 1; tableName
	 * is joined into the SQL and must be an exact table name.
	 */
	public void clearTableByName(String tableName) {
		db.execSQL("delete from "+tableName);
		db.execSQL("update sqlite_sequence SET seq = 0 where name = ?", new Object[]{tableName});
	}
	public void deletePhotoByBillId(String billId) {
		db.delete("photo", "billId = ?", new String[]{billId});
	}
	public void clearTableContent(String tableName) {
		// Deletes rows only; unlike clearTableByName, the autoincrement counter continues from its
		// last value.
		db.execSQL("delete from "+tableName);
	}
}
