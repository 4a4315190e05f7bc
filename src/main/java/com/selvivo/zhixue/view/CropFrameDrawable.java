package com.selvivo.zhixue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Crop frame drawn over CropImageView: a thin white border round its bounds plus a thick L mark
 * in each corner. The corner boxes, cornerWidth by cornerHeight, are the areas the view treats as
 * corner handles.
 */
public class CropFrameDrawable extends Drawable {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerWidth;
    private final int cornerHeight;

    public CropFrameDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        cornerWidth = (int) (20 * density + 0.5f);
        cornerHeight = cornerWidth;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.WHITE);
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public int getCornerHeight() {
        return cornerHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRect(b, borderPaint);
        // Corner marks are drawn inside the bounds, a sixth of the handle size thick.
        int t = Math.max(1, cornerWidth / 6);
        int w = Math.min(cornerWidth, b.width());
        int h = Math.min(cornerHeight, b.height());
        // top left
        canvas.drawRect(b.left, b.top, b.left + w, b.top + t, cornerPaint);
        canvas.drawRect(b.left, b.top, b.left + t, b.top + h, cornerPaint);
        // top right
        canvas.drawRect(b.right - w, b.top, b.right, b.top + t, cornerPaint);
        canvas.drawRect(b.right - t, b.top, b.right, b.top + h, cornerPaint);
        // bottom left
        canvas.drawRect(b.left, b.bottom - t, b.left + w, b.bottom, cornerPaint);
        canvas.drawRect(b.left, b.bottom - h, b.left + t, b.bottom, cornerPaint);
        // bottom right
        canvas.drawRect(b.right - w, b.bottom - t, b.right, b.bottom, cornerPaint);
        canvas.drawRect(b.right - t, b.bottom - h, b.right, b.bottom, cornerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
        cornerPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
