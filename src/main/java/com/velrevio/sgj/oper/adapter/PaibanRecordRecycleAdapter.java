/*
 * Lists PaibanRecordBean records in rows inflated from item_paiban_record, showing each record's
 * name and a coloured type label derived from RECORD_FLAG. A tap on a row reports action code 6
 * and the row's position to one OnItemClickListener, which must be registered before any row is
 * tapped. Colours are resolved through the Context given to the constructor.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.PaibanRecordBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class PaibanRecordRecycleAdapter extends RecyclerView.Adapter<PaibanRecordRecycleAdapter.MyHolder> {
    private Context context;
    private List<PaibanRecordBean> list;
    private OnItemClickListener listener;

    public PaibanRecordRecycleAdapter(Context context, List<PaibanRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paiban_record, parent, false);
        MyHolder h = new MyHolder(v);
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        PaibanRecordBean paibanRecordBean = list.get(position);
        holder.tv_name.setText(paibanRecordBean.getRECORD_NAME());
        // RECORD_FLAG "1" gives the scheduled label in btn_blue, and any other value, for example
        // "2", gives the fixed label in green. Both branches set text and colour, so a reused row
        // never keeps the other type's colour. equals is called on the flag, so it must be
        // non-null.
        if (paibanRecordBean.getRECORD_FLAG().equals("1")){
            holder.tv_type.setText("排班");
            // ContextCompat.getColor resolves the colour resource on every Android version, using
            // the Context stored by the constructor.
            holder.tv_type.setTextColor(ContextCompat.getColor(context,R.color.btn_blue));
        }else {
            holder.tv_type.setText("固定");
            holder.tv_type.setTextColor(ContextCompat.getColor(context,R.color.green));
        }
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter always sends code 6 together with the row's position.
                listener.click(6, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_type;
        View v;

        public MyHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_type = v.findViewById(R.id.tv_type);
            this.v = v;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listeners) {
        this.listener = listeners;
    }
}
