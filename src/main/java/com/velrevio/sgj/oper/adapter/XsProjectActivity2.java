/*
 * Shows the inspection items for one station's inspection bill, lets the inspector record a
 * result, text and photos for each row, and then either saves the bill locally or uploads it.
 * onCreate reads the intent extras and builds the list. If a local template table exists,
 * initAllData fetches the station's items at once. Otherwise initModeAllData downloads and stores
 * every template first and then calls initAllData, which builds the rows from the local templates
 * and restores any saved answers. The rows in list, the ischeck flag and the photo row index mP
 * are shared by the adapter callbacks, the commit path and the EventBus handler. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.velrevio.sgj.oper.adapter;

import Decoder.BASE64Encoder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.operactivity.TakePhotoActivity;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.CommitItemBean;
import com.velrevio.sgj.oper.bean.Data;
import com.velrevio.sgj.oper.bean.ModelAllBean;
import com.velrevio.sgj.oper.bean.ModelListBean;
import com.velrevio.sgj.oper.bean.PhotoBean;
import com.velrevio.sgj.oper.bean.XsItemBean;
import com.velrevio.sgj.oper.bean.XsProjectBean;
import com.velrevio.sgj.oper.db.NewDB;
import com.velrevio.sgj.oper.listener.OnTakePhotoListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XsProjectActivity2 extends BaseThemeActivity {
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_refresh_item)
    TextView tvRefreshItem;
    @BindView(R.id.btn_native_save)
    Button btnNativeSave;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    /**
     * Rows shown by the adapter. The code keeps this single list object and clears and refills it
     * rather than reassigning it, calling notifyDataSetChanged after each rebuild.
     */
    private List<XsProjectBean> list = new ArrayList<>();
    private XsProjectAdapter adapter;
    private String stationName = "";
    private String stationId = "";
    // The device tapped in the device list: only its items are shown (null: every device's).
    private String resourceId;
    private String date = "";
    private String xsPerson = "";
    private String billId = "";
    /**
     * Index of the row whose photo button was last tapped. It is set by the take callback and read
     * by onEventMainThread, and stays -1 until a take callback fires.
     */
    private int mP = -1;//图片位置
    /**
     * Overall verdict of the bill: "" until chosen or restored, "0" from rb1, "1" from rb2. The
     * commit click refuses to upload while it is "".
     */
    private String ischeck = "";
    /**
     * Taken from the "save" intent extra, false when absent. When true, getSaveInfo overlays the
     * locally saved answers for billId onto the rows.
     */
    private boolean save;
    /**
     * Set only by the refresh dialog, so the success toast in initData appears only for a
     * user-requested refresh.
     */
    private boolean isRefresh;
    /**
     * Obtained in getData, which must run before initView because initView queries it at once.
     */
    private NewDB db;//数据库操作


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs_project);
        // Binding must come before getData, because getData writes into the bound text views.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "巡视项目");
        // The subscriber is onEventMainThread; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // getData fills billId, stationId and db, which initView and the network callbacks read,
        // so it must run first.
        getData();
        initView();
    }

    private void getData() {
        db = NewDB.getInstance(this);
        // Missing string extras leave these fields null rather than the "" they start with.
        billId = getIntent().getStringExtra("billId");
        stationName = getIntent().getStringExtra("stationName");
        stationId = getIntent().getStringExtra("stationId");
        resourceId = getIntent().getStringExtra("resource_id");
        Utils.print("" + stationId);
        date = getIntent().getStringExtra("date");
        xsPerson = getIntent().getStringExtra("xsPerson");
        save = getIntent().getBooleanExtra("save", false);
        tvStationName.setText(stationName);
        tvPerson.setText(xsPerson);
        tvTime.setText(date);
    }


    private void initView() {
        adapter = new XsProjectAdapter(this, list);
        lv.setAdapter(adapter);
        // Each row's photo button records its index in mP and opens the photo screen for that
        // bill, item and resource with flag "0". The row's photo mark is refreshed later by
        // onEventMainThread, using this saved index, when a "refreshProject" event arrives.
        adapter.setOnTakePhotoListener(new OnTakePhotoListener() {
            @Override
            public void take(int position) {
                mP = position;
                Intent intent = new Intent(XsProjectActivity2.this, TakePhotoActivity.class);
                intent.putExtra("billId", billId);
                intent.putExtra("date", date);
                intent.putExtra("itemId", list.get(position).getItem_id());
                intent.putExtra("resourceId", list.get(position).getResourceId());
                intent.putExtra("flag", "0");
                startActivity(intent);
            }
        });
        // If a local template table exists, item fetching starts at once; otherwise every template
        // is downloaded first without clearing, and that download then calls initAllData.
        if (db.isExitsModel()) {
            initAllData();
        } else {
            initModeAllData(false);
        }

        // Maps the checked button to ischeck. Programmatic setChecked calls in getSaveInfo also
        // pass through this listener.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        ischeck = "0";

                        break;

                    case R.id.rb2:
                        ischeck = "1";
                        break;
                }
            }
        });
    }

    /**
     * Fetches the station's item list. Each entry names a template id and version, which is
     * compared with the local copy before any row is built, so rows are always built from
     * templates at least as new as the server's.
     */
    private void initAllData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getItem(stationId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // With Retrofit an unsuccessful HTTP status yields a null body, so the list is
                // left unchanged and no message is shown.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Only code "1" counts as success; any other code leaves the current rows
                    // unchanged.
                    if (json.getString("code").equals("1")) {
                        JSONArray array = json.getJSONArray("msg");
                        List<XsItemBean> mList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            XsItemBean bean = new Gson().fromJson(jsonObject.toString(), XsItemBean.class);
                            // Example: the server reports version 3 for a template stored locally
                            // as version 2, so 3 > 2 and every template is downloaded again.
                            if (Integer.valueOf(bean.getModel_version()) > db.getModelVersion(bean.getModel_id())) {
                                //如果服务器上模板版本号比本地新
                                Utils.print("再次请求数据");
                                // initModeAllData(true) clears and reloads the template table and
                                // then calls initAllData again. This repeats until no item reports
                                // a newer version, and the partly built mList is discarded.
                                initModeAllData(true);
                                return;
                            }
                            mList.add(bean);
                        }
                        // The rows are cleared only after every version check has passed, so an
                        // early return keeps the previous rows on screen.
                        list.clear();
                        // Rows are built from the local template table for the fetched items. The
                        // one-argument overload is used when no resource_id extra was passed.
                        list.addAll(resourceId == null ? db.getModel(mList) : db.getModel(mList, resourceId));
                        for (int i = 0; i < list.size(); i++) {
                            // Marks rows that already have a stored photo for this bill, matched
                            // by item id and resource id.
                            list.get(i).setHasPic(db.isExitsPhoto(billId, list.get(i).getItem_id(), list.get(i).getResourceId()));
                        }
                        //查看是否有本地保存的数据
                        getSaveInfo();
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Runs only when the screen was opened with save = true, after the rows are rebuilt. It
     * restores the verdict and each row's saved value and text from the bill stored by nativeSave.
     */
    private void getSaveInfo() {
        if (save) {
            CommitItemBean saveBean = db.getProjectById(billId);
            Utils.print("线上--》" + new Gson().toJson(list));
            Utils.print("本地--》" + new Gson().toJson(saveBean));
            List<Data> mList = saveBean.getData();
            for (int i = 0; i < list.size(); i++) {
                // The verdict is restored inside the loop at i == 0, so with zero rows it is not
                // restored and the radio buttons stay unchecked.
                if (i == 0) {
                    ischeck = saveBean.getIscheck();
                    // A saved verdict other than "0" or "1" is still copied into ischeck but
                    // checks neither button.
                    if (ischeck.equals("0")) {
                        rb1.setChecked(true);
                    } else if (ischeck.equals("1")) {
                        rb2.setChecked(true);
                    }
                }
                // A row is restored whenever a saved entry matches it, whatever its index.
                // Example: with 5 rows and 3 saved entries, any of the 5 rows may be filled.
                if (!mList.isEmpty()) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (list.get(i).getItem_id().equals(mList.get(j).getItem_id()) &&
                                list.get(i).getResourceId().equals(mList.get(j).getResourceId())) {
                            // The saved value becomes the row's result and the saved text its
                            // text. The break keeps the first matching entry if several share the
                            // same item and resource.
                            list.get(i).setCacheResult(mList.get(j).getValue());
                            list.get(i).setText(mList.get(j).getText());
                            break;
                        }
                    }
                }
            }
            Utils.print("线上--》2" + new Gson().toJson(list));
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Downloads every template, requested with "0", and flattens each template's item list into
     * one ModelListBean per item. Each bean carries the template id, device type and version
     * together with the item id, content and data type. Example: two templates with 3 and 4 items
     * yield 7 rows to insert.
     */
    private void initModeAllData(final boolean isNeedClear) {
        RetrofitManager.getInstance().createReq(ApiService.class).getModelAll("0").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    if (json.getString("code").equals("1")) {
                        JSONArray array = json.getJSONArray("msg");
                        list.clear();
                        List<ModelListBean> allList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            ModelAllBean bean = new Gson().fromJson(jsonObject.toString(), ModelAllBean.class);
                            List<ModelAllBean.List_xs_item> childList = bean.getList_xs_item();
                            for (ModelAllBean.List_xs_item childBean : childList) {
                                ModelListBean mBean = new ModelListBean();
                                mBean.setMODEL_ID(bean.getMODEL_ID());
                                mBean.setDEV_TYPE(bean.getDEV_TYPE());
                                mBean.setVERSION(bean.getVERSION());
                                mBean.setITEM_ID(childBean.getITEM_ID());
                                mBean.setCONTENT(childBean.getCONTENT());
                                mBean.setDATA_TYPE(childBean.getDATA_TYPE());
                                allList.add(mBean);
                            }

                        }
                        // True only on the version-mismatch path from initAllData; the first-load
                        // path from initView passes false.
                        if (isNeedClear) {
                            //需要把模板的本地数据全部删除，再缓存到本地
                            db.clearTableByName("model");
                        }
                        db.insertModel(allList);
                        // Chaining here guarantees the item fetch runs only after the templates
                        // are stored locally.
                        initAllData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure no message is shown and initAllData is not reached.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Refresh path: rebuilds the rows straight from the station's item list returned by getMb.
     * Unlike initAllData, it applies no resource filter and restores no saved answers. The result
     * is cached per station through insertMb.
     */
    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getMb(stationId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    if (json.getString("code").equals("1")) {
                        JSONArray array = json.getJSONArray("msg");
                        list.clear();
                        for (int i = 0; i < array.length(); i++) {
                            XsProjectBean bean = new XsProjectBean();
                            JSONObject jsonObject = array.getJSONObject(i);
                            // This local variable hides the resourceId field, so each row takes
                            // the resource id sent by the server.
                            String resourceId = jsonObject.getString("resourceid");
                            String resourceName = jsonObject.getString("resourcename");
                            String itemId = jsonObject.getString("item_id");
                            String content = jsonObject.getString("content");
                            String dataType = jsonObject.getString("data_type");
                            bean.setResourceId(resourceId);
                            bean.setResourceName(resourceName);
                            bean.setItem_id(itemId);
                            bean.setContent(content);
                            bean.setData_type(dataType);
                            bean.setHasPic(db.isExitsPhoto(billId, itemId, resourceId));
                            list.add(bean);
                        }
                        // The rows are written to the station cache only after the whole array has
                        // been parsed, so a JSONException part-way through skips the cache write.
                        db.insertMb(stationId, list);
                        adapter.notifyDataSetChanged();
                        if (isRefresh) {
                            Utils.showTs("刷新成功");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.tv_refresh_item, R.id.btn_native_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // allFilled stays true only when every required answer is filled; n is the first
                // empty row to scroll to. Type "0" needs a result, type "1" needs text, and type
                // "2" needs either one. Any other type never blocks the commit.
                boolean allFilled = true;
                int n = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getData_type().equals("0")) {//为针对这个”0“下发的日常性星系的控件
                        if (list.get(i).getCacheResult() == null ||
                                list.get(i).getCacheResult().equals("")) {
                            allFilled = false;
                            n = i;
                            break;
                        }
                    } else if (list.get(i).getData_type().equals("1")) {//针对没有细项的控件
                        if (list.get(i).getText() == null ||
                                list.get(i).getText().equals("")) {
                            allFilled = false;
                            n = i;
                            break;
                        }
                    } else if (list.get(i).getData_type().equals("2")) {//有细项也有日常性巡视的控件
                        if ((list.get(i).getCacheResult() == null || list.get(i).getCacheResult().equals("")) &&
                                (list.get(i).getText() == null || list.get(i).getText().equals(""))) {
                            allFilled = false;
                            n = i;
                            break;
                        }
                    }

                }
                if (!allFilled) {
                    Utils.showTs("有检查项您还未填写");
                    // Scrolls the list to the first unfilled row found by the loop.
                    lv.setSelection(n);
                    return;
                }

                // The verdict is checked only after every row has passed, so a missing answer is
                // reported before a missing verdict.
                if (ischeck.equals("")) {
                    lv.setSelection(list.size());
                    Utils.showTs("请确认正常或异常");
                    return;
                }
                uploadAll();
                break;
            case R.id.tv_refresh_item:
                // On confirm, the station's cached item rows are deleted before initData fetches
                // and stores them again.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定需要更新吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        isRefresh = true;
                        Utils.showTs("正在更新数据");
                        db.deleteMbByStationId(stationId);
                        initData();
                    }
                }).setNegativeButton("取消", null).show();

                break;
            case R.id.btn_native_save:
                nativeSave();
                break;
        }
    }


    /**
     * Stores the current answers locally under billId, together with the user code, user id and
     * verdict, then posts "refreshBill". Per type: "0" stores text "" and its result or ""; "1"
     * stores its text or "" with value "-1"; "2" stores its text or "" and its result or "-1".
     * Rows of any other type keep only their resource and item ids. Example: a type "1" row with
     * text "ok" is saved as text "ok", value "-1".
     */
    private void nativeSave() {
        CommitItemBean bean = new CommitItemBean();
        bean.setXs_bill_id(billId);
        bean.setUsercode(MyTools.getUserCode());
        bean.setUserid(MyTools.getUserId());
        bean.setIscheck(ischeck);
        List<Data> mList = new ArrayList<>();

        for (int i = 0; i < this.list.size(); i++) {
            Data data = new Data();
            data.setResourceId(this.list.get(i).getResourceId());
            data.setItem_id(this.list.get(i).getItem_id());
            if (list.get(i).getData_type().equals("0")) {
                data.setText("");
                if (this.list.get(i).getCacheResult() != null) {
                    data.setValue(this.list.get(i).getCacheResult());
                } else {
                    data.setValue("");
                }
            } else if (list.get(i).getData_type().equals("1")) {
                if (this.list.get(i).getText() != null) {
                    data.setText(this.list.get(i).getText());
                } else {
                    data.setText("");
                }
                data.setValue("-1");
            } else if (list.get(i).getData_type().equals("2")) {
                if (this.list.get(i).getText() != null) {
                    data.setText(this.list.get(i).getText());
                } else {
                    data.setText("");
                }
                if (this.list.get(i).getCacheResult() != null) {
                    data.setValue(this.list.get(i).getCacheResult());
                } else {
                    data.setValue("-1");
                }
            }
            mList.add(data);
        }
        bean.setData(mList);
        Utils.print(new Gson().toJson(bean));
        db.insertProject(bean);
        Utils.showTs("保存成功");
        EventBus.getDefault().post(new FirstEvent("refreshBill"));

    }

    /**
     * Builds one JSON object holding xs_bill_id, ischeck and a data array with one entry per row,
     * each carrying its own photos, and sends it in one request. The bill's photos are read from
     * the database once and matched to rows by item id and resource id.
     */
    private void uploadAll() {
        List<PhotoBean> mList = db.getPhotoByBillId(billId);
        JSONObject obj = new JSONObject();

        try {
            obj.put("xs_bill_id", billId);
            obj.put("ischeck", ischeck);
            JSONArray array = new JSONArray();
            for (int i = 0; i < this.list.size(); i++) {
                JSONObject obj2 = new JSONObject();
                obj2.put("item_id", list.get(i).getItem_id());
                obj2.put("resourceid", list.get(i).getResourceId());
                if (list.get(i).getData_type().equals("0")) {
                    // Rows of type "0" passed the commit check, so their result is non-empty here.
                    obj2.put("text", "");
                    obj2.put("value", list.get(i).getCacheResult());
                } else if (list.get(i).getData_type().equals("1")) {
                    obj2.put("text", list.get(i).getText());
                    obj2.put("value", "-1");
                } else if (list.get(i).getData_type().equals("2")) {
                    if (list.get(i).getText() != null) {
                        obj2.put("text", list.get(i).getText());
                    } else {
                        obj2.put("text", "");
                    }
                    if (list.get(i).getCacheResult() != null) {
                        obj2.put("value", list.get(i).getCacheResult());
                    } else {
                        obj2.put("value", "-1");
                    }
                }
                JSONArray picArray = new JSONArray();
                for (PhotoBean photoBean : mList) {
                    if (photoBean.getItemId().equals(list.get(i).getItem_id()) &&
                            photoBean.getResourceId().equals(list.get(i).getResourceId())) {
                        // Each stored photo record holds up to two images: the first is sent as
                        // orderid "001" and the second as "002", both Base64-encoded. Example: a
                        // row whose record has both images gets two data_pic entries.
                        if (photoBean.getB1() != null) {
                            JSONObject picObj = new JSONObject();
                            picObj.put("picstring", new BASE64Encoder().encode(photoBean.getB1()));
                            picObj.put("orderid", "001");
                            picArray.put(picObj);
                        }
                        if (photoBean.getB2() != null) {
                            JSONObject picObj = new JSONObject();
                            picObj.put("picstring", new BASE64Encoder().encode(photoBean.getB2()));
                            picObj.put("orderid", "002");
                            picArray.put(picObj);
                        }
                    }
                }
                obj2.put("data_pic", picArray);

                array.put(obj2);
            }
            obj.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The button stays disabled until a callback re-enables it, so repeat taps cannot send a
        // second upload while one is in flight.
        btnCommit.setText("数据上传中..");
        btnCommit.setEnabled(false);
        Utils.print(obj.toString());
        Map<String, String> map = new HashMap<>();
        // The whole payload travels as the single map entry "xsjson".
        map.put("xsjson", obj.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).uploadAll(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The button is restored before any branch, so every response outcome leaves it
                // usable.
                btnCommit.setText("上传数据");
                btnCommit.setEnabled(true);

                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    if (json.getString("code").equals("1")) {
                        Utils.showTs("数据请求成功");
                        // On success the local draft is removed, and the bill's photos too when
                        // any were loaded. Then "refreshBill" is posted and the screen closes.
                        db.deleteProject(billId);
                        if (mList.size() > 0) {
                            db.deletePhotoByBillId(billId);
                        }
                        EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        finish();
                    } else {
                        Utils.showTs("数据请求失败");
                    }
                } catch (JSONException e) {
                    Utils.showTs("数据请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
                btnCommit.setText("上传数据");
                btnCommit.setEnabled(true);
            }
        });

    }

    /**
     * Two-step upload: first sends the answers as a Gson array holding one CommitItemBean to
     * saveItemData. The response's "url" then becomes the bill reference for uploadPic. The Data
     * entries built here carry no resource id.
     */
    private void commitData() {
        List<CommitItemBean> list = new ArrayList<>();
        CommitItemBean bean = new CommitItemBean();
        bean.setXs_bill_id(billId);
        bean.setUsercode(MyTools.getUserCode());
        bean.setUserid(MyTools.getUserId());
        bean.setIscheck(ischeck);
        List<Data> mList = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            Data data = new Data();
            data.setItem_id(this.list.get(i).getItem_id());
            if (this.list.get(i).getData_type().equals("0")) {//为针对这个”0“下发的日常性星系的控件
                data.setText("");
                data.setValue(this.list.get(i).getCacheResult());
            } else if (this.list.get(i).getData_type().equals("1")) {//针对没有细项的控件
                data.setText(this.list.get(i).getText());
                data.setValue("-1");
            } else if (this.list.get(i).getData_type().equals("2")) {//有细项也有日常性巡视的控件
                if (this.list.get(i).getText() != null) {
                    data.setText(this.list.get(i).getText());
                } else {
                    data.setText("");
                }
                if (this.list.get(i).getCacheResult() != null) {
                    data.setValue(this.list.get(i).getCacheResult());
                } else {
                    data.setValue("-1");
                }
            }
            mList.add(data);
        }
        bean.setData(mList);
        list.add(bean);
        String json = new Gson().toJson(list);
        Utils.print(new Gson().toJson(list));
        btnCommit.setText("数据上传中..");
        btnCommit.setEnabled(false);
        RetrofitManager.getInstance().createReq(ApiService.class).saveItemData(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("提交出错");
                    btnCommit.setText("上传数据");
                    btnCommit.setEnabled(true);
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    if (json.getString("code").equals("1")) {
                        String url = json.getString("url");
                        Utils.showTs("数据上传成功");
                        // The local draft is deleted once the answers are accepted, before the
                        // photo step starts.
                        db.deleteProject(billId);
                        List<PhotoBean> mList = db.getPhotoByBillId(billId);
                        if (mList.size() > 0) {
                            // The button stays disabled through the photo step, and uploadPic
                            // re-enables it when that request finishes.
                            btnCommit.setText("图片上传中..");
                            uploadPic(mList, url);
                        } else {
                            finish();
                            EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        }

                    } else {
                        Utils.showTs("提交出错");
                        btnCommit.setText("上传数据");
                        btnCommit.setEnabled(true);
                    }
                } catch (JSONException e) {
                    Utils.showTs("提交出错");
                    btnCommit.setText("上传数据");
                    btnCommit.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
                btnCommit.setText("上传数据");
                btnCommit.setEnabled(true);
            }
        });

    }

    /**
     * Sends every stored photo for the bill in one array. Each record gives up to two entries
     * (orderid "001" and "002") tagged with the bill reference from commitData, the item id, empty
     * text and resourceid "-1".
     */
    private void uploadPic(List<PhotoBean> photoList, String url) {
        JSONArray array = new JSONArray();
        try {
            for (PhotoBean bean : photoList) {
                if (bean.getB1() != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("picstring", new BASE64Encoder().encode(bean.getB1()));
                    obj.put("orderid", "001");
                    obj.put("xs_bill_id", url);
                    obj.put("item_id", bean.getItemId());
                    obj.put("text", "");
                    obj.put("resourceid", "-1");
                    array.put(obj);
                }
                if (bean.getB2() != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("picstring", new BASE64Encoder().encode(bean.getB2()));
                    obj.put("orderid", "002");
                    obj.put("xs_bill_id", url);
                    obj.put("item_id", bean.getItemId());
                    obj.put("text", "");
                    obj.put("resourceid", "-1");
                    array.put(obj);
                }
            }
        } catch (JSONException e) {
            Utils.showTs("数据错误");
            btnCommit.setText("上传数据");
            btnCommit.setEnabled(true);
            e.printStackTrace();
        }
        RetrofitManager.getInstance().createReq(ApiService.class).uploadPic(array.toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                btnCommit.setText("上传数据");
                btnCommit.setEnabled(true);

                if (response.body() == null) {
                    Utils.showTs("请求错误");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Photos are deleted locally only after the server accepts them, so a failed
                    // upload keeps them for another attempt.
                    if (json.getString("code").equals("1")) {
                        Utils.showTs("图片上传完成");
                        EventBus.getDefault().post(new FirstEvent("refreshBill"));
                        db.deletePhotoByBillId(billId);
                        finish();
                    } else {
                        Utils.showTs("图片上传失败");
                    }
                } catch (JSONException e) {
                    Utils.showTs("图片上传失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                btnCommit.setText("上传数据");
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });

    }

    /**
     * Under the de.greenrobot EventBus naming rule, this method is delivered posted FirstEvent
     * objects on the main thread. Only a "refreshProject" message is handled, and it re-reads the
     * photo mark for the single row at mP.
     */
    public void onEventMainThread(FirstEvent event) {
        //刷新当前列表
        if (event.getMsg().equals("refreshProject")) {
            list.get(mP).setHasPic(db.isExitsPhoto(billId, list.get(mP).getItem_id(), list.get(mP).getResourceId()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
    }

    /**
     * Unregistering here balances the registration in onCreate, so the bus stops delivering events
     * to this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
