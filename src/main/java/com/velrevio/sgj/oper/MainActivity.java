/*
 * Hosts the main screen: a five-page pager driven by a bottom navigation bar, where the first page
 * depends on the user type read in onCreate. For user type "1", shop data must be in the local
 * database before the pager is built, so an empty table triggers getShopList, which builds the
 * views from its callback. Once the views exist, getNewNum and getTabNum fetch unread-message and
 * per-category counts and show them as badges. EventBus messages received in onEventMainThread
 * refresh fragments by index in mList and switch tabs. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.velrevio.sgj.oper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.NewsBean;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.custom.ViewPagerSlide;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.fragment.HomeFragment;
import com.velrevio.sgj.oper.fragment.OwerHomeFragment;
import com.velrevio.sgj.oper.fragment.SGChargeHomeFragment;
import com.velrevio.sgj.oper.fragment.WaitJiedanFragment;
import com.velrevio.sgj.oper.fragment.WaitRepairFragment;
import com.velrevio.sgj.oper.fragment.YwDoingFragment;
import com.velrevio.sgj.oper.fragment.YwDoneFragment;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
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
 * Registers itself as the tab listener, so tab positions map one to one onto pager pages.
 */
public class MainActivity extends BaseThemeActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.viewPager)
    ViewPagerSlide viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Index 0 holds the user-type home fragment and indices 1 to 4 hold fixed fragments; the badge
     * and event code cast entries by these positions, so the order must not change.
     */
    private List<Fragment> mList;
    private FragmentPagerAdapter mAdapter;

    /**
     * Only assigned when the user type is "1".
     */
    private MyDB db;
    private String userType="";
    /**
     * Stays empty unless the user type is "1" and the database holds shops; it is sent as
     * resource_id in getTabNum.
     */
    private String mResourceId="";
    //存放 各选项卡view
    private Map<Integer,View> mViewMap=new HashMap<>();

    /**
     * Badge views are keyed like mViewMap, so badge i sits on tab i+1.
     */
    private Map<Integer, QBadgeView> qbViewMap =new HashMap<>();

    /**
     * Only the values "1", "2" and "3" change the starting tab in initView; any other value leaves
     * tab 0 selected.
     */
    private String tag = "";
    private long exitTime = 0L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MyTools.initTitleState(this);
        // Registration must precede any posted FirstEvent, or onEventMainThread will not see it.
        EventBus.getDefault().register(this);
        if(getIntent().getStringExtra("tag") != null){//指定进入后选中的tab
            tag = getIntent().getStringExtra("tag");
        }

        userType= MyTools.getUserType();
        if(userType.equals("1")){
            db= MyDB.getInstance(this);
            // When the table is empty, initView runs only after the shop request answers, so mList
            // and the tabs do not exist until then.
            if(db.isMGroupEmpty()){
                getShopList();///初始化 该业主管理的 门店信息 存入数据库
            }else{//直接初始化 首页 及 tab
                mResourceId=db.getResourceId();
                initView();
                getNewNum();//获取新消息数
                getTabNum();//获取选项卡下的 数字
            }
        }else{
            initView();
            getNewNum();
            getTabNum();
        }
    }
    /**
     * 获取 tab 下的数字
     */
    private void getTabNum(){
        Map<String,String> map=new HashMap<>();
        map.put("user_id",MyTools.getUserId());
        map.put("user_type",userType);
        map.put("resource_id",mResourceId);
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getTabNum(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()==null)return;
                Utils.print("数量："+response.body().toString());
                try {
                    JSONObject resObj=new JSONObject(response.body().toString());
                    if(resObj.getString("code").equals("1")){
                        JSONArray msgResArr=resObj.getJSONArray("msg");
                        // SparseIntArray.get returns 0 for missing keys, so a category absent from
                        // the reply shows a badge of 0.
                        SparseIntArray s=new SparseIntArray();
                        for (int i=0;i<msgResArr.length();i++){
                            JSONObject obj=msgResArr.getJSONObject(i);
                            String billstate_category=obj.getString("billstate_category");
                            int count=obj.getInt("billcount");
                            // Categories map to badge slots "2"→0, "3"→1, "1"→2, "4"→3; for
                            // example {"billstate_category":"3","billcount":5} stores 5 at slot 1,
                            // which mViewMap places on tab 2.
                            if(billstate_category.equals("2")){//进行中
                                s.put(0,count);
                            }
                            if(billstate_category.equals("3")){//待维修
                                s.put(1,count);
                            }
                            if(billstate_category.equals("1")){//待接单
                                s.put(2,count);
                            }
                            if(billstate_category.equals("4")){//已完成
                                s.put(3,count);
                            }
                        }
                        // Badges are applied only once all four tab views have been captured,
                        // meaning initView has already run.
                        if(mViewMap.size()>=4){
                            for(int i=0;i<mViewMap.size();i++){
                                if(mViewMap.get(i)==null) continue;
                                // On the first pass the map grows from 0 to 4 entries, so one
                                // badge is made per slot; later calls find size 4 and reuse the
                                // same badges.
                                if(qbViewMap.size() <4){
                                    qbViewMap.put(i,new QBadgeView(MainActivity.this));
                                }
                                qbViewMap.get(i).bindTarget(mViewMap.get(i)).setBadgeNumber(s.get(i));
                            }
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

    /**
     * 获取当前业主 管理的门店列表
     */
    private void getShopList(){
        RetrofitManager.getInstance().createReq(ApiService.class).getMyShop(MyTools.getUserId()).
                enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()==null)return;
                Utils.print("权限下的门店"+response.body().toString());
                try {
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    if(jsonObject.getString("code").equals("1")){
                        JSONArray msgArr=jsonObject.getJSONArray("msg");
                        List<ShopBean> shopList=new Gson().fromJson(msgArr.toString(),new TypeToken<List<ShopBean>>(){}.getType());
                        // An empty list stores nothing, and mResourceId keeps its previous value.
                        if(shopList.size()>0){
                            db.insertShop(shopList);
                            mResourceId=db.getResourceId();
                            Utils.print("门店信息插入成功");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after a non-"1" code or a JSON parse error as well, so the screen is
                // still built.
                initView();
                getNewNum();//获取新消息总数
                getTabNum();//获取tab下 小圆点数
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On network failure the pager is built, but no counts are requested.
                initView();
            }
        });
    }

    /**
     * 获取消息数量
     */
    private void getNewNum(){
        Map<String,String> map=new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("isread","0");//未读
        RetrofitManager.getInstance().createReq(ApiService.class).getNews(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()==null)return;
                Utils.print("未读消息数量："+response.body().toString());
                try {
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    if(jsonObject.getString("code").equals("1")){
                        JSONArray msgArr=jsonObject.getJSONArray("msg");
                        List<NewsBean> res=new Gson().fromJson(msgArr.toString(),new TypeToken<List<NewsBean>>(){}.getType());
                        if(res!=null&&res.size()>0){
                            // The cast must match the fragment that initView put at index 0 for
                            // the same user type; other user types get no update.
                            if(userType.equals("1")){
                                ((OwerHomeFragment)mList.get(0)).refreshBadgeNum(res.size());
                            }else if(userType.equals("2")){
                                ((HomeFragment)mList.get(0)).refreshBadgeNum(res.size());
                            }else if(userType.equals("3")){
                                ((HomeFragment)mList.get(0)).refreshBadgeNum(res.size());
                            }else if(userType.equals("4")){
                                ((SGChargeHomeFragment)mList.get(0)).refreshBadgeNum(res.size());
                            }
                        }else{
                            if(userType.equals("1")){
                                ((OwerHomeFragment)mList.get(0)).refreshBadgeNum(0);
                            }else if(userType.equals("2")){
                                ((HomeFragment)mList.get(0)).refreshBadgeNum(0);
                            }else if(userType.equals("3")){
                                ((HomeFragment)mList.get(0)).refreshBadgeNum(0);
                            }else if(userType.equals("4")){
                                ((SGChargeHomeFragment)mList.get(0)).refreshBadgeNum(0);
                            }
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

    /**
     * 初始化 主页面及 tab页
     */
    private void initView(){
        mList=new ArrayList<>();
        if(userType.equals("1")){
            mList.add(new OwerHomeFragment());
        }else if(userType.equals("2")){
            mList.add(new HomeFragment());
        }else if(userType.equals("3")){
            mList.add(new HomeFragment());
        }else if(userType.equals("4")){
            mList.add(new SGChargeHomeFragment());
        }else{
            mList.add(new HomeFragment());
        }
        mList.add(new YwDoingFragment());
        mList.add(new WaitRepairFragment());
        mList.add(new WaitJiedanFragment());
        mList.add(new YwDoneFragment());

        // The adapter returns the prebuilt instances, so the objects in mList are the ones the
        // pager shows and the ones onEventMainThread refreshes.
        mAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mList.get(position);
            }

            @Override
            public int getCount() {
                return mList.size();
            }
        };

        viewPager.setAdapter(mAdapter);
        // A limit of 4 with five pages keeps every page attached, so fragments off screen can
        // still be refreshed.
        viewPager.setOffscreenPageLimit(4);

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        //设置背景色
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        bottomNavigationBar.setTabSelectedListener(this);
        //添加tab
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_1, "首页"))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_2, "进行中"))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_3, "待维修"))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_4, "待接单"))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_5, "待评价"))
                .initialise();

        // Must follow initialise(), which creates the tab views inside the container this method
        // reads. With 6, 21 and 12, the label bottom padding is 20-12-3 = 5 dp.
        setBottomNavigationItem(bottomNavigationBar,6,21,12);

        // Selecting a tab moves the pager through onTabSelected.
        if(tag.equals("1")){//根据传入的tag 选中对应tab
            bottomNavigationBar.selectTab(1);
        }else if(tag.equals("2")){
            bottomNavigationBar.selectTab(2);
        }else if(tag.equals("3")){
            bottomNavigationBar.selectTab(3);
        }
    }

    /**
     * 根据screen信息 设置 bottomNavigationBar 的大小
     * iconSpacing iconSize textSize
     */
    private void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar,int iconSpacing,int iconSize,int textSize) {
        //设置tab的间距和icon的大小
        Class barClass = bottomNavigationBar.getClass();
        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            //找到declare为mTabContainer的变量
            if(field.getName().equals("mTabContainer")){
                try {
                    LinearLayout tabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < tabContainer.getChildCount(); j++) {
                        View tabView = tabContainer.getChildAt(j);
                        //设置容器高度
                        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(56));
                        FrameLayout container = (FrameLayout) tabView.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(containerParams);
                        container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));
                        //设置文字大小
                        TextView labelView = (TextView) tabView.findViewById(R.id.fixed_bottom_navigation_title);

                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        labelView.setIncludeFontPadding(false);

                        // Leaves room under the label so label and icon fit the 56 dp container; a
                        // larger textSize or iconSpacing shrinks it, and it can go negative.
                        labelView.setPadding(0, 0, 0, dip2px(20 -textSize -iconSpacing/2));
                        //设置icon间距和大小
                        ImageView iconView = (ImageView) tabView.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dip2px(iconSize), dip2px(iconSize));
                        // setMargins takes pixels, so this margin is iconSpacing/2 raw pixels (3
                        // for 6) rather than converted dp.
                        iconParams.setMargins(0, 0, 0, iconSpacing / 2);
                        iconParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
                        iconView.setLayoutParams(iconParams);
                        //存放去掉第一个补位view视图以后的集合
                        if(j!=0){
                            // Keys are shifted by one, so tab 1 becomes key 0, matching the badge
                            // slots in getTabNum.
                            mViewMap.put(j-1,tabView);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 与 setBottomNavigationItem 配合使用
     */
    public int dip2px(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 根据传递 事件 刷新 fragment 页面数据
     * @param event
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshBillToDoing")) {
            ((HomeFragment) mList.get(0)).refreshFragment();
            ((YwDoingFragment) mList.get(1)).refreshFragment();
            ((WaitRepairFragment) mList.get(2)).refreshFragment();
            ((WaitJiedanFragment) mList.get(3)).refreshFragment();
            // After the lists refresh, the view jumps to tab 1 so the moved bill is visible.
            bottomNavigationBar.selectTab(1);
        }
        else if(msg.equals("refreshHome")){
            if(userType.equals("1")){
                ((OwerHomeFragment) mList.get(0)).refreshFragment();
            }else if(userType.equals("2")||userType.equals("3")){
                ((HomeFragment) mList.get(0)).refreshFragment();
            }else if(userType.equals("4")){
                ((SGChargeHomeFragment) mList.get(0)).refreshFragment();
            }
            ((WaitJiedanFragment) mList.get(3)).refreshFragment();
        }
        else if (msg.equals("refreshBillToRepair")) {
            ((HomeFragment) mList.get(0)).refreshFragment();
            ((YwDoingFragment) mList.get(1)).refreshFragment();
            ((WaitRepairFragment) mList.get(2)).refreshFragment();
            bottomNavigationBar.selectTab(2);
        } else if (msg.equals("refreshToOK")) {
            ((HomeFragment) mList.get(0)).refreshFragment();
            ((YwDoingFragment) mList.get(1)).refreshFragment();
            ((YwDoneFragment) mList.get(4)).refreshFragment();
            bottomNavigationBar.selectTab(4);
        }
        else if(msg.equals("shopperComment")){
            if(userType.equals("1")){
                ((OwerHomeFragment) mList.get(0)).refreshFragment();
            }else if(userType.equals("4")){
                ((SGChargeHomeFragment) mList.get(0)).refreshFragment();
            }
            ((YwDoneFragment) mList.get(4)).refreshFragment();
        }
        else if (msg.equals("refreshFinish")) {
            ((HomeFragment) mList.get(0)).refreshFragment();
            ((WaitJiedanFragment) mList.get(3)).refreshFragment();
            bottomNavigationBar.selectTab(0);
        } else if (msg.equals("confirmFinish")) {
            ((HomeFragment) mList.get(0)).refreshFragment();
        } else if (msg.equals("refreshNewsNum")) {
            getNewNum();
            getTabNum();
        } else if (msg.equals("scrollTo")) {
            // The event data must be a numeric tab index; a non-numeric string throws
            // NumberFormatException.
            bottomNavigationBar.selectTab(Integer.valueOf(event.getData()));
        }else if(msg.equals("refreshTabNum")){//更新小圆点 红点数字
            getTabNum();
        }else if(msg.equals("finish")){
            // Closes this activity, which leads to onDestroy and the EventBus unregister.
            finish();

        }
    }

    /**
     * Unregistering stops events reaching a destroyed activity whose views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
