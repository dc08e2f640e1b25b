/*
 * Binds each entry of a caller-supplied list to one row of the item_jiaojie_gzp layout, which
 * shows a 1-based row number, a type name and three count values. onCreateViewHolder inflates the
 * row and caches its views in MyHolder. onBindViewHolder then fills those views from the entry at
 * that position and hooks the row container to the click and long-click listeners set through the
 * two setters. The list is held by reference, so the row count follows whatever the caller's list
 * holds when the RecyclerView asks.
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
import com.velrevio.sgj.oper.bean.JiaoJieGzpBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemLongClickListener;

import java.util.List;

public class JiaoJieGzpAdapter extends RecyclerView.Adapter<JiaoJieGzpAdapter.MyHolder> {
    private Context context;
    private List<JiaoJieGzpBean> list;
    private OnRecyclerItemClickListener listener;
    private OnRecyclerItemLongClickListener longListener;

    public JiaoJieGzpAdapter(Context context, List<JiaoJieGzpBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Holds the row's views; onCreateViewHolder fills its fields right after construction, not
     * this constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_id;
        TextView tv_type;
        TextView tv_01;
        TextView tv_02;
        TextView tv_03;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiaojie_gzp, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv_id = view.findViewById(R.id.tv_id);
        holder.tv_type = view.findViewById(R.id.tv_type);
        holder.tv_01 = view.findViewById(R.id.tv_01);
        holder.tv_02 = view.findViewById(R.id.tv_02);
        holder.tv_03 = view.findViewById(R.id.tv_03);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        JiaoJieGzpBean bean = list.get(position);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position this row was bound at.
                listener.click(position);
            }
        });

        // Row numbers are shown 1-based: position + 1 is added before the string concatenation, so
        // position 0 displays "1".
        holder.tv_id.setText(position + 1 + "");
        holder.tv_type.setText(bean.getBILL_TYPE_NAME());
        holder.tv_01.setText(bean.getCOUNT_STATUS_0());
        holder.tv_02.setText(bean.getCOUNT_STATUS_1());
        holder.tv_03.setText(bean.getCOUNT_STATUS_2());
        holder.ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a long-click listener the press falls through; with one, the listener
                // runs, but false is still returned, so the long press is reported as not handled.
                if (longListener == null) return false;
                longListener.click(position);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener longListener) {
        this.longListener = longListener;
    }

}
