/*
 * Keeps two progress values that callers set (each set triggers a redraw) and can read back.
 * onDraw sizes everything from the view's smaller half-side, so the dial scales with the layout.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calratro.getfitone.R;

/**
 * The heart-rate measuring dial: a ring of 90 ticks, of which the first outBarProgress light up,
 * around a disc whose radius beats with innerProgress (a heart rate, 120 filling the ring's inside).
 */
public class HeartDetectView extends View {
    private static final int TICKS = 90;
    private static final float INNER_MAX = 120;
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 90, so before any set the disc is three quarters of its largest size.
     */
    private float mInnerProgress = 90;
    private float mOutBarProgress;

    public HeartDetectView(Context context) {
        this(context, null);
    }

    public HeartDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = getResources().getColor(R.color.rate_detect_circle);
        mTickPaint.setColor(getResources().getColor(R.color.white_50));
        mTickOnPaint.setColor(color);
        mInnerPaint.setColor(color);
        // Set after setColor, which would otherwise reset the alpha from the colour.
        mInnerPaint.setAlpha(0x60);
    }

    public void setInnerProgress(float innerProgress) {
        mInnerProgress = innerProgress;
        invalidate();
    }

    public float getInnerProgress() {
        return mInnerProgress;
    }

    public void setOutBarProgress(float outBarProgress) {
        mOutBarProgress = outBarProgress;
        invalidate();
    }

    public float getOutBarProgress() {
        return mOutBarProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float tick = radius / 8;
        // Both tick paints use a stroke width of radius/60, recalculated on each draw to follow
        // the size.
        mTickPaint.setStrokeWidth(radius / 60);
        mTickOnPaint.setStrokeWidth(radius / 60);
        for (int i = 0; i < TICKS; i++) {
            canvas.save();
            // Each tick is 4 degrees (360/90) further clockwise, starting at the top.
            canvas.rotate(360f * i / TICKS, cx, cy);
            // Tick i lights when i < outBarProgress, so 30 lights ticks 0-29 (the first third) and
            // 45.5 lights 0-45.
            canvas.drawLine(cx, cy - radius, cx, cy - radius + tick, i < mOutBarProgress ? mTickOnPaint : mTickPaint);
            canvas.restore();
        }
        // The disc fills the radius minus 1.5 ticks, scaled by innerProgress/120 and capped at
        // full size. On a 200x200 view, radius is 100 and a tick is 12.5, so the largest disc is
        // 81.25 and the default 90 gives about 60.9.
        float inner = (radius - tick * 1.5f) * Math.min(mInnerProgress / INNER_MAX, 1);
        // A negative progress would give a negative radius, so it is clamped to 0.
        canvas.drawCircle(cx, cy, Math.max(inner, 0), mInnerPaint);
    }
}
