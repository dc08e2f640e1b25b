// Stand-in for MZBannerView (com.zhouwei; no registry serves it): a ViewPager of pages made by holders, with dots for the current page.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean indicatorVisible = true;

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { invalidate(); }
        });
        setWillNotDraw(false);
    }

    public ViewPager getViewPager() { return viewPager; }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        invalidate();
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) { viewPager.addOnPageChangeListener(listener); }

    /** Replaces the pages; each page's view comes from a new holder of the creator. */
    public void setPages(final List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return datas.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (!indicatorVisible || n < 2) return;
        float d = 6 * getResources().getDisplayMetrics().density, x = (getWidth() - (n * 2 - 1) * d) / 2 + d / 2, y = getHeight() - d * 2;
        for (int i = 0; i < n; i++, x += 2 * d) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, d / 2, paint);
        }
    }
}
