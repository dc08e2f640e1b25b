/*
 * A ListView that ignores the height limit from its parent and measures under a very large bound,
 * so it grows to the full height of all its rows.
 */
package com.velrevio.dnx.module_operation.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义ListView
 * 本类主要是为了在ScrollView中能够显示所有数据不折叠，写个重写ListView去重写ListView的onMeasure测量方法
 *
 */

public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     *
     * <p/>
     * 重新定义高度 onMeasure
     *
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size inside the 30 bits a MeasureSpec leaves after its
        // two mode bits. AT_MOST makes ListView add up every child's height, stopping only at that
        // bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);// 重新确定高度
    }
}
