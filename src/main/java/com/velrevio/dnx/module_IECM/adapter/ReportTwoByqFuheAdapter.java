/*
 * Adapts a list of Result_byqfh.Loadratio records to list-view rows built from item_two_byq_fuhe,
 * one row per record in list order. getView reuses a recycled row and its tagged ViewHolder when
 * one is offered; otherwise it inflates a new row and tags it. It then copies the name, capacity,
 * peak value and time, average value, and the two rates into the holder's TextViews.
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

import com.velrevio.dnx.module_IECM.bean.Result_byqfh;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class ReportTwoByqFuheAdapter extends BaseAdapter {
    private Context context;
    private List<Result_byqfh.Loadratio> list;
    private LayoutInflater inflater;

    public ReportTwoByqFuheAdapter(Context context, List<Result_byqfh.Loadratio> list) {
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
        Result_byqfh.Loadratio loadratio = list.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_two_byq_fuhe, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(loadratio.getTransName());
        // Capacity and peak time are shown as given, with no unit added.
        viewHolder.tvZjCap.setText(loadratio.getCapacity());
        // Values get their units by concatenation. For example, a peak of 350 shows "350 kW" and a
        // peak rate of 80 shows "80 %".
        viewHolder.tvMax.setText(loadratio.getLoadMaxValue() + " kW");
        viewHolder.tvMaxTime.setText(loadratio.getLoadMaxTime());
        viewHolder.tvAvg.setText(loadratio.getLoadAvgValue() + " kW");
        viewHolder.tvMaxFuzai.setText(loadratio.getLoadMaxRate() + " %");
        viewHolder.tvAvgFuzai.setText(loadratio.getLoadAvgRate() + " %");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zj_cap)
        TextView tvZjCap;
        @BindView(R.id.tv_max)
        TextView tvMax;
        @BindView(R.id.tv_max_time)
        TextView tvMaxTime;
        @BindView(R.id.tv_avg)
        TextView tvAvg;
        @BindView(R.id.tv_max_fuzai)
        TextView tvMaxFuzai;
        @BindView(R.id.tv_avg_fuzai)
        TextView tvAvgFuzai;

        ViewHolder(View view) {
            // Fills every @BindView field from this row, so the holder is ready for getView to
            // write into right after construction.
            ButterKnife.bind(this, view);
        }
    }

}
