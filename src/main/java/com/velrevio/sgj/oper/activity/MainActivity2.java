/*
 * Serves as the home dashboard of a field operations app: it greets the user, loads task counts
 * for patrol, emergency repair, maintenance and cleaning from the server into counter views, and
 * routes taps on dashboard tiles to the matching screens. On creation it fills the local databases
 * with station, transformer and company data when they are empty. It also opens the UHF reader and
 * keeps it in a static field that MainOperActivity reads as well. Counts are fetched through
 * Retrofit each time the pull-to-refresh layout refreshes, including one automatic refresh at
 * start. An EventBus "finish" message or a double back press closes the screen, and onDestroy
 * closes and clears the reader.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handheld.uhfr.UHFRManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.MainActivity;
import com.velrevio.sgj.oper.MainOperActivity;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseCompatActivity;
import com.velrevio.sgj.oper.bean.CompanyStationsInfoBean;
import com.velrevio.sgj.oper.bean.RecordBean;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.bean.StationInfoBean;
import com.velrevio.sgj.oper.bean.TransformerBean;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.operactivity.AlarmActivity;
import com.velrevio.sgj.oper.operactivity.EmergRepairActivity;
import com.velrevio.sgj.oper.operactivity.JianXiuActivity;
import com.velrevio.sgj.oper.operactivity.PatrolActivity2;
import com.velrevio.sgj.oper.operactivity.PowerCutNoticeActivity;
import com.velrevio.sgj.oper.operactivity.QiangXiuActivity;
import com.velrevio.sgj.oper.operactivity.QingsaoActivity;
import com.velrevio.sgj.oper.operactivity.StationListActivity;
import com.velrevio.sgj.oper.operactivity.StatisticsFindActivity;
import com.velrevio.sgj.oper.operactivity.TimeoutActivity;
import com.velrevio.sgj.oper.operactivity.XSPlanActivity;
import com.velrevio.sgj.oper.operactivity.XunActivity;
import com.velrevio.sgj.oper.operactivity.XunTongActivity;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;
import com.uhf.api.cls.Reader;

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

public class MainActivity2 extends BaseCompatActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_xs_dai_wx)  // 巡视待维修
    LinearLayout llXsDaiWx;
    @BindView(R.id.tv_xs_dai_jd)
    TextView tvXsDaiJd;    // 巡视待接单
    @BindView(R.id.ll_xs_dai_jd)
    LinearLayout llXsDaiJd;
    @BindView(R.id.ll_xs_doing)
    LinearLayout llXsDoing;
    @BindView(R.id.ll_qx_doing)
    LinearLayout llQxDoing;
    @BindView(R.id.tv_xs_dai_deal)
    TextView tvXsDaiDeal;  // 巡视待处理
    @BindView(R.id.tv_xs_wancheng)
    TextView tvXsWancheng;   // 巡视已完成
    @BindView(R.id.ll_zb_log)
    LinearLayout llZbLog;
    @BindView(R.id.ll_xs_plan)
    LinearLayout llXsPlan;
    @BindView(R.id.ib_change)
    ImageButton ibChange;
    @BindView(R.id.ll_paiban)
    LinearLayout llPaiban;
    @BindView(R.id.ll_taizhang)
    LinearLayout llTaizhang;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.tv_qx_not_jiejue)
    TextView tvQxNotJiejue;   // 已完成
    @BindView(R.id.tv_qx_deal)
    TextView tvQxDeal;   // 未完成
    @BindView(R.id.ll_qx_dai_jd)
    LinearLayout llQxDaiJd;
    @BindView(R.id.ll_qx_dai_wx)
    LinearLayout llQxDaiWx;
    @BindView(R.id.tv_qx_not_deal)
    TextView tvQxNotDeal;  // 待接单
    @BindView(R.id.ll_td_notify)
    LinearLayout llTdNotify;
    @BindView(R.id.ll_yd_alarm)
    LinearLayout llYdAlarm;
    @BindView(R.id.tv_jx_not_jiejue)
    TextView tvJxNotJiejue;
    @BindView(R.id.tv_jx_not_deal)
    TextView tvJxNotDeal;    // 未转入
    @BindView(R.id.tv_jx_deal)
    TextView tvJxDeal;
    @BindView(R.id.ll_station_detail)
    LinearLayout llStationDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Most click branches in onViewClicked overwrite this field before starting their screen, so
     * it holds the last intent built by such a branch.
     */
    Intent intent;
    /**
     * Opened in initP from the private "UHF" preferences file; only the reader's work region is
     * read from it.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Static so other screens can reach the reader; it is null when UHFRManager.getInstance
     * returned null, and again after onDestroy closes it.
     */
    public static UHFRManager mUhfrManager;
    /**
     * Time of the last back press that armed the exit. Starting at 0 makes the first press always
     * count as an arming press, because the current time is far more than 2000 ms past zero.
     */
    private long exitTime = 0;
    /**
     * Lets refresh() start the automatic refresh only on its first call for this instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Company and station cache; assigned in initView before the company fetch can save into it.
     */
    private MyDB db;
    /**
     * Station and transformer cache; assigned in initView before either station fetch can save
     * into it.
     */
    private XSDB_New xsdbNew;
    @BindView(R.id.ll_bind_card)
    LinearLayout llBindCard;
    /**
     * Broadcast action that initP sends before it acquires the reader.
     */
    public static final String ACTION_CLOSE_SCAN = "com.rfid.CLOSE_SCAN";
    /**
     * Selects the bind-card branch in onViewClicked: 0, the starting value, shows a toast and then
     * opens the screen; -1 opens it without the toast; any other value does nothing.
     */
    private int result = 0;
    private final String ACTION_SCAN_INIT = "com.rfid.SCAN_INIT";
    @BindView(R.id.ll_qiangxiu)
    LinearLayout llQiangxiu;
    @BindView(R.id.ll_tj_chaxun)
    LinearLayout llTjChaxun;
    @BindView(R.id.tv_qs_not_jiejue)
    TextView tvQsNotJiejue;
    @BindView(R.id.tv_qs_deal)
    TextView tvQsDeal;
    @BindView(R.id.tv_qs_not_deal)
    TextView tvQsNotDeal;


    /**
     * Order matters here. ButterKnife.bind must come before any view use, and initView must assign
     * db and xsdbNew before its fetches can save. refresh installs the listener before autoRefresh
     * fires it. The EventBus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        // Needed so onEventMainThread can receive FirstEvent posts while this screen exists.
        EventBus.getDefault().register(this);
        MyTools.initTitleState(this);
        tvName.setText("HI," + MyTools.getUserName() + "你好!");

        initView();
        refresh();
        initP();
    }

    private void initP() {

        mSharedPreferences = getSharedPreferences("UHF", MODE_PRIVATE);

        // A local intent that shadows the field; it only carries the close-scan broadcast sent
        // before the reader is acquired.
        Intent intent = new Intent();
        intent.setAction(ACTION_CLOSE_SCAN);
        this.sendBroadcast(intent);

        // The RFID screens read the reader from MainOperActivity, so it is opened there as well.
        mUhfrManager = MainOperActivity.mUhfrManager = UHFRManager.getInstance();

        // Power and region are set only when a reader instance was obtained; the short toast tells
        // the user which way it went.
        if (mUhfrManager != null) {
            mUhfrManager.setPower(5, 5);//设置读与写的功率
            // Region_Conf.valueOf maps the stored integer to the reader's region enum; when no
            // freRegion is saved, 1 is used.
            mUhfrManager.setRegion(Reader.Region_Conf.valueOf(mSharedPreferences
                    .getInt("freRegion", 1)));//设置工作频段
            Utils.showTs("ok");
        } else {
            Utils.showTs("fail");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Installs initData as the pull-to-refresh handler, so every pull reloads the counters; the
     * callbacks in initData end the refresh animation.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新接口
                initData();

            }
        });

        // autoRefresh triggers the listener set just above, which is how the first count load
        // happens without the user pulling.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Runs three independent cache checks, so more than one fetch may start. Each fetch is
     * asynchronous, so their responses can arrive and save in any order.
     */
    private void initView() {
        // User type "6" also unlocks statistics and the full scheduling screen in onViewClicked.
        if (MyTools.getUserType().equals("6")) {
            llBindCard.setVisibility(View.VISIBLE);
        }
        xsdbNew = XSDB_New.getInstance(this);
        db = MyDB.getInstance(this);
        //判断是否数据库里的数据为空
        if (xsdbNew.isStationAndTransfromerAllEmpty()) {
            getStationData();
        }

        // This check runs even after the fetch above has started, because that fetch only
        // completes later, so both fetches can run together.
        if (xsdbNew.isStationAndTransfromerEmpty()) {
            Utils.print("变电站和变压器数据为空------");
            getStationTranData();

        }
        if (db.isCompanyStationEmpty()) {
            Utils.print("公司和变电站信息为空------");
            getCompanyStationData();
        }

    }

    /**
     * 将十六进制的字符串转换成字符串
     */
    public static String hexStr2Str(String hex) {
        // Expects pairs of uppercase hex digits. Each pair becomes one byte, high digit times 16
        // plus low digit; for example "4142" gives bytes 0x41 and 0x42, which decode to "AB".
        String HexStr = "0123456789ABCDEF";
        char[] hexCS = hex.toCharArray();
        // Integer division drops a trailing odd digit: a 5-character input yields 2 bytes and the
        // last character is ignored.
        byte[] bt = new byte[hex.length() / 2];
        for (int i = 0; i < bt.length; i++) {
            bt[i] = (byte) (HexStr.indexOf(hexCS[2 * i]) * 16 + HexStr.indexOf(hexCS[2 * i + 1]));
        }
        // Bytes are decoded with the platform default charset, so multi-byte text only round-trips
        // when str2HexStr encoded it with the same charset.
        return new String(bt);
    }

    /**
     * 将字符串转换成十六进制字符串
     */
    public static String str2HexStr(String str) {
        // Inverse of hexStr2Str: each byte of the default-charset encoding becomes two uppercase
        // hex digits, high nibble first.
        String HexStr = "0123456789ABCDEF";
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xf0 before the shift strips the sign extension of negative bytes. Byte
            // 0xE4 is -28 as an int, and (-28 & 0xf0) >> 4 is 14, giving 'E'. Then -28 & 0x0f is
            // 4, so the pair is "E4".
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(HexStr.charAt(bit));
            bit = bs[i] & 0x0f;
            sb.append(HexStr.charAt(bit));
        }
        return sb.toString().trim();
    }

    /**
     * Sends the user's code, id and type to the count endpoint and writes the returned counts into
     * the dashboard counters; it runs on every pull-to-refresh.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MyTools.getUserCode());
        map.put("userid", MyTools.getUserId());
        map.put("usertype", MyTools.getUserType());
        Utils.print(map.toString());

        // The request runs asynchronously; on Android, Retrofit delivers the callbacks on the main
        // thread, which is why they can set view text directly.
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .pdaCount(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The refresh ends first, on the success and failure paths alike, so the
                        // spinner stops even when the body is null or cannot be parsed.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // A null body, as with a non-2xx response, leaves the counters unchanged
                        // and shows no message.
                        if (response.body() == null) {
                            return;
                        }

                        Utils.print("count：" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            final String code = jsonObject.getString("code");
                            // Only code "1" counts as success; any other code shows the
                            // request-failed toast.
                            if (code.equals("1")) {
                                JSONObject msgObj = jsonObject.getJSONObject("msg");

                                // All thirteen getString calls run before any view is updated. If
                                // any key is missing, the JSONException skips every update and the
                                // counters keep their previous values.
                                String xsDjdCount = msgObj.getString("xs_djdcount");//巡视未转入
                                String xsDclCount = msgObj.getString("xs_dclcount");//巡视未维修
                                String xsYwcCount = msgObj.getString("xs_ywccount");//巡视已维修

                                String timeoutCount = msgObj.getString("timeout_count");//超时任务
                                String qxDjdCount = msgObj.getString("qx_djdcount");//抢修未转入
                                String qxDclCount = msgObj.getString("qx_dclcount");//抢修未维修
                                String qxYwcCount = msgObj.getString("qx_ywccount");//抢修已维修

                                String jxDjdCount = msgObj.getString("jx_djdcount");//检修未转入
                                String jxDclCount = msgObj.getString("jx_dclcount");//检修未维修
                                String jxYwcCount = msgObj.getString("jx_ywccount");//检修已完成

                                String qsDjdCount = msgObj.getString("qs_djdcount");//清扫未转入
                                String qsDclCount = msgObj.getString("qs_dclcount");//清扫未维修
                                String qsYwcCount = msgObj.getString("qs_ywccount");//清扫已维修

                                tvJxNotDeal.setText(jxDjdCount);
                                tvJxNotJiejue.setText(jxDclCount);
                                tvJxDeal.setText(jxYwcCount);

                                tvQsNotDeal.setText(qsDjdCount);
                                tvQsNotJiejue.setText(qsDclCount);
                                tvQsDeal.setText(qsYwcCount);

                                // org.json's getString returns the text "null" for a JSON null.
                                // Only these four values are filtered, so the views keep their
                                // earlier text; the maintenance, cleaning and emergency-repair
                                // counts are shown as received.
                                if (xsDjdCount != null && !xsDjdCount.equals("null")) {
                                    tvXsDaiJd.setText(String.valueOf(xsDjdCount));
                                }
                                if (xsDclCount != null && !xsDclCount.equals("null")) {
                                    tvXsDaiDeal.setText(String.valueOf(xsDclCount));
                                }
                                if (xsYwcCount != null && !xsYwcCount.equals("null")) {
                                    tvXsWancheng.setText(String.valueOf(xsYwcCount));
                                }
                                // The banner keeps its previous text unless a count arrives; a
                                // count of 3, for example, produces a message about 3 timed-out
                                // tasks.
                                if (timeoutCount != null && !timeoutCount.equals("null")) {
                                    tvTimeout.setText("您有" + timeoutCount + "条超时任务待查看！请立即处理！");
                                }
                                // tv_qx_not_jiejue receives qx_ywccount and tv_qx_deal receives
                                // qx_dclcount, the pairing the field declarations note.
                                tvQxNotDeal.setText(String.valueOf(qxDjdCount));
                                tvQxNotJiejue.setText(String.valueOf(qxYwcCount));
                                tvQxDeal.setText(String.valueOf(qxDclCount));
                            } else {
                                Utils.showTs("请求失败");
                            }
                        } catch (JSONException e) {
                            // A parse error is only printed; the refresh was already finished
                            // above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure also ends the refresh before the failure toast
                        // appears.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        Utils.showTs("请求失败");
                    }
                });
    }

    /**
     * 获取全部公司和变电站信息
     */
    private void getCompanyStationData() {
        // Fetches the user's companies with their stations by user id and saves the whole list to
        // MyDB in one call.
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getComUser(MyTools.getUserId())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }

                        Utils.print("公司和变电站信息" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Expected shape: msg is an array of companies, each with resourceid,
                            // name and a sonlist of stations that carry their own resourceid and
                            // name.
                            JSONArray jsonArray = jsonObject.getJSONArray("msg");
                            List<CompanyStationsInfoBean> companyInfo = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                CompanyStationsInfoBean info = new CompanyStationsInfoBean();
                                long id = jo.getLong("resourceid");
                                String name = jo.getString("name");
                                info.setCID(id);
                                info.setCName(name);
                                JSONArray jarr = jo.getJSONArray("sonlist");
                                List<StationInfoBean> stationInfo = new ArrayList<>();
                                for (int j = 0; j < jarr.length(); j++) {
                                    StationInfoBean infoBean = new StationInfoBean();
                                    JSONObject jobj = jarr.getJSONObject(j);
                                    long stationId = jobj.getLong("resourceid");
                                    String stationName = jobj.getString("name");
                                    infoBean.setID(stationId);
                                    infoBean.setName(stationName);
                                    // Each station copies its parent company's id and name from
                                    // the outer loop.
                                    infoBean.setCID(id);
                                    infoBean.setCName(name);
                                    stationInfo.add(infoBean);
                                }
                                info.setStations(stationInfo);
                                companyInfo.add(info);
                            }
                            // Nothing is saved if any expected field is missing, because the
                            // exception ends parsing before this line.
                            db.save(companyInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored here; no toast is shown.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    /**
     * 获取全部变电站和变压器信息
     */
    private void getStationTranData() {
        // Fetches stations with their transformers, keyed by the user's id and type.
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getComXSUser2(MyTools.getUserId(), MyTools.getUserType())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }

                        Utils.print("权限下的信息---->" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Three nesting levels: msg entries hold a sonlist of stations, and
                            // each station holds devmodel.sonlist of transformers keyed by
                            // deviceid. The top-level entries are not stored; only their stations
                            // are, flattened into one list.
                            JSONArray jsonArray = jsonObject.getJSONArray("msg");
                            List<StationBean> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                JSONArray sonlist = jo.getJSONArray("sonlist");
                                for (int j = 0; j < sonlist.length(); j++) {
                                    JSONObject o = sonlist.getJSONObject(j);
                                    StationBean station = new StationBean();
                                    int resourceid = o.getInt("resourceid");
                                    station.setStationId(resourceid);
                                    String stationName = o.getString("name");
                                    station.setName(stationName);
                                    JSONObject devmodel = o.getJSONObject("devmodel");
                                    JSONArray sonlist1 = devmodel.getJSONArray("sonlist");
                                    List<TransformerBean> transList = new ArrayList<>();
                                    for (int k = 0; k < sonlist1.length(); k++) {
                                        TransformerBean tran = new TransformerBean();
                                        JSONObject jsonObject1 = sonlist1.getJSONObject(k);
                                        int transId = jsonObject1.getInt("deviceid");
                                        tran.setTransId(transId);
                                        String tranName = jsonObject1.getString("name");
                                        tran.setName(tranName);
                                        // Each transformer records the id of the station it sits
                                        // under.
                                        tran.setStationId(resourceid);
                                        transList.add(tran);
                                    }
                                    station.setTransformers(transList);
                                    list.add(station);
                                }
                            }
                            // The flattened list is saved in one call, and only after every entry
                            // has parsed.
                            xsdbNew.saveStationTransformersDataPrivate(list);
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
     * Fetches stations only, with no transformers, keyed by the user code rather than the user id,
     * and saves them through saveStationTransformersData.
     */
    private void getStationData() {
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getComXSUser(MyTools.getUserCode())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("msg");
                            List<StationBean> stations = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                JSONArray sonlist = jo.getJSONArray("sonlist");
                                for (int j = 0; j < sonlist.length(); j++) {
                                    JSONObject o = sonlist.getJSONObject(j);
                                    StationBean station = new StationBean();
                                    // Station ids are read as int here and in getStationTranData,
                                    // while the company feed reads them as long.
                                    station.setStationId(o.getInt("resourceid"));
                                    station.setName(o.getString("name"));
                                    stations.add(station);
                                }
                            }
                            xsdbNew.saveStationTransformersData(stations);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.print("加载失败了哦");
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Unlike the other two cache fetches, a network failure here shows the
                        // shared request-error toast.
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * ButterKnife dispatches every listed id to this method. ib_daka, ll_timeout and the cleaning
     * and maintenance tiles have no bound field and are reached only through this list.
     */
    @OnClick({R.id.ib_change, R.id.ib_menu, R.id.ib_daka, R.id.ll_xs_dai_wx, R.id.ll_xs_dai_jd, R.id.ll_xs_doing, R.id.ll_qx_doing, R.id.ll_zb_log, R.id.ll_xs_plan, R.id.ll_qx_dai_jd, R.id.ll_qx_dai_wx, R.id.ll_taizhang, R.id.ll_paiban, R.id.ll_timeout, R.id.ll_td_notify, R.id.ll_yd_alarm, R.id.ll_station_detail, R.id.ll_bind_card, R.id.ll_tj_chaxun, R.id.ll_qiangxiu, R.id.ll_qs_dai_wx, R.id.ll_qs_dai_jd, R.id.ll_qs_doing, R.id.ll_jx_dai_wx, R.id.ll_jx_dai_jd, R.id.ll_jx_doing})
    public void onViewClicked(View view) {
        // The "flag" extra sets the list filter in the target screens: "1" means pending repair,
        // "2" means pending acceptance, and the overview tiles send none. The cleaning screen gets
        // "tag" "1" and the maintenance screen gets "tag" "0".
        switch (view.getId()) {
            case R.id.ll_bind_card:
                // result starts at 0, so in practice this shows the toast and then opens the
                // bind-card screen.
                if (result == 0) {
                    Utils.showTs("打开成功了哦");
                    startActivity(new Intent().setClass(this, BindCardActivity.class));
                } else if (result == -1) {
                    startActivity(new Intent().setClass(this, BindCardActivity.class));
                }
                break;
            case R.id.ll_qiangxiu:  //抢修巡更主页面
                intent = new Intent(this, QiangXiuActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_tj_chaxun:// 统计查询
                if (MyTools.getUserType().equals("6")) {
                    intent = new Intent(this, StatisticsFindActivity.class);
                    startActivity(intent);
                } else {
                    Utils.showTs("您没有权限");
                }
                break;
            case R.id.ib_change:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_daka:
                intent = new Intent(this, QianDaoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_xs_dai_wx:  //巡视待维修
                intent = new Intent(this, PatrolActivity2.class);
                intent.putExtra("flag", "1");  //类型  巡视未处理
                // Patrol and emergency-repair lists are started with request code 1; the other
                // tiles use plain startActivity.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_xs_dai_jd:   //巡视带接单
                intent = new Intent(this, PatrolActivity2.class);
                intent.putExtra("flag", "2");  //类型  巡视未转入
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_xs_doing:
                intent = new Intent(this, PatrolActivity2.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_qx_doing:  //抢修任务主页面
                intent = new Intent(this, EmergRepairActivity.class);
                // The emergency-repair overview tile sends flag "0", unlike the patrol, cleaning
                // and maintenance overview tiles, which send none.
                intent.putExtra("flag","0");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_qx_dai_jd:  //抢修待接单
                intent = new Intent(this, EmergRepairActivity.class);
                intent.putExtra("flag", "2");  //类型  抢修未转入
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_qx_dai_wx:  //抢修待维修
                intent = new Intent(this, EmergRepairActivity.class);
                intent.putExtra("flag", "1");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_zb_log://值班jilu
                // User types "2" and "3" are refused. Every other type goes through getRecord,
                // which picks the duty-log screen after its request returns.
                if (MyTools.getUserType().equals("2") || MyTools.getUserType().equals("3")) {
                    Utils.showTs("您没有权限的");
                } else {
                    getRecord();
                }
                break;
            case R.id.ll_xs_plan: //巡视计划
                intent = new Intent(this, XSPlanActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_menu: //菜单
                startActivity(new Intent(this, MineActivity.class));
                break;
            case R.id.ll_paiban:  //排班
                // Type "6" opens the scheduling editor; other types open the schedule record
                // screen with tag "2".
                if (MyTools.getUserType().equals("6")) {
                    intent = new Intent(this, PaiBanActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(this, PaibanRecordActivity.class);
                    intent1.putExtra("tag", "2");
                    startActivity(intent1);
                }
                break;

            case R.id.ll_qs_dai_wx: //清扫待维修
                intent = new Intent(this, QingsaoActivity.class);
                intent.putExtra("tag", "1");
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.ll_qs_dai_jd:  //清扫待接单
                intent = new Intent(this, QingsaoActivity.class);
                intent.putExtra("tag", "1");
                intent.putExtra("flag", "2");
                startActivity(intent);
                break;
            case R.id.ll_qs_doing:
                intent = new Intent(this, QingsaoActivity.class);
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;
            case R.id.ll_jx_dai_wx:  //检修待维修
                intent = new Intent(this, JianXiuActivity.class);
                intent.putExtra("tag", "0");
                intent.putExtra("flag", "1");  //类型  检修未处理
                startActivity(intent);
                break;
            case R.id.ll_jx_dai_jd:  //检修待接单
                intent = new Intent(this, JianXiuActivity.class);
                intent.putExtra("tag", "0");
                intent.putExtra("flag", "2");  //类型  检修未转入
                startActivity(intent);
                break;
            case R.id.ll_jx_doing:
                intent = new Intent(this, JianXiuActivity.class);
                intent.putExtra("tag", "0");
                startActivity(intent);
                break;
            case R.id.ll_taizhang:
                intent = new Intent(this, TaizhangActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_timeout:
                intent = new Intent(this, TimeoutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_station_detail:  //变电站详情
                intent = new Intent(this, StationListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_td_notify:  //停电通知
                intent = new Intent(this, PowerCutNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_yd_alarm:  //移动 告警
                intent = new Intent(this, AlarmActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests at most one record (page 1, page size 1) in states 2, 5 and 7 of category 2, only
     * to learn whether any exists. Opens XunTongActivity when the sweep list is non-empty, and
     * XunActivity otherwise.
     */
    private void getRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MyTools.getUserCode());
        map.put("state", "2,5,7");
        map.put("user_type", MyTools.getUserType());
        map.put("pagesize", "1");
        map.put("curpage", "1");
        map.put("category", "2");

        Utils.print(map.toString());
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getRecord(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body, a non-"1" code, a parse error and a network failure all
                        // fall back to XunActivity, so a failed lookup still opens a screen.
                        if (response.body() == null) {
                            Intent intent = new Intent(MainActivity2.this, XunActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Utils.print(response.body().toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                JSONObject msg = jsonObject.getJSONObject("msg");
                                // Gson maps the msg object onto RecordBean; only the size of its
                                // sweep list is used.
                                RecordBean recordBean = new Gson().fromJson(msg.toString(), RecordBean.class);
                                int size = recordBean.getSweep_list().size();
                                if (size > 0) {
                                    Intent intent = new Intent(MainActivity2.this, XunTongActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MainActivity2.this, XunActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(MainActivity2.this, XunActivity.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            Intent intent = new Intent(MainActivity2.this, XunActivity.class);
                            startActivity(intent);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Intent intent = new Intent(MainActivity2.this, XunActivity.class);
                        startActivity(intent);
                        Utils.showRequestErrorTs();
                    }
                });
    }


    /**
     * greenrobot EventBus delivers FirstEvent here on the main thread because of the
     * onEventMainThread method name. Events arrive only between the registration in onCreate and
     * the unregistration in onDestroy.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        // Only the exact message "finish" closes this screen; other messages are ignored.
        if (msg.equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);

        // Closes the reader and clears both static references, so neither screen keeps a handle to
        // the closed reader.
        if (mUhfrManager != null) {
            mUhfrManager.close();
            mUhfrManager = MainOperActivity.mUhfrManager = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked case: a press at 10000 ms with exitTime 0 arms the exit and is consumed. A
            // second press at 11500 ms is 1500 ms later, under 2000, so it finishes. A second
            // press at 12500 ms would instead re-arm.
            if ((System.currentTimeMillis() - exitTime) >= 2000) {
                exitTime = System.currentTimeMillis();
                Utils.showTs("双击退出");
                return true;
            } else {
                Utils.showTs("即将退出");
                // After finish the back event still falls through to super.onKeyDown below.
                finish();
            }
        }
        // Non-back keys, and the back press that finishes, reach the default handling here.
        return super.onKeyDown(keyCode, event);
    }
}
