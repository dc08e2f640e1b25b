/*
 * Shows a pull-to-refresh list of alarm records and opens a dialog with one record's fields when a
 * row is tapped. onCreate reads filter values from the launching Intent, wires the adapter to the
 * shared list, then installs the refresh listener and starts an automatic refresh, which asks the
 * presenter to fetch with those values. The presenter answers through showData or onFailure, and
 * both stop the refresh spinner. showData refills the list object that was handed to the adapter
 * rather than replacing it.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.dnx.module_IECM.adapter.AlarmAdapter2;
import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.presenter.activity_presenter.AlarmPresenter;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends BaseActivity<IAlarmView, AlarmPresenter> implements IAlarmView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lv_alarm)
    ListView lvAlarm;

    /**
     * Same instance given to the adapter in initViews; showData clears and refills it, so it must
     * not be reassigned.
     */
    private List<AlarmInfoBean> list = new ArrayList<>();

    private AlarmAdapter2 mAdapter;

    private String type = "";

    private String timetype = "0";

    private String stationId = "";

    private String time = "";


    @Override
    protected AlarmPresenter createPresenter() {
        return new AlarmPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alarm_a);
        // Must follow setContentView so the ids can be found; initViews and refresh rely on the
        // bound fields.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "报警详情");

        // Runs before refresh because autoRefresh triggers initData, which sends these values to
        // the presenter.
        getIntentData();

        initViews();

        refresh();
    }


    /**
     * getStringExtra returns null for a missing extra, so the field defaults are overwritten with
     * null in that case.
     */
    private void getIntentData() {
        type = getIntent().getStringExtra("type");
        timetype = getIntent().getStringExtra("timetype");
        stationId = getIntent().getStringExtra("stationId");
        time = getIntent().getStringExtra("time");
    }


    /**
     * 刷新
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Fires the listener set just above, so the first load also goes through initData; the
        // listener must be set first.
        refreshLayout.autoRefresh();
    }

    private void initData(){
        mPresenter.fetch(stationId,type,time,"1","1000",timetype);
    }


    private void initViews(){

        mAdapter = new AlarmAdapter2(AlarmActivity.this, list);
        lvAlarm.setAdapter(mAdapter);

        lvAlarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds five label-plus-value lines from the tapped record at the same index in
                // list.
                String[] str = new String[]{"序号：         "+list.get(position).getSerialNum(),
                "监测点：     "+list.get(position).getMonitorSite(),
                "报警类型： "+list.get(position).getAlarmType(),
                "报警详情： "+list.get(position).getAlarmDetail(),
                "发生时间： "+list.get(position).getOccurTime()};
                new AlertDialog.Builder(AlarmActivity.this)
                        .setTitle("报警详情")
                        .setItems(str,null)
                        .setPositiveButton("确定",null)
                        .show();
            }
        });
    }



    @Override
    public void dataStore(List<CompanyStationsInfoBean> data) {

    }

    @Override
    public void showData(List<AlarmInfoBean> data) {
        // Guards against the binding having cleared the field.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        list.clear();
        // Empty data leaves the list empty; null data would throw here.
        for (AlarmInfoBean time: data){
            list.add(time);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure() {
        // On failure the previous rows stay shown.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
