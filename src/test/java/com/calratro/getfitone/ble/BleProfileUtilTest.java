package com.calratro.getfitone.ble;

import static org.junit.Assert.assertEquals;

import com.calratro.getfitone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** Reply frames are routed to their action by head byte, on the watch's three notifying characteristics. */
@RunWith(RobolectricTestRunner.class)
public class BleProfileUtilTest implements BleProfile {

    @Test
    public void routesReplyFramesByHeadAndCharacteristic() {
        assertEquals(BATTERY_PASSWROD_CHECK, BleProfileUtil.getAction(BATTERY_READ_UUID, new byte[]{HEAD_PWD, 1}));
        assertEquals(READ_BATTERY_SLEEP, BleProfileUtil.getAction(BATTERY_CONFIG_UUID, new byte[]{HEAD_SLEEP}));
        assertEquals(BP_OPRATE, BleProfileUtil.getAction(BP_READ_UUID, new byte[]{HEAD_BP}));
        assertEquals(READ_BATTERY_SPO2H_ORIGINAL, BleProfileUtil.getAction(BATTERY_READ_UUID, new byte[]{HEAD_SPO2H_ORIGAL}));
        // Another characteristic routes nothing; an unknown head is told apart from it.
        assertEquals("", BleProfileUtil.getAction(UUID.randomUUID(), new byte[]{HEAD_PWD}));
        assertEquals("没有添加Action", BleProfileUtil.getAction(BATTERY_READ_UUID, new byte[]{0x00}));
    }

    @Test
    public void robolectricLoadsTheAppsResources() {
        assertEquals("GetFitOne", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
