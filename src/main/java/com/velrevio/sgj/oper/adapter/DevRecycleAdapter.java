/*
 * Shows DevBean names in item_dev rows. MyHolder finds tv_name in its constructor and keeps the
 * root view, which onBindViewHolder makes clickable. A tap calls the OnItemClickListener with a
 * fixed first argument of 1 and the row position, so the listener from setOnItemClickListener must
 * be set before rows are tapped.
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
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class DevRecycleAdapter extends RecyclerView.Adapter<DevRecycleAdapter.MyHolder> {
    private List<DevBean> list;
    private Context context;
    private OnItemClickListener listener;

    public DevRecycleAdapter(Context context, List<DevBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_dev, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        DevBean bean=list.get(position);
        holder.tv_name.setText(bean.getName());
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is the constant 1 for every row; only the position varies.
                listener.click(1,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View v;
        /**
         * Binds tv_name here, once per holder, so onBindViewHolder only sets text and the click
         * handler.
         */
        public MyHolder(View v) {
            super(v);
            tv_name=v.findViewById(R.id.tv_name);
            this.v=v;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
