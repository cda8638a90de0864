/*
 * Turns on the WhatsApp switch of the message settings screen and expects the choice to be stored,
 * the full app switch frame to be sent to the watch and a success toast to appear.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest extends ConnectedWatch {
    @Test
    public void anAppSwitchIsKeptAndTheWholeFrameSent() {
        // Listing the app's notification listener service in this secure setting makes
        // notification access look granted to the screen.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.calratro.getfitone.phone.MessageNotifiCollectService");
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        // The watch reported WhatsApp among its apps.
        assertEquals(View.VISIBLE, activity.mLayWhatsApp.getVisibility());
        activity.mToggleWhatsApp.setChecked(true);
        // Changing the switch is enough to trigger the send, with no save click; the idle lets it
        // finish before the checks.
        idle();

        assertTrue(SpUtil.getBoolean(context, "msg_is_open_whatsapp", false));
        // Calls and texts on and the watch's other apps off, as it reported them; WhatsApp on.
        assertArrayEquals(new byte[] {(byte) 0xAD, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 1, 2}, Arrays.copyOf(watch.setting(0xAD), 13));
        assertEquals(context.getString(R.string.setting_longseat_open_success), ShadowToast.getTextOfLatestToast());
    }
}
