/*
 * Lists TongjiBean entries in a RecyclerView, each row showing a name, a count with the 次 suffix,
 * and a work-hour value. Each holder's views are found once in onCreateViewHolder.
 * onBindViewHolder fills them and attaches click and long-press handlers that report the bound
 * position to listeners registered through the two setters. A long press is handled by the
 * long-press listener when one is set.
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
import com.velrevio.sgj.oper.bean.TongjiBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemLongClickListener;

import java.util.List;

public class TongjiAdapter extends RecyclerView.Adapter<TongjiAdapter.MyHolder> {

    private Context context;
    private List<TongjiBean> list;
    /**
     * Must be set before any tap, because the click handler calls it without a null check.
     */
    private OnRecyclerItemClickListener listener;
    /**
     * Optional. While it is null, the long-press handler declines the event.
     */
    private OnRecyclerItemLongClickListener longListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener l) {
        this.listener = l;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener l) {
        this.longListener = l;
    }

    public TongjiAdapter(Context context, List<TongjiBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // applies the row's XML layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongji, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv = view.findViewById(R.id.tv);
        holder.tv_cishu = view.findViewById(R.id.tv_cishu);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        TongjiBean bean = list.get(position);
        // The click listener must be set before the user taps. Without a long-press listener a
        // long press is left unconsumed and ends as a tap.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });

        holder.tv.setText(bean.getName());
        // The count is joined to 次, so a bill count of 3 displays as "3次".
        holder.tv_cishu.setText(bean.getBill_count() + "次");
        // The work hour is shown as the bean supplies it, with no label.
        holder.tv_time.setText(bean.getWork_hour());
        holder.ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longListener == null) return false;
                longListener.click(position);
                // Returning true consumes the long press, so the click listener does not also fire
                // on release.
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose fields are filled by onCreateViewHolder, not by the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        TextView tv_cishu;
        TextView tv_time;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

}
