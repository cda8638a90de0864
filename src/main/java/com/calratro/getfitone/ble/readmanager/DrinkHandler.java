/*
 * Reads drinking records from the watch and stores each one in the database. readDrink asks the
 * write callback to send DRINK_READ. Each reply packet passed to handlerCmd is parsed into a
 * DrinkBean with start and end TimeBeans. setContent must run first, since it supplies the write
 * callback, the finish callback and the binding data used for the account and address. Reading is
 * reported done through readFinish with DRINK when a packet marks the last record or an empty set.
 */
package com.calratro.getfitone.ble.readmanager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.activity.callback.OnBleWriteCallback;
import com.calratro.getfitone.activity.callback.OnReadFinishCallBack;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;

/**
 *
 * ble模块，饮酒记录操作
 *
 */

public class DrinkHandler implements BaseHandler {
    private String TAG = DrinkHandler.class.getSimpleName();
    OnBleWriteCallback mBleWriterCall;
    BindDataBean mBindDataBean;
    OnReadFinishCallBack mReadFinishCallBack;


    /**
     * ble操作：读取饮酒数据
     */
    public void readDrink() {
        mBleWriterCall.bleWritecallback(BATTERY_SERVICE_UUID
                ,BATTERY_CONFIG_UUID,DRINK_READ);
    }

    /**
     * ble返回数据
     *
     * @param datas
     */
    @Override
    public void handlerCmd(byte[] datas) {
        // Packets under 20 bytes are ignored entirely: nothing is saved and readFinish is not
        // called.
        if(datas.length<20){
            return;
        }
        int type = datas[1];
        int index = datas[2];
        int count = datas[3];
        // Saved before the end checks so the record in the final packet is stored too.
        saveDrink(datas);
        // 0xff 作为有符号字节为 -1
        if (index == count &&index==-1) {
            mReadFinishCallBack.readFinish(OnReadFinishCallBack.Oprate.DRINK);
        }else if(index==count && count==0x00){
            mReadFinishCallBack.readFinish(OnReadFinishCallBack.Oprate.DRINK);
        } else if (type==0x00) {
            mReadFinishCallBack.readFinish(OnReadFinishCallBack.Oprate.DRINK);
        }
    }

    public void setBindDataBean(BindDataBean bindDataBean) {
        this.mBindDataBean = bindDataBean;
    }

    /**
     * Only month, day, hour and minute come from the packet; the year is taken from the system
     * clock. For example, values 3,15,8,30 at bytes 4 to 7 give a start of March 15, 08:30 in the
     * current year.
     */
    private void saveDrink(byte[] datas) {
        TimeBean mDrinkstartTimeBean = new TimeBean();
        TimeBean mDrinkendTimeBean = new TimeBean();
        int[] ints = ConvertHelper.byte2HexToIntArr(datas);
        System.out.println("");

        mDrinkstartTimeBean.setYear(TimeBean.getSysYear());
        mDrinkstartTimeBean.setMonth(ints[4]);
        mDrinkstartTimeBean.setDay(ints[5]);
        mDrinkstartTimeBean.setHour(ints[6]);
        mDrinkstartTimeBean.setMinute(ints[7]);

        mDrinkendTimeBean.setYear(TimeBean.getSysYear());
        mDrinkendTimeBean.setMonth(ints[10]);
        mDrinkendTimeBean.setDay(ints[11]);
        mDrinkendTimeBean.setHour(ints[12]);
        mDrinkendTimeBean.setMinute(ints[13]);


        // A record with an invalid start or end time is logged and skipped without saving
        // anything.
        if(!DateUtil.isDateVailt(mDrinkstartTimeBean.getDateAndClockForDb())){
            Logger.t(TAG).e("饮酒日期不合法，起："+mDrinkstartTimeBean.getDateAndClockForDb());
            return;
        }
        if(!DateUtil.isDateVailt(mDrinkendTimeBean.getDateAndClockForDb())){
            Logger.t(TAG).e("饮酒日期不合法，终："+mDrinkendTimeBean.getDateAndClockForDb());
            return;
        }



        // Byte 14 is stored as-is as the drink value; any nonzero byte 15 marks the record as
        // synced.
        int likehol = ints[14];
        int sync = ints[15];
        boolean sync_is_boolean = sync == 0 ? false : true;

        DrinkBean drinkBean = new DrinkBean(mBindDataBean.getBluetoothAddress(), mDrinkstartTimeBean.getDateForDb(), mBindDataBean.isBind(), mBindDataBean.getAccount(), mDrinkstartTimeBean, mDrinkendTimeBean, likehol, sync_is_boolean);
        // Both time rows are saved before the drink row that refers to them.
        mDrinkstartTimeBean.save();
        mDrinkendTimeBean.save();
        drinkBean.save();

    }

    @Override
    public void setContent(OnBleWriteCallback bleWriterCall, OnReadFinishCallBack callback, BindDataBean bindDataBean) {
        this.mBindDataBean = bindDataBean;
        this.mBleWriterCall = bleWriterCall;
        this.mReadFinishCallBack = callback;

    }

}
