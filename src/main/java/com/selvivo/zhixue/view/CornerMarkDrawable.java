/*
 * Draws a thin white rectangle with thick white L-shaped marks at its four corners.
 * setBounds(Rect) grows the given rectangle outward by half the corner size on each side and draw
 * insets by the same half, so the thin rectangle lands on the caller's rectangle while the corner
 * marks get room around it. The inset comes from cornerSize in dp, converted through the display
 * density on every use.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CornerMarkDrawable extends Drawable {

    /**
     * Size in dp; half of its pixel value is the margin added around the frame.
     */
    private int cornerSize = 50;

    private Paint thinPaint = new Paint();
    private Paint thickPaint = new Paint();

    private Context context;

    public CornerMarkDrawable(Context context) {

        thinPaint.setARGB(200, 50, 50, 50);
        thinPaint.setStrokeWidth(1);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setAntiAlias(true);
        // setColor runs after setARGB and replaces its color and alpha, so both paints end up
        // opaque white.
        thinPaint.setColor(Color.WHITE);

        thickPaint.setARGB(200, 50, 50, 50);
        thickPaint.setStrokeWidth(7);
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setAntiAlias(true);
        thickPaint.setColor(Color.WHITE);
        
        this.context = context;

    }

    public int getCornerPixels() {
        return dpToPx(context, cornerSize);
    }
    
    public int dpToPx(Context context, float dp) {   
        float density = context.getResources().getDisplayMetrics().density;   
        // Rounds to the nearest pixel: 50 dp at density 2.0 gives 100.5, cast to 100.
        return (int)(dp * density + 0.5f);   
    }
    
    public int getBorderPixels() {
        return dpToPx(context, cornerSize);
    }

    @Override
    public void draw(Canvas canvas) {
        // 绘制方框
        int l, t, r, b; // 方框的边界
        l = getBounds().left;
        t = getBounds().top;
        r = getBounds().right;
        b = getBounds().bottom;
        
        // Example: setBounds(Rect(100,100,300,300)) at density 2 stores (50,50,350,350); the 50 px
        // inset here puts the rectangle back at (100,100,300,300), and the top-left horizontal
        // mark runs from x 96.5 to 142 at y 100.
        canvas.drawRect(new Rect(l + dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2, r
                - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2), thinPaint);
        // 绘制四角线条(分别绘制上下左右)
        canvas.drawLine(l + dpToPx(context, cornerSize) / 2 - 3.5f, t + dpToPx(context, cornerSize) / 2,
                l + dpToPx(context, cornerSize) - 8f, t + dpToPx(context, cornerSize) / 2, thickPaint);
        // Vertical marks are 30 px long; horizontal marks start 3.5 px past the corner, half the 7
        // px stroke, so they cover the vertical line's width. The 8, 30 and 3.5 offsets are raw
        // pixels and do not scale with density.
        canvas.drawLine(l + dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2, l
                + dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2 + 30, thickPaint);
        canvas.drawLine(r - dpToPx(context, cornerSize) + 8f, t + dpToPx(context, cornerSize) / 2, r
                - dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2, thickPaint);
        canvas.drawLine(r - dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2 - 3.5f, r
                - dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2 + 30, thickPaint);
        canvas.drawLine(l + dpToPx(context, cornerSize) / 2 - 3.5f, b - dpToPx(context, cornerSize) / 2, l
                + dpToPx(context, cornerSize) - 8f, b - dpToPx(context, cornerSize) / 2, thickPaint);
        canvas.drawLine(l + dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2, l
                + dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2 - 30, thickPaint);
        canvas.drawLine(r - dpToPx(context, cornerSize) + 8f, b - dpToPx(context, cornerSize) / 2, r
                - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2, thickPaint);
        canvas.drawLine(r - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2 - 30,
                r - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2 + 3.5f, thickPaint);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setBounds(Rect bounds) {
        // Only this Rect overload adds the margin; the four-int setBounds is not overridden here.
        super.setBounds(new Rect(bounds.left - dpToPx(context, cornerSize) / 2, bounds.top - dpToPx(context, cornerSize) / 2, bounds.right + dpToPx(context, cornerSize) / 2, bounds.bottom + dpToPx(context, cornerSize) / 2));
    }
    
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

}
