/*
 * Lists power outage notices, joining each PowerCutBean's fields into one sentence in a single
 * text view; rows are inflated once and reused through the holder.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.PowerCutBean;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class PowerCurAdapter extends BaseAdapter {

    private List<PowerCutBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public PowerCurAdapter(Context context, List<PowerCutBean> list) {
        this.context = context;
        this.list = list;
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
        PowerCutBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_power_cut, null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With city "A", district "B", line "L1", type "T", start "s", end "e" and branch "X", the
        // text reads "AB，L1，T，停电时间：s - e，涉及贵单位：X"; city and district are joined with no separator,
        // the rest with full-width commas.
        holder.tv_content.setText(bean.getCITY() + bean.getDISTRICT() + "，" + bean.getLINE() + "，"
                + bean.getTYPE() + "，停电时间：" + bean.getSTARTTIME() + " - " + bean.getENDTIME() + "，涉及贵单位：" + bean.getBRANCH());
        return convertView;
    }

    /**
     * Holds the single text view so a reused row skips findViewById.
     */
    class ViewHolder {
        TextView tv_content;
    }
}
