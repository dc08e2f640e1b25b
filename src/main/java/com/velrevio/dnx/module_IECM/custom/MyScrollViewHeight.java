/*
 * Scroll view whose height follows its single child's natural height, capped at 390 pixels, so
 * short content shrinks the view and long content scrolls.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollViewHeight extends ScrollView {
    private Context mContext;

    public MyScrollViewHeight(Context context) {
        super(context);
        init(context);
    }

    public MyScrollViewHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyScrollViewHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getChildAt(0);
        // The child is measured with no height limit to learn its full height. This requires a
        // child at index 0.
        view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A child 600 px tall gives 390 and one 200 px tall gives 200. The width is the child's
        // own width.
        setMeasuredDimension(view.getMeasuredWidth(),Math.min(view.getMeasuredHeight(),390));
    }
}
