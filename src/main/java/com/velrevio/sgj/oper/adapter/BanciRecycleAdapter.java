/*
 * Shows BanciBean shifts in a RecyclerView, each row with a name, a work-in to work-off time range
 * and a checkbox. Taps go to an OnItemClickListener given through setOnItemClickListener: the edit
 * icon reports code 1 and the whole row reports code 2, both with the bound position. The checkbox
 * works as a single choice. Its handler changes the choose flags on the beans in the shared list,
 * then calls notifyDataSetChanged so that every row rebinds its checked state from those flags.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class BanciRecycleAdapter extends RecyclerView.Adapter<BanciRecycleAdapter.MyHolder> {
    private Context context;
    private List<BanciBean> list;
    private OnItemClickListener listener;

    public BanciRecycleAdapter(Context context, List<BanciBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banci, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final BanciBean banciBean = list.get(position);
        holder.tv_name.setText(banciBean.getSHIFT_NAME());
        // A tomorrow flag of "1" puts a next-day marker before the work-off time, for a span that
        // ends the following day. For example, in "22:00" and off "06:00" show with the marker
        // before "06:00"; any other flag joins the two times with a plain "~".
        if (banciBean.getTOMORROW_FLAG().equals("1")) {
            holder.tv_time.setText(banciBean.getWORKIN_TIME() + "~次日" + banciBean.getWORKOFF_TIME());
        } else {
            holder.tv_time.setText(banciBean.getWORKIN_TIME() + "~" + banciBean.getWORKOFF_TIME());
        }

        // The checkbox is set from the bean on every bind, because a recycled holder keeps the
        // checked state of the row it showed last.
        if (banciBean.isChoose()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setOnItemClickListener has to be
                // called before the user can tap.
                listener.click(1, position);
            }
        });
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(2, position);
            }
        });

        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking a row that is not chosen selects it and clears every other bean, so at
                // most one bean stays chosen. Tapping the chosen row again clears it and leaves no
                // bean chosen.
                if (!banciBean.isChoose()) {
                    banciBean.setChoose(true);
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setChoose(false);
                        }
                    }
                } else {
                    banciBean.setChoose(false);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        CheckBox cb;
        TextView tv_name, tv_time;
        ImageView iv_edit;
        View v;

        public MyHolder(View v) {
            super(v);
            cb = (CheckBox) v.findViewById(R.id.check);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            iv_edit = (ImageView) v.findViewById(R.id.iv_edit);
            this.v = v;
        }
    }
}
