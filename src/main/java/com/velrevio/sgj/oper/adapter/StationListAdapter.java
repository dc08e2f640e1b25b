/*
 * Fills a ListView with one row per station, showing its name, address, coordinates, a count and
 * the manager's name and phone. Rows are recycled through a ViewHolder kept in the row's tag. On
 * every bind, the current index is stored in the tag of each clickable view and a fresh click
 * handler is attached. Tapping the row body opens PicDetailActivity for that station. The route,
 * share, call and coordinate-update buttons pass the row index to the onGoToListener set through
 * setOnGoToListener, which must be set before those buttons are tapped.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.PicDetailActivity;
import com.velrevio.sgj.oper.bean.StationListBean;
import com.velrevio.sgj.oper.listener.onGoToListener;
import com.velrevio.sgj.oper.utils.MyTools;

import java.util.ArrayList;
import java.util.List;

public class StationListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the constructor argument, so the adapter works directly on the caller's list.
     */
    private List<StationListBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private onGoToListener listener;

    public StationListAdapter(Context context, List<StationListBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        StationListBean bean = list.get(i);
        // A row is inflated only when the ListView has no recycled view to offer; otherwise the
        // holder saved in the view's tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_station_list, null);
            holder.tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.transCount = (TextView) view.findViewById(R.id.transCount);
            holder.tv_manager_name = (TextView) view.findViewById(R.id.tv_manager_name);
            holder.tv_manager_phone = (TextView) view.findViewById(R.id.tv_manager_phone);

            holder.rl_goto = (RelativeLayout) view.findViewById(R.id.rl_goto);
            holder.rl_phone = (RelativeLayout) view.findViewById(R.id.rl_phone);

            holder.tv_lon_lat = (TextView) view.findViewById(R.id.tv_lon_lat);
            holder.tv_m_tip = (Button) view.findViewById(R.id.tv_m_tip);
            holder.tv_look = (Button) view.findViewById(R.id.tv_look);
            holder.rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        // The index is read back from the tag at click time, so the handler opens the station that
        // the recycled row currently shows.
        holder.rl_content.setTag(i);
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PicDetailActivity.class);
                // Both extras come from the same bean: its name as "stationName" and its resource
                // id as "resourceId".
                intent.putExtra("stationName", list.get((int) holder.rl_content.getTag()).getName());
                intent.putExtra("resourceId", list.get((int) holder.rl_content.getTag()).getResource_id());
                context.startActivity(intent);
            }
        });

        holder.tv_station_name.setText(bean.getName());
        // District and address are joined with no separator; the result is empty only when both
        // parts are empty.
        String address = bean.getDistrict() + bean.getAddress();
        String lon_lat;
        // An empty longitude skips formatting and joins the raw strings. When both coordinates are
        // empty, this gives exactly ";", the marker tested below. Otherwise each value goes
        // through MyTools.getSixDecimal.
        if (bean.getLongitude().equals("")) {
            lon_lat = bean.getLongitude() + ";" + bean.getLatitude();
        } else {
            lon_lat = MyTools.getSixDecimal(bean.getLongitude()) + ";" + MyTools.getSixDecimal(bean.getLatitude());
        }

        if (address.equals("")) {
            // INVISIBLE keeps the address line's space in the layout instead of collapsing it.
            holder.tv_address.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_address.setVisibility(View.VISIBLE);
        }
        holder.tv_address.setText(address);
        // ";" means no coordinates. The row then says they are not uploaded, the tip button offers
        // an upload, and the share button is hidden. Any other value shows the coordinates, offers
        // an update, and shows the button for sharing the location to WeChat.
        if (lon_lat.equals(";")) {
            holder.tv_lon_lat.setText("未上传经纬度");
            holder.tv_m_tip.setText("(点击上传)");
            holder.tv_look.setVisibility(View.GONE);
        } else {
            holder.tv_look.setVisibility(View.VISIBLE);
            holder.tv_lon_lat.setText(lon_lat);
            holder.tv_m_tip.setText( "(点击更新)");
            holder.tv_look.setText("分享位置至微信");
        }

        holder.transCount.setText(bean.getTransCount());
        holder.tv_manager_name.setText(bean.getElectric_manager());
        holder.tv_manager_phone.setText(bean.getManager_tel());

        holder.rl_goto.setTag(i);
        holder.rl_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go receives only the row index; the listener looks up the station itself.
                listener.go((int) holder.rl_goto.getTag());
            }
        });

        holder.tv_look.setTag(i);
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // look receives the index of the row whose share button was tapped.
                listener.look((int) holder.tv_look.getTag());
            }
        });

        holder.rl_phone.setTag(i);
        holder.rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // call receives the index of the row whose phone area was tapped.
                listener.call((int) holder.rl_phone.getTag());
            }
        });

        holder.tv_m_tip.setTag(i);
        holder.tv_m_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // update receives the row index, whether the tip currently offers an upload or an
                // update.
                listener.update((int) holder.tv_m_tip.getTag());
            }
        });
        return view;
    }

    public void setOnGoToListener(onGoToListener listener){
        this.listener=listener;
    }

    /**
     * Caches the row's child views, so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView tv_station_name, transCount, tv_address,
                tv_manager_name, tv_manager_phone, tv_lon_lat;
        RelativeLayout rl_goto, rl_phone, rl_content;
        Button tv_m_tip, tv_look;
    }
}
