/*
 * Draws a blood-pressure history chart: a title row with an average, a top and bottom scale line,
 * and for each entry a vertical dumbbell made of a circle at the high value and a circle at the
 * low value joined by a line, or a no-data message instead. setData stores the arrays, computes
 * the averages and requests a redraw. onMeasure sets the plot height that getY scales against.
 * Each onDraw rebuilds one hit rectangle per entry, and onTouchEvent picks one on ACTION_DOWN so
 * the next draw prints that entry's value. The draw helpers change the text size of the shared
 * paints, so the order of the calls matters.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压图表绘制
 */
public class HistoryBpView extends View
{
	private static final String TAG = "HistoryBarView";

	/**
	 * getY maps the range from BP_MIN to BP_MAX onto the plot height and clamps values outside it
	 * to the top or bottom edge.
	 */
	private static final int BP_MAX = 230;
	private static final int BP_MIN = 30;

	private float mBarStart = 1;
	private float mBarWidth = 5f;

	private float mBarMaginLeft = 5f;

	private float mBarMaxHeight = 150f;

	private float mBarMaginTop = 10f;

	private float mHeight;
	private float mWidth;

	private float mTextHeight = 35f;

	/**
	 * Field initializers run after the View constructor, so getContext() is usable here; the
	 * result is 50 scaled by the display density.
	 */
	private float mTitleHeigth = convertPixelsToDp(50f);

	private float roundWidthX = 5f;
	private float roundWidthY = roundWidthX;
	private static final int DEFAULT_COUNT = 10;
	private int mBarCount = 1;

	private String mTitleString = "";

	private String[] mTime;

	/**
	 * These arrays run in parallel with mTime. setData needs bpLow to be at least as long as
	 * bpHight, and onDraw reads mTime[i] only at label steps.
	 */
	private int[] mBPHight;
	private int[] mBPLow;

	float maginlefttext = convertPixelsToDp(30);
	float maginLeft = convertPixelsToDp(7);
	float maginrighttext = convertPixelsToDp(15);
	int whiteColor = 0;

	int color_50 = 0;
	//画笔
	private Paint mBarPaint;
	private Paint mTextPaint;
	private Paint mTextLinePaint;
	private Paint mNullDataPaint;

	//圆形半径
	int mCirlceRaduis = 6;
	//平均血压
	int mAverageValueHigh = 0;
	int mAverageValueLow = 0;

	/**
	 * This counts the entries whose high value is zero or negative; those entries are left out of
	 * the average divisor.
	 */
	int ZeroCount = 0;

	/**
	 * This list is rebuilt on every chart draw in index order, so a list position matches an array
	 * index and mSelectItem.
	 */
	List<RectF> mRetanglesList = null;

	/**
	 * A value of -1 means no entry is selected; setData resets it.
	 */
	int mSelectItem = -1;

	/**
	 * 页面的变化度
	 */
	private float barAnimaProgress;

	public HistoryBpView(Context context)
	{
		this(context, null);
	}

