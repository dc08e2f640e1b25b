/*
 * Draws a gray full ring, then a rounded green arc over it that starts at twelve o'clock and
 * sweeps clockwise for currentValue degrees, then one text line centered in the view. setValue
 * animates the sweep toward a new fraction of 360 degrees and redraws on every frame, while
 * setText only redraws. onMeasure falls back to 400 pixels when the parent does not fix the size.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrevio.sgj.oper.R;

/**
 * Full ring with a progress arc (from the top, clockwise) and one centered text line; the
 * full-circle sibling of DoughnutViewHalf.
 */
public class DoughnutViewFull extends View {
    // 默认尺寸
    private static final int DEFAULT_MIN_WIDTH = 400;
    // 当前进度360  默认0
    private float currentValue = 0f;
    private Paint paint = new Paint();
    //绘制内容
    private String text = "";

    public DoughnutViewFull(Context context) {
        super(context);
    }

    public DoughnutViewFull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoughnutViewFull(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置text
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 设置百分比（满分属于1）
     */
    public void setValue(float value) {
        // A fraction of 1 is a full circle. setValue(0.75f) animates currentValue from its present
        // sweep to 270 over 1.5 seconds. Because the animation starts from currentValue rather
        // than 0, a second call continues from where the arc already is.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentValue, value * 360);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The stroke is 12% of the radius. The bounds are inset by half a stroke so the thick line
        // stays inside the view. For a 400×300 view: min 300, halved by integer division to 150,
        // stroke 18, margin 9, ring square 282 wide, centered.
        float unitWidth = Math.min(width, height) / 2 * 0.12f;
        float margin = unitWidth / 2;
        float side = Math.min(width, height) - 2 * margin;
        RectF rectF = new RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        //灰色背景环
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unitWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.bg_new_gray));
        canvas.drawArc(rectF, 0, 360, false, paint);
        //绘制进度
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.pv_green));
        canvas.drawArc(rectF, -90, currentValue, false, paint);
        // 设置文字
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.secondary_text));
        paint.setTextSize(39);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifts the baseline so the midpoint between the text's ascent and descent sits at the
        // view's vertical center.
        float baseLine = height / 2 - (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
        canvas.drawText(text, width / 2, baseLine, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measure(widthMeasureSpec), measure(heightMeasureSpec));
    }

    private int measure(int spec) {
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        // EXACTLY uses the given size. AT_MOST caps the 400 default at the limit. UNSPECIFIED
        // returns 400.
        if (specMode == MeasureSpec.EXACTLY) return specSize;
        if (specMode == MeasureSpec.AT_MOST) return Math.min(DEFAULT_MIN_WIDTH, specSize);
        return DEFAULT_MIN_WIDTH;
    }
}
