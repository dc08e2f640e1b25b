/*
 * Binds work-order rows to a RecyclerView card. The order's category picks the colour strip, the
 * label and whether the repair type is shown. Its status picks the status text, the person shown
 * and the time line. The flags for urgency, dispatch, acceptance and unread come from individual
 * order fields. Row clicks report the adapter position to the listener set through
 * setOnRecyclerItemClickListener, which must be registered before a row can be clicked.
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
import com.velrevio.sgj.oper.utils.MyTools;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyHolder> {

    private boolean isNeedShow = false;

    private Context context;
    private List<Bill_list> list;
    private OnRecyclerItemClickListener listener;

    public RecycleAdapter(Context context, List<Bill_list> list) {
        this.context = context;
        this.list = list;
    }

    public RecycleAdapter(Context context, List<Bill_list> list, boolean isNeedShow) {
        this.context = context;
        this.list = list;
        this.isNeedShow = isNeedShow;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, as RecyclerView requires, so the item
        // keeps its layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_yw, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.ll_item = view.findViewById(R.id.ll_item);
        holder.v_line = view.findViewById(R.id.v_line);
        holder.tv_category = view.findViewById(R.id.tv_category);
        holder.tv_name = view.findViewById(R.id.tv_name);
        holder.tv_level_ji = view.findViewById(R.id.tv_level_ji);/*加急*/
        holder.tv_level_pai = view.findViewById(R.id.tv_level_pai);/*派单*/
        holder.tv_level_yan = view.findViewById(R.id.tv_level_yan);/*验收*/
        holder.tv_wx_type = view.findViewById(R.id.tv_wx_type);/*工单类型*/
        holder.tv_desc = view.findViewById(R.id.tv_desc);/*工单描述*/
        holder.tv_create_name = view.findViewById(R.id.tv_create_name);/*创建者*/
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.tv_status = view.findViewById(R.id.tv_status);/*单据状态*/
        holder.tv_yue = view.findViewById(R.id.tv_yue);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        Bill_list bill_list = list.get(position);
        String category = bill_list.getCATEGORY();
        // Categories "1" and "2" show the repair type line, and "3" and "4" hide it. Each category
        // sets the strip and label background to the same coloured drawable.
        if (category.equals("1")) {
            holder.tv_wx_type.setVisibility(View.VISIBLE);
            holder.v_line.setBackgroundResource(R.drawable.border_corners_red_2dp);
            holder.tv_category.setText("报修");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_red_2dp);
        } else if (category.equals("2")) {
            holder.tv_wx_type.setVisibility(View.VISIBLE);
            holder.v_line.setBackgroundResource(R.drawable.border_corners_yellow_2dp);
            holder.tv_category.setText("自查");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_yellow_2dp);
        } else if (category.equals("3")) {
            holder.tv_wx_type.setVisibility(View.GONE);
            holder.v_line.setBackgroundResource(R.drawable.border_corners_blue_2dp);
            holder.tv_category.setText("巡视");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_blue_2dp);
        } else if (category.equals("4")) {
            holder.tv_wx_type.setVisibility(View.GONE);
            holder.v_line.setBackgroundResource(R.drawable.border_corners_green_2dp);
            holder.tv_category.setText("保养");
            holder.tv_category.setBackgroundResource(R.drawable.border_corners_green_2dp);
        }

        holder.tv_name.setText(bill_list.getRESOURCE_NAME());

        /*紧急情况*/
        if (bill_list.getWXLEVEL().equals("1")) {/*1紧急*/
            holder.tv_level_ji.setVisibility(View.VISIBLE);
        } else {
            holder.tv_level_ji.setVisibility(View.GONE);
        }
        /*判断是否派单*/

        if (bill_list.getZP_USERID() == null || bill_list.getZP_USERID().equals("0")) {
            /*ZP_USERID为空或为0时隐藏派单*/
            holder.tv_level_pai.setVisibility(View.GONE);
        } else {
            holder.tv_level_pai.setVisibility(View.VISIBLE);
        }
        /*判断单据状态*/
        String status = bill_list.getSTATUS();
        // The acceptance badge is tied to status "3", the same status labelled "待维修" below.
        if (status.equals("3")) {
            holder.tv_level_yan.setVisibility(View.VISIBLE);
        } else {
            holder.tv_level_yan.setVisibility(View.GONE);
        }
        // Reset first so a recycled holder never keeps the unread badge. Only the status "1"
        // branch can turn it back on.
        holder.tv_yue.setVisibility(View.GONE);
        // Each status branch shows the person and timestamp for its stage. The creator and create
        // date are shown for new orders, the acceptor and accept time for ones in progress, and
        // the repairer and end time for completed ones.
        if (status.equals("1")) {
            holder.tv_status.setText("待接单");
            holder.tv_time.setText("创建：" + bill_list.getCREATE_DATE());
            holder.tv_create_name.setText(bill_list.getCREATE_USERNAME());
            // The unread badge needs all three checks. The user type must be "1", and IS_READ must
            // be present and equal to "1", with the null check coming before equals.
            if (MyTools.getUserType().equals("1")
                    && bill_list.getIS_READ() != null
                    && bill_list.getIS_READ().equals("1")
                    ) {
                holder.tv_yue.setVisibility(View.VISIBLE);
            } else {
                holder.tv_yue.setVisibility(View.GONE);
            }
        } else if (status.equals("2")) {
            holder.tv_status.setText("进行中");
            holder.tv_time.setText("接单：" + bill_list.getJD_TIME());
            holder.tv_create_name.setText(bill_list.getJD_USERNAME());
        } else if (status.equals("3")) {
            // A missing next-repair time is shown as "-" rather than "null".
            holder.tv_status.setText("待维修");
            if (bill_list.getDWX_LASTTIME() != null)
                holder.tv_time.setText("下次维修：" + bill_list.getDWX_LASTTIME());
            else {
                holder.tv_time.setText("下次维修：-");
            }
            holder.tv_create_name.setText(bill_list.getCREATE_USERNAME());
        } else if (status.equals("4")) {
            holder.tv_status.setText("待评价");
            holder.tv_time.setText("完成：" + bill_list.getWX_ENDTIME());
            holder.tv_create_name.setText(bill_list.getWX_USERNAME());
        } else if (status.equals("5")) {
            /*取消状态：IS_QR为1时已确认取消，否则为取消中*/
            if (bill_list.getIS_QR() != null
                    && bill_list.getIS_QR().equals("1")) {
                holder.tv_status.setText("已取消");
                holder.tv_create_name.setText(bill_list.getQR_USERNAME());
                holder.tv_time.setText("确认：" + bill_list.getQR_TIME());
            } else {
                holder.tv_status.setText("取消中");
                holder.tv_create_name.setText(bill_list.getCK_USERNAME());
                holder.tv_time.setText("取消：" + bill_list.getCK_TIME());
            }


        } else if (status.equals("6")) {
            holder.tv_status.setText("已完成");
            holder.tv_create_name.setText(bill_list.getWX_USERNAME());
            holder.tv_time.setText("完成：" + bill_list.getWX_ENDTIME());
        }

        holder.tv_desc.setText(bill_list.getDESCRIPTION());
        holder.tv_wx_type.setText(bill_list.getWXTYPE_Name());
        // The click handler captures the position bound here and passes it to the registered
        // listener.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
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

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        View v_line;
        TextView tv_category;
        TextView tv_name;
        TextView tv_level_ji;/*加急*/
        TextView tv_level_pai;/*派单*/
        TextView tv_level_yan;/*验收*/
        TextView tv_wx_type;/*工单类型*/
        TextView tv_desc;/*工单描述*/
        TextView tv_create_name;/*创建者*/
        TextView tv_time;
        TextView tv_status;/*单据状态*/
        TextView tv_yue;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }


}
