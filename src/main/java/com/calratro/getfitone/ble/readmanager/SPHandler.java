/*
 * Starts and stops the watch's blood-oxygen reading by broadcasting fixed command arrays from
 * BleProfile on "bbc_batter_server", and turns the watch's reply into an SPObject. getSPObject
 * fills the object from reply bytes 1 to 3. SPObject then maps those raw state numbers onto the
 * SPRATE and WATCHSTATE enums.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;

public class SPHandler {

    private Context mContext;

    public SPHandler(Context mContext) {
        this.mContext = mContext;
    }

    public void readCurrentSp() {
        byte[] bytes = BleProfile.SP_READ_START;
        Intent intentBatter = new Intent("bbc_batter_server");
        intentBatter.putExtra("ble_cmd", bytes);
        intentBatter.putExtra("ble_optinon", "读取当前血氧");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBatter);
    }

    public void closeCurrentSp() {
        byte[] bytes = BleProfile.SP_READ_STOP;
        Intent intentBatter = new Intent("bbc_batter_server");
        intentBatter.putExtra("ble_cmd", bytes);
        intentBatter.putExtra("ble_optinon", "关闭当前血氧");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBatter);
    }

    /**
     * 获取血氧的结果
     */
    public SPObject getSPObject(byte[] bootsrap) {
        SPObject object = new SPObject();

        // A reply shorter than four bytes still returns an object, with all fields 0, which read
        // as NOT_SUPPORT and FREE.
        if (bootsrap.length >= 4) {

            // Readings outside 75 to 99, or byte 2 equal to 0xFF (which is -1 as a signed Java
            // byte), return null, so callers must handle null as well as an all-zero object. For
            // example, a reply whose bytes 1 to 3 read as 1, 4, 97 gives OPEN, DETECT_SP and value
            // 97.
            int[] intArrays = ConvertHelper.byte2HexToIntArr(bootsrap);

            //数值不在75~99之间，或者手表状态返回0XFF，就不返回结果
            if (intArrays[3] < 75 || intArrays[3] > 99
                    || bootsrap[2] == -1) {
                return null;
            }
            //sp状态，0不支持1开启2关闭；
            object.setSpState(intArrays[1]);
            //手表当前的测量状态
            object.setWatchState(intArrays[2]);
            object.setValue(intArrays[3]);
        }
        return object;
    }

    public enum SPRATE {
        /**
         * NOT_SUPPORT手表不支持此功能；
         */
        NOT_SUPPORT,
        /**
         * 关闭中
         */
        CLOSE,
        /**
         * 测量中
         */
        OPEN,
        /**
         * 未知
         */
        UNKONW

    }

    public enum WATCHSTATE {
        /**
         * 未测量
         */
        FREE,
        /**
         * 测量血压中
         */
        DETECT_BP,
        /**
         * 测量心率中
         */
        DETECT_HEART,
        /**
         * 自动五分钟
         */
        DETECT_AUTO_FIVE,
        /**
         * 测得血氧
         */
        DETECT_SP,
        DETECT_FTG,
        /**
         * 未知状态
         */
        UNKONW
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing SPHandler; getSPObject supplies
     * it.
     */
    public class SPObject {
        /**
         * sp状态，0不支持1开启2关闭；
         */
        private int spState;

        /**
         * 手表当前的测量状态
         */
        private int watchState;

        /**
         * 血氧值等数值
         */
        private int value;


        public SPObject() {
            // 空构造
        }

        public SPObject(int spState, int watchState, int value) {
            this.spState = spState;
            this.watchState = watchState;
            this.value = value;
        }

        public int getSpState() {
            return spState;
        }

        public void setSpState(int spState) {
            this.spState = spState;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getWatchState() {
            return watchState;
        }

        public void setWatchState(int watchState) {
            this.watchState = watchState;
        }

        /**
         * 获取实际的枚举状态，对应是否手表支持，而且是正在测试中
         */
        public SPRATE getSpstateEnum() {

            // Values 0, 1 and 2 map to NOT_SUPPORT, OPEN and CLOSE; any other number gives UNKONW.
            if (spState == 0) {
                return SPRATE.NOT_SUPPORT;
            }
            if (spState == 1) {
                return SPRATE.OPEN;
            }
            if (spState == 2) {
                return SPRATE.CLOSE;
            }
            return SPRATE.UNKONW;

        }

        /**
         * 此处的测试就针对o2,心率和五分钟测试，等等
         */
        public WATCHSTATE getWatchstateEnum() {
            // Values 0 to 5 map in enum order from FREE to DETECT_FTG. Unlike getSpstateEnum, any
            // other value falls back to FREE, so this method never returns UNKONW.
            if (watchState == 0) {
                return WATCHSTATE.FREE;
            }
            if (watchState == 1) {
                return WATCHSTATE.DETECT_BP;
            }
            if (watchState == 2) {
                return WATCHSTATE.DETECT_HEART;
            }
            if (watchState == 3) {
                return WATCHSTATE.DETECT_AUTO_FIVE;
            }
            if (watchState == 4) {
                return WATCHSTATE.DETECT_SP;
            }
            if (watchState == 5) {
                return WATCHSTATE.DETECT_FTG;
            }
            return WATCHSTATE.FREE;

        }

    }
}
