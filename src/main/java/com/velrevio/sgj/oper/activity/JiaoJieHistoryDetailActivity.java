/*
 * Shows one handover record fetched by the id passed in the launching intent, and can play its
 * voice note. onCreate binds PlayService and then requests the record. The reply fills the text
 * views and, when an audio entry is present, reveals the voice row and stores its path. Tapping
 * that row plays the audio from Constants.URL plus that path. The service binding made in initView
 * is released in onDestroy, and once connected the service is published through AppCache.
 */
package com.velrevio.sgj.oper.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ilike.voicerecorder.widget.VoicePlayClickListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.service.PlayService;
import com.velrevio.sgj.oper.utils.AppCache;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JiaoJieHistoryDetailActivity extends BaseThemeActivity {
    @BindView(R.id.tv_banci)
    TextView tvBanci;
    @BindView(R.id.tv_jiaoban)
    TextView tvJiaoban;
    @BindView(R.id.tv_jieban)
    TextView tvJieban;
    @BindView(R.id.tv_tianqi)
    TextView tvTianqi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_gaojing_record)
    TextView tvGaojingRecord;
    @BindView(R.id.tv_quexian_record)
    TextView tvQuexianRecord;
    @BindView(R.id.tv_user_record)
    TextView tvUserRecord;
    @BindView(R.id.tv_word_record)
    TextView tvWordRecord;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    /**
     * Read from the "id" extra that the list screen puts on the intent.
     */
    private String id = "";
    /**
     * Stays empty unless the reply carries AUDIO_LOG_FILE_NAME; the click handler appends it to
     * Constants.URL.
     */
    private String path = "";
    @BindView(R.id.ll_wx_yuyin)
    LinearLayout llWxYuyin;
    PlayServiceConnection mPlayServiceConnection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaojie_history_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "交接班详情");
        initView();
        initData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE starts PlayService if needed; the connection object is kept so
        // onDestroy can unbind it.
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }


    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance().createReq(ApiService.class).getJiaojieDetail(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // A code other than "1" leaves every view at its layout default.
                    if (object.getString("code").equals("1")) {
                        JSONObject msg = object.getJSONObject("msg");
                        // getString throws JSONException when a key is absent, so one missing
                        // field skips all the text updates and shows the failure toast.
                        String banci = msg.getString("SHIFT");
                        String weather = msg.getString("WEATHER");
                        String record = msg.getString("RECORD");
                        String add_time = msg.getString("ADD_TIME");
                        String hand_user_name = msg.getString("HAND_USER_NAME");
                        String receive_user_name = msg.getString("RECEIVE_USER_NAME");
                        if(msg.has("AUDIO_LOG_FILE_NAME")){
                            String voiceLength = msg.getString("AUDIO_LOG_FILE_NAME"); //#时长#路径
                            // substring(1) drops the leading '#' so the split yields duration then
                            // path; e.g. "#12#a.amr" shows "12s" and sets path to "a.amr".
                            String[] voiceStr = voiceLength.substring(1).split("#");
                            tvVoiceLength.setText(voiceStr[0] + "s");
                            path  = voiceStr[1];
                            // The voice row is made visible only when audio data exists.
                            llWxYuyin.setVisibility(View.VISIBLE);
                        }
                        tvJiaoban.setText("交班人：" + hand_user_name);
                        tvJieban.setText("接班人：" + receive_user_name);
                        tvBanci.setText("班次：" + banci);
                        tvTianqi.setText("天气：" + weather);
                        tvTime.setText("交接时间：" + add_time);
                        // RECORD is '#'-separated; the values sit at the odd positions
                        String[] recordStrs = record.isEmpty() ? new String[0] : record.substring(1).split("#", -1);
                        // With fewer than eight parts the four record views keep their layout
                        // text.
                        if (recordStrs.length >= 8) {
                            tvGaojingRecord.setText("告警信号处理记录：" + recordStrs[1]);
                            tvQuexianRecord.setText("缺陷发现及追踪记录：" + recordStrs[3]);
                            tvUserRecord.setText("用户信息修改记录：" + recordStrs[5]);
                            tvWordRecord.setText("文档记录：" + recordStrs[7]);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showTs("加载失败");
                }

            }

            // Failures show a short message and the screen keeps its layout defaults.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }


    @OnClick(R.id.ll_wx_yuyin)
    public void onViewClicked() {
        // Each tap builds a new player listener bound to the voice icon.
        new VoicePlayClickListener(ivYuyin, JiaoJieHistoryDetailActivity.this).playUrlVoice(Constants.URL + path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPlayServiceConnection != null){
            unbindService(mPlayServiceConnection);
        }
    }
    /**
     * Receives the PlayService binder and publishes the service through AppCache.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService playService = ((PlayService.PlayBinder)service).getService();
            Log.e("onServiceConnected----","onServiceConnected");
            // AppCache keeps the service even after this screen unbinds, since
            // onServiceDisconnected does not clear it.
            AppCache.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}
