/*
 * Binds a list of day-stamped resource records to an expandable list: each group row is one
 * record, and each child row is one inspection pass inside it. Group rows show the day header only
 * on the first group of that day. Child rows take their status label, end-time line, elapsed time
 * and warning labels from the pass data. getTimeOff and isNormal2 compute the elapsed time and the
 * scan-spacing check during child binding. The backing list is the caller's own list, refilled in
 * place by setData.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.List_xs;
import com.velrevio.sgj.oper.bean.List_xs_items;
import com.velrevio.sgj.oper.bean.RecordNameBean;
import com.velrevio.sgj.oper.listener.OnChildItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordExpandListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The same list object the constructor received; setData changes its contents but never
     * replaces the reference, so the caller and the adapter always see the same rows.
     */
    private ArrayList<RecordNameBean> list;
    private OnChildItemClickListener listener;
    private LayoutInflater inflater;

    public RecordExpandListViewAdapter(Context context, ArrayList<RecordNameBean> list) {
        super();
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies newlist into the existing list after clearing it, but does not notify the view, so
     * callers must call notifyDataSetChanged afterwards to redraw.
     */
    public void setData(ArrayList<RecordNameBean> newlist) {
        this.list.clear();
        this.list.addAll(newlist);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's children are the entries of its getList_xs list, so the child count and
        // getChild both index that same list.
        return list.get(groupPosition).getList_xs().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList_xs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds reports false, so the list view cannot track
        // rows across data changes by id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        if (convertView == null) {
            holder = new ViewHolderGroup();
            convertView = inflater.inflate(R.layout.item_group, null);
            holder.tvTitle = convertView.findViewById(R.id.title);
            holder.tvName = convertView.findViewById(R.id.name);
            holder.tvItem = convertView.findViewById(R.id.item);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.iv = convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(groupPosition).getSelday());
        holder.tvName.setText(list.get(groupPosition).getResourcename());
        if (list.get(groupPosition).getList_xs() != null) {
            // The count is shown as the number of passes followed by the "次" (times) suffix.
            holder.tv_num.setText(list.get(groupPosition).getList_xs().size() + "次");
        }
        // The day title shows only on the first group carrying that day, so groups of one day must
        // sit next to each other in the list. For days [A, A, B], headers appear at positions 0
        // and 2.
        if (getFirstPosition(list.get(groupPosition).getSelday()) == groupPosition) {
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        // The error icon follows the record's isError flag and is set in both branches so a
        // recycled view never keeps a stale icon.
        if (list.get(groupPosition).isError()) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderChild holder;
        // The item is read before the view is reused so the binding below always uses this
        // position's data.
        List_xs item = list.get(groupPosition).getList_xs().get(childPosition);
        if (convertView == null) {
            holder = new ViewHolderChild();
            convertView = inflater.inflate(R.layout.item_child, null);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tv_group = convertView.findViewById(R.id.tv_group);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_start = convertView.findViewById(R.id.tv_start);
            holder.tv_end = convertView.findViewById(R.id.tv_end);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_content_state = convertView.findViewById(R.id.tv_content_state);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        holder.tvName.setText(item.getCREATE_PEOPLE());
        holder.tv_group.setText("(" + item.getGROUPNAME() + ")");
        // Status "2" and "7" have no end yet, so the end line and the spacing warning are hidden.
        // Any other status counts as finished and shows both the end line and the spacing check.
        if (item.getSTATUS().equals("2")) {
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.green_comment));
            holder.tv_end.setVisibility(View.GONE);
        } else if (item.getSTATUS().equals("7")) {
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_status.setText("已过期");
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.tv_end.setVisibility(View.GONE);
        } else {
            // tv_state appears when isNormal2 returns false, meaning too few adjacent scan points
            // were at least 6 metres apart.
            if (isNormal2(item.getList_xs_items())) {
                holder.tv_state.setVisibility(View.GONE);
            } else {
                holder.tv_state.setVisibility(View.VISIBLE);
            }
            holder.tv_status.setText("已完成");
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            holder.tv_end.setVisibility(View.VISIBLE);
        }
        holder.tv_start.setText("开始：" + item.getCREATE_DATE());
        holder.tv_end.setText("结束：" + item.getENTER_DATE());
        // When both dates are equal, getTimeOff measures up to the current time instead.
        holder.tv_time.setText(getTimeOff(item.getCREATE_DATE(), item.getENTER_DATE()));
        // The content warning is hidden only when ABNORMAL is "1"; any other value shows it.
        if (item.getABNORMAL().equals("1")) {
            holder.tv_content_state.setVisibility(View.GONE);
        } else {
            holder.tv_content_state.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolderGroup {
        LinearLayout tvItem;
        TextView tvTitle;
        TextView tvName;
        TextView tv_num;
        ImageView iv;

    }

    class ViewHolderChild {
        TextView tvName;
        TextView tv_group;
        TextView tv_start;
        TextView tv_end;
        TextView tv_time;
        TextView tv_status;
        TextView tv_state;
        TextView tv_content_state;
    }

    /**
     * 根据开始时间和结束时间返回时间段
     */
    private String getTimeOff(String startTime, String endTime) {
        // Builds an elapsed-time string from two "yyyy-MM-dd HH:mm:ss" timestamps. The default
        // prefix "用时：" marks a finished duration.
        String prefix = "用时：";
        String s = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Equal start and end times are read as still running: the end becomes now and the prefix
        // switches to "已用时：".
        if (endTime.equals(startTime)) {
            endTime = format.format(new Date());
            prefix = "已用时：";
        }
        try {
            Date d1 = format.parse(startTime);
            Date d2 = format.parse(endTime);

            long diff = d2.getTime() - d1.getTime();// 这样得到的差值是毫秒级别
            // The difference is split into days, hours, minutes and seconds by subtracting each
            // larger unit. For example, 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4
            // seconds.
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long sec = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;

            // Leading zero units are dropped: 184 seconds prints as "3分4秒", and the example above
            // prints as "1天2小时3分4秒".
            if (days == 0 && hours == 0 && minutes == 0) {
                s = sec + "秒";
            } else if (days == 0 && hours == 0) {
                s = minutes + "分" + sec + "秒";
            } else if (days == 0) {
                s = hours + "小时" + minutes + "分" + sec + "秒";
            } else {
                s = days + "天" + hours + "小时" + minutes + "分" + sec + "秒";
            }
        } catch (ParseException e) {
            // If either date fails to parse, s stays empty and only the prefix is returned.
            e.printStackTrace();
        }
        return prefix + s;
    }

    /**
     * 巡视点排列
     * 相邻扫码点间距小于6米的次数少于总数的一半时返回 true
     *
     * @param list
     */
    private boolean isNormal(List<List_xs_items> list) {
        int b = 0;
        for (int i = 0; i < list.size() - 1; i++) {
            List_xs_items pre = list.get(i);
            List_xs_items next = list.get(i + 1);
            LatLng latLngPre = new LatLng(pre.getQRCODE_LAT(), pre.getQRCODE_LON());
            LatLng latLngNext = new LatLng(next.getQRCODE_LAT(), next.getQRCODE_LON());
            float v1 = AMapUtils.calculateLineDistance(latLngPre, latLngNext);
            if (v1 < 6)/*如果val1在6米以内*/ {
                ++b;
            }
        }
        return b < list.size() / 2;
    }

    /**
     * 相邻扫码点间距不小于6米的次数超过总数的六分之一时返回 true
     *
     * @param list
     */
    private boolean isNormal2(List<List_xs_items> list) {
        int b = 0;
        // Walks each adjacent pair of scan points and measures their straight-line map distance
        // with AMapUtils. A list of n points gives n−1 pairs.
        for (int i = 0; i < list.size() - 1; i++) {
            List_xs_items pre = list.get(i);
            List_xs_items next = list.get(i + 1);
            LatLng latLngPre = new LatLng(pre.getQRCODE_LAT(), pre.getQRCODE_LON());
            LatLng latLngNext = new LatLng(next.getQRCODE_LAT(), next.getQRCODE_LON());
            float v1 = AMapUtils.calculateLineDistance(latLngPre, latLngNext);
            if (v1 >= 6)/*如果val1不小于6米*/ {
                ++b;
            }
        }
        // The threshold uses integer division of the point count. With 13 points there are 12
        // pairs and 13/6 is 2, so at least 3 pairs must be 6 m or more apart. With fewer than 6
        // points the threshold is 0, so one wide pair is enough.
        return b > list.size() / 6;
    }

    /**
     * Linear scan for the first group with the given day. It returns -1 if none matches, which
     * never equals a valid position.
     */
    private int getFirstPosition(String day) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelday().equals(day)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

}
