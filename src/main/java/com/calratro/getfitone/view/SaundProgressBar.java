/*
 * A ProgressBar that draws an indicator drawable above the bar, carrying a text label and
 * following the fill's right edge. onMeasure adds the indicator's height to the measured height.
 * onDraw moves the progress drawable down by that height, resizes the progress and pattern layers
 * for the current progress, and draws the bar. It then translates the canvas to the fill edge and
 * draws the indicator and its text. The label comes from a Formatter when one is set, and
 * otherwise is a rounded percentage. Values from XML attributes replace the paint defaults set in
 * the constructor.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.calratro.getfitone.R;

public class SaundProgressBar extends ProgressBar {
	/**
	 * Whenever styled attributes are obtained, this value is overwritten by the offset attribute,
	 * which falls back to 0 rather than 5.
	 */
	private int m_offset = 5;
	private Formatter m_formatter;
	private Drawable m_indicator;
	private TextPaint m_textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	public interface Formatter {
		String getText(int progress);
	}

	public SaundProgressBar(Context context) {
		this(context, null);
	}

	public SaundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SaundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		m_textPaint.density = getResources().getDisplayMetrics().density;
		m_textPaint.setColor(Color.WHITE);
		m_textPaint.setTextAlign(Paint.Align.CENTER);
		m_textPaint.setTextSize(10f);
		m_textPaint.setFakeBoldText(true);
		// Attributes are read through their R.styleable.SaundProgressBar_* indices. Values read
		// here override the defaults set above.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SaundProgressBar, defStyle, 0);
		if (a != null) {
			// textSize
			m_textPaint.setTextSize(a.getDimension(R.styleable.SaundProgressBar_textSize, 10f));

			// textColor
			m_textPaint.setColor(a.getColor(R.styleable.SaundProgressBar_textColor, Color.WHITE));

			// textAlign
			int k = a.getInt(R.styleable.SaundProgressBar_textAlign, 1);
			// The mapping is 0 for LEFT, 1 for CENTER and 2 for RIGHT; any other value keeps the
			// CENTER set above.
			if (k == 0)
				m_textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
			else if (k == 1)
				m_textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
			else if (k == 2)
				m_textPaint.setTextAlign(android.graphics.Paint.Align.RIGHT);

			// textStyle
			k = a.getInt(R.styleable.SaundProgressBar_textStyle, 1);
			// The mapping is 0 for plain, 1 for fake bold and 2 for a -0.25 skew that gives
			// slanted text; other values keep the bold set earlier.
			if (k == 0) {
				m_textPaint.setTextSkewX(0.0F);
				m_textPaint.setFakeBoldText(false);
			} else if (k == 1) {
				m_textPaint.setTextSkewX(0.0F);
				m_textPaint.setFakeBoldText(true);
			} else if (k == 2) {
				m_textPaint.setTextSkewX(-0.25F);
				m_textPaint.setFakeBoldText(false);
			}

			m_indicator = a.getDrawable(R.styleable.SaundProgressBar_progressIndicator);
			// The offset is a dimension truncated to whole pixels and is subtracted from the
			// indicator's x position in onDraw.
			m_offset = (int) a.getDimension(R.styleable.SaundProgressBar_offset, 0f);
			a.recycle();
		}
	}

	public void setProgressIndicator(Drawable progressIndicator) {
		this.m_indicator = progressIndicator;
	}

	public void setTextFormatter(Formatter formatter) {
		this.m_formatter = formatter;
	}

	public void setOffset(int offset) {
		this.m_offset = offset;
	}

	public void setTextColor(int color) {
		m_textPaint.setColor(color);
	}

	public void setTextSize(float size) {
		m_textPaint.setTextSize(size);
	}

	public void setTextBold(boolean bold) {
		m_textPaint.setFakeBoldText(bold);
	}

	public void setTextAlign(Paint.Align align) {
		m_textPaint.setTextAlign(align);
	}

	public void setPaint(TextPaint tp) {
		this.m_textPaint = tp;
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (m_indicator != null) {
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			// The indicator's height comes from its bounds, so an indicator whose bounds were
			// never set adds nothing.
			setMeasuredDimension(width, height + getIndicatorHeight());
		}
	}

	private int getIndicatorWidth() {
		return m_indicator == null ? 0 : m_indicator.copyBounds().width();
	}

	private int getIndicatorHeight() {
		return m_indicator == null ? 0 : m_indicator.copyBounds().height();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		synchronized (this) {
			Drawable d = getProgressDrawable();
			// Shift the progress drawable down to make room for the indicator
			if (m_indicator != null) {
				if (d != null && d instanceof LayerDrawable) {
					final LayerDrawable layer = (LayerDrawable) d;
					for (int i = 0; i < layer.getNumberOfLayers(); i++) {
						layer.getDrawable(i).getBounds().top = getIndicatorHeight();
						layer.getDrawable(i).getBounds().bottom = layer.getDrawable(i).getBounds().height()
								+ getIndicatorHeight();
					}
				} else if (d != null) {
					d.getBounds().top = getIndicatorHeight();
					d.getBounds().bottom = d.getBounds().height() + getIndicatorHeight();
				}
			}
			// Layer bounds are resized before super.onDraw so that the fill drawn this frame
			// matches the current progress.
			updateProgressBar();
			super.onDraw(canvas);
			if (m_indicator != null) {
				canvas.save();
				int x = 0;
				if (d != null && d instanceof LayerDrawable) {
					final Drawable progressLayer = ((LayerDrawable) d).findDrawableByLayerId(R.id.progress);
					if (progressLayer != null)
						x = progressLayer.getBounds().right;
				} else if (d != null)
					x = d.getBounds().right;
				// This centres the indicator on the fill edge. For example, an edge at 200 with an
				// indicator 40 wide, an offset of 5 and a left padding of 10 gives 200 - (20 + 5 -
				// 10) = 185.
				x -= getIndicatorWidth() / 2 + m_offset - getPaddingLeft();
				canvas.translate(x, 0f);
				// 绘制指示器
				m_indicator.draw(canvas);
				// 绘制指示器文字
				String indicatorText = m_formatter != null ? m_formatter.getText(getProgress()) : ""
						+ Math.round(getScale(getProgress()) * 100) + "%";
				// The text is placed at the indicator's horizontal centre with its baseline one
				// pixel below half the indicator height, on the translated canvas.
				canvas.drawText(indicatorText, this.getIndicatorWidth() / 2, this.getIndicatorHeight() / 2 + 1, m_textPaint);
				canvas.restore();
			}
		}
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// The invalidate call forces onDraw to run so that the indicator moves and its text
		// updates along with the progress.
		invalidate();
	}

	private float getScale(int progress) {
		final int max = getMax();
		// A non-positive max yields 0 instead of dividing by zero.
		float scale = max > 0 ? (float) progress / (float) max : 0;
		return scale;
	}

	private void updateProgressBar() {
		final Drawable d = getProgressDrawable();
		float mScale = getScale(getProgress());
		if (d != null && d instanceof LayerDrawable) {
			final LayerDrawable layer = (LayerDrawable) d;
			final Drawable progressDrawable = layer.findDrawableByLayerId(R.id.progress);
			final int width = layer.getBounds().right - layer.getBounds().left;
			if (progressDrawable != null) {
				Rect progressBarRect = progressDrawable.getBounds();
				// The fill width is the layer width times the scale, rounded to nearest. For
				// example, 301 × 0.5 + 0.5 = 151.
				progressBarRect.right = progressBarRect.left + (int) (width * mScale + 0.5f);
				progressDrawable.setBounds(progressBarRect);
			}

			final Drawable backgroundDrawable = layer.findDrawableByLayerId(R.id.pattern);
			if (backgroundDrawable != null) {
				if (progressDrawable != null) {
					Rect bounds = progressDrawable.copyBounds();
					int left = bounds.left;
					int right = bounds.right;
					// The pattern layer is inset one pixel on each side of the fill, so 0..222
					// becomes 1..221. For an empty fill of 0..0, the guards leave 0..0.
					left += 1;
					bounds.left = (left <= right) ? left : left - 1;
					right -= 1;
					bounds.right = (right >= 0) ? right : right + 1;
					backgroundDrawable.setBounds(bounds);
				} else {
					// With no progress layer, the pattern layer itself is sized to the scaled
					// width.
					Rect bounds = backgroundDrawable.getBounds();
					int width2 = (int) (width * mScale + 0.5f);
					bounds.right = bounds.left + width2;
					backgroundDrawable.setBounds(bounds);
				}
			}
		}
	}

}
