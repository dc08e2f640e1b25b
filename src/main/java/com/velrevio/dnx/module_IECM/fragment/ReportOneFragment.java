/*
 * Shows the first part of a substation report: name, user number, run date, transformer count,
 * running capacity and voltage level, all read from a SubstationProperty. onCreateView takes the
 * bean from the arguments under key "a", and refresh swaps in another one. Both paths end in
 * initData, which writes every view.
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

import com.velrevio.dnx.module_IECM.bean.SubstationProperty;
import com.velrevio.sgj.oper.R;

/**
 * 配变报告第一部分fragment
 */
public class ReportOneFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_byq_num)
    TextView tvByqNum;
    @BindView(R.id.tv_run_cap)
    TextView tvRunCap;
    @BindView(R.id.tv_v_level)
    TextView tvVLevel;

    private SubstationProperty bean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_one, null);
        unbinder = ButterKnife.bind(this, view);

        // The arguments must hold a SubstationProperty under "a", because initData reads it with
        // no null check.
        bean = (SubstationProperty) getArguments().getParcelable("a");
        initData();

        return view;
    }

    /**
     * Valid only while the view is bound, since initData writes to the bound TextViews.
     */
    public void refresh(SubstationProperty bean) {
        this.bean = bean;
        initData();
    }

    private void initData() {
        tvName.setText(bean.getName());
        tvNum.setText(bean.getUserNumber());
        tvTime.setText(bean.getRunDate());
        tvByqNum.setText(bean.getTransformerCount() + " 台");
        tvRunCap.setText(bean.getRunCapacity() + " kVA");

        // Voltages of 1000 or more are shown in kV: 10000 gives "10 kV" through the long cast, and
        // 1500 gives "1.5 kV". Smaller values print getVoltage() as it was returned, so 400 gives
        // "400 V".
        double v = Double.valueOf(bean.getVoltage());
        if (v >= 1000) {
            if (v % 1000 == 0) {
                tvVLevel.setText((long) (v / 1000) + " kV");
            } else {
                tvVLevel.setText((v / 1000) + " kV");
            }
        } else {
            tvVLevel.setText(bean.getVoltage() + " V");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
