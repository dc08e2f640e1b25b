/*
 * Shows picked image file paths as thumbnails, followed by one extra cell that acts as the
 * add-picture button. Clicks on a thumbnail or the add cell report action 0, and clicks on a
 * delete icon report action 1. Both send the position to the listener, so the listener can tell
 * the add cell apart by position == list.size().
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.io.File;
import java.util.List;

public class RecycleAddPicAdapter extends RecyclerView.Adapter<RecycleAddPicAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public RecycleAddPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycle_img, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.iv_add_img = view.findViewById(R.id.iv_add_img);
        holder.iv_del = view.findViewById(R.id.iv_del);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 最后一项为添加图片按钮
        if (position == list.size()) {
            // The add cell shows a fixed icon and hides the delete button, since there is nothing
            // to remove.
            holder.iv_add_img.setVisibility(View.VISIBLE);
            holder.iv_add_img.setImageResource(R.mipmap.pic_add_img);
            holder.iv_del.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(new File(list.get(position))).into(holder.iv_add_img);
            holder.iv_add_img.setVisibility(View.VISIBLE);
            holder.iv_del.setVisibility(View.VISIBLE);
        }

        holder.iv_add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 0 is sent for both thumbnails and the add cell. With 2 images, position 2
                // means "add" and positions 0 or 1 mean an existing image.
                listener.click(0, position);
            }
        });


        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 asks the listener to delete the image at this position. The delete icon
                // is hidden on the add cell, so it is only clickable there for real images.
                listener.click(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item beyond the paths reserves the trailing add-picture cell, so an empty list
        // still shows one cell.
        return list.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_add_img;
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
