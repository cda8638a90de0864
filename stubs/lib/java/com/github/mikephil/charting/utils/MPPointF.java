// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves here:
// only the members the app calls, holding what it is given; charts.LineChart draws it.
package com.github.mikephil.charting.utils;

/** A point in pixels, such as a marker's offset from the touched value. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
