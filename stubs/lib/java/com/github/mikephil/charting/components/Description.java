// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves here:
// only the members the app calls, holding what it is given; charts.LineChart draws it.
package com.github.mikephil.charting.components;

/** The chart's description text; the stand-in draws none. */
public class Description extends ComponentBase {
}
