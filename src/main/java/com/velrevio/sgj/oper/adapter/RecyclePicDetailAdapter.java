/*
 * Drives a RecyclerView of picture entries followed by one trailing "add" tile. An entry with a
 * non-empty id is a picture already stored on the server. It is fetched by URL, and its
 * description is read-only. An entry with an empty id is a local file, and its description can be
 * edited; the edited text is written back into the shared bean list. Taps are not handled here:
 * each is forwarded to the registered OnItemClickListener as an action code plus the bind-time
 * position, so setOnItemClickListener must be called before anything can be tapped.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.PicDetailBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.Constants;

import java.io.File;
import java.util.List;

public class RecyclePicDetailAdapter extends RecyclerView.Adapter<RecyclePicDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so description edits made through the text watcher show up in the
     * caller's list.
     */
    private List<PicDetailBean> list;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public RecyclePicDetailAdapter(Context context, List<PicDetailBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_add_img, iv_del;
        EditText et;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclePicDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycle_pic_detail, parent, false);
        RecyclePicDetailAdapter.ViewHolder holder = new RecyclePicDetailAdapter.ViewHolder(view);
        holder.iv_add_img = (ImageView) view.findViewById(R.id.iv_add_img);
        holder.iv_del = (ImageView) view.findViewById(R.id.iv_del);
        holder.et = (EditText) view.findViewById(R.id.et);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclePicDetailAdapter.ViewHolder holder, final int position) {
        // This index exists only because getItemCount adds one slot; it is the add tile, which has
        // no bean, so nothing is read from the list here.
        if (position == list.size()) {
            holder.et.setVisibility(View.GONE);
            holder.iv_add_img.setVisibility(View.VISIBLE);
            holder.iv_add_img.setImageResource(R.mipmap.pic_add_img);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_add_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0 reports a tap on the add tile.
                    listener.click(0, position);
                }
            });
        } else {
            // An empty id marks a picture that exists only as a local file; any other id is used
            // to fetch the stored picture from the server.
            if (!list.get(position).getId().equals("")) {
                holder.iv_add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2 reports a tap on a server-stored picture.
                        listener.click(2, position);
                    }
                });
                Glide.with(context).load(Constants.URL_GET_PIC_DETAIL_PIC + "?id=" + list.get(position).getId()).into(holder.iv_add_img);
                holder.et.setEnabled(false);
                // The tag is set even though the field is disabled, so every bound EditText
                // carries the position it currently shows.
                holder.et.setTag(position);
                holder.et.setHint("");
            } else {
                holder.et.setHint("请输入当前图片描述信息");
                holder.et.setTag(position);
                // The watcher finds its bean through the EditText tag rather than the captured
                // position, so it follows whatever position the holder is bound to at the moment
                // the text changes.
                holder.et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        int index = (int) holder.et.getTag();
                        String desr = s.toString();

                        // A tag at or beyond list.size() has no bean, for example after entries
                        // were removed, so the text is not stored anywhere.
                        if(index<list.size()) {
                            if (list.get(index) != null) {
                                list.get(index).setDesr(desr);
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });

                holder.iv_add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 3 reports a tap on a local picture.
                        listener.click(3, position);
                    }
                });

                // The path is loaded as a file from local storage, not from the server.
                Glide.with(context).load(new File(list.get(position).getPath())).into(holder.iv_add_img);

                holder.et.setEnabled(true);
            }
            // This runs after the tag and watcher are in place, so for a local picture the watcher
            // fires and writes the same description back. For list [a, b] bound at position 1, b's
            // description is rewritten with its own value.
            holder.et.setText(list.get(position).getDesr());
            holder.et.setVisibility(View.VISIBLE);
            holder.iv_add_img.setVisibility(View.VISIBLE);
            holder.iv_del.setVisibility(View.VISIBLE);
        }
        // Attached at every position, including the add tile where the delete icon is hidden; code
        // 1 reports a delete tap with the bind-time position.
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing add tile, so an empty list still shows one item, at
        // position 0.
        return list.size()+1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
