/*
 * Shows finished repair records in a pull-to-refresh list, split by two tabs that request server
 * state 5 or state 6. Each refresh posts a query with the user, state, optional resource ids and
 * saved keyword. It parses msg.bug_list into RepairBean2 rows and copies them into tempList and
 * then into list, which the adapter displays. The search button filters list locally by FAC_NAME,
 * and clearing the keyword box restores list from tempList. onCreate must create the adapter in
 * initView before refresh triggers the first request, because the response handler notifies that
 * adapter.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.listener.QiangXiuListAdapter;
import com.velrevio.sgj.oper.operactivity.EmergDetaiWaitComfirmlActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

// 抢修》已结束
public class QxEndActivity extends BaseThemeActivity {

  @BindView(R.id.lv_info)
  ListView lvInfo;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.et_keyword)
  MaterialEditText etKeyword;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  private QiangXiuListAdapter qxlistAdapter;
  /**
   * Rows the adapter shows; this same instance is handed to the adapter, so it is cleared and
   * refilled in place rather than replaced.
   */
  private List<RepairBean2> list = new ArrayList<>();
  private List<RepairBean2> list1 = new ArrayList<>();
  private List<RepairBean2> list2 = new ArrayList<>();
  /**
   * Stays true until refresh runs at the end of onCreate; it gates the first automatic refresh and
   * keeps the text watcher from restoring rows before any have loaded.
   */
  private boolean isFirstEnter = true;
  private int currentPosition = 0;
  /**
   * Last searched keyword; once set, it is also sent as sel_words on every later request until the
   * box is emptied.
   */
  private String key = "";
  /**
   * Full result of the latest response, kept so that an emptied search box can restore the
   * unfiltered rows.
   */
  List<RepairBean2> tempList = new ArrayList<>();
  Unbinder unbinder;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_emerg_repair_end);
    ButterKnife.bind(this);
    ToolbarTool.configToolbar(this, "已结束");
    tabLayout.addTab(tabLayout.newTab().setText("已解决"));
    tabLayout.addTab(tabLayout.newTab().setText("未解决"));
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 asks for state 5 and tab 1 for state 6; reselecting the current tab does not
        // reload.
        if (tab.getPosition() == 0) {
          initData("5");
        } else if (tab.getPosition() == 1) {
          initData("6");
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    etKeyword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only an emptied box acts; typing a non-empty value does nothing until the search button
        // is pressed. Example: with 10 rows loaded and a search leaving 3, deleting the text puts
        // all 10 back without a new request.
        if (editable.toString().equals("") && !isFirstEnter) {
          key = "";
          list.clear();
          list.addAll(tempList);
          qxlistAdapter.notifyDataSetChanged();
        }
      }
    });
    initView();
    refresh();
  }

  private void refresh() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Any position other than 1 maps to state 5, so a pull-to-refresh reloads the data set of
        // the selected tab.
        initData(tabLayout.getSelectedTabPosition() == 1 ? "6" : "5");
      }
    });
    if (isFirstEnter) {
      isFirstEnter = false;
      //在没有回调的地方需要主动执行请求
      refreshLayout.autoRefresh();
    }
  }

  private void initView() {
    qxlistAdapter = new QiangXiuListAdapter(QxEndActivity.this, list, "4");
    lvInfo.setAdapter(qxlistAdapter);

    qxlistAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void click(int type, int position) {
        // position indexes the current, possibly filtered list, so the bean passed on is the row
        // the user tapped.
        RepairBean2 bean = list.get(position);
        Intent intent = new Intent(QxEndActivity.this, EmergDetaiWaitComfirmlActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("flag", "1");
        startActivity(intent);
      }
    });
  }

  private void initData(String state) {
    //  参数	user_id、user_type、state、sel_words、resource_ids
    Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    map.put("state", state);
    map.put("user_type", MyTools.getUserType());
    // A single first page of up to 1000 rows is requested; no other page is loaded.
    map.put("pagesize", "1000");
    map.put("curpage", "1");
    // resource_ids and sel_words are sent only when non-empty, so an empty choice or keyword adds
    // no filter to the request.
    if (!MyTools.getChoose().equals("")) {
      map.put("resource_ids", MyTools.getChoose());
    }
    if (!key.equals("")) {
      map.put("sel_words", key);
    }
    RetrofitManager.getInstance().createReq(ApiService.class).getQXListApp(map).enqueue(new retrofit2.Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The refresh indicator is stopped before any other check, so it ends even when the body
        // is null or parsing fails; the null check covers the field being cleared by the view
        // binding's unbind.
        if (refreshLayout != null) {
          refreshLayout.finishRefresh();
        }
        if (response.body() == null) {
          return;
        }

        Utils.print(response.body().toString());
        // tempList is emptied before parsing; if the code is not "1" or parsing throws, list keeps
        // its previous rows while tempList stays empty or only partly filled.
        tempList.clear();
        try {
          JSONObject obj1 = new JSONObject(response.body().toString());
          if (obj1.getString("code").equals("1")) {
            JSONObject obj2 = obj1.getJSONObject("msg");
            JSONArray array = obj2.getJSONArray("bug_list");
            for (int i = 0; i < array.length(); i++) {
              JSONObject jObject = array.getJSONObject(i);
              // Each bug_list entry is turned back into a string and mapped onto RepairBean2 by
              // Gson field names.
              RepairBean2 bean = new Gson().fromJson(jObject.toString(), RepairBean2.class);
              tempList.add(bean);
            }

            list.clear();
            list.addAll(tempList);
            qxlistAdapter.notifyDataSetChanged();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        if (refreshLayout != null) {
          refreshLayout.finishRefresh();
        }

        // A network failure shows a generic error and leaves both lists unchanged.
        Utils.showRequestErrorTs();
      }
    });
  }

  @OnClick(R.id.tv_search)
  public void onViewClicked() {
    key = etKeyword.getText().toString();
    // This local list shadows the tempList field, so the full server result stays intact for a
    // later restore.
    List<RepairBean2> tempList = new ArrayList<>();
    // Filtering starts from the current list, so successive searches narrow it further, and an
    // empty key matches every row because contains("") is true. Example: rows named "pump A",
    // "pump B" and "gate" with key "pump" leave two rows.
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getFAC_NAME().contains(key)) {
        tempList.add(list.get(i));
      }
    }
    list.clear();
    list.addAll(tempList);
    qxlistAdapter.notifyDataSetChanged();
  }
}
