/*
 * Starts and stops the watch's fatigue measurement by broadcasting commands to the BLE write
 * receiver, and decodes measurement packets into FtgObject. getFtpObject copies four status values
 * from bytes 1 to 4. FtgObject then maps its raw state numbers to the FTGRATE and WATCHSTATE
 * enums.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;

/**
 * 疲劳度操作
 *
 */
public class FtgHandler {

    private Context mContext;

    public FtgHandler(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * ble操作：读取当前疲劳度指令
     */

    public void readCurrentFtp() {
        // The start and stop methods differ only in the command bytes from BleProfile and the
        // label sent with them.
        byte[] cmd = BleProfile.FTG_READ_START;
        Intent writeIntent = new Intent("bbc_batter_server");
        writeIntent.putExtra("ble_cmd", cmd);
        writeIntent.putExtra("ble_optinon", "读取当前疲劳度");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }
    /**
     * ble操作：关闭当前疲劳度指令
     */

    public void closeCurrentFtp() {
        byte[] cmd = BleProfile.FTG_READ_STOP;
        Intent writeIntent = new Intent("bbc_batter_server");
        writeIntent.putExtra("ble_cmd", cmd);
        writeIntent.putExtra("ble_optinon", "关闭当前疲劳度");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }

    /**
     * Packets under five bytes return an object with all fields at zero, which reads as
     * NOT_SUPPORT and FREE through the enum getters.
     */
    public FtgObject getFtpObject(byte[] bytes) {
        FtgObject ftgObject = new FtgObject();
        if (bytes.length < 5) {
            return ftgObject;
        }
        int[] ints = ConvertHelper.byte2HexToIntArr(bytes);
        ftgObject.setSpState(ints[1]);
        ftgObject.setWatchState(ints[2]);
        ftgObject.setProgress(ints[3]);
        ftgObject.setValue(ints[4]);

        return ftgObject;
    }


    /**
     * An inner, non-static class, so creating one needs an enclosing FtgHandler instance, as
     * getFtpObject has.
     */
    public class FtgObject {
        private int spState;// 张力状态  0不支持  1开  2关
        private int watchState;//手表状态  0空闲  01血压测量  02心率  03全检模式  04张力  05疲劳度
        private int progress;//测量进度
        private int value;//本次检测值


        public FtgObject() {
        }

        /**
         * The level argument is stored as value, the reading returned by getValue.
         */
        public FtgObject(int spState, int watchState, int progress, int level) {
            this.spState = spState;
            this.watchState = watchState;
            this.progress = progress;
            this.value = level;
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

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * Values outside 0 to 2 map to UNKONW. For example, a stored 3 gives UNKONW.
         */
        public FTGRATE getSpstateEnum() {
            if (spState == 0) {
                return FTGRATE.NOT_SUPPORT;
            } else if (spState == 1) {
                return FTGRATE.OPEN;
            } else if (spState == 2) {
                return FTGRATE.CLOSE;
            }
            return FTGRATE.UNKONW;
        }

        /**
         * Values outside 0 to 5 map to FREE rather than UNKONW, so an unrecognised state reads as
         * idle.
         */
        public WATCHSTATE getWatchstateEnum() {
            if (watchState == 0) {
                return WATCHSTATE.FREE;
            } else if (watchState == 1) {
                return WATCHSTATE.DETECT_BP;
            } else if (watchState == 2) {
                return WATCHSTATE.DETECT_HEART;
            } else if (watchState == 3) {
                return WATCHSTATE.DETECT_AUTO_FIVE;
            } else if (watchState == 4) {
                return WATCHSTATE.DETECT_SP;
            } else if (watchState == 5) {
                return WATCHSTATE.DETECT_FTG;
            } else {
                return WATCHSTATE.FREE;
            }
        }
    }

    public enum FTGRATE {
        NOT_SUPPORT,
        CLOSE,
        OPEN,
        UNKONW,
    }

    public enum WATCHSTATE {
        FREE,
        DETECT_BP,
        DETECT_HEART,
        DETECT_AUTO_FIVE,
        DETECT_SP,
        DETECT_FTG,
        UNKONW,
    }

}
