/*
 * Drives a UHF tag reader from a simple screen. onCreate gets the shared reader manager and sets
 * its power and region. Start posts a runnable on handler1, and each run takes one timed inventory
 * and sends each tag's EPC as a hex string back to handler1, which appends it to the read box.
 * Stop removes the pending runnable, onDestroy clears the handler, and Write sends the hex typed
 * in edWrite to the reader.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.pda.serialport.Tools;

import com.handheld.uhfr.UHFRManager;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseCompatActivity;
import com.uhf.api.cls.Reader;

import java.util.List;

public class MainActivity3 extends BaseCompatActivity {

    public Button btnStartRead;
    public Button btnStopRead;
    public Button btnWrite;
    public EditText edWrite;
    public EditText edRead;
    private Toast mToast;
    /**
     * Static, so every instance of this activity shares it. It stays null when getInstance returns
     * null, and the Start and Write buttons then do nothing.
     */
    public static UHFRManager mUhfrManager;
    private Runnable runnable_MainActivity = new Runnable() {
        @Override
        public void run() {
            // Returns null or an empty list when no tag answers; both cases skip straight to the
            // repost.
            List<Reader.TAGINFO> uiiinfo = mUhfrManager.tagInventoryByTimer((short) 50);
            if (uiiinfo != null && uiiinfo.size() > 0) {
                for (Reader.TAGINFO KKK : uiiinfo) {
                    byte[] epc = KKK.EpcId;
                    // Converts the full EPC byte array to a hex string for display.
                    String data = Tools.Bytes2HexString(epc, epc.length);
                    int rssi = KKK.RSSI;
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    // RSSI goes into the bundle, but handleMessage reads only "data".
                    bundle.putString("rssi", rssi + "");
                    msg.setData(bundle);
                    handler1.sendMessage(msg);
                }
            }
            // Reposts itself with no delay, so reading loops until Stop or onDestroy removes the pending post.
            handler1.postDelayed(runnable_MainActivity, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3);
        initView();
        mUhfrManager = UHFRManager.getInstance();

        if (mUhfrManager != null) {
            mUhfrManager.setPower(5,5); // 设置读写功率
            mUhfrManager.setRegion(Reader.Region_Conf.valueOf(1));// 设置地区
            showToast("初始化成功");
        } else {
            showToast("初始化失败");
        }
    }

    public void initView() {
        btnStartRead = findViewById(R.id.btn_start_read);
        btnStartRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUhfrManager == null)
                    return;
                // Clears earlier results so the box shows only tags from this run.
                edRead.setText("");
                // 自定义 Gen2 连续盘存的 session 值
                mUhfrManager.setGen2session(false);
                handler1.postDelayed(runnable_MainActivity, 0);
            }
        });
        btnStopRead = findViewById(R.id.btn_stop_read);
        btnStopRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every pending post of the runnable, which ends the self-reposting loop.
                handler1.removeCallbacks(runnable_MainActivity);
            }
        });
        btnWrite = findViewById(R.id.btn_write);
        btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUhfrManager == null)
                    return;
                String strtemp = edWrite.getText().toString().trim();
                // The hex text in edWrite supplies both the bytes and their length for the write.
                byte[] writedata = Tools.HexString2Bytes(strtemp);
                byte[] accesspwd = Tools.HexString2Bytes("00000000");
                Reader.READER_ERR err = mUhfrManager.writeTagData((char) 0x01, 0x02,
                        writedata, writedata.length, accesspwd,(short) 1000);
                // Only MT_OK_ERR counts as success; any other code shows the failure toast.
                if (err == Reader.READER_ERR.MT_OK_ERR) {
                    showToast("写入成功");
                } else
                    showToast("写入失败");
            }
        });
        edWrite = findViewById(R.id.ed_write);
        edRead = findViewById(R.id.ed_read);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message, so the loop stops and nothing touches
        // the views after destruction.
        handler1.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showToast(String content) {
        // One Toast is reused, so a new message replaces the text instead of queueing another
        // toast.
        if (mToast == null) {
            mToast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Type 1 is the only message the runnable sends.
            if (msg.what == 1) {
                String epc = msg.getData().getString("data");
                if (epc == null || epc.length() == 0)
                    return;
                else {
                    edRead.append(epc + "\n");
                }

            }
        }
    };
}
