/*
 * Shows a suggestion text and at most ten rows from a Result_cir_fgp object passed in the
 * arguments under key "b". onCreateView binds the views, reads the bean, sets the text, and then
 * calls initView, which fills the shared list and attaches the adapter. refresh later reuses that
 * same list and adapter, so it may run only after onCreateView.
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

import com.velrevio.dnx.module_IECM.adapter.ReportThreeTwoAdapter;
import com.velrevio.dnx.module_IECM.bean.Result_cir_fgp;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class ReportZLTwoFragment extends Fragment {
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.lv)
    MyListView lv;
    Unbinder unbinder;


    private Result_cir_fgp bean;
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private List<Result_cir_fgp.Fgp> list = new ArrayList<>();
    private ReportThreeTwoAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_zl_one, null);
        unbinder = ButterKnife.bind(this, v);

        bean = getArguments().getParcelable("b");
        tvSuggestion.setText(bean.getAdvice());

        initView();
        return v;
    }

    /**
     * Only the rows change here; the suggestion text and the stored bean keep what onCreateView
     * set.
     */
    public void refresh(Result_cir_fgp bean) {

        list.clear();
        // The rows are capped at ten: 15 items give subList(0,10), which holds indexes 0 to 9,
        // while 7 items are all copied.
        if(bean.getFgp().size() > 10){
            list.addAll(bean.getFgp().subList(0,10));
        }else{
            list.addAll(bean.getFgp());
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {

        list.clear();
        if(bean.getFgp().size() > 10){
            list.addAll(bean.getFgp().subList(0,10));
        }else{
            list.addAll(bean.getFgp());
        }

        adapter = new ReportThreeTwoAdapter(getActivity(), list);
        lv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
