/*
 * Shows a table of monitoring points for one chosen company and station: a fixed device-name
 * column followed by 13 measurement columns that scroll sideways together. The presenter first
 * delivers the company and station list through dataStore. The fragment then fetches the
 * monitoring points of the saved station and turns each result into one row map in showData.
 * companyIndex and stationIndex select the entries in that list. Company, station and search
 * actions clear the table and fetch again, while the filter dialog only hides columns. EventBus
 * messages reload the saved selection ("refresh1") or the company list ("re").
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.MonitorSiteBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.custom.CHScrollView;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnMonitorChangeListener;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.MonitoringSitePresenter;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailActivity;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view side of the presenter: results come back through showLoading, showData,
 * onFailure and dataStore.
 */
public class MonitoringSiteFragment extends BaseFragment<IMonitoringSiteView, MonitoringSitePresenter> implements IMonitoringSiteView {

    private View view;
    /**
     * Index into data, persisted with MyTools2.putCompanyId and read back in onCreateView and on
     * the "refresh1" event.
     */
    private int companyIndex;
    /**
     * Index into the stations of data.get(companyIndex); like companyIndex it is persisted through
     * MyTools2.
     */
    private int stationIndex;
    /**
     * Company names in the same order as data, rebuilt before each use, so a name matched here
     * gives the matching index into data.
     */
    private ArrayList<String> companys = new ArrayList<>();
    private List<String> stations = new ArrayList<>();
    /**
     * Set only by dataStore; every lookup by companyIndex or stationIndex reads it, so it must be
     * delivered before onCreateView runs.
     */
    private List<CompanyStationsInfoBean> data;
    @BindView(R.id.hlistview_scroll_list)
    ListView hlistviewScrollList;

    @BindView(R.id.item_scroll_title)
    CHScrollView itemScrollTitle;
    /**
     * The header scroll view comes first, followed by the scroll view of each inflated row;
     * onScrollChanged moves all of them to the same offset.
     */
    protected List<CHScrollView> mHScrollViews = new ArrayList<>();
    /**
     * Whichever view this holds is skipped by onScrollChanged.
     */
    public HorizontalScrollView mTouchView;

