/*
 * Shows a five-page defect list: a TabLayout tied to a ViewPager of fragments, with a number badge
 * on each tab and on btnEnd. The Intent extra "flag" picks the opening page, and getCount then
 * asks the server for the totals by status and writes them into the badges. Counts are fetched
 * again on every tab selection and whenever an EventBus FirstEvent with message "num" arrives, so
 * other screens can refresh the badges. ButterKnife wires btnRight and btnEnd to onViewClicked.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.QxEndActivity;
import com.velrevio.sgj.oper.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.dialogfragment.CreateQXFragment;
import com.velrevio.sgj.oper.fragment.EmergRepairDealFrgment;
import com.velrevio.sgj.oper.fragment.EmergRepairDoingFrgment;
import com.velrevio.sgj.oper.fragment.EmergRepairGoonXiaoqueFrgment;
import com.velrevio.sgj.oper.fragment.EmergRepairNotDealFrgment;
import com.velrevio.sgj.oper.fragment.EmergRepairWaitConfirmFrgment;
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

public class EmergRepairActivity extends BaseThemeActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout tab_layout;
    private ViewPager viewPager;
    /**
     * Fragments in page order; entry i must match title i in list, because MyFragmentAdapter
     * receives both lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentAdapter adapter;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.btnEnd)
    Button btnEnd;
    /**
     * Opening-page selector from the Intent; it stays empty when the extra is absent, so the
     * equals checks in initData never see null.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emerg_repair);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "缺陷管理");
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        // initView must come first, because initData uses tab_layout and viewPager, and getCount
        // inside it uses the badge views created there.
        initView();
        initData();

    }


    private void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        // One badge for each of the five tabs plus a sixth for btnEnd, created before the first
        // count response can arrive.
        qv1 = new QBadgeView(this);
        qv2 = new QBadgeView(this);
        qv3 = new QBadgeView(this);
        qv4 = new QBadgeView(this);
        qv5 = new QBadgeView(this);
        qv6 = new QBadgeView(this);

    }

    QBadgeView qv1, qv2, qv3, qv4, qv5, qv6;

    private void initData() {
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");

        }
        list.add("待接单");
        list.add("未解决");
        list.add("待消缺");
        list.add("消缺中");
        list.add("待确认");

        for (int i = 0; i < list.size(); i++) {
            tab_layout.newTab().setText(list.get(i));
        }

        // Every tab selection, including one caused by swiping the pager, sends a new count
        // request through onTabSelected.
        tab_layout.addOnTabSelectedListener(this);


        fragments.add(new EmergRepairDealFrgment());//待接单
        fragments.add(new EmergRepairGoonXiaoqueFrgment());//未解决
        fragments.add(new EmergRepairNotDealFrgment());//待消缺
        fragments.add(new EmergRepairDoingFrgment());//消缺中
        fragments.add(new EmergRepairWaitConfirmFrgment());//待确认

        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        tab_layout.setupWithViewPager(viewPager);
        // Keeps two pages on each side of the current one alive; from page 2 all five are kept,
        // while from page 0 pages 3 and 4 may be destroyed.
        viewPager.setOffscreenPageLimit(2);
        // "1" opens page 1, "2" opens page 2, and any other value, including the empty default,
        // stays on page 0.
        if (flag.equals("1")) {
            viewPager.setCurrentItem(1);
        }
        if (flag.equals("2")) {
            viewPager.setCurrentItem(2);
        }

        getCount();

    }

    /**
     * Posts user_id and user_type to getBugCount and, when the response code is "1", turns the msg
     * array into six badge numbers. A null body, any other code, a JSON error or a network failure
     * leaves the badges unchanged.
     */
    private void getCount() {
        Map<String, String> oprDataMap = new HashMap<>();
        oprDataMap.put("user_id", MyTools.getUserId());
        oprDataMap.put("user_type", MyTools.getUserType());

        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getBugCount(oprDataMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsb = new JSONObject(response.body().toString());
                            if (jsb.getString("code").equals("1")) {
                                JSONArray array = jsb.getJSONArray("msg");
                                // Each counter starts at "0", so a key missing from every element
                                // shows 0. Any element may carry any subset of keys, and a later
                                // element overwrites an earlier one; e.g.
                                // [{"djd_count":"3"},{"djd_count":"5","wjj_count":"1"}] gives djd
                                // 5, wjj 1 and 0 for the rest.
                                String djdCount = "0", wjjCount = "0", yjjCount = "0", yjdCount = "0", xqzCount = "0", dqrCount = "0";
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    if (object.has("djd_count")) {
                                        djdCount = object.getString("djd_count");
                                    }
                                    if (object.has("yjd_count")) {
                                        yjdCount = object.getString("yjd_count");
                                    }
                                    if (object.has("xqz_count")) {
                                        xqzCount = object.getString("xqz_count");
                                    }
                                    if (object.has("dqr_count")) {
                                        dqrCount = object.getString("dqr_count");

                                    }
                                    if (object.has("yjj_count")) {
                                        yjjCount = object.getString("yjj_count");
                                    }
                                    if (object.has("wjj_count")) {
                                        wjjCount = object.getString("wjj_count");
                                    }

                                }
                                // The TabLayout's first child holds the tab views, so its child i
                                // is tab i. Mapping: djd to tab 0, wjj to tab 1, yjd to tab 2, xqz
                                // to tab 3, dqr to tab 4 and yjj to btnEnd; each count must be an
                                // integer string for Integer.valueOf.
                                if (null != qv1) {
                                    qv1.bindTarget(((ViewGroup) tab_layout.getChildAt(0)).getChildAt(0)).setBadgeNumber(Integer.valueOf(djdCount));
                                    qv2.bindTarget(((ViewGroup) tab_layout.getChildAt(0)).getChildAt(1)).setBadgeNumber(Integer.valueOf(wjjCount));
                                    qv3.bindTarget(((ViewGroup) tab_layout.getChildAt(0)).getChildAt(2)).setBadgeNumber(Integer.valueOf(yjdCount));
                                    qv4.bindTarget(((ViewGroup) tab_layout.getChildAt(0)).getChildAt(3)).setBadgeNumber(Integer.valueOf(xqzCount));
                                    qv5.bindTarget(((ViewGroup) tab_layout.getChildAt(0)).getChildAt(4)).setBadgeNumber(Integer.valueOf(dqrCount));
                                    qv6.bindTarget(btnEnd).setBadgeNumber(Integer.valueOf(yjjCount));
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


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getCount();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * btnRight gives users of type "2" or "3" a no-permission toast and opens the CreateQXFragment
     * dialog for any other type; btnEnd always opens QxEndActivity.
     */
    @OnClick({R.id.btnRight, R.id.btnEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                if (MyTools.getUserType().equals("2") || MyTools.getUserType().equals("3")) {
                    Utils.showTs("您没有权限的");
                    return;
                }
                CreateQXFragment f = new CreateQXFragment();
                f.show(getSupportFragmentManager(), "");
                break;
            case R.id.btnEnd:
                startActivity(new Intent(this, QxEndActivity.class));
                break;
        }
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread; only the message
     * "num" asks for new counts, and other messages are ignored.
     */
    public void onEventMainThread(FirstEvent event) {

        String msg = event.getMsg();
        if (msg.equals("num")) {
            getCount();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
