/*
 * Draws one day of heart-rate samples as a connected dot plot over a fixed grid of 48 horizontal
 * slots. The plot sits over a shaded block at the left, with time labels along the bottom, and
 * centred placeholder text appears when there is no data. setHeartData supplies the samples and
 * the 12/24-hour label choice and requests a redraw. onMeasure must have run before drawing,
 * because it derives slot widths and the plot height from the view size. setHeartProgress scales
 * both how many samples are plotted and their vertical positions, and getMaginTop maps each value
 * between 30 and 240 onto the plot height.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calratro.getfitone.R;

public class HeartRateView extends View {

    private static final String TAG = "HeartRateView";
    //条形图宽度
    private float mBarWidth = 10;
    //条形图之间距离
    private float mBarMaginLeft = 10;
    // 条形图最大高度
    private float mBarMaxHeight = 150;
    //	  条形图离上下边距
    private float mBarMaginTop = 10;
    //文字高度 及距离下边距
    private float mTextHeight = 15;
    //绘制圆形 文字半径
    private float mCirlceTextRaduis = 5;
    //绘制点圆形 半径
    private float mCirlceHeartRaduis = 7;
    //当前页面宽度
    private float mWidth;
    //当前页面高度
    private float mHeight;
    private Paint mLinePiant, mCirclePaint;
    private int[] mHeartArray;
    //夜间区域
    private Paint mBlockNightPaint;

    /**
     * Bounds of the vertical scale in getMaginTop: values at or above MAX_VALUE sit at the top of
     * the plot, values at or below MIN_VALUE at its bottom.
     */
    private static final int MAX_VALUE = 240;
    private static final int MIN_VALUE = 30;
    //绘制文字
    private Paint mTextPaint;
    //绘制无数据Text
    private Paint mNullDataPaint;
    private int mHeartMaxValue;
    //柱子个数 默认48
    private int mBarCount = 48;
    //绘制时间
    private String[] mTimeString = new String[]{"00:00", "23:59", "06:00", "12:00", "18:00"};
    //绘制时间
    private String[] mTimeStringFormat = new String[]{"12:00am", "11:59pm", "06:00am", "12:00pm", "06:00pm"};
    //是否是24小时
    private boolean mModelIs24;

    public HeartRateView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so every paint exists before the first draw.
     */
    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPiant();
    }

    //初始化画笔
    private void initPiant() {
        // Colors are read once here; setCirclePaintColor and setLinePiantColor can replace them on
        // the paints later.
        int app_color_text = getResources().getColor(R.color.app_color_helper_three);
        int fragment_sport_circle_sport = getResources().getColor(R.color.app_color_helper_three_40);
        int app_color_night = getResources().getColor(R.color.fragment_home_heart_night);
        mLinePiant = new Paint();
        mLinePiant.setColor(fragment_sport_circle_sport);
        mLinePiant.setStrokeCap(Paint.Cap.ROUND);
        mLinePiant.setStrokeWidth(7);
        mLinePiant.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(app_color_text);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextSize(20);
        mTextPaint.setAntiAlias(true);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(app_color_text);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStrokeWidth(5);
        mCirclePaint.setAntiAlias(true);

        mBlockNightPaint = new Paint();
        mBlockNightPaint.setColor(app_color_night);
        mBlockNightPaint.setStrokeCap(Paint.Cap.ROUND);
        mBlockNightPaint.setStrokeWidth(15);
        mBlockNightPaint.setAntiAlias(true);

        mNullDataPaint = new Paint();
        mNullDataPaint.setColor(app_color_text);
        mNullDataPaint.setStyle(Paint.Style.FILL);
        mNullDataPaint.setStrokeWidth(15);
        mNullDataPaint.setTextSize(40);
        mNullDataPaint.setAntiAlias(true);
    }

    /**
     * Fraction of the curve to reveal, normally 0 to 1; drawLine uses it both to limit the point
     * count and to scale each point's y.
     */
    private float mHeartProgress;

    public void setHeartProgress(float heartProgress) {
        this.mHeartProgress = heartProgress;
        invalidate();
    }

    public float getHeartProgress() {
        return mHeartProgress;
    }

    /**
     * Recolors the no-data text, the points and the time labels together; it does not call
     * invalidate, so the change shows at the next redraw.
     */
    public void setCirclePaintColor(int barColor) {
        mNullDataPaint.setColor(barColor);
        mCirclePaint.setColor(barColor);
        mTextPaint.setColor(barColor);
    }

    public void setLinePiantColor(int textColor) {
        mLinePiant.setColor(textColor);
    }


    /**
     * Splits the measured width into mBarCount equal slots, two thirds bar and one third gap: a
     * width of 480 gives slots of 10, mBarWidth 6.67 and mBarMaginLeft 3.33. The plot height
     * leaves room for top and bottom margins and the label row, so 200 high gives 200 - 20 - 15 =
     * 165.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mBarWidth = mWidth / mBarCount / 3 * 2;
        mBarMaginLeft = mWidth / mBarCount / 3;
        mBarMaxHeight = mHeight - mBarMaginTop * 2 - mTextHeight;
    }

    /**
     * Replaces the data and clock format, then redraws; a null or empty array leaves mHeartArray
     * null, which makes onDraw show the no-data text.
     */
    public void setHeartData(int[] arrays, boolean modelIs24) {
        mHeartArray = null;
        if (arrays == null || arrays.length == 0) {

        } else {
            mHeartArray = arrays;
            for (int i = 0; i < arrays.length; i++) {
                if (arrays[i] > mHeartMaxValue) {
                    mHeartMaxValue = arrays[i];
                }
            }
        }
        mModelIs24 = modelIs24;
        invalidate();
    }

    /**
     * The night block is drawn first so the curve and labels are painted over it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mHeartArray == null || mHeartArray.length == 0) {
            drawNodata(canvas);
        } else {
            //给出实际数据
            int length = mHeartArray.length;
            drawNightBlock(canvas);

            drawLine(canvas, length);

            drawText(canvas);
        }
    }

    public void drawNodata(Canvas canvas) {
        //无数据显示
        String text = getContext().getString(R.string.command_nodata);

        Rect mRect = new Rect();
        mNullDataPaint.getTextBounds(text, 0, text.length(), mRect);
        // Both offsets centre the measured text box in the view; the y value is used as the text
        // baseline.
        float textHeight = (mHeight - mRect.height()) / 2;
        float textWidth = (mWidth - mRect.width()) / 2;
        canvas.drawText(text, textWidth, textHeight, mNullDataPaint);
    }

    //根据传来心率数组 给出 不同点坐标点
    private void drawLine(Canvas canvas, int length) {
        // pointcount and stopX/stopY hold the previous non-zero point, so each new point is joined
        // to it and zero samples get neither a dot nor a segment; a run of zeros is bridged by one
        // straight line.
        int pointcount = 0;
        float stopX = 0, stopY = 0;
        // Only indices below length times mHeartProgress are plotted: with 48 samples and progress
        // 0.5, indices 0 to 23 are drawn.
        for (int i = 0; i < mBarCount; i++) {
            if (i >= length * mHeartProgress) {
                continue;
            }

            float top = getMaginTop(mHeartArray[i]);
            if (mHeartArray[i] != 0) {
                // x is the slot start plus the point radius; y is the value's offset below the top
                // margin, raised by the radius and scaled by mHeartProgress, so at progress 0
                // every point sits at y 0.
                canvas.drawCircle((mBarWidth + mBarMaginLeft) * i + mCirlceHeartRaduis, (mBarMaginTop + top - mCirlceHeartRaduis) * mHeartProgress, mCirlceHeartRaduis, mCirclePaint);
                pointcount++;

                // The first visible point only seeds the line's start; segments begin with the
                // second.
                if (pointcount == 1) {
                    stopX = (mBarWidth + mBarMaginLeft) * i + mCirlceHeartRaduis;
                    stopY = (mBarMaginTop + top - mCirlceHeartRaduis) * mHeartProgress;
                }

                if (pointcount > 1) {
                    canvas.drawLine(stopX,
                            stopY,
                            (mBarWidth + mBarMaginLeft) * i + mCirlceHeartRaduis,
                            (mBarMaginTop + top - mCirlceHeartRaduis) * mHeartProgress,
                            mLinePiant);

                    stopX = (mBarWidth + mBarMaginLeft) * i + mCirlceHeartRaduis;
                    stopY = (top + mBarMaginTop - mCirlceHeartRaduis) * mHeartProgress;
                }
            }
        }
    }

    private void drawNightBlock(Canvas canvas) {
        // The block spans the first 17 bar widths and 16 gaps from the left edge and runs from the
        // top down to the bottom of the plot area.
        RectF rectF = new RectF(0, 0, mBarWidth * 17 + mBarMaginLeft * 16, mBarMaxHeight + mBarMaginTop);
        canvas.drawRect(rectF, mBlockNightPaint);
    }

    private void drawText(Canvas canvas) {
        //横向数据
        String text = mTimeString[0];
        // Picks the label set for the clock mode; the text measured below is one sample label, so
        // every position uses that same width.
        String[] textTimeSitr = mTimeString;
        if (!mModelIs24) {
            text = "00:00am";
            textTimeSitr = mTimeStringFormat;
        }

        Rect mRect = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), mRect);

        // Nine evenly spaced positions with step (mWidth - label width) / 8. Even indices get
        // labels, with index 8 taking the end-of-day label shifted 10 left. Odd indices get a
        // small dot centred under a label width. With width 480 and a label 50 wide, the step is
        // 53.75.
        for (int i = 0; i < 9; i++) {
            if (i == 0) {
                canvas.drawText(textTimeSitr[0], (mWidth - mRect.width()) / 8 * i, mHeight - mTextHeight + mRect.height() / 2, mTextPaint);
            } else if (i == 8) {
                canvas.drawText(textTimeSitr[1], (mWidth - mRect.width()) / 8 * i - 10, mHeight - mTextHeight + mRect.height() / 2, mTextPaint);
            } else if (i == 2) {
                canvas.drawText(textTimeSitr[2], (mWidth - mRect.width()) / 8 * i, mHeight - mTextHeight + mRect.height() / 2, mTextPaint);
            } else if (i == 4) {
                canvas.drawText(textTimeSitr[3], (mWidth - mRect.width()) / 8 * i, mHeight - mTextHeight + mRect.height() / 2, mTextPaint);
            } else if (i == 6) {
                canvas.drawText(textTimeSitr[4], (mWidth - mRect.width()) / 8 * i, mHeight - mTextHeight + mRect.height() / 2, mTextPaint);
            } else {
                if (i == 1) {
                    // The first dot is nudged 5 further right than the other dots.
                    canvas.drawCircle((mWidth - mRect.width()) / 8 * i + 5 + mRect.width() / 2, mHeight - mTextHeight, mCirlceTextRaduis, mTextPaint);
                } else {
                    canvas.drawCircle((mWidth - mRect.width()) / 8 * i + mRect.width() / 2, mHeight - mTextHeight, mCirlceTextRaduis, mTextPaint);
                }
            }
        }
    }

    //获取当前高度离上边距离
    //当前240=0 30=mBarMaxHeight
    private float getMaginTop(float value) {
        // Above the clamps, the value's distance from 30 is divided by the range 240 - 30 = 210. A
        // value of 120 gives 1 - 90/210 ≈ 0.57 of mBarMaxHeight from the top.
        if (value >= MAX_VALUE) {
            return 0;
        } else if (value <= MIN_VALUE) {
            return mBarMaxHeight;
        }
        return mBarMaxHeight * (1 - (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
