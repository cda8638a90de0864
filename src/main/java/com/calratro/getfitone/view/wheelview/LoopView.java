package com.calratro.getfitone.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the item on the centre line is the selected one. Dragging or flinging
 * turns the wheel, a tap turns it to the tapped item; when it comes to rest on another item the
 * listener gets that item's text.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mItemHeight;
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    /** How far the finger has moved the wheel since it went down, in pixels. */
    private float mOffset;
    private float mDownY;
    private VelocityTracker mVelocity;
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(Color.BLACK);
        mOuterPaint.setTextSize(textSize * 0.8f);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(Color.GRAY);
        mLinePaint.setColor(Color.LTGRAY);
        mItemHeight = textSize * 2;
    }

    public void setData(List<String> items) {
        mItems = items;
        mSelected = Math.max(0, Math.min(mSelected, items.size() - 1));
        invalidate();
    }

    /** Turns the wheel to the item with this text; text that is not in the list changes nothing. */
    public void setSelected(String item) {
        int index = mItems.indexOf(item);
        if (index >= 0) {
            mSelected = index;
            invalidate();
        }
    }

    public void setCenterTextColor(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        mOuterPaint.setColor(color);
        invalidate();
    }

    public void setOnSelectListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        int shift = Math.round(mOffset / mItemHeight);
        for (int i = -VISIBLE_ITEMS / 2 - 1 - shift; i <= VISIBLE_ITEMS / 2 + 1 - shift; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mOffset;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(mItems.get(index), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A wheel inside a scroll view keeps the drag to itself.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getY() - mDownY;
                int steps;
                if (Math.abs(moved) < mItemHeight / 4) {
                    // A tap: the tapped row comes to the centre.
                    steps = event.getActionMasked() == MotionEvent.ACTION_UP
                            ? Math.round((event.getY() - getHeight() / 2f) / mItemHeight) : 0;
                } else {
                    mVelocity.computeCurrentVelocity(1000);
                    // A fling turns the wheel on by about a tenth of a second's travel.
                    steps = -Math.round((moved + mVelocity.getYVelocity() / 10) / mItemHeight);
                }
                mVelocity.recycle();
                mVelocity = null;
                mOffset = 0;
                turnTo(mSelected + steps);
                break;
        }
        return true;
    }

    private void turnTo(int index) {
        int target = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
        if (target == mSelected || mItems.isEmpty()) {
            return;
        }
        mSelected = target;
        if (mListener != null) {
            mListener.onSelect(mItems.get(target));
        }
    }
}
