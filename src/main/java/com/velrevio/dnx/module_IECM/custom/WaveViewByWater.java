package com.velrevio.dnx.module_IECM.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A water wave drawn across the lower part of the view, behind the health-check score. Green while
 * the score is good; setPaintColor() turns it red (a score below 80).
 */
public class WaveViewByWater extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveViewByWater(Context context) {
        this(context, null);
    }

    public WaveViewByWater(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(160, 67, 160, 71));
    }

    public void setPaintColor() {
        paint.setColor(Color.argb(160, 229, 57, 53));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float level = h * 0.6f, amplitude = h * 0.05f;
        path.reset();
        path.moveTo(0, level);
        for (int x = 0; x <= w; x += 8) {
            path.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / Math.max(1, w))));
        }
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