    /**
     * Keys of the row maps: cols[0] is the device name and cols[i + 1] is the column governed by
     * filter flag i, in the same order as the view ids passed to ScrollAdapter.
     */
    private String[] cols = {"title", "data_1", "data_2", "data_3", "data_4", "data_5", "data_6", "data_7",
            "data_8", "data_9", "data_10", "data_11", "data_12", "data_13"};
    /**
     * Rows backing the adapter, one map per MonitorSiteBean; clearing it and notifying empties the
     * table while a fetch runs.
     */
    private List<Map<String, String>> datas = new ArrayList<>();
    private ScrollAdapter mAdapter;
    private TextView tv_title_name;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    private AlertDialog alertDialog;
    /**
     * These 13 flags follow the order of the filter dialog items and of textViews. The dialog starts
     * from a copy of this array as its checked state, so its order must not change.
     */
    private boolean[] selectedItem = {true, true, true, true, true, true, true, true, true, true, true, true, true};
    /**
     * Column header views, indexed like selectedItem, hidden or shown by search.
     */
    private View[] textViews = new View[13];
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.tv_monitor_site_num)
    TextView tvMonitorSiteNum;
    /**
     * Last list from showData; rows clicked in getView are looked up here by position, and search
     * rebuilds datas from it.
     */
    private List<MonitorSiteBean> monitorsiteDatas;
    private OnMonitorChangeListener listener;
    Unbinder unbinder;

    /**
     * Registers this fragment with CHScrollView statically and requests the company list before
     * any view exists, so data can be ready for onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CHScrollView.setFragment(this);
        mPresenter.fetchCSData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Butter Knife binding must happen before initViews, which writes to the bound views.
        view = inflater.inflate(R.layout.fragment_monitoring_site, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; onEventMainThread receives FirstEvent posts
        // from here on.
        EventBus.getDefault().register(this);
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        initDatas();
        initViews();
        // With an empty company list, no fetch is made and the table stays empty. Otherwise the
        // saved indices pick the station, e.g. company 1 and station 2 fetch
        // data.get(1).getStations().get(2).getID().
        if (data.size() > 0) {
            mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
        }
        return view;
    }

    public void setOnMonitorChangeListener(OnMonitorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the company and station labels only when the saved indices point at existing entries,
     * then builds the adapter and collects the header views.
     */
    private void initViews() {
        tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
        tv_title_name.setText("监测点");
        CompanyStationsInfoBean companyStationsInfoBean = null;
        if (data.size() > 0) {
            companyStationsInfoBean = data.get(companyIndex);
            tvCompanyName.setText(companyStationsInfoBean == null ? "" : companyStationsInfoBean.getCName());
        }
        if (companyStationsInfoBean != null && companyStationsInfoBean.getStations().size() > 0) {
            StationInfoBean stationInfoBean = companyStationsInfoBean.getStations().get(stationIndex);
            tvStationName.setText(stationInfoBean == null ? "" : stationInfoBean.getName());
        }

        // 头部滚动条
        mHScrollViews.add(itemScrollTitle);
        // The 14 keys in cols are bound in order to the 14 view ids of a row, so each to[i] shows
        // cols[i].
        mAdapter = new ScrollAdapter(getContext(), datas, R.layout.common_item_hlistview, cols,
                new int[]{R.id.item_titlev, R.id.item_datav1, R.id.item_datav2, R.id.item_datav3,
                        R.id.item_datav4, R.id.item_datav5, R.id.item_datav6, R.id.item_datav7,
                        R.id.item_datav8, R.id.item_datav9, R.id.item_datav10,R.id.item_datav11, R.id.item_datav12,
                        R.id.item_datav13});
        hlistviewScrollList.setAdapter(mAdapter);
        textViews[0] = view.findViewById(R.id.tv_power);
        textViews[1] = view.findViewById(R.id.tv_powerfactor);
        textViews[2] = view.findViewById(R.id.tv_day_energy);
        textViews[3] = view.findViewById(R.id.tv_month_energy);
        textViews[4] = view.findViewById(R.id.tv_Ua);
        textViews[5] = view.findViewById(R.id.tv_Ub);
        textViews[6] = view.findViewById(R.id.tv_Uc);
        textViews[7] = view.findViewById(R.id.tv_Uab);
        textViews[8] = view.findViewById(R.id.tv_Ubc);
        textViews[9] = view.findViewById(R.id.tv_Uca);
        textViews[10] = view.findViewById(R.id.tv_Ia);
        textViews[11] = view.findViewById(R.id.tv_Ib);
        textViews[12] = view.findViewById(R.id.tv_Ic);
        // Every header starts visible, matching the all-true filter flags set in initDatas.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flags are a field that outlives the view, so each new view starts with all 13 columns
     * selected again.
     */
    private void initDatas() {
        for (int i = 0; i < selectedItem.length; i++) {
            selectedItem[i] = true;
        }
    }

    @Override
    public void showLoading() {
        rotateloading.start();
    }

    @Override
    public void showData(List<MonitorSiteBean> monitorsiteDatas) {
        // Any earlier column filter is dropped on each new load: flags go back to true and all
        // headers reappear.
        reset();
        this.monitorsiteDatas = monitorsiteDatas;
        tvMonitorSiteNum.setText(monitorsiteDatas.size() + "");
        datas.clear();
        // Every row gets all 14 values regardless of the filter; hiding columns is left to
        // getView.
        for (MonitorSiteBean entity : monitorsiteDatas) {
            Map<String, String> map = new HashMap<>();
            map.put(cols[0], entity.getDeviceName());
            map.put(cols[1], entity.getPower());
            map.put(cols[2], entity.getPowerFactor());
            map.put(cols[3], entity.getDayElec());
            map.put(cols[4], entity.getMonthElec());
            map.put(cols[5], entity.getUa());
            map.put(cols[6], entity.getUb());
            map.put(cols[7], entity.getUc());
            map.put(cols[8], entity.getUab());
            map.put(cols[9], entity.getUbc());
            map.put(cols[10], entity.getUca());
            map.put(cols[11], entity.getIa());
            map.put(cols[12], entity.getIb());
            map.put(cols[13], entity.getIc());
            datas.add(map);
        }
        // The loading spinner started by showLoading stops only after the rows are in place.
        mAdapter.notifyDataSetChanged();
        rotateloading.stop();
    }

    @Override
    public void onFailure() {
        rotateloading.stop();
    }

    /**
     * Restores all 13 flags and shows all 13 headers; each row's cells follow the flags in
     * getView.
     */
    private void reset() {
        for (int i = 0; i < selectedItem.length; i++) {
            selectedItem[i] = true;
        }
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the list; the company and station labels are filled later by initViews, the
     * selection handlers or the "refresh1" event.
     */
    @Override
    public void dataStore(List<CompanyStationsInfoBean> data) {
        this.data = data;
    }

    @Override
    protected MonitoringSitePresenter createPresenter() {
        return new MonitoringSitePresenter();
    }

    /**
     * Keeps its own references to the layout, keys, view ids and rows so getView can inflate rows
     * itself and read the row maps directly.
     */
    class ScrollAdapter extends SimpleAdapter {
        private int res;
        private String[] from;
        private int[] to;
        private List<? extends Map<String, ?>> datas;
        private Context context;

        public ScrollAdapter(Context context, List<? extends Map<String, ?>> data,
                             int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            this.context = context;
            this.datas = data;
            this.res = resource;
            this.from = from;
            this.to = to;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated once, and its scroll view joins mHScrollViews through
            // addHViews; recycled rows skip this, so each row view is registered once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(res, null);
                CHScrollView scollView = (CHScrollView) convertView.findViewById(R.id.item_chscroll_scroll);
                // 添加头滚动事件
                addHViews(scollView);
                // 初始化
                View[] views = new View[to.length];
                for (int i = 0; i < to.length; i++) {
                    views[i] = convertView.findViewById(to[i]);
                }
                // The tag caches the row's 14 cell views in the order of the to array.
                convertView.setTag(views);
            }

            View[] holders = (View[]) convertView.getTag();

            // The click listener is set on every bind so the captured position matches the row now
            // shown. The intent carries the current company and station, the row's device, and the
            // bean itself cast to Parcelable.
            holders[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MonitorSiteDetailActivity.class);
                    intent.putExtra("company_name", data.get(companyIndex).getCName());
                    intent.putExtra("station_name", data.get(companyIndex).getStations().get(stationIndex).getName());
                    intent.putExtra("station_id", data.get(companyIndex).getStations().get(stationIndex).getID() + "");
                    intent.putExtra("device_name", monitorsiteDatas.get(position).getDeviceName());
                    intent.putExtra("device_id", monitorsiteDatas.get(position).getDeviceId());
                    intent.putExtra("devInfo", (Parcelable) monitorsiteDatas.get(position));
                    startActivity(intent);
                }
            });

            int len = holders.length;
            //holders即为每一行的列View
            ((TextView) holders[0]).setText(datas.get(position).get(from[0]).toString());
            // Cell i follows filter flag i - 1, e.g. cell 1 (load) uses selectedItem[0].
            // Unselected cells become GONE to match the hidden header. A value of "-" is shown as
            // it is, and any other value is passed through MyTools2.getTwoDecimalFromStr.
            for (int i = 1; i < len; i++) {
                //设置每个TextView内容，此处只处理了字符串参数
                if (selectedItem[i - 1]) {
                    holders[i].setVisibility(View.VISIBLE);
                    String strData = datas.get(position).get(from[i]).toString();
                    if (strData.equals("-")) {
                        ((TextView) holders[i]).setText(strData);
                    } else {
                        ((TextView) holders[i]).setText(MyTools2.getTwoDecimalFromStr(strData));
                    }
                } else {
                    holders[i].setVisibility(View.GONE);
                }
            }

            return convertView;
        }

    }

    // 添加头滚动事件。

    public void addHViews(final CHScrollView hScrollView) {
        // A newly inflated row takes the offset of the last registered scroll view, so it lines up
        // with rows already scrolled sideways. The scroll is posted to the list so it runs after
        // the current call returns, and nothing is done when the offset is 0.
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if (scrollX != 0) {
                hlistviewScrollList.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        // This list holds the header plus one entry per inflated row of the current view.
        mHScrollViews.add(hScrollView);
    }

    /**
     * Copies the offset (l, t) onto every registered scroll view except mTouchView.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 设置滚动系列关系
        for (CHScrollView scrollView : mHScrollViews) {
            // 防止重复滑动
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * Handles the four header controls; the company and station pickers do nothing when the needed
     * list is empty.
     */
    @OnClick({R.id.ll_company, R.id.ll_station, R.id.rl_filter, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                if (data.size() != 0) {
                    companys.clear();
                    for (CompanyStationsInfoBean entity : data) {
                        companys.add(entity.getCName());
                    }
                    // The "tag" argument "1" is passed to CompanyDialogFragment2, as the comment
                    // above says, to mark that the dialog was opened from this page.
                    CompanyDialogFragment2 dialogFragment = new CompanyDialogFragment2();
                    Bundle bundle = new Bundle();
                    //MonitoringSiteFragment标记从监测点页面进入Dialog
                    bundle.putString(
                            "tag", "1");
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setOnSelectedListener(new OnSelectetGListener() {
                        @Override
                        public void onSelected(String name, int station_id) {
                            // The first company whose name equals the selection wins; with no
                            // match, companyIndex keeps its old value.
                            for (int i = 0; i < companys.size(); i++) {
                                if (companys.get(i).equals(name)) {
                                    companyIndex = i;
                                    break;
                                }
                            }
                            // A station_id of -1 falls back to the first station; any other value
                            // is used directly as an index into the company's stations.
                            if (station_id != -1) {
                                stationIndex = station_id;
                            } else {
                                stationIndex = 0;
                            }
                            MyTools2.putCompanyId(companyIndex);
                            MyTools2.putStationId(stationIndex);
                            tvCompanyName.setText(companys.get(companyIndex));
                            // A company without stations gets an empty station label and no fetch,
                            // but the table is still cleared and the count shows "--".
                            StationInfoBean stationInfoBean = data.get(companyIndex).getStations().size() > 0
                                    ? data.get(companyIndex).getStations().get(stationIndex) : null;
                            tvStationName.setText(stationInfoBean == null ? "" : stationInfoBean.getName());
                            datas.clear();
                            mAdapter.notifyDataSetChanged();
                            tvMonitorSiteNum.setText("--");
                            if (stationInfoBean != null) mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
                            EventBus.getDefault().post(new FirstEvent("refresh"));
                            // When the chosen station's resource type id is "701", the listener
                            // set through setOnMonitorChangeListener is told "1"; it must be set
                            // by then.
                            if(stationInfoBean != null && "701".equals(data.get(companyIndex).getStations().get(stationIndex).getResource_type_id())){
                                listener.change("1");
                            }
                        }
                    });
                    dialogFragment.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.ll_station:
                if (data.size() != 0 && data.get(companyIndex).getStations().size() != 0) {
                    stations.clear();
                    for (StationInfoBean entity : data.get(companyIndex).getStations()) {
                        stations.add(entity.getName());
                    }
                    ActionSheetDialog dialog = new ActionSheetDialog(getContext()).builder();
                    dialog.setTitle("请选择变电站");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    for (int i = 0; i < stations.size(); i++) {
                        dialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The code treats which as 1-based, so the first sheet
                                        // item (which = 1) selects station index 0.
                                        stationIndex = which - 1;
                                        MyTools2.putStationId(stationIndex);
                                        tvStationName.setText(stations.get(stationIndex));
                                        datas.clear();
                                        mAdapter.notifyDataSetChanged();
                                        tvMonitorSiteNum.setText("--");
                                        // Same reload steps as a company change, except the
                                        // company stays the same and a station is known to exist.
                                        mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
                                        EventBus.getDefault().post(new FirstEvent("refresh"));
                                        if("701".equals(data.get(companyIndex).getStations().get(stationIndex).getResource_type_id())){
                                            listener.change("1");
                                        }
                                    }
                                });
                    }
                    dialog.show();
                }
                break;
            case R.id.rl_filter:
                showMultiAlertDialog();
                break;
            case R.id.rl_search:
                // Fetches the current station again.
                refresh(companyIndex, stationIndex);
                break;
        }
    }

    /**
     * Applies the current flags to the headers first, so headers change even when no data has
     * loaded yet. Each row is then rebuilt with blanked unselected columns; entity.get(i + 1)
     * reads the bean's value for column i + 1.
     */
    private void search() {
        for (int i = 0; i < selectedItem.length; i++) {
            textViews[i].setVisibility(selectedItem[i] ? View.VISIBLE : View.GONE);
        }
        if (monitorsiteDatas == null) {
            return;
        }
        datas.clear();
        for (MonitorSiteBean entity : monitorsiteDatas) {
            Map<String, String> map = new HashMap<>();
            map.put(cols[0], entity.getDeviceName());
            for (int i = 0; i < selectedItem.length; i++) {
                if (selectedItem[i]) {
                    map.put(cols[i + 1], entity.get(i + 1));
                } else {
                    map.put(cols[i + 1], "");
                }
            }
            datas.add(map);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The parameters shadow the fields of the same names. An empty company list or a company
     * without stations leaves the table untouched.
     */
    private void refresh(int companyIndex, int stationIndex) {
        if (data.size() == 0 || data.get(companyIndex).getStations().size() == 0) {
            return;
        }
        datas.clear();
        mAdapter.notifyDataSetChanged();
        tvMonitorSiteNum.setText("--");
        long stationId = data.get(companyIndex).getStations().get(stationIndex).getID();
        mPresenter.fetch(stationId + "");
    }

    // 条件筛选对话框
    private void showMultiAlertDialog() {
        // The 13 labels follow the order of selectedItem and textViews, so item index i edits flag
        // i.
        final String[] items = new String[]{"负荷", "功率因数", "日电量", "月电量",
                "电压Ua", "电压Ub", "电压Uc",
                "电压Uab", "电压Ubc", "电压Uca",
                "电流Ia", "电流Ib", "电流Ic"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("条件筛选");
        // Edits go to a copy, so cancelling leaves selectedItem unchanged; only the positive
        // button copies the choices back.
        final boolean[] checked = selectedItem.clone();
        builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index, boolean isChecked) {
                // 将用户选中和取消选中的条目其状态记录在选择项数组里面
                if (isChecked) {
                    checked[index] = true;
                } else {
                    checked[index] = false;
                }
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // alertDialog is the field set at the end of this method, so the buttons can only
                // run after create has stored it.
                alertDialog.dismiss();
                // The flags must be copied back before search, which reads selectedItem to choose
                // columns.
                System.arraycopy(checked, 0, selectedItem, 0, checked.length);
                search();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    // 更新当前页面的数据
    public void onEventMainThread(FirstEvent event) {
        // "refresh1" rereads the indices saved through MyTools2 and refetches that station; "re"
        // requests the company list again, which dataStore only stores. The "refresh" message this
        // fragment posts matches neither branch.
        String msg = event.getMsg();
        if (msg.equals("refresh1")) {
            Utils2.print("1");

            companyIndex = MyTools2.getCompanyId();
            stationIndex = MyTools2.getStationId();

            companys.clear();
            for (CompanyStationsInfoBean entity : data) {
                companys.add(entity.getCName());
            }
            // The saved indices are used without bounds checks, so they must match the current
            // contents of data.
            tvCompanyName.setText(companys.get(companyIndex));
            StationInfoBean stationInfoBean = data.get(companyIndex).getStations().get(stationIndex);
            tvStationName.setText(stationInfoBean == null ? "" : stationInfoBean.getName());
            datas.clear();
            mAdapter.notifyDataSetChanged();
            tvMonitorSiteNum.setText("--");
            mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
        } else if (msg.equals("re")) {
            mPresenter.fetchCSData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in onCreateView, so the fragment stops
        // receiving events when its view is gone.
        super.onDestroyView();
        //反注册
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Row scroll views belong to the discarded view, so the list is emptied; initViews adds
        // the new header first when the view is recreated.
        mHScrollViews.clear();
    }
}
