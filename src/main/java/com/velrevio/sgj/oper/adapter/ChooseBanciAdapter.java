/*
 * Presents BanciBean shifts as one button each in a ListView-style widget, labeled with the shift
 * name and time range. A tap is reported as code 6 with the row position to the
 * OnItemClickListener. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.List;

public class ChooseBanciAdapter extends BaseAdapter {

    private List<BanciBean> list;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;

    public ChooseBanciAdapter(Context context, List<BanciBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        BanciBean banciBean = list.get(position);
        // A new row is inflated only when none can be reused; a reused row gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_choose_banci, null);
            holder.btn = (Button) convertView.findViewById(R.id.btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label is the name, two spaces, then in~off time; for example a name "A" with "08:00"
        // and "17:00" shows "A  08:00~17:00". The tomorrow flag is not read here.
        holder.btn.setText(banciBean.getSHIFT_NAME() + "  " + banciBean.getWORKIN_TIME() + "~" + banciBean.getWORKOFF_TIME());
        // A new click listener is set on every call. It replaces the one from the row's earlier
        // position, so a tap reports the position the row shows now.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(6, position);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder {
        Button btn;
    }
}
