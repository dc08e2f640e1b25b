/*
 * Displays the signed-in user's applications in three tabs. initData sends the user id to the
 * getChange endpoint and parses the three arrays under "msg" into list1, list2 and list3. It then
 * copies the array for the current tab into list, the list the adapter draws. Switching tabs only
 * recopies from these cached lists and makes no request. Clicking an item with type 2 asks for
 * confirmation, then chehui sends delChange, reloads through initData and posts a
 * "refreshNewsban2" event. A "refreshNewsban" event received through EventBus closes the screen.
 */
package com.velrevio.sgj.oper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.NewsBanRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.List_apply;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息
 */
public class NewsbanActivity extends BaseThemeActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private NewsBanRecycleAdapter recycleAdapter;

    /**
     * The adapter is handed this same instance, so every refresh clears and refills it rather than
     * assigning a new list; a new assignment would leave the adapter drawing the old one.
     */
    private List<List_apply> list = new ArrayList<>();
    /**
     * Cached results for tab 0, filled from "list_apply"; list2 and list3 hold "list_replace" and
     * "list_finish" for tabs 1 and 2.
     */
    private List<List_apply> list1 = new ArrayList<>();
    private List<List_apply> list2 = new ArrayList<>();
    private List<List_apply> list3 = new ArrayList<>();

    /**
     * Index of the selected tab (0 to 2). initData uses it to choose which cache to show, and the
     * click handler uses it to allow opening details only on tab 1.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_ban);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        ToolbarTool.configToolbar(this, "消息");
        // Registration lets onEventMainThread receive events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        // initView creates recycleAdapter, which the response handler in initData dereferences, so
        // it runs first.
        initView();

        initData();
    }

    private void initView() {

        tabLayout.addTab(tabLayout.newTab().setText("我的申请"));
        tabLayout.addTab(tabLayout.newTab().setText("待我处理"));
        tabLayout.addTab(tabLayout.newTab().setText("完成"));
        // Tab positions follow the order of the addTab calls above. For example, selecting "完成"
        // gives position 2 and copies list3 into list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    list.clear();
                    list.addAll(list1);
                } else if (tab.getPosition() == 1) {
                    list.clear();
                    list.addAll(list2);
                } else if (tab.getPosition() == 2) {
                    list.clear();
                    list.addAll(list3);
                }

                // Recorded before notifying, so that an initData response arriving later refills
                // list from the matching cache.
                currentPosition = tab.getPosition();
                recycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The adapter keeps a reference to list and reads its current contents on each
        // notifyDataSetChanged.
        recycleAdapter = new NewsBanRecycleAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);//设置布局管理器（横向或竖向或流式布局即Grid）
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                if (currentPosition == 1) {
                    if (list.get(position).getIS_AGREE().equals("0")) {
                        Intent intent = new Intent(NewsbanActivity.this, NewDetailActivity.class);
                        intent.putExtra("apply", list.get(position));
                        startActivity(intent);
                    } else {
                        Utils.showTs("该消息已处理");
                    }
                }
            }
        });
        // type 2 opens a confirmation dialog whose "确认" action calls chehui. type 1 opens
        // NewDetailActivity with the clicked item, but only on tab 1 and only when its IS_AGREE is
        // "0"; otherwise a toast is shown.
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, final int position) {
                if (type == 2) {
                    //撤回
                    new AlertDialog.Builder(NewsbanActivity.this).setTitle("提示")
                            .setMessage("确认撤销申请吗？")
                            .setNegativeButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            chehui(position);
                                        }
                                    })
                            .setPositiveButton("取消", null).show();
                } else if (type == 1) {
                    if (currentPosition == 1) {
                        if (list.get(position).getIS_AGREE().equals("0")) {
                            Intent intent = new Intent(NewsbanActivity.this, NewDetailActivity.class);
                            intent.putExtra("apply", list.get(position));
                            startActivity(intent);
                        } else {
                            Utils.showTs("该消息已处理");
                        }
                    }
                }
            }
        });
    }


    /**
     * The position indexes list as it stands when the request is built; the item's ID is read now,
     * before any reload changes list.
     */
    private void chehui(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("id", list.get(position).getID());

        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).delChange(map);

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An empty body is ignored with no message to the user, unlike a network failure.
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only code "1" triggers a reload and the event; any other code changes
                    // nothing, and a missing "code" key lands in the catch.
                    if (jsonObject.getString("code").equals("1")) {
                        initData();
                        // Posted after the reload starts, so other subscribers listening for
                        // "refreshNewsban2" can update their own data.
                        EventBus.getDefault().post(new FirstEvent("refreshNewsban2"));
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
     * EventBus delivers to methods named onEventMainThread on the main thread, so finishing here
     * is done on the UI thread.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("refreshNewsban")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used both for the first load and after a successful chehui, so it fully replaces all three
     * caches each time.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());

        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getChange(map);

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null)
                    return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // If any of the three array keys is missing, getJSONArray throws before any
                    // list is cleared, so the previous contents stay on screen.
                    if (jsonObject.getString("code").equals("1")) {

                        JSONObject pageObject = jsonObject.getJSONObject("msg");
                        JSONArray jsonArray1 = pageObject.getJSONArray("list_apply");
                        JSONArray jsonArray2 = pageObject.getJSONArray("list_replace");
                        JSONArray jsonArray3 = pageObject.getJSONArray("list_finish");

                        List<List_apply> list_apply = new Gson().fromJson(jsonArray1.toString(), new TypeToken<List<List_apply>>() {
                        }.getType());
                        List<List_apply> list_apply2 = new Gson().fromJson(jsonArray2.toString(), new TypeToken<List<List_apply>>() {
                        }.getType());
                        List<List_apply> list_apply3 = new Gson().fromJson(jsonArray3.toString(), new TypeToken<List<List_apply>>() {
                        }.getType());
                        list1.clear();
                        list1.addAll(list_apply);

                        list2.clear();
                        list2.addAll(list_apply2);

                        list3.clear();
                        list3.addAll(list_apply3);

                        list.clear();
                        // Chooses the fresh array for the current tab. For example, with
                        // currentPosition 2 list receives list_apply3; any other value than 1 or 2
                        // falls back to list_apply.
                        list.addAll(currentPosition == 1 ? list_apply2 : currentPosition == 2 ? list_apply3 : list_apply);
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
}
