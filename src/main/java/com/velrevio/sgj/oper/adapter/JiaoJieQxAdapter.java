/*
 * Shows a caller-supplied list in rows of the item_jiaojie_qx layout, each with a 1-based row
 * number and three text values taken from the entry. MyHolder only carries view references.
 * onCreateViewHolder inflates the row and looks those views up once, and onBindViewHolder fills
 * them and wires the row container to the click and long-click listeners. The listeners are set
 * through the setters after construction, and the list is kept by reference, so the item count
 * tracks the caller's list.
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
import com.velrevio.sgj.oper.bean.JiaoJieQxBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemLongClickListener;

import java.util.List;

public class JiaoJieQxAdapter extends RecyclerView.Adapter<JiaoJieQxAdapter.MyHolder> {
    private Context context;
    private List<JiaoJieQxBean> list;
    private OnRecyclerItemClickListener listener;
    private OnRecyclerItemLongClickListener longListener;

    public JiaoJieQxAdapter(Context context, List<JiaoJieQxBean> list) {
        this.context = context;
        this.list = list;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_id;
        TextView tv_name;
        TextView tv_neirong;
        TextView tv_state;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, because RecyclerView adds the
        // row to the parent on its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiaojie_qx, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv_id = view.findViewById(R.id.tv_id);
        holder.tv_name = view.findViewById(R.id.tv_name);
        holder.tv_neirong = view.findViewById(R.id.tv_neirong);
        holder.tv_state = view.findViewById(R.id.tv_state);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        JiaoJieQxBean bean = list.get(position);
        // Each bind installs fresh listeners, so a recycled row reports the position of the entry
        // it now shows.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });

        // position + 1 is computed before the string concatenation, so the first row reads "1"
        // rather than "01".
        holder.tv_id.setText(position + 1 + "");
        holder.tv_name.setText(bean.getSSWZ());
        holder.tv_neirong.setText(bean.getGZNR());
        holder.tv_state.setText(bean.getRESULT());
        holder.ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longListener == null) return false;
                longListener.click(position);
                // Returns false whether or not a listener ran, so the long press is reported as
                // not handled.
                return false;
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

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener longListener) {
        this.longListener = longListener;
    }
}
