package com.calratro.getfitone.ble;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan help screen binds its own title, not only BaseActivity's head views. */
@RunWith(RobolectricTestRunner.class)
public class BleScanHelpActivityTest {

    @Test
    public void showsItsTitle() {
        BleScanHelpActivity activity = Robolectric.setupActivity(BleScanHelpActivity.class);
        assertEquals("Connection help", activity.baseHeadTv.getText().toString());
    }
}
