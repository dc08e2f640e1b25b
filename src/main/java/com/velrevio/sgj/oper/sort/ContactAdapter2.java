/*
 * Renders Contact rows with name, phone, a section header, a round avatar fetched by user id, and
 * a card-binding button. The button appears only when MyTools.getUserType() is "6" and the adapter
 * tag is not "1"; its label and color depend on whether the contact's rfid code is empty. All taps
 * go to one OnItemSelectedListener2 with a type code: "1" for the row, "2" for an empty rfid code,
 * "3" for a non-empty one. When the avatar fails to load, the last two characters of the name show
 * in its place.
 */
package com.velrevio.sgj.oper.sort;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.custom.GlideCircleTransform;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.MyTools;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter2 extends BaseAdapter {

    private Context mContext;

    private ArrayList<Contact> users;

    /**
     * Defaults to empty; only the value "1" changes behavior, by hiding the button.
     */
    private String tag = "";

    public ContactAdapter2(Context context) {
        mContext = context;
        users = new ArrayList<>();
    }

    /**
     * Passing tag "1" hides the card button whatever the user type.
     */
    public ContactAdapter2(Context context, String tag) {
        mContext = context;
        users = new ArrayList<>();
        this.tag = tag;
    }

    /**
     * Replaces the owned list in place without notifying; call notifyDataSetChanged next.
     */
    public void setData(List<Contact> list) {
        this.users.clear();
        this.users.addAll(list);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(
                    mContext).inflate(R.layout.item_contact3, null);
            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.title);
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.name);
            viewHolder.tvItem = (LinearLayout) convertView
                    .findViewById(R.id.item);
            viewHolder.tvNumber = (TextView) convertView
                    .findViewById(R.id.tv_number);
            viewHolder.iv = (ImageView) convertView
                    .findViewById(R.id.iv);
            viewHolder.tvInfo = (TextView) convertView
                    .findViewById(R.id.tv_info);
            viewHolder.btn = (Button) convertView
                    .findViewById(R.id.btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set on both branches because recycled rows keep their last state. Each
        // contact needs a non-null rfid code, since equals is called on it.
        if (MyTools.getUserType().equals("6")) {
            if (users.get(position).getRfid_code().equals("")) {
                viewHolder.btn.setText("绑卡");
                viewHolder.btn.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text));
            } else {
                viewHolder.btn.setText("已绑卡(点击解绑)");
                viewHolder.btn.setTextColor(ContextCompat.getColor(mContext, R.color.btn_blue));
            }
            viewHolder.btn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btn.setVisibility(View.GONE);
        }
        // Runs after the user-type check, so tag "1" overrides it.
        if (tag.equals("1")) {
            viewHolder.btn.setVisibility(View.GONE);
        }
        // Sends "3" when a code is already bound and "2" when it is empty, matching the two labels
        // above.
        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!users.get(position).getRfid_code().equals("")) {
                    listener.onSelected("3", users.get(position).getName());
                } else {
                    listener.onSelected("2", users.get(position).getName());
                }
            }
        });
        viewHolder.tvName.setText(users.get(position).getName());
        // A null phone clears the field instead of leaving the previous row's number in a recycled
        // view.
        if (users.get(position).getPhone() != null) {
            viewHolder.tvNumber.setText(users.get(position).getPhone());
        } else {
            viewHolder.tvNumber.setText("");
        }
        viewHolder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected("1", users.get(position).getName());
            }
        });

        if (position == getFirstLetterPosition(position) && !users.get(position).getLetter().equals("@")) {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(users.get(position).getLetter().toUpperCase());
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        // Fallback avatar text: a name of two or more characters keeps its last two, so a
        // four-character name shows characters three and four; shorter names show whole.
        if (users.get(position).getName().length() >= 2) {
            viewHolder.tvInfo.setText(users.get(position).getName().substring(
                    users.get(position).getName().length() - 2));
        } else {
            viewHolder.tvInfo.setText(users.get(position).getName());
        }
        // Final copy so the Glide callbacks, which run later, can switch image and text on this
        // row.
        final ViewHolder finalViewHolder = viewHolder;
        // The URL appends the contact id as user_id; loading into viewHolder.iv lets Glide cancel
        // any earlier request on a recycled ImageView.
        Glide.with(mContext)
                .load(Constants.URL_GET_CONTACT_PIC + "?user_id=" + users.get(position).getId())
                .dontAnimate()
                .centerCrop()
                .bitmapTransform(new GlideCircleTransform(mContext))
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    // On failure the text fallback replaces the image; returning false lets Glide
                    // continue its normal error handling.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        finalViewHolder.iv.setVisibility(View.GONE);
                        finalViewHolder.tvInfo.setVisibility(View.VISIBLE);
                        return false;
                    }

                    // On success the image replaces the text fallback; returning false lets Glide
                    // set the drawable on the target itself.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        finalViewHolder.iv.setVisibility(View.VISIBLE);
                        finalViewHolder.tvInfo.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(viewHolder.iv);

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        LinearLayout tvItem;
        TextView tvNumber;
        TextView tvInfo;
        ImageView iv;
        Button btn;
    }

    /**
     * 根据当前位置的首字母，找到该首字母第一次出现的位置
     */
    private int getFirstLetterPosition(int position) {
        // Returns the first row whose raw letter char equals getCnAscii of this row's uppercased
        // letter, or -1; called once per bind, so binding is linear in list size.
        int section = ChineseToEnglish.getCnAscii(users.get(position).getLetter()
                .toUpperCase().charAt(0));
        int j = users.size();
        for (int i = 0; i < j; i++) {
            if (section == users.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    // 返回以该字母开头的第一个位置
    public int getFirstLetterPosition(String name) {
        // Exact first-char match against each row's letter; -1 if no row starts with it.
        int j = users.size();
        for (int i = 0; i < j; i++) {
            if (name.charAt(0) == users.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives all three tap types; must be set before any row is tapped.
     */
    private OnItemSelectedListener2 listener;

    public void setOnItemSelectedListener(OnItemSelectedListener2 listener) {
        this.listener = listener;
    }

}
