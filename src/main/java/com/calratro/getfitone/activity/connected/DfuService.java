package com.calratro.getfitone.activity.connected;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service; this subclass only sets the notification tap target.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // Activity opened when the DFU progress notification is tapped
        return NotificationActivity.class;
    }
}
