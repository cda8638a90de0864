/*
 * Draws a horizontal bar from an array of fractions set by the caller. Each call to setProgressArr
 * triggers a redraw, and onDraw lays the coloured blocks left to right in the top half of the
 * view, with percentage labels in the bottom half.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calratro.getfitone.R;

/**
 * One bar split into five blocks, one per activity class (rest, move, moderate, mass, strenuous),
 * each as wide as its share of the day and labelled with its percentage.
 */
public class BlockPercentView extends View {
    private static final int[] COLORS = {R.color.history_heart_rest, R.color.history_heart_moveCount,
            R.color.history_heart_moderateCount, R.color.history_heart_massCount, R.color.history_heart_strenousCount};
    private final Paint mBlockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as five zeros, so nothing is drawn until fractions are set.
     */
    private float[] mProgressArr = new float[COLORS.length];

    public BlockPercentView(Context context) {
        this(context, null);
    }

    public BlockPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(getResources().getColor(R.color.text_one));
        mTextPaint.setTextSize(20);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The five fractions, summing to 1. */
    public void setProgressArr(float[] progressArr) {
        // Keeps the caller's array itself, so later changes to it show at the next redraw.
        mProgressArr = progressArr;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = getHeight() / 2f;
        float left = 0;
        // A shorter array draws fewer blocks, and entries past the fifth are ignored.
        for (int i = 0; i < COLORS.length && i < mProgressArr.length; i++) {
            float width = getWidth() * mProgressArr[i];
            // An empty block gets no label and does not move left, so its neighbours touch.
            if (width <= 0) {
                continue;
            }
            mBlockPaint.setColor(getResources().getColor(COLORS[i]));
            canvas.drawRect(left, 0, left + width, barHeight, mBlockPaint);
            // The label is centred under its block. On a 400 px wide view, fractions 0.5, 0.25,
            // 0.25, 0, 0 give blocks 0-200, 200-300 and 300-400, with labels "50%" at 100, "25%"
            // at 250 and "25%" at 350.
            canvas.drawText(Math.round(mProgressArr[i] * 100) + "%", left + width / 2, getHeight() - mTextPaint.descent(), mTextPaint);
            left += width;
        }
    }
}
