/*
 * Shows a caller-supplied list in rows of the item_jiao_his_1 layout, where each line of text is a
 * fixed Chinese label followed by one value from the entry. onCreateViewHolder inflates the row
 * and caches its views in MyHolder. onBindViewHolder fills those views and forwards clicks on the
 * row container, with the bound position, to the single listener set through
 * setOnRecyclerItemClickListener. There is no long-click handling here.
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
import com.velrevio.sgj.oper.bean.JiaoJIeHisBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;

import java.util.List;

public class JiaojieHisAdapter extends RecyclerView.Adapter<JiaojieHisAdapter.MyHolder> {
    private Context context;
    private List<JiaoJIeHisBean> list;
    private OnRecyclerItemClickListener listener;

    public JiaojieHisAdapter(Context context, List<JiaoJIeHisBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * View references only; onCreateViewHolder assigns every field after constructing the holder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_banci;
        TextView tv_jiaoban;
        TextView tv_jieban;
        TextView tv_tianqi;
        TextView tv_time;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiao_his_1, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv_banci = view.findViewById(R.id.tv_banci);
        holder.tv_jiaoban = view.findViewById(R.id.tv_jiaoban);
        holder.tv_jieban = view.findViewById(R.id.tv_jieban);
        holder.tv_tianqi = view.findViewById(R.id.tv_tianqi);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        JiaoJIeHisBean bean = list.get(position);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position);
            }
        });

        // Each label is concatenated with the getter's value as is, so a null value appears as the
        // text "null" after the label.
        holder.tv_banci.setText("班次：" + bean.getSHIFT());
        holder.tv_jiaoban.setText("交班人：" + bean.getHAND_USER_NAME());
        holder.tv_jieban.setText("接班人：" + bean.getRECEIVE_USER_NAME());
        holder.tv_tianqi.setText("天气：" + bean.getWEATHER());
        holder.tv_time.setText("交接时间：" + bean.getADD_TIME());
        // A view holds only one click listener, so this call replaces the one set above; both
        // forward the same bound position.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so rows appear or vanish only after the
        // caller changes that list and notifies the adapter.
        return list.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

}
