/*
 * Builds the row view for one node of a TreeNode tree. Each row shows the item's text and an
 * expand icon, which is hidden when the node has no children. The text color is picked from the
 * item's Children bean. createNodeView must run before toggle, because toggle changes the image of
 * the icon view that createNodeView stores in iv.
 */
package com.velrevio.dnx.module_IECM.tree;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevio.dnx.module_IECM.bean.Children;
import com.velrevio.sgj.oper.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyTreeHolder extends TreeNode.BaseNodeViewHolder<MyTreeHolder.IconTreeItem> {
    private Context context;
    private ImageView iv;
    public MyTreeHolder(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_tree_root, null, false);
        final TextView tv = (TextView) view.findViewById(R.id.tv);
        iv = (ImageView) view.findViewById(R.id.iv);
        tv.setText(value.text);
        // INVISIBLE keeps the icon's layout space, unlike GONE.
        if (node.getChildren().size() == 0) {
            iv.setVisibility(View.INVISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        Children cn = value.bean;
        // The two sub_data_type codes give gray first, and gray takes precedence. Otherwise the
        // row uses the accent color when the bean's tdata equals the item's tId.
        // getSub_data_type() and getTdata() must both be non-null.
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
