/*
 * Shows one row of monthly energy figures per YearEnergyPerMonBean, using the layout id given to
 * the constructor. getView inflates a row, finds five TextViews, and fills in the month plus the
 * total, peak, low and flat values, each run through getTwoDecimal. getTwoDecimal turns a numeric
 * string into that value divided by 10000 with two decimals, or "-" when MyTools2.isNumer rejects
 * it.
 */
package com.velrevio.dnx.module_IECM.adapter;

import com.velrevio.sgj.oper.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;
import com.velrevio.dnx.module_operation.util.MyTools2;

import java.text.DecimalFormat;
import java.util.List;

public class EnergyAdapter extends ArrayAdapter<YearEnergyPerMonBean> {

    private int resourceId;

    public EnergyAdapter(Context context, int textViewResourceId,
                         List<YearEnergyPerMonBean>  objects){
        super(context,textViewResourceId,objects);
        // Kept because getView inflates this layout itself instead of relying on ArrayAdapter's
        // own row creation.
        resourceId=textViewResourceId;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent){
        YearEnergyPerMonBean month=getItem(position);
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView tvState=(TextView)view.findViewById(R.id.tv_state);
        TextView tvTotalEnergy=(TextView)view.findViewById(R.id.tv_total_energy);
        TextView tvPeakEnergy=(TextView)view.findViewById(R.id.tv_peak_energy);
        TextView tvCerealEnergy=(TextView)view.findViewById(R.id.tv_cereal_energy);
        TextView tvFlateEnergy=(TextView)view.findViewById(R.id.tv_flate_energy);
        // A null item leaves the five labels with whatever text the layout defines.
        if(month != null){
            tvState.setText(month.getMonth());
            tvTotalEnergy.setText(getTwoDecimal((month.getTotalEnergy())));
            tvPeakEnergy.setText(getTwoDecimal(month.getPeakEnergy()));
            tvCerealEnergy.setText(getTwoDecimal(month.getLowEnergy()));
            tvFlateEnergy.setText(getTwoDecimal(month.getFlatEnergy()));
        }
        return view;
    }

    public String getTwoDecimal(String value){
        if(!MyTools2.isNumer(value)) {
            return "-";
        }
        // Example: "123456" becomes 12.3456 after the division and formats as "12.35"; "5000"
        // gives "0.50".
        double number = Double.valueOf(value);
        number = number/10000;
        // The "0.00" pattern always keeps exactly two decimals, and the decimal separator follows
        // the default locale, so some locales show a comma.
        DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
        String string = String.valueOf(df.format(number));
        return string;
    }
}
