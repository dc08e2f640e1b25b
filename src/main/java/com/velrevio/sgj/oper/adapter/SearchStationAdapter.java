/*
 * Lists StationBean names, caching each row's TextView in a ViewHolder. The holder is stored as
 * the row's tag, so a recycled row skips findViewById.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.StationBean;

import java.util.List;

/**
 * Station picker rows: the station name.
 */
public class SearchStationAdapter extends BaseAdapter {

    private List<StationBean> list;
    private LayoutInflater inflater;

    public SearchStationAdapter(Context context, List<StationBean> list) {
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
        // Ids are positions, so they change when the caller reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_search_station, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            // A recycled convertView was created by the branch above, so its tag holds a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getName());
        return convertView;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter. It holds only the
     * name view.
     */
    class ViewHolder {
        TextView tvName;
    }
}
