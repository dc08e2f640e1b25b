/*
 * Runs the operator's main screen: a four-page pager switched by a bottom navigation bar, with a
 * handheld UHF RFID reader set up on creation and released on destroy. onCreate binds the views,
 * registers for EventBus events, configures the reader, builds the pages and tabs, then asks two
 * local stores whether their tables are empty and starts a network fetch for each check that says
 * so. Each fetch parses the server's "msg" array of companies with nested "sonlist" station lists
 * and writes the resulting beans into XSDB_New or MyDB. A "finish" event posted elsewhere closes
 * the activity, and onDestroy undoes the EventBus registration and closes the shared reader.
 */
package com.velrevio.sgj.oper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.google.gson.JsonObject;
import com.handheld.uhfr.UHFRManager;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.sgj.oper.base.BaseCompatActivity;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.bean.TransformerBean;
import com.velrevio.sgj.oper.custom.ViewPagerSlide;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.fragment.OperMyFragment;
import com.velrevio.sgj.oper.fragment.OperNewFragment;
import com.velrevio.sgj.oper.fragment.OperPlanFragment;
import com.velrevio.sgj.oper.fragment.OperWorkingFragment;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;
import com.uhf.api.cls.Reader;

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

public class MainOperActivity extends BaseCompatActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.viewPager)
    ViewPagerSlide viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    private SharedPreferences mSharedPreferences;
    private String userType = "";
    private String mResourceId = "";

    private final String ACTION_SCAN_INIT = "com.rfid.SCAN_INIT";
    public static final String ACTION_CLOSE_SCAN = "com.rfid.CLOSE_SCAN";
    /**
     * Public and static, so other classes can reach the reader through this class; it stays null
     * when getInstance returns none and is reset to null in onDestroy.
     */
    public static UHFRManager mUhfrManager;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mList;

    /**
     * Tab views keyed by tab index minus one, filled by setBottomNavigationItem for every tab
     * except the first, so keys 0 to 2 hold tabs 1 to 3.
     */
    private Map<Integer, View> mViewMap = new HashMap<>();
    private Map<Integer, QBadgeView> qbViewMap = new HashMap<>();
    /**
     * Compared against "1", "2" and "3" in initView to choose a starting tab.
     */
    private String tag = "";
    /**
     * Both stores are assigned in getData before any request is enqueued, and the Retrofit
     * callbacks below write through these fields.
     */
    private XSDB_New xsdbNew;
    private MyDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_oper);
        // Must follow setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);
        MyTools.initTitleState(this);
        // Registration makes onEventMainThread receive events; onDestroy unregisters so events
        // stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        initP();
        initView();
        // Runs after the UI is built; its requests are asynchronous, so onCreate returns before
        // any data arrives.
        getData();
    }

    /**
     * The three checks are independent, so zero to three requests can be in flight at once; the
     * first two both fill XSDB_New, through different endpoints and different save methods.
     */
    private void getData() {
        xsdbNew = XSDB_New.getInstance(this);
        db = MyDB.getInstance(this);
        if (xsdbNew.isStationAndTransfromerAllEmpty()){
            getStationData();
        }
        if (xsdbNew.isStationAndTransfromerEmpty()){
            Utils.print("变电站和变压器数据为空------");
            getStationTranData();
        }
        if (db.isCompanyStationEmpty()){
            Utils.print("公司和变电站信息为空------");
            getCompanyStationData();
        }
    }

    /**
     * The CLOSE_SCAN broadcast is sent before the reader instance is fetched, and configuration
     * runs only when getInstance returns a non-null manager.
     */
    private void initP() {
        mSharedPreferences = getSharedPreferences("UHF", MODE_PRIVATE);
        Intent intent = new Intent();
        intent.setAction(ACTION_CLOSE_SCAN);
        sendBroadcast(intent);
        mUhfrManager = UHFRManager.getInstance();
        if (mUhfrManager != null) {
            mUhfrManager.setPower(5, 5);
            // The region is kept as an int under "freRegion" in the private "UHF" preferences;
            // with nothing stored it falls back to 1, which Region_Conf.valueOf turns into a
            // region constant.
            mUhfrManager.setRegion(Reader.Region_Conf.valueOf(mSharedPreferences.getInt("freRegion", 1)));
        }

    }

    /**
     * Pages and tabs are added in the same order, so tab n shows mList.get(n): 0 OperNewFragment,
     * 1 OperPlanFragment, 2 OperWorkingFragment, 3 OperMyFragment.
     */
    private void initView() {
        mList = new ArrayList<>();
        mList.add(new OperNewFragment());
        mList.add(new OperPlanFragment());
        mList.add(new OperWorkingFragment());
        mList.add(new OperMyFragment());

        // getItem returns the instances built above rather than creating new ones, so each page
        // keeps the same fragment object.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // With four pages, a limit of 4 keeps every page alive, so moving between tabs does not
        // tear a fragment down.
        viewPager.setOffscreenPageLimit(4);
        // init bottomNavigationBar
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.pic_01_2, "消息").setInactiveIconResource(R.mipmap.pic_01_1).setActiveColorResource(R.color.new_blue))
                .addItem(new BottomNavigationItem(R.mipmap.pic_02_2, "日程").setInactiveIconResource(R.mipmap.pic_02_1).setActiveColorResource(R.color.new_blue))
                .addItem(new BottomNavigationItem(R.mipmap.pic_03_2, "工作台").setInactiveIconResource(R.mipmap.pic_03_1).setActiveColorResource(R.color.new_blue))
                .addItem(new BottomNavigationItem(R.mipmap.pic_04_2, "我的").setInactiveIconResource(R.mipmap.pic_04_1).setActiveColorResource(R.color.new_blue))
                .initialise();
        // Must run after initialise(), which creates the tab views this method rewrites; these
        // arguments give a spacing value of 6, 21dp icons and 12dp titles.
        setBottomNavigationItem(bottomNavigationBar, 6, 21, 12);

        // "1", "2" and "3" pick the matching tab index; any other value, including "", selects
        // nothing here.
        if (tag.equals("1")){
            bottomNavigationBar.selectTab(1);
        }else if (tag.equals("2")){
            bottomNavigationBar.selectTab(2);
        }else if (tag.equals("3")){
            bottomNavigationBar.selectTab(3);
        }

        // Runs after the branches above, so this is the tab that ends up selected.
        bottomNavigationBar.selectTab(2); // 默认选择工作台
    }

    /**
     * 调底部菜单属性
     *
     * @param bar
     * @param bottom2 item与bottom的距离
     * @param icon1   icon的宽高
     * @param text1   文字大小
     */
    private void setBottomNavigationItem(BottomNavigationBar bar, int bottom2, int icon1, int text1) {
        // The tab row is reached through the bar's field named mTabContainer, found by reflection;
        // getDeclaredFields covers only the bar's own runtime class, and if no field matches
        // nothing is changed.
        Field[] declaredFields = bar.getClass().getDeclaredFields();

        for (int i = 0; i < declaredFields.length; i++) {
            Field field = declaredFields[i];
            // setAccessible lets field.get read the field even if it is private; it is applied to
            // every field, not only the match.
            field.setAccessible(true);

            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout linearLayout = (LinearLayout) field.get(bar);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        View view = linearLayout.getChildAt(j);
                        // Each tab's container is forced to full width and 56dp tall, with 12dp
                        // padding on both sides.
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(56));
                        FrameLayout view1 = view.findViewById(R.id.fixed_bottom_navigation_container);
                        view1.setLayoutParams(layoutParams1);
                        view1.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));//间距

                        TextView textView = view.findViewById(R.id.fixed_bottom_navigation_title);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text1);
                        textView.setIncludeFontPadding(false);
                        // Bottom padding in dp is 20 - text1 - bottom2 / 2 with integer division:
                        // for the call in initView, 20 - 12 - 6 / 2 = 5, so the title sits 5dp
                        // above the bottom; larger text or spacing makes it negative, and dip2px
                        // keeps the sign.
                        textView.setPadding(0, 0, 0, dip2px(20 - text1 - bottom2 / 2));

                        ImageView imageView = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        // The icon becomes a square of icon1 dp, for example 21dp turns into 63px
                        // at density 3 (21 * 3 + 0.5 = 63.5, cast to 63), anchored bottom-centre
                        // with a bottom margin of bottom2 / 2.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dip2px(icon1), dip2px(icon1));
                        layoutParams.setMargins(0, 0, 0, bottom2 / 2);
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        imageView.setLayoutParams(layoutParams);

                        if (j != 0) //0是 首页 不设置
                            mViewMap.put(j - 1, view);


                    }
                } catch (IllegalAccessException e) {
                    // An IllegalAccessException from field.get is only logged, and every tab keeps
                    // its default layout.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Converts dp to pixels using the display density, adding 0.5 before the int cast so positive
     * values round to the nearest pixel: 21dp at density 1.5 gives 31.5 + 0.5 = 32.
     */
    public int dip2px(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 点击切换fragment
     *
     * @param position bottomBar的位置
     */
    @Override
    public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);//设置当前为position的页面可见
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * EventBus calls methods with this name on the main thread for each FirstEvent posted while
     * the activity is registered; a "finish" message closes the screen, while an empty message or
     * any other text is ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        if (event.getMsg().equals("")) {
        } else if (event.getMsg().equals("finish")) {
            finish();
        }

    }

    /*
    //获取公司和变电站数据
    */
    private void getCompanyStationData() {
        // Requests companies and their stations for the current user id and type; "msg" is an
        // array of companies, each with "resourceid", "name" and a "sonlist" of stations that also
        // carry "resource_type_id".
        RetrofitManager.getInstance().createReq(ApiService.class).getComXSUser2(MyTools.getUserId(), MyTools.getUserType()).enqueue(new Callback<JsonObject>() {
            // Retrofit on Android delivers this callback on the main thread, so the JSON parsing
            // and the database writes below run there.
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // A null body (no content or an error response) stores nothing.
                if (response.body() == null) return;
                Utils.print("电能侠权限下的信息---->" + response.body().toString());
                try {
                    JSONArray jsonArray = new JSONObject(response.body().toString()).getJSONArray("msg");
                    List<CompanyStationsInfoBean> cList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CompanyStationsInfoBean bean = new CompanyStationsInfoBean();
                        long cid = object.getLong("resourceid");//compid
                        String cName = object.getString("name");
                        bean.setCID(cid);
                        bean.setCName(cName);
                        List<StationInfoBean> stations = new ArrayList<>();
                        JSONArray sonlist = object.getJSONArray("sonlist");
                        for (int j = 0; j < sonlist.length(); j++) {//stations
                            JSONObject station = sonlist.getJSONObject(j);
                            StationInfoBean sBean = new StationInfoBean();
                            long sid = station.getLong("resourceid");
                            String sName = station.getString("name");
                            sBean.setID(sid);
                            sBean.setName(sName);
                            // Each station copies its parent company's id and name.
                            sBean.setCID(cid);
                            sBean.setCName(cName);
                            String resourcetypeid = station.getString("resource_type_id");
                            sBean.setResource_type_id(resourcetypeid);
                            stations.add(sBean);
                        }
                        bean.setStations(stations);
                        cList.add(bean);
                    }
                    // The tables are cleared only after the whole array has parsed, so a
                    // JSONException on any entry leaves the old rows untouched; on success both
                    // tables are cleared and then saved from cList.
                    db.clearTableContent("company");
                    db.clearTableContent("station");
                    db.save(cList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    //获取公司和变电站数据2
    private void getCompanyStationData2() {
        // Parses the same shape as getCompanyStationData through a user-id-only endpoint, but it
        // skips resource_type_id and does not clear the company and station tables before db.save.
        RetrofitManager.getInstance().createReq(ApiService.class).getComUser(MyTools.getUserId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print("公司和变电站信息" + response.body().toString());
                try {
                    JSONArray jsonArray = new JSONObject(response.body().toString()).getJSONArray("msg");
                    List<CompanyStationsInfoBean> cList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CompanyStationsInfoBean bean = new CompanyStationsInfoBean();
                        long cid = object.getLong("resourceid");
                        String cName = object.getString("name");
                        bean.setCID(cid);
                        bean.setCName(cName);
                        JSONArray jsonArray1 = object.getJSONArray("sonlist");
                        List<StationInfoBean> sdata = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            StationInfoBean sbean = new StationInfoBean();
                            JSONObject object1 = jsonArray1.getJSONObject(j);

                            long sid = object1.getLong("resourceid");
                            String ssName = object1.getString("name");
                            sbean.setID(sid);
                            sbean.setName(ssName);
                            sbean.setCID(cid);
                            sbean.setCName(cName);
                            sdata.add(sbean);
                        }
                        bean.setStations(sdata);
                        cList.add(bean);
                    }
                    db.save(cList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /*
    //获取变压器数据
    */
    private void getStationTranData() {
        // Calls the same endpoint as getCompanyStationData but keeps a different view of it: the
        // company level is dropped, and every station of every company goes into one flat list
        // together with its transformers from devmodel.sonlist.
        RetrofitManager.getInstance().createReq(ApiService.class).getComXSUser2(MyTools.getUserId(), MyTools.getUserType()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print("权限下的信息---->" + response.body().toString());
                try {
                    JSONArray jsonArray = new JSONObject(response.body().toString()).getJSONArray("msg");
                    List<StationBean> sList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = object.getJSONArray("sonlist");
                        for (int j = 0; j < jsonArray1.length(); j++) {//stations
                            JSONObject station = jsonArray1.getJSONObject(j);
                            StationBean sBean = new StationBean();

                            // Station ids are read as int here, while the company-station fetch
                            // reads them as long.
                            int sid = station.getInt("resourceid");//sid
                            sBean.setStationId(sid);
                            String sName = station.getString("name");
                            sBean.setName(sName);

                            JSONObject devmodel = station.getJSONObject("devmodel");
                            JSONArray committees = devmodel.getJSONArray("sonlist");
                            List<TransformerBean> transList = new ArrayList<>();
                            for (int k = 0; k < committees.length(); k++) {//Transformer
                                TransformerBean tBean = new TransformerBean();
                                JSONObject trans = committees.getJSONObject(k);
                                int deviceid = trans.getInt("deviceid");
                                String tName = trans.getString("name");
                                tBean.setTransId(deviceid);
                                tBean.setName(tName);
                                // Each transformer stores its station id, which links the two
                                // lists.
                                tBean.setStationId(sid);
                                transList.add(tBean);
                            }

                            sBean.setTransformers(transList);
                            sList.add(sBean);
                        }
                    }
                    // Saved only after every company has parsed; a station without devmodel or its
                    // sonlist throws JSONException, and then nothing is saved.
                    xsdbNew.saveStationTransformersDataPrivate(sList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /*
    //获取变电站数据
    */
    private void getStationData() {
        // Fetches by user code through a different endpoint and keeps only each station's id and
        // name, so the stations saved here carry no transformer list.
        RetrofitManager.getInstance().createReq(ApiService.class).getComXSUser(MyTools.getUserCode()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONArray jsonArray = new JSONObject(response.body().toString()).getJSONArray("msg");
                    List<StationBean> sList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = object.getJSONArray("sonlist");
                        for (int j = 0; j < jsonArray1.length(); j++) {//stations
                            JSONObject station = jsonArray1.getJSONObject(j);
                            StationBean sBean = new StationBean();
                            int sid = station.getInt("resourceid");
                            sBean.setStationId(sid);
                            String sName = station.getString("name");
                            sBean.setName(sName);
                            sList.add(sBean);
                        }
                    }
                    xsdbNew.saveStationTransformersData(sList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.print("加载失败了哦");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure here shows the shared request-error message.
                Utils.showRequestErrorTs();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (mUhfrManager != null) {
            mUhfrManager.close();
            // Reset because the field is static and would otherwise keep the closed reader
            // reachable after this activity is gone.
            mUhfrManager = null;
        }
    }

}