	public HistoryBpView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initPiant();
		Resources res = getResources();
		this.mTitleString = res.getString(R.string.fgm_home_bp);
	}

	private void initPiant()
	{
		Resources res = getResources();
		whiteColor = res.getColor(R.color.white);
		color_50 = res.getColor(R.color.white_50);
		// bar的画笔初始化
		mBarPaint = new Paint();
		mBarPaint.setColor(whiteColor);
		mBarPaint.setStrokeCap(Paint.Cap.ROUND);
		mBarPaint.setStrokeWidth(1);
		mBarPaint.setAntiAlias(true);

		// Y轴字体画笔的初始化
		mTextPaint = new Paint();
		mTextPaint.setColor(whiteColor);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setStrokeWidth(2);
		mTextPaint.setTextSize(20f);
		mTextPaint.setAntiAlias(true);

		mTextLinePaint = new Paint();
		mTextLinePaint.setColor(color_50);
		mTextLinePaint.setStyle(Paint.Style.FILL);
		mTextLinePaint.setStrokeWidth(8);
		mTextLinePaint.setTextSize(20f);
		mTextLinePaint.setAntiAlias(true);

		mNullDataPaint = new Paint();
		mNullDataPaint.setColor(whiteColor);
		mNullDataPaint.setStyle(Paint.Style.FILL);
		mNullDataPaint.setStrokeWidth(15);
		mNullDataPaint.setTextSize(40f);
		mNullDataPaint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec,
				heightMeasureSpec);

		mWidth = MeasureSpec.getSize(widthMeasureSpec);
		mHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Example: with mHeight 400 and density 2, the plot height is 400 - 20 - 35 - 100 = 245
		// px.
		mBarMaxHeight = mHeight - mBarMaginTop * 2 - mTextHeight - mTitleHeigth;
	}

	public void setData(int[] bpHight, int[] bpLow, String[] time)
	{
		mAverageValueHigh = 0;
		mAverageValueLow = 0;
		ZeroCount = 0;
		mSelectItem = -1;
		if(mBPHight != null)
		{
			mBPHight = null;
		}
		if(mBPLow != null)
		{
			mBPLow = null;
		}
		if(mTime != null)
		{
			mTime = null;
		}

		// Example: high {120, 0, 130} gives ZeroCount 1 and an average of 250 / 2 = 125. The low
		// values of all three entries are summed but divided by 2, using integer division.
		for(int i = 0 ; i < bpHight.length ; i ++)
		{
			mAverageValueHigh += bpHight[i];
			mAverageValueLow += bpLow[i];

			if(bpHight[i] <= 0)
			{
				ZeroCount ++;
			}
		}
		// 平均值只统计非零的测量
		if(ZeroCount != bpHight.length)
		{
			mAverageValueHigh = mAverageValueHigh / (bpHight.length - ZeroCount);
			mAverageValueLow = mAverageValueLow / (bpHight.length - ZeroCount);
		}
		else
		{
			mAverageValueHigh = 0;
			mAverageValueLow = 0;
		}
		// The arrays are kept by reference, so later edits by the caller show up on the next
		// redraw.
		mBPHight = bpHight;
		mBPLow = bpLow;
		mTime = time;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		//绘制标题
		drawTitle(canvas);
		if(mBPHight == null || mBPLow == null || mBPHight.length == 0 || mBPLow.length == 0)
		{
			drawAverageText(canvas, "0");
			drawNodata(canvas);
			return;
		}

		// Arrays of unequal length show the same output as no data, but the hit list from the
		// previous draw is kept.
		if(mBPHight.length != mBPLow.length)
		{
			drawAverageText(canvas, "0");
			drawNodata(canvas);
		}
		else
		{
			drawAverageText(canvas, mAverageValueHigh + "/" + mAverageValueLow);
			mBarCount = mBPHight.length;
			mRetanglesList = new ArrayList<RectF>(mBarCount);
			// The usable width is split into mBarCount + 1 slots, and the two terms add up to one
			// slot. Example: mWidth 720, maginlefttext 60 and 5 entries give 100-px slots, so
			// entry i sits at x = 100·(i+1) + 60.
			mBarStart = (mWidth - maginlefttext * 2) / (mBarCount + 1) / 3 * 2;
			mBarMaginLeft = (mWidth - maginlefttext * 2) / (mBarCount + 1) / 3;
			Rect rect = new Rect();

			mTextPaint.setTextSize(convertPixelsToDp(10));
			// The bounds of "10/11" act as a typical label size, used to centre each time label
			// under its x.
			mTextPaint.getTextBounds("10/11", 0, 5, rect);
			// 时间标签的绘制间隔
			int mStepDrawText = mBarCount / DEFAULT_COUNT + 1;
			float x ;
			for(int i = 0 ; i < mBarCount ; i++)
			{
				float perLeft = mBarStart + mBarMaginLeft;
				x = (perLeft * (i + 1)) + maginlefttext;
				if(i % mStepDrawText == 0)
				{
					canvas.drawText(mTime[i], x - rect.width() / 2, (mHeight - mTextHeight) + rect.height() / 2, mTextPaint);
				}
				float highY = getY(mBPHight[i]) + mCirlceRaduis;
				float lowY = getY(mBPLow[i]);
				// The rectangle runs from the top of the high circle to the bottom of the low
				// circle and is 2·radius wide. It is added even for zero readings, so the indices
				// stay aligned.
				RectF rectF = new RectF(x - mCirlceRaduis, highY - mCirlceRaduis, x + mCirlceRaduis, lowY + mCirlceRaduis);
				mRetanglesList.add(rectF);
				// Entries with a zero high or low value keep their slot and hit rectangle but draw
				// nothing.
				if(mBPHight[i] != 0 && mBPLow[i] != 0)
				{
					canvas.drawCircle(x, highY, mCirlceRaduis, mTextPaint);
					canvas.drawCircle(x, lowY, mCirlceRaduis, mTextPaint);
					canvas.drawLine(x, highY + mCirlceRaduis, x, lowY - mCirlceRaduis, mTextLinePaint);
					if(i == mSelectItem)
					{
						String string = mBPHight[i] + "/" + mBPLow[i];
						mTextPaint.getTextBounds(string, 0, string.length(), rect);
						canvas.drawText(string, x - rect.width() / 2, highY - rect.height() - mCirlceRaduis, mTextPaint);
						// This puts back the reference label bounds, because later loop iterations
						// reuse rect to position the time labels.
						mTextPaint.getTextBounds("10/11", 0, 5, rect);
					}
				}
			}
		}
	}

	/**
	 * Example: with mBarMaxHeight 245, a value of 130 gives 245 - (100 / 200)·245 = 122.5, plus
	 * the title offset. Values of 230 or more sit at 2·radius, and values of 30 or less sit at the
	 * height minus the radius.
	 */
	private float getY(float bpValue)
	{
		float y;
		if(bpValue >= BP_MAX)
		{
			y = mCirlceRaduis * 2 + 0;
		}
		else if(bpValue <= BP_MIN)
		{
			y = mBarMaxHeight - mCirlceRaduis;
		}
		else
		{
			y = mBarMaxHeight - ((bpValue - BP_MIN) / (BP_MAX - BP_MIN)) * mBarMaxHeight;
		}
		y += mTitleHeigth;
		return y;
	}

	/**
	 * drawItemText sets the 14-scaled text size and drawUpLine sets the 10-scaled one.
	 * drawDownLine sets no size itself, so it relies on being called after drawUpLine.
	 */
	public void drawTitle(Canvas canvas)
	{
		drawItemText(canvas);
		drawUpLine(canvas);
		drawDownLine(canvas);
	}

	private void drawDownLine(Canvas canvas)
	{
		Rect rect = new Rect();
		mNullDataPaint.getTextBounds("0", 0, 1, rect);
		float y = mBarMaxHeight + mTitleHeigth;
		canvas.drawText("0", maginlefttext / 2 + maginLeft, y + rect.height() / 2, mNullDataPaint);
		canvas.drawLine(maginlefttext + maginLeft, y, mWidth - maginrighttext, y, mTextPaint);
	}

	private void drawUpLine(Canvas canvas)
	{
		Rect rect = new Rect();
		mNullDataPaint.setTextSize(convertPixelsToDp(10f));
		mNullDataPaint.getTextBounds("230", 0, 3, rect);
		canvas.drawText("230", maginlefttext / 2 - rect.width() / 2 + maginLeft, mTitleHeigth + rect.height() / 2, mNullDataPaint);
		canvas.drawLine(maginlefttext + maginLeft, mTitleHeigth, mWidth - maginrighttext, mTitleHeigth, mTextPaint);
	}

	/**
	 * 绘制标题
	 *
	 * @param canvas
	 */
	private void drawItemText(Canvas canvas)
	{
		Rect rect = new Rect();
		mNullDataPaint.setTextSize(convertPixelsToDp(14));
		mNullDataPaint.getTextBounds(mTitleString, 0, mTitleString.length(), rect);
		canvas.drawText(mTitleString, (maginlefttext + maginLeft), mTitleHeigth - rect.height(), mNullDataPaint);
	}

	/**
	 * 绘制平均值
	 *
	 * @param canvas       画布
	 * @param averageValue 平均值
	 */
	private void drawAverageText(Canvas canvas, String averageValue)
	{
		mNullDataPaint.setTextSize(convertPixelsToDp(14));
		Rect rect = new Rect();
		String averageString = getContext().getString(R.string.history_average) + averageValue;
		mNullDataPaint.getTextBounds(averageString, 0, averageString.length(), rect);
		// The average text is right-aligned against maginrighttext and shares its baseline with
		// the title on the left.
		canvas.drawText(averageString, mWidth - rect.width() - maginrighttext, mTitleHeigth - rect.height(), mNullDataPaint);
	}

	/**
	 * 绘制没有数据的情形
	 *
	 * @param canvas 画布
	 */
	public void drawNodata(Canvas canvas)
	{
		mNullDataPaint.setTextSize(convertPixelsToDp(20));
		String mNodataString = getContext().getString(R.string.command_nodata);
		Rect rect = new Rect();
		mNullDataPaint.getTextBounds(mNodataString, 0, mNodataString.length(), rect);
		// The message is centred horizontally, with its baseline at the middle of the plot area.
		canvas.drawText(mNodataString, (mWidth - rect.width()) / 2, mTitleHeigth + mBarMaxHeight / 2, mNullDataPaint);
	}

	/**
	 * 获取页面的变化率
	 *
	 * @return 页面的变化率
	 */
	public float getBarAnimaProgress()
	{
		return barAnimaProgress;
	}

	/**
	 * 设置页面的变化率
	 *
	 * @param barAnimaProgress 页面的变化率
	 */
	public void setBarAnimaProgress(float barAnimaProgress)
	{
		// Setting the value triggers a redraw.
		this.barAnimaProgress = barAnimaProgress;
		invalidate();
	}

	/**
	 * The value is multiplied by the display density and truncated after adding 0.5. Example: 10
	 * at density 2.0 gives 20.5, which becomes 20.
	 */
	public float convertPixelsToDp(float pxValue)
	{
		final float scale = getContext().getResources().getDisplayMetrics().density;
		int dpValue = (int) (pxValue * scale + 0.5f);
		return dpValue;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		Logger.t("HistoryBarView").e("onTouchEvent");
		int x, y;
		x = (int) event.getX();
		y = (int) event.getY(); // get touch position
		// Only ACTION_DOWN changes the selection, and the first rectangle that contains the touch
		// wins. A touch outside every rectangle leaves the previous selection in place.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(mRetanglesList == null || mRetanglesList.isEmpty())
			{
				return super.onTouchEvent(event);
			}

			for(int i = 0 ; i < mRetanglesList.size() ; i++)
			{
				if(mRetanglesList.get(i).contains(x, y)) // check whether inside the item's rect
				{
					mSelectItem = i;
					Logger.t("HistoryBarView").e("Ontouch-" + mSelectItem);
					invalidate();
					break;
				}
			}
		}
		return super.onTouchEvent(event);
	}

}
