// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves here:
// only the members the app calls, holding what it is given; this view draws it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A line chart: each data set is drawn as a line through its points, scaled to the axes' fixed
 * bounds or else to the data, with the left axis' limit lines and the axes' labels. The x window
 * is the data's range widened by the x axis' spaces, cut to the visible range where one is set.
 * With touch on, a touch shows the marker at the nearest point. Animations, zoom and the other
 * style settings are taken and not drawn.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is kept but never drawn, while MPAndroidChart draws an enabled right axis and
     * its labels.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float visibleXRange = Float.NaN;
    private float viewX = Float.NaN;
    private float extraRightOffset;
    private MarkerView marker;
    private Entry highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    /** At most this much of the x axis shows at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /** Puts the left edge of the visible x window at this value. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /** Back to the whole x range, from its start. */
    public void fitScreen() {
        viewX = Float.NaN;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** {xMin, xMax, yMin, yMax} of what shows, or null without points. */
    private float[] window() {
        if (data == null || data.getEntryCount() == 0) {
            return null;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin -= xAxis.getSpaceMin();
        xMax += xAxis.getSpaceMax();
        if (!Float.isNaN(visibleXRange) && xMax - xMin > visibleXRange) {
            float left = Float.isNaN(viewX) ? xMin : Math.max(xMin, Math.min(viewX, xMax - visibleXRange));
            xMin = left;
            xMax = left + visibleXRange;
        }
        // Without a fixed bound the y range is the data's exact extremes, while MPAndroidChart
        // pads an automatic y axis by its top and bottom spaces, ten percent each by default.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            yMax = axisLeft.getAxisMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        return new float[]{xMin, xMax, yMin, yMax};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] w = window();
        paint.setPathEffect(null);
        if (w == null) {
            paint.setColor(0xFF888888);
            paint.setTextSize(30);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float bottom = getHeight() - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * 3 : 0);
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? axisLeft.getTextSize() * 4 : 0;
        float right = getWidth() - extraRightOffset;
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = toY(line.getLimit(), w, bottom);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            paint.setPathEffect(line.getDash() != null ? new DashPathEffect(line.getDash(), 0) : null);
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            paint.setColor(line.getTextColor());
            paint.setTextSize(line.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            // The label always sits at the right end, just above the line, whatever label position
            // the line holds; MPAndroidChart places it by that position.
            canvas.drawText(line.getLabel(), right, y - 4, paint);
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                if (b.getX() < w[0] || a.getX() > w[1]) {
                    continue;
                }
                canvas.drawLine(toX(a.getX(), w, left, right), toY(a.getY(), w, bottom),
                        toX(b.getX(), w, left, right), toY(b.getY(), w, bottom), paint);
            }
        }
        // Labels fall at evenly split values with no grid lines drawn, while MPAndroidChart rounds
        // unforced label steps to readable intervals and draws grid lines where they are enabled.
        int count = Math.max(2, xAxis.getLabelCount());
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float x = w[0] + (w[1] - w[0]) * i / (count - 1);
                canvas.drawText(xAxis.getFormattedLabel(x), toX(x, w, left, right), getHeight() - xAxis.getTextSize(), paint);
            }
        }
        count = Math.max(2, axisLeft.getLabelCount());
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(axisLeft.getTextSize());
            paint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < count; i++) {
                float y = w[2] + (w[3] - w[2]) * i / (count - 1);
                canvas.drawText(axisLeft.getFormattedLabel(y), 0, toY(y, w, bottom), paint);
            }
        }
        if (marker != null && highlighted != null) {
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(toX(highlighted.getX(), w, left, right) + offset.x, toY(highlighted.getY(), w, bottom) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private float toX(float x, float[] w, float left, float right) {
        return left + (x - w[0]) / (w[1] - w[0]) * (right - left);
    }

    private float toY(float y, float[] w, float bottom) {
        return bottom - (y - w[2]) / (w[3] - w[2]) * bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] w = window();
        if (!touchEnabled || marker == null || w == null) {
            return super.onTouchEvent(event);
        }
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? axisLeft.getTextSize() * 4 : 0;
        float right = getWidth() - extraRightOffset;
        float x = w[0] + (event.getX() - left) / (right - left) * (w[1] - w[0]);
        Entry nearest = null;
        int nearestSet = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        highlighted = nearest;
        marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        invalidate();
        return true;
    }
}
