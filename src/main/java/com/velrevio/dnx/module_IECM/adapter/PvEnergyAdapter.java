/*
 * Shows photovoltaic energy readings as time and value cells, coloured by position and by each
 * bean's is() flag. The last cell is red; other cells with is() false get a black time and a value
 * that is green when nonzero and yellow when zero, and cells with is() true are grey with the
 * value replaced by "-". changePosition stores a position and redraws the grid.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.PvEnergyBean;
import com.velrevio.sgj.oper.R;

import java.util.List;

/**
 * 光伏发电量列表显示适配器
 */
public class PvEnergyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<PvEnergyBean> list;
    private int mPosition = 0;

    public PvEnergyAdapter(Context context, List<PvEnergyBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gridview, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_time.setText(list.get(position).getTime());
        // The value string is also parsed as a float just below, so it must be numeric: "0.0"
        // counts as zero and "0.5" as nonzero.
        holder.tv_value.setText(list.get(position).getValue());
        /*转为浮点数值用于过滤判断，“0”或非“0”*/
        float f = Float.valueOf(list.get(position).getValue());
        //最后一个数据红色字体显示
        if (position == list.size() - 1) {
            // The last position is tested first, so it is red even when is() is true and keeps its
            // real value instead of "-"; in a list of five, position 4 is red.
            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.c_red));
            holder.tv_value.setTextColor(ContextCompat.getColor(context, R.color.c_red));
        } else if (!list.get(position).is()) {
            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
            if (f != 0) {
                holder.tv_value.setTextColor(ContextCompat.getColor(context, R.color.pv_green));
            } else {
                holder.tv_value.setTextColor(ContextCompat.getColor(context, R.color.bg_home_yellow));
            }
        } else {
            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.tv_value.setTextColor(ContextCompat.getColor(context, R.color.gray));
            // Overrides the text set earlier in this call; a reused cell gets its real value back
            // because the text is set again at the start of every bind.
            holder.tv_value.setText("-");
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_item;
        TextView tv_time;
        TextView tv_value;
    }

    /**
     * Stores the position and calls notifyDataSetChanged to redraw every visible cell.
     */
    public void changePosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

}
