/*
 * Lists inverter readings, one row per InverterBean, through a ViewHolder that ButterKnife binds
 * once per inflated row and that is cached in the row's tag. getView writes the device name, five
 * kWh values and the values labelled la, P and Q, each passed through
 * MyTools2.getTwoDecimalFromStr with its unit appended. It also shows the raw Cos value and picks
 * the normal or abnormal state image from TXZT. The constructor's list is used by reference.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.dnx.module_IECM.bean.InverterBean;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceMonitorAdapter extends BaseAdapter {
    private List<InverterBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public DeviceMonitorAdapter(Context context,List<InverterBean> list){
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        InverterBean bean = list.get(i);

        // Binding runs only for a newly inflated row; a recycled row reuses its tagged holder, so
        // view lookups happen once per row view.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_device_monitor,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(bean.getDeviceName());
        // Only the value part is formatted; the label prefix and the unit suffix are fixed
        // strings.
        holder.tvHourCharge.setText("时发电量："+ MyTools2.getTwoDecimalFromStr(bean.getHourCharge())+"  kWh");
        holder.tvDayCharge.setText("日发电量："+MyTools2.getTwoDecimalFromStr(bean.getDayCharge())+"  kWh");
        holder.tvMonthCharge.setText("月发电量："+MyTools2.getTwoDecimalFromStr(bean.getMonthCharge())+"  kWh");
        holder.tvYearCharge.setText("年发电量："+MyTools2.getTwoDecimalFromStr(bean.getYearCharge())+"  kWh");
        holder.tvTotalCharge.setText("总发电量："+MyTools2.getTwoDecimalFromStr(bean.getTotalCharge())+"  kWh");
        holder.tvLa.setText("la："+MyTools2.getTwoDecimalFromStr(bean.getLa())+"  A");
        holder.tvP.setText("P："+MyTools2.getTwoDecimalFromStr(bean.getP())+"  kW");
        holder.tvQ.setText("Q："+MyTools2.getTwoDecimalFromStr(bean.getQ())+"  kVar");
        // Cos is shown exactly as the bean returns it, with no formatting or unit.
        holder.tvCos.setText("Cos："+bean.getCos());

        // Only the exact string "1" gets the normal image; anything else, empty included, gets the
        // abnormal one, and a null value throws.
        if (bean.getTXZT().equals("1")){
            holder.ivState.setBackgroundResource(R.mipmap.pic_state_normal);
        }else{
            holder.ivState.setBackgroundResource(R.mipmap.pic_state_abnormal);
        }

        return convertView;
    }


    /**
     * Static, so holders keep no reference to the adapter; the fields stay package-private so the
     * binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName; //名称
        @BindView(R.id.tv_device_state)
        TextView tvDeviceState;//设备状态
        @BindView(R.id.tv_hour_charge)
        TextView tvHourCharge;//时发电量
        @BindView(R.id.tv_day_charge)
        TextView tvDayCharge;//日发电量
        @BindView(R.id.tv_month_charge)
        TextView tvMonthCharge;//月发电量
        @BindView(R.id.tv_year_charge)
        TextView tvYearCharge;//年发电量
        @BindView(R.id.tv_total_charge)
        TextView tvTotalCharge;//总发电量
        @BindView(R.id.tv_la)
        TextView tvLa;//la
        @BindView(R.id.tv_P)
        TextView tvP;//P
        @BindView(R.id.tv_Q)
        TextView tvQ;//Q
        @BindView(R.id.tv_Cos)
        TextView tvCos;//Cos
        @BindView(R.id.iv_state)
        ImageView ivState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
