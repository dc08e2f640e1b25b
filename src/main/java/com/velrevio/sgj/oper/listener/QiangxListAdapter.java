/*
 * Binds QiangxiuBean records to rows of the item_qiangxiu layout. Each row shows the JDSJ value in
 * the create-time view, the SSWZ value in the address view, and the user name. getView recycles
 * row views through a ViewHolder kept in the view's tag.
 */
package com.velrevio.sgj.oper.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.QiangxiuBean;

import java.util.ArrayList;
import java.util.List;

public class QiangxListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Replaced by the caller's list in the constructor and read directly, not copied, so getCount
     * and getView reflect that list.
     */
    private List<QiangxiuBean> list = new ArrayList<>();
    private LayoutInflater inflater ;
    private OnReceiveOrderListener listener;
    private String tag = "";
    public QiangxListAdapter(Context context,List<QiangxiuBean> list,String tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        QiangxiuBean bean = list.get(i);
        ViewHolder holder ;
        // A new row is inflated only when none is recycled, and its three text views are cached in
        // the holder.
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_qiangxiu,null);
            holder.tv_create_time = (TextView)view.findViewById(R.id.tv_create_time);
            holder.tv_address = (TextView)view.findViewById(R.id.tv_address);
            holder.tv_create_person = (TextView)view.findViewById(R.id.tv_create_person);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        // All three fields are set on every bind, so a recycled row shows none of its previous
        // record's text.
        holder.tv_create_time.setText(bean.getJDSJ());
        holder.tv_address.setText(bean.getSSWZ());
        holder.tv_create_person.setText(bean.getUSERNAME());
        return view;
    }
    class ViewHolder{
        TextView tv_create_time;
        TextView tv_address;
        TextView tv_create_person;
    }
    public void setOnListener(OnReceiveOrderListener listener){
        this.listener = listener;
    }
}
