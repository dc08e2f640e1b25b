/*
 * Lists bill types by name with an underline on the chosen one. Tapping a row runs choose to
 * update the single selection, then reports action 1 and the position to the listener. Selection
 * lives in each bean's choose flag, so the data list itself carries the state.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.XmTypeBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class RecycleBillTypeAdapter extends RecyclerView.Adapter<RecycleBillTypeAdapter.ViewHolder> {
    private Context context;
    private List<XmTypeBean> list;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public RecycleBillTypeAdapter(Context context, List<XmTypeBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycle_bill_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.viewLine = view.findViewById(R.id.viewLine);
        holder.tv = view.findViewById(R.id.tv);
        holder.llItem = view.findViewById(R.id.ll_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv.setText(list.get(position).getType_name());
        // The underline mirrors the bean's isChoose flag, set in both branches so recycled rows
        // stay correct.
        if (list.get(position).isChoose()) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener already sees the
                // new choose flags.
                choose(position);
                listener.click(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void choose(int selectItem) {
        // Toggles the tapped item and clears all others, so at most one item is chosen. Tapping
        // the chosen item again clears every selection.
        list.get(selectItem).setChoose(!list.get(selectItem).isChoose());
        for (int i = 0; i < list.size(); i++) {
            if (i != selectItem) {
                list.get(i).setChoose(false);
            }
        }
        // The whole set is refreshed because up to two rows change, the newly chosen one and the
        // previously chosen one.
        notifyDataSetChanged();//通知更新,整个数据集发生改变

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View viewLine;
        TextView tv;
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
