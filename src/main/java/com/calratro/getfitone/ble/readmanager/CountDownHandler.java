/*
 * Builds countdown commands for the watch and decodes its countdown replies. settingCountDown,
 * readCountDown and cancleCountDown each encode a 20-byte frame through getBytes, taking the
 * option byte from the setting, read and cancel fields. Each then posts the frame as a local
 * "bbc_batter_server" broadcast for the sender in the same process. handler turns a 20-byte reply
 * into a CountDownBackBean holding success, status, ID, two durations and two display flags.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.CountDownBackBean;
import com.calratro.getfitone.modle.CountDownBean;
import com.calratro.getfitone.util.ConvertHelper;

public class CountDownHandler {
    private Context mContext;
    /**
     * Option codes placed in byte 1 of outgoing frames: 1 sets, 2 reads, 0 cancels.
     */
    byte setting = 1;
    byte read = 2;
    byte cancel = 0;

    public CountDownHandler(Context context) {
        mContext = context;
    }

    public void cancleCountDown(CountDownBean countDownBean) {
        byte[] bytes=getBytes(countDownBean,cancel);
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd",bytes);
        intent.putExtra("ble_optinon","取消倒计时");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void readCountDown(CountDownBean countDownBean) {
        byte[] bytes=getBytes(countDownBean,read);
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd",bytes);
        intent.putExtra("ble_optinon","读取倒计时");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void settingCountDown(CountDownBean countDownBean) {
        byte[] bytes=getBytes(countDownBean,setting);
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd",bytes);
        intent.putExtra("ble_optinon","设置倒计时");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Frames are always 20 bytes, with byte 0 the countdown header and byte 1 the option. Read and
     * cancel frames, and a set with a null bean, leave bytes 2 to 19 zero.
     */
    private byte[] getBytes(CountDownBean countDownBean, byte option) {
        byte[] bytes = new byte[20];
        bytes[0]= BleProfile.HEAD_COUNT_DOWN;
        bytes[1]=option;
        if(option==read||option==cancel){
            return  bytes;
        }
        if(countDownBean==null)
            return bytes;

        // Byte 2 carries the countdown ID through loUint16, and bytes 3 to 5 carry the duration in
        // seconds.
        bytes[2]= ConvertHelper.loUint16((short)countDownBean.getCountDownID());
        int time1=countDownBean.getCountDownSecond();
        // 24-bit seconds, low byte first
        bytes[3]= ConvertHelper.intToBytes(time1)[3];
        bytes[4]= ConvertHelper.intToBytes(time1)[2];
        bytes[5]= ConvertHelper.intToBytes(time1)[1];
        // Byte 6 is 0x02 when the countdown is not run by the watch; otherwise it is 0x01 or 0x00,
        // depending on whether the watch should show its countdown screen.
        if(countDownBean.isTestByWatch()){
            if (countDownBean.isOpenWatchUI())
                bytes[6]= 0x01;
            else
                bytes[6]= 0x00;
        }else
            bytes[6]= 0x02;

        return bytes;
    }

    /**
     * A reply shorter than 20 bytes returns a fresh bean with nothing set. A zero in byte 2
     * returns a bean marked failed, with no other fields filled.
     */
    public CountDownBackBean handler(byte[] bytes) {
        CountDownBackBean countDownBackBean=new CountDownBackBean();
        if(bytes.length<20)
            return countDownBackBean;
        byte COUNTDOWN_FALG=bytes[2];
        if(COUNTDOWN_FALG==0x00){
            countDownBackBean.setOprateSuccess(false);
            return countDownBackBean;
        }
        countDownBackBean.setOprateSuccess(true);
        // Byte 1 gives the status: 1 setting, 2 read, 3 running, 4 ended. Any other value is
        // treated as a read.
        byte COUNTDOWN_STATUS=bytes[1];
        if(COUNTDOWN_STATUS==0x01){
            countDownBackBean.setStatus(CountDownBackBean.CountDownStatus.COUNT_SETTING);
        }else
        if(COUNTDOWN_STATUS==0x02){
            countDownBackBean.setStatus(CountDownBackBean.CountDownStatus.COUNT_READ);
        }else
            if(COUNTDOWN_STATUS==0x03){
                countDownBackBean.setStatus(CountDownBackBean.CountDownStatus.COUNT_ING);
            }else
                if(COUNTDOWN_STATUS==0x04){
                    countDownBackBean.setStatus(CountDownBackBean.CountDownStatus.COUNT_END);
                }else
                   countDownBackBean.setStatus(CountDownBackBean.CountDownStatus.COUNT_READ);


        countDownBackBean.setCountDownID(ConvertHelper.byte2HexToIntArr(bytes)[3]);
        // Each duration is three bytes, least significant first. The hex strings of bytes 6, 5, 4
        // (and of 10, 9, 8) are joined high to low and parsed base 16. For bytes 4 to 6 of 0x2C,
        // 0x01, 0x00 this gives "00012C", which is 300 seconds.
        String[] hexArr=ConvertHelper.byte2HexToStrArr(bytes);
        String hexTime2=hexArr[6]+hexArr[5]
                +hexArr[4];
        String hexTime1=hexArr[10]+hexArr[9]
                +hexArr[8];
        int time2= Integer.valueOf(hexTime2,16);
        int time1=Integer.valueOf(hexTime1,16);
        countDownBackBean.setCountDownSecondDefault(time2);
        countDownBackBean.setCountDownSecondApp(time1);

        // Any nonzero byte 7 marks the watch UI as open, while byte 11 must be exactly 0x01 for
        // the countdown to count as run by the watch.
        countDownBackBean.setOpenWatchUI(bytes[7]==0x00?false:true);
        countDownBackBean.setCountDownByWatch(bytes[11]==0x01?true:false);
        return countDownBackBean;
    }
}
