/*
 * Renders each monthly power-factor bean as a row of month, total active power, total reactive
 * power and power factor, inflating a fresh row from the constructor's layout on every call
 * instead of reusing convertView.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class PowerFactorAdapter extends ArrayAdapter<YearPowerfactorPermonthBean> {
    private int resourceId;

    public PowerFactorAdapter(Context context, int resource, List<YearPowerfactorPermonthBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        YearPowerfactorPermonthBean bean = getItem(position);
        // The layout passed to the constructor must contain all four ids, and String.valueOf below
        // turns each numeric field into text before display.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_total_active = view.findViewById(R.id.tv_total_active);
        TextView tv_total_reactive = view.findViewById(R.id.tv_total_reactive);
        TextView tv_power_factor = view.findViewById(R.id.tv_power_factor);
        tv_date.setText(bean.getMonth());
        tv_total_active.setText(String.valueOf(bean.getTotalActivePower()));
        tv_total_reactive.setText(String.valueOf(bean.getTotalReactivePower()));
        tv_power_factor.setText(String.valueOf(bean.getPowerfactor()));

        return view;
    }


}
