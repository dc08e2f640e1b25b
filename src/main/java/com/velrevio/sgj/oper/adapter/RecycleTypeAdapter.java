/*
 * Shows selectable type entries in a RecyclerView, with at most one entry marked chosen at a time.
 * The chosen flag lives in each XmTypeBean of the caller's list. onBindViewHolder only reads it to
 * show the check image, red border and red text. A tap runs choose and then reports the position
 * to the registered listener with code 1. Both choose and resetChoose rewrite the flags and redraw
 * every row.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.XmTypeBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class RecycleTypeAdapter extends RecyclerView.Adapter<RecycleTypeAdapter.ViewHolder> {
    private Context context;
    private List<XmTypeBean> list;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public RecycleTypeAdapter(Context context, List<XmTypeBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv;
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycle_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.img = (ImageView) view.findViewById(R.id.iv);
        holder.tv = (TextView) view.findViewById(R.id.tv);
        holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv.setText(list.get(position).getType_name());

        // A chosen entry gets the visible image, the red border and red text; any other entry gets
        // the grey border and secondary text colour.
        if (list.get(position).isChoose()) {
            holder.img.setVisibility(View.VISIBLE);
            holder.llItem.setBackgroundResource(R.drawable.border_corners_red);
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.choose_red));
        } else {
            holder.img.setVisibility(View.GONE);
            holder.llItem.setBackgroundResource(R.drawable.border_corners_gray_2);
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.secondary_text));
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choose runs first, so the listener already sees the updated flags when it reads
                // the list.
                choose(position);
                listener.click(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Flips the tapped entry and clears all others, so tapping the chosen entry leaves none
     * chosen. With [A chosen, B], choose(1) gives [A off, B on], and choose(1) again gives [A off,
     * B off].
     */
    public void choose(int i) {
        list.get(i).setChoose(!list.get(i).isChoose());
        for (int j = 0; j < list.size(); j++) {
            if (j != i)
                list.get(j).setChoose(false);
        }
        // A full refresh is needed because the previously chosen row may be anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * Clears every flag, leaving no entry chosen.
     */
    public void resetChoose() {
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setChoose(false);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
