/*
 * Shows one defect record so a user can confirm whether it was resolved. On creation it reads the
 * record id and coordinates from the launching intent, then sends three independent requests: the
 * record details, the earlier confirmations, and the attached documents. Documents are downloaded
 * into a local folder and opened in an external viewer, and canClick allows only one download at a
 * time. The user picks a confirm state, writes a description and may attach up to four photos
 * through TakePhoto; tag and flag remember which slot and which source a pending pick belongs to
 * until takeSuccess fills it. Submitting checks who may confirm, Base64-encodes the photos into
 * one JSON payload, and on success posts refresh events and closes.
 */
package com.velrevio.sgj.oper.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DocAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DocBean;
import com.velrevio.sgj.oper.bean.RepairBean;
import com.velrevio.sgj.oper.bean.RepairNewBean;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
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
 * Implements TakeResultListener so TakePhoto can deliver picked images to takeSuccess, and
 * InvokeListener so TakePhoto calls are routed through invoke for runtime permission checks.
 */
public class EmergDetailDoneNew2Activity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Views bound by ButterKnife in onCreate. The ivPic01 to ivPic04 group shows the record's
     * existing pictures, while the ivPic011 to ivPic041 group with its clear buttons holds the up
     * to four photos the user attaches to this confirmation.
     */
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
    @BindView(R.id.tv_fault_dev)
    TextView tvFaultDev;
    @BindView(R.id.tv_fasheng_time)
    TextView tvFashengTime;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_fault_category)
    TextView tvFaultCategory;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_defect_nature)
    TextView tvDefectNature;
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    @BindView(R.id.tv_push_person)
    TextView tvPushPerson;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_qx_person)
    TextView tvQxPerson;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.iv_clear_1)
    ImageView ivClear1;
    @BindView(R.id.iv_pic_011)
    ImageView ivPic011;
    @BindView(R.id.iv_clear_2)
    ImageView ivClear2;
    @BindView(R.id.iv_pic_021)
    ImageView ivPic021;
    @BindView(R.id.iv_clear_3)
    ImageView ivClear3;
    @BindView(R.id.iv_pic_031)
    ImageView ivPic031;
    @BindView(R.id.iv_clear_4)
    ImageView ivClear4;
    @BindView(R.id.iv_pic_041)
    ImageView ivPic041;
    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created lazily by getTakePhoto; never touch this field directly, because the proxy and
     * compression setup live in that method.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the TakePhoto call that asked for it.
     */
    private InvokeParam invokeParam;
    /**
     * Destination for the navigation intents; both default to 0 when the launching intent omits
     * them.
     */
    private double lat, lon;
    /**
     * Local paths of the compressed photos for upload slots 1 to 4; a clear button resets its
     * slot, and commit only encodes slots whose path names an existing, non-empty file.
     */
    private String path1 = "", path2 = "", path3 = "", path4 = "";

    /**
     * Slot number, as a string from "1" to "4", of the image view that opened the photo dialog;
     * takeSuccess uses it to decide which path and view receive the result.
     */
    private String tag = "";
    /**
     * Picture URLs of the record in the order they were added (001 to 004, skipping unflagged
     * ones), passed whole to the image pager.
     */
    private List<String> urlList = new ArrayList<>();
    private String id = "";
    /**
     * Filled from the detail response and compared in the commit checks; until that response
     * arrives both stay empty and therefore equal.
     */
    private String createUserId = "";
    private String completeUserId = "";
    private List<DocBean> list = new ArrayList<>();
    private DocAdapter adapter;
    /**
     * Adapter row whose progress text the running download updates; set just before getFileUrl
     * starts.
     */
    private int currentPostion = 0;
    /**
     * False from the start of a document URL request until the download finishes or fails, so list
     * taps cannot start a second download that would overwrite filePath and currentPostion.
     */
    private boolean canClick = true;
    /**
     * Target path for the download in progress, kept in a field because downFile and its failure
     * callback both need it.
     */
    String filePath = "";
    /**
     * Stays empty until a radio button is checked; submit refuses while it is empty.
     */
    private String confirmState = ""; //确认状态
    private String flag = "";//0图片 1拍照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initView and the network callbacks touch any
        // bound view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_done2);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "缺陷详情");
        // The record id is required by all three requests and by the picture URLs built later.
        id = getIntent().getStringExtra("id");
        lon = getIntent().getDoubleExtra("lon", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        initView();
        initData();
        getDocList();
    }

    private void initView() {
        adapter = new DocAdapter(this, list);
        lv.setAdapter(adapter);
        // Tapping a document opens the local copy if it exists, otherwise fetches its URL and
        // downloads it; while canClick is false the tap only shows a wait message.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (canClick) {
                    // The local file name is DOC_NAME plus "." plus DOC_EXT, the same rule
                    // getDocList uses to mark rows as downloaded.
                    String fileName = list.get(position).getDOC_NAME() + "." + list.get(position).getDOC_EXT();
                    File fileDir = new File(Constants.WORD_DIR);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    File f = new File(Constants.WORD_DIR + fileName);
                    // The server-supplied name is resolved against the document folder; a name
                    // that resolves outside it, such as one starting with "../", is rejected
                    // before any file is written.
                    if (!isInsideWordDir(f)) {
                        Utils.showTs("下载错误");
                        return;
                    }
                    // Set before either branch so downFile writes to the same path that was
                    // checked here.
                    filePath = Constants.WORD_DIR + fileName;
                    if (f.exists()) {
                        openOffice(f);
                    } else {
                        currentPostion = position;
                        getFileUrl(list.get(position).getDOC_OID());
                    }
                } else {
                    Utils.showTs("请等待下载完成再操作");
                }
            }
        });
        // rb1 maps to "1" and rb2 to "0"; any other id leaves confirmState unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    confirmState = "1";
                } else if (checkedId == R.id.rb2) {
                    confirmState = "0";
                }
            }
        });
    }

    /**
     * Fetches the document list for the record, marks each entry as downloaded or not by checking
     * the local folder, and replaces the adapter contents in place so the adapter keeps the same
     * list instance.
     */
    private void getDocList() {
        RetrofitManager.getInstance().createReq(ApiService.class).getFileList(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body or a failed call leaves the list and the "no files" text untouched.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray msgArr = jsonObject.getJSONArray("msg");
                        if (msgArr != null) {
                            Gson gson = new Gson();
                            List<DocBean> beanList = gson.fromJson(msgArr.toString(), new TypeToken<List<DocBean>>() {
                            }.getType());
                            // An empty list only changes the label; the loop and the adapter
                            // refresh below still run, clearing any previous rows.
                            if (beanList.size() == 0) {
                                tvFile.setText("暂无");
                            }
                            for (int i = 0; i < beanList.size(); i++) {
                                String fileName = beanList.get(i).getDOC_NAME() + "." + beanList.get(i).getDOC_EXT();
                                if (isFileExit(fileName)) {
                                    beanList.get(i).setIsDownLoad("已下载(点击查看)");
                                } else {
                                    beanList.get(i).setIsDownLoad("未下载(点击下载)");
                                }
                                // Progress text starts empty; downFile fills it with a percentage
                                // while a download runs.
                                beanList.get(i).setProgress("");
                            }
                            list.clear();
                            list.addAll(beanList);
                            adapter.notifyDataSetChanged();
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

    /* *检查文件是否存在*/
    public boolean isFileExit(String fileName) {
        File fileDir = new File(Constants.WORD_DIR);
        if (!fileDir.exists()) {
            return false;
        }
        String path = Constants.WORD_DIR + fileName;
        File f = new File(path);
        if (isInsideWordDir(f) && f.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Compares canonical paths, which resolve "..", ".", and symbolic links, and requires the
     * folder path followed by a separator as a prefix, so a sibling folder whose name merely
     * starts with the same text does not count. Any IOException while resolving counts as outside.
     */
    private boolean isInsideWordDir(File f) {
        try {
            String base = new File(Constants.WORD_DIR).getCanonicalPath();
            String target = f.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks the server for the download URL of one document and hands it to downFile. Every failure
     * branch restores canClick, because downFile is never reached in those cases and nothing else
     * would re-enable taps.
     */
    private void getFileUrl(String doc_oid) {
        // Cleared before the request is sent, so a second tap during the request is rejected as
        // well.
        canClick = false;
        RetrofitManager.getInstance().createReq(ApiService.class).getFile(doc_oid).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    canClick = true;
                    Utils.showTs("下载错误");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        // Only the URL is read from the response; the local target is the filePath
                        // chosen in the click handler.
                        String url = jsonObject.getString("url");
                        downFile(url);
                    } else {
                        canClick = true;
                        Utils.showTs("下载错误");
                    }
                } catch (JSONException e) {
                    canClick = true;
                    Utils.showTs("下载错误");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                canClick = true;
                Utils.showRequestErrorTs();
            }
        });
    }

    /* * 下载文件*/
    private void downFile(String path) {
        // Downloads into filePath with FinalHttp, reporting progress on the adapter row at
        // currentPostion; canClick is restored on success and on failure.
        new FinalHttp().download(path, filePath, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                int progress;
                // Reports exactly 100 once all bytes have arrived, instead of relying on the float
                // calculation.
                if (current == count && count > 0) {
                    progress = 100;
                } else {
                    // Percentage truncated to an int, for example 512 of 2048 bytes gives 0.25
                    // times 100, shown as "25%".
                    progress = (int) ((float) current / count * 100);
                }
                adapter.setProgress(currentPostion, progress + "%");
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils.showTs("下载成功");
                // Clears the progress text on the row once the file is complete, then opens it
                // straight away.
                adapter.setProgress(currentPostion, "");
                openOffice(file);
                canClick = true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Removes any partial file so a later tap does not find it and open an incomplete
                // document.
                new File(filePath).delete();
                Utils.showTs("下载失败" + strMsg);
                canClick = true;
            }
        });
    }

    /* *打开word文档*/
    private void openOffice(File f) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //判断版本大于等于7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".demo.provider" and must match a provider
            // declared for this app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", f);
        } else {
            uri = Uri.fromFile(f);
        }
        String name = f.getName();
        // The MIME type comes from the lowercased text after the last dot; for example "plan.PDF"
        // gives "pdf" and application/pdf. An extension the map does not know falls back to
        // application/msword.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intent.setDataAndType(uri, mimeType != null ? mimeType : "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showTs("请前往安装wps软件");
        }
    }

    /**
     * Sends two requests in parallel: the record details, which fill the labels, pictures and user
     * ids, and the list of previous confirmations, which adds one inflated row per confirmation to
     * llContent. Their callbacks may arrive in any order.
     */
    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getQXDetail(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Any code other than "1", or a parse error, leaves the labels at their layout
                    // defaults and the user ids empty, which also affects the submit checks.
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject msgObj = jsonObject.getJSONObject("msg");
                        Gson gson = new Gson();
                        RepairBean flowInfo = gson.fromJson(msgObj.toString(), RepairBean.class);
                        tvTaskNumber.setText("任务编号：" + flowInfo.getID());
                        tvFaxianPerson.setText("发现者：" + flowInfo.getCOMMITER_NAME());
                        tvFaultLocation.setText("故障地点：" + flowInfo.getFAC_NAME());
                        tvFaultDev.setText("故障设备：" + flowInfo.getDEV_NAME());
                        tvFashengTime.setText("发生时间：" + flowInfo.getOCUR_TIME());
                        tvJieshuTime.setText("结束时间：" + flowInfo.getEND_TIME());
                        tvCreateTime.setText("创建时间：" + flowInfo.getCREATE_TIME());
                        tvRemark.setText("备注：" + flowInfo.getREMARK());
                        tvFaultLevel.setText("故障级别：" + flowInfo.getQXJB());
                        tvFaultCategory.setText("故障类型：" + flowInfo.getQXLX());
                        tvDefectNature.setText("故障性质：" + flowInfo.getQXXZ());
                        tvDefectContent.setText("故障内容：" + flowInfo.getQX_CONTENT());
                        tvQxPerson.setText("抢修人员：" + flowInfo.getEND_USER_NAME());
                        tvDesc.setText("现场反馈描述：" + flowInfo.getCLYJ());
                        // Replaces the remark set a few lines above, showing a placeholder when
                        // the remark is null.
                        tvRemark.setText("备注：" + (flowInfo.getREMARK() == null ? "无" : flowInfo.getREMARK()));
                        // Each YLZD flag equal to "1" means a picture exists for that order id.
                        // Its URL is added to urlList in slot order and loaded into the matching
                        // view, so urlList holds only the flagged pictures.
                        if (flowInfo.getYLZD1() != null && flowInfo.getYLZD1().equals("1")) {
                            String picUrl = Constants.URL_GETADPICSINGLE_APP_NEW
                                    + "?id=" + id + "&orderid=001";
                            urlList.add(picUrl);
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl).into(ivPic01);
                        }
                        if (flowInfo.getYLZD2() != null && flowInfo.getYLZD2().equals("1")) {
                            String picUrl = Constants.URL_GETADPICSINGLE_APP_NEW
                                    + "?id=" + id + "&orderid=002";
                            urlList.add(picUrl);
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl).into(ivPic02);
                        }
                        if (flowInfo.getYLZD3() != null && flowInfo.getYLZD3().equals("1")) {
                            String picUrl = Constants.URL_GETADPICSINGLE_APP_NEW
                                    + "?id=" + id + "&orderid=003";
                            urlList.add(picUrl);
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl).into(ivPic03);
                        }
                        if (flowInfo.getYLZD4() != null && flowInfo.getYLZD4().equals("1")) {
                            String picUrl = Constants.URL_GETADPICSINGLE_APP_NEW
                                    + "?id=" + id + "&orderid=004";
                            urlList.add(picUrl);
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl).into(ivPic04);
                        }
                        // These two ids decide in the submit handler who may confirm the record.
                        createUserId = flowInfo.getCOMMITER();
                        completeUserId = flowInfo.getEND_USER();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
        // The confirmation list is queried by qx_id, the same record id used for the detail
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("qx_id", id);
        RetrofitManager.getInstance().createReq(ApiService.class).getQxConfirmNew(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray msgArr = jsonObject.getJSONArray("msg");
                        Gson gson = new Gson();
                        List<RepairNewBean> beanList = gson.fromJson(msgArr.toString(), new TypeToken<List<RepairNewBean>>() {
                        }.getType());
                        // Rows are appended, not replaced, so the result of this single request is
                        // shown once per activity instance.
                        for (int i = 0; i < beanList.size(); i++) {
                            // Inflating with a null parent means the row's root layout parameters
                            // are not applied from the XML; addView then uses the container's
                            // defaults.
                            View view = LayoutInflater.from(EmergDetailDoneNew2Activity.this).inflate(R.layout.item_repair, null);
                            TextView tvQxPerson = (TextView) view.findViewById(R.id.tv_qx_person);
                            TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                            TextView tvJieshuTime = (TextView) view.findViewById(R.id.tv_jieshu_time);
                            ImageView iv1 = (ImageView) view.findViewById(R.id.iv_pic_01);
                            ImageView iv2 = (ImageView) view.findViewById(R.id.iv_pic_02);
                            ImageView iv3 = (ImageView) view.findViewById(R.id.iv_pic_03);
                            ImageView iv4 = (ImageView) view.findViewById(R.id.iv_pic_04);

                            tvQxPerson.setText("确认人员：" + beanList.get(i).getQX_CONFIRM_USR_name());
                            tvDesc.setText("确认内容：" + beanList.get(i).getQX_CONFIRM_CONTENT());
                            tvJieshuTime.setText("确认时间：" + beanList.get(i).getCONFIRM_TIME());
                            // All four picture URLs are built and loaded for every confirmation,
                            // keyed by the confirmation's own ID, whether or not a picture exists
                            // for that order id.
                            String picUrl1 = Constants.URL_GET_CONFIRM_QX_PIC
                                    + "?id=" + beanList.get(i).getID() + "&orderid=001";
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl1).into(iv1);
                            String picUrl2 = Constants.URL_GET_CONFIRM_QX_PIC
                                    + "?id=" + beanList.get(i).getID() + "&orderid=002";
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl2).into(iv2);
                            String picUrl3 = Constants.URL_GET_CONFIRM_QX_PIC
                                    + "?id=" + beanList.get(i).getID() + "&orderid=003";
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl3).into(iv3);
                            String picUrl4 = Constants.URL_GET_CONFIRM_QX_PIC
                                    + "?id=" + beanList.get(i).getID() + "&orderid=004";
                            Glide.with(EmergDetailDoneNew2Activity.this).load(picUrl4).into(iv4);
                            llContent.addView(view);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }


    /**
     * One handler for navigation, picture preview, the four photo slots and submit; ButterKnife
     * wires each listed id to it.
     */
    @OnClick({R.id.ll_go, R.id.iv_clear_1, R.id.iv_pic_011, R.id.iv_clear_2, R.id.iv_pic_021,
            R.id.iv_clear_3, R.id.iv_pic_031, R.id.iv_clear_4, R.id.iv_pic_041, R.id.btn_commit,
            R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog index selects the app: 0 uses the first map app's direction scheme
                // with "lat,lon", 1 uses the second app's route scheme with separate dlat and dlon
                // parameters. Each is tried only if its package is installed.
                String[] mapNames = {"百度地图", "高德地图"};
                builder.setTitle("提示")
                        .setMessage("请选择地图")
                        .setItems(mapNames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    if (isAppInstalled("com.baidu.BaiduMap")) {
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse("baidumap://map/direction?" +
                                                "destination=" + lat + "," + lon + "&mode=driving"));
                                        startActivity(intent);
                                    } else {
                                        Utils.showTs("请安装百度地图");
                                    }
                                } else if (which == 1) {
                                    if (isAppInstalled("com.autonavi.minimap")) {
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse("androidamap://route?sourceApplication=softname"
                                                + "&dlat=" + lat + "&dlon=" + lon + "&dname=目的地&dev=0&m=0&t=0&showType=1"));
                                        startActivity(intent);
                                    } else {
                                        Utils.showTs("请安装高德地图");
                                    }
                                }
                            }
                        })
                        .show();
                break;
            case R.id.iv_pic_01:
                // Opens the pager at the position of this picture inside urlList, which can differ
                // from the slot number when earlier pictures were not flagged.
                imageBrower(picIndex("001"), urlList.toArray(new String[urlList.size()]));
                break;
            case R.id.iv_pic_02:
                imageBrower(picIndex("002"), urlList.toArray(new String[urlList.size()]));
                break;
            case R.id.iv_pic_03:
                imageBrower(picIndex("003"), urlList.toArray(new String[urlList.size()]));
                break;
            case R.id.iv_pic_04:
                imageBrower(picIndex("004"), urlList.toArray(new String[urlList.size()]));
                break;
            // Clearing resets the path and blanks the view, so commit no longer finds a file for
            // this slot.
            case R.id.iv_clear_1:
                path1 = "";
                ivPic011.setImageResource(0);
                break;
            case R.id.iv_pic_011:
                // The slot number is stored before the dialog opens, because the pick result
                // arrives later in takeSuccess with no slot information.
                tag = "1";
                showPhotoDialog();
                break;
            case R.id.iv_clear_2:
                path2 = "";
                ivPic021.setImageResource(0);
                break;
            case R.id.iv_pic_021:
                tag = "2";
                showPhotoDialog();
                break;
            case R.id.iv_clear_3:
                path3 = "";
                ivPic031.setImageResource(0);
                break;
            case R.id.iv_pic_031:
                tag = "3";
                showPhotoDialog();
                break;
            case R.id.iv_clear_4:
                path4 = "";
                ivPic041.setImageResource(0);
                break;
            case R.id.iv_pic_041:
                tag = "4";
                showPhotoDialog();
                break;
            case R.id.btn_commit: //提交

                // The checks run in this order: confirm state chosen, then who may confirm, then
                // description filled; the first failure shows its message and stops.
                if (confirmState.equals("")) {
                    Utils.showTs("请确认是否解决");
                    return;
                }
                // When the creator also completed the record, only a user whose type is "6" may
                // confirm it; otherwise only the creator may. If the details never loaded, both
                // ids are empty and equal, so the type "6" rule applies.
                if (completeUserId.equals(createUserId)) {
                    if (!MyTools.getUserType().equals("6")) {
                        Utils.showTs("自己创建自己完成的单子需要组长来确认");
                        return;
                    }
                } else {
                    if (!createUserId.equals(MyTools.getUserId())) {
                        Utils.showTs("该缺陷单需要创建者才可以确认");
                        return;
                    }
                }
                // The description is checked untrimmed, so text made only of spaces passes here
                // while commit sends the trimmed text.
                if (etFaultReason.getText().toString().equals("")) {
                    Utils.showTs("请填写确认的描述");
                    return;
                }

                new AlertDialog.Builder(this).setTitle("提示").setMessage("确认提交吗？")
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                commit();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                break;
        }
    }

    /**
     * Builds the confirmation payload: a JSON array holding one object with the id, user, state,
     * trimmed description and qx_piclist. qx_piclist has one entry per attached photo, carrying
     * its Base64 text and its slot's order id "001" to "004". Gaps are skipped, so attaching only
     * slots 2 and 4 sends two entries tagged 002 and 004.
     */
    private void commit() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("user_id", MyTools.getUserId());
            jsonObject.put("confirm_state", confirmState);
            jsonObject.put("qx_confirm_content", etFaultReason.getText().toString().trim());
            String s1 = "", s2 = "", s3 = "", s4 = "";
            File f1 = new File(path1);
            File f2 = new File(path2);
            File f3 = new File(path3);
            File f4 = new File(path4);
            // A slot is encoded only when its path points to an existing file with at least one
            // byte.
            if (f1.exists() && f1.length() > 0) {
                s1 = FileUtil.Base64Util(f1);
            }
            if (f2.exists() && f2.length() > 0) {
                s2 = FileUtil.Base64Util(f2);
            }
            if (f3.exists() && f3.length() > 0) {
                s3 = FileUtil.Base64Util(f3);
            }
            if (f4.exists() && f4.length() > 0) {
                s4 = FileUtil.Base64Util(f4);
            }
            JSONArray arr = new JSONArray();
            if (!s1.equals("")) {
                JSONObject obj = new JSONObject();
                obj.put("picstring", s1);
                obj.put("orderid", "001");
                arr.put(obj);
            }
            if (!s2.equals("")) {
                JSONObject obj = new JSONObject();
                obj.put("picstring", s2);
                obj.put("orderid", "002");
                arr.put(obj);
            }
            if (!s3.equals("")) {
                JSONObject obj = new JSONObject();
                obj.put("picstring", s3);
                obj.put("orderid", "003");
                arr.put(obj);
            }
            if (!s4.equals("")) {
                JSONObject obj = new JSONObject();
                obj.put("picstring", s4);
                obj.put("orderid", "004");
                arr.put(obj);
            }
            jsonObject.put("qx_piclist", arr);

            jsonArray.put(jsonObject);

            // The button is disabled before sending so a second submit cannot run; commitData
            // re-enables it when the request ends. A JSON or encoding exception before this point
            // leaves the button untouched and sends nothing.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the payload as the form field jsonparam. On code "1" it posts two refresh events for
     * other screens and closes this one; any other outcome re-enables the button and shows a
     * request error.
     */
    private void commitData(String param) {
        Map<String, String> map = new HashMap<>();
        map.put("jsonparam", param);
        RetrofitManager.getInstance().createReq(ApiService.class).qxConfirm(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Restored before checking the body, so the button is usable again even when the
                // body is null.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        EventBus.getDefault().post(new FirstEvent("refreshDealing"));
                        EventBus.getDefault().post(new FirstEvent("refreshDone"));
                        finish();
                    } else {
                        Utils.showRequestErrorTs();
                    }
                } catch (JSONException e) {
                    Utils.showRequestErrorTs();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Lets the user choose album or camera. flag records the choice ("0" album, "1" camera)
     * because takeSuccess reads the result differently for each.
     */
    private void showPhotoDialog() {
        PhotoDialog dialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        dialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean isFromAlbum) {
                if (isFromAlbum) {
                    flag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {
                    flag = "1";
                    // Capture writes to the file named by getUri; the compressed copy is what
                    // takeSuccess receives.
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dialog.show();
    }

    /**
     * 拍照输出文件的Uri
     */
    private Uri getUri() {
        File outPutDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!outPutDir.exists()) {
            outPutDir.mkdirs();
        }
        File file = new File(outPutDir, System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }

    /**
     * Finds where a record picture sits in urlList. For example, with only 002 and 004 flagged the
     * list has two entries, so 004 maps to 1. An order id that is not in the list gives -1, which
     * is raised to 0.
     */
    private int picIndex(String orderId) {
        int index = urlList.indexOf(Constants.URL_GETADPICSINGLE_APP_NEW + "?id=" + id + "&orderid=" + orderId);
        return Math.max(index, 0);
    }

    //打开图片预览
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that is
     * turned into false, and any returned info into true.
     */
    private boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission outcome is mapped to a TakePhoto type, and the saved invokeParam lets
        // handlePermissionsResult resume the pick that was waiting for permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Stores the compressed path into the slot named by tag and previews it. An album pick reads
     * the first of getImages(), a capture reads getImage(). A tag outside "1" to "4" stores
     * nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (flag.equals("0")) {//图片
            String compressPath = result.getImages().get(0).getCompressPath();
            if (tag.equals("1")) {
                path1 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path1)).into(ivPic011);
            } else if (tag.equals("2")) {
                path2 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path2)).into(ivPic021);
            } else if (tag.equals("3")) {
                path3 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path3)).into(ivPic031);
            } else if (tag.equals("4")) {
                path4 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path4)).into(ivPic041);
            }
        } else {//拍照
            String compressPath = result.getImage().getCompressPath();
            if (tag.equals("1")) {
                path1 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path1)).into(ivPic011);

            } else if (tag.equals("2")) {
                path2 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path2)).into(ivPic021);

            } else if (tag.equals("3")) {
                path3 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path3)).into(ivPic031);

            } else if (tag.equals("4")) {
                path4 = compressPath;
                Glide.with(EmergDetailDoneNew2Activity.this).load(new File(path4)).into(ivPic041);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own pending state first, so a pick or capture can continue if the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to TakePhoto, which is how picks and captures reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config =
                new CompressConfig.Builder()
                        .setMaxSize(50 * 1024)
                        .setMaxPixel(1000)
                        .create();

        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
