/*
 * Handles the skip button of the bind dialog: it marks the device as not bound, still starts a
 * data read through the activity's service, and drops the activity's dialog reference.
 */
package com.calratro.getfitone.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.calratro.getfitone.util.SpUtil;

class SkipBindClickListener implements
        DialogInterface.OnClickListener {
    final MainActivity activity;
    final Context context;
    SkipBindClickListener(MainActivity activity,Context context) {
        this.activity = activity;
        this.context = context;
    }
    public void onClick(DialogInterface dialog, int which) {
        SpUtil.saveBoolean(context,"ble_is_binder", false);
        // Set before readData so the current-sport poll stays paused during the read.
        MainActivity.isReadData=true;
        activity.mBleService.readData();
        activity.mDisalog = null;
    }
}
