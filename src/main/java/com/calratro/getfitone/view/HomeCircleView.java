package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calratro.getfitone.R;

/**
 * Two progress rings: the inner one (steps against the goal, or a measurement's progress) and an
 * outer one (sleep against its goal) that can be switched off. Each ring is drawn as its fraction
 * of a full turn, at most one, times the circle progress that the grow-in animation drives.
 */
public class HomeCircleView extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mCircleProgress = 1;
    private float mInnerProgress;
    private float mOutProgress;
    private boolean mDrawOutCircle = true;

    public HomeCircleView(Context context) {
        this(context, null);
    }

    public HomeCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(mBackPaint, R.color.fragment_home_circle_behind);
        initPaint(mInnerPaint, R.color.app_color_helper_one);
        initPaint(mOutPaint, R.color.fragment_home_sleep_deep);
    }

    private void initPaint(Paint paint, int colorId) {
        paint.setColor(getResources().getColor(colorId));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Driven by the grow-in animation from 0 to 1. */
    public void setCircleProgress(float circleProgress) {
        mCircleProgress = circleProgress;
        invalidate();
    }

    public float getCircleProgress() {
        return mCircleProgress;
    }

    public void setInnerProgress(float innerProgress) {
        mInnerProgress = innerProgress;
        invalidate();
    }

    public void setOutProgress(float outProgress) {
        mOutProgress = outProgress;
        invalidate();
    }

    public void setDrawOutCircle(boolean drawOutCircle) {
        mDrawOutCircle = drawOutCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16;
        float outRadius = size / 2 - stroke;
        if (mDrawOutCircle) {
            drawRing(canvas, outRadius, stroke, mOutProgress, mOutPaint);
        }
        drawRing(canvas, mDrawOutCircle ? outRadius - stroke * 2 : outRadius, stroke, mInnerProgress, mInnerPaint);
    }

    private void drawRing(Canvas canvas, float radius, float stroke, float progress, Paint paint) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mBackPaint.setStrokeWidth(stroke);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        canvas.drawArc(mRect, -90, 360 * Math.min(progress, 1) * mCircleProgress, false, paint);
    }
}
