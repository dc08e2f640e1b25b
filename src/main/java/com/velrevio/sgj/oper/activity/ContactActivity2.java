/*
 * Lists server contacts alphabetically with a letter sidebar, the same way as the other contact
 * screen. It fetches through initData, builds sorted Contact rows in initView, and listens for
 * adapter actions. Action "1" opens the contact's detail screen; any other action immediately
 * posts a card registration for that contact, with no tag read and no RFID code, then reloads the
 * list on success.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.ApiService;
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
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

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
 * Scrolls through SideBarView callbacks the same way as the list.
 */
public class ContactActivity2 extends BaseThemeActivity implements SideBarView.LetterSelectListener {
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "联系人");
        initData();
    }

    /**
     * Rebuilds users from list on every load, grouping names whose first spelling character is not
     * A–Z under "#".
     */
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
            String pinyin = ChineseToEnglish.getFirstSpell(list.get(i).getUSER_NAME());
            String shouzimu = pinyin.substring(0, 1).toUpperCase();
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
        adapter = new ContactAdapter2(this);
        if (adapter != null) {
            adapter.setData(users);
            lvContact.setAdapter(adapter);
            adapter.setOnItemSelectedListener(new OnItemSelectedListener2() {
                @Override
                public void onSelected(String action, String contactName) {
                    // Contacts are matched by name, so when names repeat, the first in server
                    // order wins.
                    if (action.equals("1")) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUSER_NAME().equals(contactName)) {
                                Intent intent = new Intent(ContactActivity2.this, ContactInfoDetailActivity2.class);
                                intent.putExtra("id", list.get(i).getUSER_ID());
                                intent.putExtra("name", list.get(i).getUSER_NAME());
                                startActivity(intent);
                                break;
                            }
                        }

                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUSER_NAME().equals(contactName)) {
                                uploadCard(list.get(i).getUSER_ID());
                                break;
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Creates a type "2" card record for user_id with an empty resource id and no rfid_code,
     * logged under the current user. On code "1" it reloads the list; otherwise it shows the
     * server message.
     */
    private void uploadCard(String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", "");
        map.put("checkin_user_id", user_id);
        map.put("type", "2");
        map.put("create_user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).createCard(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body ends the callback without a message or a reload.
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
     * Loads contacts, and on code "1" replaces list and calls initView. The refresh indicator is
     * stopped first, whatever the outcome.
     */
    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getContact().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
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
     * A result of -1 means no row starts with that letter, so the list is left where it is.
     */
    private void setListviewPosition(String letter) {
        int position = adapter.getFirstLetterPosition(letter);

        if (position != -1) {
            lvContact.setSelection(position);
        }
    }
}
