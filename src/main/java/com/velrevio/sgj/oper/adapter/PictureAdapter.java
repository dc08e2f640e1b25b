/*
 * Shows a list of image sources in a RecyclerView, loading each one into its ImageView with Glide.
 * Tapping an image starts ImagePagerActivity with the whole list as an array and the tapped index,
 * so the viewer opens at that picture.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.MyHolder> {

    private Context context;
    private List<String> list;
    private OnRecyclerItemClickListener listener;

    public PictureAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.iv = (ImageView) view.findViewById(R.id.iv);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // 绑定view，holder的作用就是，售货员可以重复拿着这个杯子给不同的人倒不同的饮料
        Glide.with(context)
                .load(list.get(position))
                .into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is built from the list when the image is tapped, while position is the
                // index captured when this holder was bound.
                imageBrower(position, list.toArray(new String[list.size()]));
            }
        });
    }

    @Override
    public int getItemCount() {
        // 返回的item个数
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public MyHolder(View v) {
            super(v);
        }
    }

    //设置item的监听事件
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }


    // 打开图片查看器
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The viewer receives the sources under "image_urls" and the starting index under
        // "image_index"; with three images and the second tapped, it gets a 3-element array and
        // index 1.
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
}
