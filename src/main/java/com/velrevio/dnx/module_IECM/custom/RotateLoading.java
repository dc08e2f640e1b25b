/*
 * A spinner that draws a 270-degree arc and redraws itself every 30 ms, turning the arc 10 degrees
 * each frame while started. stop() clears the flag and hides the view. The next onDraw then
 * returns before scheduling another frame, which ends the loop.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: a turning arc, shown between start() and stop().
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean isStart = false;
    private int angle = 0;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2b, 0x8e, 0xf0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setVisibility(INVISIBLE);
    }

    public void start() {
        isStart = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        isStart = false;
        setVisibility(INVISIBLE);
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStart) return;
        // The stroke is a tenth of the smaller side, but at least 2 px. The oval is inset by the
        // stroke so the arc stays inside the view: a 60×60 view gets a 6 px stroke and an oval
        // from 6 to 54.
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, angle, 270, false, paint);
        // The modulo keeps the start angle within 0 to 350 as it advances.
        angle = (angle + 10) % 360;
        postInvalidateDelayed(30);
    }
}
