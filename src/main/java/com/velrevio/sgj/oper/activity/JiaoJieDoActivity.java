/*
 * Shift-handover form: onCreate binds the views, asks for storage permission, maps three radio
 * groups to "1"/"0" strings, binds the audio play service and wires press-to-talk recording, then
 * fetches per-ticket-type counts for the incoming id. The button-based form state (path,
 * value1–value3, work) is written by these callbacks and read only when commit() builds the
 * multipart upload. commit checks account and password, hashes the password with stringToMD5, adds
 * the optional recording and posts it, closing the screen when the server answers code "1".
 * Because work is filled asynchronously, submitting before initWorkType's reply arrives sends an
 * empty taskstatistic.
 */
package com.velrevio.sgj.oper.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ilike.voicerecorder.utils.PathUtil;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.JiaoJieGzpBean;
import com.velrevio.sgj.oper.service.PlayService;
import com.velrevio.sgj.oper.utils.AppCache;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 交接班
 */
public class JiaoJieDoActivity extends BaseThemeActivity {

    @BindView(R.id.tv_kaoqin_address)
    TextView tvKaoqinAddress;

    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorder;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;

    @BindView(R.id.et_weather)
    EditText etWeather;
    @BindView(R.id.et_banzu)
    EditText etBanzu;
    @BindView(R.id.cb_01)
    CheckBox cb01;
    @BindView(R.id.cb_02)
    CheckBox cb02;
    @BindView(R.id.cb_03)
    CheckBox cb03;
    @BindView(R.id.cb_04)
    CheckBox cb04;
    @BindView(R.id.et_gaojing)
    EditText etGaojing;
    @BindView(R.id.et_quexian)
    EditText etQuexian;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_word)
    EditText etWord;
    @BindView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.ll_wx_yuyin)
    LinearLayout llWxYuyin;
    @BindView(R.id.rg_01)
    RadioGroup rg01;
    @BindView(R.id.rg_02)
    RadioGroup rg02;
    @BindView(R.id.rg_03)
    RadioGroup rg03;
    @BindView(R.id.btnRight)
    Button btnRight;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;

    Intent intent;

    /**
     * Empty string means nothing has been recorded; it gates both playback on ll_wx_yuyin and the
     * audio parts in commit.
     */
    private String path = "";

    /**
     * Kept as a field so onDestroy can unbind the same connection that initVoice bound.
     */
    PlayServiceConnection mPlayServiceConnection;

    /**
     * Each holds "1" or "0" from its radio group; if the user never picks, "" is what gets sent
     * for that status.
     */
    private String value1 = "";
    private String value2 = "";
    private String value3 = "";

    /**
     * Comma-joined ticket counts built by initWorkType; stays "" until a code "1" reply arrives,
     * and after a failed or empty reply.
     */
    private String work = "";
    private String id = "";//传入的id值

    List<String> choose1 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaojie_do);
        // Must run before any bound field is used below, since the views are null until the
        // binding fills them.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "交接班");

        // Null if the extra is absent; it is passed as resource_id unchanged.
        id = getIntent().getStringExtra("id");

        //存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Utils.print("没有授权");
            // The request is asynchronous with request code 100; onCreate carries on without
            // waiting for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            Utils.print("授权了");
        }


        // First button sets "1", second sets "0"; any other checked id leaves value1 as it was.
        // The two groups below follow the same rule.
        rg01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int item1 = checkedId;
                if (item1 == R.id.rb_11) {
                    value1 = "1";
                } else if (item1 == R.id.rb_12) {
                    value1 = "0";
                }
            }
        });
        rg02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int item2 = checkedId;
                if (item2 == R.id.rb_21) {
                    value2 = "1";
                } else if (item2 == R.id.rb_22) {
                    value2 = "0";
                }
            }
        });
        rg03.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int item3 = checkedId;
                if (item3 == R.id.rb_31) {
                    value3 = "1";
                } else if (item3 == R.id.rb_32) {
                    value3 = "0";
                }
            }
        });


        initVoice();
        initWorkType();

    }


    /**
     * Posts resource_id and, on code "1", parses the msg array into beans and flattens each into
     * name and three counts; e.g. A(3,1,0) then B(2,0,5) gives "A,3,1,0,B,2,0,5". Index 0 starts
     * the string afresh, so a repeat call replaces work rather than appending.
     */
    private void initWorkType() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", id);
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getJiaoJieGzp(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body is dropped silently, leaving work as it was.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject gson = new JSONObject(response.body().toString());
                    if (gson.getString("code").equals("1")) {

                        JSONArray jsonArray = gson.getJSONArray("msg");
                        List<JiaoJieGzpBean> mlist = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<JiaoJieGzpBean>>() {
                        }.getType());
                        for (int i = 0; i < mlist.size(); i++) {
                            JiaoJieGzpBean jiaoJieGzpBean = mlist.get(i);
                            if (i == 0) {
                                work = jiaoJieGzpBean.getBILL_TYPE_NAME() + "," + jiaoJieGzpBean.getCOUNT_STATUS_0() + "," + jiaoJieGzpBean.getCOUNT_STATUS_1() + "," + jiaoJieGzpBean.getCOUNT_STATUS_2();
                            } else {
                                work = work + "," + jiaoJieGzpBean.getBILL_TYPE_NAME() + "," + jiaoJieGzpBean.getCOUNT_STATUS_0() + "," + jiaoJieGzpBean.getCOUNT_STATUS_1() + "," + jiaoJieGzpBean.getCOUNT_STATUS_2();
                            }
                        }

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
     * Binds PlayService with BIND_AUTO_CREATE, whose instance reaches AppCache through
     * PlayServiceConnection, and creates the recording directories. Touches on llVoice go to the
     * recorder; on completion the file path is stored and the playback bar is shown with its
     * length.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initVoice() {
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(intent, mPlayServiceConnection, BIND_AUTO_CREATE);
        PathUtil.getInstance().createDirs("chat", "voice", this);

        voiceRecorder.setShowReleaseToCancelHint("松开手指，取消发送");
        voiceRecorder.setShowMoveUpToCancelHint("手指上滑，取消发送");
        llVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return voiceRecorder.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        Utils.print(voiceFilePath + " " + voiceTimeLength);

                        // Overwriting means only the latest recording is played and uploaded.
                        path = voiceFilePath;
                        llWxYuyin.setVisibility(View.VISIBLE);
                        // commit strips the 秒 suffix back off to send audio_time, so this format
                        // and that replace must stay in step.
                        tvVoiceLength.setText(voiceTimeLength + "秒");
                    }
                });
            }
        });
    }


    /**
     * Click targets are wired by the generated binding; each case is chosen by view id.
     */
    @OnClick({R.id.btnRight, R.id.ll_kaoqin, R.id.ll_shebei, R.id.ll_wx_yuyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:

                commit();

                break;
            case R.id.ll_kaoqin://选择班次
                // The chosen text goes into tvKaoqinAddress, which commit sends verbatim as shift;
                // with no choice the view's existing text is sent.
                final List<String> options = new ArrayList<>();
                options.add("早班");
                options.add("午班");
                options.add("晚班");

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // options1 is the index into the list passed to setPicker, e.g. 1 gives
                        // 午班.
                        tvKaoqinAddress.setText(options.get(options1));
                    }
                }).build();

                pvOptions.setPicker(options);
                pvOptions.show();

                break;

            case R.id.ll_shebei:
                break;
            case R.id.ll_wx_yuyin:

                if (path.equals("")) {
                    return;
                }
                // Binding completes asynchronously, so until onServiceConnected runs, a tap does
                // nothing.
                if (AppCache.getPlayService() != null) {
                    // The service is pointed at this screen's icon and its running animation
                    // stopped before path is played.
                    AppCache.getPlayService().setImageView(ivYuyin);
                    AppCache.getPlayService().stopPlayVoiceAnimation();
                    AppCache.getPlayService().play(path);
                }

                break;
        }
    }

    /**
     * Checks account and password, then locks the button until a reply; gathers the fields and
     * posts them as one multipart form.
     */
    private void commit() {
        String etusername = etUsername.getText().toString().trim();
        String etPwds = etPwd.getText().toString().trim();

        if (etusername.equals("")) {
            Utils.showTs("请输入交接人账号");
            return;
        }

        if (etPwds.equals("")) {
            Utils.showTs("请输入交接人密码");
            return;
        }
        // Disabled only after validation passes; both callbacks restore it, which blocks a double
        // submission meanwhile.
        btnRight.setText("数据提交中");
        btnRight.setEnabled(false);

        String kaioqin = tvKaoqinAddress.getText().toString();
        String banzu = etBanzu.getText().toString().trim();
        String weather = etWeather.getText().toString().trim();

        String gaojing = etGaojing.getText().toString().trim();
        String quexian = etQuexian.getText().toString().trim();
        String user = etUser.getText().toString().trim();
        String word = etWord.getText().toString().trim();

        // Example: alarm "a", defect "", power "b", misc "c" gives "#ALARM#a#BUG##POWER#b#MISC#c";
        // empty inputs leave adjacent markers.
        String record = "#ALARM#" + gaojing + "#BUG#" + quexian + "#POWER#" + user + "#MISC#" + word;

        // One flag per checkbox in order; e.g. only boxes 1 and 3 checked gives "1,0,1,0".
        String equipmentReceipt = (cb01.isChecked() ? "1" : "0") + "," + (cb02.isChecked() ? "1" : "0") + "," + (cb03.isChecked() ? "1" : "0") + "," + (cb04.isChecked() ? "1" : "0");

        // The password is sent as stringToMD5's uppercase hex, or "" if hashing failed; several
        // fields are sent as fixed empty strings.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("receive_user_code", etusername)
                .addFormDataPart("receive_pwd", stringToMD5(etPwds))
                .addFormDataPart("hand_user_id", MyTools.getUserId())
                .addFormDataPart("members", banzu)
                .addFormDataPart("shift", kaioqin)
                .addFormDataPart("weather", weather)


                .addFormDataPart("record", record)
                .addFormDataPart("notice", "")
                .addFormDataPart("main_labels", "")
                .addFormDataPart("error_sums", "")
                .addFormDataPart("normal_sums", "")
                .addFormDataPart("bgs_status", value1)
                .addFormDataPart("fs_status", value2)
                .addFormDataPart("channel_status", value3)


                .addFormDataPart("alarmstatistic", "")
                .addFormDataPart("taskstatistic", work)


                .addFormDataPart("equipmentreceipt", equipmentReceipt);

        // Audio parts are added only when a recording exists; e.g. a label of "12秒" gives
        // audio_time "12".
        if (!path.equals("")) {

            builder.addFormDataPart("audio_time", tvVoiceLength.getText().toString().trim().replace("秒", ""));
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("audio_log_file", file.getName(), requestBody);
        }
        // The form is built only to extract its parts, since jiaojieSave takes a list of parts.
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).jiaojieSave(parts);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Restored before the body check so every reply path leaves the button usable.
                btnRight.setText("提交");
                btnRight.setEnabled(true);
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject gson = new JSONObject(response.body().toString());
                    // Code "1" closes the screen; anything else shows the server's msg and keeps
                    // the form for another try.
                    if (gson.getString("code").equals("1")) {
                        Utils.showTs("数据提交成功");
                        finish();
                    } else {
                        Utils.showTs(gson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
                btnRight.setText("提交");
                btnRight.setEnabled(true);
            }
        });


    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as uppercase hex, two characters per byte (32 for
     * the 16-byte digest), or "" if either exception occurs.
     */
    private String stringToMD5(String string) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // toHexString drops a leading zero, so byte 0x0A would give "a"; the pad makes it
            // "0a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            // Masking turns a signed byte into 0..255, e.g. -1 becomes 255, printed "ff"; without
            // it toHexString would give "ffffffff".
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString().toUpperCase();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection exists only once initVoice ran; unbinding releases the service binding
        // held by this screen.
        if (mPlayServiceConnection != null) {
            unbindService(mPlayServiceConnection);
        }

    }

    /**
     * On connect, casts the binder to PlayService.PlayBinder and publishes the service into
     * AppCache, where the playback click reads it. Disconnect leaves AppCache untouched.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService playService = ((PlayService.PlayBinder) (service)).getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            AppCache.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
