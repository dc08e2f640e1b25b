/*
 * Binds a list of RepairBean records to rows of the item_qs layout, showing create time,
 * submitter, facility name and a creation-mode label in each row. getView reuses recycled row
 * views through a ViewHolder stored in the view's tag. It wires each row's button to the
 * OnReceiveOrderListener given by setOnListener, passing that row's position. The tag string
 * passed at construction decides whether the button shows: "1" shows it, anything else hides it.
 */
package com.velrevio.sgj.oper.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.RepairBean;

import java.util.ArrayList;
import java.util.List;

public class QSListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Replaced by the caller's list in the constructor and read directly, not copied.
     */
    private List<RepairBean> list = new ArrayList<>();
    private LayoutInflater inflater ;
    private OnReceiveOrderListener listener;
    /**
     * Must be non-null because getView calls tag.equals on every bind; "1" is the only value that
     * shows the row button.
     */
    private String tag = "";
    public QSListAdapter(Context context,List<RepairBean> list,String tag) {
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
        // The row position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final RepairBean bean = list.get(position);
        ViewHolder holder ;
        // A null view means no recycled row is available, so a new one is inflated and its
        // children are looked up once and cached in a ViewHolder.
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_qs,null);
            holder.tv_create_time = (TextView)view.findViewById(R.id.tv_create_time);
            holder.tv_address = (TextView)view.findViewById(R.id.tv_address);
            holder.tv_create_person = (TextView)view.findViewById(R.id.tv_create_person);
            holder.btn = (Button)view.findViewById(R.id.btn);
            holder.tv_create_mode = (TextView)view.findViewById(R.id.tv_create_mode);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        // CREATE_MODE "1" shows the manual-creation label and any other non-null value the
        // plan-creation label. Null clears the text so a recycled row keeps no old label.
        if (bean.getCREATE_MODE() != null){
            if (bean.getCREATE_MODE().equals("1")){
                holder.tv_create_mode.setText("手动创建");
            }else{
                holder.tv_create_mode.setText("计划创建");
            }
        }else{
            holder.tv_create_mode.setText("");
        }
        holder.tv_create_time.setText(bean.getCREATE_TIME());
        holder.tv_create_person.setText(bean.getCOMMITER_NAME());
        holder.tv_address.setText(bean.getFAC_NAME());
        // A new click handler is set on every bind so a recycled button reports its current
        // position rather than the one it was first built for; the listener must be set before a
        // tap arrives.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.receive(position);
            }
        });
        if (tag.equals("1")){
            holder.btn.setVisibility(View.VISIBLE);
        }else{
            holder.btn.setVisibility(View.GONE);
        }
        return view;
    }
    class ViewHolder{
        TextView tv_create_time;
        TextView tv_address;
        TextView tv_create_person;
        TextView tv_create_mode;
        Button btn;
    }
    public void setOnListener(OnReceiveOrderListener listener){
        this.listener = listener;
    }
}
