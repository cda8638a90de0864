/*
 * Draws one day's steps as a bar chart. setSportData stores the data and its largest value, and
 * setBarAnimaProgress scales every bar height; each setter calls invalidate so onDraw runs again.
 * onDraw shows the no-data text when there is no data; otherwise it draws the bars and then the
 * time labels below them.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calratro.getfitone.R;

/**
 * A day's steps as 48 half-hour bars scaled to the largest one, with time labels along the bottom
 * (24-hour or am/pm); without data it shows the no-data text. The bars grow with the bar animation
 * progress from 0 to 1.
 */
public class SportBarView extends View {
    private static final int BAR_COUNT = 48;
    /**
     * The five labels are spread evenly from the left edge to the right edge, so the last one ends
     * flush with the right side.
     */
    private static final String[] TIME_24 = {"00:00", "06:00", "12:00", "18:00", "23:59"};
    private static final String[] TIME_12 = {"12:00am", "06:00am", "12:00pm", "06:00pm", "11:59pm"};
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mSportData;
    private int mMaxValue;
    private boolean mModelIs24 = true;
    private float mBarAnimaProgress = 1;

    public SportBarView(Context context) {
        this(context, null);
    }

    public SportBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = getResources().getColor(R.color.app_color_helper_one);
        mBarPaint.setColor(color);
        mTextPaint.setColor(getResources().getColor(R.color.text_second));
        mTextPaint.setTextSize(20);
        mNullPaint.setColor(color);
        mNullPaint.setTextSize(40);
        mNullPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Null or empty data shows the no-data text. */
    public void setSportData(int[] sportData, boolean modelIs24) {
        // An empty array counts as no data, so onDraw takes the no-data branch instead of drawing
        // an empty chart.
        mSportData = sportData == null || sportData.length == 0 ? null : sportData;
        // The maximum starts again from 0 for each data set. It stays 0 only when no value is
        // positive, and onDraw skips those bars, so the division by mMaxValue never sees 0.
        mMaxValue = 0;
        if (mSportData != null) {
            for (int value : mSportData) {
                mMaxValue = Math.max(mMaxValue, value);
            }
        }
        mModelIs24 = modelIs24;
        invalidate();
    }

    public void setNullPaintColor(int color) {
        mNullPaint.setColor(color);
        invalidate();
    }

    public void setBarAnimaProgress(float barAnimaProgress) {
        mBarAnimaProgress = barAnimaProgress;
        invalidate();
    }

    public float getBarAnimaProgress() {
        return mBarAnimaProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSportData == null) {
            String text = getContext().getString(R.string.command_nodata);
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, mNullPaint);
            return;
        }
        // A band of 1.5 times the text size is kept below the bars for the labels: with text size
        // 20 that is 30 px.
        float textHeight = mTextPaint.getTextSize() * 1.5f;
        float maxHeight = getHeight() - textHeight;
        float slot = getWidth() / (float) BAR_COUNT;
        // At most 48 bars are drawn. With a shorter array the right-hand slots stay empty, and
        // values past the 48th are ignored.
        for (int i = 0; i < BAR_COUNT && i < mSportData.length; i++) {
            if (mSportData[i] <= 0) {
                continue;
            }
            // For example, with maxHeight 270, a value of 50, a largest value of 200 and progress
            // 0.5, the height is 270 * 50 / 200 * 0.5 = 33.75.
            float height = maxHeight * mSportData[i] / mMaxValue * mBarAnimaProgress;
            // A sixth of the slot is taken off each side, so each bar fills the middle two thirds
            // of its slot. With a width of 480 the slot is 10 and bar 0 spans x 1.67 to 8.33.
            canvas.drawRect(slot * i + slot / 6, maxHeight - height, slot * (i + 1) - slot / 6, maxHeight, mBarPaint);
        }
        String[] labels = mModelIs24 ? TIME_24 : TIME_12;
        for (int i = 0; i < labels.length; i++) {
            float width = mTextPaint.measureText(labels[i]);
            // With a width of 480 and a label 40 wide, i = 0 gives x = 0 and i = 4 gives 440 * 4 /
            // 4 = 440, so the first label starts at the left edge and the last ends at the right
            // edge.
            float x = (getWidth() - width) * i / (labels.length - 1);
            // The baseline sits a quarter of the text size above the bottom edge.
            canvas.drawText(labels[i], x, getHeight() - mTextPaint.getTextSize() / 4, mTextPaint);
        }
    }
}
