package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.QxNewsBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter for pushed messages, showing title, detail, push time, order type and an
 * unread marker.
 */
public class QxNewsRecycleAdapter extends RecyclerView.Adapter<QxNewsRecycleAdapter.MyHolder> {

    private Context context;
    private List<QxNewsBean> list;
    private OnItemClickListener listener;

    public QxNewsRecycleAdapter(Context context, List<QxNewsBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_qx, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // 绑定view，holder的作用就是，售货员可以重复拿着这个杯子给不同的人倒不同的饮料
        QxNewsBean bean = list.get(position);

        holder.tv_title.setText(bean.getTITLE());
        holder.tv_content.setText(bean.getDETAIL());
        holder.tv_time.setText("推送时间：" + bean.getTS_TIME());
        // TYPE codes: 0 patrol, 1 defect, 2 shift change, 3 clock-in correction. Any other value
        // leaves tv_type as the recycled holder last showed it. A null TYPE throws.
        if (bean.getTYPE().equals("0")) {
            holder.tv_type.setText("工单类型：巡视");
        } else if (bean.getTYPE().equals("1")) {
            holder.tv_type.setText("工单类型：缺陷");
        } else if (bean.getTYPE().equals("2")) {
            holder.tv_type.setText("工单类型：换班");
        } else if (bean.getTYPE().equals("3")) {
            holder.tv_type.setText("工单类型：补卡");
        }



        // ISREAD "0" shows the unread marker; any other value hides it. A null value throws.
        if (bean.getISREAD().equals("0")) {
            holder.iv_read.setVisibility(View.VISIBLE);
        } else {
            holder.iv_read.setVisibility(View.GONE);
        }

        // The listener gets code 1 for a tap on the row and code 2 for the delete icon, with the
        // position from this binding. setOnItemClickListener must have been called first.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(1, position);
            }
        });

        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(2, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // 返回的item个数
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_info;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        TextView tv_type;
        ImageView iv_del;
        ImageView iv_read;

        View v;

        public MyHolder(View v) {
            super(v);
            tv_info = (TextView) v.findViewById(R.id.tv_info);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            iv_del = (ImageView) v.findViewById(R.id.iv_del);
            iv_read = (ImageView) v.findViewById(R.id.iv_read);
            // The whole row view is kept so the row-wide click can be attached in
            // onBindViewHolder.
            this.v = v;
        }
    }

    //设置item的监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
