/*
 * Shows List_apply applications as a read-only summary in rows inflated from item_new_ban2: the
 * record name plus captioned shift, location, applicant, change time and apply time. No status
 * text or action views are set here. A tap anywhere on a row reports action code 1 and the row's
 * position to one OnItemClickListener. That listener is called without a check, so it must be set
 * before rows can be tapped.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.List_apply;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class NewsRecycleAdapter extends RecyclerView.Adapter<NewsRecycleAdapter.MyHolder> {
    private Context context;
    private List<List_apply> list;
    private OnItemClickListener listener;

    public NewsRecycleAdapter(Context context, List<List_apply> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // keeping the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_ban2, parent, false);
        MyHolder h = new MyHolder(v);
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Only text is set during binding, so there is no per-state visibility to reset when
        // holders are recycled. Every field shown is rewritten on each bind.
        List_apply list_apply = list.get(position);
        holder.tv_name.setText(list_apply.getRECORD_NAME());
        holder.tv_banci.setText("考勤班次：" + list_apply.getSHIFT_NAME());
        holder.tv_address.setText("考勤地点：" + list_apply.getFAC_NAME());
        holder.tv_renyuan.setText("申请人：" + list_apply.getAPPLY_USER_NAME());
        holder.tv_huanban_time.setText("换班时间：" + list_apply.getAPPLY_WORK_TIME());
        holder.tv_time.setText("申请时间：" + list_apply.getAPPLY_TIME());
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the code and position, so it must look the item up in
                // the same list that was passed to this adapter.
                listener.click(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_banci, tv_address, tv_renyuan, tv_huanban_time, tv_time, tv_info;
        TextView tv_state;
        View v;

        public MyHolder(View v) {
            // Views are found once per holder in the constructor. Binding then only writes text
            // into the cached references.
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_banci = v.findViewById(R.id.tv_banci);
            tv_address = v.findViewById(R.id.tv_address);
            tv_renyuan = v.findViewById(R.id.tv_renyuan);
            tv_info = v.findViewById(R.id.tv_info);
            tv_time = v.findViewById(R.id.tv_time);
            tv_huanban_time = v.findViewById(R.id.tv_huanban_time);
            tv_state = v.findViewById(R.id.tv_state);
            this.v = v;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listeners) {
        this.listener = listeners;
    }
}
