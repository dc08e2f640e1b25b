// Stand-in for SmartRefreshLayout 1.x (no registry serves it; the served 2.x kernel needs AndroidX): a layout around one content view; a pull down at the top calls onRefresh, a pull up at the end calls onLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean loadmoreWhenNotFull;
    private boolean refreshing, loading;
    private float downY;
    private int pull;
    private final int touchSlop;
    /** How far (px) a pull must go to trigger. */
    private final float trigger;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /** Starts a refresh as if the user pulled; false while a refresh or load is running. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        invalidate();
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The flag clears at once, with no closing animation, unlike the library, which rolls its
        // header back out of view.
        refreshing = false;
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        enableLoadmore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled) {
        loadmoreWhenNotFull = enabled;
        return this;
    }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    private boolean canPullDown() {
        return !refreshing && !loading && content() != null && !content().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View c = content();
        if (refreshing || loading || !enableLoadmore || c == null || c.canScrollVertically(1)) return false;
        return loadmoreWhenNotFull || c.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && canPullDown()) pull = 1;
            else if (dy < -touchSlop && canPullUp()) pull = -1;
            return pull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && dy > touchSlop && canPullDown()) pull = 1;
                else if (pull == 0 && dy < -touchSlop && canPullUp()) pull = -1;
                if (pull != 0 && c != null) c.setTranslationY(pull > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c != null) c.setTranslationY(0);
                // A load starts only from a pull released past trigger, unlike the library, which
                // can also start one by itself when the content is scrolled to its end.
                boolean fire = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= trigger;
                if (fire && pull > 0) {
                    refreshing = true;
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else if (fire && pull < 0) {
                    loading = true;
                    if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
                }
                pull = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only a line of text marks a running refresh or load, unlike the library, which shows
        // header and footer views and moves the content to make room for them.
        if (refreshing) canvas.drawText("Refreshing...", getWidth() / 2f, paint.getTextSize() * 1.5f, paint);
        if (loading) canvas.drawText("Loading...", getWidth() / 2f, getHeight() - paint.getTextSize(), paint);
    }
}
