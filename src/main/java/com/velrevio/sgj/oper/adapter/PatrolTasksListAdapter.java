/*
 * Binds a list of patrol tasks to list rows, reusing each inflated row through a ViewHolder kept
 * in the view's tag. getView fills the common fields, clears the state-dependent views, then
 * branches on the task's state byte to pick the time label, status badge, distance and the action
 * button's visibility, text and handler. Button taps pass the row position to one of two listeners
 * set through the setters: receive for states 1 and 7, patrol for state 2. The navigation area
 * offers two map apps, checks the chosen app's package with isAppInstalled, and starts a route
 * intent to the task's latitude and longitude.
 */
package com.velrevio.sgj.oper.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.PatrolTaskBean;
import com.velrevio.sgj.oper.listener.OnPatrolOrderListener;
import com.velrevio.sgj.oper.listener.OnReceiveOrderListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PatrolTasksListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list itself, so getCount and
     * getView read whatever that list holds when the view asks.
     */
    private List<PatrolTaskBean> list = new ArrayList<PatrolTaskBean>();//要显示的数据
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the row position when the accept button is tapped in state 1 or state 7.
     */
    private OnReceiveOrderListener listener;
    /**
     * Receives the row position when the patrol button is tapped in state 2.
     */
    private OnPatrolOrderListener listenerPatrol;


    public PatrolTasksListAdapter(Context context, List<PatrolTaskBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a different task once the list is reordered or
        // shortened.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final PatrolTaskBean patrolTask = list.get(position);
        // A null convertView means nothing can be recycled, so the row is inflated and its child
        // views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_patrol_task, null);
            holder.tvPatrolPerson = (TextView) convertView
                    .findViewById(R.id.tv_patrol_person);
            holder.tvPatrolCategory = (TextView) convertView
                    .findViewById(R.id.tv_patrol_category);
            holder.tvPatrolAddress = (TextView) convertView
                    .findViewById(R.id.tv_patrol_address);
            holder.tv_patrol_from = (TextView) convertView
                    .findViewById(R.id.tv_patrol_from);


            holder.tv_create_date = (TextView) convertView
                    .findViewById(R.id.tv_create_date);

            holder.tv_do = (Button) convertView.findViewById(R.id.tv_do);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);

            holder.ll_goto = (LinearLayout) convertView.findViewById(R.id.ll_goto);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The click handler is replaced on every bind, so a recycled row navigates to the task it
        // now shows; the coordinates are read when the row is tapped.
        holder.ll_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String lat = patrolTask.getLat();
                final String lon = patrolTask.getLon();
                //显示选择列表
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String[] items = new String[]{"百度地图", "高德地图"};
                builder.setTitle("提示")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped entry in items, so 0 is the
                                // first map app and 1 the second.
                                if (which == 0) {
                                    //启动百度地图
                                    boolean a = isAppInstalled("com.baidu.BaiduMap");
                                    if (a) {
                                        Intent intent = new Intent();
                                        // Latitude and longitude are joined with a comma as the
                                        // destination, so lat "30.5" and lon "114.3" give
                                        // destination=30.5,114.3 with driving mode.
                                        intent.setData(Uri.parse("baidumap://map/direction?destination=" + lat + "," + lon + "&mode=driving"));
                                        context.startActivity(intent);
                                    } else {
                                        Utils.showTs("请安装百度地图");
                                    }
                                } else if (which == 1) {
                                    //启动高德地图
                                    boolean a = isAppInstalled("com.autonavi.minimap");
                                    if (a) {
                                        Intent intent = new Intent();
                                        // Here the coordinates go into separate dlat and dlon
                                        // parameters rather than one comma-joined value.
                                        intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&dlat="+lat+"&dlon="+lon+"&dname=目的地&dev=0&m=0&t=0&showType=1"));
                                        context.startActivity(intent);
                                    } else {
                                        Utils.showTs("请安装高德地图");
                                    }
                                }
                            }
                        })
                        .show();
            }
        });
        holder.tvPatrolPerson.setText(patrolTask.getPatrolPerson());
        holder.tvPatrolCategory.setText(patrolTask.getPatrolType() + "");
        // A patrol type of 0 shows the substation label; any other value, such as 1, shows the
        // transformer label.
        holder.tvPatrolCategory.setText(""
                + (patrolTask.getPatrolType() == 0 ? "变电站巡视" : "变压器巡视"));
        holder.tvPatrolAddress.setText(patrolTask.getPatrolAddress());
        holder.tv_create_date.setText(patrolTask.getCreateDate());
        // Only a create mode of exactly "0" is shown as plan-created; every other value is shown
        // as manual.
        if (patrolTask.getCreateMode().equals("0")) {
            holder.tv_patrol_from.setText("计划创建");
        } else {
            holder.tv_patrol_from.setText("手动创建");
        }
        //前台显示字段
        final byte tState = patrolTask.getTaskState();
        // These defaults are reset on every bind because a recycled row still holds the previous
        // task's label, badge and distance, and most branches set only the fields they change.
        holder.tv_desc.setText("创建时间 : ");
        holder.tv_state.setText("");
        holder.tv_state.setBackgroundResource(0);
        holder.tv_distance.setVisibility(View.GONE);
        holder.tv_distance.setText("");
        // State -2 only hides the button, so the badge stays blank and the time shown is the
        // creation date.
        if (tState == -2) {
            holder.tv_do.setVisibility(View.GONE);
        }
        else if(tState==3) {//巡视中
            holder.tv_create_date.setText(patrolTask.getJd_time());
            holder.tv_desc.setText("接单时间 : ");
            holder.tv_do.setVisibility(View.GONE);
            holder.tv_state.setText("巡视中");
            holder.tv_state.setBackgroundResource(R.drawable.bg_xs);
        }
        else if (tState == 2) {//待巡视
            holder.tv_create_date.setText(patrolTask.getJd_time());
            holder.tv_desc.setText("接单时间 : ");
            holder.tv_do.setVisibility(View.VISIBLE);
            // The patrol button shows only when the task's patroller id equals the current user's
            // id; any other user sees a "pending patrol" badge instead.
            if (patrolTask.getXsrId().equals(MyTools.getUserId())) {
                holder.tv_do.setVisibility(View.VISIBLE);
            } else {
                holder.tv_do.setVisibility(View.GONE);
                holder.tv_state.setText("待巡视");
                holder.tv_state.setBackgroundResource(R.drawable.bg_xs);
            }
            holder.tv_do.setText("待巡视");
            holder.tv_do.setTag(position);
            holder.tv_do.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The user id is compared again at tap time, so the patrol callback fires only
                    // for the assigned patroller even if the row was bound earlier.
                    if (patrolTask.getXsrId().equals(MyTools.getUserId())) {
                        // The tag was set to this row's position during the current bind, so the
                        // listener gets the index of the task now displayed.
                        listenerPatrol.patrol((Integer) holder.tv_do.getTag());
                    } else {
                        Utils.showTs("没有权限处理");
                    }

                }
            });
        } else if (tState == 1) {//待接单
            holder.tv_do.setVisibility(View.VISIBLE);

            // The distance view is made visible even when the distance is null, in which case it
            // shows the empty text set above.
            holder.tv_distance.setVisibility(View.VISIBLE);
            if (patrolTask.getDistance() != null) {
                // The distance string is shown to two decimals with "km". If it is null, the text
                // stays empty.
                holder.tv_distance.setText(MyTools.getTwoDecimalFromStr(patrolTask.getDistance()) + "km");
            }

            // The accept button shows when the patroller id is the current user's id or the
            // literal "0"; otherwise it is hidden.
            if (patrolTask.getXsrId().equals(MyTools.getUserId()) || patrolTask.getXsrId().equals("0")) {
                holder.tv_do.setVisibility(View.VISIBLE);
            } else {
                holder.tv_do.setVisibility(View.GONE);
            }
            holder.tv_do.setText("接单");
            holder.tv_do.setTag(position);
            holder.tv_do.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.receive((Integer) holder.tv_do.getTag());
                }
            });
            holder.tv_state.setText("待接单");
            holder.tv_state.setBackgroundResource(R.drawable.bg_xs);
        } else if (tState == 4) {
            //待审核
            holder.tv_create_date.setText(patrolTask.getJd_time());
            holder.tv_desc.setText("接单时间 : ");
            holder.tv_do.setVisibility(View.GONE);
            holder.tv_state.setText("审核中");
            holder.tv_state.setBackgroundResource(R.drawable.bg_xs);
        } else if (tState == 5) {//已完成
            // For finished tasks the time shown is the patrol date, not the creation or acceptance
            // time.
            holder.tv_desc.setText("完成时间 : ");
            holder.tv_create_date.setText(patrolTask.getPatrolDate());
            holder.tv_do.setVisibility(View.GONE);
            holder.tv_state.setText("已完成");
            holder.tv_state.setBackgroundResource(R.drawable.bg_wancheng);
        } else if (tState == 6) {//审核未通过
            holder.tv_desc.setText("完成时间 : ");
            holder.tv_create_date.setText(patrolTask.getPatrolDate());
            holder.tv_do.setVisibility(View.GONE);
            holder.tv_state.setText("审核未通过");
            holder.tv_state.setBackgroundResource(R.drawable.bg_delay);
        } else if (tState == 7) {//逾期
            // An overdue task is handled like state 1: distance shown, accept button under the
            // same id rule and routed to the receive listener, but with an overdue badge.
            holder.tv_distance.setVisibility(View.VISIBLE);
            if (patrolTask.getDistance() != null) {
                holder.tv_distance.setText(MyTools.getTwoDecimalFromStr(patrolTask.getDistance()) + "km");
            }
            holder.tv_state.setText("逾期");
            holder.tv_state.setBackgroundResource(R.drawable.bg_delay);
            holder.tv_do.setVisibility(View.VISIBLE);
            if (patrolTask.getXsrId().equals(MyTools.getUserId()) || patrolTask.getXsrId().equals("0")) {
                holder.tv_do.setVisibility(View.VISIBLE);
            } else {
                holder.tv_do.setVisibility(View.GONE);
            }
            holder.tv_do.setText("接单");
            holder.tv_do.setTag(position);
            holder.tv_do.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.receive((Integer) holder.tv_do.getTag());

                }
            });
        } else {
            // Any state not matched above, such as 0 or 8, hides the button and keeps the cleared
            // badge and creation date.
            holder.tv_do.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvPatrolPerson;   // 巡视人员
        TextView tvPatrolCategory; // 巡视类别
        TextView tvPatrolAddress;  // 巡视地址
        TextView tv_patrol_from; //任务来源
        TextView tv_create_date; // 发布时间
        TextView tv_state;//任务状态
        TextView tv_desc;//根据状态改变
        TextView tv_distance;//距离
        Button tv_do;//根据状态改变
        LinearLayout ll_goto;
    }

    public void setOnReceiveOrderListener(OnReceiveOrderListener listener) {
        this.listener = listener;
    }

    public void setOnPatrolOrderListener(OnPatrolOrderListener listenerPatrol) {
        this.listenerPatrol = listenerPatrol;
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, so the
     * catch branch is the normal "not installed" path.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            installed = pm.getPackageInfo(uri, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

}
