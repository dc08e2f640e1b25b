/*
 * Shows each ImproveBean as a name line and a message line, tinting the message by the bean's
 * flag. The holder records the message view's layout colours when a row is first inflated, so a
 * recycled row whose previous item was tinted can be returned to those colours when its new item
 * has no flag.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.ImproveBean;
import com.velrevio.sgj.oper.R;

import java.util.List;

public class Improve1Adapter extends BaseAdapter {

    private Context context;
    private List<ImproveBean> list;
    private LayoutInflater inflater;

    public Improve1Adapter(Context context, List<ImproveBean> list) {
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
        ImproveBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_improve_1, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            // Read right after inflation, before any tint is applied, so it holds the layout's own
            // colour list rather than a tint left by a previous item.
            holder.defaultDescColors = holder.tvDesc.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Flag "0" gives green text and any other non-null flag gives the classic system colour. A
        // null flag restores the layout's own colour.
        if (bean.getFlag() != null) {
            // The comparison is exact string equality: "0" gives green, while "00" or " 0" take
            // the classic colour.
            if (bean.getFlag().equals("0")) {
                holder.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.en_user_green));
            } else {
                holder.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.system_classic_color));
            }
        } else {
            holder.tvDesc.setTextColor(holder.defaultDescColors);
        }
        holder.tvName.setText(bean.getName());
        holder.tvDesc.setText(bean.getMessage());

        return convertView;
    }


    class ViewHolder {
        TextView tvName;
        TextView tvDesc;
        ColorStateList defaultDescColors;
    }
}
