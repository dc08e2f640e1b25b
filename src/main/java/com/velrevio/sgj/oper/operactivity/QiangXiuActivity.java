/*
 * Shows a list screen of three fragment pages in a ViewPager, with the TabLayout tied to the pager
 * so tabs and swipes stay in step. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. While registered, it turns the "refreshItem" and "gotoWait" messages
 * into page switches. The toolbar's right button opens CreateBillQiangxiuDialogFragment, except
 * for user types "2" and "3", which get a toast instead.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.dialogfragment.CreateBillQiangxiuDialogFragment;
import com.velrevio.sgj.oper.fragment.QiangxiuDealFrgment;
import com.velrevio.sgj.oper.fragment.QiangxiuDoneFrgment;
import com.velrevio.sgj.oper.fragment.QiangxiuNotDealFrgment;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QiangXiuActivity extends BaseThemeActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout tab_layout;
    private ViewPager viewPager;
    private MyFragmentAdapter adapter;
    private XSDB_New xsdb;
    /**
     * Page order is fixed by insertion in initData: index 0 is dealFragment, 1 notDealFragment, 2
     * doneFragment. Every setCurrentItem call in this class relies on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the three titles in the same order as fragments; both lists are handed to
     * MyFragmentAdapter together.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Only "1" or "2" moves the pager off page 0 at start-up; any other value leaves it on the
     * first page.
     */
    private String flag = "";
    QiangxiuDealFrgment dealFragment;//待处理
    QiangxiuNotDealFrgment notDealFragment;//未解决
    QiangxiuDoneFrgment doneFragment;//已处理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qiangxiu);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"抢修列表");
        // Registration must come before initView/initData so no event is missed once the pager
        // exists; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        xsdb = XSDB_New.getInstance(this);
        initView();
        initData();
    }

    private void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
    }

    private void initData() {
        list.add("未处理");
        list.add("未解决");
        list.add("已解决");
        //为TabLayout添加tab名称
        for (int i = 0; i < list.size(); i++) {
            tab_layout.newTab().setText(list.get(i));
        }
        // The three listener callbacks below are empty, so tab clicks move pages only through
        // setupWithViewPager.
        tab_layout.addOnTabSelectedListener(this);//tab选择监听
        dealFragment = new QiangxiuDealFrgment();//待处理
        notDealFragment = new QiangxiuNotDealFrgment();//未解决
        doneFragment = new QiangxiuDoneFrgment();//已解决

        fragments.add(dealFragment);
        fragments.add(notDealFragment);
        fragments.add(doneFragment);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so tabs and pages stay in sync
        // whichever one the user touches.
        tab_layout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        // With three pages and a limit of 2, all three fragments stay alive, so switching pages
        // never recreates them.
        viewPager.setOffscreenPageLimit(2);

        if (flag.equals("1")) {
            viewPager.setCurrentItem(1);
        } else if (flag.equals("2")) {
            viewPager.setCurrentItem(2);
        }
    }

    //接收待处理消息
    public void onEventMainThread(FirstEvent event) {
        // EventBus calls this on the main thread, so the pager can be changed directly; a null msg
        // would throw NullPointerException at equals.
        String msg = event.getMsg();
        if (msg.equals("refreshItem")) {
            // "refreshItem" jumps to index 1 (notDealFragment) and "gotoWait" to index 0; other
            // messages are ignored.
            viewPager.setCurrentItem(1);
        } else if (msg.equals("gotoWait")) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate, otherwise the bus keeps delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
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

    @OnClick(R.id.btnRight)
    public void onViewClicked() {
        // The user type is checked on every click, so a change in MyTools takes effect at once; a
        // null type would throw here.
        if(MyTools.getUserType().equals("2")||MyTools.getUserType().equals("3")){
            Utils.showTs("您没有权限的");
            return;
        }
        CreateBillQiangxiuDialogFragment fragment = new CreateBillQiangxiuDialogFragment();
        // The dialog is shown through the support fragment manager with an empty tag.
        fragment.show(getSupportFragmentManager(),"");
    }
}
