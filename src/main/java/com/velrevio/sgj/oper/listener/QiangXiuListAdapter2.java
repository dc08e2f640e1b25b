/*
 * Display-only variant that binds RepairBean2 records to rows of item_repair_list2, with no click
 * callbacks. Each row shows commit time, committer, facility name and device name. The
 * construction tag picks the time label and value, and each record's CONFIRM_FLAG toggles an image
 * marker. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.velrevio.sgj.oper.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.RepairBean2;

import java.util.ArrayList;
import java.util.List;

public class QiangXiuListAdapter2 extends BaseAdapter{
    private Context context;
    private List<RepairBean2> list = new ArrayList<>();
    private LayoutInflater inflater ;
    private String tag = "";
    public QiangXiuListAdapter2(Context context,List<RepairBean2> list,String tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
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
    public View getView(final int i, View view, ViewGroup parent) {
        RepairBean2 bean = list.get(i);
        ViewHolder holder ;
        // Child views are looked up once per inflated row and cached in the holder stored as the
        // view's tag.
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_repair_list2,null);
            holder.tv_create_time = (TextView)view.findViewById(R.id.tv_create_time);
            holder.tv_find_person = (TextView)view.findViewById(R.id.tv_find_person);
            holder.tv_factory_name = (TextView)view.findViewById(R.id.tv_factory_name);
            holder.tv_dev_name = (TextView)view.findViewById(R.id.tv_dev_name);
            holder.tv_desc_time = (TextView)view.findViewById(R.id.tv_desc_time);
            holder.tv_occur_time = (TextView)view.findViewById(R.id.tv_occur_time);
            holder.iv = (ImageView)view.findViewById(R.id.iv);
            holder.llAssist = (LinearLayout)view.findViewById(R.id.ll_assist);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        holder.tv_create_time.setText(bean.getBUG_COMMIT_TIME());
        holder.tv_find_person.setText(bean.getBUG_COMMITER_USERNAME());
        holder.tv_factory_name.setText(bean.getFAC_NAME());
        holder.tv_dev_name.setText(bean.getDEV_NAME());
        // Tag "1" labels the time as the occurrence time and fills it from BUG_OCCUR_TIME. Other
        // tags change only the label, so the time value is whatever the inflated or recycled view
        // already holds.
        if (tag.equals("1")){
            holder.tv_desc_time.setText("发生时间：");
            holder.tv_occur_time.setText(bean.getBUG_OCCUR_TIME());
        }else{
            holder.tv_desc_time.setText("结束时间：");
        }
        // CONFIRM_FLAG "1" shows the marker image and every other value hides it. Both branches
        // set visibility, so recycled rows keep no stale marker. The flag is dereferenced
        // directly, so it must be non-null.
        if (bean.getCONFIRM_FLAG().equals("1")){
            holder.iv.setVisibility(View.VISIBLE);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        return view;
    }
    class ViewHolder{
        TextView tv_create_time;
        TextView tv_find_person;
        TextView tv_factory_name;
        TextView tv_dev_name;
        TextView tv_occur_time;
        TextView tv_desc_time;
        ImageView iv;
        LinearLayout llAssist;
    }
}
