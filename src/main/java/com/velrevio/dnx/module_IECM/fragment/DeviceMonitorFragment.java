/*
 * Shows the inverter records for one station, chosen from a company and station hierarchy. On view
 * creation it restores the saved company and station positions and asks the presenter for the
 * company list. onCompanySuccess then fills the labels and calls initData, which requests
 * inverters for the selected station, and onDataSuccess rebuilds the list adapter and the count
 * label. The company dialog, the station action sheet, pull-to-refresh and EventBus messages each
 * change companyIndex or stationIndex, or re-run initData, so those two indexes and
 * companyDataList are the state every path reads. Selections are written back through MyTools2 and
 * announced with a "refresh" event.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.dnx.module_IECM.adapter.DeviceMonitorAdapter;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.InverterBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.impl.OnMonitorChangeListener;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.DeviceMonitorPresenter;
import com.velrevio.dnx.module_IECM.view.fragment.BaseFragment;
import com.velrevio.dnx.module_IECM.view.fragment.IDeviceMonitorView;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
*@describe 逆变器界面
*/

public class DeviceMonitorFragment extends BaseFragment<IDeviceMonitorView, DeviceMonitorPresenter> implements IDeviceMonitorView {
    /**
     * ButterKnife.bind in onCreateView assigns these views, and the unbind call in onDestroyView
     * sets them back to null.
     */
    @BindView(R.id.tv_transformer_num)
    TextView tvTransformerNum;
    @BindView(R.id.lv_device_monitor)
    ListView lvDeviceMonitor;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_company_name)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_station_name)
    TextView tvStation;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is the handle returned by ButterKnife.bind, and onDestroyView uses it to release the
     * bound views.
     */
    Unbinder unbinder;
    /**
     * This backing list for the adapter is refilled in place on each successful inverter load.
     */
    private List<InverterBean> list = new ArrayList<>();
    /**
     * Holds the companies and their stations from the latest presenter result; companyIndex
     * selects one entry and stationIndex selects one of its stations.
     */
    private List<CompanyStationsInfoBean> companyDataList = new ArrayList<>();
    private DeviceMonitorAdapter adapter;
    /**
     * Holds the station names shown in the action sheet, and the sheet's click handler reads a
     * name back from it by stationIndex.
     */
    private List<String> stations = new ArrayList<>();
    /**
     * These are list positions, not IDs: companyIndex indexes companyDataList and stationIndex
     * indexes that company's station list, even though they are stored through putCompanyId and
     * putStationId.
     */
    private int companyIndex = 0;
    private int stationIndex = 0;
    /**
     * Receives change("2") when a chosen station's resource type id is not "701", and is set from
     * outside through setOnMonitorChangeListener.
     */
    private OnMonitorChangeListener listener;

    @Override
    protected DeviceMonitorPresenter createPresenter() {
        return new DeviceMonitorPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_monitor, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, and onEventMainThread
        // receives FirstEvent messages in between.
        EventBus.getDefault().register(this);
        // The saved positions are restored before the company list arrives so that
        // onCompanySuccess can select them.
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        // Company data arrives asynchronously, so the inverter request is made only once
        // onCompanySuccess runs.
        mPresenter.getCompanyStationsData();
        refresh();
        return view;
    }

    public void setOnMonitorChangeListener(OnMonitorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only registers the pull-to-refresh listener; a pull re-runs initData for the current
     * selection without reloading the companies.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void onCompanySuccess(List<CompanyStationsInfoBean> data) {
        companyDataList.clear();
        for (CompanyStationsInfoBean childBean : data) {
            companyDataList.add(childBean);
        }
        CompanyStationsInfoBean infoBean = null;
        if (companyDataList.size() > 0) {
            infoBean = companyDataList.get(companyIndex);
            tvCompany.setText(companyDataList.get(companyIndex).getCName());
        }
        if (infoBean != null && infoBean.getStations().size() > 0) {
            tvStation.setText(infoBean.getStations().get(stationIndex).getName());
        }
        initData();
    }

    private void initData() {
        // Queries only once companyDataList holds a company at companyIndex that has stations;
        // stationIndex must be within them. The numeric ID is turned into a string by concatenating "".
        if (companyDataList.isEmpty() || companyDataList.get(companyIndex).getStations().isEmpty()) {
            refreshLayout.finishRefresh();
            return;
        }
        mPresenter.getInverterData(companyDataList.get(companyIndex).getStations().get(stationIndex).getID() + "");
    }

    @Override
    public void onCompanyLoading() {

    }

    @Override
    public void onCompanyFaiulre() {

    }

    @Override
    public void onDataLoading() {
        // The progress bar shown here is hidden again by onDataSuccess or onDataFailure.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataSuccess(List<InverterBean> mlist) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        list.clear();
        for (InverterBean inverterBean : mlist) {
            list.add(inverterBean);
        }
        tvTransformerNum.setText(list.size() + "");
        adapter = new DeviceMonitorAdapter(getActivity(), list);
        lvDeviceMonitor.setAdapter(adapter);
    }

    @Override
    public void onDataFailure() {
        // finishRefresh ends the pull-to-refresh animation on failure as well as on success.
        refreshLayout.finishRefresh();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and stops event delivery; the view fields are null from here on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_company, R.id.ll_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                CompanyDialogFragment2 dialogFragment2 = new CompanyDialogFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "2");
                dialogFragment2.setArguments(bundle);
                dialogFragment2.setOnSelectedListener(new OnSelectetGListener() {
                    @Override
                    public void onSelected(String value, int stationIndex) {
                        for (int i = 0; i < companyDataList.size(); i++) {
                            if (companyDataList.get(i).getCName().equals(value)) {
                                companyIndex = i;
                                break;
                            }
                        }
                        // The parameter stationIndex shadows the field, which is why the
                        // assignment needs the DeviceMonitorFragment.this qualifier.
                        if (stationIndex != -1) {
                            DeviceMonitorFragment.this.stationIndex = stationIndex;
                        } else {
                            DeviceMonitorFragment.this.stationIndex = 0;
                        }
                        // The selection is saved so that the next onCreateView or a "refresh11"
                        // event restores it.
                        MyTools2.putCompanyId(companyIndex);
                        MyTools2.putStationId(DeviceMonitorFragment.this.stationIndex);
                        tvCompany.setText(companyDataList.get(companyIndex).getCName());
                        List<StationInfoBean> companyStations = companyDataList.get(companyIndex).getStations();
                        // A company with no stations gets an empty station label, and initData
                        // then finishes the refresh without making a query.
                        StationInfoBean infoBean = companyStations.isEmpty() ? null : companyStations.get(DeviceMonitorFragment.this.stationIndex);
                        tvStation.setText(infoBean == null ? "" : infoBean.getName());
                        initData();
                        // Tells other subscribers that the selection changed; onEventMainThread
                        // here acts only on "refresh11" and "re1", so this fragment ignores its
                        // own post.
                        EventBus.getDefault().post(new FirstEvent("refresh"));
                        // listener.change("2") runs only when a station exists and its resource
                        // type id is not "701".
                        if (infoBean != null && !"701".equals(infoBean.getResource_type_id())) {
                            listener.change("2");
                        }
                    }
                });
                dialogFragment2.show(getChildFragmentManager(), "");
                break;
            case R.id.ll_station:
                // Opening the sheet does nothing before companies load or when the current company has no stations.
                if (companyDataList.isEmpty()) {
                    return;
                }
                int size = companyDataList.get(companyIndex).getStations().size();
                if (size == 0) {
                    return;
                }
                // The names are rebuilt from the current company each time the sheet opens, so
                // sheet order matches getStations order, which the click handler relies on.
                stations.clear();
                for (StationInfoBean bean : companyDataList.get(companyIndex).getStations()) {
                    stations.add(bean.getName());
                }
                ActionSheetDialog dialog = new ActionSheetDialog(getContext()).builder();
                dialog.setTitle("请选择变电站");
                for (int i = 0; i < stations.size(); i++) {
                    dialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // sheet items are numbered from 1
                                    stationIndex = which - 1;
                                    // If the third item is clicked, which is 3 and stationIndex
                                    // becomes 2; that index is saved, labelled from
                                    // stations.get(2) and used by initData.
                                    MyTools2.putStationId(stationIndex);
                                    tvStation.setText(stations.get(stationIndex));
                                    initData();
                                    EventBus.getDefault().post(new FirstEvent("refresh"));
                                    if (!"701".equals(companyDataList.get(companyIndex).getStations().get(stationIndex).getResource_type_id())) {
                                        listener.change("2");
                                    }
                                }
                            });
                }
                dialog.show();
                break;
        }
    }

    /**
     * EventBus calls this on the main thread. "refresh11" re-reads the saved positions, updates
     * the labels, shows "--" as the count until new inverter data arrives, and reloads. "re1"
     * refetches the company list, and its success handler reloads the inverters too. Any other
     * message is ignored.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refresh11")) {
            companyIndex = MyTools2.getCompanyId();
            stationIndex = MyTools2.getStationId();
            // Before the first company load there is nothing to index, so only the indexes are
            // updated.
            if (companyDataList.isEmpty()) {
                return;
            }
            tvCompany.setText(companyDataList.get(companyIndex).getCName());
            StationInfoBean infoBean = companyDataList.get(companyIndex).getStations().get(stationIndex);
            tvStation.setText(infoBean == null ? "" : infoBean.getName());
            // adapter stays null until the first successful inverter load.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            tvTransformerNum.setText("--");
            initData();
        } else if (msg.equals("re1")) {
            mPresenter.getCompanyStationsData();
        }
    }
}
