/*
 * Shows a list of image locations as thumbnails loaded with Glide. A tap on a thumbnail opens
 * ImagePagerActivity with the whole list and the tapped index, so the pager can page through every
 * image starting at the one tapped.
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

import java.util.List;

public class XunPictureAdapter extends RecyclerView.Adapter<XunPictureAdapter.MyHolder> {

    private List<String> list;
    private Context context;

    public XunPictureAdapter(Context c, List<String> l) {
        this.context = c;
        this.list = l;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picture, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        // The image view is looked up once per holder here rather than on every bind.
        myHolder.iv = (ImageView) view.findViewById(R.id.iv);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        Glide.with(context).load(list.get(position)).into(myHolder.iv);
        myHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is built from the list at tap time, and the index is the position
                // captured at bind time. Tapping the third of five images passes five entries and
                // index 2.
                imageBrower(position, list.toArray(new String[list.size()]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Sends the full location array and the start index as extras under "image_urls" and
     * "image_index".
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
}
