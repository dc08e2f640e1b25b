// Stand-in for MPAndroidChart (no registry serves it): turns touches on a chart into taps (selecting values) and gesture callbacks.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * The library's enum also has zoom and rotate gestures; this stub never reports them and never
     * calls onChartScale.
     */
    public enum ChartGesture { NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final Chart<?> chart;
    private final GestureDetector detector;
    private ChartGesture lastGesture = ChartGesture.NONE;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        detector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (l != null) l.onChartGestureStart(event, lastGesture);
        }
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && l != null) {
            l.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) { return true; }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (chart.isHighlightPerTapEnabled()) chart.highlightTouch(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
        // Drags are only reported to the listener here, while the library's bar and line charts
        // also pan the view.
        lastGesture = ChartGesture.DRAG;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartTranslate(e2, -dX, -dY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
