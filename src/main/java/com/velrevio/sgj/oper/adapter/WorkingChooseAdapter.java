/*
 * Binds each StationBean to a check-box row and writes the box's state back into the bean on
 * click, so the caller's list ends up holding the picks. The check box is cached in a ViewHolder
 * kept as the row's tag.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.StationBean;

import java.util.List;

/**
 * "My stations" picker rows: one check box per station; ticking it sets the station's choose flag.
 */
public class WorkingChooseAdapter extends BaseAdapter {

    private List<StationBean> list;
    private LayoutInflater inflater;

    public WorkingChooseAdapter(Context context, List<StationBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_working_choose, null);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StationBean bean = list.get(position);
        holder.cb.setText(bean.getName());
        // setChecked fires no OnClickListener, and the new listener is attached only afterwards.
        // Binding a row therefore never writes into a bean.
        holder.cb.setChecked(bean.isChoose());
        // A fresh listener replaces the recycled one on every bind, so it always captures the
        // current row's bean and holder.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked gives
                // the new state.
                bean.setChoose(holder.cb.isChecked());
            }
        });
        return convertView;
    }

    class ViewHolder {
        CheckBox cb;
    }
}
