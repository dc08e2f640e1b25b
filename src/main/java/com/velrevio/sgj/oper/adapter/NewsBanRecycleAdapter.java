/*
 * Shows shift-change applications (List_apply) in rows inflated from item_new_ban, each with a
 * record name, captioned shift, location, applicant, change time, apply time, reason and a status
 * line. The IS_AGREE code chooses the status text. Together with a check of whether APPLY_USER_ID
 * equals MyTools.getUserId(), it also decides which action the row offers: ll_chehui for the
 * current user's own pending request, and tv_apply for the current user's own agreed or refused
 * request. Clicks go to one OnItemClickListener as an action code plus position, 1 for the whole
 * row and 2 for ll_chehui. tv_apply gets no click handler here.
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
import com.velrevio.sgj.oper.bean.List_apply;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;

import java.util.List;

public class NewsBanRecycleAdapter extends RecyclerView.Adapter<NewsBanRecycleAdapter.MyHolder> {
    private Context context;
    private List<List_apply> list;
    private OnItemClickListener listener;

    public NewsBanRecycleAdapter(Context context, List<List_apply> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_ban, parent, false);
        MyHolder h = new MyHolder(v);
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        List_apply list_apply = list.get(position);
        holder.tv_name.setText(list_apply.getRECORD_NAME());
        holder.tv_banci.setText("考勤班次：" + list_apply.getSHIFT_NAME());
        holder.tv_address.setText("考勤地点：" + list_apply.getFAC_NAME());
        holder.tv_renyuan.setText("申请人：" + list_apply.getAPPLY_USER_NAME());
        holder.tv_huanban_time.setText("换班时间：" + list_apply.getAPPLY_WORK_TIME());
        holder.tv_time.setText("申请时间：" + list_apply.getAPPLY_TIME());
        holder.tv_reason.setText("申请理由：" + list_apply.getAPPLY_REASON());
        // Every branch sets the visibility of both ll_chehui and tv_apply, so a recycled holder
        // never keeps an action from its previous item. For example, IS_AGREE "0" with the current
        // user as applicant shows ll_chehui and hides tv_apply, while the same pending request
        // seen by another user hides both.
        if (list_apply.getIS_AGREE().equals("0")) {//0等待处理枚举，1同意枚举，2拒绝枚举
            holder.tv_state.setText("状态：尚未处理");
            // A pending request offers ll_chehui only to the user who applied. Everyone else sees
            // no action on it.
            if (list_apply.getAPPLY_USER_ID().equals(MyTools.getUserId())){
                holder.ll_chehui.setVisibility(View.VISIBLE);
            }else {
                holder.ll_chehui.setVisibility(View.GONE);
            }
            holder.tv_apply.setVisibility(View.GONE);
        } else if (list_apply.getIS_AGREE().equals("1")) {
            holder.tv_state.setText("状态：同意");
            holder.ll_chehui.setVisibility(View.GONE);
            // For agreed and refused requests the applicant gets tv_apply instead of ll_chehui.
            // Other users get neither.
            if (list_apply.getAPPLY_USER_ID().equals(MyTools.getUserId())){
                holder.tv_apply.setVisibility(View.VISIBLE);
            }else {
                holder.tv_apply.setVisibility(View.GONE);
            }
        } else if (list_apply.getIS_AGREE().equals("2")) {
            holder.tv_state.setText("状态：拒绝");
            if (list_apply.getAPPLY_USER_ID().equals(MyTools.getUserId())){
                holder.tv_apply.setVisibility(View.VISIBLE);
            }else {
                holder.tv_apply.setVisibility(View.GONE);
            }
            holder.ll_chehui.setVisibility(View.GONE);
        } else {
            // An unknown status code clears the status text and hides both actions, so text left
            // from a reused row does not remain.
            holder.tv_state.setText("");
            holder.ll_chehui.setVisibility(View.GONE);
            holder.tv_apply.setVisibility(View.GONE);
        }
        // Code 1 means the row as a whole was tapped. ll_chehui below sends code 2 for the same
        // position, so the listener uses the first argument to tell the two apart.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(1, position);
            }
        });
        // ll_chehui has its own click listener, so a tap on it is handled there and does not also
        // report code 1. Because it is only visible for the applicant's pending request, code 2
        // can only come from that state.
        holder.ll_chehui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(2, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_banci, tv_address, tv_renyuan, tv_huanban_time, tv_time, tv_reason, tv_state;
        LinearLayout ll_chehui;
        TextView tv_apply;
        View v;

        public MyHolder(View v) {
            super(v);
            // All lookups happen once, when the holder is built, and the cached views are reused
            // on every rebind.
            tv_name = v.findViewById(R.id.tv_name);
            tv_banci = v.findViewById(R.id.tv_banci);
            tv_address = v.findViewById(R.id.tv_address);
            tv_renyuan = v.findViewById(R.id.tv_renyuan);
            tv_huanban_time = v.findViewById(R.id.tv_huanban_time);
            tv_time = v.findViewById(R.id.tv_time);
            tv_reason = v.findViewById(R.id.tv_reason);
            tv_state = v.findViewById(R.id.tv_state);
            ll_chehui = v.findViewById(R.id.ll_chehui);
            tv_apply = v.findViewById(R.id.tv_apply);
            this.v = v;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listeners) {
        this.listener = listeners;
    }
}
