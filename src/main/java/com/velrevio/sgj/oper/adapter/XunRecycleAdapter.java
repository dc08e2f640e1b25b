/*
 * Lists scan points (XunValueBean) in a RecyclerView, each showing its order number and name. A
 * row with a recorded value shows the look label, a picture icon marked done or undone, and the
 * state label when the value is zero. A row with no value shows a scan icon and hides both labels.
 * Taps go to OnRecyclerItemTagClickListener as a tag string plus the position. A recorded row
 * sends "6" from either tap area; an unrecorded row sends "2" from the picture area and nothing
 * from the item area.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.XunValueBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemTagClickListener;

import java.util.List;

public class XunRecycleAdapter extends RecyclerView.Adapter<XunRecycleAdapter.MyHolder> {

    private List<XunValueBean> list;
    private Context context;
    private OnRecyclerItemTagClickListener listener;

    public XunRecycleAdapter(Context c, List<XunValueBean> l) {
        this.context = c;
        this.list = l;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without being attached, so the parent's layout params apply
        // and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_xun, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        myHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        myHolder.rl_pic = (RelativeLayout) view.findViewById(R.id.rl_pic);
        myHolder.iv = (ImageView) view.findViewById(R.id.iv);
        myHolder.tv_id = (TextView) view.findViewById(R.id.tv_id);
        myHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        myHolder.tv_look = (TextView) view.findViewById(R.id.tv_look);
        myHolder.tv_state = (TextView) view.findViewById(R.id.tv_state);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        final XunValueBean bean = list.get(position);
        // A fixed label prefix followed by the order value; an order of 3 shows "扫码点 - NO.3".
        myHolder.tv_id.setText("扫码点 - NO." + bean.getPATROL_ORD());
        myHolder.tv_name.setText(bean.getPATROL_NAME());
        // Item taps are ignored until the point has a value.
        myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getVALUE() != null) {
                    listener.click("6", position);
                }
            }
        });
        myHolder.rl_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getVALUE() != null) {
                    listener.click("6", position);
                } else {
                    listener.click("2", position);
                }
            }
        });

        if (bean.getVALUE() != null) {
            // The undone icon shows for "0" or null; any other value shows the done icon.
            if (bean.getIsHavePic() != null) {
                if (bean.getIsHavePic().equals("0")) {
                    myHolder.iv.setBackgroundResource(R.mipmap.pic_img_undone);
                } else {
                    myHolder.iv.setBackgroundResource(R.mipmap.pic_img_done);
                }
            } else {
                myHolder.iv.setBackgroundResource(R.mipmap.pic_img_undone);
            }
            myHolder.tv_look.setVisibility(View.VISIBLE);
            // The value is parsed as a number, so "0" and "0.0" both count as zero and show the
            // state label; text that is not a number throws NumberFormatException here.
            if (Double.valueOf(bean.getVALUE()) == 0) {
                myHolder.tv_state.setVisibility(View.VISIBLE);
            } else {
                myHolder.tv_state.setVisibility(View.GONE);
            }
        } else {
            // Each branch sets the icon and both labels, so a recycled holder never keeps the
            // previous row's state.
            myHolder.iv.setBackgroundResource(R.mipmap.pic_scan_unfocus);
            myHolder.tv_look.setVisibility(View.GONE);
            myHolder.tv_state.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_id;
        TextView tv_name;
        TextView tv_look;
        TextView tv_state;
        ImageView iv;
        LinearLayout ll_item;
        RelativeLayout rl_pic;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Every tap that reports a tag calls this listener, so it must be set before the list can be
     * tapped.
     */
    public void setOnRecyclerItemTagClickListener(OnRecyclerItemTagClickListener l) {
        this.listener = l;
    }
}
