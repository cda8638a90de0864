package com.calratro.getfitone.ble.readmanager;

import com.calratro.getfitone.activity.callback.OnBleWriteCallback;
import com.calratro.getfitone.activity.callback.OnReadFinishCallBack;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.BindDataBean;

/**
 * A handler of the full read: BluetoothService gives it the write and finish callbacks with the
 * binding, then feeds it every reply frame of its head.
 */
public interface BaseHandler extends BleProfile {
    void setContent(OnBleWriteCallback bleWriteCallback, OnReadFinishCallBack readFinishCallBack, BindDataBean bindDataBean);

    void handlerCmd(byte[] data);
}
