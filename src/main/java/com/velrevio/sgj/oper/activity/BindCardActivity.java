/*
 * An Android screen that binds UHF RFID tags to the devices of one station and unbinds them again.
 * It loads the station's device list from the server into a RecyclerView. Tapping an item with
 * type 1 unbinds that item's card through delCard. Any other tap starts a reader polling loop on
 * the handler, and the first tag read writes "sta_id:…,,dev_id:…" text onto that tag. After a
 * successful write the tag's code is uploaded, and a server rejection offers to unbind the card.
 * The fields stationId, dev_id, dev_info, currentEpc, currentCode and isClick carry state between
 * these asynchronous steps.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pda.serialport.Tools;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.MainOperActivity;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.BindCardRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.dialogfragment.StationDialogFragment;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;
import com.uhf.api.cls.Reader;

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

public class BindCardActivity extends BaseThemeActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Stays empty until a local station or a chosen station sets it, and initData sends it as
     * resource_id.
     */
    private String stationId = "";
    private BindCardRecycleAdapter recycleAdapter;
    /**
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    private List<DevBean> list = new ArrayList<DevBean>();
    private String dev_info = "";
    private String dev_id = "";
    private XSDB_New db;
    /**
     * The rfid_code that delCard sends: an item's code when unbinding, or the scanned EPC during
     * binding, so the rejection dialog unbinds the card that was just read.
     */
    private String currentCode = "";
    /**
     * True only from a bind tap until the first non-empty EPC arrives; the handler ignores reads
     * while it is false.
     */
    private boolean isClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "绑卡");
        // initView must run before initData so that stationId is already taken from the local
        // database when the list is requested.
        initView();
        initP();
        initData();
    }
    private void initP() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.rfid.FUN_KEY");
        // Registered on the application context, so onDestroy must unregister it on that same
        // context.
        getApplicationContext().registerReceiver(keyReceiver, intentFilter);
    }

    private void initView() {
        db=XSDB_New.getInstance(this);
        List<StationBean> res=db.getStation();
        // With no local station, stationId stays empty and the label keeps its layout text.
        if(res.size()>0){
            stationId=String.valueOf(res.get(0).getStationId());
            tvName.setText(res.get(0).getName());
        }
        recycleAdapter = new BindCardRecycleAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int pos) {
                if(type==1){
                    currentCode=list.get(pos).getRfid_code();
                    delCard();
                }else{
                    isClick=true;
                    dev_id=list.get(pos).getDev_id();
                    // For example, station 12 and device A7 give "sta_id:12,,dev_id:A7", the text
                    // written to the tag.
                    dev_info = "sta_id:" + stationId + ",," + "dev_id:" + list.get(pos).getDev_id();
                    Utils.print(dev_info);
                    createCard();
                }


            }
        });
    }

    private void createCard() {
        startR();

    }
    private boolean isWorking=true;
    private boolean isStart=false;
    private long startTime=0;
    private boolean keyUpFalg = true;
    /**
     * Only shows a toast for the function-key broadcast and does not start or stop reading.
     */
    private BroadcastReceiver keyReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Utils.showTs("广播呀");

        }
    };

    private void startR() {
        // Resets the empty-round counter so each bind attempt gets the full number of retries.
        num=0;
        MainOperActivity.mUhfrManager.setGen2session(false);
        isWorking = true;
        // A delay of 0 runs the first inventory round on the handler's looper, and later rounds
        // repost themselves from the runnable.
        handler.postDelayed(runnable_MainActivity, 0);
        isStart=true;
    }

    private void stopR() {
        num=0;
        // Clearing isWorking makes any round that is already queued return without reading or
        // reposting.
        isWorking = false;
        handler.removeCallbacks(runnable_MainActivity);
        isStart=false;

    }

    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Message 1 carries one EPC per tag from the polling runnable, 2 triggers the write,
            // and 6 reports that no tag was found.
            switch (msg.what){
                case 1:
                    String data= msg.getData().getString("data");
                    // A single round can send several message 1s; clearing isClick on the first
                    // one means the first EPC wins and later ones are dropped.
                    if(data!=null&&data.length()!=0&&isClick){
                          currentEpc=data;
                        currentCode=currentEpc;
                        Utils.print(currentEpc);
                        isClick=false;
                        stopR();
                        // The write waits 100 ms after polling stops instead of running inside
                        // this message.
                        handler.sendEmptyMessageDelayed(2,100);
                    }

                    break;
                case 2:
                    writeContent();
                    break;
                case 6:
                    Utils.showTs("请靠近卡片再进行绑定");
                    break;

            }

        }


    };
    private String currentEpc="";
    private void writeContent() {
          byte[] pwd=Tools.HexString2Bytes("00000000");
        // dev_info is turned into a hex string and then into the raw bytes written to the tag.
        byte[] data=Tools.HexString2Bytes(MyTools.str2HexStr(dev_info));
        int cnt=Integer.valueOf("0");
        byte[] epc=Tools.HexString2Bytes(currentEpc);
        // currentEpc is passed as the filter argument, and only MT_OK_ERR is treated as success.
        Reader.READER_ERR er= MainOperActivity.mUhfrManager.writeTagDataByFilter((char)3,cnt,data,data.length,pwd,(short)1000,epc,1,2,true);
        if(er == Reader.READER_ERR.MT_OK_ERR)
        {
            uploadCard();
        }
        else {

            // The numeric error value is appended to the toast, nothing is uploaded, and the user
            // must tap the item again to retry.
            Utils.showTs(getString(R.string.write_failed) + er.value());
        }


    }

    private void uploadCard() {
        // Links the device to the tag's EPC; checkin_user_id and type are fixed at "0" and "1".
        Map<String,String> params=new HashMap<String, String>();
        params.put("resource_id",dev_id);
        params.put("rfid_code",currentEpc);
        params.put("checkin_user_id","0");
        params.put("type","1");
        params.put("create_user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).createCard(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, and those are
                // dropped without any message.
                if(response.body()==null){
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    // The Gson JsonObject is reparsed with org.json; a missing code or msg key
                    // throws JSONException, which is only printed.
                    JSONObject object=new JSONObject(response.body().toString());
                    // Code "1" means the card is bound, so the list is reloaded to show it; any
                    // other code shows msg and offers to unbind.
                    if(object.getString("code").equals("1")){
                        Utils.showTs(object.getString("msg"));
                        initData();
                    }else{
                        String msg=object.getString("msg");
                        Utils.showTs(msg);
                        dealCard6(msg);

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

    private void dealCard6(String msg) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        // A null listener lets the cancel button just dismiss the dialog.
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("解绑该卡片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // At this point currentCode equals the EPC that was just written, so the rejected
                // card itself is unbound.
                delCard();
            }
        });
        builder.show();
    }

    private void delCard() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("rfid_code", currentCode);
        RetrofitManager.getInstance().createReq(ApiService.class).delCard(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        Utils.showTs(object.getString("msg"));
                        // The list is reloaded only on success; a failure just shows the server
                        // message.
                        initData();
                    }else{
                        Utils.showTs(object.getString("msg"));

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

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("resource_id", stationId);
        RetrofitManager.getInstance().createReq(ApiService.class).getDevXs(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // On any code other than "1" the list is left as it was and no message is
                    // shown.
                    if (object.getString("code").equals("1")) {
                        // On success the "msg" field holds a JSON array of devices, not text,
                        // which Gson maps to DevBean.
                        JSONArray array = object.getJSONArray("msg");
                        List<DevBean> result = new Gson().fromJson(array.toString(), new TypeToken<List<DevBean>>() {
                        }.getType());
                        // Clearing and refilling the shared list, then notifying, keeps the
                        // adapter pointing at the same list object.
                        list.clear();
                        list.addAll(result);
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
     * Counts empty inventory rounds since the last startR or stopR; rounds that find tags do not
     * reset it.
     */
    int num = 0;
    private Runnable runnable_MainActivity = new Runnable() {
        @Override
        public void run() {
            // Once isWorking is false the runnable stops reposting itself, which ends the loop.
            if (isWorking) {
                List<Reader.TAGINFO> listInfo = MainOperActivity.mUhfrManager.tagInventoryByTimer((short) 200);
                if (listInfo != null && listInfo.size() > 0) {
                    for (Reader.TAGINFO info : listInfo) {
                        byte[] epcdata = info.EpcId;
                        // Each tag's EPC bytes become a hex string that the handler later turns
                        // back into bytes as the write filter.
                        String epcStr = Tools.Bytes2HexString(epcdata, epcdata.length);
                        Message msg=new Message();
                        msg.what=1;
                        Bundle bundle=new Bundle();
                        bundle.putString("data",epcStr);
                        msg.setData(bundle);
                        Utils.print("------"+epcStr);
                        handler.sendMessage(msg);
                    }
                } else {
                    num++;
                    Utils.print("haha");
                }
                // keep polling until more than three empty inventory rounds
                if (num <= 3) {
                    handler.postDelayed(runnable_MainActivity, 0);
                }else{
                    handler.sendEmptyMessage(6);
                }
            }
        }
    };

    @OnClick(R.id.ll_name)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                StationDialogFragment dialogFragment=new StationDialogFragment();
                // Picking a station updates the label and stationId and reloads that station's
                // devices.
                dialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String s,int id) {
                        tvName.setText(s);
                        stationId=""+id;
                        initData();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(),"station");
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStart=false;
        // Removes queued inventory rounds and any pending message 1, 2 or 6, so no write or toast
        // runs after destroy.
        handler.removeCallbacksAndMessages(null);
        isWorking = false;
        runnable_MainActivity = null;
        // The shared reader manager may be null, so inventory is stopped only when it exists.
        if (MainOperActivity.mUhfrManager != null) {
            MainOperActivity.mUhfrManager.stopTagInventory();
        }
        // Unregisters on the application context, matching initP; without this the receiver would
        // outlive the screen.
        getApplicationContext().unregisterReceiver(keyReceiver);

    }


}
