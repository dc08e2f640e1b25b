/*
 * Shows a three-page list screen: fragments in a ViewPager linked to a TabLayout, plus two buttons
 * that switch every page between two refresh modes and one button that opens a creation dialog.
 * onCreate binds the views, registers with EventBus, then builds the pages in initData. There the
 * intent extras "flag" and "tag" choose the starting page and are passed on to each fragment.
 * Posted events and taps on the youren and wuren buttons both end in setRefresh on all three
 * fragments. The EventBus registration made in onCreate is removed in onDestroy.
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

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.dialogfragment.CreateBillQingsaoDialogFragment;
import com.velrevio.sgj.oper.fragment.QSDealFrgment;
import com.velrevio.sgj.oper.fragment.QSDoneFrgment;
import com.velrevio.sgj.oper.fragment.QSNotDealFrgment;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QingsaoActivity extends BaseThemeActivity implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.btn_youren)
    Button btnYouren;
    @BindView(R.id.btn_wuren)
    Button btnWuren;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    /**
     * Page fragments and tab titles, both handed to the adapter together in initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private MyFragmentAdapter adapter;
    private XSDB_New xsdb;
    /**
     * Empty defaults let the equals checks in initData run safely when the intent lacks these
     * extras.
     */
    private String flag="";
    private String tag="";

    QSNotDealFrgment notDealFragment;
    QSDealFrgment dealFragment;
    QSDoneFrgment doneFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_qingsao);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"清扫列表");
        // Registering before initData means an event can arrive before the fragments exist; youren
        // and wuren guard against that case.
        EventBus.getDefault().register(this);
        xsdb=XSDB_New.getInstance(this);
        initView();
        initData();
    }

    private void initView() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initData() {
        if(getIntent().getStringExtra("flag")!=null){
            flag=getIntent().getStringExtra("flag");
        }
        if(getIntent().getStringExtra("tag")!=null){
            tag=getIntent().getStringExtra("tag");
        }

        list.add("待接单");
        list.add("待处理");
        list.add("已完成");

        for(int i=0;i<list.size();i++){
            tab_layout.newTab().setText(list.get(i));
        }

        tab_layout.addOnTabSelectedListener(this);

        dealFragment = new QSDealFrgment();
        notDealFragment = new QSNotDealFrgment();
        doneFragment = new QSDoneFrgment();
        // One Bundle instance is shared by all three fragments, so each receives the same tag.
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        dealFragment.setArguments(bundle);
        notDealFragment.setArguments(bundle);
        doneFragment.setArguments(bundle);
        fragments.add(dealFragment);
        fragments.add(notDealFragment);
        fragments.add(doneFragment);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        tab_layout.setupWithViewPager(viewPager);
        // With three pages, a limit of two keeps every page alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);

        // flag "1" opens page 1 and "2" opens page 2; any other value, including the empty
        // default, stays on page 0.
        if(flag.equals("1")){
            viewPager.setCurrentItem(1);
        }else if(flag.equals("2")){
            viewPager.setCurrentItem(2);
        }


    }

    /**
     * EventBus calls this on the main thread for each posted FirstEvent. For "refreshItem", data
     * "0" calls youren, which sends "2" to the fragments, and any other data calls wuren, which
     * sends "0"; page 1 is then shown. "gotoWait" shows page 1 as well, and other messages are
     * ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshItem")) {
            if(event.getData().equals("0")){
                youren();
            }else {
                wuren();
            }

            viewPager.setCurrentItem(1);
        }else if(msg.equals("gotoWait")){
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.btnRight, R.id.btn_wuren, R.id.btn_youren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // User types "2" and "3" get a toast in place of the dialog; every other type
                // opens it.
                if(MyTools.getUserType().equals("2") || MyTools.getUserType().equals("3")){
                    Utils.showTs("您没有权限的");
                }else{
                    CreateBillQingsaoDialogFragment fragment = new CreateBillQingsaoDialogFragment();
                    fragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.btn_wuren:
                wuren();
                break;
            case R.id.btn_youren:
                youren();
                break;
        }
    }

    private void youren() {
        btnYouren.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        btnWuren.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        // The three fragments are created together in initData, so checking one covers all three.
        if (dealFragment != null) {
            dealFragment.setRefresh("2");
            notDealFragment.setRefresh("2");
            doneFragment.setRefresh("2");
        }

    }

    private void wuren() {
        btnYouren.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        btnWuren.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        if (dealFragment != null) {
            dealFragment.setRefresh("0");
            notDealFragment.setRefresh("0");
            doneFragment.setRefresh("0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The tab callbacks are empty, and page changes come through setupWithViewPager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
