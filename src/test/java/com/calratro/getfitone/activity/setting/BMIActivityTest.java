/*
 * Opens BMIActivity with 26.5 as a double in the "bmivalue" extra. It checks the shown value, the
 * Overweight band the screen picks for it, and the dial image rotated to 211.5 degrees, checked to
 * within 0.01.
 */
package com.calratro.getfitone.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BMI from the profile picks its band, its advice and the dial's angle. */
@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    @Test
    public void showsTheBandAndTurnsTheDial() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMIActivity.class).putExtra("bmivalue", 26.5);
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class, intent).setup().get();
        assertEquals("26.5", activity.mBmivalue.getText().toString());
        assertEquals("Overweight", activity.mBmivalueStatus.getText().toString());
        assertEquals(211.5f, activity.mBmiRotateImg.getRotation(), 0.01f);
    }
}
