/*
 * Shows the inspection items of one bill for one station and opens the right inspection screen for
 * each item, either from a list tap or from a tag scanned with the handheld UHF reader. getData
 * reads the bill and station from the launching intent. refresh then wires pull-to-refresh to
 * initData, which reloads the item list, and checkRfid decides whether any device has a bound tag.
 * A key broadcast starts an inventory loop on handler1; the first tag found stops the loop and
 * reads the tag's memory, and cardTo matches the text to an item. When flag is "1", a chosen set
 * of persons (listKey) is kept and sent along as all_xsr_ids.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pda.serialport.Tools;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.MainOperActivity;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.SearchKeyAdapter;
import com.velrevio.sgj.oper.adapter.XsListAdapter;
import com.velrevio.sgj.oper.adapter.XsProjectActivity2;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.ContactBean;
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.bean.KeyBean;
import com.velrevio.sgj.oper.bean.XsListBean;
import com.velrevio.sgj.oper.operactivity.XsProjectCompleteActivity;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;
import com.uhf.api.cls.Reader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：巡视列表
 */
public class XsListActivity extends BaseThemeActivity {
    @BindView(R.id.lv_patrol_list)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_time6)
    TextView tvTime6;
    /**
     * Grid of chosen persons backed by listKey; it only gets an adapter and click handling in
     * dealRfid, that is, when flag is "1".
     */
    @BindView(R.id.gv_key)
    GridView gvKey;
    /**
     * Hidden until dealRfid shows it; tapping it runs chooseUser.
     */
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Taken from the intent in getData; sent as resource_id to the server and compared with the
     * first part of a scanned tag in cardTo. getStringExtra gives null when the extra is absent,
     * so the "" default only holds until getData runs.
     */
    private String stationId = "";
    private String billId = "";
    /**
     * Set on every list tap and used only inside that same tap handler, where it equals position.
     */
    private int currentPosition = 0;
    private XsListAdapter adapter;
    private boolean isNet;
    private String stationName = "";
    //巡视日期
    private String date = "";
    //巡视人
    private String xsPerson = "";
    //是否是已经接单的界面
    private String flag = "";
    /**
     * Passed unchanged to both inspection screens.
     */
    private boolean save;
    /**
     * The adapter wraps this same instance, so initData must clear and refill it in place, not
     * reassign it, and then notify the adapter.
     */
    private List<XsListBean> list = new ArrayList<>();
    private boolean isFirst;
    /**
     * Makes the automatic refresh in refresh() happen only on its first call.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come before getData, because getData writes to the bound views.
        // getData must also come before refresh, whose requests use stationId and billId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xs);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //绑定广播
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach keyReceiver. It is registered on the application
        // context, and onDestroy unregisters it from that same context.
        filter.addAction("android.rfid.FUN_KEY");
        getApplicationContext().registerReceiver(keyReceiver, filter);
        getData();
        initView();
        refresh();
    }

    //标签钥匙
    private List<KeyBean> listKey = new ArrayList<>();
    private SearchKeyAdapter adapterKey;
    /**
     * Contact directory, filled by getContact and searched by readUserData. It stays empty until
     * the response arrives.
     */
    private List<ContactBean> mList = new ArrayList<>();

    //通讯录
    private void getContact() {
        // Only a response whose code is "1" replaces mList. A null body, another code, a JSON
        // error or a failed call leaves the earlier contents as they were.
        RetrofitManager.getInstance().createReq(ApiService.class).getContact().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call1, Response<JsonObject> response1) {
                if (response1.body() == null) return;
                Utils.print(response1.body().toString());
                try {
                    JSONObject obj = new JSONObject(response1.body().toString());
                    String code = obj.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = obj.getJSONArray("msg");
                        List<ContactBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ContactBean>>() {
                        }.getType());
                        mList.clear();
                        mList.addAll(list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call1, Throwable t) {

            }
        });

    }

    /**
     * Fills the bill fields and header from the intent. With no flag extra, flag stays "", the
     * label keeps its layout text and dealRfid is not run. With "1" the order-taking label is
     * shown and person selection is enabled. Any other value shows the completion label.
     */
    private void getData() {
        billId = getIntent().getStringExtra("billId");
        stationName = getIntent().getStringExtra("stationName");
        stationId = getIntent().getStringExtra("stationId");
        Utils.print(stationId + " " + billId);
        date = getIntent().getStringExtra("date");
        xsPerson = getIntent().getStringExtra("xsPerson");
        save = getIntent().getBooleanExtra("save", false);
        ToolbarTool.configToolbar(this, "巡视记录(" + stationName + ")");
        tvPerson.setText(xsPerson);
        tvTime.setText(date);

        if (null != getIntent().getStringExtra("flag")) {
            flag = getIntent().getStringExtra("flag");
            if (flag.equals("1")) {
                tvTime6.setText("接单时间：");
                dealRfid();
            } else {
                tvTime6.setText("完成时间：");
            }
        }

    }

    /**
     * Sets up person selection: it shows the add button, starts the contact load and binds the
     * grid to listKey.
     */
    private void dealRfid() {
        btnAdd.setVisibility(View.VISIBLE);
        getContact();
        adapterKey = new SearchKeyAdapter(this, listKey);
        gvKey.setAdapter(adapterKey);
        gvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is also the index in listKey, because adapterKey wraps that
                // same list.
                listKey.remove(position);
                adapterKey.notifyDataSetChanged();
            }
        });
    }

    /**
     * Set by an F4 press just before scanning. handler1 acts on a found tag only while this is
     * true, so each press leads to at most one memory read.
     */
    private boolean isClick;
    /**
     * Starts true and is cleared by checkRfid only when no device of the station is bound. List
     * taps made before that answer arrives still send true.
     */
    private boolean isBindRfid = true;

    /**
     * autoRefresh fires the listener registered just above, so the first list load also goes
     * through initData. The listener must be set before autoRefresh is called.
     */
    private void refresh() {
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
        checkRfid();
    }

    /**
     * Counts devices whose is_bindrfid is not "1" and clears isBindRfid only when that count
     * equals the list size. For flags "1","0","0" the count is 2 of 3, so the value stays true. An
     * empty device list gives 0 == 0, which makes it false.
     */
    private void checkRfid() {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", stationId);
        RetrofitManager.getInstance().createReq(ApiService.class).getDevXs(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    String code = obj.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = obj.getJSONArray("msg");
                        List<DevBean> deList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DevBean>>() {
                        }.getType());
                        int count = 0;
                        for (DevBean devBean : deList) {
                            if (!devBean.getIs_bindrfid().equals("1")) count++;
                        }
                        if (count == deList.size()) isBindRfid = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure an error toast is shown and isBindRfid keeps its value.
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Items whose is_sweep_code is "0" open the inspection screen. Any other value opens the
     * completed-item screen, which gets neither isend, all_xsr_ids nor isBindRfid.
     */
    private void initView() {
        adapter = new XsListAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                if (list.get(position).getIs_sweep_code().equals("0")) {
                    // ok counts items marked "1", and isend is "1" when ok equals size minus one.
                    // With 5 items and 4 marked "1", isend is "1". With 3 marked, it is "0".
                    int ok = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIs_sweep_code().equals("1")) {
                            ok++;
                        }
                    }
                    // Joins the chosen person ids with commas, so ids a, b and c give "a,b,c". No
                    // chosen persons give "".
                    String ids = "";
                    for (int i = 0; i < listKey.size(); i++) {
                        if (i == 0) {
                            ids = listKey.get(i).getId();
                        } else {
                            ids = ids + "," + listKey.get(i).getId();
                        }
                    }
                    Intent intent = new Intent(XsListActivity.this, XsProjectActivity2.class);
                    intent.putExtra("billId", billId);
                    intent.putExtra("stationName", list.get(currentPosition).getResource_name());
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("date", date);
                    intent.putExtra("xsPerson", xsPerson);
                    intent.putExtra("save", save);
                    intent.putExtra("dev_type_id", list.get(currentPosition).getModel_id());
                    intent.putExtra("isend", ok == list.size() - 1 ? "1" : "0");
                    intent.putExtra("resource_id", list.get(position).getResource_id());
                    intent.putExtra("all_xsr_ids", ids);
                    intent.putExtra("isBindRfid", isBindRfid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(XsListActivity.this, XsProjectCompleteActivity.class);
                    intent.putExtra("billId", billId);
                    intent.putExtra("stationName", list.get(position).getResource_name());
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("date", date);
                    intent.putExtra("xsPerson", xsPerson);
                    intent.putExtra("save", save);
                    intent.putExtra("dev_type_id", list.get(position).getModel_id());
                    intent.putExtra("resource_id", list.get(position).getResource_id());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * finishRefresh runs first in both callbacks, so the refresh indicator stops even when the
     * body is null or the call fails.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", stationId);
        map.put("xs_bill_id", billId);
        RetrofitManager.getInstance().createReq(ApiService.class).getXsState(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (null != refreshLayout) refreshLayout.finishRefresh();
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    String code = obj.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = obj.getJSONArray("msg");
                        // The old rows are dropped only on code "1". Any other code keeps the list
                        // that was already shown.
                        list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Each array element is parsed into an XsListBean on its own, in
                            // server order.
                            XsListBean bean = new Gson().fromJson(object.toString(), XsListBean.class);
                            list.add(bean);
                        }
                        if (list.size() > 0) isNet = true;
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (null != refreshLayout) refreshLayout.finishRefresh();
            }
        });
    }

    private BroadcastReceiver keyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored while the screen is paused.
            if (!isNeed) return;
            int keyCode = intent.getIntExtra("keyCode", 0);
            if (keyCode == 0) {
                // The key code is read under two spellings of the extra name, so either one works.
                keyCode = intent.getIntExtra("keycode", 0);
            }
            boolean keyDown = intent.getBooleanExtra("keydown", false);

            // A press passes only if the key was released since the last accepted press and more
            // than 500 ms have passed since the last recorded press. Example: a press at 0 is
            // accepted; a press at 200 only moves startTime to 200; after the release, a press at
            // 600 fails because 400 is not more than 500 and moves startTime to 600; after another
            // release, a press at 1200 is accepted. Any accepted key uses up the gate, but only F4
            // starts a scan.
            if (keyUpFalg && keyDown && (System.currentTimeMillis() - startTime > 500)) {
                keyUpFalg = false;
                startTime = System.currentTimeMillis();
                if (keyCode == KeyEvent.KEYCODE_F4) {
                    isClick = true;
                    StartRead();
                }

            } else {
                if (keyDown) {
                    startTime = System.currentTimeMillis();
                } else {
                    keyUpFalg = true;
                }

            }

        }
    };

    /**
     * True in onResume and false in onPause, so only the screen in the foreground reacts to the
     * key.
     */
    private boolean isNeed = true;

    @Override
    protected void onResume() {
        isNeed = true;
        super.onResume();
    }

    /**
     * The inventory loop reposts itself only while this is true.
     */
    private boolean isWorking = true;
    private boolean isStart = false;
    private long startTime = 0;
    /**
     * True once the key has been released. An accepted press clears it.
     */
    private boolean keyUpFalg = true;

    /**
     * Resets the miss counter, sets the reader's session flag and queues the first inventory round
     * at once. handler1 was created on the main thread, so every round runs there.
     */
    private void StartRead() {
        num = 0;
        MainOperActivity.mUhfrManager.setGen2session(false);
        isWorking = true;
        handler1.postDelayed(runnable_MainActivity, 0);
        isStart = true;
    }

    private void read() {
        readData();
    }

    /**
     * Reads a 28-byte block from the tag, turns its hex into trimmed text, shows that text and
     * hands it to cardTo. A read error shows a toast with the error value.
     */
    private void readData(){
        byte[] pwd = Tools.HexString2Bytes("00000000");
        byte[] data = new byte[4 * 7];//读取28个字节
        Reader.READER_ERR er = MainOperActivity.mUhfrManager.getTagData(3, 0, 14, data, pwd, (short) 1000);
        if (er == Reader.READER_ERR.MT_OK_ERR) {
            final byte[] userdata = data;
            String str = Tools.Bytes2HexString(userdata, userdata.length);
            // The tag holds 28 bytes; a shorter text is followed by zero bytes, which are dropped.
            String hexStr2Str = MyTools.hexStr2Str(str).trim();
            Utils.print(hexStr2Str);
            Utils.showTs(hexStr2Str);
            cardTo(hexStr2Str);
        } else {
            Utils.showTs("读取失败" + er.value());
        }
    }

    /**
     * Rejects a text only if it is not 28 characters long and also has no ",," in it. A
     * 28-character text without ",," passes this check, but it splits into one part, so nothing
     * else happens.
     */
    private void cardTo(String str) {
        if (str.length() != 28 && !str.contains(",,")) {
            Utils.showTs("该标签卡暂无绑定设备");
            return;
        }
        String[] s = str.split(",,");
        // Each part must be at least 7 characters long, and substring(7) drops those first 7. For
        // a first part "ABCDEFG42", "42" must equal stationId, otherwise a mismatch toast is
        // shown.
        if (s.length > 1 && s[0].length() >= 7 && s[1].length() >= 7) {
            if (!s[0].substring(7).equals(stationId)) {
                //标志卡没有绑定当前的机器
                Utils.showTs("该标签卡未绑定该设备");
                return;
            }
            // The loop does not stop at the first match. Every matching item still at "0" starts
            // the inspection screen. Matching items at "1", or no match at all, lead to nothing
            // and no message.
            for (int i = 0; i < list.size(); i++) {
                if (s[1].substring(7).equals(list.get(i).getResource_id())) {
                    //标志卡绑定了当前的机器  判断当前的巡视项有没有巡视过
                    if (list.get(i).getIs_sweep_code().equals("0")) {
                        //没巡视过  跳转到巡视页面
                        int ok = 0;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getIs_sweep_code().equals("1")) {
                                ok++;
                            }
                        }
                        String ids = "";
                        for (int j = 0; j < listKey.size(); j++) {
                            if (j == 0) {
                                ids = listKey.get(j).getId();
                            } else {
                                ids = ids + "," + listKey.get(j).getId();
                            }
                        }
                        Intent intent = new Intent(XsListActivity.this, XsProjectActivity2.class);
                        intent.putExtra("billId", billId);
                        intent.putExtra("stationName", list.get(i).getResource_name());
                        intent.putExtra("stationId", stationId);
                        intent.putExtra("date", date);
                        intent.putExtra("xsPerson", xsPerson);
                        intent.putExtra("save", save);
                        intent.putExtra("dev_type_id", list.get(i).getModel_id());
                        // Same isend rule as for a list tap: the item is the last one when the
                        // other items marked "1" number size minus one.
                        intent.putExtra("isend", ok == list.size() - 1 ? "1" : "0");
                        intent.putExtra("resource_id", list.get(i).getResource_id());
                        intent.putExtra("all_xsr_ids", ids);
                        // Sent as true here, whatever checkRfid found, because this item was
                        // reached by a tag.
                        intent.putExtra("isBindRfid", true);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Clearing isWorking and removing any queued run stops the loop before the tag memory is read.
     */
    private void StopRead() {
        num = 0;
        isWorking = false;
        handler1.removeCallbacks(runnable_MainActivity);
        isStart = false;
    }

    /**
     * Counts inventory rounds that found no tag since StartRead. It is not reset by a round that
     * finds one.
     */
    int num = 0;
    private Runnable runnable_MainActivity = new Runnable() {
        @Override
        public void run() {
            if (isWorking) {
                // One inventory round with a timer argument of 200. It runs on the main thread and
                // blocks it for that round.
                List<Reader.TAGINFO> list1 = MainOperActivity.mUhfrManager.tagInventoryByTimer((short) 200);//6c
                if (list1 != null && list1.size() > 0) {
                    for (Reader.TAGINFO tfs : list1) {
                        byte[] epcPC = tfs.EpcId;
                        final String epc = Tools.Bytes2HexString(epcPC, epcPC.length);
                        // Each EPC found becomes a what=1 message. The loop does not stop by
                        // itself here; handler1 stops it.
                        Message msg = new Message();
                        msg.what = 1;
                        Bundle data = new Bundle();
                        data.putString("data", epc);
                        msg.setData(data);
                        Utils.print("------" + epc);
                        handler1.sendMessage(msg);
                    }
                } else {
                    num++;
                    Utils.print("haha");
                }
                if (num <= 3) {
                    // Posting with 0 delay queues the next round behind the what=1 messages
                    // already sent, so handler1 sees them first. Once four rounds have found
                    // nothing, no next round is posted and message 6 reports that no card is
                    // present.
                    handler1.postDelayed(runnable_MainActivity, 0);
                } else {
                    handler1.sendEmptyMessage(6);
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    String barcodeStr = data.getString("data");
                    if (barcodeStr == null || barcodeStr.length() == 0) {
                        return;
                    }

                    if (isClick) {
                        isClick = false;
                        StopRead();
                        handler1.sendEmptyMessageDelayed(2, 100);
                    }
                    break;
                case 2:
                    read();
                    break;
                case 6:
                    Utils.showTs("当前没有卡片");
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * EventBus delivers FirstEvent posts here on the main thread. "refreshBill" reloads the list,
     * "refreshBill6" closes this screen, and any other message is ignored.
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
        Utils.print(event.getKeyCode() + "--");
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        isNeed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the inventory loop and the shared reader's inventory, then unregisters the
        // receiver from the application context it was registered on.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isStart = false;
        handler1.removeCallbacks(runnable_MainActivity);
        isWorking = false;
        runnable_MainActivity = null;
        if (null != MainOperActivity.mUhfrManager) MainOperActivity.mUhfrManager.stopTagInventory();
        getApplicationContext().unregisterReceiver(keyReceiver);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        chooseUser();
    }

    /**
     * Loads the users for this station and shows a multi-choice dialog of their names. Confirming
     * replaces listKey with the checked users in list order. For names A, B, C with B and C
     * checked, listKey becomes B, C and later all_xsr_ids becomes "idB,idC".
     */
    private void chooseUser() {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", stationId);
        RetrofitManager.getInstance().createReq(ApiService.class).getUserByr(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    String code = obj.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = obj.getJSONArray("msg");

                        // ids and names are filled together, so the same index gives the same user
                        // in both lists and in the checked array.
                        List<String> ids = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("USER_ID");
                            String name = jsonObject.getString("USER_NAME");
                            ids.add(id);
                            names.add(name);
                        }
                        String[] choices = new String[names.size()];
                        for (int i = 0; i < names.size(); i++) {
                            choices[i] = names.get(i);
                        }
                        //初始化状态都为false
                        final boolean[] checked = new boolean[names.size()];
                        //创建多选框
                        AlertDialog dialog = new AlertDialog.Builder(XsListActivity.this).setTitle("请选择人员").setMultiChoiceItems(choices, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                //将checked数组改为对应位，选中为true
                                checked[which] = isChecked;
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closing the dialog without confirming leaves listKey unchanged.
                                listKey.clear();
                                for (int i = 0; i < checked.length; i++) {
                                    if (checked[i]) {
                                        KeyBean keyBean = new KeyBean();
                                        keyBean.setId(ids.get(i));
                                        keyBean.setWord(names.get(i));
                                        listKey.add(keyBean);
                                    }
                                }
                                // adapterKey exists only after dealRfid, which is also the only
                                // place btnAdd is made visible.
                                adapterKey.notifyDataSetChanged();
                            }
                        }).create();
                        dialog.show();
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
     * Reads a 12-byte block and expects text of the form "user_id:<id>". The prefix is removed,
     * and the first contact in mList with the same id is appended to listKey. No matching contact,
     * or an empty mList, adds nothing and shows no message. A repeated scan adds the same person
     * again.
     */
    private void readUserData() {
        byte[] pwd = Tools.HexString2Bytes("00000000");
        byte[] data = new byte[4 * 3];//读取12个字节
        Reader.READER_ERR er = MainOperActivity.mUhfrManager.getTagData(3, 0, 6, data, pwd, (short) 1000);
        if (er == Reader.READER_ERR.MT_OK_ERR) {
            final byte[] userdata = data;
            String str = Tools.Bytes2HexString(userdata, userdata.length);
            // The tag holds 28 bytes; a shorter text is followed by zero bytes, which are dropped.
            String hexStr2Str = MyTools.hexStr2Str(str).trim();
            Utils.print(hexStr2Str);
            Utils.showTs(hexStr2Str);

            if (hexStr2Str.contains("user_id:")) {
                String s = hexStr2Str.replace("user_id:", "");
                for (ContactBean bean : mList) {
                    if (bean.getUSER_ID().equals(s)) {
                        KeyBean keyBean = new KeyBean();
                        keyBean.setId(s);
                        keyBean.setWord(bean.getUSER_NAME());
                        listKey.add(keyBean);
                        adapterKey.notifyDataSetChanged();
                        return;
                    }

                }
            } else {
                Utils.showTs("当前卡片不是人员卡片");
            }

        } else {
            Utils.showTs("读取失败" + er.value());
        }
    }

}
