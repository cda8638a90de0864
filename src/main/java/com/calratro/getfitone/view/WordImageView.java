package com.calratro.getfitone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button with its word: the content description, written centred in the bottom padding
 * in the layout's android:textColor and android:textSize, so that the word shows, hides and is
 * tapped with the image.
 */
public class WordImageView extends ImageView {
    private final Paint mWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // obtainStyledAttributes wants the attributes in ascending order: textSize, then textColor.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textSize, android.R.attr.textColor});
        mWordPaint.setTextSize(a.getDimension(0, 12 * getResources().getDisplayMetrics().scaledDensity));
        mWordPaint.setColor(a.getColor(1, Color.WHITE));
        a.recycle();
        mWordPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setContentDescription(CharSequence word) {
        super.setContentDescription(word);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word != null) {
            float y = getHeight() - getPaddingBottom() / 2f - (mWordPaint.ascent() + mWordPaint.descent()) / 2f;
            canvas.drawText(word.toString(), getWidth() / 2f, y, mWordPaint);
        }
    }
}
