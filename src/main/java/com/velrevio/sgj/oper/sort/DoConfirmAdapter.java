/*
 * Lists Contact rows with a checkbox and alphabetical section headers so several contacts can be
 * marked. Each Contact's isChoose flag is the source of truth: getView copies it into the
 * checkbox, and a checkbox tap flips the flag and refreshes the list. Since addAll stores the same
 * Contact references, flags flipped here show on the caller's objects.
 */
package com.velrevio.sgj.oper.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class DoConfirmAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<Contact> users;

    public DoConfirmAdapter(Context context) {
        mContext = context;
        users = new ArrayList<>();
    }

    /**
     * Fills the owned list in place; callers must then call notifyDataSetChanged.
     */
    public void setData(List<Contact> list) {
        this.users.clear();
        this.users.addAll(list);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Rows are recycled through the ViewHolder tag, so checkbox, name and header are reset on
     * every call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(
                    mContext).inflate(R.layout.item_contact2, null);
            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.title);
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.name);
            viewHolder.tvItem = (LinearLayout) convertView
                    .findViewById(R.id.item);
            viewHolder.rb = (CheckBox) convertView.findViewById(R.id.check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Setting the checkbox from the model on each bind keeps a recycled row from showing the
        // previous contact's check state.
        if (users.get(position).isChoose()) {
            viewHolder.rb.setChecked(true);
        } else {
            viewHolder.rb.setChecked(false);
        }
        viewHolder.rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag first; notifyDataSetChanged then rebinds rows so each
                // checkbox matches isChoose.
                users.get(position).setChoose(!users.get(position).isChoose());
                notifyDataSetChanged();
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).isChoose();
                }
            }
        });
        viewHolder.tvName.setText(users.get(position).getName());
        viewHolder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Header visible only on the first row found for this row's letter, hidden for "@" or a -1
        // result.
        if (position == getFirstLetterPosition(position) && !users.get(position).getLetter().equals("@")) {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(users.get(position).getLetter().toUpperCase());
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        LinearLayout tvItem;
        CheckBox rb;
    }

    /**
     * 根据当前位置的首字母，找到该首字母第一次出现的位置
     */
    private int getFirstLetterPosition(int position) {
        // Returns the first index whose raw letter char equals getCnAscii of this row's uppercased
        // letter, else -1.
        int section = ChineseToEnglish.getCnAscii(users.get(position).getLetter()
                .toUpperCase().charAt(0));
        int j = users.size();
        for (int i = 0; i < j; i++) {
            if (section == users.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    // 返回以该字母开头的第一个位置
    public int getFirstLetterPosition(String name) {
        // Exact comparison of first chars; an empty argument or empty letter throws
        // StringIndexOutOfBoundsException.
        int j = users.size();
        for (int i = 0; i < j; i++) {
            if (name.charAt(0) == users.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private OnItemCListener listener2;

    public void setOnItemCListener(OnItemCListener listener2) {
        this.listener2 = listener2;
    }

}
