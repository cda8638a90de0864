/*
 * Switches the wrist-turn screen wake-up on or off, reads its state and configures its night time
 * window by broadcasting device commands with the action "bbc_batter_server". Open, close and read
 * send fixed frames from BleProfile, while setting builds a 20-byte frame holding the switch and
 * the start and end times. getReturnData decodes the device's reply, stores the switch state and
 * the time window in SharedPreferences, shows a toast for open and close results, and returns a
 * result code. Times are handled in minutes since midnight on the app side and as separate hour
 * and minute bytes on the device side.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

public class NightTurnWristHandler {
    private static final String TAG = NightTurnWristHandler.class.getSimpleName();
    private Context mContext;

    public NightTurnWristHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 关闭翻腕亮屏
     */
    public void close() {
        // The frame is a fixed constant, so these calls carry no parameters; only the label
        // differs between open, close and read.
        byte[] cmd = BleProfile.NIGHT_TURN_CLOSE;
        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", cmd);
        sendService.putExtra("ble_optinon", "关闭夜间亮屏");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);
    }

    /**
     * 开启翻腕亮屏
     */
    public void open() {
        byte[] cmd = BleProfile.NIGHT_TURN_OPEN;
        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", cmd);
        sendService.putExtra("ble_optinon", "打开夜间亮屏");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);
    }

    /**
     * 查询
     */
    public void read() {

        byte[] cmd = BleProfile.NIGHT_TURN_READ;
        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", cmd);
        sendService.putExtra("ble_optinon", "读取夜间亮屏");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);

    }

    /**
     * 配置
     *
     * @param stime 分钟为单位
     * @param etime 分钟为单位
     */
    public void setting(int stime, int etime, boolean open) {

        // Both times are minutes since midnight; getCmd splits them into hour and minute bytes.
        byte[] cmd = getCmd(stime, etime, open);

        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", cmd);
        sendService.putExtra("ble_optinon", "打开夜间亮屏");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);

    }


    private byte[] getCmd(int stime, int etime, boolean open) {

        byte[] cmd = new byte[20];
        cmd[0] = BleProfile.HEAD_NIGHT_TURN;

        if (open) {
            cmd[1] = 0x01;
        } else {
            cmd[1] = 0x00;
        }

        // 1350 minutes gives 22 h 30 min, and 420 gives 7 h 0 min, so the frame bytes 2–5 become
        // 22, 30, 7, 0.
        int shour = stime / 60;
        int smin = stime % 60;

        int ehour = etime / 60;
        int emin = etime % 60;
        // Index 3 of intToBytes is taken as the single byte for each value, so only values under
        // 256 fit.
        cmd[2] = ConvertHelper.intToBytes(shour)[3];
        cmd[3] = ConvertHelper.intToBytes(smin)[3];
        cmd[4] = ConvertHelper.intToBytes(ehour)[3];
        cmd[5] = ConvertHelper.intToBytes(emin)[3];


        return cmd;
    }

    public NightTurnWristOprate getReturnData(byte[] data) {
        // Frames under 3 bytes lack the status and state bytes.
        if (data.length < 3) {
            return NightTurnWristOprate.UNKONW;
        }
        String setting_nightturn_open_success = mContext.getString(R.string.setting_nightturn_open_success);
        String setting_nightturn_open_fail = mContext.getString(R.string.setting_nightturn_open_fail);
        String setting_nightturn_close_success = mContext.getString(R.string.setting_nightturn_close_success);
        String setting_nightturn_close_fail = mContext.getString(R.string.setting_nightturn_close_fail);

        // Three-byte reply: byte 1 is the status and byte 2 the switch state. The state is stored
        // first, and the result is always reported as an open result.
        if (data.length <= 3) {
            byte cmd2 = data[1];

            byte cmd3 = data[2];//00 表示关闭  01 表示开启
            if (cmd3 == 0x01) {
                SpUtil.saveBoolean(mContext, "is_night_trun_wrist", true);

            } else if (cmd3 == 0x00) {
                SpUtil.saveBoolean(mContext, "is_night_trun_wrist", false);
            }


            // A status other than 0x00 or 0x01 also gives OPEN_FAIL, but without a toast.
            if (cmd2 == 0x01) {
                Toast.makeText(mContext, setting_nightturn_open_success, Toast.LENGTH_SHORT).show();
                return NightTurnWristOprate.OPEN_SUCCESS;
            } else if (cmd2 == 0x00) {
                Toast.makeText(mContext, setting_nightturn_open_fail, Toast.LENGTH_SHORT).show();
                return NightTurnWristOprate.OPEN_FAIL;
            }
            return NightTurnWristOprate.OPEN_FAIL;
        } else {


            // Long reply: byte 1 status, byte 2 operation (0 close, 1 open, 2 read), bytes 3–6
            // start hour and minute and end hour and minute, byte 7 switch flag. Indices up to 7
            // are read.
            int[] result = ConvertHelper.byte2HexToIntArr(data);
            final int shour = result[3];
            final int smiute = result[4];

            //截止时间
            final int ehour = result[5];
            final int emiute = result[6];

            //开关标志位
            final int flag = result[7];

            // The flag uses 0x01 for on and 0x02 for off; the open and close branches below may
            // overwrite this stored value.
            if (flag == 0x01) {
                SpUtil.saveBoolean(mContext, "is_night_trun_wrist", true);

            } else if (flag == 0x02) {
                SpUtil.saveBoolean(mContext, "is_night_trun_wrist", false);
            }


            byte cmd1 = data[1];

            byte cmd2 = data[2];//00 表示关闭  01 表示开启

            // The time window is stored whenever the status is success, before the operation byte
            // is validated.
            if (cmd1 == 0x01) {
                save(shour, smiute, ehour, emiute);
            }

            if (cmd2 != 0x00 && cmd2 != 0x01 && cmd2 != 0x02) {
                return NightTurnWristOprate.UNKONW;
            }


            if (cmd1 != 0x01 && cmd1 != 0x00) {
                return NightTurnWristOprate.UNKONW;
            }

            // After a failed open the switch is stored as off, and after a failed close it is
            // stored as on, so the preference follows the outcome and not the request.
            if (cmd2 == 0x01) {
                if (cmd1 == 0x01) {
                    SpUtil.saveBoolean(mContext, "is_night_trun_wrist", true);
                    Toast.makeText(mContext, setting_nightturn_open_success, Toast.LENGTH_SHORT).show();
                    return NightTurnWristOprate.OPEN_SUCCESS;
                } else {
                    SpUtil.saveBoolean(mContext, "is_night_trun_wrist", false);
                    Toast.makeText(mContext, setting_nightturn_open_fail, Toast.LENGTH_SHORT).show();

                    Logger.t(TAG).e("设置失败- 打开夜间亮屏：" + ConvertHelper.byte2HexForShow(data));
                    return NightTurnWristOprate.OPEN_FAIL;
                }
            } else if (cmd2 == 0x00) {
                if (cmd1 == 0x01) {

                    Toast.makeText(mContext, setting_nightturn_close_success, Toast.LENGTH_SHORT).show();
                    SpUtil.saveBoolean(mContext, "is_night_trun_wrist", false);
                    return NightTurnWristOprate.CLOSE_SUCCESS;

                } else {

                    Toast.makeText(mContext, setting_nightturn_close_fail, Toast.LENGTH_SHORT).show();
                    Logger.t(TAG).e("设置失败-关闭夜间夜间亮屏：" + ConvertHelper.byte2HexForShow(data));
                    SpUtil.saveBoolean(mContext, "is_night_trun_wrist", true);
                    return NightTurnWristOprate.CLOSE_FAIL;
                }
            } else {
                // A read reply changes no preference beyond the flag and time window already
                // stored above.
                if (cmd1 == 0x01) {
                    Logger.t(TAG).e("读取成功：" + ConvertHelper.byte2HexForShow(data));
                    return NightTurnWristOprate.READ_SUCCESS;
                } else {
                    Logger.t(TAG).e("读取失败：" + ConvertHelper.byte2HexForShow(data));
                    return NightTurnWristOprate.READ_FAIL;
                }
            }
        }
    }

    private void save(int shour, int smiute, int ehour, int emiute) {

        // Turns the hour and minute back into minutes since midnight, matching what setting
        // expects: 22:30 is stored as 1350.
        int stime = shour * 60 + smiute;//开始时间单位都为分钟
        int etime = ehour * 60 + emiute;
        SpUtil.saveInt(mContext, "night_turn_start_time", stime);
        SpUtil.saveInt(mContext, "night_turn_end_time", etime);
        Logger.t(TAG).i("起始时间：" + shour + ":" + smiute);
        Logger.t(TAG).i("结束时间：" + ehour + ":" + emiute);
    }

    public enum NightTurnWristOprate {
        //打开成功，失败，关闭成功，失败，读取成功失败，未知
        OPEN_SUCCESS,
        OPEN_FAIL,
        CLOSE_SUCCESS,
        CLOSE_FAIL,
        READ_SUCCESS,
        READ_FAIL,
        UNKONW;
    }
}
