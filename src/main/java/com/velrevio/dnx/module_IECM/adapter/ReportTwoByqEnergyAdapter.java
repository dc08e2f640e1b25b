/*
 * Lists Result_byq.Transelec records, one row each. A row shows the trans name, capacity, current
 * and previous month energy in kWh, trend in %, the cos value passed through
 * MyTools2.getMyFourDecimalFromStr, the standard, and the reward ratio coloured by sign. getView
 * inflates item_two_byq_energy only when no recycled row is offered, and keeps a ViewHolder in the
 * row's tag. That holder also remembers the reward-ratio view's colours from the layout, so each
 * reused row can be fully recoloured. The list is held by reference.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.dnx.module_IECM.bean.Result_byq;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class ReportTwoByqEnergyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing data read on every call to getCount, getItem and getView; it must not be null.
     */
    private List<Result_byq.Transelec> list;
    private  LayoutInflater inflater;
    public ReportTwoByqEnergyAdapter(Context context, List<Result_byq.Transelec> list) {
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
        // The id is the position, e.g. row 2 has id 2, not a key of the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position throws from list.get before any view work.
        Result_byq.Transelec bean = list.get(position);
        ViewHolder viewHolder;
        // A new row is inflated and tagged only when none is offered for reuse. A recycled row's
        // tag must hold this adapter's ViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_two_byq_energy, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(bean.getTransName());
        viewHolder.tvZjCap.setText(bean.getCapacity());
        viewHolder.tvThisMonthEnergy.setText(bean.getCurMonthDD()+" kWh");
        viewHolder.tvLaMonthEnergy.setText(bean.getPreMonthDD()+" kWh");
        viewHolder.tvCompare.setText(bean.getTrend()+" %");
        // The raw cos string is not shown directly; it is passed through
        // MyTools2.getMyFourDecimalFromStr first.
        viewHolder.tvPowerFactory.setText(MyTools2.getMyFourDecimalFromStr(bean.getCos()));
        viewHolder.tvKhZb.setText(bean.getStandard());

        // getRewardratio() must be non-null here. The exact text "-9999" is shown as a plain dash
        // in the layout's own text colour.
        if (bean.getRewardratio().equals("-9999")){
            viewHolder.tvXishu.setText("-");
            // Restores the colours read from the layout when the holder was built. A recycled row
            // may still be red or green from an earlier record.
            viewHolder.tvXishu.setTextColor(viewHolder.defaultXishuColors);
        }else {
            viewHolder.tvXishu.setText(bean.getRewardratio()+" %");
            // The ratio text is parsed as a double to pick the colour. "2.5" is above zero and
            // shows red, while "0" or "-1.2" shows b_green. Text that does not parse as a number
            // throws NumberFormatException here.
            if (Double.valueOf(bean.getRewardratio()) > 0) {
                viewHolder.tvXishu.setTextColor(Color.RED);
            } else {
                viewHolder.tvXishu.setTextColor(ContextCompat.getColor(context, R.color.b_green));
            }
        }
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zj_cap)
        TextView tvZjCap;
        @BindView(R.id.tv_this_month_energy)
        TextView tvThisMonthEnergy;
        @BindView(R.id.tv_la_month_energy)
        TextView tvLaMonthEnergy;
        @BindView(R.id.tv_compare)
        TextView tvCompare;
        @BindView(R.id.tv_power_factory)
        TextView tvPowerFactory;
        @BindView(R.id.tv_kh_zb)
        TextView tvKhZb;


        @BindView(R.id.tv_xishu)
        TextView tvXishu;

        /**
         * tvXishu's text colours as defined by the layout, captured once per holder before getView
         * recolours the view.
         */
        ColorStateList defaultXishuColors;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, because tvXishu is null until binding fills
            // it.
            defaultXishuColors = tvXishu.getTextColors();
        }
    }
}
