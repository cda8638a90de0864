/*
 * Sends the camera-remote commands as local broadcasts on the "bbc_batter_server" action, with the
 * frame under "ble_cmd" and a label under "ble_optinon", and maps a reply frame to a CarmerEnum.
 * Sending and parsing share no state, and the receiver of the broadcast is what writes the frame
 * to the watch.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;

/**
 * Camera remote (head 0xB6): TAKE_PHOTO_OPEN/CLOSE put the watch in and out of photo mode. Replies
 * are B6 status operation, operation 1 open, 0 close, 2 a shutter press on the watch.
 */
public class CarmeraHandler {
    /**
     * Used only to reach the LocalBroadcastManager when a command is sent.
     */
    private Context mContext;

    public CarmeraHandler(Context context) {
        this.mContext = context;
    }

    public enum CarmerEnum {
        OPEN_SUCCESS, OPEN_FALI, CLOSE_SUCCESS, CLOSE_FAIL, TAKEPHOTO_SUCCESS, TAKEPHOTO_FAIL, UNKONW
    }

    public void openTakePhoto() {
        sendCmd(BleProfile.TAKE_PHOTO_OPEN, "打开拍照");
    }

    public void closeTakePhoto() {
        sendCmd(BleProfile.TAKE_PHOTO_CLOSE, "关闭拍照");
    }

    private void sendCmd(byte[] cmd, String option) {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("ble_optinon", option);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Example: B6 01 02 gives TAKEPHOTO_SUCCESS and B6 00 01 gives OPEN_FALI. A frame shorter than
     * three bytes, or an operation other than 0, 1 or 2, gives UNKONW.
     */
    public CarmerEnum getReturnValue(byte[] data) {
        if (data.length < 3)
            return CarmerEnum.UNKONW;
        // Any status byte other than 1 counts as a failure.
        boolean success = data[1] == 0x01;
        if (data[2] == 0x01) {
            return success ? CarmerEnum.OPEN_SUCCESS : CarmerEnum.OPEN_FALI;
        } else if (data[2] == 0x00) {
            return success ? CarmerEnum.CLOSE_SUCCESS : CarmerEnum.CLOSE_FAIL;
        } else if (data[2] == 0x02) {
            return success ? CarmerEnum.TAKEPHOTO_SUCCESS : CarmerEnum.TAKEPHOTO_FAIL;
        }
        return CarmerEnum.UNKONW;
    }
}
