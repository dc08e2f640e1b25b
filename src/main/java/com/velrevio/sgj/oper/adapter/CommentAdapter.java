/*
 * Shows a list of Bill_list work orders in a RecyclerView, with one item_home_comment row each,
 * filled from the bean's name, description, type, finish time and worker. onCreateViewHolder looks
 * up every child view once and stores it on MyHolder, so onBindViewHolder only writes data and
 * picks a colour and label from the CATEGORY code. When the adapter is built with isSugarCharger
 * true, categories "1" and "2" show a status text in place of the comment button. Taps on the row
 * or on the comment button both go to the listener set through setOnRecyclerItemClickListener, so
 * it must be set before the user can tap a row.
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
import com.velrevio.sgj.oper.bean.Bill_list;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyHolder> {
    private List<Bill_list> list;
    private Context context;
    private OnRecyclerItemClickListener listener;
    /**
     * Defaults to false, so the two-argument constructor gives the plain layout, where every row
     * shows the comment button.
     */
    private boolean isSugarCharger=false;
    public CommentAdapter(Context context, List<Bill_list> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Use this constructor to turn on the status-text layout for categories "1" and "2".
     */
    public CommentAdapter(Context context, List<Bill_list> list,boolean isSugarCharger) {
        this.context = context;
        this.list = list;
        this.isSugarCharger=isSugarCharger;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_home_comment, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv_name = view.findViewById(R.id.tv_name);
        holder.tv_comment = view.findViewById(R.id.tv_comment);
        holder.tv_wx_type = view.findViewById(R.id.tv_wx_type);
        holder.tv_desc = view.findViewById(R.id.tv_desc);
        holder.tv_create_name = view.findViewById(R.id.tv_create_name);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.tv_category = view.findViewById(R.id.tv_category);
        holder.tv_status = view.findViewById(R.id.tv_status);
        holder.v_line = view.findViewById(R.id.v_line);
        holder.ll_item = view.findViewById(R.id.ll_item);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Declared final so the click handlers below could capture it, although they only use
        // position.
        final Bill_list bill_list=list.get(position);
        holder.tv_name.setText(bill_list.getRESOURCE_NAME());
        holder.tv_desc.setText(bill_list.getDESCRIPTION());
        holder.tv_wx_type.setText(bill_list.getWXTYPE_Name());
        holder.tv_time.setText("完成："+bill_list.getWX_ENDTIME());
        holder.tv_create_name.setText(bill_list.getWX_USERNAME());
        // CATEGORY is compared with equals on this value, so it must not be null. A code outside
        // "1" to "4" leaves tv_category and v_line as they were set for the row this holder showed
        // before.
        String category = bill_list.getCATEGORY();

        // Both branches set both visibilities because holders are recycled. For example, with
        // isSugarCharger true a category "2" row hides tv_comment and shows "待店长评价", and a later
        // category "3" row in the same holder shows tv_comment again.
        if(isSugarCharger&&(category.equals("1")||category.equals("2"))){
            holder.tv_comment.setVisibility(View.GONE);
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("待店长评价");
        }else{
            holder.tv_status.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.VISIBLE);

        }
        // The codes map "1" to red "报修", "2" to yellow "自查", "3" to blue "巡视" and "4" to green
        // "保养", with the same drawable on the side stripe and on the label.
        if(category.equals("1")){
            holder.v_line.setBackgroundResource(R.drawable.border_corners_red_2dp);
            holder.tv_category.setText("报修");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_red_2dp);
        }else if(category.equals("2")){
            holder.v_line.setBackgroundResource(R.drawable.border_corners_yellow_2dp);
            holder.tv_category.setText("自查");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_yellow_2dp);

        }else if(category.equals("3")){
            holder.v_line.setBackgroundResource(R.drawable.border_corners_blue_2dp);
            holder.tv_category.setText("巡视");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_blue_2dp);

        }else if(category.equals("4")){
            holder.v_line.setBackgroundResource(R.drawable.border_corners_green_2dp);
            holder.tv_category.setText("保养");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_green_2dp);

        }
        // The listener receives the position captured at bind time, not one re-read when the tap
        // happens.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
        // The comment button reports the same position as the row, so the listener cannot tell
        // which of the two was tapped.
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds no logic of its own; onCreateViewHolder fills its fields right after construction.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_comment,tv_wx_type,tv_desc,tv_create_name,tv_time,tv_category,tv_status;
        View v_line;
        LinearLayout ll_item;
        public MyHolder(View view) {
            super(view);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.listener=listener;
    }
}
