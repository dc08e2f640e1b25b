/*
 * Shows one row per PaibanUserBean from item_paiban_user, with the department name and either the
 * user chosen for it or the layout's placeholder text. The holder captures that placeholder once
 * when it is built, so a recycled row can be reset to it. A tap on a row reports action code 1 and
 * the row's position to one OnItemClickListener, which must be set before rows are tapped.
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
import com.velrevio.sgj.oper.bean.PaibanUserBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class PaibanUserRecycleAdapter extends RecyclerView.Adapter<PaibanUserRecycleAdapter.MyHolder> {
    private Context context;
    private List<PaibanUserBean> list;
    private OnItemClickListener listener;

    public PaibanUserRecycleAdapter(Context context, List<PaibanUserBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paiban_user, parent, false);
        MyHolder h = new MyHolder(v);
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        PaibanUserBean paibanUserBean = list.get(position);
        // The department name is rewritten on every bind, so a reused holder never shows the
        // previous item's department.
        holder.tv_name.setText(paibanUserBean.getDept_name());
        // tv_user_name shows the chosen name. With null, it goes back to the layout's own text.
        if (paibanUserBean.getChooseName() != null){
            holder.tv_user_name.setText(paibanUserBean.getChooseName());
        } else {
            holder.tv_user_name.setText(holder.defaultUserName);
        }
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code and position are sent. The listener has to read or change the bean
                // in the same list and then have the row rebound for a new choice to show.
                listener.click(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_user_name;
        /**
         * A per-holder copy of tv_user_name's inflated text, used to restore recycled rows whose
         * bean has no chosen name.
         */
        CharSequence defaultUserName;
        View v;

        public MyHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_user_name = v.findViewById(R.id.tv_user_name);
            // This runs in the constructor, before any bind has written to the view, so it always
            // holds the layout's own text and never a name left from an earlier item.
            defaultUserName = tv_user_name.getText();
            this.v = v;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listeners) {
        this.listener = listeners;
    }
}
