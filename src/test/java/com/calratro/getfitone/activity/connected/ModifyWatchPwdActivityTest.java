/*
 * The PIN change screen refuses a three-digit PIN with a toast and stays open, then accepts a
 * four-digit one, stores it as the last connect PIN and closes.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyWatchPwdActivityTest extends ConnectedWatch {
    @Test
    public void theWatchTakesTheNewPinAndTheAppKeepsIt() {
        ModifyWatchPwdActivity activity = Robolectric.buildActivity(ModifyWatchPwdActivity.class).setup().get();
        EditText pin = activity.findViewById(R.id.modifypwd_edit);
        pin.setText("567");
        activity.findViewById(R.id.modifypwd_but).performClick();
        // The toast is read without idling, so the refusal happens within the click itself.
        assertEquals(context.getString(R.string.ble_connect_pwd_illegal), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        pin.setText("5678");
        activity.findViewById(R.id.modifypwd_but).performClick();
        idle();
        // Unlike the refusal above, the stored PIN and the closing are checked only after an idle.
        assertEquals("5678", SpUtil.getString(context, "ble_last_connect_pwd", ""));
        assertTrue(activity.isFinishing());
    }
}
