/*
 * Builds the screen for publishing a repair work order and sends it to the server. On start it
 * picks a default shop from the local database or, for user types "2" and "3" with an empty local
 * table, from the server. It also loads repair types into a spinner and pre-fills the contact
 * fields. Spinner, radio, dialog and picker listeners write shared fields such as resourceId,
 * category, level, reportType and customCompleteTime, and publish() reads them. Photos come from
 * the TakePhoto library through showPhotoDialog, takeSuccess and recycleList, and publish()
 * Base64-encodes them into the same JSON request.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.RecycleAddPicAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.RepairTypeBean;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.bean.Sonlist;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.dialogfragment.ShopDialogFragment;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.sort.OnSelectetGListener;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TakeResultListener to receive picked or captured photos, and InvokeListener so that
 * TakePhoto's permission checks call back into invoke().
 */
public class PublishBillActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.spinner_report_type)
    android.widget.Spinner spinnerReportType;
    @BindView(R.id.rb1_no)
    RadioButton rb1No;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.spinner_bill_type)
    android.widget.Spinner spinnerBillType;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_choose_shop)
    Button btnChooseShop;
    @BindView(R.id.et_name)
    MaterialEditText etName;
    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.btn_complete_time)
    Button btnCompleteTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * File paths of compressed photos, in display order, which is also upload order; the adapter
     * shows this list directly, so every change must be followed by a notify call.
     */
    private List<String> recycleList = new ArrayList<>();
    private List<String> spinnerBillTypeList = new ArrayList<>();
    private List<String> spinnerReportTypeList = new ArrayList<>();
    private RecycleAddPicAdapter recycleAdapter;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Stays null until onCreate or the initData callback assigns it; each ShopBean carries a
     * sonlist, and the first entry of the first shop is used as the default selection.
     */
    private List<ShopBean> list;    //所有门店列表
    /**
     * Empty means no shop is chosen, and the commit button refuses to publish while it is empty.
     */
    private String resourceId = ""; //当前选中的门店id
    /**
     * Either "1" or "2", taken from the bill-type spinner position plus one; user types "1" and
     * "4" are held at "1".
     */
    private String category = "1";  //当前的工单类型id，默认是门店报修
    /**
     * "0" or "1" from the urgency radio group; the "no" button is checked in initView to match the
     * "0" default.
     */
    private String level = "0";  //是否紧急，默认是不紧急
    /**
     * Stays empty until a time later than now is picked, then holds text such as "Y-M-dd HH:mm:00"
     * that is sent as wishtime.
     */
    private String customCompleteTime = "";
    private String linkName = "";
    private String linkPhone = "";
    /**
     * ID of the selected repair type; keeps "1" if the types never load or the spinner never
     * reports a selection.
     */
    private String reportType = "1";  //默认报修类型
    /**
     * Runs parallel to spinnerReportTypeList: index i in both lists describes the same type, which
     * lets the spinner position look up the ID.
     */
    private List<RepairTypeBean> listType = new ArrayList<>();
    private MyDB db;
    /**
     * Read once in onCreate; types "2" and "3" get the self-check bill type and a server fetch of
     * shops when the local table is empty.
     */
    private String userType = "";
    /**
     * "0" marks a gallery pick and "1" a camera capture; takeSuccess uses it to decide whether to
     * read several images or one.
     */
    private String tag = "";

    public PublishBillActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_bill);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "发布任务");
        // TakePhoto gets the saved state so a capture that was in progress when the activity was
        // recreated can still be finished.
        getTakePhoto().onCreate(savedInstanceState);
        db = MyDB.getInstance(this);
        userType = MyTools.getUserType();
        // Other user types read only the local shop cache, so an empty cache leaves no default
        // shop and the user must pick one in the dialog.
        if (userType.equals("2") || userType.equals("3")) {
            if (db.isMGroupEmpty()) {
                initData();
            } else {
                list = new ArrayList<>();
                list.addAll(db.getShop());
                // Only the first child of the first shop becomes the default; if that shop has no
                // children, no default is set even when later shops have some.
                if (list.size() > 0 && list.get(0).getSonlist().size() > 0) {
                    resourceId = list.get(0).getSonlist().get(0).getResourceid();
                    btnChooseShop.setText(list.get(0).getSonlist().get(0).getName() + "(点击可切换)");
                }
                Utils.print(new Gson().toJson(db.getShop()));
            }
        } else {
            list = new ArrayList<>();
            list.addAll(db.getShop());
            if (list.size() > 0 && list.get(0).getSonlist().size() > 0) {
                resourceId = list.get(0).getSonlist().get(0).getResourceid();
                btnChooseShop.setText(list.get(0).getSonlist().get(0).getName() + "(点击可切换)");
            }
        }
        // initType only enqueues a request, and its callback uses adapter1, which initSpinner
        // creates synchronously just below. Retrofit on Android delivers the callback later on the
        // main thread, so adapter1 is already set by then. Keep initSpinner inside onCreate.
        initType();
        initView();
        initSpinner();
        // The contact defaults come from the stored login data, and the user can overwrite them
        // before committing.
        linkName = MyTools.getUserName();
        linkPhone = MyTools.getManagerTel();
        etName.setText(linkName);
        etPhone.setText(linkPhone);
    }

    private void initType() {  //获取报修类型数据
        // Expects a body with code "1" and a msg array; each element is turned into a
        // RepairTypeBean and added to both parallel lists in the same order.
        RetrofitManager.getInstance().createReq(ApiService.class).getRepairType().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // The code is compared as a string, so any other value shows the failure toast
                    // and leaves the spinner empty.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            RepairTypeBean repairTypeBean = new Gson().fromJson(object.toString(), RepairTypeBean.class);
                            listType.add(repairTypeBean);
                            // Example label: a type with SBNAME "A", REPLACE_ALL_TIME 30 and
                            // REPLACE_TIME 10 shows as "A, 整套(30min), 非整套(10min)".
                            spinnerReportTypeList.add(repairTypeBean.getSBNAME() + ", 整套(" + repairTypeBean.getREPLACE_ALL_TIME() + "min), 非整套(" + repairTypeBean.getREPLACE_TIME() + "min)");
                            // The spinner is notified after each added item, so it refreshes once
                            // per element rather than once at the end.
                            adapter1.notifyDataSetChanged();
                        }
                    } else {
                        Utils.showTs("数据请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showTs("数据请求失败");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    private void initData() {  //获取所有门店
        // Fetches the shops visible to the current user, writes them to the local database, then
        // reloads list from the database, so list reflects what the database holds after the
        // insert.
        RetrofitManager.getInstance().createReq(ApiService.class).getMyShop(MyTools.getUserId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print("权限下的门店" + response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        // A TypeToken is needed because Gson cannot infer the element type of a
                        // generic List from a class literal.
                        List<ShopBean> newShopList = new Gson().fromJson(array.toString(), new TypeToken<List<ShopBean>>() {
                        }.getType());
                        // An empty server result leaves the database as it was and sets list to
                        // empty, so no default shop is chosen.
                        if (newShopList.size() > 0) {
                            db.insertShop(newShopList);
                            list = new ArrayList<>();
                            list.addAll(db.getShop());
                        } else {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0 && list.get(0).getSonlist().size() > 0) {
                            resourceId = list.get(0).getSonlist().get(0).getResourceid();
                            btnChooseShop.setText(list.get(0).getSonlist().get(0).getName() + "(点击可切换)");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a network failure nothing changes, so resourceId stays empty until the user picks
            // a shop in the dialog.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void initSpinner() {  //初始化类型
        // Type "1" users cannot change the bill type; the block further down disables type "4" as
        // well.
        if (MyTools.getUserType().equals("1")) {
            spinnerBillType.setEnabled(false);
        }
        spinnerBillTypeList.add("门店报修");
        // Only types "2" and "3" get the second entry, so position plus one always gives category
        // "1" or "2".
        if (userType.equals("2") || userType.equals("3")) {
            spinnerBillTypeList.add("运维自查");
        }
        ArrayAdapter spinnerBillTypeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, spinnerBillTypeList);
        spinnerBillType.setAdapter(spinnerBillTypeAdapter);
        spinnerBillType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Even if the listener fires for these user types, category is forced to "1".
                if (userType.equals("1") || userType.equals("4")) { //不能切换
                    category = "1";
                } else {
                    // Example: position 0 gives "1" (shop repair) and position 1 gives "2"
                    // (self-check).
                    category = String.valueOf(position + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting position 0 and disabling the spinner keeps the displayed type in line with the
        // forced category.
        if (userType.equals("1") || userType.equals("4")) { //不能切换
            spinnerBillType.setSelection(0);
            category = "1";
            spinnerBillType.setEnabled(false);
        } else if (userType.equals("2") || userType.equals("3")) {
            category = "1";
        }
        // Created here with spinnerReportTypeList, which is still empty; it fills in later when
        // the initType callback adds items and notifies.
        adapter1 = new ArrayAdapter<>(this, R.layout.item_spinner, spinnerReportTypeList);
        spinnerReportType.setAdapter(adapter1);
        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against the spinner reporting a position before listType holds that many
                // types.
                if (listType.size() > position) {
                    reportType = listType.get(position).getID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Field shared by initSpinner, which creates it, and the initType callback, which notifies it.
     */
    ArrayAdapter<String> adapter1;

    private void initView() {
        rb1No.setChecked(true);
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1_yes) {
                    level = "1";
                } else if (checkedId == R.id.rb1_no) {
                    level = "0";
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recycleAdapter = new RecycleAddPicAdapter(this, recycleList);
        recyclerView.setAdapter(recycleAdapter);
        // Click type 0 comes from the add-picture slot and opens the source dialog; any other type
        // removes the photo at that position.
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                if (type == 0) {  //图片处理
                    showPhotoDialog();
                } else {
                    // Removing a photo shifts the later ones down; publish numbers orderid by the
                    // current index, so numbering stays continuous.
                    recycleList.remove(position);
                    recycleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.btn_choose_shop, R.id.btn_complete_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_shop:
                // The dialog reports the display text and ID of the chosen shop, which replace the
                // current button text and resourceId.
                ShopDialogFragment dialog = new ShopDialogFragment();
                dialog.setOnSelectedListener(new OnSelectetGListener() {  //选中回调
                    @Override
                    public void onSelected(String text, int position, String id) {
                        resourceId = id;
                        btnChooseShop.setText(text);
                        Utils.print(resourceId);
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.btn_complete_time:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. The day is zero-padded but the
                        // month is not: month index 2 and day 7 give "-3-07". The lenient "MM"
                        // pattern in compareDate still parses a single digit.
                        final String pickedDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                // Seconds are always ":00", and the true argument opens the time
                                // picker in 24-hour mode; hours and minutes below 10 get a leading
                                // zero, so 9:05 becomes "09:05:00".
                                String pickedTime = pickedDate + " " + (hourOfDay < 10 ? ("0" + hourOfDay) : hourOfDay) + ":" + (minute < 10 ? ("0" + minute) : minute) + ":00";
                                // Only a time strictly after now is kept; otherwise the previous
                                // choice stays and an error toast appears.
                                if (compareDate(pickedTime)) {
                                    customCompleteTime = pickedTime;
                                    btnCompleteTime.setText(customCompleteTime);
                                } else {
                                    Utils.showTs("日期选择错误");
                                }
                            }
                        }, true).show(getFragmentManager(), "tpd");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "dpd");
                break;
            case R.id.btn_commit:
                // The trimmed contact values are stored before validation so that publish() sends
                // exactly what was checked.
                linkName = etName.getText().toString().trim();
                linkPhone = etPhone.getText().toString().trim();
                // The checks run in order and only the first failing one shows its message.
                if (etContent.getText().toString().trim().equals("")) {
                    Utils.showTs("请填写描述");
                } else if (resourceId.equals("")) {
                    Utils.showTs("请选择门店");
                } else if (btnCompleteTime.getText().equals("选择时间")) {
                    Utils.showTs("请选择希望完成时间");
                } else if (linkName.equals("")) {
                    Utils.showTs("请填写联系人");
                } else if (linkPhone.equals("")) {
                    Utils.showTs("请填写联系人电话");
                } else {
                    // Disabling the button blocks duplicate submissions; each failure path in
                    // publish's callback enables it again, and success closes the activity.
                    btnCommit.setText("数据提交中...");
                    btnCommit.setEnabled(false);
                    publish();
                }
                break;
        }
    }

    private void publish() {
        // Payload shape: {"billjson":[one bill object], "picjson":[{"picstring":...,
        // "orderid":...}, ...]}, sent as a string to createBill.
        JSONObject root = new JSONObject();
        try {
            JSONArray billArray = new JSONArray();
            JSONObject billObject = new JSONObject();
            billObject.put("resource_id", resourceId);
            billObject.put("user_id", MyTools.getUserId());
            billObject.put("category", category);
            billObject.put("wxlevel", level);  //是否紧急
            billObject.put("wxtype", reportType);  //报修类型
            billObject.put("description", etContent.getText().toString().trim());
            billObject.put("wishtime", customCompleteTime);
            billObject.put("linkman", linkName);
            billObject.put("linktel", linkPhone);
            billObject.put("remark", etRemark.getText().toString().trim());
            billArray.put(billObject);
            root.put("billjson", billArray);
            JSONArray picArray = new JSONArray();
            // Each path becomes a Base64 string; a missing or empty file is sent as "" but keeps
            // its slot. orderid is one-based, so three photos give "1", "2" and "3".
            for (int i = 0; i < recycleList.size(); i++) {
                JSONObject imageObject = new JSONObject();
                File file = new File(recycleList.get(i));
                if (file.exists() && file.length() > 0) {
                    imageObject.put("picstring", FileUtil.Base64Util(file));
                } else {
                    imageObject.put("picstring", "");
                }
                imageObject.put("orderid", String.valueOf(i + 1));
                picArray.put(imageObject);
            }
            root.put("picjson", picArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.print(root.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).createBill(root.toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body restores the commit button so the user can try again.
                if (response.body() == null) {
                    btnCommit.setText("发布");
                    btnCommit.setEnabled(true);
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    if (code.equals("1")) {
                        Utils.showTs("发布成功");
                        // Subscribers listening for "refreshHome" are told to reload before this
                        // screen closes.
                        EventBus.getDefault().post(new FirstEvent("refreshHome"));
                        finish();
                    } else {
                        btnCommit.setText("发布");
                        btnCommit.setEnabled(true);
                        Utils.showTs("发布失败");
                    }
                } catch (JSONException e) {
                    btnCommit.setText("发布");
                    btnCommit.setEnabled(true);
                    Utils.showTs("发布出错了");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                btnCommit.setText("发布");
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Returns true only when the text parses with the pattern and lies strictly after the current
     * moment; text that fails to parse returns false and is treated like a past time.
     */
    public boolean compareDate(String w) { //是否在当前时间之后
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        boolean flag = false;
        try {
            flag = df.parse(w).after(new Date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void showPhotoDialog() {  //模拟的选择图片框
        // The dialog reports true for the gallery and false for the camera; tag records which one
        // so takeSuccess can read the result correctly.
        PhotoDialog dg = new PhotoDialog(PublishBillActivity.this,R.style.mystyle,R.layout.customdialog_photo);
        dg.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean flag) {
                if (flag) {
                    tag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {
                    tag = "1";
                    // A camera capture is written to a new file whose URI comes from getUri.
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dg.show();
    }

    private Uri getUri() { //创建图片的URI
        // Creates the sg_pic folder under external storage if it is missing, then names the file
        // after the current milliseconds; two captures in the same millisecond would get the same
        // name.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, System.currentTimeMillis() + ".jpg");
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is passed to TakePhoto along with the invokeParam saved in
        // invoke(), so the pick or capture that was waiting for permission can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Cancel and failure leave recycleList and the adapter untouched.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeSuccess(TResult result) {
        // A gallery pick may return several images, while a capture returns one; both are added
        // using their compressed paths.
        if (tag.equals("0")) {
            for (TImage image : result.getImages()) {
                // The compressed path is used because getTakePhoto turns compression on before
                // every operation.
                String path = image.getCompressPath();
                recycleList.add(path);
            }
        } else {
            TImage image = result.getImage();
            String path = image.getCompressPath();
            recycleList.add(path);
        }
        recycleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state first so that it is in the bundle before the superclass
        // saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets TakePhoto finish the gallery or camera flow and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so each call first goes through
        // invoke() for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config;
        // Compression is set again on every call: at most 50 * 1024 = 51200 bytes and 1000 pixels,
        // with the second argument of onEnableCompress set to true.
        config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(1 * 1000).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending, so the parameters are kept for
        // onRequestPermissionsResult to resume the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
