/*
 * Shows BukaRecordBean entries as cards. Each card has an avatar text, a title built from the
 * applicant's name, the requested time, the reason, an approval state and the creation time.
 * Tapping a card's content area reports its position to the OnRecyclerItemClickListener set
 * through setOnRecyclerItemClickListener. Views are looked up once in onCreateViewHolder and
 * stored on the holder; onBindViewHolder only fills them and attaches the click handler.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.BukaRecordBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;

import java.util.List;

public class BukaRecordAdapter extends RecyclerView.Adapter<BukaRecordAdapter.MyHolder> {

    private Context context;
    private List<BukaRecordBean> list;
    private OnRecyclerItemClickListener listener;

    public BukaRecordAdapter(Context context, List<BukaRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buka_record, parent, false);
        MyHolder myHolder = new MyHolder(v);
        myHolder.tv_name = (TextView) v.findViewById(R.id.tv_name);
        myHolder.tv_title = (TextView) v.findViewById(R.id.tv_title);
        myHolder.tv_buka_time = (TextView) v.findViewById(R.id.tv_buka_time);
        myHolder.tv_buka_liyou = (TextView) v.findViewById(R.id.tv_buka_liyou);
        myHolder.tv_state = (TextView) v.findViewById(R.id.tv_state);
        myHolder.tv_time = (TextView) v.findViewById(R.id.tv_time);
        myHolder.ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final BukaRecordBean bukaRecordBean = list.get(position);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it has to be set before the user
                // taps a card.
                listener.click(position);
            }
        });

        // Each label joins a fixed prefix or suffix to the bean's field by plain string
        // concatenation, with no formatting of the time values.
        holder.tv_title.setText(bukaRecordBean.getSU_USER_NAME() + "提交的补卡申请");
        holder.tv_buka_time.setText("补卡时间:" + bukaRecordBean.getSU_WORK_TIME());
        holder.tv_buka_liyou.setText("补卡理由:" + bukaRecordBean.getSU_REASON());
        // APPROVER_STATE "0" shows the approver's name with a pending label in yellow_fuzai. "1"
        // and "2" show fixed labels in en_user_green and red_yw. Any other code sets neither text
        // nor color, so the view keeps what its previous binding left.
        if (bukaRecordBean.getAPPROVER_STATE().equals("0")) {
            holder.tv_state.setText(bukaRecordBean.getAPPROVER_USER_NAME() + "处理中");
            holder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.yellow_fuzai));
        } else if (bukaRecordBean.getAPPROVER_STATE().equals("1")) {
            holder.tv_state.setText("审批通过");
            holder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.en_user_green));
        } else if (bukaRecordBean.getAPPROVER_STATE().equals("2")) {
            holder.tv_state.setText("审批拒绝");
            holder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.red_yw));
        }
        // the avatar text shows the last two characters of the applicant's name, or the whole name if shorter
        if (bukaRecordBean.getSU_USER_NAME().length() >= 2)
            holder.tv_name.setText(bukaRecordBean.getSU_USER_NAME().substring(bukaRecordBean.getSU_USER_NAME().length() - 2));
        else
            holder.tv_name.setText(bukaRecordBean.getSU_USER_NAME());
        // The creation time is shown as given, after its fixed prefix.
        holder.tv_time.setText("申请时间:" + bukaRecordBean.getCREATE_TIME());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.listener = listener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_title, tv_buka_time, tv_buka_liyou, tv_state, tv_time;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
