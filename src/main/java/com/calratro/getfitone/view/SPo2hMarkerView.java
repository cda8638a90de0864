/*
 * Shows the chart reading that the user touched, as a time and a percentage. The chart calls
 * refreshContent with the touched entry, and then getOffset to place the marker. The entry's data
 * must hold the minute of the day as a Float.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.DateUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The SpO2 chart's marker: the touched reading's time (the minute of the day that the entry
 * carries) and value, shown centred above the point.
 */
public class SPo2hMarkerView extends MarkerView {
    private final TextView mTimeTv;
    private final TextView mValueTv;
    private final boolean mModelIs24;

    public SPo2hMarkerView(Context context, int layoutResource, boolean modelIs24) {
        super(context, layoutResource);
        mTimeTv = (TextView) findViewById(R.id.spo2h_markerview_time);
        mValueTv = (TextView) findViewById(R.id.spo2h_markerview_value);
        mModelIs24 = modelIs24;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast needs the entry's data to be a Float, or it throws ClassCastException; the
        // whole part of that Float and the 24-hour flag go to DateUtil.
        mTimeTv.setText(DateUtil.getSpo2hTimeString(((Float) e.getData()).intValue(), mModelIs24));
        // The cast to int cuts off the fraction, so a reading of 97.8 shows as "97%".
        mValueTv.setText((int) e.getY() + "%");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moving left by half the width and up by the full height puts the marker's bottom centre
        // on the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
