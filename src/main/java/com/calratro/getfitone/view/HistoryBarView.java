/*
 * Draws a titled history bar chart: one rounded gradient bar per value, scale lines for the
 * maximum at the top and for 0 at the bottom, short labels under the bars, and an average in the
 * title row. setData stores the values, their labels, the title and a HistoryViewItem kind, then
 * computes the average of positive entries and an axis maximum chosen by kind. onDraw lays the
 * bars out from the measured width and records each bar's rectangle. onTouchEvent hit-tests those
 * rectangles to pick the bar whose value is drawn above it. Several draw helpers change the text
 * size of the shared mNullDataPaint in turn, so their call order matters.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.util.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryBarView extends View {

    //默认个数为10个
    private static final int DEFAULT_COUNT = 10;

    private static final String TAG = "HistoryBarView";
    //条形图的起始高度
    private float mBarStart = 1;
    //条形图宽度
    private float mBarWidth = 6;
    //条形图之间距离
    private float mBarMaginLeft = 5;
    // 条形图最大高度
    private float mBarMaxHeight = 150;
    //	  条形图离上下边距
    private float mBarMaginTop = 10;
    //文字高度
    private float mTextHeight = 35;

    /**
     * Field initializers run after the View constructor has set the context, which is why
     * getContext works here.
     */
    private float mTitleHeigth = convertPixelsToDp(50);

    private float mWidth;
    private float mHeight;
    // 圆角弧度
    private float roundWidthX = 5, roundWidthY = roundWidthX;
    /**
     * Values as passed to setData; null when there is no data, which makes onDraw show the
     * placeholder.
     */
    private float[] mArray;
    private Paint mBarPaint;
    //最大值 历史图表的最上方
    private int mMaxValue;
    //只能选中一个 点击之后 将会选中对应的点显示数据 -1:未选择，>=0选中
    private int mSelectItem = -1;
    //条形图 count
    private int mBarCount = 1;
    //arrays对应的位置字符串
    private String[] mArrStr;
    //绘制文字
    private Paint mTextPaint;
    //绘制无数据Text
    private Paint mNullDataPaint;
    /**
     * Drawn in the title row by drawItemText; starts empty so a draw before setData still has text
     * to measure.
     */
    private String mTitleString = "";
    /**
     * Left inset of the plot and width of the left label column in pixels; maginLeft shifts the
     * axis lines and their numbers further right, and maginrighttext is the right inset.
     */
    float maginlefttext = convertPixelsToDp(30f);
    float maginLeft = convertPixelsToDp(7f);
    float maginrighttext = convertPixelsToDp(30f / 2);
    HistoryViewItem itemType;
    /**
     * Gradient end colors for the bars, read in initPiant.
     */
    int whiteColor = 0;
    int color_50 = 0;
    /**
     * Mean of the positive entries, set by setData.
     */
    private double mAverageValue;
    /**
     * Count of entries at or below 0 in the current data, left out of the average's divisor.
     */
    int zeroCount = 0;

    public float getBarAnimaProgress() {
        return barAnimaProgress;
    }

    public void setBarAnimaProgress(float barAnimaProgress) {
        this.barAnimaProgress = barAnimaProgress;
        invalidate();
    }

    private float barAnimaProgress;

    /**
     * Scales by screen density, adds 0.5 and truncates to int, so the result is a whole pixel
     * count: 50 at density 2 gives 100, and 15 at density 3 gives 45.
     */
    public float convertPixelsToDp(float dp) {
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Kind of data shown; it picks the axis maximum in getMaxValue and whether values print as
     * whole numbers or with decimals.
     */
    public static enum HistoryViewItem {
        SPORT(0), SLEEP(1), HEART(2);

        int order;

        HistoryViewItem(int order) {
            this.order = order;
        }

        int getOrder() {
            return order;
        }
    }

    public HistoryBarView(Context context) {
        this(context, null);
    }

    public HistoryBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPiant();
    }

    //初始化画笔
    private void initPiant() {
        whiteColor = getResources().getColor(R.color.white);
        color_50 = getResources().getColor(R.color.white_50);
        mBarPaint = new Paint();
        mBarPaint.setColor(whiteColor);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStrokeWidth(1);
        mBarPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(whiteColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextSize(20);
        mTextPaint.setAntiAlias(true);

        mNullDataPaint = new Paint();
        mNullDataPaint.setColor(whiteColor);
        mNullDataPaint.setStyle(Paint.Style.FILL);
        mNullDataPaint.setStrokeWidth(15);
        mNullDataPaint.setTextSize(40);
        mNullDataPaint.setAntiAlias(true);
    }


    /**
     * Plot height is what is left after two margins, the label row and the title: 400 high with a
     * 100 title gives 400 - 20 - 35 - 100 = 245.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mBarMaxHeight = mHeight - mBarMaginTop * 2 - mTextHeight - mTitleHeigth;
    }

    /**
     * Selection and average are reset before the new data is read, so a bar picked in the previous
     * data set is not highlighted again.
     */
    public void setData(float[] arrays, String[] arrayString, String title, HistoryViewItem item) {
        itemType = item;
        mArray = null;
        mAverageValue = 0;
        zeroCount = 0;
        mSelectItem = -1;
        mTitleString = title;
        mArrStr = arrayString;
        float a = 0;

        if (arrays == null || arrays.length == 0) {
        } else {
            // The rectangle list is created only when there is data; until the first non-empty
            // call it stays null and onTouchEvent ignores presses.
            mRetanglesList = new ArrayList<>(arrays.length);
            mBarCount = arrays.length;
            mArray = arrays;
            for (int i = 0; i < arrays.length; i++) {
                if (arrays[i] > a) {
                    a = arrays[i];
                }
                //数据为0
                if (arrays[i] <= 0) {
                    zeroCount++;
                }
                mAverageValue += arrays[i];
            }
            // The divisor counts only positive entries: [0, 4, 8] gives 12 / 2 = 6. If every entry
            // is 0 or less, the average is set to 0 instead of dividing by zero.
            if (zeroCount != arrays.length){
                mAverageValue /= (arrays.length - zeroCount);
            }else{
                mAverageValue = 0;
            }
            mAverageValue = BaseUtil.getPositionDouble(mAverageValue, 1);
        }
        // Also runs with no data, giving the kind's default maximum from a = 0.
        mMaxValue = getMaxValue(a, item);
        invalidate();
    }

    /**
     * Gives headroom above the largest value, or a fixed floor for small data. SPORT 5000 gives
     * 8000 and 7000 gives 9000. SLEEP below 13 gives 15, and 14.5 gives 16 after truncation. HEART
     * 100 gives 150 and 130 gives 160.
     */
    public int getMaxValue(float a, HistoryViewItem item) {
        int aa = (int) a;
        switch (item) {
            case SPORT:
                aa = (a < 6000 ? 8000 : (int) (a + 2000));
                break;
            case SLEEP:
                float b = 15;//屏幕要显示的
                if (a < 13) {
                    aa = (int) b;
                } else {
                    aa = (int) (a + 2);
                }
                break;
            case HEART:
                aa = (a < 120 ? 150 : (int) (a + 30));
                break;
        }
        return aa;
    }


    /**
     * The title row and axis lines are drawn in every case; missing data, missing labels or a
     * length mismatch all fall back to an average of 0 and the placeholder.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawTitle(canvas);
        if (mArray == null || mArray.length == 0) {
            drawAverageText(canvas, "0");
            drawNodata(canvas);
        } else if (mArrStr == null || mArrStr.length == 0) {
            drawAverageText(canvas, "0");
            drawNodata(canvas);
        } else if (mArray.length != mArrStr.length) {
            drawAverageText(canvas, "0");
            drawNodata(canvas);
        } else {
            // Sleep averages keep their decimal; other kinds are truncated to whole numbers.
            if (itemType == HistoryViewItem.SLEEP) {
                drawAverageText(canvas, "" + mAverageValue);
            } else {
                drawAverageText(canvas, "" + (int) mAverageValue);
            }
            // The inner width is split into mBarCount + 1 slots, two thirds in mBarStart and one
            // third in mBarMaginLeft, so bar i starts i + 1 slots in. An inner width of 660 with
            // 10 bars gives slots of 60, mBarStart 40 and mBarMaginLeft 20; the bar itself keeps
            // the fixed mBarWidth.
            mBarStart = (mWidth - maginlefttext * 2) / (mBarCount + 1) / 3 * 2;
            mBarMaginLeft = (mWidth - maginlefttext * 2) / (mBarCount + 1) / 3;
            Rect mRect1 = new Rect();

            // Labels are positioned using the width of a sample five-character label rather than
            // each actual label.
            mTextPaint.getTextBounds("10/11", 0, "10/11".length(), mRect1);

            //每隔多少个条子绘制一次横向文字
            int needShowItemInterval = mBarCount / 10 + 1;

            // Rectangles are rebuilt on every draw in bar order, so onTouchEvent's index matches
            // the bar and label index. Labels appear every mBarCount / 10 + 1 bars: with 9 bars
            // each one is labelled, with 10 every other, with 30 every fourth.
            mRetanglesList.clear();
            for (int i = 0; i < mBarCount; i++) {
                //条子高度
                float top = getMaginTop(mArray[i]);

                // Each bar runs from its scaled top down to the bottom axis line at mTitleHeigth +
                // mBarMaxHeight.
                RectF rectF = new RectF(mBarStart * (i + 1) + mBarMaginLeft * (i + 1) + maginlefttext, top, mBarStart * (i + 1) + mBarMaginLeft * (i + 1) + mBarWidth + maginlefttext, mBarMaxHeight + mTitleHeigth);
                mRetanglesList.add(rectF);
                // getPaint builds a new gradient paint fitted to this bar's own bounds.
                canvas.drawRoundRect(rectF, roundWidthX, roundWidthY, getPaint(rectF));
                //绘制横向文字
                if (i % needShowItemInterval == 0) {
                    // Label x is the bar's right edge minus half the sample label width.
                    canvas.drawText(mArrStr[i], mBarStart * (i + 1) + mBarMaginLeft * (i + 1) + mBarWidth + maginlefttext - mRect1.width() / 2, mHeight - mTextHeight + mRect1.height() / 2, mTextPaint);
                }

                //如果历史选择是当前item 则绘制数据
                if (i == mSelectItem) {
                    String itemText = "";
                    // SPORT and HEART show the value as an integer; other kinds show the float as
                    // it is.
                    if (itemType == HistoryViewItem.SPORT || itemType == HistoryViewItem.HEART) {
                        itemText += (int) mArray[i];
                        mTextPaint.getTextBounds(itemText, 0, itemText.length(), mRect1);
                        canvas.drawText(itemText, mBarStart * (i + 1) + mBarMaginLeft * (i + 1) + maginlefttext - mRect1.width() / 2, top - mRect1.height(), mTextPaint);
                    } else {
                        itemText += mArray[i];
                        mTextPaint.getTextBounds(itemText, 0, itemText.length(), mRect1);
                        canvas.drawText("" + mArray[i], mBarStart * (i + 1) + mBarMaginLeft * (i + 1) + maginlefttext - mRect1.width() / 2, top - mRect1.height(), mTextPaint);
                    }
                    // Restores the sample label bounds, since later labels in this loop use
                    // mRect1's width.
                    mTextPaint.getTextBounds("10/11", 0, "10/11".length(), mRect1);
                }
            }
        }
    }

    @NonNull
    private Paint getPaint(RectF rectF) {
        // The gradient runs along the bar's diagonal, from white at its top-left to the 50 color
        // at its bottom-right, and is clamped beyond those points.
        LinearGradient shader = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, whiteColor, color_50, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * drawUpLine sets mNullDataPaint to size 10 and drawDownLine reuses that size for its 0
     * without setting one, so this order must stay.
     */
    public void drawTitle(Canvas canvas) {
        drawItemText(canvas);
        drawUpLine(canvas);
        drawDownLine(canvas);
    }

    private void drawDownLine(Canvas canvas) {
        //线上面text
        Rect mRect3 = new Rect();//test text0
        mNullDataPaint.getTextBounds("0", 0, 1, mRect3);
        // Bottom axis line, where a value of 0 lands in getMaginTop.
        float startY = mTitleHeigth + mBarMaxHeight;
        canvas.drawText("0", maginlefttext / 2 + maginLeft, startY + mRect3.height() / 2, mNullDataPaint);
        //绘制线
        canvas.drawLine(maginlefttext + maginLeft, startY, mWidth - maginrighttext, startY, mTextPaint);
    }

    private void drawUpLine(Canvas canvas) {
        //线上面text
        Rect mRect2 = new Rect();//text Max
        mNullDataPaint.setTextSize(convertPixelsToDp(10));
        String text = mMaxValue + "";
        mNullDataPaint.getTextBounds(text, 0, text.length(), mRect2);
        // The maximum is centred in the left label column, on the top axis line.
        canvas.drawText(text, maginlefttext / 2 - mRect2.width() / 2 + maginLeft, mTitleHeigth + mRect2.height() / 2, mNullDataPaint);
        //绘制线
        canvas.drawLine(maginlefttext + maginLeft, mTitleHeigth, mWidth - maginrighttext, mTitleHeigth, mTextPaint);
    }

    private void drawItemText(Canvas canvas) {
        Rect mRect1 = new Rect();
        mNullDataPaint.setTextSize(convertPixelsToDp(14));
        mNullDataPaint.getTextBounds(mTitleString, 0, mTitleString.length(), mRect1);
        // The title baseline sits one text height above the top axis line.
        canvas.drawText(mTitleString, maginlefttext + maginLeft, mTitleHeigth - mRect1.height(), mNullDataPaint);
    }

    private void drawAverageText(Canvas canvas, String averageString) {
        mNullDataPaint.setTextSize(convertPixelsToDp(14));
        Rect mRect = new Rect();
        String averageText = getContext().getString(R.string.history_average);
        mNullDataPaint.getTextBounds(averageText + averageString, 0, (averageText + averageString).length(), mRect);
        // Right-aligned against the right inset, on the same baseline as the title.
        canvas.drawText(averageText + averageString, mWidth - mRect.width() - maginrighttext, mTitleHeigth - mRect.height(), mNullDataPaint);
    }

    //无数据显示
    public void drawNodata(Canvas canvas) {
        mNullDataPaint.setTextSize(convertPixelsToDp(20));
        //无数据显示
        String text = getContext().getString(R.string.command_nodata);

        Rect mRect = new Rect();
        mNullDataPaint.getTextBounds(text, 0, text.length(), mRect);
        // Placed halfway down the plot area rather than the whole view, so it stays below the
        // title row.
        float textHeight = mTitleHeigth + mBarMaxHeight / 2;
        float textWidth = (mWidth - mRect.width()) / 2;
        canvas.drawText(text, textWidth, textHeight, mNullDataPaint);
    }

    //获取当前高度离上边距离
    private float getMaginTop(float height) {
        // Maps a value linearly from the top line (mMaxValue) to the bottom line (0): with
        // mMaxValue 150 and a plot 200 high, 75 lands 100 below mTitleHeigth.
        return mTitleHeigth + (mMaxValue - height) / mMaxValue * mBarMaxHeight;
    }

    /**
     * Hit areas of the drawn bars, filled by onDraw and read by onTouchEvent.
     */
    private List<RectF> mRetanglesList = null;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.t("HistoryBarView").e("onTouchEvent");
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            // Only a press selects. The hit area is each bar widened by half a slot on both sides;
            // the first match wins, and the redraw then shows its value.
            case MotionEvent.ACTION_DOWN:
                //触摸到view的时候触发的事件
                if (mRetanglesList == null || mRetanglesList.isEmpty()) {
                    return super.onTouchEvent(event);
                }
                for (int i = 0; i < mRetanglesList.size(); i++) {
                    RectF rectF1 = mRetanglesList.get(i);
                    float width = (mBarStart + mBarMaginLeft) / 2;
                    RectF rectF = new RectF(rectF1.left - width, rectF1.top, rectF1.right + width, rectF1.bottom);
                    if (rectF.contains((int) eventX, (int) eventY)) {
                        mSelectItem = i;
                        Logger.t("HistoryBarView").e("Ontouch-" + mSelectItem);
                        invalidate();
                        break;
                    }
                }
                break;
        }

        // The event is then handed to View's default handling.
        return super.onTouchEvent(event);
    }
}
