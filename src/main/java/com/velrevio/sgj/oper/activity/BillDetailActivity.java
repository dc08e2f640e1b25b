/*
 * Shows one work order, identified by the bill_id extra, and drives its workflow. A
 * pull-to-refresh fetch parses the server's detail JSON into BillDetailBean. The order's STATUS,
 * the user type and the CATEGORY then decide which sections, buttons and lists are visible. Action
 * buttons either open a dialog fragment or send a Retrofit request directly. A dialog's confirm
 * callback posts a FirstEvent on EventBus and closes the screen; a direct request disables its
 * button until the callback restores it. Completing an order submits either a typed repair result
 * with Base64 site photos picked through TakePhoto, or a maintenance checklist built from a local
 * MyDB cache merged with the server's saved answers.
 */
package com.velrevio.sgj.oper.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.BaoyangAdapter;
import com.velrevio.sgj.oper.adapter.DelayAdapter;
import com.velrevio.sgj.oper.adapter.PictureAdapter;
import com.velrevio.sgj.oper.adapter.RecycleAddPicAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BaoyangBean;
import com.velrevio.sgj.oper.bean.BillDetailBean;
import com.velrevio.sgj.oper.bean.ITEMS_STD;
import com.velrevio.sgj.oper.custom.ConfirmPopWindow;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.dialogfragment.DelayDialogFragment;
import com.velrevio.sgj.oper.dialogfragment.EndDialogFragment;
import com.velrevio.sgj.oper.dialogfragment.JieDanDialogFragment;
import com.velrevio.sgj.oper.dialogfragment.ZhiPaiDialogFragment;
import com.velrevio.sgj.oper.impl.OnDialogConfirmListener;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 账单详情界面
 */
