/*
 * Shows a three-page maintenance list: a TabLayout tied to a ViewPager of three fragments. Each
 * fragment gets the Intent extra "tag" as its "tag" argument, and the extra "flag" picks the
 * opening page. Two filter buttons, btn_youren and btn_wuren, mark themselves as active by colour
 * and push a refresh value ("2" or "0") into all three fragments through setRefresh. A FirstEvent
 * sent over EventBus can make the same filter switch and move the pager to page 1. btnRight opens
 * a create dialog for user types that are allowed.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.dialogfragment.CreateBillJianDialogFragment;
import com.velrevio.sgj.oper.fragment.QSDealFrgment;
import com.velrevio.sgj.oper.fragment.QSDoneFrgment;
import com.velrevio.sgj.oper.fragment.QSNotDealFrgment;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JianXiuActivity extends BaseThemeActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout tab_layout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentAdapter adapter;
    /**
     * Tab titles in page order; title i goes with fragment i in MyFragmentAdapter.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.btn_youren)
    Button btnYouren;
    @BindView(R.id.btn_wuren)
    Button btnWuren;
    /**
     * flag and tag both start as the empty string and are replaced only by extras that are not
     * null, so later equals calls and the fragment argument never see null.
     */
    private String flag = "";
    private String tag = "";
    private XSDB_New xsdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects a window feature requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qingsao);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "保养列表");
        EventBus.getDefault().register(this);
        xsdb = XSDB_New.getInstance(this);
        initView();
        initData();

    }


    private void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);


    }

    private void initData() {
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");

        }
        if (getIntent().getStringExtra("tag") != null) {
            tag = getIntent().getStringExtra("tag");

        }
        list.add("待接单");
        list.add("待处理");
        list.add("已完成");

        for (int i = 0; i < list.size(); i++) {
            tab_layout.newTab().setText(list.get(i));
        }

        tab_layout.addOnTabSelectedListener(this);


        f1 = new QSDealFrgment();
        f2 = new QSNotDealFrgment();
        f3 = new QSDoneFrgment();
        // One Bundle carries the same "tag" to all three fragments and is set before they are
        // handed to the adapter.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        f1.setArguments(bundle);
        f2.setArguments(bundle);
        f3.setArguments(bundle);

        fragments.add(f1);//待接单
        fragments.add(f2);//待处理
        fragments.add(f3);//已完成
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        tab_layout.setupWithViewPager(viewPager);
        // A limit of 2 with three pages keeps every page alive once created, so f1, f2 and f3,
        // which youren and wuren call directly, stay attached while pages change.
        viewPager.setOffscreenPageLimit(2);
        // "1" opens page 1, "2" opens page 2, and anything else stays on page 0.
        if (flag.equals("1")) {
            viewPager.setCurrentItem(1);
        } else if (flag.equals("2")) {
            viewPager.setCurrentItem(2);
        }

    }

    private void create() {
        Map<String, String> oprDataMap = new HashMap<>();
        oprDataMap.put("category", "0");
        oprDataMap.put("type", "1");
        oprDataMap.put("resource_id", "164584");
        oprDataMap.put("user_name", MyTools.getUserName());
        oprDataMap.put("resource_name", "10kV石墨烯2#厂房");
        oprDataMap.put("user_id", MyTools.getUserId());
        oprDataMap.put("dept_id", MyTools.getDeptId());
        oprDataMap.put("dept_name", MyTools.getDeptName());

        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .pdaCreate(oprDataMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsb = new JSONObject(response.body().toString());
                            if (!jsb.getString("code").equals("1")) {
                                Utils.showTs(jsb.getString("msg"));
                            }
                        } catch (JSONException e) {
                            Utils.showTs("数据请求失败");

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();

                    }
                });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * EventBus calls this on the main thread. "refreshItem" picks a filter from its data: "0"
     * calls youren, which sends "2", and any other value calls wuren, which sends "0"; then page 1
     * is shown. "gotoWait" only shows page 1, and other messages are ignored.
     */
    public void onEventMainThread(FirstEvent event) {

        String msg = event.getMsg();
        if (msg.equals("refreshItem")) {
            if (event.getData().equals("0")) {
                youren();
            } else {
                wuren();
            }
            viewPager.setCurrentItem(1);
        } else if (msg.equals("gotoWait")) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * btnRight refuses user types "2" and "3" with a no-permission toast and opens
     * CreateBillJianDialogFragment for any other type; the two filter buttons call wuren or
     * youren.
     */
    @OnClick({R.id.btnRight, R.id.btn_youren, R.id.btn_wuren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                if (MyTools.getUserType().equals("2") || MyTools.getUserType().equals("3")) {
                    Utils.showTs("您没有权限的");
                    return;
                }
                CreateBillJianDialogFragment f = new CreateBillJianDialogFragment();
                f.show(getSupportFragmentManager(), "");

                break;
            case R.id.btn_wuren:
                wuren();
                break;
            case R.id.btn_youren:
                youren();
                break;
        }
    }

    QSDealFrgment f1;
    QSNotDealFrgment f2;
    QSDoneFrgment f3;

    /**
     * Colours btnYouren as the active filter and asks each fragment to refresh with "2". f1, f2
     * and f3 are set together in initData, so the null check on f1 covers all three before they
     * exist.
     */
    private void youren() {
        btnYouren.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        btnWuren.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        if (null != f1) {
            f1.setRefresh("2");
            f2.setRefresh("2");
            f3.setRefresh("2");
        }


    }

    /**
     * Same as youren, but it marks btnWuren as active and sends "0" to each fragment.
     */
    private void wuren() {
        btnYouren.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        btnWuren.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        if (null != f1) {
            f1.setRefresh("0");
            f2.setRefresh("0");
            f3.setRefresh("0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
