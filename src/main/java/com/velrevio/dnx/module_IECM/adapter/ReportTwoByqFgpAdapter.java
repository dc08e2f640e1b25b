/*
 * Adapts a list of Result_fgp.TimeDivideElec records to list-view rows, one row per record in list
 * order. getView inflates item_two_byq_fgp only when no recycled row is offered, and caches a
 * ViewHolder in the row's tag so reused rows skip the view lookups. It then writes the record's
 * name, three readings with a kWh suffix, their scale texts and the total.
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

import com.velrevio.dnx.module_IECM.bean.Result_fgp;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class ReportTwoByqFgpAdapter extends BaseAdapter {
    private Context context;
    private List<Result_fgp.TimeDivideElec> list;
    private LayoutInflater inflater;

    public ReportTwoByqFgpAdapter(Context context, List<Result_fgp.TimeDivideElec> list) {
        this.context = context;
        // The caller's list is held directly, not copied, so getCount and getView see whatever it
        // holds at call time. A null list makes both throw NullPointerException.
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
        Result_fgp.TimeDivideElec timeDivideElec = list.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_two_byq_fgp, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A recycled row carries the holder set when it was inflated, because this adapter
            // tags every row it creates.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(timeDivideElec.getTransName());
        // Units come from plain string concatenation, so a peak of 12.5 shows as "12.5 kWh".
        viewHolder.tvFeng.setText(timeDivideElec.getPeak() + " kWh");
        viewHolder.tvFengPer.setText(timeDivideElec.getPeakscale());
        viewHolder.tvGu.setText(timeDivideElec.getLow() + " kWh");
        viewHolder.tvGuPer.setText(timeDivideElec.getLowscale());
        viewHolder.tvPing.setText(timeDivideElec.getPeace() + " kWh");
        viewHolder.tvPingPer.setText(timeDivideElec.getPeacescale());
        viewHolder.tvTotal.setText(timeDivideElec.getTotal() + " kWh");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_feng)
        TextView tvFeng;
        @BindView(R.id.tv_feng_per)
        TextView tvFengPer;
        @BindView(R.id.tv_gu)
        TextView tvGu;
        @BindView(R.id.tv_gu_per)
        TextView tvGuPer;
        @BindView(R.id.tv_ping)
        TextView tvPing;
        @BindView(R.id.tv_ping_per)
        TextView tvPingPer;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        ViewHolder(View view) {
            // Binding fills every @BindView field through the matching _ViewBinding class, so the
            // fields are set before getView writes to them.
            ButterKnife.bind(this, view);
        }
    }

}
