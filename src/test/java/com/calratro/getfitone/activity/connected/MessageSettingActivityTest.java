package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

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
        SpUtil.saveBoolean(context, "msg_is_support_whatsapp", true);
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.calratro.getfitone.phone.MessageNotifiCollectService");
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        activity.mToggleWhatsApp.setChecked(true);
        idle();

        assertTrue(SpUtil.getBoolean(context, "msg_is_open_whatsapp", false));
        // Calls on and SMS off by default, WhatsApp on, every app the watch lacks 0.
        assertArrayEquals(new byte[] {(byte) 0xAD, 1, 1, 2, 0, 0, 0, 0, 0, 0, 0, 1}, Arrays.copyOf(watch.setting(0xAD), 12));
        assertEquals(context.getString(R.string.setting_longseat_open_success), ShadowToast.getTextOfLatestToast());
    }
}
