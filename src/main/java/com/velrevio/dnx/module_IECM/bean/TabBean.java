/*
 * Groups one LinearLayout with two TextViews, desc and value, as plain references, so updating a
 * view got from a getter changes that view itself.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TabBean {

    private LinearLayout ll;
    private TextView tv_desc;
    private TextView tv_value;

    public LinearLayout getLl() {
        return ll;
    }

    public void setLl(LinearLayout ll) {
        this.ll = ll;
    }

    public TextView getTv_desc() {
        return tv_desc;
    }

    public void setTv_desc(TextView tv_desc) {
        this.tv_desc = tv_desc;
    }

    public TextView getTv_value() {
        return tv_value;
    }

    public void setTv_value(TextView tv_value) {
        this.tv_value = tv_value;
    }

}
