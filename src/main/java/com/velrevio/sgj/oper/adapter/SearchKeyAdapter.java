/*
 * Shows each KeyBean's word in a chip view. The adapter reads the caller's list by reference, so
 * changes the caller makes to it appear after notifyDataSetChanged.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.KeyBean;

import java.util.List;

/**
 * Chips of the chosen entries (a word each); the screens remove a chip when it is tapped.
 */
public class SearchKeyAdapter extends BaseAdapter {

    private List<KeyBean> list;
    private LayoutInflater inflater;

    public SearchKeyAdapter(Context context, List<KeyBean> list) {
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
        // The id is just the position, so it shifts for later chips when one is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent means the item root's layout params are ignored. The word is set on
            // every call, so recycled views are covered too.
            convertView = inflater.inflate(R.layout.item_search_key, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_word);
        tv.setText(list.get(position).getWord());
        return convertView;
    }
}
