/*
 * Edits a list of rules, one row each, where each rule has a boolean array whose first seven
 * entries are toggled by the row buttons tv1 to tv7. Binding builds the row heading from the set
 * entries and the rule's time, writes that text into the bean with setRuleName, and colors each
 * button by its flag. Tapping a button flips its flag; when the flag becomes set, choose clears
 * the same index in another rule, and then every row rebinds. Taps on ll_banci report code 1 with
 * the position to the OnItemClickListener; taps on tv_del remove the rule and report code 2 with
 * 0.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.KaoqinRuleBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.ArrayList;

public class KaoqinTimeAdapter extends RecyclerView.Adapter<KaoqinTimeAdapter.MyHolder> {
    private Context context;
    /**
     * This is the caller's ArrayList object, so removals made here on delete also change the
     * caller's list.
     */
    private ArrayList<KaoqinRuleBean> list;
    private OnItemClickListener listener;

    public KaoqinTimeAdapter(Context context, ArrayList<KaoqinRuleBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kaoqin_time, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        final KaoqinRuleBean bean = list.get(position);
        // Indices 0 to 6 are read below without a length check, so this array needs at least seven
        // entries; the click handlers flip entries of this same array.
        final boolean[] a = bean.getA();

        // This plain heading stays when getBanciId() is null or no flag is set; position 0 shows
        // as number 1.
        holder.tv_rule.setText("规则" + (position + 1) + "：");
        holder.tv_banci_desc.setText(bean.getBanciName());

        if (bean.getBanciId() != null) {
            // The loop only searches for the first set flag; once one is found, the text is built
            // from all seven flags and the loop stops, so the text is built at most once per bind.
            for (int i = 0; i < a.length; i++) {
                if (a[i]) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("每周");
                    // Each set index adds its fixed suffix in order from 0 to 6, so with flags 0
                    // and 2 set the text becomes "每周一、三、"; only index 6's suffix has no trailing
                    // separator.
                    sb.append(a[0] ? "一、" : "");
                    sb.append(a[1] ? "二、" : "");
                    sb.append(a[2] ? "三、" : "");
                    sb.append(a[3] ? "四、" : "");
                    sb.append(a[4] ? "五、" : "");
                    sb.append(a[5] ? "六、" : "");
                    sb.append(a[6] ? "日" : "");

                    // Binding writes the built text plus the time back into the bean as its rule
                    // name, so the stored name is refreshed each time this row binds with a flag
                    // set.
                    bean.setRuleName(sb.toString() + " " + bean.getTime());
                    holder.tv_rule.setText("规则" + (position + 1) + "：" + sb.toString() + " " + bean.getTime());

                    break;
                }
            }
        }

        // Selected buttons get the filled shape with white text, and unselected ones get the empty
        // shape with btn_blue text; both branches set both values, so a recycled row never keeps
        // an earlier rule's look.
        if (a[0]) {
            holder.tv1.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv1.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv1.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv1.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }
        if (a[1]) {
            holder.tv2.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv2.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv2.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv2.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }
        if (a[2]) {
            holder.tv3.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv3.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv3.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv3.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }
        if (a[3]) {
            holder.tv4.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv4.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv4.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv4.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }
        if (a[4]) {
            holder.tv5.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv5.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv5.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv5.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }
        if (a[5]) {
            holder.tv6.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv6.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv6.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv6.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }
        if (a[6]) {
            holder.tv7.setBackgroundResource(R.drawable.shape_round_choose);
            holder.tv7.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv7.setBackgroundResource(R.drawable.shape_round_empty);
            holder.tv7.setTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        }

        holder.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the flag, and only turning it on calls choose, so clearing a day never
                // changes other rules. notifyDataSetChanged rebinds every row because choose may
                // have changed another one.
                a[0] = !a[0];
                if (a[0]) {
                    choose(0, position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a[1] = !a[1];
                if (a[1]) {
                    choose(1, position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a[2] = !a[2];
                if (a[2]) {
                    choose(2, position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a[3] = !a[3];
                if (a[3]) {
                    choose(3, position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a[4] = !a[4];
                if (a[4]) {
                    choose(4, position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a[5] = !a[5];
                if (a[5]) {
                    choose(5, position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a[6] = !a[6];
                if (a[6]) {
                    choose(6, position);
                }
                notifyDataSetChanged();
            }
        });

        holder.ll_banci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports code 1 together with the position this row was bound at.
                listener.click(1, position);
            }
        });

        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule is removed first, then the listener gets code 2 with 0 as the position,
                // and then every row rebinds, which refreshes the positions captured in the
                // remaining rows' handlers.
                list.remove(position);
                listener.click(2, 0);
                notifyDataSetChanged();
            }
        });
    }

    // Unselects the given day in the first other rule that has it selected.
    private void choose(int day, int p) {

        // Skips rule p itself. If each day index is set in at most one rule before a tap, clearing
        // the first other match keeps that true afterwards. For example, if rule 1 has index 2
        // set, tapping tv3 in rule 0 sets index 2 there and clears it in rule 1.
        for (int i = 0; i < list.size(); i++) {
            if (i != p) {
                boolean[] b = list.get(i).getA();
                if (b[day]) {

                    b[day] = false;
                    break;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every row view once in the constructor, so onCreateViewHolder only inflates; the
     * itemView field keeps the same root view that is passed to the superclass.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tv_rule;
        TextView tv_del;
        TextView tv_banci_desc;
        LinearLayout ll_banci;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;

        public MyHolder(View itemView) {
            super(itemView);
            tv_rule = itemView.findViewById(R.id.tv_rule);
            tv_del = itemView.findViewById(R.id.tv_del);
            tv_banci_desc = itemView.findViewById(R.id.tv_banci_desc);
            ll_banci = itemView.findViewById(R.id.ll_banci);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tv6 = itemView.findViewById(R.id.tv6);
            tv7 = itemView.findViewById(R.id.tv7);
            this.itemView = itemView;
        }
    }
}
