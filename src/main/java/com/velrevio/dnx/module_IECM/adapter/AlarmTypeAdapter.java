/*
 * Backs a list of alarm types, one row per AlarmTypeBean, showing its type name and count in
 * item_alarm_type. Rows are recycled through a ViewHolder kept in the view tag, and the
 * constructor's list is used by reference, not copied.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.AlarmTypeBean;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmTypeAdapter extends BaseAdapter {
    private List<AlarmTypeBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public AlarmTypeAdapter(Context context, List<AlarmTypeBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        AlarmTypeBean alarmTypeBean = list.get(i);
        // Lookups run only when a new row is inflated; a reused row takes its holder from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_alarm_type, null);
            holder.tv_alarm_name = (TextView) view.findViewById(R.id.tv_alarm_name);
            holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both texts are overwritten on every call, so a recycled row never keeps the previous
        // item's values.
        holder.tv_alarm_name.setText(alarmTypeBean.getAlarm_type_name());
        holder.tv_count.setText(alarmTypeBean.getCount());

        return view;
    }

    class ViewHolder {
        TextView tv_alarm_name;
        TextView tv_count;
    }
}
