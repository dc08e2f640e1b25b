/*
 * Shows the patrol items of one bill for one station, loaded from the server on pull-to-refresh,
 * and starts the item screen either when a row is tapped or when a scanned tag matches a row.
 * initData fills the shared list, which the adapter draws and which both the tap handler and
 * read() search. Pressing the key with code 520 starts a background inventory thread that collects
 * tag EPCs into lsTagList and posts to mHandler. On the first tag after a press, the handler stops
 * inventory and calls read(), which decodes the tag's memory and matches it against stationId and
 * the rows' resource ids. EventBus messages reload the list or close the screen.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.XsListAdapter;
import com.velrevio.sgj.oper.adapter.XsProjectActivity2;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.XsListBean;
import com.velrevio.sgj.oper.operactivity.XsProjectCompleteActivity;
import com.velrevio.sgj.oper.rfid.ReadTag;
import com.velrevio.sgj.oper.rfid.Reader;
import com.velrevio.sgj.oper.rfid.ReaderParameter;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XsListActivity2 extends BaseThemeActivity {
    /**
     * Comes from the intent; it is sent as resource_id in the list request and compared with the
     * first part of a tag's decoded content.
     */
    private String stationId = "";
    private String billId = "";
    private int currentPosition = 0;
    private String stationName = "";
    private String date = "";
    private String xsPerson = "";
    /**
     * Only "1" gives the accept-time label; any other value present gives the completion-time
     * label.
     */
    private String flag = "";
    @BindView(R.id.lv_patrol_list)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    private XsListAdapter adapter;
    /**
     * The same instance is given to the adapter, so initData refills it in place rather than
     * replacing it.
     */
    private List<XsListBean> list = new ArrayList<>();
    private boolean save;
    /**
     * Makes refresh() call autoRefresh only on the first pass.
     */
    private boolean isFirstEnter = true;
    /**
     * While true, mHandler drops every message, so updates still queued after StopRead do nothing;
     * StartRead clears it.
     */
    private boolean isCanceled = true;
    @BindView(R.id.tv_time6)
    TextView tvTime6;

    //巡视--start
    private volatile boolean mWorking = true;
    private volatile Thread mThread = null;
    /**
     * Replaced with a new list at each StartRead; holds each EPC once, in first-seen order, with
     * indexes kept in dtIndexMap.
     */
    public static List<BindCardActivity2.InventoryTagMap> lsTagList = new ArrayList<BindCardActivity2.InventoryTagMap>();
    public Map<String, Integer> dtIndexMap = new LinkedHashMap<String, Integer>();
    static private final int MSG_UPDATE_LISTVIEW = 0;
    /**
     * isNet becomes true once a load returns at least one row and stays true, and scanning starts
     * only after that; isClick allows one read() per key press.
     */
    private boolean isNet, isClick;
    /**
     * Points at the current session's tag list when the handler runs; read() takes its first
     * entry.
     */
    private List<BindCardActivity2.InventoryTagMap> data;

    public static class InventoryTagMap {
        public String strEPC;
        public int antenna;
        public String strRSSI;
        public int nReadCount;
    }

    /**
     * Runs on the main thread. For the first tag after a key press it clears isClick, stops
     * inventory, waits 200 ms and calls read(). Later messages in the same press find isClick
     * false, and StopRead has set isCanceled, so they return early.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCanceled) {
                return;
            }
            if (msg.what == MSG_UPDATE_LISTVIEW) {
                data = lsTagList;

                if (data.size() > 0) {
                    if (isClick) {
                        isClick = false;
                        StopRead();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        read();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs);
        // Binding must precede getData, which writes into the bound text views, and initView must
        // precede refresh so the adapter exists when the first load lands.
        ButterKnife.bind(XsListActivity2.this);
        EventBus.getDefault().register(this);

        getData();
        initView();
        refresh();
    }

    private void getData() {
        billId = getIntent().getStringExtra("billId");
        stationName = getIntent().getStringExtra("stationName");
        stationId = getIntent().getStringExtra("stationId");
        Utils.print(stationId + " " + billId);
        date = getIntent().getStringExtra("date");
        xsPerson = getIntent().getStringExtra("xsPerson");
        save = getIntent().getBooleanExtra("save", false);
        ToolbarTool.configToolbar(XsListActivity2.this, "巡视记录" + "(" + stationName + ")");
        tvPerson.setText(xsPerson);
        tvTime.setText(date);
        // Without a flag extra the label keeps its layout text.
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");
            if (flag.equals("1")) {
                tvTime6.setText("接单时间：");
            } else {
                tvTime6.setText("完成时间：");
            }

        }
    }

    private void refresh() {
        // The listener is the only path to initData besides the refreshBill event; autoRefresh
        // below triggers it once to load the list on entry.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        adapter = new XsListAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with is_sweep_code "0" are still pending and open XsProjectActivity2; any
                // other value opens the completed view.
                currentPosition = position;
                if (list.get(position).getIs_sweep_code().equals("0")) {
                    // Counts completed rows so isend can mark the last pending one: with 5 rows of
                    // which 4 are "1", count is 4, equal to size minus 1, so isend is "1".
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIs_sweep_code().equals("1")) {
                            count++;
                        }
                    }
                    Intent in = new Intent(XsListActivity2.this, XsProjectActivity2.class);
                    in.putExtra("billId", billId);
                    in.putExtra("stationName", list.get(currentPosition).getResource_name());
                    in.putExtra("stationId", stationId);
                    in.putExtra("date", date);
                    in.putExtra("xsPerson", xsPerson);
                    in.putExtra("save", save);
                    in.putExtra("dev_type_id", list.get(currentPosition).getModel_id());
                    in.putExtra("isend", count == list.size() - 1 ? "1" : "0");
                    in.putExtra("resource_id", list.get(position).getResource_id());
                    startActivity(in);
                } else {
                    Intent in = new Intent(XsListActivity2.this, XsProjectCompleteActivity.class);
                    in.putExtra("billId", billId);
                    in.putExtra("stationName", list.get(position).getResource_name());
                    in.putExtra("stationId", stationId);
                    in.putExtra("date", date);
                    in.putExtra("xsPerson", xsPerson);
                    in.putExtra("save", save);
                    in.putExtra("dev_type_id", list.get(position).getModel_id());
                    in.putExtra("resource_id", list.get(position).getResource_id());
                    startActivity(in);
                }

            }
        });
    }

    /**
     * Posts resource_id and xs_bill_id; only code "1" replaces the rows, with each element of the
     * msg array parsed by Gson. A null body, another code or a JSON error leaves the old rows.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", stationId);
        params.put("xs_bill_id", billId);

        RetrofitManager.getInstance().createReq(ApiService.class).getXsState(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The binding's unbind sets this field to null, hence the check; finishing in both
                // callbacks stops the refresh spinner on success and failure.
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        // Rows are parsed into a separate list first, so an exception partway
                        // through leaves the displayed rows untouched.
                        List<XsListBean> newList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject model = array.getJSONObject(i);
                            XsListBean bean = new Gson().fromJson(model.toString(), XsListBean.class);
                            newList.add(bean);
                        }
                        list.clear();
                        list.addAll(newList);
                        if (list.size() > 0) {
                            isNet = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取标签 EPC码
    private void StartRead() {

        // Clearing isCanceled lets mHandler act again; a new thread is started only when none is
        // registered in mThread.
        isCanceled = false;
        if (mThread == null) {
            // Each session gets fresh collections, and the thread keeps local references so it
            // fills its own session's list even if the fields are later replaced.
            lsTagList = new ArrayList<BindCardActivity2.InventoryTagMap>();
            dtIndexMap = new LinkedHashMap<String, Integer>();
            final List<BindCardActivity2.InventoryTagMap> tagList = lsTagList;
            final Map<String, Integer> indexMap = dtIndexMap;
            mWorking = true;
            mThread = new Thread(new Runnable() {
                // 实时获取标签 回调
                @Override
                public void run() {
                    // Ends when mWorking is cleared or when mThread no longer refers to this
                    // thread, which StopRead causes by setting it to null.
                    while (mWorking && mThread == Thread.currentThread()) {

                        int nActEPCLen[] = new int[1];
                        int nTotal[] = new int[1];
                        nActEPCLen[0] = 0;
                        nTotal[0] = 0;
                        //清空累加计数
                        if ((Reader.rrlib.param.Session == 0) || (Reader.rrlib.param.Session == 1)) {
                            Reader.rrlib.NoCardCOunt = 0;
                        }
                        List<ReadTag> data = new ArrayList<ReadTag>();
                        // Fills data with the tags seen in this round; an empty round loops again
                        // straight away.
                        Reader.rrlib.Inventory_G2((byte) 0, (byte) 10, data);
                        if (data.size() == 0) {
                            Reader.rrlib.isSound = false;
                            if (Reader.rrlib.param.Session > 1) {
                                Reader.rrlib.NoCardCOunt++;
                                if (Reader.rrlib.NoCardCOunt > 7) {
                                    Reader.rrlib.NoCardCOunt = 0;
                                }
                            }
                            continue;
                        }
                        Reader.rrlib.NoCardCOunt = 0;
                        Reader.rrlib.isSound = true;
                        for (int nIndex = 0; nIndex < data.size(); nIndex++) {
                            //标签信息
                            ReadTag tag = data.get(nIndex);
                            String strEPC = tag.epcId.toUpperCase();
                            Reader.rrlib.beginSound(true);
                            //向标签数据的 解析对象里添加

                            Integer nIndexantenna = indexMap.get(strEPC);
                            // A new EPC gets the current map size as its index, which equals its
                            // position in tagList: the third distinct EPC gets index 2.
                            if (nIndexantenna == null)   //not in the list
                            {
                                indexMap.put(strEPC, indexMap.size());
                                BindCardActivity2.InventoryTagMap newtag = new BindCardActivity2.InventoryTagMap();
                                newtag.strEPC = strEPC;
                                newtag.antenna = tag.antId;
                                newtag.strRSSI = String.valueOf(tag.rssi);
                                newtag.nReadCount = 1;
                                tagList.add(newtag);
                            } else {
                                BindCardActivity2.InventoryTagMap modtag = tagList.get(nIndexantenna);
                                // Antenna values are OR-ed together across reads, while the RSSI
                                // keeps only the latest reading.
                                modtag.antenna |= tag.antId;
                                modtag.nReadCount = modtag.nReadCount + 1;
                                modtag.strRSSI = String.valueOf(tag.rssi);
                            }

                            // Removing before sending collapses pending updates, so at most one
                            // update message is queued at a time.
                            mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
                            mHandler.sendEmptyMessage(MSG_UPDATE_LISTVIEW);
                        }
                    }
                    Reader.rrlib.isSound = false;
                }
            });
            mThread.start();
        }

    }

    /**
     * Reads bank 0x03 of the first tag, addressed by EPC or, when the reader has a TID length set,
     * by TID. The hex reply is converted to text and split on ",,"; any exception shows the
     * failure toast.
     */
    private void read() {
        try {
            ReaderParameter rp = Reader.rrlib.GetInventoryPatameter();
            String epc = data.get(0).strEPC;
            int Enum = 14;
            String idbuf = "";
            byte ENum = 0;
            byte[] bg = MyTools.hexStringToBytes("00000000");
            if (rp.TidLen == 0) {
                idbuf = Reader.rrlib.ReadDataByEPC(epc, (byte) 0x03, ENum, (byte) Enum, bg);
            } else {
                idbuf = Reader.rrlib.ReadDataByTID(epc, (byte) 0x03, ENum, (byte) Enum, bg);
            }
            // A reply under 4 characters counts as failure, and the toast appends the reply text.
            if (idbuf.length() < 4) {
                Utils.showTs(getString(R.string.get_failed) + "" + idbuf);
            } else {
                String eStation = MyTools.hexStr2Str(idbuf);
                // Text that is neither 28 characters long nor contains ",," gets the
                // no-bound-device toast.
                if (eStation.length() == 28 || eStation.contains(",,")  ) {
                    String[] eee = eStation.split(",,");

                    if (eee.length > 1) {
                        // Compares the text after the first seven characters: a part "abcdefg42"
                        // yields "42", which must equal stationId.
                        if (!eee[0].substring(7).equals(stationId)) {
                            Utils.showTs("该标签卡未绑定该设备");
                            return;
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                // Only pending rows whose resource id matches the second part open
                                // the item screen, with isend counted the same way as in the tap
                                // handler.
                                if (eee[1].substring(7).equals(list.get(i).getResource_id()) && list.get(i).getIs_sweep_code().equals("0")) {
                                    int count = 0;
                                    for (int j = 0; j < list.size(); j++) {
                                        if (list.get(j).getIs_sweep_code().equals("1")) {
                                            count++;
                                        }
                                    }
                                    Intent in = new Intent(XsListActivity2.this, XsProjectActivity2.class);
                                    in.putExtra("billId", billId);
                                    in.putExtra("stationName", list.get(i).getResource_name());
                                    in.putExtra("stationId", stationId);
                                    in.putExtra("date", date);
                                    in.putExtra("xsPerson", xsPerson);
                                    in.putExtra("save", save);
                                    in.putExtra("dev_type_id", list.get(i).getModel_id());
                                    in.putExtra("isend", count == list.size() - 1 ? "1" : "0");
                                    in.putExtra("resource_id", list.get(i).getResource_id());
                                    startActivity(in);
                                }
                            }

                            return;
                        }
                    }
                } else {
                    Utils.showTs("该标签卡暂无绑定设备");
                    return;
                }
            }
        } catch (Exception e) {
            Utils.showTs(getString(R.string.get_failed));
        }

    }

    //停止读取标签
    private void StopRead() {
        // cancelScan sets isCanceled before the thread ends, so handler messages already queued
        // are ignored.
        cancelScan();
        if (mThread != null) {
            Reader.rrlib.isSound = false;
            mWorking = false;
            mThread = null;
        }
    }

    private void cancelScan() {

        Reader.rrlib.StopRead();
        isCanceled = true;
    }

    /**
     * Named for EventBus main-thread delivery: "refreshBill" reloads the list and "refreshBill6"
     * closes this screen.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshBill")) {
            initData();
        } else if (msg.equals("refreshBill6")) {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down (repeat count 0) with the reader connected marks a press, and
        // key-up stops inventory; the event is always passed on to super.
        if (event.getKeyCode() == 520 && Reader.rrlib.isConnect && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            isClick = true;
            if (isNet) {
                StartRead();
            }
        } else if (event.getKeyCode() == 520 && Reader.rrlib.isConnect && event.getAction() == KeyEvent.ACTION_UP) {
            StopRead();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops inventory when the screen leaves the foreground, so the thread does not keep
        // running behind other activities.
        StopRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
