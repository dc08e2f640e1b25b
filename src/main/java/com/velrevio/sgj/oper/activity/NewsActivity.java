/*
 * Lists the current user's messages, loaded by getNews into a list that NewsAdapter shows, with
 * pull-to-refresh. Tapping an unread item (ISREAD "0") first marks it read on the server and then
 * opens BillDetailActivity. A read item opens that screen directly. A long press asks the server
 * to delete the message and then removes it locally. The activity and the adapter share one list,
 * so every change is made in place and followed by notifyDataSetChanged. A new intent triggers a
 * reload, and closing the screen posts "refreshNewsNum" on EventBus.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.NewsAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.NewsBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemLongClickListener;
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

public class NewsActivity extends BaseThemeActivity {


  @BindView(R.id.recycleView)
  RecyclerView recycleView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.ll_no_content)
  LinearLayout llNoContent;
  private NewsAdapter adapter;
  /**
   * The adapter holds this same list instance, so the list is cleared and refilled but never
   * reassigned.
   */
  private List<NewsBean> list = new ArrayList<>();
  /**
   * Makes the automatic refresh happen only on the first call to refresh.
   */
  private boolean isFirstEnter = true;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news);
    ButterKnife.bind(this);
    ToolbarTool.configToolbar(this, "消息中心");
    Utils.print("onCreate");
    // initView must come first because the response handler in initData calls
    // adapter.notifyDataSetChanged.
    initView();
    refresh();
  }

  private void refresh() {
    // The listener is set before autoRefresh so that the automatic refresh also reaches initData.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        initData();
      }
    });
    if (isFirstEnter) {
      isFirstEnter = false;
      refreshLayout.autoRefresh();
    }
  }

  private void initData() {
    final Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    map.put("isread", "-1");
    RetrofitManager.getInstance().createReq(ApiService.class)
        .getNews(map)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Stops the spinner before anything else, so it also ends when the body is null or
            // parsing fails. The null check covers a field already cleared by unbind.
            if (refreshLayout != null) {
              refreshLayout.finishRefresh();
            }
            if (null == response.body()) {
              return;
            }

            Utils.print(response.body().toString());

            try {
              JSONObject object = new JSONObject(response.body().toString());
              // Any code other than "1" leaves the list and the views as they were.
              if (object.getString("code").equals("1")) {
                JSONArray jsonArray = object.getJSONArray("msg");

                List<NewsBean> list1 = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<NewsBean>>() {
                }.getType());
                // On an empty result list is not cleared. The old items remain, but the
                // RecyclerView is hidden behind the no-content panel.
                if (list1.size() == 0) {
                  llNoContent.setVisibility(View.VISIBLE);
                  recycleView.setVisibility(View.GONE);
                } else {
                  list.clear();
                  llNoContent.setVisibility(View.GONE);
                  recycleView.setVisibility(View.VISIBLE);
                  list.addAll(list1);
                  adapter.notifyDataSetChanged();
                }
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
            Utils.showRequestErrorTs();
          }
        });
  }


  private void initView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recycleView.setLayoutManager(layoutManager);
    adapter = new NewsAdapter(this, list);
    adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void click(int position) {
        // An item with ISREAD "0" opens its detail only after the server confirms the read in
        // readMsg. Any other value navigates at once.
        if (list.get(position).getISREAD().equals("0")) {
          readMsg(position);
        } else {
          Intent intent = new Intent(NewsActivity.this, BillDetailActivity.class);
          intent.putExtra("bill_id", list.get(position).getBILL_ID());
          startActivity(intent);
        }
      }
    });
    adapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
      @Override
      public void click(int position) {
        deleteNews(position);
      }
    });
    recycleView.setAdapter(adapter);
  }

  /**
   * The item at position is captured at long-press time and removed by reference when the server
   * returns code "1". A failed request shows nothing.
   */
  private void deleteNews(final int position) {
    final NewsBean item = list.get(position);
    RetrofitManager.getInstance().createReq(ApiService.class)
        .deleteMsg(item.getID())
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (null == response.body()) {
              return;
            }

            Utils.print(response.body().toString());

            try {
              JSONObject object = new JSONObject(response.body().toString());
              if (object.getString("code").equals("1")) {
                // remove returns false when list no longer holds the item by equals, for example
                // after a refresh. In that case nothing is redrawn.
                if (list.remove(item)) {
                  adapter.notifyDataSetChanged();
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
          }
        });
  }

  private void readMsg(final int position) {
    // The item object is captured instead of the index. Setting ISREAD on it updates the same
    // object the adapter draws.
    final NewsBean item = list.get(position);
    RetrofitManager.getInstance().createReq(ApiService.class)
        .readMsg(item.getID())
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (null == response.body()) {
              return;
            }

            Utils.print(response.body().toString());

            try {
              JSONObject object = new JSONObject(response.body().toString());
              if (object.getString("code").equals("1")) {
                item.setISREAD("1");
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(NewsActivity.this, BillDetailActivity.class);
                intent.putExtra("bill_id", item.getBILL_ID());
                // Opened only after code "1". A null body, another code or a failed request leaves
                // the user on the list with no message.
                startActivity(intent);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
          }
        });
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return the new intent. The list is then reloaded
    // through autoRefresh.
    setIntent(intent);
    Utils.print("onNewIntent");
    if (null != refreshLayout) {
      refreshLayout.autoRefresh();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Posted each time the screen is destroyed, so other subscribers can update their unread
    // count.
    EventBus.getDefault().post(new FirstEvent("refreshNewsNum"));
  }
}
