/*
 * Draws its picture through two matrices. baseMatrix fits the drawable into the padded view,
 * suppMatrix holds the user's zoom and pan on top, and drawMatrix is their product, which is
 * handed to setImageMatrix. Touches go to a GestureDetector for taps and to a TouchHandler created
 * with this view as its GestureListener, whose onDrag, onScale and onFling calls change
 * suppMatrix. Drag, pinch and setScale changes pass through checkMatrixBounds before display. A
 * new drawable or a changed layout rebuilds the fit and drops any zoom.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view and lets the user pinch-zoom, drag and fling it.
 * A double tap toggles between the fitted size and MID_SCALE; a single tap on the picture is
 * reported to the OnPhotoTapListener with its position as a fraction of the picture's size.
 */
public class PhotoView extends ImageView implements GestureListener {

    /**
     * Scales are relative to the fitted size, because getScale reads suppMatrix alone: 1 is the
     * fit, 2 the double-tap zoom and 3 the ceiling for pinching in.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    /** Fits the drawable into the view. */
    private Matrix baseMatrix;
    /** The user's zoom and pan on top of the fit. */
    private Matrix suppMatrix;
    /**
     * These are reused buffers: getDrawMatrix and getDisplayRect overwrite and return these same
     * objects, so a caller must copy a result it needs across another call.
     */
    private Matrix drawMatrix;
    private RectF displayRect;
    private final float[] matrixValues = new float[9];

    private TouchHandler touchHandler;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    /**
     * Kept so that a new touch or a new fit can stop the fling that is running.
     */
    private FlingRunnable currentFling;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        displayRect = new RectF();
        // ImageView honours setImageMatrix only under the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        touchHandler = TouchHandler.create(context, this);
        gestureDetector = new GestureDetector(context, new TapListener(this));
        // This runs before any layout, when the view width is 0, so the fit stays the identity
        // until onLayout reports a change.
        updateBaseMatrix();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every way of setting a picture refits it and resets the zoom.
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed frame needs a new fit; a relayout at the same size keeps the user's zoom
        // and pan.
        if (changed) {
            updateBaseMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture the event is not consumed.
        if (getDrawable() == null) {
            return false;
        }
        // A new finger stops any running fling, so the picture does not keep drifting under it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelFling();
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // The touch handler sees every event, even one the gesture detector already consumed.
        handled |= touchHandler.onTouchEvent(event);
        // Zoomed out past the fitted size, the picture snaps back once the fingers lift.
        int action = event.getAction();
        // For example, a pinch out to 0.6 stays at 0.6 while fingers are down; on lift,
        // setScale(1) around the picture's centre restores the fit.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            RectF rect = getDisplayRect();
            setScale(MIN_SCALE, rect.centerX(), rect.centerY());
        }
        return handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drag steps that arrive during a pinch are dropped, so only the scale moves the picture
        // then.
        if (touchHandler.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
    }

