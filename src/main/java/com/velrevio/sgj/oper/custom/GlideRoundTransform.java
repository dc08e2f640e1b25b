/*
 * Glide calls transform with the decoded bitmap; it is drawn through a BitmapShader as an
 * anti-aliased rounded rectangle of the same size onto an ARGB_8888 bitmap, so the area outside
 * each curved corner stays transparent. The radius is fixed in pixels at construction and also
 * goes into getId, so each radius gets its own cache entries.
 */
package com.velrevio.sgj.oper.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds a picture's corners by the given radius (dp).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Converts dp to pixels once: 8 dp on a density-2.0 screen gives a 16 px radius.
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the input's size; outWidth and outHeight are ignored, so no scaling
        // happens here.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Equal x and y radii make the corners circular arcs rather than elliptical ones.
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Appending the float radius, e.g. the class name followed by 16.0, keeps cached results
        // for different radii apart.
        return getClass().getName() + radius;
    }
}
