/*
 * Shows the monthly brief's alarm kinds, one row each. Each row pairs the fixed name at position i
 * of NAMES with the count at position i of the supplied list. A row layout is inflated only when
 * no recycled view is passed in.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;

import java.util.List;

/**
 * One row per alarm kind of the monthly brief: its name and its count. The counts come in the
 * order ReportTwoFragment adds them.
 */
public class ReportTwoAlarmAdapter extends BaseAdapter {
    /**
     * The count list is read position by position against these names, so it must hold the counts
     * in this order. More than six counts makes getView index past this array.
     */
    private static final String[] NAMES = {"开关变位", "保护动作", "通道退出", "越限", "环境告警", "其他告警"};
    private List<String> list;
    private LayoutInflater inflater;

    public ReportTwoAlarmAdapter(Context context, List<String> list) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_two_alarm, null);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(NAMES[i]);
        ((TextView) view.findViewById(R.id.tv_count)).setText(list.get(i) + " 次");
        return view;
    }
}
