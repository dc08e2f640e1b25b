/*
 * Shows five report sections, each a suggestion TextView above a list, built from five parcelables
 * passed in the arguments under keys "a" to "e". onCreateView binds the views, getData reads the
 * beans, and initView fills each backing list and creates its adapter. refresh later repeats the
 * same fill with new beans and only notifies the existing adapters. Each list field is the one
 * handed to its adapter, so it is changed in place rather than replaced. The alarm section is
 * built from six string values read from the bean instead of from a list.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.adapter.ReportTwoAlarmAdapter;
import com.velrevio.dnx.module_IECM.adapter.ReportTwoByqEnergyAdapter;
import com.velrevio.dnx.module_IECM.adapter.ReportTwoByqFgpAdapter;
import com.velrevio.dnx.module_IECM.adapter.ReportTwoByqFuheAdapter;
import com.velrevio.dnx.module_IECM.adapter.ReportTwoJXAdapter;
import com.velrevio.dnx.module_IECM.bean.Result;
import com.velrevio.dnx.module_IECM.bean.Result_alarm;
import com.velrevio.dnx.module_IECM.bean.Result_byq;
import com.velrevio.dnx.module_IECM.bean.Result_byqfh;
import com.velrevio.dnx.module_IECM.bean.Result_fgp;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class ReportTwoFragment extends Fragment {

    @BindView(R.id.lv_jinxian)
    MyListView lvJinxian;
    @BindView(R.id.lv_byq)
    MyListView lvByq;
    @BindView(R.id.lv_byq_fuhe)
    MyListView lvByqFuhe;
    @BindView(R.id.lv_byq_fgp)
    MyListView lvByqFgp;
    @BindView(R.id.lv_alarm)
    MyListView lvAlarm;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.tv_suggestion_2)
    TextView tvSuggestion2;
    @BindView(R.id.tv_suggestion_3)
    TextView tvSuggestion3;
    @BindView(R.id.tv_suggestion_4)
    TextView tvSuggestion4;
    @BindView(R.id.tv_suggestion_5)
    TextView tvSuggestion5;

    /**
     * The five beans are read once in getData. refresh does not overwrite them and works only from
     * its own parameters.
     */
    private Result aBean;
    private Result_byq bBean;
    private Result_byqfh cBean;
    private Result_fgp dBean;
    private Result_alarm eBean;

    /**
     * Each list below is cleared and refilled but never reassigned, because its adapter was
     * constructed with that exact list.
     */
    private List<Result.Totalelec> jxList = new ArrayList<>();
    private ReportTwoJXAdapter jxAdapter;

    private List<Result_byq.Transelec> byq1List = new ArrayList<>();
    private ReportTwoByqEnergyAdapter byqEnergyAdapter;

    private List<Result_byqfh.Loadratio> byq2List = new ArrayList<>();
    private ReportTwoByqFuheAdapter byqFuheAdapter;

    private List<Result_fgp.TimeDivideElec> byqfgpList = new ArrayList<>();
    private ReportTwoByqFgpAdapter byqFgpAdapter;

    /**
     * Holds exactly six entries after initView or refresh, in the fixed order read from
     * Result_alarm.Alarmstatic.
     */
    private List<String> alarmList = new ArrayList<>();
    private ReportTwoAlarmAdapter alarmAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_two, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must run before initView, which calls a getter on every bean.
        getData();
        initView();
        return view;
    }

    private void getData(){
        // getArguments must be non-null and must carry all five keys, since an absent key yields a
        // null bean and initView dereferences each one.
        Bundle bundle = getArguments();
        aBean = bundle.getParcelable("a");
        bBean = bundle.getParcelable("b");
        cBean = bundle.getParcelable("c");
        dBean = bundle.getParcelable("d");
        eBean = bundle.getParcelable("e");
    }

    /**
     * Replaces all five sections with new data. It must run after initView, because it calls
     * notifyDataSetChanged on the adapters created there. A null advice leaves the previous
     * suggestion text on screen rather than clearing it.
     */
    public void refresh(Result aBean,Result_byq bBean,
                        Result_byqfh cBean,Result_fgp dBean,Result_alarm eBean){
        if(aBean.getAdvice()!=null) {
            tvSuggestion.setText(aBean.getAdvice());
        }
        jxList.clear();
        // getTotalelec must return a non-null list for addAll; an empty one simply leaves this
        // section with no rows.
        jxList.addAll(aBean.getTotalelec());
        jxAdapter.notifyDataSetChanged();

        if(bBean.getAdvice()!=null) {
            tvSuggestion2.setText(bBean.getAdvice());
        }
        byq1List.clear();
        byq1List.addAll(bBean.getTranselec());
        byqEnergyAdapter.notifyDataSetChanged();

        if(cBean.getAdvice()!=null) {
            tvSuggestion3.setText(cBean.getAdvice());
        }
        byq2List.clear();
        byq2List.addAll(cBean.getLoadratio());
        byqFuheAdapter.notifyDataSetChanged();

        if(dBean.getAdvice()!=null) {
            tvSuggestion4.setText(dBean.getAdvice());
        }
        byqfgpList.clear();
        byqfgpList.addAll(dBean.getTimeDivideElec());
        byqFgpAdapter.notifyDataSetChanged();

        if(eBean.getAdvice()!=null) {
            tvSuggestion5.setText(eBean.getAdvice());
        }
        alarmList.clear();
        // The six getters are read in a fixed order, and the alarm list's positions follow that
        // order. Reordering these lines changes which value appears at each position.
        Result_alarm.Alarmstatic alarmstatic = eBean.getAlarmstatic();
        alarmList.add(alarmstatic.getKaiguan());
        alarmList.add(alarmstatic.getProtect());
        alarmList.add(alarmstatic.getChannel());
        alarmList.add(alarmstatic.getYuexian());
        alarmList.add(alarmstatic.getEnv());
        alarmList.add(alarmstatic.getOthers());
        alarmAdapter.notifyDataSetChanged();
    }

    private void initView(){
        // The null check keeps the layout's default text when the bean carries no advice.
        if(aBean.getAdvice()!=null) {
            tvSuggestion.setText(aBean.getAdvice());
        }
        jxList.clear();
        jxList.addAll(aBean.getTotalelec());
        // The adapter receives jxList itself, and refresh later mutates this same list object.
        jxAdapter = new ReportTwoJXAdapter(getActivity(),jxList);
        lvJinxian.setAdapter(jxAdapter);

        if(bBean.getAdvice()!=null) {
            tvSuggestion2.setText(bBean.getAdvice());
        }
        byq1List.clear();
        byq1List.addAll(bBean.getTranselec());
        byqEnergyAdapter = new ReportTwoByqEnergyAdapter(getActivity(),byq1List);
        lvByq.setAdapter(byqEnergyAdapter);

        if(cBean.getAdvice()!=null) {
            tvSuggestion3.setText(cBean.getAdvice());
        }
        byq2List.clear();
        byq2List.addAll(cBean.getLoadratio());
        byqFuheAdapter = new ReportTwoByqFuheAdapter(getActivity(),byq2List);
        lvByqFuhe.setAdapter(byqFuheAdapter);

        if(dBean.getAdvice()!=null) {
            tvSuggestion4.setText(dBean.getAdvice());
        }
        byqfgpList.clear();
        byqfgpList.addAll(dBean.getTimeDivideElec());
        byqFgpAdapter = new ReportTwoByqFgpAdapter(getActivity(),byqfgpList);
        lvByqFgp.setAdapter(byqFgpAdapter);

        if(eBean.getAdvice()!=null) {
            tvSuggestion5.setText(eBean.getAdvice());
        }
        alarmList.clear();
        Result_alarm.Alarmstatic alarmstatic = eBean.getAlarmstatic();
        alarmList.add(alarmstatic.getKaiguan());
        alarmList.add(alarmstatic.getProtect());
        alarmList.add(alarmstatic.getChannel());
        alarmList.add(alarmstatic.getYuexian());
        alarmList.add(alarmstatic.getEnv());
        alarmList.add(alarmstatic.getOthers());
        // As in refresh, the alarm list gets six entries here, and getAlarmstatic must return a
        // non-null object.
        alarmAdapter = new ReportTwoAlarmAdapter(getActivity(),alarmList);
        lvAlarm.setAdapter(alarmAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all ten bound views, so refresh must not be called after this.
        unbinder.unbind();
    }
}
