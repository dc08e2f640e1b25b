/*
 * Backs a grouped user list: getView shows each name, reports a tapped row's name to an
 * OnCompanySelectedListener, and shows an uppercase letter header on rows where
 * getFirstLetterPosition(int) returns that row itself, except for the "@" group. Headers rely on
 * the list being sorted by letter so each group is contiguous.
 */
package com.velrevio.dnx.module_IECM.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.impl.OnCompanySelectedListener;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分组列表的Adapter
 */
public class UserAdapter extends BaseAdapter {

    private ArrayList<User> users;
    private Context mContext;
    private OnCompanySelectedListener listener;


    public UserAdapter(Context mContext) {
        this.mContext =  mContext;
        this.users = new ArrayList<>();
    }

    /**
     * Clears before copying, so a call replaces rather than appends; later changes to the caller's
     * list do not affect the adapter.
     */
    public void setData(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_company, null);
            holder.tvTitle = view.findViewById(R.id.title);
            holder.tvName = view.findViewById(R.id.name);
            holder.tvItem = view.findViewById(R.id.item);
            view.setTag(holder);
        }

        holder.tvName.setText(this.users.get(position).getName());
        // Set on every bind because recycled rows keep the previous row's listener; the click
        // reports the name at this position, and setOnCompanySelectedListener must have been
        // called first.
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected( users.get(position).getName());
            }
        });
        //根据position获取该分类首字母第一次出现的位置
        int section = getFirstLetterPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == section&&!users.get(position).getLetter().equals("@")) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(users.get(position).getLetter().toUpperCase());
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        return view;
    }


    class ViewHolder{
        TextView tvTitle;
        TextView tvName;
        LinearLayout tvItem;
    }

    /**
     * 获取true position
     */
    private int getFirstLetterPosition(int position) {
        // The uppercase first character goes through ChineseToEnglish.getCnAscii, and the result
        // is compared against each row's raw first letter character; the first match is returned,
        // or -1 if none.
        int i = ChineseToEnglish.getCnAscii(users.get(position).getLetter().toUpperCase().charAt(0));
        for (int index = 0; index < getCount(); index++) {
            if (i == users.get(index).getLetter().charAt(0)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 根据首字母返回position
     */
    public int getFirstLetterPosition(String str) {
        // Case-sensitive char match against each row's first letter; with letters [A, A, C], "C"
        // gives 2 and "B" gives -1. str must be non-empty.
        for (int index = 0; index < getCount(); index++) {
            if (str.charAt(0) == users.get(index).getLetter().charAt(0)) {
                return index;
            }
        }
        return -1;
    }

    public void setOnCompanySelectedListener(OnCompanySelectedListener listener) {
        this.listener = listener;
    }

}
