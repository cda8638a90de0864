/*
 * Image view that draws through its own matrix: fitToView resets it to fit the image centred, the
 * scale detector post-scales it around the fingers' focus, and single-finger moves post-translate
 * it. mScale tracks the zoom relative to the fitted size so both gestures can check it, and each
 * change is pushed with setImageMatrix.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows one photo fitted to the view; two fingers zoom it (1 to 4 times) around their centre and
 * one finger moves a zoomed photo.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;
    private float mLastX, mLastY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so mScale stays between 1 and 4: at 3 a 1.5 step becomes 4/3,
                // ending at 4; at 1.2 a 0.5 step becomes 1/1.2, ending at 1.
                float factor = Math.max(1f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        mScale = 1f;
        mMatrix.reset();
        // Before layout the width is 0, so the matrix stays identity until onSizeChanged calls
        // this again.
        if (getDrawable() != null && getWidth() > 0) {
            RectF image = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            mMatrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Dragging needs a zoomed image and one finger, so a pinch is not also read as a pan.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && mScale > 1f) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            setImageMatrix(mMatrix);
        }
        // When the first of two fingers lifts, the remaining one is index 1; tracking it keeps the
        // next drag from jumping by the gap between the fingers.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, DOWN included, so the first MOVE measures from the touch point.
        mLastX = event.getX(keep);
        mLastY = event.getY(keep);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
