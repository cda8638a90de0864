/*
 * Draws a sleep curve string as a row of equal-width coloured bars, one per character, whose
 * height depends on the sleep stage. Bar heights are multiplied by mSleepProgress, which is 0
 * until setSleepProgress is called, so bars have no height until then. A null or empty curve draws
 * centred no-data text instead. Both drawing paths use the width and height captured in onMeasure.
 * setSleepCurve and setSleepProgress each trigger a redraw. Touch down and move record the pointer
 * position and also redraw.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calratro.getfitone.R;

public class SleepCustomView extends View {
    private static final String TAG = SleepCustomView.class.getSimpleName();
    /**
     * Starts empty so the view shows the no-data text until a curve is set.
     */
    String mSleepCurve = "";
    private float mWidth, mHeight, indiv;
    RectF mRectf;
    private Paint mPiant, mNullDataPaint;
    private int colorDeep, colorSlow, colorWakeup;
    /**
     * Last touch coordinates recorded by onTouchEvent.
     */
    private float Evenx = 0, Eveny;
    /**
     * Scale factor for bar heights: 0 gives no visible bars, 1 gives full height, and values in
     * between give proportional heights.
     */
    private float mSleepProgress;

    public SleepCustomView(Context context) {
        this(context, null);
    }

    public SleepCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        getColor();

    }

    private void initPaint() {
        mPiant = new Paint();
        mPiant.setAntiAlias(true);
        int color = getResources().getColor(R.color.app_color_helper_two);
        mNullDataPaint = new Paint();
        mNullDataPaint.setColor(color);
        mNullDataPaint.setStyle(Paint.Style.FILL);
        mNullDataPaint.setStrokeWidth(15);
        mNullDataPaint.setTextSize(40);
        mNullDataPaint.setAntiAlias(true);
    }

    private void getColor() {
        colorDeep = getResources().getColor(R.color.fragment_home_sleep_deep);
        colorSlow = getResources().getColor(R.color.fragment_home_sleep_slow);
        colorWakeup = getResources().getColor(R.color.fragment_home_sleep_wakeup);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Uses the spec sizes rather than the measured dimensions; drawNodata uses both values and
        // drawSleepBlock uses the width.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setSleepCurve(String sleepCurve) {
        mSleepCurve = sleepCurve;
        invalidate();
    }

    public void setNullPaintColor(int color) {
        mNullDataPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mSleepCurve == null || TextUtils.isEmpty(mSleepCurve)) {
            drawNodata(canvas);
            return;
        }
        int length = mSleepCurve.length();
        drawSleepBlock(canvas, length);
    }

    public void drawNodata(Canvas canvas) {
        String no_data = getContext().getString(R.string.command_nodata);
        Rect rect = new Rect();
        // Measures the text so it can be centred; the y value is the baseline, offset by half the
        // text height.
        mNullDataPaint.getTextBounds(no_data, 0, no_data.length(), rect);
        canvas.drawText(no_data, (mWidth - rect.width()) / 2, (mHeight - rect.height()) / 2, mNullDataPaint);
    }

    // One bar per curve character: '1' deep, '0' light, '2' awake
    private void drawSleepBlock(Canvas canvas, int length) {
        // Each character gets an equal slice, e.g. width 300 with 60 characters gives indiv 5, so
        // bar i spans 5i to 5i+5. onDraw only calls this when length is above 0.
        indiv = mWidth / length;
        for (int i = 0; i < length; i++) {
            char num = mSleepCurve.charAt(i);
            float left = indiv * i;
            // Bars sit in a fixed 300-pixel box whatever the view height is.
            mRectf = new RectF(left, 0, indiv * (i + 1), 300);
            if (num == '1') {
                mPiant.setColor(colorDeep);
                // Deep sleep tops out at y 140, so full height is 160; with progress 0.5 the top
                // is 300 - 80 = 220.
                canvas.drawRect(mRectf.left, (mRectf.bottom - (mRectf.bottom - (mRectf.top+140)) * mSleepProgress), mRectf.right, mRectf.bottom, mPiant);
            } else if (num == '0') {
                mPiant.setColor(colorSlow);
                // Light sleep tops out at y 50, so full height is 250.
                canvas.drawRect(mRectf.left, (mRectf.bottom - (mRectf.bottom - (mRectf.top+50)) * mSleepProgress), mRectf.right, mRectf.bottom, mPiant);
            } else if (num == '2') {
                mPiant.setColor(colorWakeup);
                // Awake bars may reach y 0, so their full height is 300; any other character draws
                // nothing and leaves a gap.
                canvas.drawRect(mRectf.left, (mRectf.bottom - (mRectf.bottom - (mRectf.top)) * mSleepProgress), mRectf.right, mRectf.bottom, mPiant);
            }
        }
    }

    private void drawLine(Canvas canvas, int length) {
        // Maps the touch x to a bar index and draws nothing if it falls outside the curve.
        int position = getPosition(Evenx);
        if (position < 0 || position >= length) {
            return;
        }
        mPiant.setColor(Color.BLACK);
        mPiant.setStrokeWidth(5);
        mPiant.setTextSize(30);
        canvas.drawLine(Evenx, 0, Evenx, 300, mPiant);
        String text = String.valueOf(position);
        // The label goes right of the line in the left half and left of it in the right half,
        // keeping it near the middle.
        if (position < length / 2) {
            canvas.drawText(text, 0, text.length(), Evenx + 10, 150, mPiant);
        } else {
            canvas.drawText(text, 0, text.length(), Evenx - 60, 150, mPiant);
        }

    }

    public int getPosition(float eventx) {
        // Truncates to a bar index, e.g. x 12 with indiv 5 gives 2.
        return (int) (eventx / indiv);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.w(TAG, "onTouchEvent");
        int action = event.getAction();
        float X = event.getX();
        float Y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.w(TAG, "Acition_down");
                // Records where the finger is and redraws.
                Evenx = event.getX();
                Eveny = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.w(TAG, "Acition_Move");
                Evenx = event.getX();
                Eveny = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Log.w(TAG, "Acition_up");
                break;
            default:
                break;

        }
        // A non-clickable view gets false from the default handler, so later move events may not
        // arrive after the down event.
        return super.onTouchEvent(event);
    }


    public float getSleepProgress() {
        return mSleepProgress;
    }


    /**
     * Redraws so the new scale applies at once.
     */
    public void setSleepProgress(float sleproProgress) {
        this.mSleepProgress = sleproProgress;
        invalidate();
    }
}
