/*
 * Shows the contact directory fetched from the server as a letter-indexed list and, depending on
 * the launch "tag" and the action the adapter reports, returns a picked contact, opens a detail
 * screen, or binds or unbinds an RFID card. The flow is initData, then initView, then the item
 * listener. For binding, startR runs a repeated UHF inventory on handler1, the first EPC read
 * becomes currentEpc, writeContent writes "user_id:<id>" to that tag, and uploadCard registers it.
 * The fields isClick, isWorking, num, currentEpc, currentCode and currentUserId are shared across
 * these asynchronous steps, so they must be set before each step reads them.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pda.serialport.Tools;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.MainOperActivity;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.ContactBean;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.sgj.oper.sort.CompareSort;
import com.velrevio.sgj.oper.sort.Contact;
import com.velrevio.sgj.oper.sort.ContactAdapter2;
import com.velrevio.sgj.oper.sort.OnItemSelectedListener2;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.sort.SideBarView;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;
import com.uhf.api.cls.Reader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the SideBarView letter listener, so the alphabet bar on the right scrolls the list.
 */
public class ContactActivity extends BaseThemeActivity implements SideBarView.LetterSelectListener {
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.sidebarview)
    SideBarView sidebarview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ContactAdapter2 adapter;
    private OnUserSelectedListener listener;
    private List<ContactBean> list = new ArrayList<>();
    private ArrayList<Contact> users = new ArrayList<>();
    /**
     * Launch mode read from the "tag" extra. "1" makes a tap return the contact through EventBus
     * and close the screen; any other value enables the per-action branches.
     */
    private String tag = "";
    /**
     * Text written onto the tag, built as "user_id:" plus the selected contact's id just before
     * scanning starts.
     */
    private String dev_info = "";
    /**
     * RFID code sent by delCard. It is set from the contact for action "3", or from the freshly
     * read EPC so the unbind dialog targets the scanned card.
     */
    private String currentCode = "";
    /**
     * Id of the contact being bound, kept for uploadCard after the asynchronous read-and-write
     * finishes.
     */
    private String currentUserId = "";
    /**
     * Hex EPC of the tag captured by the scan, used both to address the write and as the rfid_code
     * sent to the server.
     */
    private String currentEpc = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "联系人");
        // Null if the extra is absent, but the listener calls tag.equals, so callers must always
        // pass it.
        tag = getIntent().getStringExtra("tag");
        initData();
    }

    private void initView() {
        //通讯录列表
        users.clear();
        for (int i = 0; i < list.size(); i++) {
            Contact user = new Contact();
            user.setName(list.get(i).getUSER_NAME());
            user.setId(list.get(i).getUSER_ID());
            user.setAge(list.get(i).getAGE());
            user.setPhone(list.get(i).getHAND_TELEPHONE());
            user.setGender(list.get(i).getGENDER());
            user.setRfid_code(list.get(i).getRFID_CODE());
            // Expects a non-empty spelling, because substring(0, 1) takes its first character.
            String pinyin = ChineseToEnglish.getFirstSpell(list.get(i).getUSER_NAME());
            String shouzimu = pinyin.substring(0, 1).toUpperCase();
            // Only A–Z lands in a letter group. For example, a spelling starting with "3" or a
            // symbol goes under "#".
            if (shouzimu.matches("[A-Z]")) {
                user.setLetter(shouzimu);// 修改该对象的letter字段
            } else {
                user.setLetter("#");
            }
            users.add(user);
        }
        // 排序
        Collections.sort(users, new CompareSort());
        //显示右边的字母表
        sidebarview.setOnLetterSelectListen(this);
        // 设置适配器
        adapter = new ContactAdapter2(this, tag);
        if (adapter != null) {
            adapter.setData(users);
            lvContact.setAdapter(adapter);
            adapter.setOnItemSelectedListener(new OnItemSelectedListener2() {
                @Override
                public void onSelected(String action, String contactName) {
                    // Contacts are found again by name in list, so if names repeat, the first
                    // entry in server order is used.
                    if (tag.equals("1")) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUSER_NAME().equals(contactName)) {
                                // Sends "name,id" under key "c" to whatever screen subscribed,
                                // then closes this picker.
                                EventBus.getDefault().post(new FirstEvent("c", list.get(i).getUSER_NAME() + "," + list.get(i).getUSER_ID()));
                                finish();
                                break;
                            }
                        }
                    } else {
                        if (action.equals("1")) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUSER_NAME().equals(contactName)) {
                                    Intent intent = new Intent(ContactActivity.this, ContactInfoDetailActivity2.class);
                                    intent.putExtra("id", list.get(i).getUSER_ID());
                                    intent.putExtra("name", list.get(i).getUSER_NAME());
                                    startActivity(intent);
                                    break;
                                }
                            }


                        } else if (action.equals("2")) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUSER_NAME().equals(contactName)) {
                                    // Arms the scan. Only while isClick is true does handler1
                                    // accept a read EPC.
                                    isClick = true;
                                    currentUserId = list.get(i).getUSER_ID();
                                    dev_info = "user_id:" + list.get(i).getUSER_ID();
                                    startR();
                                    break;
                                }
                            }
                        } else if (action.equals("3")) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUSER_NAME().equals(contactName)) {
                                    // Unbinding uses the card code the server already has on
                                    // record for this contact.
                                    currentCode = list.get(i).getRFID_CODE();
                                    delCard();
                                    break;
                                }
                            }

                        }

                    }

                }
            });
        }

    }

    /**
     * One-shot flag set when binding starts and cleared by the first EPC the handler accepts, so
     * later reads in the same round are ignored.
     */
    private boolean isClick;

    /**
     * Resets the empty-round counter and starts the inventory loop at once on handler1.
     */
    private void startR() {
        num = 0;
        MainOperActivity.mUhfrManager.setGen2session(false);
        isWorking = true;
        handler1.postDelayed(runnable_MainActivity, 0);
    }

    private boolean isWorking = true;
    /**
     * Clearing isWorking and removing the pending runnable are both needed, because run re-posts
     * itself before the handler sees its read result.
     */
    private void stopR() {
        num = 0;
        isWorking = false;
        handler1.removeCallbacks(runnable_MainActivity);
    }

    /**
     * Converts the fixed password string, the target EPC and the hex-encoded dev_info into byte
     * arrays and writes them at word address 0. The call filters on the EPC, so only the scanned
     * tag is written.
     */
    private void writeContent() {
        String strpwd = "00000000";
        byte[] pwd = Tools.HexString2Bytes(strpwd);
        byte[] hexPWD = Tools.HexString2Bytes(currentEpc);
        int wordAdd = Integer.valueOf("0");
        String strTemp = MyTools.str2HexStr(dev_info);
        byte[] btDatas = Tools.HexString2Bytes(strTemp);
        Reader.READER_ERR err =  MainOperActivity.mUhfrManager.writeTagDataByFilter((char) 3,wordAdd,btDatas,btDatas.length,pwd,(short) 1000,hexPWD,1,2,true);
        // Only a successful write is reported to the server; any other reader code is shown with
        // its numeric value.
        if(err==Reader.READER_ERR.MT_OK_ERR){
            uploadCard();
        }else{
            Utils.showTs(getString(R.string.write_failed)+err.value());
        }
    }

    /**
     * Registers the scanned EPC as a card for currentUserId, with type "2" and resource "0",
     * recording the logged-in user as creator.
     */
    private void uploadCard() {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", "0");
        map.put("rfid_code", currentEpc);
        map.put("checkin_user_id", currentUserId);
        map.put("type", "2");
        map.put("create_user_id", MyTools.getUserId());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).createCard(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body (for example a non-2xx response) is dropped silently, and no
                // reload happens.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Code "1" means success, and the contact list is reloaded so the new card
                    // shows. Otherwise the server message is shown and offered as an unbind
                    // prompt.
                    if (object.getString("code").equals("1")) {
                        Utils.showTs(object.getString("msg"));
                        initData();
                    } else {
                        String msg = object.getString("msg");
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

    /**
     * Lets the user unbind the card when the server refuses the binding. The positive button calls
     * delCard with currentCode, which the handler set to the scanned EPC.
     */
    private void dealCard6(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setNegativeButton("取消",null);
        alertDialog.setPositiveButton("解绑该卡片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delCard();
            }
        });
        alertDialog.show();
    }

    /**
     * Asks the server to unbind the card in currentCode, and reloads the list on code "1".
     */
    private void delCard() {
        Map<String, String> map = new HashMap<>();
        map.put("rfid_code", currentCode);
        RetrofitManager.getInstance().createReq(ApiService.class).delCard(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        Utils.showTs(object.getString("msg"));
                        initData();
                    } else {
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

    /**
     * Fetches all contacts. On code "1" it replaces list and rebuilds the whole view, so the same
     * method serves first load and every reload after a card change.
     */
    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getContact().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The refresh indicator is stopped before the body check, so it ends even when the
                // body is empty or the code is not "1".
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        List<ContactBean> data = new Gson().fromJson(array.toString(), new TypeToken<List<ContactBean>>() {
                        }.getType());
                        list.clear();
                        list.addAll(data);
                        initView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onLetterSelected(String letter) {
        setListviewPosition(letter);
        tip.setText(letter);
        tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterChanged(String letter) {
        setListviewPosition(letter);
        tip.setText(letter);
    }

    @Override
    public void onLetterReleased(String letter) {
        tip.setVisibility(View.GONE);
    }

    /**
     * The sidebar listener is registered in initView just before the adapter is created, so
     * adapter exists here. A result of -1 means no contact has that letter, and the list stays
     * where it is.
     */
    private void setListviewPosition(String letter) {
        int position = adapter.getFirstLetterPosition(letter);

        if (position != -1) {
            lvContact.setSelection(position);
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 carries one EPC from the inventory loop.
                case 1:
                    String data = msg.getData().getString("data");
                    if (data == null || data.length() == 0) return;
                    // Only the first EPC after a bind tap is used. For example, with two tags in
                    // one round, the first is captured and isClick turns false, so the second is
                    // ignored.
                    if (isClick) {
                        currentEpc = data;
                        currentCode = currentEpc;
                        Utils.print(currentEpc);
                        isClick = false;
                        stopR();
                        // The 100 ms gap lets the stopped inventory settle before writeContent
                        // touches the reader.
                        handler1.sendEmptyMessageDelayed(2, 100);
                    }


                    break;
                case 2:
                    writeContent();
                    break;
                // Sent when the loop gives up without seeing any tag.
                case 6:
                    Utils.showTs("请靠近卡片再进行绑定");
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Counts inventory rounds that returned no tag. Rounds that read tags don't reset it.
     */
    int num = 0;
    /**
     * Each run does one 200 ms inventory, posts one message 1 per tag found, and re-posts itself.
     * After the fourth empty round (num 4 > 3), it sends message 6 instead and stops.
     */
    private Runnable runnable_MainActivity = new Runnable() {
        public void run() {
            // stop once reading has been switched off
            if (isWorking == false) {
                return;
            }

            // Blocks for up to the 200 ms timeout on the handler's thread.
            List<Reader.TAGINFO> tfs = MainOperActivity.mUhfrManager.tagInventoryByTimer((short) 200);

            Message msg = null;
            if (tfs != null && tfs.size() > 0) {
                for (Reader.TAGINFO tf : tfs) {
                    byte[] epcId = tf.EpcId;
                    String epc = Tools.Bytes2HexString(epcId, epcId.length);
                    msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", epc);
                    msg.setData(bundle);
                    Utils.print("------"+epc);
                    handler1.sendMessage(msg);
                }
            } else {
                num++;
                Utils.print("haha");
            }
            if (num <= 3) {
                handler1.postDelayed(runnable_MainActivity, 0);
            } else {
                handler1.sendEmptyMessage(6);
            }
        }
    };
    /**
     * Stops the loop and the reader's inventory so no pending run touches the reader after the
     * screen is gone. The runnable is nulled after removeCallbacks so it cannot be posted again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler1.removeCallbacks(runnable_MainActivity);
        isWorking = false;
        runnable_MainActivity = null;
        if (MainOperActivity.mUhfrManager != null) {
            MainOperActivity.mUhfrManager.stopTagInventory();
        }
    }
}
