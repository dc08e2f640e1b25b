/*
 * Adapts a list of Result.Totalelec records to list-view rows built from item_two_jx, one row per
 * record. getView reuses recycled rows through the ViewHolder kept in each row's tag. It writes
 * the line name, both monthly energies in kWh, the getCos text passed through
 * MyTools2.getMyFourDecimalFromStr, and the standard, then formats and colours the reward ratio.
 * Every branch that sets the ratio also sets its colour, so a reused row never keeps an earlier
 * record's colour.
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

import com.velrevio.dnx.module_IECM.bean.Result;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class ReportTwoJXAdapter extends BaseAdapter {
    private Context context;
    private List<Result.Totalelec> list;
    private LayoutInflater inflater;

    public ReportTwoJXAdapter(Context context, List<Result.Totalelec> list) {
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
        Result.Totalelec totalelec = list.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_two_jx, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(totalelec.getIncomingLineName());
        viewHolder.tvThisMonthEnergy.setText(totalelec.getCurMonthDD() + " kWh");
        viewHolder.tvLaMonthEnergy.setText(totalelec.getPreMonthDD() + " kWh");
        viewHolder.tvPowerFactory.setText(MyTools2.getMyFourDecimalFromStr(totalelec.getCos()));
        viewHolder.tvKhZb.setText(totalelec.getStandard());
        // A ratio of exactly "-9999" shows "-". Any other text is parsed as a number, so a
        // non-numeric value throws NumberFormatException and a null ratio throws
        // NullPointerException on equals.
        if (!totalelec.getRewardratio().equals("-9999")) {
            viewHolder.tvXishu.setText(totalelec.getRewardratio() + " %");
            // Positive ratios are red; zero or negative ones are green. For example, "1.5" gives
            // "1.5 %" in red, while "0" and "-0.5" give green.
            if (Double.valueOf(totalelec.getRewardratio()) > 0) {
                viewHolder.tvXishu.setTextColor(Color.RED);
            } else {
                viewHolder.tvXishu.setTextColor(ContextCompat.getColor(context, R.color.b_green));
            }
        } else {
            viewHolder.tvXishu.setText("-");
            // Restores the colours read from the layout when the holder was made, undoing any red
            // or green left from the row's previous use.
            viewHolder.tvXishu.setTextColor(viewHolder.defaultXishuColors);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_this_month_energy)
        TextView tvThisMonthEnergy;
        @BindView(R.id.tv_la_month_energy)
        TextView tvLaMonthEnergy;
        @BindView(R.id.tv_power_factory)
        TextView tvPowerFactory;
        @BindView(R.id.tv_kh_zb)
        TextView tvKhZb;
        @BindView(R.id.tv_xishu)
        TextView tvXishu;
        ColorStateList defaultXishuColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read after bind, since tvXishu is null before it. It is taken once per inflated row,
            // before getView changes any colour.
            defaultXishuColors = tvXishu.getTextColors();
        }
    }

}
