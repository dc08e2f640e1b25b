/*
 * Builds a tree row the same way as the plain tree holder: an expand icon shown only for nodes
 * with children, and a text color chosen from the Children bean. Tapping the text also opens
 * TaizhangDetailActivity for that node. toggle swaps the icon between two mipmaps and relies on
 * createNodeView having stored iv first.
 */
package com.velrevio.dnx.module_IECM.tree;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.Children;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.TaizhangDetailActivity;
import com.unnamed.b.atv.model.TreeNode;

public class MyTreeTaizhangHolder extends TreeNode.BaseNodeViewHolder<MyTreeTaizhangHolder.IconTreeItem> {
    private Context context;
    private ImageView iv;
    public MyTreeTaizhangHolder(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public View createNodeView(TreeNode node, final IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_tree_root, null, false);
        final TextView tv = (TextView) view.findViewById(R.id.tv);
        iv = (ImageView) view.findViewById(R.id.iv);
        tv.setText(value.text);
        if (node.getChildren().size() == 0) {
            iv.setVisibility(View.INVISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        // Only the TextView gets this listener, so taps elsewhere on the row are not handled here.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaizhangDetailActivity.class);
                // value is final so the anonymous listener can read it at click time. The extras
                // carry the bean's tdata and the item's text, and value.tId must be non-null.
                intent.putExtra("stationId", value.bean.getTdata());
                intent.putExtra("stationName", value.text);
                intent.putExtra("isBanzhang", value.tId.equals("0"));//台账的tId是0的才是班长
                context.startActivity(intent);
            }
        });
        Children cn = value.bean;
        // Gray for the two sub_data_type codes takes precedence over the tdata and tId match,
        // which gives the accent color. Both getters must return non-null.
        if (cn.getSub_data_type().equals("526") || cn.getSub_data_type().equals("100")) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.l_gray));
        } else if (cn.getTdata().equals(value.tId)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_default_black));
        }
        return view;
    }
    @Override
    public void toggle(boolean active) {
        iv.setImageResource(active ? R.mipmap.pic_redu : R.mipmap.pic_add);
    }
    public static class IconTreeItem {
        public int icon;
        public String text;
        public Children bean;
        public String tId;

        public IconTreeItem(Children bean, String tId) {
            this.text = bean.getText();
            this.bean = bean;
            this.tId = tId;
        }
    }
}
