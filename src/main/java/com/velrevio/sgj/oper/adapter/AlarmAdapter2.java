/*
 * Binds a list of AlarmInfoBean records to rows of a ListView-style widget through the BaseAdapter
 * contract. getCount, getItem and getItemId expose the list by position, and the id is simply the
 * position. getView inflates item_alarm only when no row can be reused, caches its six TextViews
 * in a ViewHolder kept as the row's tag, and then fills them from the alarm at that position. Each
 * row shows the occur time, a status badge, a zero-padded serial number and three prefixed text
 * fields.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.AlarmInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<AlarmInfoBean> list = new ArrayList<AlarmInfoBean>();

    public AlarmAdapter2(Context context, List<AlarmInfoBean> alarmList) {
        this.context = context;
        // The caller's list replaces the empty default, so the adapter reads that list directly.
        // Later changes to it show only after the host widget is told to refresh.
        this.list = alarmList;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        AlarmInfoBean alarm = list.get(position);
        // A null convertView means no row is free for reuse, so a new one is inflated and its view
        // lookups are cached. Otherwise the holder is read back from the tag, which avoids calling
        // findViewById on every scroll.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater
                    .inflate(R.layout.item_alarm, null);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvSerialNum = (TextView) convertView.findViewById(R.id.tv_serial_num);
            holder.tvMonitorsite = (TextView) convertView.findViewById(R.id.tv_monitorsite);
            holder.tvAlarmType = (TextView) convertView.findViewById(R.id.tv_alarm_type);
            holder.tvAlarmDetail = (TextView) convertView.findViewById(R.id.tv_alarm_detail);
            holder.tv_confirm = (TextView) convertView.findViewById(R.id.tv_confirm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_date.setText(alarm.getOccurTime());
        // Status "0" gets its own label on the gray background. Any other status gets the green
        // background. Codes "1" to "4" each show a fixed label, two spaces and the end time, and
        // an unknown code shows empty text.
        if (alarm.getStatus().equals("0")) {
            holder.tv_confirm.setText("告警");
            holder.tv_confirm.setBackgroundResource(R.drawable.border_corners_gray);
        } else {
            if (alarm.getStatus().equals("1")) {
                holder.tv_confirm.setText("复归"+"  "+alarm.getEndTime());
            } else if (alarm.getStatus().equals("2")) {
                holder.tv_confirm.setText("转换"+"  "+alarm.getEndTime());
            } else if (alarm.getStatus().equals("3")) {
                holder.tv_confirm.setText("撤销"+"  "+alarm.getEndTime());
            } else if (alarm.getStatus().equals("4")) {
                holder.tv_confirm.setText("终结"+"  "+alarm.getEndTime());
            } else {
                holder.tv_confirm.setText("");
            }
            holder.tv_confirm.setBackgroundResource(R.drawable.border_corners_alarm_green);
        }
        // A one-character serial is left-padded with "0", so "7" shows as "07", while "12" is
        // shown unchanged.
        if (alarm.getSerialNum().length() == 1) {
            holder.tvSerialNum.setText("0" + alarm.getSerialNum());
        } else {
            holder.tvSerialNum.setText(alarm.getSerialNum());
        }
        holder.tvMonitorsite.setText("监测点：" + alarm.getMonitorSite());
        holder.tvAlarmType.setText("报警类型："  + alarm.getAlarmType());
        holder.tvAlarmDetail.setText("报警详情："  + alarm.getAlarmDetail());
        return convertView;
    }

    class ViewHolder {
        TextView tvSerialNum, tvMonitorsite, tvAlarmType, tvAlarmDetail, tv_date, tv_confirm;
    }
}
