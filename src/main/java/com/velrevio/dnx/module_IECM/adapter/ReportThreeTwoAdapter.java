/*
 * Shows one row per Result_cir_fgp.Fgp record, using the same row shape as
 * ReportThreeThreeAdapter. Here the figures come from getEnergy() and carry a kWh suffix. getView
 * inflates item_three_two only when no recycled row is offered, and stores a ViewHolder in the
 * row's tag so reused rows keep their looked-up TextViews. The list is held by reference, so the
 * rows follow its current contents on each refresh.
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

import com.velrevio.dnx.module_IECM.bean.Result_cir_fgp;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class ReportThreeTwoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing data read on every getCount, getItem and getView call; a null list would throw on
     * the first call.
     */
    private List<Result_cir_fgp.Fgp> list;
    private  LayoutInflater inflater;
    public ReportThreeTwoAdapter(Context context, List<Result_cir_fgp.Fgp> list) {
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
        // The position doubles as the item id, so an id names a slot rather than a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position throws from list.get before any inflation.
        Result_cir_fgp.Fgp bean = list.get(position);
        ViewHolder viewHolder;
        // A new row is inflated and tagged only when convertView is null. Otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_three_two, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Numbers run from 1, e.g. position 4 shows "5".
        viewHolder.tvNum.setText(String.valueOf(position + 1));
        viewHolder.tvName.setText(bean.getName());
        // getEnergy() is fetched again for each field and must not be null. Amounts get " kWh"
        // while the scale strings are shown unchanged, e.g. a low of 8 becomes "8 kWh".
        viewHolder.tvFeng.setText(bean.getEnergy().getPeak()+" kWh");
        viewHolder.tvFengPer.setText(bean.getEnergy().getPeakscale());
        viewHolder.tvGu.setText(bean.getEnergy().getLow()+" kWh");
        viewHolder.tvGuPer.setText(bean.getEnergy().getLowscale());
        viewHolder.tvPing.setText(bean.getEnergy().getPeace()+" kWh");
        viewHolder.tvPingPer.setText(bean.getEnergy().getPeacescale());
        viewHolder.tvTotal.setText(bean.getEnergy().getTotal()+" kWh");

        return convertView;
    }

    /**
     * Static holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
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
            ButterKnife.bind(this, view);
        }
    }
}
