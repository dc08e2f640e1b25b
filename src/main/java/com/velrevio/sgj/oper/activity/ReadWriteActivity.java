/*
 * Opens a serial link to an RFID reader when its button is tapped and, if that works, moves on to
 * ReadWrite2Activity. The reader is reached through the static Reader.rrlib, so the connection
 * stays open after the next screen starts. It is torn down only in onDestroy, which also turns OTG
 * back on after onCreate turned it off.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.rfid.Reader;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;

public class ReadWriteActivity extends BaseThemeActivity {

    private ArrayAdapter<String> spacom;
    private int baud = 57600;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_read);
        ToolbarTool.configToolbar(this, "RFID");
        ButterKnife.bind(this);
        initSound();
        Reader.setOTGEnable(false);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    //监听按键
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity at once, which leads to onDestroy and so to the reader being
        // powered off and disconnected.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @BindView(R.id.btn)
    Button btn;

    @OnClick(R.id.btn)
    public void onViewClicked() {
        try {
            // A return of 0 from Connect counts as success; any other code or a thrown exception
            // shows the failure toast, and the user can tap again to retry.
            if (Reader.rrlib.Connect("/dev/ttyUSB0", baud) == 0) {
                Utils.showTs("打开成功了哦");
                startActivity(new Intent().setClass(this, ReadWrite2Activity.class));
            } else {
                Utils.showTs("打开失败了哦");
            }
        } catch (Exception e) {
            Utils.showTs("打开失败了哦");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Reader.setOTGEnable(true);
        Reader.rrlib.PowerOff();
        Reader.rrlib.DisConnect();

    }

    private void initSound() {
    }

    private static AudioManager audioManager;
    private static SoundPool soundPool;
    private static float volumnRatio;

    static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
}
