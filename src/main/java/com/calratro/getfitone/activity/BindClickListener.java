/*
 * Handles the confirm button of the watch-bind dialog. It clears today's stored data, then either
 * sends the connected address to the server through the activity's updateMAC, or, for a tourist,
 * stores it locally and starts a device data read.
 */
package com.calratro.getfitone.activity;

import android.content.DialogInterface;

import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.SpUtil;

class BindClickListener implements
        DialogInterface.OnClickListener {
    final MainActivity activity;
    final String connectAddress;
    BindClickListener(MainActivity activity,String connectAddress) {
        this.activity = activity;
        this.connectAddress = connectAddress;
    }
    public void onClick(DialogInterface dialog, int which) {
        SqlHelperUtil.clearTodaydata();
        // Account users get the local UUID, the bound flag and the read only after updateMAC's
        // server reply. The tourist branch does all three immediately.
        if(!activity.isTourist){
            activity.updateMAC(connectAddress);
        }else{
            UserBean user = SqlHelperUtil.getUserbean();
            user.setUUID(connectAddress);
            user.save();
            MainActivity.isReadData=true;
            activity.mBleService.readData();
            SpUtil.saveBoolean(activity.mContext,"ble_is_binder", true);
        }
        // Releases the activity's hold on the bind dialog once a choice is made.
        activity.mDisalog = null;
    }
}
