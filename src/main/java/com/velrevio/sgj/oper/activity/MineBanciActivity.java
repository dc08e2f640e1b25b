/*
 * Lists the shifts that getGroup returns for a record. A row can be opened for editing, or,
 * depending on the "flag" extra, picked and handed back over EventBus. With flag "2", a shift
 * already named in the "banci" extra is refused, and a picked shift is posted as a "kaoqin" event
 * carrying its id, name and time range. With flag "3", a "banciIda" event with the id and name is
 * posted. Either pick closes the screen, and a "refreshBanci" event reloads the list.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.BanciRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineBanciActivity extends BaseThemeActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Shared with the adapter and refilled in place, so the adapter always holds the same
     * reference.
     */
    private List<BanciBean> list = new ArrayList<>();
    private BanciRecycleAdapter recycleAdapter;
    /**
     * Decides what a type 2 click does: "2" returns a kaoqin event, "3" a banciIda event, and any
     * other value does nothing.
     */
    private String flag = "";
    /**
     * Read only when flag is "2"; it holds the ids of shifts already chosen.
     */
    private String banci = "";
    private String record_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_banci);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ToolbarTool.configToolbar(this, "我的班次");
        flag = getIntent().getStringExtra("flag");
        record_id = getIntent().getStringExtra("record_id");
        if (flag.equals("2")) {
            banci = getIntent().getStringExtra("banci");
        }
        // The view is set up before the request, so the adapter exists when the response callback
        // calls notifyDataSetChanged.
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("isall", "1");
        map.put("id", "0");
        map.put("record_id", record_id);
        RetrofitManager.getInstance().createReq(ApiService.class).getGroup(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Only code "1" replaces the list. A null body, another code or a parse error
                    // leaves the current rows shown.
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        List<BanciBean> load = new Gson().fromJson(array.toString(), new TypeToken<List<BanciBean>>() {
                        }.getType());
                        // Clearing and refilling keeps the list object the adapter was built with.
                        list.clear();
                        list.addAll(load);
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
        recycleAdapter = new BanciRecycleAdapter(this, list);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layout);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                // Type 1 sends the row's fields to CreateBanciActivity for editing; note that the
                // row's TOMORROW_FLAG goes into the "flag" extra there.
                if (type == 1) {
                    Intent intent = new Intent(MineBanciActivity.this, CreateBanciActivity.class);
                    intent.putExtra("id", list.get(position).getID());
                    intent.putExtra("name", list.get(position).getSHIFT_NAME());
                    intent.putExtra("startTime", list.get(position).getWORKIN_TIME());
                    intent.putExtra("endTime", list.get(position).getWORKOFF_TIME());
                    intent.putExtra("flag", list.get(position).getTOMORROW_FLAG());
                    intent.putExtra("record_id", record_id);
                    startActivity(intent);
                } else if (type == 2) {
                    if (flag.equals("2")) {
                        // A shift counts as already chosen when its id occurs inside banci as a
                        // whole token, not as part of a longer id.
                        if (Pattern.compile("(^|[^0-9A-Za-z])" + Pattern.quote(list.get(position).getID()) + "($|[^0-9A-Za-z])").matcher(banci).find()) {
                            Utils.showTs("当前班次重复");
                            return;
                        }
                        String s;
                        // A TOMORROW_FLAG of "1" marks the end as next day. For example, 22:00 to
                        // 06:00 gives "22:00-次日06:00", and otherwise the result is "22:00-06:00".
                        if (list.get(position).getTOMORROW_FLAG().equals("1")) {
                            //次日
                            s = list.get(position).getWORKIN_TIME() + "-次日" + list.get(position).getWORKOFF_TIME();
                        } else {
                            s = list.get(position).getWORKIN_TIME() + "-" + list.get(position).getWORKOFF_TIME();
                        }
                        // The payload is the id, a comma, then the name and time range, for
                        // example "5,Night 22:00-次日06:00".
                        EventBus.getDefault().post(new FirstEvent("kaoqin", list.get(position).getID() + "," + list.get(position).getSHIFT_NAME() + " " + s));
                        finish();
                    } else if (flag.equals("3")) {
                        EventBus.getDefault().post(new FirstEvent("banciIda", list.get(position).getID() + "," + list.get(position).getSHIFT_NAME()));
                        finish();
                    }
                }
            }
        });
    }

    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshBanci")) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_create_banci)
    public void onViewClicked() {
        Intent intent = new Intent(this, CreateBanciActivity.class);
        intent.putExtra("record_id", record_id);
        startActivity(intent);
    }


}
