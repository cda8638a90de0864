/*
 * Opens BleScanHelpActivity and checks its head title and that each of four help strings appears
 * on screen.
 */
package com.calratro.getfitone.ble;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calratro.getfitone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The scan help screen binds its own title, not only BaseActivity's head views, and shows its help. */
@RunWith(RobolectricTestRunner.class)
public class BleScanHelpActivityTest {

    @Test
    public void showsItsTitle() {
        BleScanHelpActivity activity = Robolectric.setupActivity(BleScanHelpActivity.class);
        assertEquals("Connection help", activity.baseHeadTv.getText().toString());
    }

    @Test
    public void showsTheHelpText() {
        BleScanHelpActivity activity = Robolectric.setupActivity(BleScanHelpActivity.class);
        for (int help : new int[] {R.string.blescan_help_near, R.string.blescan_help_bluetooth,
                R.string.blescan_help_refresh, R.string.blescan_help_pin}) {
            ArrayList<View> shown = new ArrayList<>();
            // findViewsWithText searches the whole decor view, and requiring exactly one match per
            // string catches both a missing and a repeated help text.
            activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(help), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());
        }
    }
}
