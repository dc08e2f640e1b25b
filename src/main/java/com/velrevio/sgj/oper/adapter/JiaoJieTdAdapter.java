/*
 * Lists entries from a caller-supplied list in rows of the item_jiaojie_td layout, each showing
 * four text values from the entry, one of them with a " KV" suffix. onCreateViewHolder inflates
 * the row and caches its views in MyHolder. onBindViewHolder fills those views from the entry and
 * attaches click and long-click handlers to the row container, which pass the bound position to
 * the listeners set through the setters. No row number is shown.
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
import com.velrevio.sgj.oper.bean.JiaoJieTdBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemLongClickListener;

import java.util.List;

public class JiaoJieTdAdapter extends RecyclerView.Adapter<JiaoJieTdAdapter.MyHolder> {
    private Context context;
    private List<JiaoJieTdBean> list;
    private OnRecyclerItemClickListener listener;
    private OnRecyclerItemLongClickListener longListener;

    public JiaoJieTdAdapter(Context context, List<JiaoJieTdBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * These fields stay null until onCreateViewHolder assigns them after constructing the holder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_td_info;
        TextView tv_bds;
        TextView tv_dydj;
        TextView tv_tdsj;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiaojie_td, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv_td_info = view.findViewById(R.id.tv_td_info);
        holder.tv_bds = view.findViewById(R.id.tv_bds);
        holder.tv_dydj = view.findViewById(R.id.tv_dydj);
        holder.tv_tdsj = view.findViewById(R.id.tv_tdsj);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The bean is read at bind time, so changes to the list show only after the adapter is
        // notified and the rows rebind.
        JiaoJieTdBean bean = list.get(position);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });

        holder.tv_td_info.setText(bean.getCIRCUIT_NAME());
        holder.tv_bds.setText(bean.getSUBSTATION());
        // The suffix is appended to whatever the getter returns, so a value of 10 shows as "10
        // KV".
        holder.tv_dydj.setText(bean.getVOLTAGE_LEVEL() + " KV");
        holder.tv_tdsj.setText(bean.getOCCUR_TIME());
        holder.ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no long-click listener the press is left unhandled; with one, the listener
                // runs and false is still returned.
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
