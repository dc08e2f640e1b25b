/*
 * Feeds a list with one row per AlarmInfoBean. A row is inflated from item_alarm only when no view
 * is recycled, and its six TextViews are cached in a ViewHolder stored as the view's tag. Each
 * getView call fills the row with the occurrence time, a two-digit serial number, the labelled
 * site, type and detail texts, and a status badge whose text and background follow the status
 * code.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AlarmInfoBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than a copy, replacing the empty ArrayList the
     * field starts with.
     */
    public AlarmAdapter2(Context context, List<AlarmInfoBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        AlarmInfoBean alarmInfoBean = list.get(position);


        // Child views are looked up only on a fresh inflate; recycled rows get them back from the
        // tag, which assumes each recycled view came from this adapter.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_alarm, null);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tvSerialNum = (TextView) view.findViewById(R.id.tv_serial_num);
            holder.tvMonitorsite = (TextView) view.findViewById(R.id.tv_monitorsite);
            holder.tvAlarmType = (TextView) view.findViewById(R.id.tv_alarm_type);
            holder.tvAlarmDetail = (TextView) view.findViewById(R.id.tv_alarm_detail);
            holder.tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_date.setText(alarmInfoBean.getOccurTime());


        // Status "0" gets the gray badge and every other value, unknown codes included, gets the
        // green one; a null status throws NullPointerException here.
        if (alarmInfoBean.getStatus().equals("0")) {
            holder.tv_confirm.setText("告警");
            holder.tv_confirm.setBackgroundResource(R.drawable.border_corners_gray);
        } else {
            // Statuses other than "1" to "4" clear the badge text.
            if (alarmInfoBean.getStatus().equals("1")) {
                // Statuses 1 to 4 show their label, two spaces, then the end time.
                holder.tv_confirm.setText("复归" + "  " + alarmInfoBean.getEndTime());
            } else if (alarmInfoBean.getStatus().equals("2")) {
                holder.tv_confirm.setText("转换" + "  " + alarmInfoBean.getEndTime());
            } else if (alarmInfoBean.getStatus().equals("3")) {
                holder.tv_confirm.setText("撤销" + "  " + alarmInfoBean.getEndTime());
            } else if (alarmInfoBean.getStatus().equals("4")) {
                holder.tv_confirm.setText("结束" + "  " + alarmInfoBean.getEndTime());
            } else {
                holder.tv_confirm.setText("");
            }
            holder.tv_confirm.setBackgroundResource(R.drawable.border_corners_alarm_green);
        }

        // Pads one-character serials with a leading zero, so "7" shows as "07" while "12" or "123"
        // stay as they are.
        if (alarmInfoBean.getSerialNum().length() == 1) {
            holder.tvSerialNum.setText("0" + alarmInfoBean.getSerialNum());
        } else {
            holder.tvSerialNum.setText(alarmInfoBean.getSerialNum());
        }
        // Fixed label prefixes are joined to the bean values; a null value appears as the text
        // "null".
        holder.tvMonitorsite.setText("监测点：" + alarmInfoBean.getMonitorSite());
        holder.tvAlarmType.setText("报警类型：" + alarmInfoBean.getAlarmType());
        holder.tvAlarmDetail.setText("报警详情：" + alarmInfoBean.getAlarmDetail());

        return view;
    }

    class ViewHolder {
        TextView tv_date;
        TextView tvSerialNum;
        TextView tvMonitorsite;
        TextView tvAlarmType;
        TextView tvAlarmDetail;
        TextView tv_confirm;
    }
}
