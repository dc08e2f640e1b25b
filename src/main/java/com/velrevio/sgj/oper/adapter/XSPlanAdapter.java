/*
 * Presents Xs_list records as plan rows in a ListView, showing the planned person, a status label,
 * the group name, the station and the planned time. getView recycles rows through a ViewHolder
 * kept in the view's tag, creating and ButterKnife-binding one only when no convertView is
 * supplied. It follows the same row pattern as StatisticsFindAdapter but inflates item_xs_plan and
 * sets no status color.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.Xs_list;

import java.util.ArrayList;
import java.util.List;

public class XSPlanAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor argument, which must be non-null for getCount to work.
     */
    private List<Xs_list> list = new ArrayList<>();

    public XSPlanAdapter(Context mContext, List<Xs_list> list) {
        this.mContext = mContext;
        this.list = list;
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
        // The position doubles as the id, so ids shift when items are inserted or removed earlier
        // in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Xs_list data = list.get(position);
        ViewHolder viewHolder;
        // Without a recycled row, a new one is inflated and its holder is kept in the tag, so the
        // ButterKnife lookup runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xs_plan, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_plan_xs_person.setText("计划巡视人：" + data.getXSR_NAME());

        // STATUS must be non-null. Codes "0" to "7" each pick a label; for example, "4" shows 审核.
        // Any other code leaves the label's existing text in place.
        String status = data.getSTATUS();
        if (status.equals("0")) {
            viewHolder.tvState.setText("计划中");
        } else if (status.equals("1")) {
            viewHolder.tvState.setText("待接单");
        } else if (status.equals("2")) {
            viewHolder.tvState.setText("已接单");
        } else if (status.equals("3")) {
            viewHolder.tvState.setText("正在处理");
        } else if (status.equals("4")) {
            viewHolder.tvState.setText("审核");
        } else if (status.equals("5")) {
            viewHolder.tvState.setText("终结");
        } else if (status.equals("6")) {
            viewHolder.tvState.setText("审核失败");
        } else if (status.equals("7")) {
            viewHolder.tvState.setText("已过期");
        }
        // Fixed prefixes are joined to bean values, and a null value appears as "null".
        viewHolder.tvXsClassName.setText("巡视班组名称：" + data.getGROUPNAME());
        viewHolder.tvStationName.setText(data.getRESOURCE_NAME());
        viewHolder.tvPlanXsTime.setText("计划巡视时间：" + data.getPLANDATE());

        return convertView;
    }

    /**
     * Static holder, filled by ButterKnife from the annotated ids when it is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.tv_plan_xs_person)
        TextView tv_plan_xs_person;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_xs_class_name)
        TextView tvXsClassName;
        @BindView(R.id.tv_station_name)
        TextView tvStationName;
        @BindView(R.id.tv_plan_xs_time)
        TextView tvPlanXsTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
