/*
 * Shows TjDetailBean records in a RecyclerView, one item_tj_detail row each, with a handler name,
 * address, creation time and end time. onCreateViewHolder looks up the row's views once and stores
 * them on the holder. onBindViewHolder fills those views for a position and attaches a click
 * handler that reports the position to the listener given through setOnRecyclerItemClickListener.
 * The click handler does not check the listener for null, so it must be set before any row is
 * tapped.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.TjDetailBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;

import java.util.List;

public class TjDetailAdapter extends RecyclerView.Adapter<TjDetailAdapter.MyHolder> {

    private Context context;
    private List<TjDetailBean> list;
    /**
     * Receives the position of a tapped row. It stays null until the setter is called.
     */
    private OnRecyclerItemClickListener listener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener l) {
        this.listener = l;
    }

    public TjDetailAdapter(Context context, List<TjDetailBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout params
        // while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tj_detail, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv1 = view.findViewById(R.id.tv1);
        holder.tv2 = view.findViewById(R.id.tv2);
        holder.tv3 = view.findViewById(R.id.tv3);
        holder.tv4 = view.findViewById(R.id.tv4);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        TjDetailBean bean = list.get(position);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this holder was last bound.
                listener.click(position);
            }
        });

        // The handler name comes from MyTools.getUserName, not from the bean.
        holder.tv1.setText("处理人：" + MyTools.getUserName());
        holder.tv2.setText("地点：" + bean.getAddress());
        holder.tv3.setText("创建时间：" + bean.getCreateTime());
        holder.tv4.setText("结束时间：" + bean.getEndTime());
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose view fields are assigned by onCreateViewHolder rather than by its own
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

}
