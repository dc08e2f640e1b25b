/*
 * Shows one record passed in the launching intent, lists its attached documents, shows its earlier
 * confirmation entries, and lets the user submit a feedback text, a result choice and up to four
 * photos. onCreate fills the header from the parcelable bean, builds the document list in
 * initView, then starts getDocList and getConfirm, whose asynchronous callbacks fill the list and
 * llContent. Tapping a document either opens the file already in WORD_DIR or runs getFileUrl, then
 * downFile, then openOffice, with canClick, filePath and currentPostion shared across those steps.
 * Photo slots are chosen by tag and stored in path1–path4 by takeSuccess, and commit reads those
 * paths to build the JSON that commitData sends.
 */
package com.velrevio.sgj.oper.operactivity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DocAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DocBean;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.bean.RepairNewBean;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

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

import static com.velrevio.sgj.oper.utils.Constants.URL_GET_CONFIRM_QX_PIC;
import static com.velrevio.sgj.oper.utils.Constants.WORD_DIR;

/**
 * 缺陷详情-待处理
 */

public class EmergDetailNotDealActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_fault_dev)
    TextView tvFaultDev;
    @BindView(R.id.tv_fasheng_time)
    TextView tvFashengTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_clear_1)
    ImageView ivClear1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_clear_2)
    ImageView ivClear2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv_clear_3)
    ImageView ivClear3;
    @BindView(R.id.iv_add4)
    ImageView ivAdd4;
    @BindView(R.id.iv_clear_4)
    ImageView ivClear4;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Record parcelled into the intent under "bean"; onCreate reads its fields for the header and
     * commit sends its RECORD_ID as "id".
     */
    private RepairBean2 bean;
    /**
     * Local file paths of photo slots 1 to 4; an empty string means the slot has no photo, and
     * commit then skips it because new File("") does not exist.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    private String path4 = "";
    /**
     * Slot number "1" to "4" that the next photo result is stored into; onViewClicked sets it
     * before opening the photo dialog, and any other value makes takeSuccess ignore the result.
     */
    private String tag = "";
    /**
     * Value sent as "result"; it stays "" until a radio button is checked, and commit is blocked
     * while it is empty.
     */
    private String isResolve = "";
    private TakePhoto takePhoto;
    /**
     * Saved by invoke() when a permission request is still pending, so onRequestPermissionsResult
     * can resume the pick or capture.
     */
    private InvokeParam invokeParam;
    /**
     * Intent extra "id"; it is sent as qx_id by getConfirm and used by getDocList to fetch the
     * file list.
     */
    private String id = "";
    /**
     * Set true in takeSuccess for the slot that got a photo; when true, commit runs that slot's
     * file through Compressor before Base64-encoding it.
     */
    private boolean isReTake1;
    private boolean isReTake2;
    private boolean isReTake3;
    private boolean isReTake4;
    private DocAdapter adapter;
    /**
     * Backing list for adapter; getDocList replaces its contents in place, and the field itself is
     * never reassigned.
     */
    private List<DocBean> list = new ArrayList<>();
    /**
     * Row index of the document being downloaded, so progress text goes to the row that was
     * tapped.
     */
    private int currentPostion = 0;
    /**
     * False from the start of getFileUrl until the download ends or fails; while false, list taps
     * only show a wait message.
     */
    private boolean canClick = true;
    /**
     * Destination of the current download, set on a list tap before getFileUrl and read later by
     * downFile and its failure handler.
     */
    String filePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_jiedan_detail);
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "缺陷详情");
        // Both values come only from the launching intent; bean is dereferenced right away, so the
        // intent must carry it.
        id = getIntent().getStringExtra("id");
        bean = getIntent().getParcelableExtra("bean");
        bean = getIntent().getParcelableExtra("bean");//缺陷详情
        tvTaskNumber.setText("任务编号：" + bean.getRECORD_ID());
        tvFaxianPerson.setText("发现者：" + bean.getBUG_COMMITER_USERNAME());
        tvFaultLocation.setText("故障地点：" + bean.getFAC_NAME());
        tvFaultDev.setText("故障设备：" + bean.getDEV_NAME());
        tvFashengTime.setText("发生时间：" + bean.getBUG_OCCUR_TIME());
        tvCreateTime.setText("创建时间：" + bean.getBUG_COMMIT_TIME());
        // BUG_LEVEL "0", "1" and "2" each map to a level label; any other value leaves the text
        // view as the layout set it.
        if (bean.getBUG_LEVEL().equals("0")) {
            tvFaultLevel.setText("故障级别：一般");
        } else if (bean.getBUG_LEVEL().equals("1")) {
            tvFaultLevel.setText("故障级别：严重");
        }
        if (bean.getBUG_LEVEL().equals("2")) {
            tvFaultLevel.setText("故障级别：危急");
        }
        tvDefectContent.setText("故障内容：" + bean.getBUG_DESC());

        // initView creates adapter, which the getDocList callback later uses in
        // notifyDataSetChanged, so it has to run before that request starts.
        initView();

        getDocList();
        getConfirm();
    }

    /**
     * Posts qx_id and, on a response whose code is "1", inflates one item_repair view per entry of
     * msg and appends it to llContent; failures and other codes leave llContent unchanged.
     */
    private void getConfirm() {
        Map<String, String> map = new HashMap<>();
        map.put("qx_id", id);

        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getQxConfirmNew(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses; this returns without
                // any message.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject our = new JSONObject(response.body().toString());
                    if (our.getString("code").equals("1")) {
                        JSONArray msgArray = our.getJSONArray("msg");
                        Gson gson = new Gson();
                        List<RepairNewBean> list = gson.fromJson(msgArray.toString(), new TypeToken<List<RepairNewBean>>() {
                        }.getType());
                        for (int i = 0; i < list.size(); i++) {
                            View view = LayoutInflater.from(EmergDetailNotDealActivity.this).inflate(R.layout.item_repair, null);
                            TextView tv_qx_person = view.findViewById(R.id.tv_qx_person);
                            TextView tv_desc = view.findViewById(R.id.tv_desc);
                            TextView tv_jieshu_time = view.findViewById(R.id.tv_jieshu_time);

                            ImageView iv_pic_01 = view.findViewById(R.id.iv_pic_01);
                            ImageView iv_pic_02 = view.findViewById(R.id.iv_pic_02);
                            ImageView iv_pic_03 = view.findViewById(R.id.iv_pic_03);
                            ImageView iv_pic_04 = view.findViewById(R.id.iv_pic_04);
                            tv_qx_person.setText("确认人员：" + list.get(i).getQX_CONFIRM_USR_name());
                            tv_desc.setText("确认内容：" + list.get(i).getQX_CONFIRM_CONTENT());
                            tv_jieshu_time.setText("确认时间：" + list.get(i).getCONFIRM_TIME());

                            // Every entry gets four image URLs that differ only in orderid 001 to
                            // 004, the same values commit sends for photo slots; for an entry with
                            // ID 7 the third image loads from URL_GET_CONFIRM_QX_PIC +
                            // "?id=7&orderid=003".
                            String url1 = URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=001";
                            Glide.with(EmergDetailNotDealActivity.this).load(url1).into(iv_pic_01);

                            String url2 = URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=002";
                            Glide.with(EmergDetailNotDealActivity.this).load(url2).into(iv_pic_02);

                            String url3 = URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=003";
                            Glide.with(EmergDetailNotDealActivity.this).load(url3).into(iv_pic_03);

                            String url4 = URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=004";
                            Glide.with(EmergDetailNotDealActivity.this).load(url4).into(iv_pic_04);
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
     * Fetches the document list for id, marks each entry as downloaded or not by looking for its
     * file in WORD_DIR, and swaps the result into list.
     */
    private void getDocList() {
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getFileList(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject our = new JSONObject(response.body().toString());
                    if (our.getString("code").equals("1")) {
                        JSONArray jsonArray = our.getJSONArray("msg");
                        if (jsonArray != null) {
                            Gson gson = new Gson();
                            List<DocBean> msg = gson.fromJson(jsonArray.toString(), new TypeToken<List<DocBean>>() {
                            }.getType());

                            // An empty msg array sets tvDesc to the "none" text and leaves list
                            // with its old contents cleared and nothing added.
                            if (msg.size() == 0) {
                                tvDesc.setText("暂无");
                            }
                            for (int i = 0; i < msg.size(); i++) {
                                // Local name is DOC_NAME + "." + DOC_EXT, for example "plan" and
                                // "pdf" give "plan.pdf"; onItemClick builds the same name, so the
                                // label matches what a tap will find.
                                String fileName = msg.get(i).getDOC_NAME() + "." + msg.get(i).getDOC_EXT();
                                if (isFileExit(fileName)) {
                                    msg.get(i).setIsDownLoad("已下载(点击查看)");
                                } else {
                                    msg.get(i).setIsDownLoad("未下载(点击下载)");
                                }

                                // Progress text starts empty; downFile fills it in as percentages
                                // for the row being downloaded.
                                msg.get(i).setProgress("");
                            }

                            list.clear();
                            list.addAll(msg);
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

    /**
     * Returns true only when WORD_DIR exists, the joined path resolves inside it, and that file
     * exists.
     */
    public boolean isFileExit(String fileName) {
        File f2 = new File(WORD_DIR);
        if (!f2.exists()) {
            return false;
        }

        // The file name comes from server data, so the containment check rejects names such as
        // "../x" that would resolve outside WORD_DIR.
        String path2 = WORD_DIR + fileName;
        File file2 = new File(path2);
        if (!isInsideWordDir(file2)) {
            return false;
        }
        if (file2.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; requiring the base plus a
     * separator as prefix means base "/a/docs" rejects "/a/docs2/f" and the directory itself. Any
     * IOException counts as outside.
     */
    private boolean isInsideWordDir(File file) {
        try {
            String base = new File(WORD_DIR).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void initView() {
        adapter = new DocAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only one download can be started from the list at a time, since getFileUrl
                // clears canClick before its request.
                if (canClick) {
                    String fileName = list.get(position).getDOC_NAME() + "." + list.get(position).getDOC_EXT();
                    // WORD_DIR is created before any download so FinalHttp can write the file into
                    // it.
                    File file = new File(WORD_DIR);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File f2 = new File(WORD_DIR + fileName);
                    if (!isInsideWordDir(f2)) {
                        Utils.showTs("下载错误");
                        return;
                    }
                    // filePath must be set before getFileUrl because downFile and its failure
                    // handler read it after the request returns.
                    filePath = WORD_DIR + fileName;

                    if (f2.exists()) {
                        openOffice(f2);
                    } else {
                        currentPostion = position;
                        getFileUrl(list.get(position).getDOC_OID());
                    }
                } else {
                    Utils.showTs("请等待下载完成再操作");
                }

            }
        });

        // Maps the checked id to isResolve: R.id.rb1 gives "3" and R.id.rb2 gives "2"; any other
        // id leaves the previous value.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb1:
                    isResolve = "3";
                    break;
                case R.id.rb2:
                    isResolve = "2";
                    break;
            }
        });
    }

    /**
     * The parameter is the document's DOC_OID and hides the field id. Each error branch resets
     * canClick and shows a message; the success branch passes the returned url to downFile, which
     * resets it later.
     */
    private void getFileUrl(String id) {
        canClick = false;
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getFile(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    canClick = true;
                    Utils.showTs("下载错误");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject our = new JSONObject(response.body().toString());
                    if (our.getString("code").equals("1")) {
                        String url = our.getString("url");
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

    //下载文件
    private void downFile(String url) {
        FinalHttp finalHttp = new FinalHttp();
        // Downloads into filePath and reports progress on the row at currentPostion.
        finalHttp.download(url, filePath, new AjaxCallBack<File>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                int progress = 0;
                // Progress is 100 when current equals count, otherwise the integer percent; for
                // example, 512 of 2048 gives (int)(0.25 * 100) = 25.
                if (current == count) {
                    progress = 100;
                } else {
                    progress = (int) ((float) current / count * 100);
                }
                adapter.setProgress(currentPostion, progress + "%");
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils.showTs("下载成功");
                // Progress text is cleared so the row shows no percentage once the file is
                // complete.
                adapter.setProgress(currentPostion, "");
                openOffice(file);
                canClick = true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The partial file is deleted so isFileExit and the next tap do not treat it as
                // downloaded.
                new File(filePath).delete();
                Utils.showTs("下载失败" + strMsg);
                canClick = true;
            }
        });
    }

    /**
     * Opens the file in whatever app handles its MIME type, in a new task.
     */
    private void openOffice(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri documentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            documentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", file);
        } else {
            documentUri = Uri.fromFile(file);
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = file.getName();
        // The extension is the text after the last dot, so "plan.XLSX" looks up "xlsx"; a name
        // with no dot gives lastIndexOf -1, and the whole name is looked up.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intent.setDataAndType(documentUri, mimeType != null ? mimeType : "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles this intent; the message asks the user to
            // install an office app.
            Utils.showTs("请前往安装wps软件");
        }
    }

    @OnClick({R.id.btn_commit, R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04,
            R.id.iv_clear_1, R.id.iv_clear_2, R.id.iv_clear_3, R.id.iv_clear_4,
            R.id.ll_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in order: empty feedback text first, then no result chosen; commit
                // runs only from the dialog's positive button.
                if (etFaultReason.getText().toString().equals("")) {
                    Utils.showTs("请填写现场反馈描述");
                    return;
                }
                if (isResolve.equals("")) {
                    Utils.showTs("请选择是否已经解决");
                    return;
                }
                new AlertDialog.Builder(EmergDetailNotDealActivity.this).setTitle("提示").setMessage("确认提交吗？")
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                commit();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

                break;
            // Clearing a slot empties its path and image, so commit skips it; the slot's isReTake
            // flag is left as it was.
            case R.id.iv_clear_1:
                path1 = "";
                ivPic01.setImageResource(0);
                break;
            case R.id.iv_clear_2:
                path2 = "";
                ivPic02.setImageResource(0);

                break;
            case R.id.iv_clear_3:
                path3 = "";
                ivPic03.setImageResource(0);

                break;
            case R.id.iv_clear_4:
                path4 = "";
                ivPic04.setImageResource(0);

                break;
            // tag is set before the dialog so takeSuccess knows which slot the picked or captured
            // photo belongs to.
            case R.id.iv_pic_01:
                tag = "1";
                showPhotoDialog();
                break;
            case R.id.iv_pic_02:
                tag = "2";
                showPhotoDialog();
                break;
            case R.id.iv_pic_03:
                tag = "3";
                showPhotoDialog();
                break;
            case R.id.iv_pic_04:
                tag = "4";
                showPhotoDialog();
                break;
        }
    }

    /**
     * 提交处理结果和现场照片
     */
    private void commit() {
        // Builds a one-element JSON array whose object holds the text, result, user id and a
        // qx_piclist of the photos present.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getRECORD_ID());//缺陷编码
            jsonObject.put("clyj", etFaultReason.getText().toString().trim());//现场情况说明
            jsonObject.put("result", isResolve);
            jsonObject.put("remark", "");
            jsonObject.put("end_user", MyTools.getUserId());

            String filestr1 = "";
            String filestr2 = "";
            String filestr3 = "";
            String filestr4 = "";

            // Empty slots become new File(""), which does not exist, so the checks below skip them
            // without a special case.
            File file1 = new File(path1);
            File file2 = new File(path2);
            File file3 = new File(path3);
            File file4 = new File(path4);

            if (file1.exists() && file1.length() > 0) {
                // compressToFile can throw IOException, which the outer catch turns into the
                // failure message without sending anything.
                if (isReTake1) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file1);
                    filestr1 = FileUtil.Base64Util(file);
                } else {
                    filestr1 = FileUtil.Base64Util(file1);
                }
            }

            if (file2.exists() && file2.length() > 0) {
                if (isReTake2) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file2);
                    filestr2 = FileUtil.Base64Util(file);
                } else {
                    filestr2 = FileUtil.Base64Util(file2);
                }
            }

            if (file3.exists() && file3.length() > 0) {
                if (isReTake3) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file3);
                    filestr3 = FileUtil.Base64Util(file);
                } else {
                    filestr3 = FileUtil.Base64Util(file3);
                }
            }

            if (file4.exists() && file4.length() > 0) {
                if (isReTake4) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file4);
                    filestr4 = FileUtil.Base64Util(file);
                } else {
                    filestr4 = FileUtil.Base64Util(file4);
                }
            }

            // Only filled slots are added, each with its fixed orderid; photos only in slots 2 and
            // 4 give two entries with orderid "002" and "004".
            JSONArray jsonArray1 = new JSONArray();
            if (!filestr1.equals("")) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("picstring", filestr1);
                jsonObject1.put("orderid", "001");
                jsonArray1.put(jsonObject1);
            }
            if (!filestr2.equals("")) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("picstring", filestr2);
                jsonObject1.put("orderid", "002");
                jsonArray1.put(jsonObject1);
            }
            if (!filestr3.equals("")) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("picstring", filestr3);
                jsonObject1.put("orderid", "003");
                jsonArray1.put(jsonObject1);
            }
            if (!filestr4.equals("")) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("picstring", filestr4);
                jsonObject1.put("orderid", "004");
                jsonArray1.put(jsonObject1);
            }
            jsonObject.put("qx_piclist", jsonArray1);

            jsonArray.put(jsonObject);
            // The button is disabled only once the payload is built, so a second tap cannot submit
            // again while the request is in flight. If anything above throws, the exception is
            // printed and a message shown, nothing is sent and the button stays enabled.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showTs("提交失败");
        }
    }

    /**
     * Sends the payload; on every response or failure the button is re-enabled and its label
     * restored.
     */
    private void commitData(String jsonArray) {
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).commitQXContent(jsonArray);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                // A null body returns silently after the button reset, with the activity left
                // open.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject msg = new JSONObject(response.body().toString());
                    String code = msg.getString("code");

                    // On code "1", two FirstEvent messages are posted on the default EventBus and
                    // the activity closes; any other code shows the request-error message.
                    if (code.equals("1")) {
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
     * flag must be set before the pick starts, because takeSuccess reads it to choose between
     * getImages() and getImage().
     */
    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        photoDialog.setOnPhotoListener(fromGallery -> {
            if (fromGallery) {
                flag = "0";
                getTakePhoto().onPickFromGallery();
            } else {
                flag = "1";
                getTakePhoto().onPickFromCapture(getUri());
            }
        });
        photoDialog.show();
    }

    /**
     * Returns a file URI for a new "<millis>.jpg" under "sg_pic" in external storage, creating
     * that directory when it is missing.
     */
    private Uri getUri() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(file, System.currentTimeMillis() + ".jpg");
        Uri imageUri = Uri.fromFile(file1);
        return imageUri;
    }

    /**
     * The parameter holds a package name; the result is true when getPackageInfo finds it and
     * false on NameNotFoundException.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean isInstalled = false;
        try {
            pm.getPackageInfo(uri, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //当前照片来源，0-从相册，1-拍照
    private String flag = "";

    /**
     * 照片结果回调接口
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Both branches store getCompressPath, since getTakePhoto enables compression; a gallery
        // pick takes only the first image, and only the capture branch also hides the slot's add
        // icon.
        if (flag.equals("0")) {
            String path = result.getImages().get(0).getCompressPath();
            if (tag.equals("1")) {
                path1 = path;
                Glide.with(this).load(new File(path1)).into(ivPic01);
                isReTake1 = true;
            } else if (tag.equals("2")) {
                path2 = path;
                Glide.with(this).load(new File(path2)).into(ivPic02);
                isReTake2 = true;
            } else if (tag.equals("3")) {
                path3 = path;
                Glide.with(this).load(new File(path3)).into(ivPic03);
                isReTake3 = true;
            } else if (tag.equals("4")) {
                path4 = path;
                Glide.with(this).load(new File(path4)).into(ivPic04);
                isReTake4 = true;
            }
        } else {
            String path = result.getImage().getCompressPath();
            if (tag.equals("1")) {
                path1 = path;
                Glide.with(this).load(new File(path1)).into(ivPic01);
                ivAdd1.setVisibility(View.GONE);
                isReTake1 = true;
            } else if (tag.equals("2")) {
                path2 = path;
                Glide.with(this).load(new File(path2)).into(ivPic02);
                ivAdd2.setVisibility(View.GONE);
                isReTake2 = true;
            } else if (tag.equals("3")) {
                path3 = path;
                Glide.with(this).load(new File(path3)).into(ivPic03);
                ivAdd3.setVisibility(View.GONE);
                isReTake3 = true;
            } else if (tag.equals("4")) {
                path4 = path;
                Glide.with(this).load(new File(path4)).into(ivPic04);
                ivAdd4.setVisibility(View.GONE);
                isReTake4 = true;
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
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results come back through this method and must reach TakePhoto, which
        // then calls takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created once and wrapped by TakePhotoInvocationHandler with this activity as InvokeListener,
     * so its calls pass through invoke() for permission checks. The compression config, max size
     * 50 * 1024 = 51200 and max pixel 1000, is applied again on every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(1000)
                .create();
        //设置为需要压缩
        takePhoto.onEnableCompress(compressConfig, true);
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

    /**
     * Fetches an image URL through Glide's download-only cache and stores the cached file's path
     * in the slot named by its own tag field, which hides the activity's tag; it sets neither the
     * image view nor the isReTake flag.
     */
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private String tag = "";
        private final Context context;

        public getImageCacheAsyncTask(String int_tag, Context context) {
            tag = int_tag;
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];
            try {
                FutureTarget<File> future = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // future.get() blocks until Glide has the file, which is why this runs in
                // doInBackground; any exception returns null and onPostExecute then changes
                // nothing.
                return future.get();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if (result == null) {
                return;
            }
            String path = result.getPath();
            Utils.print(path);
            if (tag.equals("1")) {
                path1 = path;
            } else if (tag.equals("2")) {
                path2 = path;
            } else if (tag.equals("3")) {
                path3 = path;
            } else if (tag.equals("4")) {
                path4 = path;
            }
        }
    }
}
