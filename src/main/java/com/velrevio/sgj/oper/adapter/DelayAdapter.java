/*
 * Lists the postponement records (BillDetailBean.List_DWX) of a work order, with one item_delay
 * row each showing delay time, worker, next repair time and reason. Row headings are numbered from
 * one by list position, not by a field of the record. Only the row at position 0 can be clicked
 * and shows iv1. Its tap goes to the listener given to setOnRecyclerItemClickListener.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.BillDetailBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;

import java.util.List;

public class DelayAdapter extends RecyclerView.Adapter<DelayAdapter.MyHolder> {
    private List<BillDetailBean.List_DWX> list;
    private Context context;
    private OnRecyclerItemClickListener listener;

    public DelayAdapter(Context context, List<BillDetailBean.List_DWX> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_delay, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.ll_content = view.findViewById(R.id.ll_content);
        holder.tv_delay_time = view.findViewById(R.id.tv_delay_time);
        holder.tv_next_repair_time = view.findViewById(R.id.tv_next_repair_time);
        holder.tv_delay_reason = view.findViewById(R.id.tv_delay_reason);
        holder.tv_delay_num = view.findViewById(R.id.tv_delay_num);
        holder.iv1 = view.findViewById(R.id.iv1);
        holder.tv_delay_person = view.findViewById(R.id.tv_delay_person);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        BillDetailBean.List_DWX dwx = list.get(position);
        holder.tv_delay_time.setText(dwx.getDWX_TIME());
        holder.tv_delay_person.setText(dwx.getWX_USERNAME());
        holder.tv_next_repair_time.setText(dwx.getDWX_NEXTTIME());
        holder.tv_delay_reason.setText(dwx.getDWX_WHY());
        // Position 0 gives "延期(第1次)" and position 2 gives "延期(第3次)", so the numbering follows list
        // order.
        holder.tv_delay_num.setText("延期(第"+(position+1)+"次)");
        // Only the first entry gets a click handler and the iv1 icon. The else branch clears both
        // because a recycled holder may have been bound at position 0 before.
        if(position==0){
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside this branch the captured position is 0, so the listener receives 0.
                    listener.click(position);
                }
            });
            holder.iv1.setVisibility(View.VISIBLE);
        }else{
            holder.ll_content.setOnClickListener(null);
            holder.iv1.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_delay_time, tv_next_repair_time, tv_delay_reason,tv_delay_num,tv_delay_person;
        LinearLayout ll_content;
        ImageView iv1;
        public MyHolder(View view) {
            super(view);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