public class BillDetailActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_state_read)
    TextView tvStateRead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wxtype)
    TextView tvWxtype;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recycleView1)
    RecyclerView recycleView1;
    @BindView(R.id.tv_bill_id)
    TextView tvBillId;
    @BindView(R.id.tv_publish_person)
    TextView tvPublishPerson;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_wish_complete_time)
    TextView tvWishCompleteTime;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.tv_jiedan_person)
    TextView tvJiedanPerson;
    @BindView(R.id.tv_jiedan_time)
    TextView tvJiedanTime;
    @BindView(R.id.tv_plan_arrival_time)
    TextView tvPlanArrivalTime;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_repair_reslut)
    TextView tvRepairReslut;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.tv_is_left_problem)
    TextView tvIsLeftProblem;
    @BindView(R.id.tv_reason_fenxi)
    TextView tvReasonFenxi;
    @BindView(R.id.tv_finish_reason)
    TextView tvFinishReason;
    @BindView(R.id.tv_finish_person)
    TextView tvFinishPerson;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_finish_confirm_person)
    TextView tvFinishConfirmPerson;
    @BindView(R.id.tv_finish_confirm_time)
    TextView tvFinishConfirmTime;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.et_repair_result)
    EditText etRepairResult;
    @BindView(R.id.et_reason_fenxi)
    EditText etReasonFenxi;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;//抬头总标题
    @BindView(R.id.ll_bill_title_content)
    LinearLayout llBillTitleContent;//账单内容视图
    @BindView(R.id.ll_bill)
    LinearLayout llBill;//text账单整体部分
    @BindView(R.id.ll_jiedan)
    LinearLayout llJiedan;//接单后
    @BindView(R.id.btn_arrival)
    Button btnArrival;//到达现场
    @BindView(R.id.btn_back_bill)
    Button btnBackBill;//回退
    @BindView(R.id.btn_end_bill)
    Button btnEndBill;//挂起
    @BindView(R.id.btn_delay)
    Button btnDelay;//延期
    @BindView(R.id.ll_bt)
    LinearLayout llBt;//按钮父容器
    /**
     * Order id sent with every request and used in every picture URL. It is set from the launching
     * intent in onCreate and replaced in onNewIntent, falling back to "" when the intent has no
     * extras.
     */
    private String bill_id = "";
    /**
     * Value sent as ishaveproblem by billDone. It starts as "0", matching rb2, which
     * initBillDoneCommit pre-checks, and the rg2 listener switches it between "0" (rb2) and "1"
     * (rb1).
     */
    private String isHaveProblem = "0";
    /**
     * Read once in onCreate. The branch comments mark "1" as store and "4" as project manager; "2"
     * and "3" are the types that mark orders read and see the arrival and completion controls on
     * accepted orders.
     */
    private String userType = "";
    /**
     * CATEGORY of the most recently loaded order. "4" (labelled 保养) replaces the repair-result
     * form and photo strip with the checklist in rvBaoyang, and "3" and "4" both hide the more
     * menu.
     */
    private String category = "";
    /**
     * Makes refresh() start an automatic refresh only the first time it runs. Later reloads come
     * from user pulls, onNewIntent or a successful arrival.
     */
    private boolean isFirstEnter = true;
    /**
     * Score sent by comment(). It stays 5.0 until the rating bar listener, registered once in
     * showCommentDoing, copies each change into it.
     */
    private float ratingNum = 5.0f;
    @BindView(R.id.btn_get_bill)
    Button btnGetBill;//接单
    @BindView(R.id.btn_end_doing_bill)
    Button btnEndDoingBill;//挂起
    @BindView(R.id.ll_bill_title)
    LinearLayout llBillTitle;//总账单标题
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;//评价父容器
    @BindView(R.id.ll_end)
    LinearLayout llEnd;//列表结束
    @BindView(R.id.ll_jiedan_title)
    LinearLayout llJiedanTitle;//接单后标题
    @BindView(R.id.ll_done_title)
    LinearLayout llDoneTitle;//处理完成标题
    @BindView(R.id.ll_pingjia_title)
    LinearLayout llPingjiaTitle;
    @BindView(R.id.ll_finish_title)
    LinearLayout llFinishTitle;
    @BindView(R.id.ll_confirm_finish)
    LinearLayout llConfirmFinish;//确认完成父容器（挂起）
    @BindView(R.id.btn_confirm_finish)
    Button btnConfirmFinish;//结束任务，确认结束
    @BindView(R.id.ll_finish_title_content)
    LinearLayout llFinishTitleContent;//结单内容
    @BindView(R.id.ll_pingjia_title_content)
    LinearLayout llPingjiaTitleContent;
    @BindView(R.id.ll_done_title_content)
    LinearLayout llDoneTitleContent;//处理完成
    @BindView(R.id.ll_jiedan_title_content)
    LinearLayout llJiedanTitleContent;
    @BindView(R.id.tv_comment_person)
    TextView tvCommentPerson;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.rt_num)
    RatingBar rtNum;
    @BindView(R.id.ll_bill_comment)
    LinearLayout llBillComment;//评价视图
    @BindView(R.id.ll_bill_done)
    LinearLayout llBillDone;//维修结果视图
    @BindView(R.id.btn_bill_done)
    Button btnBillDone;//任务完成
    @BindView(R.id.ll_bill_done_commit)
    LinearLayout llBillDoneCommit;//在接单后时的完成任务父容器
    @BindView(R.id.ll_btn_doing)
    LinearLayout llBtnDoing;//处理中按钮父容器
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rb2)
    RadioButton rb2;//实现默认选中
    @BindView(R.id.rv_bill_done_commit)
    RecyclerView rvBillDoneCommit;
    @BindView(R.id.ll_getBill_endBill)
    LinearLayout llGetBillEndBill;
    @BindView(R.id.rv_baoyang)
    RecyclerView rvBaoyang;
    /**
     * Becomes true only for a status "5" order that has no confirmation (IS_QR not "1") when the
     * user type is "2". It is passed to ConfirmPopWindow each time the more button is tapped.
     */
    private boolean isNormalBillFinish;//是否是普通审批单
    /**
     * Set to true for status "4" and "6" before the view helpers run. initBaoyang hands it to the
     * BaoyangAdapter constructor, so it must already hold its final value when the adapter is
     * first built.
     */
    private boolean isBillDone;//是否已处理完成
    /**
     * Expanded state of the six collapsible sections, indexed as toogleTitle uses them: 0 order
     * info, 1 accepted-order section, 2 done section, 3 rating section, 4 closing section, 5 the
     * top picture list. All six start expanded (true) in onCreate.
     */
    private boolean[] content;
    /**
     * Editable site-photo adapter over list3. It exists only after initBillDoneCommit has run,
     * which happens when the handler views an accepted, non-maintenance order after arriving.
     */
    public RecycleAddPicAdapter recycleAddPicAdapter;
    private InvokeParam invokeParam;
    /**
     * Adapter over list for the parts records. initDelayView creates it the first time a loaded
     * order has any List_DWX rows.
     */
    public DelayAdapter recycleAdapter;//配件适配器
    /**
     * Created by initTitle in onCreate, so it already exists when the first load rebuilds list1
     * and notifies it.
     */
    public PictureAdapter recycleAdapter1;//图片适配器
    /**
     * Created by initBillDone, which showDone and showCommentDoing call for non-maintenance orders
     * before initData rebuilds list2 and notifies this adapter.
     */
    public PictureAdapter recycleAdapter2;//处理完作图片适配器
    /**
     * Server-saved checklist answers for a maintenance order in status "4" or "6". It stays null
     * for other orders, and a null value skips the answer merge in initBaoyang and getBaoyangData.
     */
    private List<BillDetailBean.List_BY> byList;//保养数据
    private BaoyangAdapter baoyangAdapter;
    /**
     * Parts records from List_DWX. DelayAdapter holds this same list object, so it is cleared and
     * refilled in place rather than reassigned.
     */
    public List<BillDetailBean.List_DWX> list = new ArrayList<>();//配件
    /**
     * Picture URLs for the order description. They are rebuilt in place on each load because
     * recycleAdapter1 holds this same list.
     */
    public List<String> list1 = new ArrayList<>();//图片
    /**
     * Completion-photo URLs, each built with status=4 in the query. They are filled only for
     * non-maintenance orders in status "4" or "6".
     */
    public List<String> list2 = new ArrayList<>();//现场网址
    /**
     * Local file paths of photos picked from the gallery or taken with the camera. billDone turns
     * each path into one picstring entry, in list order.
     */
    public List<String> list3 = new ArrayList<>();//现场图片
    /**
     * Checklist rows read from MyDB, with server answers merged in. baoyangDone validates these
     * rows and submits them.
     */
    public List<ITEMS_STD> baoyangList = new ArrayList<>();//保养数据
    private MyDB db;
    /**
     * Guards the one-time adapter and data setup in initBaoyang. getBaoyangData sets it back to
     * true on a network failure so that a later call can set up again.
     */
    private boolean isInitBaoyang = true;//是否是第一次初始化保养视图
    /**
     * ITEM_VERSION of a maintenance order, or "0" when absent. initBaoyang and getBaoyangData
     * compare it as an integer with the stored checklist version.
     */
    private String byVersion = "0";
    /**
     * Derived in initData from TRUE_ARRIVETIME for user types "2" and "3": an empty arrival time
     * gives "0", anything else gives "1".
     */
    public String doingTag = "0";//接单后 0代表未到达现场按钮 1 代表挂起按钮
    /**
     * Each of these flags makes its one-time setup run only on the first load. Later refreshes
     * then reuse the existing listener or adapter instead of registering a new one.
     */
    private boolean isRatingBarInit = true;
    private boolean isDelayInit = true;
    private boolean isBillDoneInit = true;
    private boolean isInitBillDoneShow = true;
    @BindView(R.id.tv_zhipai_person)
    TextView tvZhipaiPerson;
    @BindView(R.id.tv_zhipai_person_name)
    TextView tvZhipaiPersonName;
    @BindView(R.id.tv_zhipai_time)
    TextView tvZhipaiTime;
    @BindView(R.id.ll_back_finish)
    LinearLayout llBackFinish;
    @BindView(R.id.ll_back_content)
    LinearLayout llBackContent;
    @BindView(R.id.tv_back_reason)
    TextView tvBackReason;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        // Binding must come before this toolbar setup and everything below, because those steps
        // use the bound views.
        ToolbarTool.configToolbar(this, "任务详情");
        // getString returns null when the extras exist but lack the key; the "" fallback only
        // covers the case where there are no extras at all.
        bill_id = getIntent().getExtras() != null ? getIntent().getExtras().getString("bill_id") : "";
        db = MyDB.getInstance(this);
        // All six sections start expanded; toogleTitle flips these entries one at a time.
        content = new boolean[]{true, true, true, true, true, true};
        userType = MyTools.getUserType();
        // initTitle must run before refresh, because the first load calls
        // recycleAdapter1.notifyDataSetChanged on the adapter that initTitle creates.
        initTitle();
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Every pull-down, and every autoRefresh call in this class, reaches initData through this
        // listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // The flag is cleared before autoRefresh, so a second call to refresh() would only
        // re-register the listener without reloading.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bill_id);
        RetrofitManager.getInstance().createReq(ApiService.class).getBillDetail(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The refresh indicator is stopped before the null-body check, so an empty
                        // reply does not leave it spinning.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Retrofit leaves the body null for unsuccessful HTTP replies. Such
                        // replies end the handling here with no message to the user.
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            // Only code "1" counts as success, and any other code leaves the
                            // screen unchanged. A missing code or msg key throws JSONException,
                            // which the catch below only prints.
                            if (object.getString("code").equals("1")) {
                                JSONObject msg = object.getJSONObject("msg");
                                Gson gson = new Gson();
                                // The msg object is converted back to a string so Gson can map it
                                // onto BillDetailBean.
                                BillDetailBean bean = gson.fromJson(msg.toString(), BillDetailBean.class);
                                String status = bean.getSTATUS();
                                category = bean.getCATEGORY();
                                // byVersion is updated only for maintenance orders that carry
                                // ITEM_VERSION. Otherwise it keeps its previous value, "0" on the
                                // first load.
                                if (category.equals("4")) {
                                    if (bean.getITEM_VERSION() != null) {
                                        byVersion = bean.getITEM_VERSION();
                                    }
                                }
                                String is_READ = bean.getIS_READ();
                                if (is_READ != null) {
                                    tvStateRead.setText(is_READ.equals("1") ? "已读" : "未读");
                                }
                                tvName.setText(bean.getRESOURCE_NAME());
                                // WXTYPE_Name must be present in the reply; an empty string hides
                                // the type label, any other value is shown.
                                if (bean.getWXTYPE_Name().equals("")) {
                                    tvWxtype.setVisibility(View.GONE);
                                } else {
                                    tvWxtype.setVisibility(View.VISIBLE);
                                    tvWxtype.setText(bean.getWXTYPE_Name());
                                }
                                tvContent.setText(bean.getDESCRIPTION());
                                tvRemark.setText(bean.getREMARK());
                                // Builds one URL per description picture, with orderid counting
                                // from 1. For example, PIC_COUNT_FD 2 gives two URLs with
                                // orderid=1 and orderid=2, both with status=1.
                                int pic_count_fd = bean.getPIC_COUNT_FD();
                                list1.clear();
                                for (int i = 0; i < pic_count_fd; i++) {
                                    String urlPic = Constants.URL_GET_PIC + "?bill_id=" + bill_id + "&orderid=" + (i + 1) + "&status=1";
                                    list1.add(urlPic);
                                }
                                recycleAdapter1.notifyDataSetChanged();
                                tvBillId.setText(bean.getID());
                                tvPublishPerson.setText(bean.getCREATE_USERNAME());
                                tvPublishTime.setText(bean.getCREATE_DATE());
                                // Maps the four known categories to their labels. Any other value
                                // leaves whatever text the view already had.
                                if (bean.getCATEGORY().equals("1")) {
                                    tvBillType.setText("门店报修");
                                } else if (bean.getCATEGORY().equals("2")) {
                                    tvBillType.setText("运维自查");
                                } else if (bean.getCATEGORY().equals("3")) {
                                    tvBillType.setText("巡视");
                                } else if (bean.getCATEGORY().equals("4")) {
                                    tvBillType.setText("保养");
                                }
                                // Only WXLEVEL "1" shows 是; every other value shows 否.
                                tvLevel.setText(bean.getWXLEVEL().equals("1") ? "是" : "否");
                                tvWishCompleteTime.setText(bean.getWISHTIME());
                                tvLinkMan.setText(bean.getLINKMAN());
                                tvLinkPhone.setText(bean.getLINKTEL());
                                // STATUS chooses which section set appears. Every branch except
                                // "5" also calls getOrderAndDelayData or the matching view helper,
                                // and every branch ends by calling showRollBack, so a rollback
                                // note can show at any stage. Unknown values change nothing beyond
                                // the common fields set above.
                                switch (status) {
                                    case "1"://待接单
                                        // Only user types "2" and "3" mark a pending order as
                                        // read, and only when IS_READ is "0". The request runs in
                                        // the background while the buttons are set up.
                                        if ((userType.equals("2") || userType.equals("3")) && bean.getIS_READ() != null && bean.getIS_READ().equals("0")) {
                                            billIsRead();
                                        }
                                        showDaiJieDan();
                                        showRollBack(bean);
                                        break;
                                    case "2"://已接单
                                        // Only user types "2" and "3" get the arrival or
                                        // completion controls. Every other user sees only the
                                        // accepted-order details filled by getOrderAndDelayData.
                                        if (userType.equals("2") || userType.equals("3")) {
                                            // TRUE_ARRIVETIME must be present in the reply; an
                                            // empty value means the handler has not yet arrived.
                                            if (bean.getTRUE_ARRIVETIME().equals("")) {//没有到达时间，显示到达现场按钮
                                                doingTag = "0";
                                            } else {
                                                doingTag = "1";
                                            }
                                            showDoing();
                                        }
                                        // The accepted-order details are filled after showDoing,
                                        // which may already have built the checklist or photo
                                        // strip for the handler.
                                        getOrderAndDelayData(bean);
                                        showRollBack(bean);
                                        break;
                                    case "3"://处理中
                                        showRepair();
                                        getOrderAndDelayData(bean);
                                        showRollBack(bean);
                                        break;
                                    case "4"://处理完成
                                        // isBillDone and byList must be set before
                                        // showCommentDoing or showDone. For maintenance orders
                                        // both helpers call initBaoyang, which reads these values
                                        // when it first builds the adapter and merges answers.
                                        isBillDone = true;
                                        if (category.equals("4")) {
                                            if (bean.getList_BY() != null) {
                                                byList = bean.getList_BY();
                                            } else {
                                                byList = new ArrayList<>();
                                            }
                                        }
                                        // Store (1) and project-manager (4) users get the rating
                                        // form. The bar is first set to ratingNum, which is 5.0
                                        // unless the user already changed it.
                                        if (userType.equals("1") || userType.equals("4")) {//门店端或者其他项目经理
                                            ratingBar.setRating(ratingNum);
                                            showCommentDoing();
                                        } else {
                                            showDone();
                                        }
                                        getOrderAndDelayData(bean);
                                        showRollBack(bean);
                                        tvRepairReslut.setText(bean.getRESULT());
                                        tvIsLeftProblem.setText(bean.getISHAVEPROBLEM().equals("0") ? "否" : "是");
                                        tvReasonFenxi.setText(bean.getANALYSIS());
                                        // This block runs after showCommentDoing or showDone,
                                        // which create recycleAdapter2 through initBillDone for
                                        // non-maintenance orders, so the notify has an adapter.
                                        // For example, PIC_COUNT_HT 3 gives orderid 1, 2 and 3,
                                        // each with status=4.
                                        if (!category.equals("4")) {
                                            int havePhotoCount = bean.getPIC_COUNT_HT();
                                            list2.clear();
                                            for (int i = 0; i < havePhotoCount; i++) {
                                                String urlPic = Constants.URL_GET_PIC + "?bill_id=" + bill_id + "&orderid=" + (i + 1) + "&status=4";
                                                list2.add(urlPic);
                                            }
                                            recycleAdapter2.notifyDataSetChanged();
                                        }
                                        break;
                                    case "5"://结单
                                        showFinish();
                                        // IS_QR "1" means the closing has been confirmed: the
                                        // confirmer section is shown and no other option is
                                        // offered.
                                        if (bean.getIS_QR().equals("1")) {
                                            llConfirmFinish.setVisibility(View.VISIBLE);
                                            tvFinishConfirmPerson.setText(bean.getQR_USERNAME());
                                            tvFinishConfirmTime.setText(bean.getQR_TIME());
                                        } else {//可以挂起
                                            llConfirmFinish.setVisibility(View.GONE);
                                            // Only user type "2" gets the more menu and the
                                            // llBackFinish area on an unconfirmed closed order.
                                            // isNormalBillFinish is set here so ConfirmPopWindow
                                            // receives true.
                                            if (userType.equals("2")) {//运维经理只有挂起还可以回退普通审批单
                                                isNormalBillFinish = true;
                                                ivMore.setVisibility(View.VISIBLE);
                                                tvMore.setVisibility(View.VISIBLE);
                                                llBackFinish.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        showRollBack(bean);
                                        tvFinishPerson.setText(bean.getCK_USERNAME());
                                        tvFinishTime.setText(bean.getCK_TIME());
                                        tvFinishReason.setText(bean.getENDCONTENT());
                                        break;
                                    case "6"://完成
                                        isBillDone = true;
                                        if (category.equals("4")) {
                                            if (bean.getList_BY() != null) {
                                                byList = bean.getList_BY();
                                            } else {
                                                byList = new ArrayList<>();
                                            }
                                        }
                                        showDone();
                                        if (!category.equals("4")) {
                                            int havePhotoCount = bean.getPIC_COUNT_HT();
                                            list2.clear();
                                            for (int i = 0; i < havePhotoCount; i++) {
                                                String urlPic = Constants.URL_GET_PIC + "?bill_id=" + bill_id + "&orderid=" + (i + 1) + "&status=4";
                                                list2.add(urlPic);
                                            }
                                            recycleAdapter2.notifyDataSetChanged();
                                        }
                                        getOrderAndDelayData(bean);
                                        //评价视图
                                        llBillComment.setVisibility(View.VISIBLE);
                                        // The rating section always shows "-" as the rater's name.
                                        tvCommentPerson.setText("-");
                                        tvCommentTime.setText(bean.getEVALUATION_TIME());
                                        // EVALUATION_LEVEL must be a numeric string such as "4.5",
                                        // because Float.valueOf throws NumberFormatException on
                                        // anything else.
                                        rtNum.setRating(Float.valueOf(bean.getEVALUATION_LEVEL()));
                                        tvCommentContent.setText(bean.getEVALUATION_CONTENT());
                                        showRollBack(bean);
                                        tvRepairReslut.setText(bean.getRESULT());
                                        tvIsLeftProblem.setText(bean.getISHAVEPROBLEM().equals("0") ? "否" : "是");
                                        tvReasonFenxi.setText(bean.getANALYSIS());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed. The refresh indicator was already
                            // stopped, so the screen simply keeps its previous content.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed request shows the shared request-error message and stops the
                        // refresh indicator.
                        Utils.showRequestErrorTs();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 显示回退内容
     */
    private void showRollBack(BillDetailBean bean) {
        // The rollback section is shown only when ROLLBACK_CONTENT is non-null and non-empty.
        // Otherwise llBackContent keeps whatever visibility it already had.
        if(bean.getROLLBACK_CONTENT()!=null && !bean.getROLLBACK_CONTENT().equals("")){
            llBackContent.setVisibility(View.VISIBLE);
            tvZhipaiPerson.setText(bean.getQR_USERNAME());
            tvZhipaiPersonName.setText(bean.getZP_USERNAME());
            tvZhipaiTime.setText(bean.getQR_TIME());
            tvBackReason.setText(bean.getROLLBACK_CONTENT());
        }
    }

    /**
     * 获取接单人，时间，到达时间，以及延期、产生的配件信息
     */
    private void getOrderAndDelayData(BillDetailBean bean) {
        // Shared by statuses "2", "3", "4" and "6". It fills the accept and arrival fields and the
        // parts list.
        llJiedan.setVisibility(View.VISIBLE);
        tvJiedanPerson.setText(bean.getJD_USERNAME());
        tvJiedanTime.setText(bean.getJD_TIME());
        tvPlanArrivalTime.setText(bean.getPLAN_STARTTIME());
        tvArrivalTime.setText(bean.getTRUE_ARRIVETIME());
        // The parts list changes only when List_DWX has entries, so a null or empty list keeps the
        // previous rows. In that case the adapter may never be created.
        if (bean.getList_DWX() != null && bean.getList_DWX().size() > 0) {
            // initDelayView runs first so that recycleAdapter exists before the refill is
            // notified. On later loads it notifies once more before the refill, which does no
            // harm.
            initDelayView();
            list.clear();
            list.addAll(bean.getList_DWX());
            recycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reuses this instance for another order. The intent and bill_id are replaced, and autoRefresh
     * reloads through the listener registered in refresh(), since isFirstEnter is already false.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        bill_id = intent.getExtras() != null ? intent.getExtras().getString("bill_id") : "";
        Utils.print("onNewIntent");
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 显示待接单按钮
     */
    public void showDaiJieDan() {
        // For a pending order, store (1) and project-manager (4) users get neither the
        // accept/suspend bar nor the more menu. Every other user gets the bar, and also the more
        // menu unless the category is "3" or "4".
        if (userType.equals("1") || userType.equals("4")) {
            llGetBillEndBill.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else {
            if (category.equals("3") || category.equals("4")) {//巡视类型 和 保养问题 ，没有更多操作按钮
                ivMore.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            }
            llGetBillEndBill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化保养数据
     */
    private void initBaoyang() {
        // All setup happens at most once per successful load. The three sources are: a download
        // when the server's version is newer or the cache is empty, otherwise the MyDB cache
        // merged with byList.
        if (isInitBaoyang) {//初始化 ,加载本地保养数据库
            isInitBaoyang = false;
            // The adapter receives isBillDone once, here, so it must already be set. It also holds
            // baoyangList, which is filled in place afterwards.
            baoyangAdapter = new BaoyangAdapter(this, baoyangList, isBillDone);
            // This layout manager refuses vertical scrolling, so the list never scrolls by itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvBaoyang.setLayoutManager(layoutManager);
            rvBaoyang.setAdapter(baoyangAdapter);
            // A server version greater than the stored one forces a download; for example,
            // byVersion "3" against a stored "2" downloads, and "2" against "2" does not. Both
            // strings must parse as decimal integers.
            if (Integer.valueOf(byVersion) > Integer.valueOf(MyTools.getByVersion())) {//保养数据有更新
                getBaoyangData();
            } else {
                // An empty local cache also triggers a download, even when the versions match.
                if (db.isByGroupEmpty()) {//列表为空
                    getBaoyangData();
                } else {
                    // The rows are appended, not replaced. This is fine only because this block
                    // runs once per adapter.
                    baoyangList.addAll(db.getByData());
                    // The merge runs only when there are at least as many local rows as server
                    // answers. For each answer, the first row whose ID equals its ITEM_STD_ID gets
                    // the answer's VALUE, and its TEXT only when that is non-null; answers with no
                    // matching row are dropped. For example, an answer with ITEM_STD_ID "7" and
                    // VALUE "1" sets value "1" on the row whose ID is "7".
                    if (byList != null && baoyangList.size() >= byList.size()) {//服务器数据  刷新本地缓存数据
                        for (int i = 0; i < byList.size(); i++) {
                            for (int j = 0; j < baoyangList.size(); j++) {
                                if (byList.get(i).getITEM_STD_ID().equals(baoyangList.get(j).getID())) {
                                    baoyangList.get(j).setValue(byList.get(i).getVALUE());
                                    if (byList.get(i).getTEXT() != null) {
                                        baoyangList.get(j).setTEXT(byList.get(i).getTEXT());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    baoyangAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 待接单~接单后
     */
    public void showDoing() {
        // Called only for user types "2" and "3" on accepted orders. It hides the pending-order
        // controls and shows the accepted section.
        ivMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.GONE);
        llGetBillEndBill.setVisibility(View.GONE);
        llJiedan.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.VISIBLE);

        // Before arrival only the arrival button shows, and the completion form stays hidden.
        if (doingTag.equals("0")) {//还未到达现场
            btnArrival.setVisibility(View.VISIBLE);
            llBillDoneCommit.setVisibility(View.GONE);
        } else {
            btnArrival.setVisibility(View.GONE);
            llBtnDoing.setVisibility(View.VISIBLE);
            // After arrival, a maintenance order shows the checklist. Any other category shows the
            // repair-result form and photo strip, which initBillDoneCommit sets up once.
            if (category.equals("4")) {//保养问题
                rvBaoyang.setVisibility(View.VISIBLE);
                initBaoyang();
            } else {
                //非保养问题时填写维修结果并上传现场图片
                llBillDoneCommit.setVisibility(View.VISIBLE);
                initBillDoneCommit();//处理人到达现场:初始化视图
            }
        }

    }

    /**
     * 接单后~维修中
     */
    public void showRepair() {
        llJiedan.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.VISIBLE);
        // In processing, store (1) and project-manager (4) users get no controls. Everyone else
        // gets the accept/suspend bar, plus the more menu except for categories "3" and "4".
        if (userType.equals("1") || userType.equals("4")) {//门店
            ivMore.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            llGetBillEndBill.setVisibility(View.GONE);
        } else {//已接单 的按钮
            llGetBillEndBill.setVisibility(View.VISIBLE);
            if (category.equals("3") || category.equals("4")) {//巡视问题 保养问题
                ivMore.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            }
        }
        // The accepted-order controls are hidden in every case, because this is a later stage.
        llBillDoneCommit.setVisibility(View.GONE);
        btnArrival.setVisibility(View.GONE);
        llBtnDoing.setVisibility(View.GONE);
    }

    /**
     * 维修中~结单
     */
    public void showFinish() {
        // Only reveals the closing section. The closing fields themselves are filled by initData.
        llEnd.setVisibility(View.VISIBLE);
    }

    /**
     * 维修中~处理完成
     */
    public void showDone() {
        llJiedan.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.VISIBLE);
        // A maintenance order shows the checklist. Any other category builds recycleAdapter2
        // before revealing the result view, so initData can notify it afterwards.
        if (category.equals("4")) {//保养类型
            rvBaoyang.setVisibility(View.VISIBLE);
            initBaoyang();
        } else {
            initBillDone();
            llBillDone.setVisibility(View.VISIBLE);//维修结果视图
        }
        ivMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.GONE);
        btnArrival.setVisibility(View.GONE);
        llBtnDoing.setVisibility(View.GONE);
    }

    /**
     * 门店点击评价
     */
    public void showCommentDoing() {
        // Same content choice as showDone: the checklist for category "4", otherwise the repair
        // result with recycleAdapter2 built by initBillDone.
        if (category.equals("4")) {//保养问题
            rvBaoyang.setVisibility(View.VISIBLE);
            initBaoyang();
        } else {
            llBillDone.setVisibility(View.VISIBLE);
            initBillDone();
        }
        // The listener is registered only once, so repeated loads do not stack listeners on the
        // rating bar.
        if (isRatingBarInit) {
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    ratingNum = rating;
                }
            });
            isRatingBarInit = false;
        }
        llBillComment.setVisibility(View.GONE);//隐藏评价视图
        // Store users can always rate. Project managers can rate only categories "3" and "4", and
        // any other user type sees neither the form nor the button.
        if (userType.equals("1")) {//门店身份
            llPingjia.setVisibility(View.VISIBLE);//写评价视图
            btnComment.setVisibility(View.VISIBLE);//评价按钮
        } else if (userType.equals("4")) {//项目经理
            if (category.equals("3") || category.equals("4")) {
                llPingjia.setVisibility(View.VISIBLE);//写评价视图
                btnComment.setVisibility(View.VISIBLE);//评价按钮
            }
        }
        llJiedan.setVisibility(View.VISIBLE);//接单后视图
        recycleView.setVisibility(View.VISIBLE);//配件使用列表
    }

    /**
     * 初始化标题栏 任务信息
     */
    public void initTitle() {
        recycleAdapter1 = new PictureAdapter(this, list1);
        // Vertical scrolling is turned off for the description pictures, the same way as for the
        // other detail lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView1.setLayoutManager(layoutManager);
        recycleView1.setAdapter(recycleAdapter1);
    }

    /**
     * 初始化配件使用列表
     */
    public void initDelayView() {
        // The first call builds the parts adapter with an empty click handler. Later calls only
        // notify the existing adapter.
        if (isDelayInit) {
            recycleAdapter = new DelayAdapter(this, list);//达到现场后，编辑延期时间
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(recycleAdapter);
            recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void click(int position) {
                }
            });
            isDelayInit = false;
        } else {
            recycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化处理完成视图
     */
    public void initBillDoneCommit() {
        if (isBillDoneInit) {
            // rb2 is checked before the listener is attached, so no callback fires here.
            // isHaveProblem keeps its initial "0", which already matches rb2.
            rb2.setChecked(true);
            rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb2) {
                        isHaveProblem = "0";
                    } else if (checkedId == R.id.rb1) {
                        isHaveProblem = "1";
                    }
                }
            });
            // The photo strip lays out horizontally.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBillDoneCommit.setLayoutManager(manager);//默認線性顯示，可以改造成網格顯示
            recycleAddPicAdapter = new RecycleAddPicAdapter(this, list3);
            rvBillDoneCommit.setAdapter(recycleAddPicAdapter);
            // Type 0 is the add tile, which opens the photo source dialog. Any other type removes
            // list3 at the given position, which must be a valid index into list3.
            recycleAddPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void click(int type, int position) {
                    if (type == 0) {//添加图片
                        showPhotoDialog();
                    } else {//删除图片
                        list3.remove(position);
                        recycleAddPicAdapter.notifyDataSetChanged();
                    }
                }
            });
            isBillDoneInit = false;
        } else {
            recycleAddPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化已完工的现场图片视图
     */
    public void initBillDone() {
        if (isInitBillDoneShow) {
            recycleAdapter2 = new PictureAdapter(this, list2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recycleView2.setLayoutManager(layoutManager);
            recycleView2.setAdapter(recycleAdapter2);
            isInitBillDoneShow = false;
        }
    }

    /**
     * One ButterKnife handler for all listed ids. The title ids toggle sections, and the button
     * ids start requests or dialogs.
     */
    @OnClick({R.id.ll_done_title, R.id.ll_pingjia_title, R.id.ll_bill_title, R.id.iv_more, R.id.ll_jiedan_title, R.id.rl_top_title, R.id.btn_comment,
            R.id.ll_finish_title, R.id.btn_get_bill, R.id.btn_end_doing_bill, R.id.btn_end_bill, R.id.btn_back_bill, R.id.btn_arrival, R
            .id.btn_confirm_finish, R.id.btn_bill_done, R.id.btn_delay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Maps each title to its index in content: the top title is 5, order info 0, accepted
            // 1, done 2, rating 3, closing 4.
            case R.id.rl_top_title://标题视图
                toogleTitle(5);
                break;
            case R.id.ll_bill_title://账单抬头
                toogleTitle(0);
                break;
            case R.id.ll_jiedan_title://接单后标题
                toogleTitle(1);
                break;
            case R.id.ll_done_title://处理完成标题
                toogleTitle(2);
                break;
            case R.id.ll_pingjia_title://评价标题
                toogleTitle(3);
                break;
            case R.id.ll_finish_title://结单标题
                toogleTitle(4);
                break;
            case R.id.btn_confirm_finish://确认结束
                // The button is disabled and relabelled before the request so it cannot be sent
                // twice. The request's callback restores both.
                btnConfirmFinish.setText("数据请求中...");
                btnConfirmFinish.setEnabled(false);
                confirmFinish();
                break;
            case R.id.btn_arrival:// 处理人到达-现场
                btnArrival.setText("数据请求中...");
                btnArrival.setEnabled(false);
                arrival();
                break;
            case R.id.btn_back_bill://回退
                // The back button reuses the assignment dialog. On confirm it posts refreshHome
                // and closes this screen.
                ZhiPaiDialogFragment fragment = new ZhiPaiDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("bill_id", bill_id);
                fragment.setArguments(bundle);
                fragment.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new FirstEvent("refreshHome"));
                        finish();
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.btn_end_bill://挂起
                // Both suspend buttons open the same EndDialogFragment and post refreshFinish.
                // They differ only in which layout they belong to.
                EndDialogFragment fragment2 = new EndDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("bill_id", bill_id);
                fragment2.setArguments(bundle2);
                fragment2.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new FirstEvent("refreshFinish"));
                        finish();
                    }
                });
                fragment2.show(getSupportFragmentManager(), "");
                break;
            case R.id.btn_bill_done://任务完成
                // A non-maintenance completion checks the trimmed result first and then the
                // analysis. Each check returns with a message, before the button is disabled.
                if (!category.equals("4")) {//不是保养问题
                    String result = etRepairResult.getText().toString().trim();
                    String analysis = etReasonFenxi.getText().toString().trim();
                    if (result.equals("")) {
                        Utils.showTs("请填写维修结果");
                        return;
                    } else if (analysis.equals("")) {
                        Utils.showTs("请填写故障原因分析");
                        return;
                    }
                    btnBillDone.setText("数据请求中...");
                    btnBillDone.setEnabled(false);
                    billDone(result, isHaveProblem, analysis);
                } else {//保养问题的完成
                    baoyangDone();
                }
                break;
            case R.id.btn_get_bill://接单
                // Accepting the order posts refreshBillToDoing. The fragment is shown under the
                // tag "jiedan".
                JieDanDialogFragment fragment3 = new JieDanDialogFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("bill_id", bill_id);
                fragment3.setArguments(bundle3);
                fragment3.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new FirstEvent("refreshBillToDoing"));
                        finish();
                    }
                });
                fragment3.show(getSupportFragmentManager(), "jiedan");
                break;
            case R.id.btn_end_doing_bill://挂起
                EndDialogFragment fragment4 = new EndDialogFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("bill_id", bill_id);
                fragment4.setArguments(bundle4);
                fragment4.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new FirstEvent("refreshFinish"));
                        finish();
                    }
                });
                fragment4.show(getSupportFragmentManager(), "");
                break;
            case R.id.btn_delay://延迟操作
                // Confirming a delay posts refreshBillToRepair and closes this screen.
                DelayDialogFragment fragment5 = new DelayDialogFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("bill_id", bill_id);
                fragment5.setArguments(bundle5);
                fragment5.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new FirstEvent("refreshBillToRepair"));
                        finish();
                    }
                });
                fragment5.show(getSupportFragmentManager(), "delay");
                break;
            case R.id.btn_comment://评价请求
                // The comment text is sent even when it is empty; only the score comes from
                // ratingNum.
                String content = etComment.getText().toString().trim();
                btnComment.setText("数据提交中...");
                btnComment.setEnabled(false);
                comment(content);
                break;
            case R.id.iv_more://更多按钮
                // The popup receives isNormalBillFinish when it is created, so its value at the
                // moment of the tap is the one used.
                final ConfirmPopWindow popWindow = new ConfirmPopWindow(this, isNormalBillFinish);
                popWindow.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void click(int position) {
                        // Position 0 opens the assignment dialog and position 1 opens the suspend
                        // dialog; any other position does nothing.
                        if (position == 0) {//指派
                            ZhiPaiDialogFragment fragment3 = new ZhiPaiDialogFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("bill_id", bill_id);
                            fragment3.setArguments(bundle3);
                            fragment3.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                                @Override
                                public void confirm() {
                                    EventBus.getDefault().post(new FirstEvent("refreshHome"));
                                    finish();
                                }
                            });
                            fragment3.show(getSupportFragmentManager(), "");
                        } else if (position == 1) {
                            EndDialogFragment fragment = new EndDialogFragment();//挂起
                            Bundle bundle = new Bundle();
                            bundle.putString("bill_id", bill_id);
                            fragment.setArguments(bundle);
                            fragment.setOnDialogConfirmListener(new OnDialogConfirmListener() {
                                @Override
                                public void confirm() {
                                    EventBus.getDefault().post(new FirstEvent("refreshFinish"));
                                    finish();
                                }
                            });
                            fragment.show(getSupportFragmentManager(), "");
                        }
                    }
                });
                popWindow.showAtBottom(ivMore);
                break;
        }
    }

    /**
     * 展开或收起各部分内容
     */
    private void toogleTitle(int index) {
        // Flips one section: an expanded section is hidden, and a hidden one is shown again. For
        // example, the first tap on ll_done_title (index 2) hides llDoneTitleContent and sets
        // content[2] to false, and the next tap shows it again. Only indices 0 to 5 are valid for
        // the array.
        if (content[index]) {//顯示內容，需要下一步點擊隱藏
            if (index == 0) {
                llBillTitleContent.setVisibility(View.GONE);
            } else if (index == 1) {
                llJiedanTitleContent.setVisibility(View.GONE);
            } else if (index == 2) {
                llDoneTitleContent.setVisibility(View.GONE);
            } else if (index == 3) {
                llPingjiaTitleContent.setVisibility(View.GONE);
            } else if (index == 4) {
                llFinishTitleContent.setVisibility(View.GONE);
            } else if (index == 5) {
                recycleView1.setVisibility(View.GONE);
            }
            content[index] = false;
        } else {
            if (index == 0) {
                llBillTitleContent.setVisibility(View.VISIBLE);
            }
            if (index == 1) {
                llJiedanTitleContent.setVisibility(View.VISIBLE);
            } else if (index == 2) {
                llDoneTitleContent.setVisibility(View.VISIBLE);
            } else if (index == 3) {
                llPingjiaTitleContent.setVisibility(View.VISIBLE);
            } else if (index == 4) {
                llFinishTitleContent.setVisibility(View.VISIBLE);
            } else if (index == 5) {
                recycleView1.setVisibility(View.VISIBLE);
            }
            content[index] = true;
        }
    }

    /**
     * 标记已读
     */
    private void billIsRead() {
        // Marks the order read on the server. Only a code "1" reply updates the label to 已读;
        // failures change nothing.
        RetrofitManager.getInstance().createReq(ApiService.class).readBill(bill_id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) return;
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                Utils.print("状态已读成功");
                                tvStateRead.setText("已读");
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
     * 保养完成
     */
    private void baoyangDone() {
        // Checks every row before sending. Types "0" and "1" need a non-null value, and type "3"
        // needs both a value and a TEXT; rows of any other type are not checked. The first missing
        // entry stops the check and shows 请填写全部项.
        boolean isEmpty = false;
        for (ITEMS_STD std : baoyangList) {
            String type = std.getDATA_TYPE();
            if (type.equals("0") || type.equals("1")) {
                if (std.getValue() == null) {
                    isEmpty = true;
                    break;
                }
            } else if (type.equals("3")) {//填写
                if (std.getValue() == null || std.getTEXT() == null) {
                    isEmpty = true;
                    break;
                }
            }
        }
        if (isEmpty) {
            Utils.showTs("请填写全部项");
            return;
        }
        btnBillDone.setText("数据请求中...");
        btnBillDone.setEnabled(false);
        // The body is a JSON array with a single object: bill_id, user_id and data. data holds one
        // entry per row, each with item_id, value and text, for example
        // [{"bill_id":…,"user_id":…,"data":[{"item_id":"7","value":"1","text":""}]}].
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("bill_id", bill_id);
            object.put("user_id", MyTools.getUserId());
            JSONArray data = new JSONArray();
            for (ITEMS_STD std : baoyangList) {
                JSONObject object1 = new JSONObject();
                String type = std.getDATA_TYPE();
                // Types "0" and "1" always send an empty text, whatever TEXT holds. All other
                // types send their TEXT.
                if (type.equals("0") || type.equals("1")) {
                    object1.put("item_id", std.getID());
                    object1.put("value", std.getValue());
                    object1.put("text", "");
                } else {
                    object1.put("item_id", std.getID());
                    object1.put("value", std.getValue());
                    object1.put("text", std.getTEXT());
                }
                data.put(object1);
            }
            object.put("data", data);
            jsonArray.put(object);
        } catch (JSONException e) {
            // A JSONException is only printed, and whatever part of the body was built is still
            // sent.
            e.printStackTrace();
        }
        Utils.print(jsonArray.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).baoyangCommit(jsonArray.toString())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The button is restored before the null-body check, so it becomes usable
                        // again even on an empty reply.
                        btnBillDone.setText("任务完成");
                        btnBillDone.setEnabled(true);
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object1 = new JSONObject(response.body().toString());
                            if (object1.getString("code").equals("1")) {
                                Utils.showTs("填写成功啦！");
                                // Success posts refreshToOK, the same event billDone posts, and
                                // then closes this screen.
                                EventBus.getDefault().post(new FirstEvent("refreshToOK"));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnBillDone.setText("任务完成");
                        btnBillDone.setEnabled(true);
                    }
                });
    }

    /**
     * 确认完成
     */
    private void confirmFinish() {
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bill_id);
        params.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).confirmFinishBill(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Both callbacks restore the button label and enable it. Only a code "1"
                        // reply posts confirmFinish and closes the screen.
                        btnConfirmFinish.setText("确认结束");
                        btnConfirmFinish.setEnabled(true);
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                Utils.showTs("确认成功");
                                EventBus.getDefault().post(new FirstEvent("confirmFinish"));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnConfirmFinish.setText("确认结束");
                        btnConfirmFinish.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * 账单评价
     */
    private void comment(final String content) {
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bill_id);
        params.put("user_id", MyTools.getUserId());
        // The score is sent as the float's string form: the default 5.0f becomes "5.0", and a
        // 4.5-star choice becomes "4.5".
        params.put("evaluation_level", String.valueOf(ratingNum));
        params.put("evaluation_content", content);
        Utils.print(params.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).comment(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        btnComment.setText("发布评价");
                        btnComment.setEnabled(true);
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                Utils.showTs("评价成功");
                                EventBus.getDefault().post(new FirstEvent("shopperComment"));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnComment.setText("发布评价");
                        btnComment.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * 任务完成
     */
    private void billDone(String result, String isHaveProblem, String analysis) {
        // The body has the form {"billjson":[{user_id, bill_id, result, ishaveproblem, analysis}],
        // "picjson":[{picstring, orderid}, …]}, where picjson holds one entry per path in list3.
        JSONObject params = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("user_id", MyTools.getUserId());
            object.put("bill_id", bill_id);
            object.put("result", result);
            object.put("ishaveproblem", isHaveProblem);
            object.put("analysis", analysis);
            array.put(object);
            params.put("billjson", array);
            JSONArray array2 = new JSONArray();
            for (int p = 0; p < list3.size(); p++) {
                JSONObject object2 = new JSONObject();
                File file = new File(list3.get(p));//图片转换为Base64
                // A missing or empty file is still sent, with an empty picstring, so orderid
                // numbering stays tied to list3 positions.
                if (file.exists() && file.length() > 0) {
                    object2.put("picstring", (FileUtil.Base64Util(file)));
                } else {
                    object2.put("picstring", "");
                }

                // Java evaluates this left to right, so p + 1 is added first and then turned into
                // text: p = 0 gives "1" and p = 2 gives "3".
                object2.put("orderid", p + 1 + "");
                array2.put(object2);
            }
            params.put("picjson", array2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.print(params.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).billWork(params.toString())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        btnBillDone.setText("任务完成");
                        btnBillDone.setEnabled(true);
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                Utils.showTs("任务完成");
                                // Posts the refresh event on success and closes this screen.
                                EventBus.getDefault().post(new FirstEvent("refreshToOK"));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnBillDone.setText("任务完成");
                        btnBillDone.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * 处理人到达
     */
    private void arrival() {
        // Reports arrival for the current user. Only a code "1" reply reloads the order and starts
        // the location upload.
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bill_id);
        params.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).billArrival(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        btnArrival.setText("我已到达现场");
                        btnArrival.setEnabled(true);
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                Utils.showTs("确认到达成功");
                                // The reload re-runs initData, which decides between the arrival
                                // button and the completion controls from the reply's
                                // TRUE_ARRIVETIME.
                                refreshLayout.autoRefresh();
                                getLocation();//开启定位,上传位置
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnArrival.setText("我已到达现场");
                        btnArrival.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * 获取保养数据
     */
    private void getBaoyangData() {
        // Downloads the full checklist definition and replaces the cache with it. It then reads
        // the rows back from MyDB so they have the same shape as on the cached path.
        RetrofitManager.getInstance().createReq(ApiService.class).getBaoyang()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) return;
                        Utils.print("保养：" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                JSONArray array = object.getJSONArray("msg");
                                Gson gson = new Gson();
                                List<BaoyangBean> dataList = gson.fromJson(array.toString(),
                                        new TypeToken<List<BaoyangBean>>() {
                                        }.getType());
                                if (dataList != null && dataList.size() > 0) {
                                    // An empty or null download leaves the cache, the list and the
                                    // stored version untouched.
                                    db.insertBy(dataList);
                                    baoyangList.addAll(db.getByData());
                                    // The answer merge is the same as in initBaoyang: it matches
                                    // on ID, sets VALUE, and sets TEXT only when it is non-null.
                                    if (byList != null && baoyangList.size() >= byList.size()) {//服务器数据
                                        for (int i = 0; i < byList.size(); i++) {
                                            for (int j = 0; j < baoyangList.size(); j++) {
                                                if (byList.get(i).getITEM_STD_ID().equals(baoyangList.get(j).getID())) {
                                                    baoyangList.get(j).setValue(byList.get(i).getVALUE());
                                                    if (byList.get(i).getTEXT() != null) {
                                                        baoyangList.get(j).setTEXT(byList.get(i).getTEXT());
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    baoyangAdapter.notifyDataSetChanged();
                                    // The stored version advances only after a non-empty download
                                    // has been written. A failed download is therefore tried again
                                    // on the next visit.
                                    if (Integer.valueOf(byVersion) > Integer.valueOf(MyTools.getByVersion())) {
                                        MyTools.putByVersion(byVersion);//更新本地保养版本
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Re-arms initBaoyang so a later showDone, showDoing or showCommentDoing
                        // can set up the checklist again.
                        isInitBaoyang = true;
                    }
                });
    }

    /**
     * 获取位置,需要区分SDK版本
     */
    private void getLocation() {
        // On API 23 and above, location starts only if permission is already held. Otherwise a
        // request with code 100 is made, and onRequestPermissionsResult starts location when it is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            // Below API 23, permissions are granted at install, so location starts directly.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        WRITE_COARSE_LOCATION_REQUEST_CODE);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }

    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Receives each fix from the AMap client. Error code 0 means success and leads to
        // uploading latitude, longitude and address. Any other code shows a toast and logs the
        // error details, and a null location is ignored.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    Utils.print(latitude + " " + longitude);
                    String address = amapLocation.getAddress();
                    uploadLocation(latitude, longitude, address);
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Utils.showTs("定位失败了");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The client is created once and configured for a single low-power fix that includes an
        // address.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//单次定位
            mLocationOption.setOnceLocation(true);
//返回地址信息
            mLocationOption.setNeedAddress(true);
//设置定位间隔,单位毫秒
            mLocationOption.setInterval(60000);
            // The network request times out after 20000 ms (20 seconds).
            mLocationOption.setHttpTimeOut(20000);
            // With the cache disabled, each fix comes from a new lookup rather than a cached
            // position.
            mLocationOption.setLocationCacheEnable(false);
//设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
//启动定位
            mLocationClient.startLocation();
        } else {
            // Later calls reuse the existing client and do not call startLocation again.
            mLocationClient.getLastKnownLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The client is released before super.onDestroy and set to null, so a late callback sees
        // no client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 上传位置
     */
    private void uploadLocation(double latitude, double longitude, String address) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyTools.getUserId());
        params.put("lat", String.valueOf(latitude));
        params.put("lon", String.valueOf(longitude));
        // The address may be null; it is placed in the map as it is.
        params.put("address", address);
        RetrofitManager.getInstance().createReq(ApiService.class).uploadLocation(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString("code").equals("1")) {
                                // Location stops only after a code "1" reply. A failed upload
                                // leaves the client as it was.
                                mLocationClient.stopLocation();//当上传成功  停止定位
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
     * 加载图片对话框
     */
    private void showPhotoDialog() {
        PhotoDialog dialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        dialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean isGallery) {
                // tag is set before picking so that takeSuccess knows whether the result holds
                // several gallery images or one camera image.
                if (isGallery) {//加载图库
                    tag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {
                    tag = "1";//照相
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dialog.show();
    }

    /**
     * The capture file goes into an sg_pic folder in external storage, which is created if it does
     * not exist.
     */
    private Uri getUri() {
        //设置保存路径
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Each capture is named after the current time in milliseconds plus ".jpg".
        return Uri.fromFile(new File(file, System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Request code that onRequestPermissionsResult uses to tell the location request apart from
     * TakePhoto's permission requests.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;

    /**
     * @param requestCode  请求码
     * @param permissions  所需
     * @param grantResults 上一个权限得到的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 starts location only when the first result is granted. Every other code is
        // handed to TakePhoto's PermissionManager together with the invokeParam saved in invoke().
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            Utils.print("位置");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            }
        } else {
            Utils.print("相册");
            PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                    permissions, grantResults);
            PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        }
    }

    /**
     * Picture source of the pending pick: "0" for the gallery, "1" for the camera, "" before any
     * pick.
     */
    private String tag = "";

    @Override
    public void takeSuccess(TResult result) {
        // Gallery results may hold several images, and all of them are appended. A camera result
        // holds one image. Either way the compressed path is stored, and the strip's adapter must
        // already exist.
        if (tag.equals("0")) {//图库
            for (TImage image : result.getImages()) {
                String imagePath = image.getCompressPath();
                list3.add(imagePath);
            }
        } else {
            String imagePath = result.getImage().getCompressPath();
            list3.add(imagePath);
        }
        recycleAddPicAdapter.notifyDataSetChanged();
    }

    /**
     * A failed or cancelled pick leaves list3 unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 下面两段代码将状态保存和页面结果转交给TakePhoto处理
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state first so it can resume a capture after the activity is
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and camera results pass through TakePhoto first, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazily created by getTakePhoto; the only access path is that method.
     */
    private TakePhoto takePhoto;

    /**
     * On first use, TakePhotoImpl is wrapped by TakePhotoInvocationHandler so that its calls go
     * through invoke() for permission checks. The compression settings are rebuilt and applied on
     * every call: at most 50 * 1024 = 51200 bytes, a longest side of at most 800 pixels, and a
     * progress display (true).
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        //以下代码为设置压缩的属性
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();//50k
        takePhoto.onEnableCompress(config, true);//是否显示进度条
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam
                .getMethod());
        // When the result is WAIT, the pending call is kept in invokeParam so
        // onRequestPermissionsResult can resume it after the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
