/*
 * Shows the current user's scheduling records in a list fetched from the server, and sends a
 * tapped record to one of three detail screens chosen by the launch extra "tag" and the record's
 * flag. onCreate creates the shared record list, binds views, and wires the adapter around that
 * list. It then starts two independent asynchronous requests: one fills the list, the other puts a
 * count badge on the right toolbar button. An EventBus subscription, registered in onCreate and
 * removed in onDestroy, lets posted events reload the list or close the screen. The right button
 * opens NewsbanActivity.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.PaibanRecordRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 排班记录
 **/
public class PaibanRecordActivity extends BaseThemeActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * This same instance is handed to the adapter in initView, so it must only be changed in
     * place; reassigning it would leave the adapter showing the old list.
     */
    private List<PaibanRecordBean> list;
    private PaibanRecordRecycleAdapter recycleAdapter;
    @BindView(R.id.btnRight)
    Button btnRight;
    /**
     * Badge drawn on btnRight with the count returned by getNum.
     */
    private QBadgeView qv;
    /**
     * Launch mode read from the "tag" extra. The value "1" routes taps to the record-detail
     * screens; any other value routes them to the member screen.
     */
    private String tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiban_record);
        ButterKnife.bind(this);
        // 注册订阅者
        EventBus.getDefault().register(this);
        // Must exist before initView, which passes it to the adapter. Likewise qv must exist
        // before getNum, whose callback binds the badge.
        list = new ArrayList<>();
        tag="";
        ToolbarTool.configToolbar(this, "排班记录");
        qv = new QBadgeView(this);
        initView();
        initData();
        getNum();
    }

    private void initData(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        // On Android, Retrofit delivers these callbacks on the main thread, so the list and
        // adapter can be touched directly.
        RetrofitManager.getInstance().createReq(ApiService.class).getPaibanRecord(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only code "1" counts as success; "msg" then holds the JSON array of records,
                    // which Gson maps to beans. Any other code leaves the current list untouched.
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        List<PaibanRecordBean> beans = new Gson().fromJson(array.toString(), new TypeToken<List<PaibanRecordBean>>() {
                        }.getType());
                        // Clearing before adding makes each response replace the rows rather than
                        // append, so a reload triggered by refreshKaoqin does not duplicate them.
                        list.clear();
                        list.addAll(beans);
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

    private void initView() {
        tag=getIntent().getStringExtra("tag");
        recycleAdapter = new PaibanRecordRecycleAdapter(this,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int tag, int position) {
                // The outer field is named explicitly because the click parameter "tag" shadows
                // it. Example: with tag "1" and a record whose RECORD_FLAG is "1",
                // PaibanRecordDetailActivity gets the record ID, the record and its users. With
                // tag "1" and any other flag, KaoqingRecordDetailActivity gets the record, its
                // users and its rules.
                if(PaibanRecordActivity.this.tag.equals("1")){
                    if(list.get(position).getRECORD_FLAG().equals("1")){
                        Intent intent=new Intent(PaibanRecordActivity.this, PaibanRecordDetailActivity.class);
                        intent.putExtra("id",list.get(position).getID());
                        // Passing the bean as an extra requires it to be Serializable or
                        // Parcelable, and the user and rule lists must be ArrayLists of
                        // Parcelable.
                        intent.putExtra("record", list.get(position));
                        intent.putParcelableArrayListExtra("list",list.get(position).getLIST_USERS());
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(PaibanRecordActivity.this, KaoqingRecordDetailActivity.class);
                        intent.putExtra("record", list.get(position));
                        intent.putParcelableArrayListExtra("list",list.get(position).getLIST_USERS());
                        intent.putParcelableArrayListExtra("rule",list.get(position).getList_rule());
                        startActivity(intent);
                    }

                }else {
                    // For any tag other than "1", the member screen receives the record and its
                    // user list.
                    Intent intent = new Intent(PaibanRecordActivity.this, PaibanMemberActivity.class);
                    intent.putExtra("record", list.get(position));
                    intent.putParcelableArrayListExtra("list", list.get(position).getLIST_USERS());
                    startActivity(intent);
                }
            }
        });
    }



    private void getNum() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getChangeCount(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print("哈哈哈666"+response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // On success, "msg" is read as the badge count; for example, msg "3" shows 3
                    // on btnRight. A reply without msg leaves the badge unchanged.
                    if (object.getString("code").equals("1")) {
                        if (object.has("msg")) {
                            if (qv != null)
                                qv.bindTarget(btnRight).setBadgeNumber(Integer.valueOf(object.getString("msg")));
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
     * 订阅函数
     */
    public void onEventMainThread(FirstEvent event) {
        // EventBus calls this on the main thread for each posted FirstEvent, by its method-name
        // convention. "refreshKaoqin" re-fetches the list, "refreshNewsban" closes this screen,
        // and any other message is ignored.
        String msg = event.getMsg();
        if (msg.equals("refreshKaoqin")) {
           initData();
        }
        else if(msg.equals("refreshNewsban")){
            finish();
        }
    }

    /**
     * The view binding attaches this to btnRight with a debounced listener.
     */
    @OnClick(R.id.btnRight)
    public void onViewClicked() {
        startActivity(new Intent(this, NewsbanActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register call in onCreate, so EventBus stops holding and
        // calling this destroyed activity.
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }
}
