/*
 * Draws a half-ring gauge: a gray 180-degree track across the top of the largest centered square,
 * a gradient progress arc animated by setValue, two centered text lines from setText, and 31 tick
 * marks along the upper half. Each onDraw rereads the view size and resets the shared Paint before
 * each layer, so no layer keeps the previous one's shader, style or color. Both setters end in
 * invalidate, directly or on each animation frame.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.velrevio.sgj.oper.R;

public class DoughnutViewHalf extends View {
    // 默认尺寸
    private static final int DEFAULT_MIN_WIDTH = 400;// 默认宽度
    // 大小
    private int width;
    private int height;
    // 环的颜色：扫描渐变
    private int[] doughnutColors = {0xffffd200, 0xff00aa86, 0xffffd200};
    // 当前进度360  默认0
    private float currentValue = 0f;
    // 构建画笔
    private Paint paint = new Paint();
    //Context
    private Context context;

    //绘制内容
    private String text = "";
    private String chargeText = "";


    public DoughnutViewHalf(Context context) {
        super(context);
        this.context = context;
    }

    public DoughnutViewHalf(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DoughnutViewHalf(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void resetParams() {
        width = getWidth();
        height = getHeight();
    }

    private void initPaint() {

        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * 设置text
     */
    public void setText(String initText,String chargeText){
        this.text = initText;
        this.chargeText = chargeText;
        invalidate();
    }

    /**
     * 设置百分比（满分属于1）
     *
     * @param value
     */
    public void setValue(float value) {
        // The animation starts from the current sweep, so a new call continues from where the last
        // one stopped; a value of 0.5 gives 180 degrees, the whole gray track.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentValue, value * 360);
        valueAnimator.setDuration(1500);
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Cubic ease-out, 1 - (1 - t)^3: at t = 0.5 the arc has already covered 87.5
                // percent of the change.
                float output = 1 - input;
                output = output * output * output;
                output = 1 - output;
                return output;
            }
        });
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
        //重置宽高
        resetParams();
        //初始化画笔实体
        initPaint();
        //灰色背景
        // 单位度数的长度

        float unitWidth = Math.min(width, height) / 2 * 0.12f;
        paint.setStrokeWidth(unitWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.bg_new_gray));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        float margin = unitWidth / 2;
        // The largest centered square, inset by half the stroke so the stroke stays inside the
        // view; a 600 by 400 view gives left 112, top 12, right 488, bottom 388.
        RectF rectF = new RectF(margin + (width > height ? Math.abs(width - height) / 2 : 0),
                margin + (height > width ? Math.abs(height - width) / 2 : 0),
                width - margin - (width > height ? Math.abs(width - height) / 2 : 0),
                height - margin - (height > width ? Math.abs(height - width) / 2 : 0)
        );
        //从180度开始，180度为进度条规定的长度
        canvas.drawArc(rectF, 180, 180, false, paint);

        initPaint();
        canvas.rotate(0, width / 2, height / 2);
        //绘制外层的环形
        // 空心画笔四要素：1.setStrokeWidth 2.setStyle 3.setStrokeCap 4.setUseCenter
        paint.setStrokeWidth(unitWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (doughnutColors.length > 1) {
            paint.setShader(new SweepGradient(width / 2,
                    height / 2,
                    doughnutColors,
                    null));
        } else
            paint.setColor(doughnutColors[0]);
        //绘制进度
        canvas.drawArc(rectF, 180, currentValue, false, paint);
        canvas.rotate(0, width / 2, height / 2);

        // 设置文字
        initPaint();
        //绘制子内容
        paint.setColor(getResources().getColor(R.color.secondary_text));
        paint.setTextSize(39);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent puts the vertical middle
        // of the small label on the view's center line.
        float baseLine = height / 2 - (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
        canvas.drawText(text, width / 2, baseLine, paint);
        canvas.rotate(0, width / 2, height / 2);

        // 设置充电量文字
        initPaint();
        paint.setColor(getResources().getColor(R.color.pv_green));
        paint.setTextSize(90);
        paint.setTextAlign(Paint.Align.CENTER);
        // Adding the same term raises the baseline instead, so the large charge text is lifted
        // above the center line.
        float baseLine2 = height / 2 + (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
        canvas.drawText(chargeText, width / 2, baseLine2, paint);


        //绘制把表盘分成30等份的刻度值
        initPaint();
        paint.setColor(getResources().getColor(R.color.light_gray));//把表盘分成30等份
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // Each tick starts as a short horizontal line near the left edge at center height, and
        // each pass rotates the canvas 6 degrees clockwise about the center, so 31 ticks cover 0
        // to 180 degrees of the upper half; every fifth tick is longer and black.
        for (int j = 0; j < 31; j++) {
            if (j % 5 == 0 || j == 0) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(10 + unitWidth, height / 2, unitWidth + 21, height / 2, paint);// 长刻度
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color.light_gray));
                canvas.drawLine(10 + unitWidth, height / 2, unitWidth + 18, height / 2, paint);//短刻度
            }
            canvas.rotate(6, width / 2, height / 2);
        }


    }

    /**
     * 重写onMeasure(),精确控制view显示的大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measure(widthMeasureSpec), measure(heightMeasureSpec));
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps the 400 px default at the limit (300 for a 300 px
     * limit, 400 for 1080), and UNSPECIFIED returns 400.
     */
    private int measure(int spec) {
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        int size = DEFAULT_MIN_WIDTH;
        if (specMode != MeasureSpec.EXACTLY) {
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(DEFAULT_MIN_WIDTH, specSize);
            } else {
                size = DEFAULT_MIN_WIDTH;
            }
        } else {
            size = specSize;
        }
        return size;
    }
}
