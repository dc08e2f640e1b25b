/*
 * Adapts a list of FilterNameBean entries to chip views, where choose flips one entry's flag and
 * redraws. The adapter stores the caller's list reference, so flags changed here are visible to
 * the caller, and getView reads them back to pick the background and text colour.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.FilterNameBean;

import java.util.List;

/**
 * Filter chips (people or states): a tap toggles a chip, chosen chips show in blue.
 */
public class FilterNameAdapter extends BaseAdapter {

    private Context context;
    private List<FilterNameBean> list;
    private LayoutInflater inflater;

    public FilterNameAdapter(Context context, List<FilterNameBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Toggling rather than setting means a second tap on the same position deselects it. The
     * position must lie in 0..getCount()-1, or list.get throws.
     */
    public void choose(int position) {
        list.get(position).setChoose(!list.get(position).isChoose());
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_name, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
        FilterNameBean bean = list.get(position);
        tv.setText(bean.getName());
        // Background and text colour are set on every call, because a recycled view still carries
        // the previous row's look.
        tv.setBackgroundResource(bean.isChoose() ? R.drawable.bg_xs : R.drawable.border_corners_gray_empty);
        tv.setTextColor(ContextCompat.getColor(context, bean.isChoose() ? R.color.white : R.color.secondary_text));
        return convertView;
    }
}
