/*
 * Adapts a list of StationListDetailBean records to rows built from item_station_list_detail,
 * showing each name with a communication status and an intrusion status. getView looks up its
 * three TextViews by hand on first inflation and caches them in a ViewHolder stored as the row's
 * tag. Each status sets its text and colour together in both branches, so a recycled row always
 * gets both replaced.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.StationListDetailBean;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class StationListDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with its argument, so the adapter works on the
     * caller's list.
     */
    private List<StationListDetailBean> list = new ArrayList<>();

    public StationListDetailAdapter(Context context, List<StationListDetailBean> list) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        StationListDetailBean stationListDetailBean = list.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_station_list_detail, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_comm_status = (TextView) view.findViewById(R.id.tv_comm_status);
            holder.tv_intrusion_status = (TextView) view.findViewById(R.id.tv_intrusion_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(stationListDetailBean.getName());
        // Only the exact string "0" shows "正常" in green. Any other value, such as "1", shows "断开"
        // in red, and a null status throws NullPointerException.
        if (stationListDetailBean.getCommStatus().equals("0")) {
            holder.tv_comm_status.setText("正常");
            holder.tv_comm_status.setTextColor(context.getResources().getColor(R.color.en_user_green));
        } else {
            holder.tv_comm_status.setText("断开");
            holder.tv_comm_status.setTextColor(Color.RED);
        }

        // Intrusion follows the same rule: "0" gives green "正常", and anything else gives red "入侵".
        if (stationListDetailBean.getIntruStatus().equals("0")) {
            holder.tv_intrusion_status.setText("正常");
            holder.tv_intrusion_status.setTextColor(context.getResources().getColor(R.color.en_user_green));
        } else {
            holder.tv_intrusion_status.setText("入侵");
            holder.tv_intrusion_status.setTextColor(Color.RED);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_comm_status, tv_intrusion_status;
    }
}
