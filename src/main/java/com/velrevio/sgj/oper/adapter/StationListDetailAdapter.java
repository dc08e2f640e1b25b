/*
 * Lists station entries in a ListView, each with a name and two statuses: communication and
 * intrusion. A status shows as normal in green only when its value is the string "0". Any other
 * value, including an empty one, shows as disconnected or intrusion in red. Rows are recycled
 * through a ViewHolder stored in the row's tag.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_IECM.bean.StationListDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StationListDetailAdapter extends BaseAdapter {
    private Context context;
    private List<StationListDetailBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public StationListDetailAdapter(Context context, List<StationListDetailBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        StationListDetailBean bean = list.get(position);
        // A row is inflated only when no recycled view is passed in; otherwise the holder saved in
        // its tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_station_list_detail, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_comm_status = view.findViewById(R.id.tv_comm_status);
            holder.tv_intrusion_status = view.findViewById(R.id.tv_intrusion_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_name.setText(bean.getName());
        // Only "0" counts as connected; for "1" or "" the row shows the disconnected text in red.
        if (bean.getCommStatus().equals("0")) {
            holder.tv_comm_status.setText("正常");
            holder.tv_comm_status.setTextColor(context.getResources().getColor(R.color.en_user_green));
        } else {
            holder.tv_comm_status.setText("断开");
            holder.tv_comm_status.setTextColor(Color.RED);
        }

        // The same rule applies to intrusion: "0" is normal, and anything else is shown as an
        // intrusion in red.
        if (bean.getIntruStatus().equals("0")) {
            holder.tv_intrusion_status.setText("正常");
            holder.tv_intrusion_status.setTextColor(context.getResources().getColor(R.color.en_user_green));
        } else {
            holder.tv_intrusion_status.setText("入侵");
            holder.tv_intrusion_status.setTextColor(Color.RED);
        }
        return view;
    }

    /**
     * Holds the three text views, found once per inflated row.
     */
    class ViewHolder {
        TextView tv_name, tv_comm_status, tv_intrusion_status;
    }
}
