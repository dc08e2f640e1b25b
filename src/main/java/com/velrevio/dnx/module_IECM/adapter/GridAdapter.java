/*
 * Fills a grid of energy figures from a list of preformatted value strings, choosing each cell's
 * label, unit and value colour from its position. The label set depends on the list size: six
 * entries give the purchased-energy and peak-load cells, fourteen entries add actual-use,
 * photovoltaic and surplus-to-grid cells, and any other size shows only the values with the arrow
 * icon. Units are kWh for energy and kW for peak load, and the value colours group into blue,
 * green and yellow.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<String> mList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference; its size at each getView call picks the label set, so
     * adding items can switch a grid from the six-cell to the fourteen-cell labels.
     */
    public GridAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_energy_use_grid, null);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            holder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The value text is set before any branch, so it shows for every list size, including
        // sizes that get no label.
        holder.tv_value.setText(mList.get(position));
        // Six-cell layout: positions 0 to 3 are purchased energy for today, yesterday, this month
        // and last month in kWh, positions 4 and 5 are today's and yesterday's peak load in kW,
        // and every cell shows the arrow.
        if (mList.size() == 6) {
            holder.iv_right.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.tv_desc.setText("今日购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 1) {
                holder.tv_desc.setText("昨日购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 2) {
                holder.tv_desc.setText("本月购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 3) {
                holder.tv_desc.setText("上月购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 4) {
                holder.tv_desc.setText("今日最大负荷");
                holder.tv_unit.setText("kW");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_yellow));

            } else if (position == 5) {
                holder.tv_desc.setText("昨日最大负荷");
                holder.tv_unit.setText("kW");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_yellow));

            }
        } else if (mList.size() == 14) {
            // The arrow is made visible first because a reused cell may still carry GONE from an
            // earlier bind; positions 0, 1 and 4 to 9 then hide it, leaving it on only for
            // purchased energy and peak load at 2, 3 and 10 to 13.
            holder.iv_right.setVisibility(View.VISIBLE);
            if (position == 0) {
                // 今日实际用电量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("今日实际用电量");
                holder.tv_unit.setText("kWh");
                // In this layout the actual-use and photovoltaic cells at 0, 1, 4, 5, 8 and 9 are
                // blue, purchase and surplus-to-grid cells are green, and peak load is yellow.
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 1) {
                // 昨日实际用电量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("昨日实际用电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 2) {
                // 今日购电量
                holder.tv_desc.setText("今日购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 3) {
                // 昨日购电量
                holder.tv_desc.setText("昨日购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 4) {
                //今日使用光伏发电量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("今日使用光伏发电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 5) {
                //昨日使用光伏发电量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("昨日使用光伏发电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 6) {
                //今日余电上网量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("今日余电上网量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 7) {
                //昨日余电上网量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("昨日余电上网量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 8) {
                //今日光伏发电量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("今日光伏发电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 9) {
                //昨日光伏发电量
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_desc.setText("昨日光伏发电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_blue));

            } else if (position == 10) {
                // 本月购电量
                holder.tv_desc.setText("本月购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 11) {
                // 上月购电量
                holder.tv_desc.setText("上月购电量");
                holder.tv_unit.setText("kWh");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_green));

            } else if (position == 12) {
                // 今日最大负荷
                holder.tv_desc.setText("今日最大负荷");
                holder.tv_unit.setText("kW");
                // With fourteen values, position 12 reads as today's peak load in kW in yellow
                // with the arrow shown, and position 13 as yesterday's.
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_yellow));

            } else if (position == 13) {
                //昨日最大负荷
                holder.tv_desc.setText("昨日最大负荷");
                holder.tv_unit.setText("kW");
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.en_user_yellow));
            }

        } else {
            // For any other size only the arrow is set; the label, unit and value colour keep
            // whatever the inflated or reused cell already holds, so such a list shows unlabeled
            // values.
            holder.iv_right.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Caches the four child views found once at inflation, so rebinding a reused cell skips
     * findViewById.
     */
    class ViewHolder {
        TextView tv_desc;
        TextView tv_unit;
        TextView tv_value;
        ImageView iv_right;
    }
}
