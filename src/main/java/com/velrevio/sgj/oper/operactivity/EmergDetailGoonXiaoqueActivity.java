/*
 * Shows one defect repair record passed in through the launching intent. It loads earlier repair
 * submissions and attached documents from the server, and lets the current user file a new repair
 * report with up to four photos and a team list. onCreate fills the header from the parcelable
 * bean and hides the input area depending on status and handler. It then calls getInfo, which
 * appends one view per past submission, and getDocList, which fills the document list. A tapped
 * document is opened locally, or fetched through getFileUrl and downFile with canClick blocking
 * parallel downloads. Photos reach their slot through tag and takeSuccess, and commit builds the
 * payload that commitData posts.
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
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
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
 * Receives photo results from TakePhoto through takeSuccess, takeFail and takeCancel, and answers
 * TakePhoto's permission checks through invoke. ButterKnife.bind in onCreate fills every bound
 * view field, so none of them may be used before that call.
 */
public class EmergDetailGoonXiaoqueActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_jiedan_person)
    TextView tvJiedanPerson;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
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
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Created lazily and reconfigured by getTakePhoto; the rest of the class reaches it only
     * through that method.
     */
    private TakePhoto takePhoto;
    /**
     * Kept by invoke when a permission check returns WAIT, then handed back to PermissionManager
     * in onRequestPermissionsResult so the interrupted pick or capture can continue.
     */
    private InvokeParam invokeParam;
    /**
     * Set to true in takeSuccess when a photo lands in the matching slot; commit runs Compressor
     * on that slot's file before Base64 encoding only when its flag is true.
     */
    private boolean isReTake1;
    private boolean isReTake2;
    private boolean isReTake3;
    private boolean isReTake4;

    /**
     * Local file paths of the four photo slots, filled by takeSuccess and emptied by the clear
     * buttons; commit sends a slot only if its file exists and has a non-zero length.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    private String path4 = "";
    /**
     * Slot number "1" to "4" that the next TakePhoto result is written into; onViewClicked sets it
     * before opening the photo dialog.
     */
    private String tag = "";
    /**
     * Set to "1" or "0" by the radio group in initView; the submit button refuses to continue
     * while no radio button has been chosen.
     */
    private String isResolve = "";
    /**
     * Intent extra used by getDocList as the key for the document list request.
     */
    private String id = "";
    /**
     * Read from the intent in onCreate and dereferenced immediately without a null check, so the
     * launching intent must carry a "bean" extra.
     */
    private RepairBean2 bean;

    private DocAdapter adapter;

    /**
     * Backing list shared with the adapter; getDocList clears and refills this same instance so
     * the adapter keeps seeing it.
     */
    private List<DocBean> list = new ArrayList<>();
    /**
     * Row whose progress text downFile updates; set on each item click just before getFileUrl
     * starts.
     */
    private int currentPostion = 0;
    /**
     * Turned false when getFileUrl starts and back to true when the URL request fails or the
     * download finishes, so only one download runs at a time.
     */
    private boolean canClick = true;
    /**
     * Target path of the current download; set on every item click and used by downFile both to
     * write the file and to delete it after a failed download.
     */
    String filePath = "";
    @BindView(R.id.tv_group)
    TextView tvGroup;
    /**
     * Comma-separated user ids sent as handle_bug_group_users; it always begins with the current
     * user's id. If the user picks nobody, only that one id is sent.
     */
    private String groupUser = "";
    @BindView(R.id.ll_doing_content)
    LinearLayout llDoingContent;
    /**
     * Filled with a "yyyy-MM-dd HH:mm:ss" string by the picker in startTime; endTime below is
     * filled the same way by endTime().
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goon_xiaoque_detail);
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "缺陷详情");
        // The "id" extra is only used for the document list; the repair history is keyed by the
        // bean's record id instead.
        id = getIntent().getStringExtra("id");

        bean = getIntent().getParcelableExtra("bean");
        bean = getIntent().getParcelableExtra("bean");
        tvTaskNumber.setText("任务编号：" + bean.getRECORD_ID());
        tvFaxianPerson.setText("发现者：" + bean.getBUG_COMMITER_USERNAME());
        tvJiedanPerson.setText("接单人：" + bean.getHANDLE_BUG_USERNAME());
        tvFaultLocation.setText("故障地点：" + bean.getFAC_NAME());
        tvFaultDev.setText("故障设备：" + bean.getDEV_NAME());
        tvFashengTime.setText("发生时间：" + bean.getBUG_OCCUR_TIME());
        tvCreateTime.setText("创建时间：" + bean.getBUG_COMMIT_TIME());

        // BUG_LEVEL "0", "1" and "2" each pick a severity label; any other value leaves the label
        // as the layout defines it. A null level would throw here.
        if (bean.getBUG_LEVEL().equals("0")) {
            tvFaultLevel.setText("故障级别：一般");
        } else if (bean.getBUG_LEVEL().equals("1")) {
            tvFaultLevel.setText("故障级别：严重");
        }

        if (bean.getBUG_LEVEL().equals("2")) {
            tvFaultLevel.setText("故障级别：危急");
        }
        tvDefectContent.setText("故障内容：" + bean.getBUG_DESC());
        tvPerson.setText("抢修人员：" + MyTools.getUserName());
        // Status "3" keeps the input area and submit button only for the assigned handler, while
        // statuses "6" and "2" hide them for everyone. All three statuses load the submission
        // history; any other status keeps the inputs visible and loads no history.
        if (bean.getBUG_STATUS().equals("3")) {
            if (!bean.getHANDLE_BUG_USERID().equals(MyTools.getUserId())) {
                llDoingContent.setVisibility(View.GONE);
                btnCommit.setVisibility(View.GONE);
            }
            getInfo();

        } else if (bean.getBUG_STATUS().equals("6")) {
            llDoingContent.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            getInfo();
        } else if (bean.getBUG_STATUS().equals("2")) {
            llDoingContent.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            getInfo();

        }

        // Default team is the submitter alone, so a report sent without opening the team dialog
        // still names its author.
        groupUser = MyTools.getUserId();
        // initView creates the adapter that the getDocList callback later refreshes.
        initView();
        getDocList();
    }

    /**
     * Requests getQxDetail with the record id and, when the reply code is "1", turns the "msg"
     * array into RepairCommitBean items and appends one item_repair_group view per item to
     * llContent. A null body, any other code or a network failure leaves the screen unchanged, and
     * parse errors are only printed. Rows are appended without clearing llContent first.
     */
    private void getInfo() {


        Map<String, String> maps = new HashMap<>();
        maps.put("record_id", bean.getRECORD_ID());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getQxDetail(maps)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");

                                List<RepairCommitBean> beans =
                                        new Gson().fromJson(jsonArray.toString(), new TypeToken<List<RepairCommitBean>>() {
                                        }.getType());
                                // Each iteration inflates a fresh row, so the listeners set below
                                // capture only that row's data.
                                for (int i = 0; i < beans.size(); i++) {
                                    View view = LayoutInflater.from(EmergDetailGoonXiaoqueActivity.this).inflate(R.layout.item_repair_group, null);
                                    TextView tvQxPerson = view.findViewById(R.id.tv_qx_person);
                                    TextView tvItemDesc = view.findViewById(R.id.tv_desc);
                                    TextView tvStartTime = view.findViewById(R.id.tv_start_time);
                                    TextView tvJieshuTime = view.findViewById(R.id.tv_jieshu_time);
                                    TextView tvResult = view.findViewById(R.id.tv_result);
                                    TextView tvJiedanTime = view.findViewById(R.id.tv_jiedan_time);
                                    TextView tvItemGroup = view.findViewById(R.id.tv_group);
                                    // These locals hide the activity fields of the same name, so
                                    // the lines below change only the inflated row and never the
                                    // editable photo slots.
                                    ImageView ivPic01 = view.findViewById(R.id.iv_pic_01);
                                    ImageView ivPic02 = view.findViewById(R.id.iv_pic_02);
                                    ImageView ivPic03 = view.findViewById(R.id.iv_pic_03);
                                    ImageView ivPic04 = view.findViewById(R.id.iv_pic_04);
                                    LinearLayout llConfirmContent = view.findViewById(R.id.ll_confirm_content);
                                    TextView tvConfirmPerson = view.findViewById(R.id.tv_confirm_person);
                                    TextView tvConfirmTime = view.findViewById(R.id.tv_confirm_time);
                                    TextView tvConfirmReason = view.findViewById(R.id.tv_confirm_reason);
                                    TextView tvIsEnd = view.findViewById(R.id.tv_is_end);

                                    tvQxPerson.setText("抢修人员：" + beans.get(i).getHANDLE_BUG_USERNAME());
                                    tvJiedanTime.setText("接单时间：" + beans.get(i).getTAKE_BUG_TIME());
                                    tvStartTime.setText("开始时间：" + beans.get(i).getHANDLE_BUG_START_TIME());
                                    tvItemDesc.setText("处理说明：" + beans.get(i).getHANDLE_BUG_CONTENT());
                                    tvJieshuTime.setText("结束时间：" + beans.get(i).getHANDLE_BUG_END_TIME());

                                    // Joins the team member names with commas, for example Li,
                                    // Wang and Zhao become "Li,Wang,Zhao"; an empty list yields an
                                    // empty string after the label.
                                    List<RepairCommitBean.HANDLE_BUG_GROUP_USERS_NAME> groups = beans.get(i).getHANDLE_BUG_GROUP_USERS_NAME();
                                    String groupStr = "";
                                    for (int j = 0; j < groups.size(); j++) {
                                        if (j == 0) {

                                            groupStr = groups.get(j).getUser_name();
                                        } else {
                                            groupStr = groupStr + "," + groups.get(j).getUser_name();
                                        }
                                    }
                                    tvItemGroup.setText("处理组员：" + groupStr);
                                    tvItemGroup.setText("处理组员：" + groupStr);
                                    // Only "0" counts as unresolved; every other value, including
                                    // unexpected ones, is shown as resolved.
                                    if (beans.get(i).getHANDLE_RES().equals("0")) {
                                        tvResult.setText("处理结果：未解决");
                                    } else {
                                        tvResult.setText("处理结果：已解决");

                                    }

                                    // A confirming user id of "0" means no administrator has
                                    // confirmed yet, so the confirmation block stays hidden.
                                    // Otherwise ADMIN_CONFIRM_RES "1" shows ended and any other
                                    // value shows not ended.
                                    if (!beans.get(i).getADMIN_CONFIRM_USERID().equals("0")) {
                                        llConfirmContent.setVisibility(View.VISIBLE);
                                        tvConfirmPerson.setText("确认人：" + beans.get(i).getADMIN_CONFIRM_USERNAME());
                                        tvConfirmTime.setText("确认时间：" + beans.get(i).getADMIN_CONFIRM_TIME());
                                        tvConfirmReason.setText("确认内容：" + beans.get(i).getADMIN_CONFIRM_CONTENT());
                                        String isEnd = beans.get(i).getADMIN_CONFIRM_RES().equals("1") ? "已结束" : "未结束";

                                        tvIsEnd.setText("是否结束：" + isEnd);
                                    } else {
                                        llConfirmContent.setVisibility(View.GONE);
                                    }
                                    // Final per-row list so that each thumbnail's click listener
                                    // opens this row's own four pictures.
                                    final List<String> urlList = new ArrayList<String>();
                                    // Picture URLs are built from the submission ID plus orderid 1
                                    // to 4; all four are requested whether or not the server holds
                                    // a picture for that position.
                                    String url1 = Constants.URL_QX_GET_PIC_BUG + "?id=" + beans.get(i).getID() + "&orderid=1";
                                    Glide.with(EmergDetailGoonXiaoqueActivity.this).load(url1).into(ivPic01);
                                    String url2 = Constants.URL_QX_GET_PIC_BUG + "?id=" + beans.get(i).getID() + "&orderid=2";
                                    Glide.with(EmergDetailGoonXiaoqueActivity.this).load(url2).into(ivPic02);
                                    String url3 = Constants.URL_QX_GET_PIC_BUG + "?id=" + beans.get(i).getID() + "&orderid=3";
                                    Glide.with(EmergDetailGoonXiaoqueActivity.this).load(url3).into(ivPic03);
                                    String url4 = Constants.URL_QX_GET_PIC_BUG + "?id=" + beans.get(i).getID() + "&orderid=4";
                                    Glide.with(EmergDetailGoonXiaoqueActivity.this).load(url4).into(ivPic04);

                                    urlList.add(url1);
                                    urlList.add(url2);
                                    urlList.add(url3);
                                    urlList.add(url4);

                                    // Each thumbnail opens the image pager at its own index, 0 to
                                    // 3, over the same four URLs.
                                    ivPic01.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            imageBrower(0, urlList.toArray(new String[urlList.size()]));
                                        }
                                    });
                                    ivPic02.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            imageBrower(1, urlList.toArray(new String[urlList.size()]));
                                        }
                                    });
                                    ivPic03.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            imageBrower(2, urlList.toArray(new String[urlList.size()]));
                                        }
                                    });
                                    ivPic04.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            imageBrower(3, urlList.toArray(new String[urlList.size()]));

                                        }
                                    });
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
     * Requests the document list for id and, when the reply code is "1", maps "msg" to DocBean
     * items. Each item is marked as downloaded or not by checking the local folder, and its
     * progress text is reset. The shared list is then replaced and the adapter refreshed; failures
     * and malformed replies leave the old list in place.
     */
    private void getDocList() {
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getFileList(id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print("文档" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                if (jsonArray != null) {
                                    List<DocBean> mList =
                                            new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DocBean>>() {
                                            }.getType());
                                    // An empty result shows a placeholder text in tvDesc; the loop
                                    // below and the list refresh still run, leaving an empty list.
                                    if (mList.size() == 0) {
                                        tvDesc.setText("暂无");

                                    }

                                    for (int i = 0; i < mList.size(); i++) {
                                        // This local hides the filePath field, so marking rows
                                        // here never changes the current download target.
                                        String filePath = mList.get(i).getDOC_NAME() + "." + mList.get(i).getDOC_EXT();
                                        if (isFileExit(filePath)) {
                                            mList.get(i).setIsDownLoad("已下载(点击查看)");
                                        } else {
                                            mList.get(i).setIsDownLoad("未下载(点击下载)");
                                        }
                                        mList.get(i).setProgress("");
                                    }
                                    list.clear();
                                    list.addAll(mList);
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
     * Looks for WORD_DIR followed by the given name, for example DOC_NAME "plan" with DOC_EXT
     * "docx" gives WORD_DIR + "plan.docx". It returns false when the folder is missing or when the
     * path resolves outside the folder; otherwise it reports whether the file exists.
     */
    public boolean isFileExit(String ff) {

        if (!(new File(Constants.WORD_DIR)).exists())
            return false;
        String filePath = Constants.WORD_DIR + ff;
        File file = new File(filePath);
        if (isInsideWordDir(file) && file.exists()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first. A
     * name such as "../x.doc" resolves outside the folder and is rejected. Requiring the trailing
     * separator also rejects the folder itself and sibling folders whose names merely start with
     * the same text. Any IOException counts as outside.
     */
    private boolean isInsideWordDir(File file) {
        try {
            String base = new File(Constants.WORD_DIR).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Wires the document list and the resolved or unresolved radio group. Must run before the
     * getDocList callback, which refreshes the adapter created here.
     */
    private void initView() {
        adapter = new DocAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // While a download is running, taps only show a wait message, so currentPostion
                // and filePath cannot be changed in the middle of a download.
                if (canClick) {

                    String trueName = list.get(position).getDOC_NAME() + "." + list.get(position).getDOC_EXT();
                    File fileDir = new File(Constants.WORD_DIR);
                    // Creates the download folder on first use so that the later download has a
                    // place to write the file.
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    File file = new File(Constants.WORD_DIR + trueName);
                    // Server-supplied names that resolve outside the download folder are refused
                    // before anything is opened or written.
                    if (!isInsideWordDir(file)) {
                        Utils.showTs("下载错误");
                        return;
                    }
                    // Set before branching because downFile writes to this path and deletes it
                    // again if the download fails.
                    filePath = Constants.WORD_DIR + trueName;
                    if (file.exists()) {//文件存在，直接打开
                        openOffice(file);
                    } else {
                        // Stored before the request so that the progress callbacks update the row
                        // the user tapped.
                        currentPostion = position;
                        getFileUrl(list.get(position).getDOC_OID());
                    }
                } else {
                    Utils.showTs("请等待下载完成再操作");
                }

            }
        });
        // rb1 maps to "1" (resolved) and rb2 to "0" (unresolved); these are the handle_res values
        // commit sends.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * 获取服务器端文件的下载地址
     */
    private void getFileUrl(String oid) {
        // Blocks further item taps; every failing branch below re-enables them, while on success
        // downFile takes over and re-enables them when it finishes. A reply without a "url" field
        // throws JSONException and takes the error branch.
        canClick = false;
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getFile(oid)
                .enqueue(new Callback<JsonObject>() {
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
     * 下载word文件
     */
    private void downFile(String downurl) {
        // Downloads with FinalHttp to the path chosen at tap time, shows a percentage on the
        // tapped row, opens the file when it is complete and re-enables taps on both success and
        // failure.
        FinalHttp fh = new FinalHttp();
        fh.download(downurl, filePath, new AjaxCallBack<File>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                // Casting to float avoids integer division, which would give 0 for any partial
                // download. For example, 500 of 2000 bytes gives 25 percent, current equal to a
                // non-zero count gives 100, and current 0 gives 0.
                int percent = 0;
                if (current != count && current != 0) {
                    percent = (int) ((current / (float) count) * 100);
                } else if (current != 0) {
                    percent = 100;
                }
                adapter.setProgress(currentPostion, percent + "%");
            }

            @Override
            public void onSuccess(File t) {
                super.onSuccess(t);
                Utils.showTs("下载成功");
                adapter.setProgress(currentPostion, "");
                openOffice(t);
                canClick = true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Removes the partial file so that isFileExit will not later report a broken
                // download as downloaded.
                new File(filePath).delete();
                Utils.showTs("下载失败" + strMsg);
                canClick = true;
            }
        });
    }

    /**
     * Hands the file to another app with a VIEW intent. From Android 7.0 the file is wrapped in a
     * FileProvider content URI and read permission is granted, because passing a plain file URI to
     * another app throws FileUriExposedException on those versions.
     */
    private void openOffice(File t) {

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果是7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", t);
        } else {
            uri = Uri.fromFile(t);
        }

        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = t.getName();
        // Takes the text after the last dot in lower case, so "plan.PDF" becomes "pdf" and maps to
        // application/pdf. A name without a dot uses the whole name as the extension.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intent.setDataAndType(uri, mimeType != null ? mimeType : "application/msword");
        // When no installed app handles the type, a toast asks the user to install a document
        // viewer instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showTs("请前往安装wps软件");
        }
    }
    @OnClick({R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04,
            R.id.iv_clear_1, R.id.iv_clear_2, R.id.iv_clear_3, R.id.iv_clear_4,
            R.id.btn_commit, R.id.ll_go, R.id.ll_group})
    public void onViewClicked(View view) {
        // Photo slots record their number in tag and open the source dialog. Clear buttons empty
        // the path and image but leave the slot's retake flag and add icon as they are.
        switch (view.getId()) {
            case R.id.iv_pic_01:
                tag = "1";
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
            case R.id.iv_pic_02:
                tag = "2";
                showPhotoDialog();
                break;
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
            case R.id.btn_commit:
                // The description must be non-empty and a result must be chosen before the
                // confirmation dialog appears; commit runs only from its positive button.
                if (etFaultReason.getText().toString().equals("")) {
                    Utils.showTs("请填写现场反馈描述");
                    return;
                }
                if (isResolve.equals("")) {
                    Utils.showTs("请选择是否已经解决");
                    return;
                }
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认提交吗？")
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
            // Each selection rebuilds groupUser from the current user's id and skips that id in
            // the loop so it appears once. For example, own id "7" with selected ids "9", "7" and
            // "12" gives "7,9,12", while the displayed names include everyone selected.
            case R.id.ll_group:
                QXGroupDialogFragment2 dialogFragment2 = new QXGroupDialogFragment2();
                dialogFragment2.setOnUserSelectedListener(new OnUserSelectedListener() {
                    @Override
                    public void onSelected(List<List_user> selectedItems, List<List_user> unSelectedItems) {
                        // 获取当前选中的item
                        Utils.print(new Gson().toJson(selectedItems));

                        String str = "";
                        groupUser = MyTools.getUserId();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (i == 0) {
                                str = selectedItems.get(i).getUser_name();
                            } else {
                                str = str + "," + selectedItems.get(i).getUser_name();
                            }
                            if (!selectedItems.get(i).getUser_id().equals(MyTools.getUserId())) {
                                groupUser = groupUser + "," + selectedItems.get(i).getUser_id();
                            }
                        }

                        tvGroup.setText(str);
                    }
                });
                dialogFragment2.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Opens a picker showing year through second, starting at the current time; setting YEAR and
     * MONTH to their own current values leaves the calendar unchanged. The chosen date is stored
     * in startTime.
     */
    private void startTime() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setDate(selectedDate)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build()
                .show();
    }

    /**
     * Same picker as startTime, but it stores the chosen date in endTime.
     */
    private void endTime() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setDate(selectedDate)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build()
                .show();
    }


    /**
     * 提交
     */
    private void commit() {
        // Builds a one-element JSON array holding the record id, trimmed description, result, team
        // ids, submitter id and bug_piclist. Any exception, whether from JSON or from compression,
        // is only printed. The button is disabled only at the end of the try, so a failure earlier
        // leaves it enabled and nothing is sent.
        JSONArray jarray = new JSONArray();
        JSONObject jo = new JSONObject();
        try {
            jo.put("record_id", bean.getRECORD_ID());
            jo.put("handle_bug_content", etFaultReason.getText().toString().trim());
            jo.put("handle_res", isResolve);
            jo.put("handle_bug_group_users", groupUser);
            jo.put("handle_bug_userid", MyTools.getUserId());
            String b641 = "";
            String b642 = "";
            String b643 = "";
            String b644 = "";
            File f1 = new File(path1);
            File f2 = new File(path2);
            File f3 = new File(path3);
            File f4 = new File(path4);

            /**
             * 压缩图片
             */
            if (f1.exists() && f1.length() > 0) {
                // Retaken photos are compressed again with Compressor before being encoded;
                // compressToFile can throw IOException, which ends commit in the catch below.
                if (isReTake1) {
                    File compressedImageFile = new Compressor(this).compressToFile(f1);
                    b641 = FileUtil.Base64Util(compressedImageFile);
                } else {
                    b641 = FileUtil.Base64Util(f1);
                }
            }
            if (f2.exists() && f2.length() > 0) {
                if (isReTake2) {
                    File compressedImageFile = new Compressor(this).compressToFile(f2);
                    b642 = FileUtil.Base64Util(compressedImageFile);
                } else {
                    b642 = FileUtil.Base64Util(f2);
                }
            }
            if (f3.exists() && f3.length() > 0) {
                if (isReTake3) {
                    File compressedImageFile = new Compressor(this).compressToFile(f3);
                    b643 = FileUtil.Base64Util(compressedImageFile);
                } else {
                    b643 = FileUtil.Base64Util(f3);
                }
            }
            if (f4.exists() && f4.length() > 0) {
                if (isReTake4) {
                    File compressedImageFile = new Compressor(this).compressToFile(f4);
                    b644 = FileUtil.Base64Util(compressedImageFile);
                } else {
                    b644 = FileUtil.Base64Util(f4);
                }
            }

            // Only slots that produced an encoding are added, each keeping its fixed three-digit
            // order id. A report with photos in slots 1 and 3 therefore sends entries "001" and
            // "003" only.
            JSONArray jsonArray = new JSONArray();
            if (!b641.equals("")) {
                JSONObject json = new JSONObject();
                json.put("picstring", b641);
                json.put("orderid", "001");
                jsonArray.put(json);
            }
            if (!b642.equals("")) {
                JSONObject json = new JSONObject();
                json.put("picstring", b642);
                json.put("orderid", "002");
                jsonArray.put(json);
            }
            if (!b643.equals("")) {
                JSONObject json = new JSONObject();
                json.put("picstring", b643);
                json.put("orderid", "003");
                jsonArray.put(json);
            }
            if (!b644.equals("")) {
                JSONObject json = new JSONObject();
                json.put("picstring", b644);
                json.put("orderid", "004");
                jsonArray.put(json);
            }
            jo.put("bug_piclist", jsonArray);
            jarray.put(jo);
            // The button stays disabled until commitData gets a response or a failure, which
            // prevents a second submission while the first one is still running.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(jarray.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交数据
     */
    private void commitData(String jsonStr) {
        // Posts the JSON text as the form field "jsonparam" through uploadBug.
        Map<String, String> map = new HashMap<>();
        map.put("jsonparam", jsonStr);
        RetrofitManager.getInstance().createReq(ApiService.class)
                .uploadBug(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The button is restored on every response, even one with a null body,
                        // which then returns silently.
                        btnCommit.setEnabled(true);
                        btnCommit.setText("处理完成");
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                // On code "1", two EventBus events ask the listening screens to
                                // reload their lists, and the activity then closes.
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
     * 弹窗
     */
    private void showPhotoDialog() {
        // Gallery sets flag to "0" and camera to "1"; takeSuccess reads flag to decide whether to
        // take the first entry of getImages or the single getImage.
        PhotoDialog dialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        dialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean xiangce) {
                if (xiangce) {
                    flag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {
                    flag = "1";
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dialog.show();
    }

    /**
     * 创建路径
     */
    private Uri getUri() {
        // Each capture gets a new file named by the current time in milliseconds inside sg_pic on
        // external storage, so earlier photos are never overwritten.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file.exists()) {
            file.mkdirs();
        }
        return Uri.fromFile(new File(file, System.currentTimeMillis() + ".jpg"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to TakePhoto's PermissionManager together with the call
        // saved by invoke, so a capture or pick that waited for permission can go on.
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Photo source of the last dialog choice, "0" for gallery and "1" for camera; it is set before
     * TakePhoto is started.
     */
    private String flag = "";

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path because getTakePhoto always enables compression. A tag outside
        // "1" to "4" stores nothing.
        if (flag.equals("0")) {
            //来自相册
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
            //拍照
            String path = result.getImage().getCompressPath();
            // Only the camera branch hides the slot's add icon; gallery picks leave it visible.
            if (tag.equals("1")) {
                path1 = path;
                Glide.with(this).load(new File(path1)).into(ivPic01);
                ivAdd1.setVisibility(View.GONE);
                isReTake1 = true;

            } else if (tag.equals("2")) {
                path2 = path;
                Glide.with(this).load(new File(path2)).into(ivPic02);
                isReTake2 = true;
                ivAdd2.setVisibility(View.GONE);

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

    /**
     * A failed take leaves the slot's previous photo and path unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * A cancelled take likewise leaves the slot unchanged.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending capture state if the activity is recreated while the
        // camera is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding is required so that TakePhoto can turn the camera or gallery result into a
        // takeSuccess, takeFail or takeCancel call.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler so calls are first checked for permission
     * through invoke. The compression settings, at most 50 * 1024 = 51200 bytes and 1000 pixels,
     * are reapplied on every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        //设置压缩
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(1000)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is still pending; the call is stored so
        // onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    /**点开浏览图片
     */
    private void imageBrower(int position, String[] urls2) {
        // Opens the image pager over all the given URLs, starting at the tapped index.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
