/*
 * Shows patrol orders as three swipeable pages, one per order state, with a row above them that
 * filters by patrol type (normal or special) and by the youren/wuren choice. The selected tab is
 * kept in tag_state and the chosen type in tag_type. normal, special, youren and wuren change the
 * highlight and pass the same filter to all three page fragments through setRefresh. getNum
 * fetches per-category counts from the server and uses tag_state and tag_type, as they stand when
 * the reply arrives, to write totals into tv1/tv2 and the btnYouren/btnWuren labels. FirstEvent
 * posts from elsewhere can change the filter and jump to the second page.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.dialogfragment.CreateBillDialogFragment;
import com.velrevio.sgj.oper.fragment.PatrolDoneFragment;
import com.velrevio.sgj.oper.fragment.PatrolWaitDealFragment;
import com.velrevio.sgj.oper.fragment.PatrolWaitReceiveFragment;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 巡视列表页新版界面
 * */
public class PatrolActivity2 extends BaseThemeActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.btnRight)
    Button btnRight;

    /**
     * Page fragments in tab order. Entry i must line up with title i in list, because
     * MyFragmentAdapter receives both lists together as parallel lists.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> list = new ArrayList<>();

    // 传递进来的标记
    // 0:待接单 1:待处理 2:已完成 为空默认待接单
    private String flag = "";

    private MyFragmentAdapter adapter;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    PatrolWaitReceiveFragment waitReceiveFragment; // 待接单
    PatrolWaitDealFragment waitDealFragment; // 待处理
    PatrolDoneFragment doneFragment; //已完成
    private XSDB_New xsdb;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    /**
     * Tab position as a string, "0" to "2", set in onTabSelected. getNum uses it to choose which
     * of the three count fields (djdcount, dclcount, ywccount) it shows.
     */
    private String tag_state = "0"; // 巡视状态 默认待接单
    /**
     * Set to "0" by normal() and "1" by special(). getNum compares it with each row's xs_type to
     * decide which rows label btnYouren and btnWuren.
     */
    private String tag_type = "0"; // 巡视类型 默认常规

    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.btn_youren)
    Button btnYouren;
    @BindView(R.id.btn_wuren)
    Button btnWuren;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;

    /**
     * Backing lists for the two spinner adapters; initView adds two fixed entries to each, once.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.patrol_task_list_new);
        // Has to follow setContentView so the bound ids already exist in the inflated layout.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "巡视列表");
        // From here until onDestroy, EventBus delivers FirstEvent posts to onEventMainThread.
        EventBus.getDefault().register(this);
        xsdb = XSDB_New.getInstance(this);
        // initView must run first, because initData uses tab_layout and viewPager, which are
        // looked up there.
        initView();
        initData();
    }

    /**
     * tab_layout and viewPager are found by id here rather than bound by ButterKnife. The two
     * spinners get their adapters and selection listeners.
     */
    private void initView() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);

        list1.add("常规巡视");
        list1.add("特殊巡视");
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_spinner, list1);
        spinner1.setAdapter(adapter);
        // A selection only recolours the chosen item's text. It changes neither tag_type nor any
        // fragment's filter.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView)view).setTextColor(ContextCompat.getColor(PatrolActivity2.this, R.color.secondary_text));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        list2.add("有人值守");
        list2.add("无人值守");
        ArrayAdapter adapter1 = new ArrayAdapter(this, R.layout.item_spinner, list2);
        spinner2.setAdapter(adapter1);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView)view).setTextColor(ContextCompat.getColor(PatrolActivity2.this, R.color.secondary_text));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initData() {
        // A missing extra leaves flag at "". Like "0" or any unknown value, that keeps the pager
        // on page 0.
        if (getIntent().getStringExtra("flag") != null)
            flag = getIntent().getStringExtra("flag");
        list.add("待接单");
        list.add("待处理");
        list.add("已完成");
        for (int i = 0; i < list.size(); i++) {

            tab_layout.newTab().setText(list.get(i));
        }
        // Added before setupWithViewPager, so tab selections caused by the pager, including the
        // setCurrentItem calls below, reach onTabSelected and trigger getNum.
        tab_layout.addOnTabSelectedListener(this);
        waitReceiveFragment = new PatrolWaitReceiveFragment();
        waitDealFragment = new PatrolWaitDealFragment();
        doneFragment = new PatrolDoneFragment();
        fragments.add(waitReceiveFragment);
        fragments.add(waitDealFragment);
        fragments.add(doneFragment);
        // Page i is fragments.get(i), and its title is list.get(i).
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        // Rebuilds the tab bar from the adapter's page titles, so the visible tabs come from list
        // through the adapter.
        tab_layout.setupWithViewPager(viewPager);
        // A limit of 2 keeps two pages on each side alive. With only three pages, all of them stay
        // alive whichever one is shown, so each setRefresh call below reaches a live fragment.
        viewPager.setOffscreenPageLimit(2);

        if (flag.equals("1")) {
            viewPager.setCurrentItem(1);
        } else if (flag.equals("2")) {
            viewPager.setCurrentItem(2);
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tag_state = tab.getPosition() + "";
        Utils.print(tag_state);
        getNum();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * EventBus calls this on the main thread for each FirstEvent. For "refreshItem", data picks
     * the filter pair: "0" is normal+youren, "1" normal+wuren, "2" special+youren and "3"
     * special+wuren. Any other value changes no filter but still moves to page 1. "gotoWait" only
     * moves to page 1.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();

        if (msg.equals("refreshItem")){
            String data = event.getData();
            Utils.print(data);
            if (data.equals("0")){
                normal();
                youren();
            }else if (data.equals("1")){
                normal();
                wuren();
            }else if (data.equals("2")){
                special();
                youren();
            }else if (data.equals("3")){
                special();
                wuren();
            }
            // If the pager was on another page, this selects tab 1, which through onTabSelected
            // sets tag_state to "1" and fetches counts again.
            viewPager.setCurrentItem(1);

        }else if (msg.equals("gotoWait")){
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and calling it after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clicks reach this method through the listeners installed by PatrolActivity2_ViewBinding; the
     * switch on the view id picks the action.
     */
    @OnClick({R.id.btnRight,R.id.ll_normal, R.id.ll_special, R.id.btn_youren, R.id.btn_wuren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // 新增巡视
                if (MyTools.getUserType().equals("2") || MyTools.getUserType().equals("3")) {
                    Utils.showTs("您没有权限的");
                } else {
                    CreateBillDialogFragment dialogFragment = new CreateBillDialogFragment();
                    dialogFragment.show(getSupportFragmentManager(), "");
                }
                break;

            case R.id.ll_normal:
                // 常规巡视
                normal();
                break;

            case R.id.ll_special:
                // 特殊巡视
                special();
                break;

            case R.id.btn_youren:
                youren();
                break;

            case R.id.btn_wuren:
                wuren();
                break;
        }
    }

    // ll_normal
    private void normal() {
        // Sets tag_type to "0" and swaps colours and backgrounds so the normal block is
        // highlighted. It then passes the type to all three fragments and fetches counts again,
        // because the button labels depend on tag_type.
        tag_type = "0";
        tvDesc1.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv1.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvDesc2.setTextColor(ContextCompat.getColor(this, R.color.text_color_default_black));
        tv2.setTextColor(ContextCompat.getColor(this, R.color.text_color_default_black));
        llNormal.setBackgroundResource(R.drawable.bg_count_blue_2);
        llSpecial.setBackgroundResource(R.color.transparent);
        // initData creates all three fragments together, so checking one of them shows that
        // setRefresh can be called on each.
        if (waitReceiveFragment != null) {
            // The patrol type goes in the second argument with "2" as the third. youren and wuren
            // pass their value in the first argument instead, with "1" as the third.
            waitReceiveFragment.setRefresh("", "0", "2");
            waitDealFragment.setRefresh("", "0", "2");
            doneFragment.setRefresh("", "0", "2");
        }
        getNum();
    }

    // ll_special
    private void special() {
        // Mirror of normal(): tag_type becomes "1", the highlight moves to the special block, "1"
        // is passed to the fragments, and counts are fetched again.
        Utils.print("特殊");
        tag_type = "1";
        tvDesc1.setTextColor(ContextCompat.getColor(this, R.color.text_color_default_black));
        tv1.setTextColor(ContextCompat.getColor(this, R.color.text_color_default_black));
        tvDesc2.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv2.setTextColor(ContextCompat.getColor(this, R.color.white));
        llNormal.setBackgroundResource(R.color.transparent);
        llSpecial.setBackgroundResource(R.drawable.bg_count_blue_2);
        if (waitReceiveFragment != null) {
            waitReceiveFragment.setRefresh("", "1", "2");
            waitDealFragment.setRefresh("", "1", "2");
            doneFragment.setRefresh("", "1", "2");
        }
        getNum();
    }

    // btn_youren
    private void youren() {
        // Highlights btnYouren and sends "2", which is also the category value getNum matches for
        // btnYouren. Unlike normal() and special(), it does not fetch counts, since no label
        // depends on this choice.
        btnYouren.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        btnWuren.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        if (waitReceiveFragment != null) {
            waitReceiveFragment.setRefresh("2", "", "1");
            waitDealFragment.setRefresh("2", "", "1");
            doneFragment.setRefresh("2", "","1");
        }
    }

    // btn_wuren
    private void wuren() {
        // Same as youren(), but the highlight goes to btnWuren and the value is "0", the category
        // getNum matches for btnWuren.
        btnYouren.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        btnWuren.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        if (waitReceiveFragment != null) {
            waitReceiveFragment.setRefresh("0", "", "1");
            waitDealFragment.setRefresh("0", "", "1");
            doneFragment.setRefresh("0", "","1");
        }
    }

    /**
     * 请求各种数量
     * */
    private void getNum(){
        // The request holds only the user's id, type and code. Filtering by tag_state and tag_type
        // is done below, on the reply.
        Map<String ,String> map = new HashMap<>();
        map.put("userid", MyTools.getUserId());
        map.put("usertype", MyTools.getUserType());
        map.put("usercode", MyTools.getUserCode());
        Utils.print(map.toString());
        // Runs asynchronously, and Retrofit on Android delivers the callback on the main thread,
        // so views are updated directly. tag_state and tag_type are read when the reply arrives,
        // not when the request was sent.
        RetrofitManager.getInstance().createReq(ApiService.class).getPDACount(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body, as with a non-2xx reply, leaves every label unchanged; onFailure
                // does the same.
                if (response.body() == null)
                    return;
                Utils.print("数量：" + response.body().toString());
                try {
                    // Gson's JsonObject is turned back into text and reparsed with org.json. A
                    // missing key or non-numeric count throws into the catch below, and labels
                    // already set in this pass keep their new text.
                    JSONObject object = new JSONObject(response.body().toString());
                    String code = object.getString("code");
                    // Only code "1" is handled; any other code leaves the labels untouched.
                    if (code.equals("1")){
                        // Running totals over all rows: count1 sums rows with xs_type "0" and
                        // count2 rows with xs_type "1", using the count field for the current
                        // tag_state. A label is set only when a matching row appears, so with no
                        // such rows it keeps its previous number.
                        int count1 = 0, count2 = 0;
                        JSONArray jsonArray = object.getJSONArray("msg");
                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);


                            String category = jsonObject.getString("category"); // 0无人 2有人
                            String xs_type = jsonObject.getString("xs_type"); // 0常规巡视 1特殊巡视
                            String djd_count = jsonObject.getString("djdcount"); // 待接单
                            String dcl_count = jsonObject.getString("dclcount"); // 待处理
                            String ywc_count = jsonObject.getString("ywccount"); // 已完成

                            // Example with tag_state "1" and rows (xs_type 0, category 2, dclcount
                            // 3), (0, 0, 4) and (1, 2, 1): count1 ends at 7 and count2 at 1, so
                            // tv1 shows "(7)" and tv2 shows "(1)".
                            if (tag_state.equals("0")){
                                // 待接单
                                if (xs_type.equals("0")){
                                    count1 += Integer.valueOf(djd_count);
                                    tv1.setText("(" + String.valueOf(count1) + ")");
                                }
                                if (xs_type.equals("1")){
                                    count2 += Integer.valueOf(djd_count);
                                    tv2.setText("(" + String.valueOf(count2) + ")");
                                }
                            }else if (tag_state.equals("1")){
                                // 待处理
                                if (xs_type.equals("0")){
                                    count1 += Integer.valueOf(dcl_count);
                                    tv1.setText("(" + String.valueOf(count1) + ")");
                                }
                                if (xs_type.equals("1")){
                                    count2 += Integer.valueOf(dcl_count);
                                    tv2.setText("(" + String.valueOf(count2) + ")");
                                }
                            }else if (tag_state.equals("2")){
                                // 已完成
                                if (xs_type.equals("0")){
                                    count1 += Integer.valueOf(ywc_count);
                                    tv1.setText("(" + String.valueOf(count1) + ")");
                                }
                                if (xs_type.equals("1")){
                                    count2 += Integer.valueOf(ywc_count);
                                    tv2.setText("(" + String.valueOf(count2) + ")");
                                }
                            }

                            // 有人值守和无人值守信息
                            if (tag_type.equals("0")) {
                                if (xs_type.equals("0") && category.equals("2")){
                                    // 有人值守 常规
                                    if (tag_state.equals("0")){
                                        btnYouren.setText("有人值守(" + djd_count + ")");
                                    }else if (tag_state.equals("1")){
                                        btnYouren.setText("有人值守(" + dcl_count + ")");
                                    }else if (tag_state.equals("2")){
                                        btnYouren.setText("有人值守(" + ywc_count + ")");
                                    }
                                }

                                if (xs_type.equals("0") && category.equals("0")){
                                    // 无人值守 常规
                                    if (tag_state.equals("0")){
                                        btnWuren.setText("无人值守(" + djd_count + ")");
                                    }else if (tag_state.equals("1")){
                                        btnWuren.setText("无人值守(" + dcl_count + ")");
                                    }else if (tag_state.equals("2")){
                                        btnWuren.setText("无人值守(" + ywc_count + ")");
                                    }
                                }
                            } else {
                                if (xs_type.equals("1") && category.equals("2")){
                                    // 有人值守 特殊
                                    if (tag_state.equals("0")){
                                        btnYouren.setText("有人(" + djd_count + ")");
                                    }else if (tag_state.equals("1")){
                                        btnYouren.setText("有人(" + dcl_count + ")");
                                    }else if (tag_state.equals("2")){
                                        btnYouren.setText("有人(" + ywc_count + ")");
                                    }
                                }

                                if (xs_type.equals("1") && category.equals("0")){
                                    // 无人值守 特殊
                                    if (tag_state.equals("0")){
                                        btnWuren.setText("无人(" + djd_count + ")");
                                    }else if (tag_state.equals("1")){
                                        btnWuren.setText("无人(" + dcl_count + ")");
                                    }else if (tag_state.equals("2")){
                                        btnWuren.setText("无人(" + ywc_count + ")");
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }
}
