/*
 * Draws an ImageView whose picture is clipped to the largest circle that fits, then strokes a ring
 * over the edge. setBorderColor changes only the ring's colour and triggers a redraw.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The avatar: its image cut to a circle, with a border ring in the given colour.
 */
public class HeadIconCircleImg extends ImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();

    public HeadIconCircleImg(Context context) {
        this(context, null);
    }

    public HeadIconCircleImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(4);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Inset by half the stroke, so the ring's outer edge stays inside the view. A 100x80 view
        // with the 4 px stroke gives centre (50, 40) and radius 38, and the ring spans radii 36 to
        // 40.
        float radius = Math.min(cx, cy) - mBorderPaint.getStrokeWidth() / 2;
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip must be restored before the border is drawn, or the outer half of the ring
        // would be cut away.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, mBorderPaint);
    }
}
