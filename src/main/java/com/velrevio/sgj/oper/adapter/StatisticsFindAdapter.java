/*
 * Feeds a ListView with one row per Xs_list record, showing a colored status label, the station
 * name, two people and two dates. getView reuses a recycled row when the list passes one, reading
 * the ViewHolder stored in its tag. Otherwise it inflates item_statistics_find and binds a new
 * holder through ButterKnife. The adapter keeps the caller's list reference, so changes to that
 * list appear once the ListView asks for rows again.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

public class StatisticsFindAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This empty list is replaced by the constructor argument. If a null list is passed in,
     * getCount fails with a NullPointerException.
     */
    private List<Xs_list> list = new ArrayList<>();

    public StatisticsFindAdapter(Context mContext, List<Xs_list> list) {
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
        // Row ids are simply positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Xs_list data = list.get(position);
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. The new holder is stored in the
        // view's tag so that later reuse skips the ButterKnife lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statistics_find, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // STATUS must be non-null because equals is called on it. Codes "0" to "7" each pick a
        // label and color: 0–1 use yellow_new, 2–4 en_user_green, 5 secondary_text, and 6–7 red.
        // For example, "3" shows 正在处理 in green. Any other code leaves the label's current text and
        // color as they were.
        String status = data.getSTATUS();
        if (status.equals("0")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_new));
            viewHolder.tvState.setText("计划中");
        } else if (status.equals("1")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_new));
            viewHolder.tvState.setText("待接单");
        } else if (status.equals("2")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.en_user_green));
            viewHolder.tvState.setText("已接单");
        } else if (status.equals("3")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.en_user_green));
            viewHolder.tvState.setText("正在处理");
        } else if (status.equals("4")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.en_user_green));
            viewHolder.tvState.setText("审核中");
        } else if (status.equals("5")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text));
            viewHolder.tvState.setText("终结");
        } else if (status.equals("6")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            viewHolder.tvState.setText("审核失败");
        } else if (status.equals("7")) {
            viewHolder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            viewHolder.tvState.setText("已过期");
        }
        // Each detail is a fixed prefix joined to a bean value. String concatenation turns a null
        // value into the text "null".
        viewHolder.tvXsTime.setText("巡视时间：" + data.getPLANDATE());
        viewHolder.tvStationName.setText(data.getRESOURCE_NAME());
        viewHolder.tvXsPerson.setText("巡视人：" + data.getXSR_NAME());
        viewHolder.tvCreatePerson.setText("创建人：" + data.getCREATE_PEOPLE());
        viewHolder.tvCreateTime.setText("创建时间：" + data.getCREATE_DATE());

        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter. ButterKnife fills the annotated fields from
     * the row view when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_xs_time)
        TextView tvXsTime;
        @BindView(R.id.tv_xs_person)
        TextView tvXsPerson;
        @BindView(R.id.tv_create_person)
        TextView tvCreatePerson;
        @BindView(R.id.tv_station_name)
        TextView tvStationName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
