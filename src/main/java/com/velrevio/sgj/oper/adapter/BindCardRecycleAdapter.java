/*
 * Lists DevBean devices by name, with one button per row whose label and color follow the device's
 * is_bindrfid flag. Tapping the button on a device flagged "1" opens a confirmation dialog, and
 * only its positive button reports code 1 with the position to the OnItemClickListener. On any
 * other device the tap reports code 2 at once. The listener is read when the tap happens, so
 * setOnItemClickListener has to be called before the rows are used.
 */
package com.velrevio.sgj.oper.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class BindCardRecycleAdapter extends RecyclerView.Adapter<BindCardRecycleAdapter.MyHolder> {
    private Context context;
    private List<DevBean> list;
    private OnItemClickListener listener;

    public BindCardRecycleAdapter(Context context, List<DevBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final DevBean devBean = list.get(position);
        holder.tv_name.setText(devBean.getName());
        // Flag "1" gets the bound label in btn_blue. Any other value, such as "0", gets the
        // unbound label in secondary_text.
        if (devBean.getIs_bindrfid().equals("1")) {
            holder.btn.setText("已绑定(解绑)");
            holder.btn.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        } else {
            holder.btn.setText("绑定");
            holder.btn.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
        }

        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time instead of being taken from the bound label,
                // so the choice follows the bean's value at the moment of the click.
                if (devBean.getIs_bindrfid().equals("1")){
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle("提示")
                            .setMessage("确定需要解绑吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.click(1, position);
                        }
                    })
                    .setNegativeButton("取消",null)
                    .show();
                }else {
                    listener.click(2, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        View v;
        TextView tv_name;
        Button btn;

        public MyHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            btn = (Button) v.findViewById(R.id.btn);
            this.v = v;
        }
    }
}
