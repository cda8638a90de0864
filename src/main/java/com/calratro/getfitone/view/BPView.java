/*
 * Draws a blood-pressure chart. Each reading index gets a pair of filled circles for the high and
 * low values, joined by a vertical bar, with time labels along the bottom. When enabled, a
 * five-line scale from 230 to 30 is drawn on the left. setBPdata and the color setters store state
 * and call invalidate; onDraw then draws either the no-data message or the optional grid plus the
 * data, using the size saved in onMeasure.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.calratro.getfitone.R;

public class BPView extends View {
	private static final float BP_MIN = 30f;
	private static final float BP_MAX = 230f;
	private static final String TAG = "BPView";

	private Paint mLineHorPiant;
	private Paint mCirclePaint;
	private Paint mLineVerPiant;
	private Paint mTextPaint;
	private Paint mNullDataPaint;
    private Paint mTimePaint;

	private int[] mBPHight;
	private int[] mBPLow;
	private String [] mTime;
	
	int lineHorStoke = 2;
	int lineVerStoke = 8;
	int mCirlceRaduis = 6;
	// 设置view的长宽
	private float mWidth, mHeight;
	private boolean isDrawline = false;
	/**
	 * Minimum number of horizontal slots; with fewer readings the points fill only the leftmost
	 * slots. It also sets the step between time labels.
	 */
	int DEFAULT_COUNT = 8;

	public BPView(Context context) {
		this(context, null);
	}

	public BPView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPiant();
	}

	private void initPiant() {
		int helperFourColor = getResources().getColor(
				R.color.app_color_helper_four);
		int circleColor = getResources().getColor(R.color.bp_circle_color);

		mLineHorPiant = new Paint();
		mLineHorPiant.setColor(Color.WHITE);
		mLineHorPiant.setStrokeCap(Cap.SQUARE);
		mLineHorPiant.setAntiAlias(true);
		mLineHorPiant.setStrokeWidth(1);
		
		mCirclePaint = new Paint();
		mCirclePaint.setColor(circleColor);
		mCirclePaint.setStrokeCap(Cap.ROUND);
		mCirclePaint.setStyle(Style.FILL);
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setStrokeWidth(5);
		
		mLineVerPiant = new Paint();
		mLineVerPiant.setColor(helperFourColor);
		mLineVerPiant.setStrokeCap(Cap.SQUARE);
		mLineVerPiant.setAntiAlias(true);
		mLineVerPiant.setStrokeWidth(lineVerStoke);
		
		mTextPaint = new Paint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setStyle(Style.FILL);
		mTextPaint.setStrokeWidth(15);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(27);
        
        mTimePaint = new Paint();
        mTimePaint.setColor(helperFourColor);
        mTimePaint.setStyle(Style.FILL);
        mTimePaint.setStrokeWidth(15);
        mTimePaint.setAntiAlias(true);
        mTimePaint.setTextSize(15);
		
		mNullDataPaint = new Paint();
        mNullDataPaint.setColor(helperFourColor);
        mNullDataPaint.setStyle(Style.FILL);
        mNullDataPaint.setStrokeWidth(15);
        mNullDataPaint.setAntiAlias(true);
        mNullDataPaint.setTextSize(40);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mWidth = MeasureSpec.getSize(widthMeasureSpec);
		mHeight = MeasureSpec.getSize(heightMeasureSpec);
	}

	public void setBPdata(int[] bphight, int[] bplow,String[] times) {
		if (this.mBPHight != null)
			this.mBPHight = null;
		if (this.mBPLow != null)
			this.mBPLow = null;
		if (this.mTime!= null)
			this.mTime = null;
		// The arrays are kept by reference, so later changes by the caller show on the next draw;
		// mBPLow and mTime are read at the same indexes as mBPHight, so each needs at least as
		// many entries.
		this.mBPHight = bphight;
		this.mBPLow = bplow;
		this.mTime = times;
		invalidate();
	}
	
	public void isDrawLine(boolean isDrawLine){
		this.isDrawline = isDrawLine;
		invalidate();
	}
	
	public void setlineHorPiantColor(int color){
		mLineHorPiant.setColor(color);
		invalidate();
	}
	
	public void setCirclePaintColor(int color){
		mCirclePaint.setColor(color);
		invalidate();
	}
	
	public void setNullDataPaintColor(int color){
		mNullDataPaint.setColor(color);
		invalidate();
	}
	
	public void setTextPaintColor(int color){
		mTextPaint.setColor(color);
		invalidate();
	}
	
	public void setTimePaintColor(int color){
		mTimePaint.setColor(color);
		invalidate();
	}
	
	public void setlineVerPiantColor(int color){
		mLineVerPiant.setColor(color);
		invalidate();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (mBPHight == null || mBPLow == null || mBPHight.length == 0 || mBPLow.length == 0) {
			drawNodata(canvas);
		} else {
			if(isDrawline){
				drawline(canvas);
			}
			drawdata(canvas);
		}
	}
	public void drawNodata(Canvas canvas){
		String textNodata =  getContext().getString(R.string.command_nodata);
		Rect rect = new Rect();
		mNullDataPaint.getTextBounds(textNodata, 0,textNodata.length(), rect);
		// x centers the measured text width, but y is used as the baseline, so the text sits
		// slightly above the vertical middle.
		float x = (mWidth - rect.width()) / 2.0f;
		float y = (mHeight - rect.height()) / 2.0f;
		canvas.drawText(textNodata, x, y, mNullDataPaint);
	}

	private void drawdata(Canvas canvas) {
	    // Gaps between points: 5 readings give 7 gaps (8 slots, first 5 used), while 12 readings
	    // give 11 gaps spread across the full width.
	    int count = mBPHight.length > DEFAULT_COUNT ? (mBPHight.length-1) :DEFAULT_COUNT - 1;
		// scale_width is read before the loop because rect_default is overwritten with time-label
		// bounds inside it.
		Rect rect_default = getBounds();
		float scale_width = rect_default.width();
		float width = (mWidth - scale_width - 2 * mCirlceRaduis) / count;
		// Leaves 30 px at the bottom for time labels and one circle diameter so circles are not
		// clipped.
		float height = mHeight - 30 - 2 * mCirlceRaduis;
		float circleX, circleY_Hight, circleY_Low;
		// Label step is (length/8)+1: up to 7 readings label every point, and 16 readings label
		// every third.
		int currentNum = mBPHight.length / DEFAULT_COUNT+1;
		for (int i = 0; i < mBPHight.length; i++) {
			circleX = scale_width + width * i;
			if(i == 0){
				// Moves the first circle right by one radius so it does not cover the scale
				// margin.
				circleX = circleX + mCirlceRaduis;
			}
			// Only the high value is shifted down one radius; the bar runs from the bottom edge of
			// the high circle to the top edge of the low circle.
			circleY_Hight = getY(mBPHight[i], height) + mCirlceRaduis;
			circleY_Low = getY(mBPLow[i], height);
			canvas.drawCircle(circleX, circleY_Hight, mCirlceRaduis,
					mCirclePaint);
			canvas.drawCircle(circleX, circleY_Low, mCirlceRaduis, mCirclePaint);
			canvas.drawLine(circleX, circleY_Hight + mCirlceRaduis, circleX,
					circleY_Low - mCirlceRaduis, mLineVerPiant);
			if(i % currentNum == 0){
			    mTimePaint.getTextBounds(mTime[i],0,mTime[i].length(),rect_default);
			    // On a full chart the first label starts at its point and the last ends at its
			    // point, keeping both inside the view; other labels are centered.
			    if( i == 0 && mBPHight.length >= DEFAULT_COUNT){
			        canvas.drawText(mTime[i], circleX, mHeight-rect_default.height()/2, mTimePaint);
			    }else if(i == (mBPHight.length -1) && mBPHight.length > DEFAULT_COUNT){
			        canvas.drawText(mTime[i], circleX-rect_default.width(), mHeight-rect_default.height()/2, mTimePaint);
			    }else{
			        canvas.drawText(mTime[i], circleX-rect_default.width()/2, mHeight-rect_default.height()/2, mTimePaint);
			    }
			    
			}
			
		}
	}

	private void drawline(Canvas canvas) {
		// Five labels 50 apart, drawn at quarter steps of the height, like getY's linear 200-unit
		// range from 230 at the top to 30 at the bottom.
		String[] bpkey = {"230","180","130", "80", "30" };
		float width = mWidth;
		float height = mHeight-30;
		Rect rect_default = getBounds();
		int scale_Lower = 0;
		float scale_width = rect_default.width();
		for(int i = 0 ; i < bpkey.length ; i++){	
			float currentHeight = height/4 * i;
			// label position is shifted inside the view at the top and bottom
			float textHeight = currentHeight;
			// Top and bottom labels move 10 px inward so the text stays inside the view, and the
			// lines move 1 px so their stroke does.
			if(currentHeight ==0){
				textHeight = currentHeight+10;
			}
			if(i == bpkey.length -1){
				textHeight = textHeight-10;
			}
			if(currentHeight == 0){
				currentHeight = currentHeight +1;
			}
			if(i == bpkey.length -1){
				currentHeight = currentHeight -1;
			}
			canvas.drawText(bpkey[i], 0,
					textHeight+rect_default.height()/2, mTextPaint);
			canvas.drawLine(scale_Lower+scale_width, currentHeight, width, currentHeight, mLineHorPiant);
		}
	}
	

	private float getY(float bp,float height) {
		// Values are clamped: 230 and above sit one diameter from the top, and 30 and below sit
		// one radius above the plot bottom. Between them y is linear, so 130 gives (200-100)/200,
		// half of height.
		if (bp >= 230) {
			return  mCirlceRaduis*2+0;
		} else if (bp <= 30) {
			return height - mCirlceRaduis;
		} else {
			return (200.0f - (bp-30)) / 200.0f * height;
		}
	}
	/**
	 * The width of "0200" in the label paint is the left margin reserved for the scale labels in
	 * both drawing passes.
	 */
	private Rect getBounds() {
		Rect rect = new Rect();
		mTextPaint.getTextBounds("0200", 0, 4, rect);
		float width = rect.width();
		return rect;
	}
}