    @Override
    public void onScale(float focusX, float focusY, float scale) {
        // Zooming in stops once the scale reaches MAX_SCALE, while zooming out always goes
        // through. One step can pass the limit: at 2.8, a factor of 1.2 gives 3.36, and only the
        // next step in is refused.
        if (getScale() < MAX_SCALE || scale < 1f) {
            suppMatrix.postScale(scale, scale, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // This replaces any earlier fling in the field; the fling's range uses the view size
        // without padding.
        currentFling = new FlingRunnable(getContext());
        currentFling.fling(getViewWidth(), getViewHeight(), (int) velocityX, (int) velocityY);
        post(currentFling);
    }

    /**
     * Current zoom relative to the fitted size.
     */
    float getScale() {
        // This reads only MSCALE_X, which is enough because every scale applied here uses equal x
        // and y factors.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms to an absolute scale around the given focus point.
     */
    void setScale(float scale, float focusX, float focusY) {
        // setScale replaces the whole suppMatrix, so any pan is dropped before the bounds check
        // recentres or clamps the picture. Going back to 1 with focus at (100, 200) gives the
        // identity matrix.
        suppMatrix.setScale(scale, scale, focusX, focusY);
        checkAndDisplayMatrix();
    }

    /**
     * Where the drawable currently lies in view coordinates.
     */
    RectF getDisplayRect() {
        Drawable d = getDrawable();
        // For example, a 400x300 picture fitted into an 800x600 view maps to (0, 0, 800, 600).
        // Zoomed by 2 around the centre, it maps to (-400, -300, 1200, 900).
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        // Base comes first and supp is post-concatenated, so the user's zoom and pan act in view
        // coordinates on the already fitted picture.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private int getViewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getViewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void cancelFling() {
        if (currentFling != null) {
            currentFling.cancel();
            currentFling = null;
        }
    }

    private void checkAndDisplayMatrix() {
        // Bounds are corrected in suppMatrix before the product is taken, so the displayed matrix
        // already obeys them.
        checkMatrixBounds();
        setImageMatrix(getDrawMatrix());
    }

    /**
     * A picture smaller than the view is centred on that axis; a larger one may not leave a gap
     * at either edge.
     */
    private void checkMatrixBounds() {
        if (getDrawable() == null) {
            return;
        }
        RectF rect = getDisplayRect();
        float deltaX = 0, deltaY = 0;
        int viewHeight = getViewHeight();
        if (rect.height() <= viewHeight) {
            // For example, with viewHeight 600 and a picture 400 tall at top 50, deltaY = (600 -
            // 400) / 2 - 50 = 50, which moves its top to 100.
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            // A taller picture with a gap above has its top pulled to 0; with a gap below instead,
            // its bottom is lowered to the edge.
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        int viewWidth = getViewWidth();
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        // One translate applies both axis corrections.
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Fits a new drawable, or the old one in a new view size, centred in the view and drops any
     * zoom. Runs from the super constructor too, before the matrices exist.
     */
    private void updateBaseMatrix() {
        // baseMatrix stands for all three matrices, since the constructor creates them together.
        if (baseMatrix == null) {
            return;
        }
        // A fling left running would keep translating the freshly reset suppMatrix.
        cancelFling();
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable d = getDrawable();
        // An unsized drawable or a view not yet laid out leaves baseMatrix as the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && getViewWidth() > 0 && getViewHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getViewWidth(), getViewHeight());
            // CENTER keeps the aspect ratio: a 400x300 picture in an 800x800 view scales by 2 to
            // 800x600 and sits 100 down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getDrawMatrix());
    }

    /**
     * Single taps go to the photo tap listener, double taps toggle the zoom.
     */
    static class TapListener extends GestureDetector.SimpleOnGestureListener {

        final PhotoView photoView;

        TapListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (photoView.photoTapListener != null) {
                // Taps outside the picture, such as on the bars around a fitted one, are not
                // reported and return false.
                RectF rect = photoView.getDisplayRect();
                float x = e.getX(), y = e.getY();
                if (rect.contains(x, y)) {
                    // For example, a tap at x 300 on a rect from 100 to 500 gives (300 - 100) /
                    // 400 = 0.5, the picture's horizontal middle.
                    photoView.photoTapListener.onPhotoTap(photoView,
                            (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Below 2, a double tap zooms to MID_SCALE around the tapped point; at 2 or more,
            // including after a pinch to 3, it returns to the fit.
            if (photoView.getScale() < MID_SCALE) {
                photoView.setScale(MID_SCALE, e.getX(), e.getY());
            } else {
                photoView.setScale(MIN_SCALE, e.getX(), e.getY());
            }
            return true;
        }
    }

    /**
     * Moves the picture frame by frame after a fling, within the part of it outside the view.
     */
    class FlingRunnable implements Runnable {

        private final ScrollerCompat scroller;
        private int currentX, currentY;

        FlingRunnable(Context context) {
            scroller = ScrollerCompat.create(context);
        }

        void cancel() {
            scroller.forceFinished(true);
        }

        void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            // The scroll position is how far the picture's left and top edges lie beyond the
            // view's, so a picture whose left edge is at -150 starts at x 150.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int minX, maxX, minY, maxY;
            if (viewWidth < rect.width()) {
                minX = 0;
                // The range runs from 0, where the picture's left edge meets the view's, to the
                // overhang: a picture 1200 wide in an 800-wide view gives 0 to 400.
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                // A picture that fits on an axis gets an empty range there and does not move on
                // that axis.
                minX = maxX = startX;
            }
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            // run reposts itself only while computeScrollOffset returns true; once it returns
            // false, the fling ends.
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // Scroll positions grow as the picture moves left or up, so the step is applied
                // negated: going from x 150 to 170 moves the picture by -20.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                setImageMatrix(getDrawMatrix());
                currentX = newX;
                currentY = newY;
                PostRunnableCompat.postRunnable(PhotoView.this, this);
            }
        }
    }
}
