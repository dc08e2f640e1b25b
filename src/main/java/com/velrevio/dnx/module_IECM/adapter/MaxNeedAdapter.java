/*
 * Renders each MaxNeedBean as a row of month label, full peak time and peak value, inflating a new
 * row from the constructor's layout on every call rather than reusing convertView. That layout
 * must contain tv_time, tv_value and tv_date.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.MaxNeedBean;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class MaxNeedAdapter extends ArrayAdapter<MaxNeedBean> {

    private int resourceId;

    public MaxNeedAdapter(Context context, int resource, List<MaxNeedBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MaxNeedBean bean = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        // With no peak time, the date and time views keep the layout's text and only the value is
        // filled.
        if (bean.getMax_time() != null) {
            //长度大于5时截取第5到7位作为月份
            if (bean.getMax_time().length() > 5) {
                // Indexes 5 and 6 hold the month in a yyyy-MM style value; a shorter value
                // yields only the characters present from index 5.
                tv_date.setText(bean.getMax_time().substring(5, Math.min(7, bean.getMax_time().length())) + "月");
            } else {
                // A time of five characters or fewer is shown whole, followed by the month suffix.
                tv_date.setText(bean.getMax_time() + "月");

            }
            tv_time.setText(bean.getMax_time());
        }
        tv_value.setText(String.valueOf(bean.getMax_value()));
        return view;
    }
}
