/*
 * Shows up to the first ten Fgp rows of a Result_cir_fgp together with its advice, using the same
 * layout resource as ReportZLOneFragment. The bean comes from argument key "c", which
 * ReportThreeFragment sets. Unlike ReportZLOneFragment, it appends no total row.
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

import com.velrevio.dnx.module_IECM.adapter.ReportThreeThreeAdapter;
import com.velrevio.dnx.module_IECM.bean.Result_cir_fgp;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class ReportZLThreeFragment extends Fragment {

    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.lv)
    MyListView lv;
    Unbinder unbinder;

    private Result_cir_fgp bean;
    private List<Result_cir_fgp.Fgp> list = new ArrayList<>();
    private ReportThreeThreeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses fragment_report_zl_one; the tv_suggestion and lv ids bound here come from that
        // layout.
        View view = inflater.inflate(R.layout.fragment_report_zl_one, null);
        unbinder = ButterKnife.bind(this, view);
        bean = getArguments().getParcelable("c");
        tvSuggestion.setText(bean.getAdvice());
        initView();
        return view;
    }

    /**
     * Only the list changes here, while the stored bean and the suggestion text stay as they were.
     * It needs initView to have created adapter first.
     */
    public void refresh(Result_cir_fgp bean){
        list.clear();
        // Lists longer than ten are cut to the first ten. For example, 12 entries keep indices 0
        // to 9.
        if(bean.getFgp().size()>10) {
            list.addAll(bean.getFgp().subList(0,10));
        }else {
            list.addAll(bean.getFgp());
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // The list is filled before the adapter exists, so no notify call is needed here.
        list.clear();
        if(bean.getFgp().size()>10) {
            list.addAll(bean.getFgp().subList(0,10));
        }else {
            list.addAll(bean.getFgp());
        }
        adapter = new ReportThreeThreeAdapter(getActivity(),list);
        lv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
