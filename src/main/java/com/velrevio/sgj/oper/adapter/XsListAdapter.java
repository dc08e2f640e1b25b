/*
 * Lists XsListBean resources in a ListView, styling each row by its Is_sweep_code. Rows with "0"
 * get gray text and a gray dot; every other value gets black text and a blue dot. getView inflates
 * item_xs_list only when no recycled row is given. It stores the looked-up views in a ViewHolder
 * tag so they can be reused.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.XsListBean;

import java.util.List;

public class XsListAdapter extends BaseAdapter {
    private Context context;
    private List<XsListBean> list;
    /**
     * Obtained once in the constructor so getView does not fetch it for every row.
     */
    private LayoutInflater inflater;

    public XsListAdapter(Context context, List<XsListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        ViewHolder viewHolder = null;
        final XsListBean bean = list.get(i);
        // Views are found only when a row is created. Recycled rows reuse the holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_xs_list, null);
            viewHolder.tv = convertView.findViewById(R.id.tv);
            viewHolder.tv_state = convertView.findViewById(R.id.tv_state);
            viewHolder.iv = convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(bean.getResource_name());
        // Both branches set the text color and the dot background, so a recycled row is fully
        // restyled for its new item. The code must not be null, and any value other than "0", such
        // as "1", takes the blue branch.
        if(bean.getIs_sweep_code().equals("0")){
            viewHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            viewHolder.iv.setBackgroundResource(R.drawable.circle_dot_xs_gray);
        }else{
            viewHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            viewHolder.iv.setBackgroundResource(R.drawable.circle_dot_xs_blue);
        }
        return convertView;
    }

    /**
     * Inner holder filled by hand in getView, without ButterKnife.
     */
    class ViewHolder {
        TextView tv;
        TextView tv_state;
        ImageView iv;

    }
}
