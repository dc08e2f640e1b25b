/*
 * Binds RepairBean2 records to rows of the item_repair_list layout, showing commit time,
 * committer, facility name and device name in every row. The tag given at construction selects a
 * mode. Tags "0", "1", "2" and "4" each set the action button's text and visibility, the time
 * label, the time value and the handler line. Any other tag sets only an end-time label. Taps are
 * reported through the OnItemClickListener set by setOnItemClickListener, as type 0 for the row
 * body and type 1 for the action button, both with the row position.
 */
package com.velrevio.sgj.oper.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.RepairBean2;

import java.util.ArrayList;
import java.util.List;

public class QiangXiuListAdapter extends BaseAdapter{
    private Context context;
    private List<RepairBean2> list = new ArrayList<>();
    private LayoutInflater inflater ;
    private OnItemClickListener listener;
    /**
     * Compared with equals in every getView call, so it must not be null; it fixes one mode for
     * the whole adapter.
     */
    private String tag = "";
    public QiangXiuListAdapter(Context context,List<RepairBean2> list,String tag) {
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
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        RepairBean2 bean = list.get(position);
        ViewHolder holder ;
        // Inflates a row and caches its child lookups only when no recycled row is passed in.
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_repair_list,null);
            holder.tv_create_time = (TextView)view.findViewById(R.id.tv_create_time);
            holder.tv_find_person = (TextView)view.findViewById(R.id.tv_find_person);
            holder.tv_jiedan_person = (TextView)view.findViewById(R.id.tv_jiedan_person);
            holder.tv_factory_name = (TextView)view.findViewById(R.id.tv_factory_name);
            holder.tv_dev_name = (TextView)view.findViewById(R.id.tv_dev_name);
            holder.tv_desc_time = (TextView)view.findViewById(R.id.tv_desc_time);
            holder.tv_occur_time = (TextView)view.findViewById(R.id.tv_occur_time);
            holder.btn_jiedan = (Button)view.findViewById(R.id.btn_jiedan);
            holder.rl_content = (RelativeLayout)view.findViewById(R.id.rl_content);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        holder.tv_create_time.setText(bean.getBUG_COMMIT_TIME());
        holder.tv_find_person.setText(bean.getBUG_COMMITER_USERNAME());
        holder.tv_factory_name.setText(bean.getFAC_NAME());
        holder.tv_dev_name.setText(bean.getDEV_NAME());
        // Modes 0 and 1 both show the button, with different text (接单 or 消缺), and both show the
        // occurrence time; mode 1 also shows the handler's name.
        if (tag.equals("0")){
            holder.btn_jiedan.setText("接单");
            holder.btn_jiedan.setVisibility(View.VISIBLE);
            holder.tv_desc_time.setText("发生时间：");
            holder.tv_occur_time.setText(bean.getBUG_OCCUR_TIME());
        }else if (tag.equals("1")){
            holder.btn_jiedan.setText("消缺");
            holder.btn_jiedan.setVisibility(View.VISIBLE);
            holder.tv_desc_time.setText("发生时间：");
            holder.tv_occur_time.setText(bean.getBUG_OCCUR_TIME());
            holder.tv_jiedan_person.setVisibility(View.VISIBLE);
            // The handler line is built by concatenation, so a null HANDLE_BUG_USERNAME appears as
            // the text null after the label.
            holder.tv_jiedan_person.setText("接单人员："+bean.getHANDLE_BUG_USERNAME());
        }else if (tag.equals("2")){
            holder.btn_jiedan.setVisibility(View.GONE);
            holder.tv_desc_time.setText("发生时间：");
            holder.tv_occur_time.setText(bean.getBUG_OCCUR_TIME());
            holder.tv_jiedan_person.setVisibility(View.VISIBLE);
            holder.tv_jiedan_person.setText("接单人员："+bean.getHANDLE_BUG_USERNAME());
        }else if (tag.equals("4")){
            holder.btn_jiedan.setVisibility(View.GONE);
            holder.tv_desc_time.setText("消缺时间：");
            holder.tv_occur_time.setText(bean.getTAKE_BUG_TIME());
            holder.tv_jiedan_person.setVisibility(View.VISIBLE);
            holder.tv_jiedan_person.setText("接单人员："+bean.getHANDLE_BUG_USERNAME());
        }else {
            holder.tv_desc_time.setText("结束时间：");
        }

        // Handlers are rebound on every bind so a recycled row reports its current position; type
        // 0 marks a tap on the row body.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(0,position);
            }
        });
        // Type 1 marks a tap on the action button, whose meaning depends on the adapter's mode.
        holder.btn_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(1,position);
            }
        });
        return view;
    }
    class ViewHolder{
        TextView tv_create_time;
        TextView tv_find_person;
        TextView tv_jiedan_person;
        TextView tv_factory_name;
        TextView tv_dev_name;
        TextView tv_occur_time;
        TextView tv_desc_time;
        Button btn_jiedan;
        RelativeLayout rl_content;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
