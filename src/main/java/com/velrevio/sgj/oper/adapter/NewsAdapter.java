/*
 * Binds a list of NewsBean items into RecyclerView rows inflated from item_news, filling title,
 * detail and time text and hiding an unread marker when an item is flagged read. The adapter keeps
 * the caller's list by reference, so getItemCount and binding follow whatever that list holds at
 * the moment. Taps and long presses on a row's content area are passed on as the row's position to
 * two separately set listeners. Both listeners are called without a check, so they must be
 * registered before the user can touch a row.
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
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.NewsBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.listener.OnRecyclerItemLongClickListener;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyHolder> {
    private Context context;
    private List<NewsBean> list;
    private OnRecyclerItemClickListener listener;
    private OnRecyclerItemLongClickListener longListener;

    public NewsAdapter(Context context, List<NewsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public NewsAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        MyHolder h = new MyHolder(v);
        // The child views are looked up once per holder and cached, so onBindViewHolder only sets
        // values on recycled rows instead of searching the view tree on every bind.
        h.tv_title = v.findViewById(R.id.tv_title);
        h.tv_content = v.findViewById(R.id.tv_content);
        h.tv_time = v.findViewById(R.id.tv_time);
        h.ll_content = v.findViewById(R.id.ll_content);
        h.iv_read = v.findViewById(R.id.iv_read);
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.MyHolder holder, final int position) {
        NewsBean nb = list.get(position);
        holder.tv_title.setText(nb.getTITLE());
        holder.tv_content.setText(nb.getDETAIL());
        holder.tv_time.setText(nb.getTS_TIME());
        // Both branches set visibility because holders are reused: a row that showed the marker
        // for an unread item must hide it when rebound to a read one. Any ISREAD value other than
        // "1", for example "0", shows the marker, and equals is called on the value, so it must be
        // non-null.
        if (nb.getISREAD().equals("1")){
            holder.iv_read.setVisibility(View.GONE);
        }else {
            holder.iv_read.setVisibility(View.VISIBLE);
        }
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported, so the listener has to read the item from the
                // same list given to this adapter.
                listener.click(position);
            }
        });
        holder.ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longListener.click(position);
                // Returning true consumes the long press, so lifting the finger does not also
                // fire the click listener above.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_content, tv_time;
        LinearLayout ll_content;
        ImageView iv_read;

        public MyHolder(View v) {
            super(v);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener longListener) {
        this.longListener = longListener;
    }
}
