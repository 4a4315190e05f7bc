/*
 * Shows an image scaled to fit the view, darkens everything outside a movable crop rectangle, and
 * lets the user drag the rectangle or its corners before cutting it out as a bitmap. setDrawable
 * stores the drawable and a crop size in dp and flags a new layout. The next onDraw runs
 * layoutImage, which centers the image and the crop rect once and then pushes both rects into the
 * drawable and the CropFrameDrawable on every draw. onTouchEvent edits cropRect as fingers move,
 * and clampCropRect pulls it back inside the view when the finger lifts. getCropImage reads
 * cropRect in the same view coordinates the image was drawn in.
 */
package com.selvivo.zhixue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /**
     * Image being cropped; null until setDrawable, and onDraw draws nothing while it is null.
     */
    protected Drawable drawable;
    protected Context context;
    /**
     * Frame drawn over the crop area; layoutImage sets its bounds from cropRect, and its corner
     * size sets the grab zones in hitTest.
     */
    protected CropFrameDrawable cropFrame;
    /**
     * Size passed to setDrawable, read as dp when layoutImage sizes the first crop rect.
     */
    private int imageWidth;
    private int imageHeight;

    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("NewApi")
    private void initView(Context context) {
        this.context = context;
        // Makes the view draw in a software layer; any exception here is only printed, so
        // construction still goes on.
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化裁剪框
        cropFrame = new CropFrameDrawable(context);
    }

    /**
     * Results of hitTest. They share the numbers 1 to 3 with TOP_LEFT, TOP_RIGHT and BOTTOM_LEFT
     * below, so the switch in onTouchEvent matches them through those constants.
     */
    private final int HIT_TOP_LEFT = 1;
    private final int HIT_TOP_RIGHT = 2;
    private final int HIT_BOTTOM_LEFT = 3;
    private int touchPointerState = 1;
    // mTouchRegion
    private final int TOP_LEFT = 1;
    private final int TOP_RIGHT = 2;
    private final int BOTTOM_LEFT = 3;
    private final int BOTTOM_RIGHT = 4;
    private final int INSIDE = 5;
    private final int OUTSIDE = 6;
    /**
     * Region of a touch that has not started, or whose drag was ended by ACTION_POINTER_UP.
     */
    private final int NONE = 7;

    /**
     * Each corner owns a cornerWidth by cornerHeight box inside the frame, with left and top edges
     * included and right and bottom excluded. Corners are tested in the order top-left, top-right,
     * bottom-left, bottom-right, so on a frame narrower than two boxes the earlier corner wins.
     * Example with bounds (100,100,400,300) and 40 by 40 corners: (120,110) gives HIT_TOP_LEFT,
     * (380,290) gives BOTTOM_RIGHT, (250,200) gives INSIDE, (50,50) gives OUTSIDE.
     */
    public int hitTest(int x, int y) {
        if (cropFrame.getBounds().left <= x && x < cropFrame.getBounds().left +
                cropFrame.getCornerWidth()
                && cropFrame.getBounds().top <= y && y < cropFrame.getBounds().top +
                cropFrame.getCornerHeight()) {
            return HIT_TOP_LEFT;
        } else if (cropFrame.getBounds().right - cropFrame.getCornerWidth() <= x
                && x < cropFrame.getBounds().right
                && cropFrame.getBounds().top <= y
                && y < cropFrame.getBounds().top + cropFrame.getCornerHeight()) {
            return HIT_TOP_RIGHT;
        } else if (cropFrame.getBounds().left <= x && x < cropFrame.getBounds().left +
                cropFrame.getCornerWidth()
                && cropFrame.getBounds().bottom - cropFrame.getCornerHeight() <= y
                && y < cropFrame.getBounds().bottom) {
            return HIT_BOTTOM_LEFT;
        } else if (cropFrame.getBounds().right - cropFrame.getCornerWidth() <= x
                && x < cropFrame.getBounds().right
                && cropFrame.getBounds().bottom - cropFrame.getCornerHeight() <= y
                && y < cropFrame.getBounds().bottom) {
            return BOTTOM_RIGHT;
        } else if (cropFrame.getBounds().contains(x, y)) {
            return INSIDE;
        } else {
            return OUTSIDE;
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density + 0.5f);
        return px;
    }

    protected float aspectRatio = 0f;

    protected final float minCropDp = 5;
    protected final float minScale = 0.333333f;
    protected Rect drawableBounds = new Rect();

    /**
     * Crop area in view pixels: set by layoutImage, moved by touch, clamped by clampCropRect and
     * read by getCropImage.
     */
    protected Rect cropRect = new Rect();
    protected Rect imageBounds = new Rect();
    /**
     * While false, layoutImage keeps the current rects, so touch edits to cropRect survive later
     * draws; setDrawable sets it back to true.
     */
    protected boolean needLayout = true;

    /**
     * onDraw calls this only after checking for a drawable with non-zero intrinsic size, which
     * keeps the aspect ratio division defined.
     */
    protected void layoutImage() {
        if (needLayout) {
            aspectRatio = (float) drawable.getIntrinsicWidth() /
                    drawable.getIntrinsicHeight();
            float density = context.getResources().getDisplayMetrics().density;
            // Width is the smaller of the view width and the intrinsic width scaled by density; if
            // the height that keeps the ratio is taller than the view, the height is capped and
            // the width recomputed. Example: a 1080 by 1920 view, an 800 by 400 drawable and
            // density 3 give w = min(1080, 2400) = 1080 and h = 540, placed at (0, 690).
            int w = Math.min(getWidth(), (int) (drawable.getIntrinsicWidth() *
                    density + 0.5f));
            int h = (int) (w / aspectRatio);
            if (h > getHeight()) {
                h = getHeight();
                w = (int) (h * aspectRatio);
            }
            int x = (getWidth() - w) / 2;
            int y = (getHeight() - h) / 2;
            imageBounds.set(x, y, x + w, y + h);
            // layout for drawable bounds
            drawableBounds.set(imageBounds);

            // layout for cropRect

            int rectWidth = dpToPx(context, imageWidth);
            int rectHeight = dpToPx(context, imageHeight);

            // The crop rect starts at imageWidth by imageHeight in dp and shrinks, with integer
            // math keeping that ratio, when wider or taller than the view. Example: 400 by 300 dp
            // at density 3 is 1200 by 900 px; in a 1080 px wide view it becomes 1080 by 300 * 1080
            // / 400 = 810.
            if (rectWidth > getWidth()) {
                rectWidth = getWidth();
                rectHeight = imageHeight * rectWidth / imageWidth;
            }

            if (rectHeight > getHeight()) {
                rectHeight = getHeight();
                rectWidth = imageWidth * rectHeight / imageHeight;
            }

            // Centered on the view, not on imageBounds.
            int rectLeft = (getWidth() - rectWidth) / 2;
            int rectTop = (getHeight() - rectHeight) / 2;
            cropRect.set(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);

            needLayout = false;
        }

        // Runs on every draw, not only after a new layout, so touch edits to cropRect reach the
        // frame before it is drawn.
        drawable.setBounds(drawableBounds);
        cropFrame.setBounds(cropRect);
    }

    /**
     * Moves the crop rect, keeping its size, so it lies within 0..getWidth() and
     * 0..getHeight(). The right and bottom checks run after left and top, so they decide
     * the position when the rect is larger than that range. It redraws only if something moved.
     */
    protected void clampCropRect() {
        boolean dirty = false;
        int dx = cropRect.left;
        int dy = cropRect.top;

        if (cropRect.left < 0) {
            dx = 0;
            dirty = true;
        }

        if (cropRect.top < 0) {
            dy = 0;
            dirty = true;
        }

        if (cropRect.right > getWidth()) {
            dx = getWidth() - cropRect.width();
            dirty = true;
        }

        if (cropRect.bottom > getHeight()) {
            dy = getHeight() - cropRect.height();
            dirty = true;
        }

        // A no-op when no check fired, since dx and dy start at the current corner. Example: in a
        // 1080 wide view, a rect spanning -20 to 480 moves to 0 to 500.
        cropRect.offsetTo(dx, dy);

        if (dirty) invalidate();
    }

    /**
     * Renders the drawable into a view-sized RGB_565 bitmap, which has no alpha, and cuts out
     * cropRect. Negative offsets are raised to 0, and sizes are capped so the cut ends within the bitmap. The
     * view must have a non-zero size.
     */
    public Bitmap getCropImage() {
        // Drawing with the drawable's current bounds into a bitmap the size of the view puts the
        // image at its on-screen coordinates, so cropRect indexes this bitmap directly.
        Bitmap canvasBackBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(canvasBackBitmap);
        drawable.draw(canvas);
        Matrix matrix = new Matrix();
        // layoutImage makes drawableBounds equal to imageBounds, so while both stay as set there
        // the scale is 1 and the cut keeps its view pixel size.
        float scale = (float) imageBounds.width() / drawableBounds.width();//原图缩放scale
        matrix.postScale(scale, scale);

        Bitmap cropImage = Bitmap.createBitmap(canvasBackBitmap, cropRect.left >= 0 ? cropRect.left : 0,
                cropRect.top >= 0 ? cropRect.top : 0,
                Math.min(cropRect.width(), canvasBackBitmap.getWidth() - (cropRect.left >= 0 ? cropRect.left : 0)),
                Math.min(cropRect.height(), canvasBackBitmap.getHeight() - (cropRect.top >= 0 ? cropRect.top : 0)),
                matrix, true);
        canvasBackBitmap.recycle();
        return cropImage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null ||
                drawable.getIntrinsicWidth() == 0 ||
                drawable.getIntrinsicHeight() == 0) {
            return;
        }

        layoutImage();
        drawable.draw(canvas);
        // semi transparent overlay
        canvas.save();
        // Clips to everything outside cropRect so only the surroundings get the translucent black;
        // save and restore keep this clip off the frame drawn next.
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#a0000000"));
        canvas.restore();
        cropFrame.draw(canvas);
    }

    private float lastX = 0;
    private float lastY = 0;

    public int touchRegion = NONE;
    private boolean insideCrop = true;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // for handling multiple touch
        if (event.getPointerCount() > 1) {
            if (touchPointerState == 1) {
                touchPointerState = 2;// 1 = single pointer, 2 = multi-touch just started, 3 = multi-touch continuing
            } else if (touchPointerState == 2) {
                touchPointerState = 3;
            }
        } else {
            // Back to one pointer after multi-touch: the last position is reset to the remaining
            // pointer so the next move does not jump by the distance between fingers.
            if (touchPointerState == 2 || touchPointerState == 3) {
                lastX = event.getX();
                lastY = event.getY();
            }
            touchPointerState = 1;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The region is fixed at the first touch and kept for the whole gesture.
                touchRegion = hitTest((int) lastX, (int) lastY);
                // Moving the whole rect also needs the press to begin inside cropRect.
                insideCrop = cropRect.contains((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves while in state 2 or 3, with two or more pointers down, change nothing.
                if (touchPointerState == 3) {

                } else if (touchPointerState == 1) {
                    int dx = (int) (event.getX() - lastX);
                    int dy = (int) (event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    // Moves under one pixel on both axes end here without a redraw.
                    if (dx == 0 && dy == 0) {
                        break;
                    }

                    switch (touchRegion) {
                        case TOP_LEFT:
                            cropRect.set(cropRect.left + dx, cropRect.top + dy, cropRect.right, cropRect.bottom);
                            break;
                        case TOP_RIGHT:
                            cropRect.set(cropRect.left, cropRect.top + dy, cropRect.right + dx, cropRect.bottom);
                            break;
                        case BOTTOM_LEFT:
                            cropRect.set(cropRect.left + dx, cropRect.top, cropRect.right, cropRect.bottom + dy);
                            break;
                        case BOTTOM_RIGHT:
                            cropRect.set(cropRect.left, cropRect.top, cropRect.right + dx, cropRect.bottom + dy);
                            break;
                        case INSIDE:
                            if (insideCrop)
                                cropRect.offset(dx, dy);
                            break;
                        default:
                            break;
                    }

                    // A corner dragged past the opposite edge leaves the rect inverted, and sort
                    // swaps the edges back. Example: left 100, right 120 and a top-left drag of dx
                    // = 50 give left 150, sorted to left 120, right 150.
                    cropRect.sort();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The rect may cross the view edges while dragging; it is pulled back only when
                // the finger lifts.
                clampCropRect();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of several fingers ends the drag; until the next ACTION_DOWN no move
                // matches a case.
                touchRegion = NONE;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The new flag makes the next draw redo the layout, replacing any crop rect the user had set.
     */
    public void setDrawable(Drawable drawable, int imageWidth, int imageHeight) {
        this.drawable = drawable;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        needLayout = true;
        invalidate();
    }
}
