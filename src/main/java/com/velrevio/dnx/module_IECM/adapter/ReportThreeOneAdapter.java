/*
 * Feeds a list of Cirenergy records into a list widget, one row per record. Each row shows a
 * 1-based number, the name, and the current and pre energy (kWh), share (%) and rank. getView
 * inflates item_three_one only when no recycled row is offered, and stores a ViewHolder in the
 * row's tag so later calls reuse the TextViews it already found. The list is held by reference, so
 * the count and rows follow whatever it holds when the widget next asks.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.dnx.module_IECM.bean.Cirenergy;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class ReportThreeOneAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing data that getCount, getItem and getView all read directly, so it must not be null.
     */
    private List<Cirenergy> list;
    private  LayoutInflater inflater;
    public ReportThreeOneAdapter(Context context, List<Cirenergy> list) {
        this.context = context;
        this.list = list;
        inflater=LayoutInflater.from(context);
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
        // The id is simply the position, e.g. row 3 has id 3, so ids shift when items are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The record is read before any view work, so a position outside the list throws here
        // first.
        Cirenergy bean = list.get(position);
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse. In that case the row is inflated
        // without a parent and its holder is stored as the tag. Otherwise the tag is assumed to
        // hold this adapter's ViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_three_one, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on both branches because rows are recycled. A view that was once the
        // last row would otherwise stay hidden when reused at another position.
        if (position==list.size()-1){// the last row shows no rank number
         viewHolder.tvNum.setVisibility(View.GONE);
        }else {
            viewHolder.tvNum.setVisibility(View.VISIBLE);
        }
        // Numbers are 1-based: position 0 shows "1".
        viewHolder.tvNum.setText(String.valueOf(position + 1));
        viewHolder.tvName.setText(bean.getName());
        // Values are joined with their unit as they come, e.g. a current_dd of 12.5 gives "12.5
        // kWh".
        viewHolder.tvThisMonthEnergy.setText(bean.getCurrent_dd() + " kWh");
        viewHolder.tvThisMonthEnergyPer.setText(bean.getCurrent_per() + " %");
        viewHolder.tvThisLevel.setText(bean.getCurrent_rank());
        viewHolder.tvLaEnergy.setText(bean.getPre_dd() + " kWh");
        viewHolder.tvLaEnergyPer.setText(bean.getPre_per() + " %");
        viewHolder.tvLaLevel.setText(bean.getPre_rank());



        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor. Being static, it holds no
     * reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_this_month_energy)
        TextView tvThisMonthEnergy;
        @BindView(R.id.tv_this_month_energy_per)
        TextView tvThisMonthEnergyPer;
        @BindView(R.id.tv_this_level)
        TextView tvThisLevel;
        @BindView(R.id.tv_la_energy)
        TextView tvLaEnergy;
        @BindView(R.id.tv_la_energy_per)
        TextView tvLaEnergyPer;
        @BindView(R.id.tv_la_level)
        TextView tvLaLevel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
