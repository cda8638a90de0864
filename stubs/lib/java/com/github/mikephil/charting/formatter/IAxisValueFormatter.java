// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves here:
// only the members the app calls, holding what it is given; charts.LineChart draws it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
