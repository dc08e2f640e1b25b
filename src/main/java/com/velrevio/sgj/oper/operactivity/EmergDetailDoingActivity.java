/*
 * Shows one emergency repair record passed in through the intent, lists the repair rounds already
 * filed for it and its attached documents, and lets the assigned handler file a new round.
 * onCreate fills the header from the parcelled bean, then getInfo inflates one card per past round
 * into llContent, and getDocList loads the document list into the adapter that initView creates.
 * Tapping a document either opens the local copy or fetches a download URL, downloads the file
 * into Constants.WORD_DIR and opens it, with canClick blocking other taps while a download runs.
 * Photos come from TakePhoto into four slots chosen by tag, and commit packs the text, times,
 * group member ids and Base64 pictures into one JSON request.
 */
package com.velrevio.sgj.oper.operactivity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DocAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DocBean;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.bean.RepairCommitBean;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.dialogfragment.QXGroupDialogFragment2;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.utils.Constants;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
 * Implements TakeResultListener so TakePhoto reports picked or captured images back here, and
 * InvokeListener so the TakePhoto proxy asks this activity to check runtime permissions before
 * each call.
 */
public class EmergDetailDoingActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

   /**
    * The record being shown, read from the "bean" parcelable extra; onCreate reads its fields at
    * once and every request keys on its RECORD_ID, so the launching screen must supply it.
    */
   private RepairBean2 bean;
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_jiedan_person)
    TextView tvJiedanPerson;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
    @BindView(R.id.tv_fault_dev)
    TextView tvFaultDev;
    @BindView(R.id.tv_fasheng_time)
    TextView tvFashengTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    /**
     * The handling description for the new round; the submit handler refuses to continue while it
     * is empty, and commit sends the trimmed text.
     */
    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;

    /**
     * Document list, backed by the field list through DocAdapter; rows show download state and
     * progress text.
     */
    @BindView(R.id.lv)
    MyListView lv;
    /**
     * Four photo slots, each with an add icon; takeSuccess hides the add icon once a camera photo
     * fills its slot.
     */
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.iv_add4)
    ImageView ivAdd4;
    /**
     * Sets isResolve from the chosen radio button; see initView.
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Receives one inflated card per earlier repair round from getInfo; cards are only appended,
     * in server order.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Local file paths of the four photo slots; an empty path means the slot is unused, and commit
     * skips any slot whose file does not exist or is empty.
     */
    private String path1 = "", path2 = "", path3 = "", path4 = "";
    /**
     * Slot number "1" to "4" that the next picked photo goes into; set just before showPhotoDialog
     * and read in takeSuccess.
     */
    private String tag = "";
    /**
     * "1" for resolved, "0" for unresolved, empty until the user picks a radio button, which
     * blocks submission.
     */
    private String isResolve = "";
    /**
     * The TakePhoto call held back while a permission request is pending; invoke stores it and
     * onRequestPermissionsResult hands it to PermissionManager to resume.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; reach it only through that method.
     */
    private TakePhoto takePhoto;
    /**
     * Set to true when a slot gets a new photo; commit runs Compressor again only for slots whose
     * flag is set.
     */
    private boolean isReTake1, isReTake2, isReTake3, isReTake4;
    /**
     * From the "id" extra; used only as the key of the document list request.
     */
    private String id = "";
    /**
     * Backing list shared with DocAdapter; getDocList replaces its contents in place so the
     * adapter keeps the same reference.
     */
    private List<DocBean> list = new ArrayList<>();
    private DocAdapter adapter;
    /**
     * Row of the download in progress, used by downFile to show percent text; only one download
     * runs at a time because of canClick.
     */
    private int currentPostion = 0;
    /**
     * False from getFileUrl until the download succeeds or fails, so a second tap cannot overwrite
     * filePath or currentPostion mid-download.
     */
    private boolean canClick = true;
    /**
     * Target path of the current download, set by the item click before getFileUrl; downFile
     * writes to it and deletes it on failure.
     */
    String filePath = "";
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.btn_start_time)
    Button btnStartTime;
    @BindView(R.id.btn_end_time)
    Button btnEndTime;
    /**
     * Comma-separated user ids sent as the group, always starting with the current user's id; for
     * example own id "7" with picked users 7, 9 and 12 gives "7,9,12".
     */
    private String groupUser = "";
    /**
     * Start and end times as "yyyy-MM-dd HH:mm:ss" from the pickers; an empty string is sent when
     * a time was never picked.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * "0" after choosing the gallery and "1" after choosing the camera; takeSuccess uses it to
     * decide which TakePhoto result getter to read.
     */
    private String flag = "";
    @BindView(R.id.ll_doing_content)
    LinearLayout llDoingContent;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goon_xiaoque_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "缺陷详情");
        // The id extra keys only the document list; the detail request uses the bean's RECORD_ID
        // instead.
        id = getIntent().getStringExtra("id");

       bean = getIntent().getParcelableExtra("bean");

        bean=getIntent().getParcelableExtra("bean");

        tvTaskNumber.setText("任务编号：" + bean.getRECORD_ID());
        tvFaxianPerson.setText("发现者：" + bean.getBUG_COMMITER_USERNAME());
        tvJiedanPerson.setText("接单人：" + bean.getHANDLE_BUG_USERNAME());
        tvFaultLocation.setText("故障地点：" +bean.getFAC_NAME());
        tvFaultDev.setText("故障设备：" + bean.getDEV_NAME());
        tvFashengTime.setText("发生时间：" + bean.getBUG_OCCUR_TIME());
        tvCreateTime.setText("创建时间：" + bean.getBUG_COMMIT_TIME());
        // BUG_LEVEL "0", "1" and "2" each map to their own label; any other value leaves the level
        // text as the layout sets it.
        if (bean.getBUG_LEVEL().equals("0")){
            tvFaultLevel.setText("故障级别：一般");
        }else if(bean.getBUG_LEVEL().equals("1")){
            tvFaultLevel.setText("故障级别：严重");
        }
        if (bean.getBUG_LEVEL().equals("2")){
            tvFaultLevel.setText("故障级别：危急");
        }
        tvDefectContent.setText("故障内容：" + bean.getBUG_DESC());
        tvPerson.setText("抢修人员：" + MyTools.getUserName());

        // Only the user the record is assigned to sees the input area and submit button; anyone
        // else gets a read-only view of the header, past rounds and documents.
        if (!bean.getHANDLE_BUG_USERID().equals(MyTools.getUserId())){
            llDoingContent.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
        }

        // Seeds the group with the user's own id, so a submit without opening the group picker
        // still lists the handler.
        groupUser = MyTools.getUserId();
        // getInfo and getDocList only start asynchronous requests, while initView creates the
        // adapter at once, so the adapter exists before getDocList's callback calls
        // notifyDataSetChanged.
        getInfo();
        initView();
        getDocList();
    }

    /**
     * Fetches earlier repair rounds for this record and builds one item_repair_group card per
     * round. Cards appear only when the reply has code "1" and a msg array; parse errors are
     * printed and skipped, and a network failure shows nothing.
     */
    private void getInfo() {
        Map<String, String> parmars = new HashMap<>();
        parmars.put("record_id", bean.getRECORD_ID());
        RetrofitManager.getInstance().createReq(ApiService.class).getQxDetail(parmars)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null)
                            return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                Gson gson = new Gson();
                                List<RepairCommitBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<RepairCommitBean>>() {
                                }.getType());

                                // Each round fills its own inflated card: handler, taken, start
                                // and end times, description, group names, result, confirmation
                                // block and four pictures.
                                for (int i = 0; i < list.size(); i++) {
                                    View view = LayoutInflater.from(EmergDetailDoingActivity.this).inflate(R.layout.item_repair_group, null);
                                    TextView tvQxPerson = view.findViewById(R.id.tv_qx_person);
                                    TextView tvHandleDesc = view.findViewById(R.id.tv_desc);
                                    TextView tvStartTime = view.findViewById(R.id.tv_start_time);
                                    TextView tvEndTime = view.findViewById(R.id.tv_jieshu_time);
                                    TextView tvResult = view.findViewById(R.id.tv_result);
                                    TextView tvTakeTime = view.findViewById(R.id.tv_jiedan_time);
                                    TextView tvGroupNames = view.findViewById(R.id.tv_group);
                                    ImageView itemPic1 = view.findViewById(R.id.iv_pic_01);
                                    ImageView itemPic2 = view.findViewById(R.id.iv_pic_02);
                                    ImageView itemPic3 = view.findViewById(R.id.iv_pic_03);
                                    ImageView itemPic4 = view.findViewById(R.id.iv_pic_04);
                                    LinearLayout llConfirmContent = view.findViewById(R.id.ll_confirm_content);
                                    TextView tvConfirmPerson = view.findViewById(R.id.tv_confirm_person);
                                    TextView tvConfirmTime = view.findViewById(R.id.tv_confirm_time);
                                    TextView tvConfirmReason = view.findViewById(R.id.tv_confirm_reason);
                                    TextView tvIsEnd = view.findViewById(R.id.tv_is_end);

                                    tvQxPerson.setText("抢修人员：" + list.get(i).getHANDLE_BUG_USERNAME());
                                    tvTakeTime.setText("接单时间：" + list.get(i).getTAKE_BUG_TIME());
                                    tvStartTime.setText("开始时间：" + list.get(i).getHANDLE_BUG_START_TIME());
                                    tvHandleDesc.setText("处理说明：" + list.get(i).getHANDLE_BUG_CONTENT());
                                    tvEndTime.setText("结束时间：" + list.get(i).getHANDLE_BUG_END_TIME());

                                    // Joins group member names with commas, for example names A, B
                                    // and C give "A,B,C"; an empty list gives an empty string.
                                    List<RepairCommitBean.HANDLE_BUG_GROUP_USERS_NAME> nameList = list.get(i).getHANDLE_BUG_GROUP_USERS_NAME();
                                    String groupStr = "";
                                    for (int j = 0; j < nameList.size(); j++) {
                                        if (j == 0) {
                                            groupStr = nameList.get(j).getUser_name();

                                        } else {
                                            groupStr = groupStr + "," + nameList.get(j).getUser_name();
                                        }
                                    }
                                    tvGroupNames.setText("处理组员：" + groupStr);
                                    tvGroupNames.setText("处理组员：" + groupStr);

                                    // A HANDLE_RES of "0" shows the unresolved label; any other
                                    // value shows the resolved label.
                                    if (list.get(i).getHANDLE_RES().equals("0")) {
                                        tvResult.setText("处理结果：未解决");
                                    } else {
                                        tvResult.setText("处理结果：已解决");
                                    }

                                    // An ADMIN_CONFIRM_USERID of "0" counts as not yet confirmed
                                    // and hides the confirmation block; otherwise the block shows
                                    // confirmer, time and content, and ADMIN_CONFIRM_RES "1"
                                    // selects the finished label.
                                    if (!list.get(i).getADMIN_CONFIRM_USERID().equals("0")) {
                                        llConfirmContent.setVisibility(View.VISIBLE);
                                        tvConfirmPerson.setText("确认人：" + list.get(i).getADMIN_CONFIRM_USERNAME());
                                        tvConfirmTime.setText("确认时间：" + list.get(i).getADMIN_CONFIRM_TIME());
                                        tvConfirmReason.setText("确认内容：" + list.get(i).getADMIN_CONFIRM_CONTENT());
                                        tvIsEnd.setText("是否结束：" + (list.get(i).getADMIN_CONFIRM_RES().equals("1") ? "已结束" : "未结束"));
                                    } else {
                                        llConfirmContent.setVisibility(View.GONE);
                                    }

                                    // Each round has up to four pictures, addressed by the round
                                    // ID and orderid 1 to 4; Glide loads each URL into the
                                    // matching image view.
                                    String url = Constants.URL_QX_GET_PIC_BUG + "?id=" + list.get(i).getID() + "&orderid=1";
                                    Glide.with(EmergDetailDoingActivity.this).load(url).into(itemPic1);
                                    String url2 = Constants.URL_QX_GET_PIC_BUG + "?id=" + list.get(i).getID() + "&orderid=2";
                                    Glide.with(EmergDetailDoingActivity.this).load(url2).into(itemPic2);
                                    String url3 = Constants.URL_QX_GET_PIC_BUG + "?id=" + list.get(i).getID() + "&orderid=3";
                                    Glide.with(EmergDetailDoingActivity.this).load(url3).into(itemPic3);
                                    String url4 = Constants.URL_QX_GET_PIC_BUG + "?id=" + list.get(i).getID() + "&orderid=4";
                                    Glide.with(EmergDetailDoingActivity.this).load(url4).into(itemPic4);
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
     * Loads the documents attached to this record and marks each as already downloaded or not by
     * checking WORD_DIR for a file with the same name. Only a reply with code "1" changes the
     * list; an empty result sets tvDesc to its placeholder text.
     */
    private void getDocList() {
        RetrofitManager.getInstance().createReq(ApiService.class).getFileList(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        if (null != jsonArray) {
                            Gson gson = new Gson();
                            List<DocBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<DocBean>>() {
                            }.getType());
                            if (list.size() == 0) {
                                tvDesc.setText("暂无");
                            }
                            for (int i = 0; i < list.size(); i++) {
                                // Local file name is DOC_NAME plus "." plus DOC_EXT, the same rule
                                // the item click uses; for example "plan" and "docx" give
                                // "plan.docx".
                                String fileName = list.get(i).getDOC_NAME() + "." + list.get(i).getDOC_EXT();
                                if (isFileExit(fileName)) {
                                    list.get(i).setIsDownLoad("已下载(点击查看)");
                                } else {
                                    list.get(i).setIsDownLoad("未下载(点击下载)");
                                }
                                // Clears progress text so rows start without a percent value.
                                list.get(i).setProgress("");
                            }
                            // Copies into the field list rather than reassigning it, because the
                            // adapter holds that field's reference; the local list here shadows
                            // the field.
                            EmergDetailDoingActivity.this.list.clear();
                            EmergDetailDoingActivity.this.list.addAll(list);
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
     * True only when WORD_DIR exists, the joined path stays inside it, and the file is present.
     */
    public boolean isFileExit(String fileName) {
        File file = new File(Constants.WORD_DIR);
        if (!file.exists())
            return false;
        String fileName1 = Constants.WORD_DIR + fileName;
        File file1 = new File(fileName1);
        // A server-supplied name such as one containing "../" can resolve outside WORD_DIR; such a
        // name counts as not downloaded.
        if (!isInWordDir(file1)) {
            return false;
        }
        if (file1.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares canonical paths so "..", "." and links are resolved first. The separator added to
     * base keeps a sibling directory with a shared prefix from matching, for example base
     * "/x/word/" rejects "/x/words/a". An IOException while resolving counts as outside.
     */
    private boolean isInWordDir(File file) {
        try {
            String base = new File(Constants.WORD_DIR).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates the adapter over the shared list, the document tap handler and the resolved radio
     * handler.
     */
    private void initView() {
        adapter = new DocAdapter(this, list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While canClick is false a download is running, and the tap only shows a wait
                // message.
                if (canClick) {
                    String fileName = list.get(position).getDOC_NAME() + "." + list.get(position).getDOC_EXT();
                    File path = new File(Constants.WORD_DIR);
                    // Creates WORD_DIR before any download so the target file's parent directory
                    // exists.
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    File file = new File(Constants.WORD_DIR + fileName);
                    // Rejects names that resolve outside WORD_DIR before any network call.
                    if (!isInWordDir(file)) {
                        Utils.showTs("下载错误");
                        return;
                    }
                    // Stored before the branch so downFile, reached asynchronously through
                    // getFileUrl, writes to this path.
                    filePath = Constants.WORD_DIR + fileName;
                    if (file.exists()) {
                        openOffice(file);
                    } else {
                        // Remembers the row for progress display, then asks the server for this
                        // document's download URL.
                        currentPostion = position;
                        getFileUrl(list.get(position).getDOC_OID());
                    }
                } else {
                    Utils.showTs("请等待下载完成再操作");
                }
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 sets "1" and rb2 sets "0"; any other id leaves isResolve unchanged.
                switch (checkedId) {
                    case R.id.rb1:
                        isResolve = "1";
                        break;
                    case R.id.rb2:
                        isResolve = "0";
                        break;
                }
            }
        });
    }

    /**
     * Asks the server for the download URL of one document. canClick goes false first; every
     * failure path sets it back to true, while the success path hands off to downFile, which sets
     * it true when the download ends. A reply needs code "1" and a url field.
     */
    private void getFileUrl(String doc_oid) {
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

    /**
     * Downloads url into filePath with FinalHttp, showing percent progress in row currentPostion
     * and opening the file when done.
     */
    private void downFile(String url) {
        FinalHttp finalHttp = new FinalHttp();


        finalHttp.download(url, filePath, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);

                // Percent is 100 when current equals count, 0 when nothing has arrived, otherwise
                // the truncated ratio; for example 350 of 1000 bytes gives 35. Checking current ==
                // count first also turns count 0 with current 0 into 100 instead of dividing by
                // zero.
                int pro = current == count ? 100 : (current == 0 ? 0 : (int) (((float) current / count) * 100));
                adapter.setProgress(currentPostion, pro + "%");

            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils.showTs("下载成功");
                // Clears the row's progress text, opens the file, then allows taps again.
                adapter.setProgress(currentPostion, "");
                openOffice(file);
                canClick = true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Deletes the partial file so isFileExit and the item click do not later treat it
                // as downloaded.
                new File(filePath).delete();
                Utils.showTs("下载失败" + strMsg);
                canClick = true;

            }
        });
    }

    /**
     * Opens a file in another app with ACTION_VIEW; NEW_TASK lets the viewer run in its own task.
     */
    private void openOffice(File file) {

        Intent share = new Intent(Intent.ACTION_VIEW);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = file.getName();
        // Takes the text after the last dot, lowercased, for example "Plan.PDF" gives "pdf"; a
        // name with no dot uses the whole name.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        share.setDataAndType(uri, mimeType != null ? mimeType : "application/msword");
        // When no installed app handles the intent, a toast is shown instead of a crash.
        try {
            startActivity(share);
        } catch (ActivityNotFoundException a) {
            Utils.showTs("请前往安装wps软件");
        }
    }

    /**
     * One click handler for the group picker, the two time pickers, the four photo slots with
     * their clear buttons, and submit.
     */
    @OnClick({R.id.iv_clear_1, R.id.iv_clear_2, R.id.iv_clear_3, R.id.iv_clear_4, R.id.ll_go, R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03,
            R.id.iv_pic_04, R.id.btn_commit, R.id.ll_group, R.id.btn_start_time, R.id.btn_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_group:
                // Opens the group picker; the listener rebuilds both the shown names and groupUser
                // on each selection.
                QXGroupDialogFragment2 dg = new QXGroupDialogFragment2();
                dg.setOnUserSelectedListener(new OnUserSelectedListener() {
                    @Override
                    public void onSelected(List<List_user> users, List<List_user> path) {

                        Utils.print(new Gson().toJson(users));
                        String groupStr = "";
                        // Rebuilt from the user's own id on every selection so repeated picks do
                        // not pile up; the own id is skipped in the loop so it appears once. For
                        // example own id "7" picking 7 (A) and 9 (B) shows "A,B" and sends "7,9".
                        groupUser = MyTools.getUserId();
                        for (int i = 0; i < users.size(); i++) {
                            if (i == 0) {
                                groupStr = users.get(i).getUser_name();

                            } else {
                                groupStr = groupStr + "," + users.get(i).getUser_name();
                            }
                            if (!users.get(i).getUser_id().equals(MyTools.getUserId())) {
                                groupUser = groupUser + "," + users.get(i).getUser_id();
                            }
                        }
                        tvGroup.setText(groupStr);
                    }
                });
                dg.show(getSupportFragmentManager(), "");

                break;
            case R.id.btn_start_time:
                startTime();
                break;
            case R.id.btn_end_time:
                endTime();
                break;
            case R.id.iv_pic_01:

                // The slot number is set before the dialog so takeSuccess knows where the result
                // belongs.
                tag = "1";
                showPhotoDialog();
                break;
            case R.id.iv_clear_1:
                // Clearing a slot empties its path, so commit skips it, and removes the preview
                // with resource 0.
                path1 = "";
                ivPic01.setImageResource(0);
                break;
            case R.id.iv_pic_02:

                tag = "2";
                showPhotoDialog();
                break;
            case R.id.iv_clear_2:
                path2 = "";
                ivPic02.setImageResource(0);
                break;
            case R.id.iv_pic_03:

                tag = "3";
                showPhotoDialog();
                break;
            case R.id.iv_clear_3:
                path3 = "";
                ivPic03.setImageResource(0);
                break;
            case R.id.iv_pic_04:

                tag = "4";
                showPhotoDialog();
                break;
            case R.id.iv_clear_4:
                path4 = "";
                ivPic04.setImageResource(0);
                break;
            case R.id.btn_commit:
                // Submit needs a description and a resolved choice; times, group and photos are
                // optional.
                if (etFaultReason.getText().toString().equals("")) {
                    Utils.showTs("请填写现场反馈描述");
                    return;
                }
                if (isResolve.equals("")) {
                    Utils.showTs("请选择是否已经解决");
                    return;
                }
                // Only the positive button leads to commit; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确认提交吗？").setPositiveButton("提交", new DialogInterface.OnClickListener() {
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
        }
    }

    /**
     * Shows a picker with all six fields and writes the choice, formatted with the CHINA locale,
     * into startTime and the start button. The year and month are set to their current values, so
     * the picker opens at the present time.
     */
    private void startTime() {

        Calendar selectedDate = Calendar.getInstance();
        int nowYear = selectedDate.get(Calendar.YEAR);
        selectedDate.set(Calendar.YEAR, nowYear);
        int nowMonth = selectedDate.get(Calendar.MONTH);
        selectedDate.set(Calendar.MONTH, nowMonth);

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                startTime = simpleDateFormat.format(date);
                btnStartTime.setText(startTime);

            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})//显示类型
                .setSubmitColor(ContextCompat.getColor(this,R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this,R.color.colorAccent))//取消按钮文字颜色
                .setDate(selectedDate)//默认选中时间
                .build()
                .show();
    }

    /**
     * Same picker as startTime, but writes the result into endTime and the end button.
     */
    private void endTime() {

        Calendar selectedDate = Calendar.getInstance();
        int nowYear = selectedDate.get(Calendar.YEAR);
        selectedDate.set(Calendar.YEAR, nowYear);
        int nowMonth = selectedDate.get(Calendar.MONTH);
        selectedDate.set(Calendar.MONTH, nowMonth);

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                endTime = simpleDateFormat.format(date);
                btnEndTime.setText(endTime);

            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})//显示类型
                .setSubmitColor(ContextCompat.getColor(this,R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this,R.color.colorAccent))//取消按钮文字颜色
                .setDate(selectedDate)//默认选中时间
                .build()
                .show();
    }

    /**
     * Builds a one-element JSON array holding this round: record id, description, resolved flag,
     * group ids, handler id, times and pictures. Each slot whose file exists and is non-empty is
     * compressed again when its retake flag is set, then Base64 encoded. Any exception while
     * building is printed and nothing is sent.
     */
    private void commit() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("record_id", bean.getRECORD_ID());
            jsonObject.put("handle_bug_content", etFaultReason.getText().toString().trim());
            jsonObject.put("handle_res", isResolve);
            jsonObject.put("handle_bug_group_users", groupUser);
            jsonObject.put("handle_bug_userid", MyTools.getUserId());
            jsonObject.put("handle_bug_start_time", startTime);
            jsonObject.put("handle_bug_end_time", endTime);
            String picBase1 = "";
            String picBase2 = "";
            String picBase3 = "";
            String picBase4 = "";

            // An unused slot has path "", and new File("") does not exist, so the checks below
            // skip it.
            File file1 = new File(path1);
            File file2 = new File(path2);
            File file3 = new File(path3);
            File file4 = new File(path4);


            if (file1.exists() && file1.length() > 0) {
                String base64;
                if (isReTake1) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file1);
                    base64 = FileUtil.Base64Util(file);
                } else {
                    base64 = FileUtil.Base64Util(file1);
                }
                picBase1 = base64;
            }

            if (file2.exists() && file2.length() > 0) {
                String base64;
                if (isReTake2) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file2);
                    base64 = FileUtil.Base64Util(file);
                } else {
                    base64 = FileUtil.Base64Util(file2);
                }

                picBase2 = base64;
            }

            if (file3.exists() && file3.length() > 0) {
                String base64;
                if (isReTake3) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file3);
                    base64 = FileUtil.Base64Util(file);
                } else {
                    base64 = FileUtil.Base64Util(file3);
                }

                picBase3 = base64;
            }

            if (file4.exists() && file4.length() > 0) {
                String base64;
                if (isReTake4) {
                    Compressor compressor = new Compressor(this);
                    File file = compressor.compressToFile(file4);
                    base64 = FileUtil.Base64Util(file);
                } else {
                    base64 = FileUtil.Base64Util(file4);
                }
                picBase4 = base64;
            }

            // Only filled slots are added, each keeping its own zero-padded slot number; for
            // example photos in slots 2 and 4 give two entries with orderid "002" and "004".
            JSONArray picArray = new JSONArray();
            JSONObject json1;
            if (!picBase1.equals("")) {
                json1 = new JSONObject();
                json1.put("picstring", picBase1);
                json1.put("orderid", "001");
                picArray.put(json1);
            }
            if (!picBase2.equals("")) {
                json1 = new JSONObject();
                json1.put("picstring", picBase2);
                json1.put("orderid", "002");
                picArray.put(json1);
            }
            if (!picBase3.equals("")) {
                json1 = new JSONObject();
                json1.put("picstring", picBase3);
                json1.put("orderid", "003");
                picArray.put(json1);
            }
            if (!picBase4.equals("")) {
                json1 = new JSONObject();
                json1.put("picstring", picBase4);
                json1.put("orderid", "004");
                picArray.put(json1);
            }
            jsonObject.put("bug_piclist", picArray);

            // The server receives a list, here always holding this single record.
            jsonArray.put(jsonObject);

            // The button is disabled only once the payload is built, so a build failure leaves it
            // enabled; commitData enables it again on any reply or failure.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(jsonArray.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the payload as form field "jsonparam". On code "1" it posts two FirstEvent refresh
     * events through EventBus and closes the screen; other codes, parse errors and network
     * failures show an error toast and keep the screen open for another try.
     */
    private void commitData(String param) {
        Map<String, String> parmars = new HashMap<>();
        parmars.put("jsonparam", param);
        RetrofitManager.getInstance().createReq(ApiService.class).uploadBug(parmars).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Restored before the null check, so an empty body still leaves the button usable.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                if (response.body() == null)
                    return;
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
     * Lets the user choose gallery or camera; flag is set before the TakePhoto call so takeSuccess
     * reads the right result getter.
     */
    private void showPhotoDialog() {
        PhotoDialog dg = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        dg.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean isGallery) {
                if (isGallery) {
                    flag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {
                    flag = "1";
                    // The camera writes to a fresh file from getUri.
                    getTakePhoto().onPickFromCapture(getUri());
                }


            }
        });
        dg.show();
    }

    /**
     * Returns a file URI for a new JPEG under the sg_pic folder of external storage, named by the
     * current time in milliseconds so each capture gets its own file, and creates the folder when
     * missing.
     */
    private Uri getUri() {
        File file_parent = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file_parent.exists()) {
            file_parent.mkdirs();
        }

        File file = new File(file_parent, System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }

    /**
     * Stores the compressed path of the picked or captured image in the slot chosen by tag, loads
     * it into that slot's preview and sets its retake flag. A gallery result uses the first of
     * getImages and a camera result uses getImage; only the camera branch hides the add icon. A
     * tag outside "1" to "4" changes nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        File file1;
        if (flag.equals("0")) {
            String path = result.getImages().get(0).getCompressPath();
            if (tag.equals("1")) {
                path1 = path;
                file1 = new File(path1);
                Glide.with(this).load(file1).into(ivPic01);
                isReTake1 = true;
            } else if (tag.equals("2")) {
                path2 = path;
                file1 = new File(path2);
                Glide.with(this).load(file1).into(ivPic02);
                isReTake2 = true;
            } else if (tag.equals("3")) {
                path3 = path;
                file1 = new File(path3);
                Glide.with(this).load(file1).into(ivPic03);
                isReTake3 = true;
            } else if (tag.equals("4")) {
                path4 = path;
                file1 = new File(path4);
                Glide.with(this).load(file1).into(ivPic04);
                isReTake4 = true;
            }
        } else {
            String path = result.getImage().getCompressPath();
            if (tag.equals("1")) {
                path1 = path;
                file1 = new File(path1);
                Glide.with(this).load(file1).into(ivPic01);
                ivAdd1.setVisibility(View.GONE);
                isReTake1 = true;
            } else if (tag.equals("2")) {
                path2 = path;
                file1 = new File(path2);
                Glide.with(this).load(file1).into(ivPic02);
                ivAdd2.setVisibility(View.GONE);
                isReTake2 = true;
            } else if (tag.equals("3")) {
                path3 = path;
                file1 = new File(path3);
                Glide.with(this).load(file1).into(ivPic03);
                ivAdd3.setVisibility(View.GONE);
                isReTake3 = true;
            } else if (tag.equals("4")) {
                path4 = path;
                file1 = new File(path4);
                Glide.with(this).load(file1).into(ivPic04);
                ivAdd4.setVisibility(View.GONE);
                isReTake4 = true;
            }
        }


    }

    /**
     * A failed or cancelled pick leaves the slot and its path unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    /**
     * Lets TakePhoto save its pending state along with the activity's.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Forwards every result to TakePhoto first; without it, gallery and camera results never reach
     * takeSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the TakePhoto instance on first use, wrapped by TakePhotoInvocationHandler so its
     * calls pass through invoke for a permission check. Each call reapplies the compression
     * settings: maxSize 50 * 1024, that is 51200, max pixel 1000, with a progress bar.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        int maxSize = 50 * 1024;
        int width = 1000;
        CompressConfig config;
        boolean showProgressBar = true;

        //配置压缩
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
        return takePhoto;
    }

    /**
     * Passes the permission result to PermissionManager, which uses invokeParam saved by invoke to
     * resume or abandon the held call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Checks the permissions the requested TakePhoto method needs; WAIT means a request is in
     * progress, so the call is kept for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
