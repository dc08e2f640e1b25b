/*
 * Shows work-hour statistics (GongShiTJBean), with one item_gongshi_detail row per bean holding
 * its name, its count followed by "次", and its work hours. onCreateViewHolder looks up the views
 * once. Binding only sets text and adds no click handling.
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
import com.velrevio.sgj.oper.bean.GongShiTJBean;

import java.util.List;

public class GongshiDetailAdapter extends RecyclerView.Adapter<GongshiDetailAdapter.MyHolder> {
    private List<GongShiTJBean> list;
    private Context context;

    public GongshiDetailAdapter(Context context, List<GongShiTJBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_gongshi_detail, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv = view.findViewById(R.id.tv);
        holder.tv_cishu = view.findViewById(R.id.tv_cishu);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // position indexes the list directly, so the list must not change size unless the adapter
        // is notified.
        GongShiTJBean bean=list.get(position);
        holder.tv.setText(bean.getName());
        // A bill count of 5 shows "5次"; the concatenation also turns the count into a String
        // before setText.
        holder.tv_cishu.setText(bean.getBill_count()+"次");
        holder.tv_time.setText(bean.getWork_hour());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv, tv_cishu, tv_time;
        LinearLayout ll_content;

        public MyHolder(View view) {
            super(view);
        }
    }
}
