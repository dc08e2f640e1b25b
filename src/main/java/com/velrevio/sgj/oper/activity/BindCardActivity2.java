/*
 * Lets an operator pick a station, see that station's devices from the server, and bind an RFID
 * tag to a chosen device or unbind a device's tag. Tapping bind sets isClick and starts a
 * background inventory thread that polls Reader.rrlib and merges every tag it sees into lsTagList,
 * keyed by EPC through dtIndexMap under TAG_LOCK. Each merge posts MSG_UPDATE_LISTVIEW to
 * mHandler. On the UI thread, mHandler copies the tags into data and, on the first tag after a
 * bind tap, stops the thread, writes dev_info to that tag and uploads the binding. A successful
 * bind, a successful unbind and a station change each reload the device list through initData.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.BindCardRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.dialogfragment.StationDialogFragment;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.rfid.ReadTag;
import com.velrevio.sgj.oper.rfid.Reader;
import com.velrevio.sgj.oper.rfid.ReaderParameter;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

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

/**
 * The fields stationId, dev_id, dev_info and currentCode carry a list tap's selection to the
 * network or RFID calls that follow it, so each must be set before the call that reads it.
 */
public class BindCardActivity2 extends BaseThemeActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Stays empty when the local station table has no rows, and initData then sends an empty
     * resource_id.
     */
    private String stationId = "";
    /**
     * Handed once to BindCardRecycleAdapter in initView; initData clears and refills this same
     * instance instead of reassigning it, so the adapter shows the new rows after
     * notifyDataSetChanged.
     */
    private List<DevBean> list = new ArrayList<>();
    private BindCardRecycleAdapter recycleAdapter;
    /**
     * Text that writeContent converts to hex and writes into the tag; it is built in the item
     * click handler from stationId and the row's dev_id.
     */
    private String dev_info = "";
    private Button btn;
    private String dev_id = "";
    /**
     * RFID code of the row whose unbind was tapped; delCard sends it as rfid_code.
     */
    private String currentCode = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        // Must follow setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "绑卡");
        // initView runs before initData because initData's callback uses recycleAdapter and
        // stationId, both set here.
        initView();
        initP();
        initData();

    }
    private boolean isRunning = false;



    private boolean isStart = false;
    private long startTime = 0;

    private boolean keyUpFalg = true;
    /**
     * Registers on the application context; onDestroy unregisters from that same context, and the
     * two must match for the unregister to succeed.
     */
    private void initP() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.rfid.FUN_KEY");
        getApplicationContext().registerReceiver(keyReceiver,filter);
    }

    private BroadcastReceiver keyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each FUN_KEY broadcast only shows a toast; reading is started by a bind tap in the
            // list.
            Utils.showTs("广播呀");
        }
    };



    private void initView(){
        // db is assigned here before any other use, since initView is the first setup step in
        // onCreate.
        db = XSDB_New.getInstance(this);
        List<StationBean> stations = db.getStation();
        // Only the first stored station is preselected; with an empty table the label keeps its
        // layout text.
        if (stations.size() > 0) {
            stationId = String.valueOf(stations.get(0).getStationId());
            tvName.setText(stations.get(0).getName());
        }

        recycleAdapter = new BindCardRecycleAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int flag, int position) {
                // flag 1 unbinds the row's card; any other flag starts binding.
                if (flag == 1) {
                    currentCode = list.get(position).getRfid_code();
                    delCard();
                } else {
                    // isClick is set before reading starts so that the handler treats the next tag
                    // it sees as the one to bind.
                    isClick = true;
                    dev_id = list.get(position).getDev_id();
                    // For example, with stationId "12" and a row whose dev_id is "7", dev_info
                    // becomes "sta_id:12,,dev_id:7".
                    dev_info = "sta_id:" + stationId + "," + "," + "dev_id:" + list.get(position).getDev_id();
                    createCard();
                }
            }
        });
    }

    /**
     * Returns right after starting the inventory thread; the tag write happens later in mHandler
     * once a tag is seen.
     */
    private void createCard() {
        StartRead();
        startR();
    }


    /**
     * Asks the server to drop the binding for currentCode; on code "1" it shows the server msg and
     * reloads the list, otherwise it only shows the msg.
     */
    private void delCard() {
        Map<String, String> params = new HashMap<>();
        params.put("rfid_code", currentCode);
        RetrofitManager.getInstance().createReq(ApiService.class)
                .delCard(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // With Retrofit, a non-successful response has a null body, so it ends
                        // here without a toast.
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // getString throws JSONException when "code" is absent, which lands in
                            // the catch; it also turns a numeric 1 into "1", so either form counts
                            // as success.
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs(jsonObject.getString("msg"));
                                initData();
                            } else {
                                Utils.showTs(jsonObject.getString("msg"));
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
     * True from a bind tap until the handler uses the first tag; it keeps later updates from
     * writing again.
     */
    private boolean isClick;

    /**
     * Reports that the first scanned tag's EPC is now bound to dev_id; it is called only from
     * writeContent after a write returned 0, and data holds at least one tag there.
     */
    private void uploadCard() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", dev_id);
        params.put("rfid_code", data.get(0).strEPC);
        params.put("checkin_user_id", "0");
        params.put("type", "1");
        params.put("create_user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .createCard(params)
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
                                Utils.showTs(jsonObject.getString("msg"));
                                // Reloading after success makes the row show its new card.
                                initData();
                            } else {
                                Utils.showTs(jsonObject.getString("msg"));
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



    private XSDB_New db;

    /**
     * Fetches the devices of stationId and, on code "1", parses the "msg" array into DevBean
     * objects with Gson; any other code leaves the current rows unchanged and shows nothing.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", stationId);
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getDevXs(params)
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
                                // If "msg" is not an array this throws JSONException and the list
                                // is left as it was.
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                List<DevBean> devList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DevBean>>() {
                                }.getType());
                                // Retrofit delivers enqueue callbacks on Android's main thread, so
                                // changing the adapter's list here is on the UI thread.
                                list.clear();
                                list.addAll(devList);
                                recycleAdapter.notifyDataSetChanged();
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
     * Bound to ll_name by the view binding; picking a station in the dialog updates the label and
     * stationId, then reloads the devices.
     */
    @OnClick(R.id.ll_name)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_name) {
            StationDialogFragment stationDialogFragment = new StationDialogFragment();
            stationDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                @Override
                public void choose(String name, int id) {
                    tvName.setText(name);
                    // Converts the int id to the string form used in request params, e.g. 5
                    // becomes "5".
                    stationId = id + "";
                    initData();
                }
            });
            stationDialogFragment.show(getSupportFragmentManager(), "station");
        }
    }


    /**
     * True when no scan is active; StartRead clears it, and the handler drops updates while it is
     * true, so messages still queued after StopRead are ignored.
     */
    private boolean isCanceled = true;




    /**
     * Volatile because the worker loop reads it while StopRead writes it on the UI thread.
     */
    private volatile boolean mWorking = true;
    /**
     * Static, so one list is shared by every instance of this activity; StartRead replaces it
     * under TAG_LOCK.
     */
    public static List<InventoryTagMap> lsTagList = new ArrayList<>();
    /**
     * Snapshot of lsTagList taken on the UI thread; writeContent and uploadCard use its first
     * element.
     */
    private List<InventoryTagMap> data;
    /**
     * Maps each upper-case EPC to its index in lsTagList; both are replaced and updated together
     * under TAG_LOCK so that an index always points into the list.
     */
    public Map<String, Integer> dtIndexMap = new LinkedHashMap<String, Integer>();
    private static final Object TAG_LOCK = new Object();
    private static final int MSG_UPDATE_LISTVIEW = 0;
    /**
     * Called by createCard right after StartRead; the body is empty.
     */
    private void startR() {
    }


    /**
     * Clears the tag collections and starts a worker thread if none is running; a call while one
     * runs only clears the collections.
     */
    private void StartRead() {
        isCanceled = false;
        synchronized (TAG_LOCK) {
            lsTagList = new ArrayList<InventoryTagMap>();
            dtIndexMap = new LinkedHashMap<String, Integer>();
        }

        // The null check keeps at most one loop running; StopRead sets mThread back to null.
        if (mThread == null) {
            mWorking = true;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop ends when mWorking is false, or when mThread no longer refers to
                    // this thread, so clearing mThread stops this loop even if a newer thread is
                    // started.
                    while (mWorking && mThread == Thread.currentThread()) {
                        int[] antId = {0};
                        // For Session 0 or 1 the no-card count is reset every pass; for higher
                        // sessions empty passes count up and wrap to 0 on the eighth in a row
                        // (values 1 to 7 are kept, 8 resets).
                        if (Reader.rrlib.param.Session == 0 || Reader.rrlib.param.Session == 1) {
                            Reader.rrlib.NoCardCOunt = 0;
                        }
                        List<ReadTag> lstTag = new ArrayList<>();
                        // Fills lstTag with the tags seen in this pass.
                        Reader.rrlib.Inventory_G2((byte) 0, (byte) 10, lstTag);
                        // 如果没有读到标签
                        if (lstTag.size() == 0) {
                            // Sound is turned off for a pass with no tags.
                            Reader.rrlib.isSound = false;
                            if (Reader.rrlib.param.Session > 1) {
                                Reader.rrlib.NoCardCOunt++;

                                if (Reader.rrlib.NoCardCOunt > 7) {
                                    Reader.rrlib.NoCardCOunt = 0;

                                }
                            }
                            // Empty passes skip the merge, so they post no handler message.
                            continue;
                        }
                        Reader.rrlib.NoCardCOunt = 0;
                        Reader.rrlib.isSound = true;

                        for (int k = 0; k < lstTag.size(); k++) {
                            ReadTag readTag = lstTag.get(k);
                            // EPCs are upper-cased so one tag reported in different case merges
                            // into one entry.
                            String strEPC = readTag.epcId.toUpperCase();
                            Reader.rrlib.beginSound(true);
                            synchronized (TAG_LOCK) {
                            Integer nIndex = dtIndexMap.get(strEPC);
                            if (nIndex == null) {
                                // A new EPC takes the current map size as its index and is
                                // appended at that same position; with two tags stored, it gets
                                // index 2 and becomes list element 2.
                                dtIndexMap.put(strEPC, dtIndexMap.size());
                                InventoryTagMap newTag = new InventoryTagMap();
                                newTag.strEPC = strEPC;
                                newTag.antenna = readTag.antId;
                                newTag.strRSSI = String.valueOf(readTag.rssi);
                                newTag.nReadCount = 1;
                                lsTagList.add(newTag);
                            } else {
                                InventoryTagMap oldTag = lsTagList.get(nIndex);
                                // Antenna ids are OR-ed so sightings on several antennas
                                // accumulate, e.g. 1 then 2 gives 3; the read count goes up by one
                                // and RSSI keeps the latest value.
                                oldTag.antenna |= readTag.antId;
                                oldTag.nReadCount = oldTag.nReadCount + 1;
                                oldTag.strRSSI = String.valueOf(readTag.rssi);
                            }
                            }
                            // Removing before sending leaves at most one pending update, so a
                            // burst of tags does not queue one handler run per tag.
                            mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
                            mHandler.sendEmptyMessage(MSG_UPDATE_LISTVIEW);
                        }
                    }
                    // Runs once the loop has ended.
                    Reader.rrlib.isSound = false;
                }
            });
            mThread.start();
        }
    }
    /**
     * Volatile because the UI thread writes it and the worker reads it in its loop condition.
     */
    private volatile Thread mThread = null;


    /**
     * Created during construction on the main thread, so it handles messages on the main looper.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCanceled) {
                return;
            }
            if (msg.what == MSG_UPDATE_LISTVIEW) {
                synchronized (TAG_LOCK) {
                    // Copying under the lock lets data be read without the lock while the worker
                    // keeps adding tags.
                    data = new ArrayList<>(lsTagList);
                }
                // 点击绑卡后读到标签：停止盘点并写入设备信息
                if (data.size() > 0 && isClick) {
                    // isClick is cleared and StopRead sets isCanceled before the write, so later
                    // queued updates return early and cannot start a second write.
                    isClick = false;
                    StopRead();
                    try{
                        // The 200 ms sleep runs on the UI thread, between stopping the inventory
                        // and issuing the write.
                        Thread.sleep(200);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                    // Writes to data.get(0), the first tag seen since StartRead.
                    writeContent();
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Stops the reader and marks the scan cancelled, then ends the loop by clearing mWorking and
     * mThread; with no thread running, only cancelScan takes effect, so onDestroy can call it at
     * any time.
     */
    private void StopRead() {
        cancelScan();
        if (mThread != null) {
            Reader.rrlib.isSound = false;
            mWorking = false;
            // Clearing mThread lets the next StartRead create a fresh thread, while the old one
            // sees the mismatch and exits.
            mThread = null;
        }
    }
    private void cancelScan() {
        Reader.rrlib.StopRead();
        isCanceled = true;
    }

    /**
     * Converts dev_info to hex and writes it into memory bank 3 at address 0 of the first scanned
     * tag, using the password bytes from hexStringToBytes.
     */
    private void writeContent() {
        try {

            // The reader's TidLen chooses how the tag is addressed below.
            ReaderParameter currentReaderParameter = Reader.rrlib
                    .GetInventoryPatameter();

            int nRet;


            String strPassword = "00000000";



            byte memBank = 3;

            int startAddr = 0;



            String strUii = data.get(0).strEPC;
            byte[] psd = MyTools.hexStringToBytes(strPassword);
            // 写数据区
            String strData = MyTools.str2HexStr(dev_info);
            // 发送写指令

            if (currentReaderParameter.TidLen == 0) {
                // TidLen 0 selects the EPC-based write; any other value selects the TID-based one,
                // with strUii passed in both cases.
                nRet = Reader.rrlib.WriteDataByEPC(strUii,
                        (byte) memBank, (byte) startAddr, psd, strData);
            } else {
                nRet = Reader.rrlib.WriteDataByTID(strUii,
                        (byte) memBank, (byte) startAddr, psd, strData);
            }

            // 写结果判断
            if (nRet != 0) {
                // A non-zero result shows write_failed with the code and skips the upload.
                Utils.showTs(getString(R.string.write_failed) + nRet);
                return;
            }

            // The upload runs only after the write returned 0, so the server record is sent only
            // after the tag was written.
            uploadCard();
        } catch (Exception ex) {
            // 抛出异常，返回失败
            Utils.showTs(getString(R.string.write_failed) + ex.getMessage());
        }
    }
    /**
     * Reads length 14 from bank 3 at address 0 of the first scanned tag and shows it decoded as
     * text.
     */
    private void read() {
        try {

            ReaderParameter currentReaderParameter = Reader.rrlib
                    .GetInventoryPatameter();

            String strErrorCode;

            String strPassword = "00000000";


            byte memBank = 3;
            byte startAddr = 0;
            byte length = (byte) 14;

            // Uses the first scanned tag, so data must hold at least one tag.
            String strUii = data.get(0).strEPC;
            byte[] psd = MyTools.hexStringToBytes(strPassword);
            // 发送读指令

            if (currentReaderParameter.TidLen == 0) {
                // The read is addressed by EPC when TidLen is 0 and by TID otherwise, the same
                // choice writeContent makes.
                strErrorCode = Reader.rrlib.ReadDataByEPC(strUii,
                        (byte) memBank, (byte) startAddr, length, psd);
            } else {
                strErrorCode = Reader.rrlib.ReadDataByTID(strUii,
                        (byte) memBank, (byte) startAddr, length, psd);
            }

            // 根据读取结果设置界面信息

            if (strErrorCode.length() < 4) {
                // A result shorter than 4 characters is taken as an error code and shown as a
                // failure.
                Utils.showTs(getString(R.string.get_failed) + strErrorCode);
                return;
            }
            // 得到读取的数据
            String strReadData = MyTools.hexStr2Str(strErrorCode);
            // Longer results are hex and are decoded by hexStr2Str before being shown.
            Utils.showTs(getString(R.string.get_success) + strReadData);

        } catch (Exception ex) {
            // 抛出异常
            Utils.showTs(getString(R.string.get_failed));
        }
    }


    /**
     * One entry per distinct EPC: antenna ids OR-ed across sightings, latest RSSI as text, and how
     * many times the tag was read.
     */
    public static class InventoryTagMap {
        public String strEPC;
        public int antenna;
        public String strRSSI;
        public int nReadCount;
    }

    /**
     * Stops the worker thread and removes the receiver registered in initP.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        StopRead();
        getApplicationContext().unregisterReceiver(keyReceiver);
    }



}
