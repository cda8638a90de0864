/*
 * Builds 20-byte Bluetooth command frames for reading, setting and clearing multi-day alarms, and
 * applies the device's reply frames to the local alarm database. Commands go out as a local
 * broadcast with the action "bbc_batter_server", carrying the frame and a label. A read request
 * carries a CRC computed over every stored alarm, each packed as the same 10-byte record that a
 * set command carries. Read replies arrive as numbered packets that are collected in readAlarmList
 * and are written to the database only when the final packet arrives. readingAlarm has to run
 * before each read sequence so that packets left over from an earlier read are dropped.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.activeandroid.ActiveAndroid;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.MultiAlarmBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.AlarmCrcUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calratro.getfitone.util.ConvertHelper.HexStringToBinary;
import static com.calratro.getfitone.util.ConvertHelper.byte2HexToIntArr;
import static com.calratro.getfitone.util.ConvertHelper.byte2HexToStrArr;
import static com.calratro.getfitone.util.ConvertHelper.hiUint16;
import static com.calratro.getfitone.util.ConvertHelper.loUint16;
import static com.calratro.getfitone.util.DateUtil.getDiffDaybetweenDate;

public class MultiAlarmHandler {
    private static final String TAG = com.calratro.getfitone.ble.readmanager.MultiAlarmHandler.class.getSimpleName();
    private Context mContext;
    /**
     * Operation codes written to byte 1 of a command; handlerMultiAlarm checks the same values
     * (0x00 clear, 0x01 set, 0x02 read) at byte 4 of a reply.
     */
    public byte oprate_setting = 1;
    public byte oprate_clear = 0;
    public final static byte oprate_read = 2;
    /**
     * Read-reply packets that passed isAlarmValit, in arrival order; only readingAlarm empties
     * this list, so it keeps growing across reads until readingAlarm runs again.
     */
    private List<byte[]> readAlarmList = new ArrayList<>();

    public MultiAlarmHandler(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 读取闹钟的命令
     */
    public void readingAlarm() {
        if (!readAlarmList.isEmpty()) {
            readAlarmList.clear();
        }
        Logger.t(TAG).i("writeCharacteristic alarm_oprate=读取闹钟");
        // The alarm is null because a read frame carries no alarm fields, only the operation code
        // and the CRC of the stored alarms.
        byte[] alarm_cmd = getAlarmCmd(null, oprate_read);
        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", alarm_cmd);
        sendService.putExtra("ble_optinon", "读取闹钟");
        // Only the frame and its label are broadcast here; the receiver of "bbc_batter_server" is
        // expected to write the frame to the device.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);
    }

    /**
     * 设置闹钟
     */
    public void settingAlarm(MultiAlarmBean alarmBean) {
        //设置闹钟
        byte[] alarm_cmd = getAlarmCmd(alarmBean, oprate_setting);
        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", alarm_cmd);
        sendService.putExtra("ble_optinon", "设置闹钟");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);
    }

    /**
     * 清除闹钟
     */
    public void clearAlarm(MultiAlarmBean alarmBean) {

        //清除闹钟
        byte[] alarm_cmd = getAlarmCmd(alarmBean, oprate_clear);
        Intent sendService = new Intent("bbc_batter_server");
        sendService.putExtra("ble_cmd", alarm_cmd);
        sendService.putExtra("ble_optinon", "清除闹钟");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendService);

    }

    /**
     * 获取多天闹钟命令字节
     * B9 + 操作（1byte）+ 闹钟ID（1byte）+ 时（1byte）+ 分（1byte）+ 开关（1byte）+ 每日提醒（1byte）+ 日期类型（1byte）+ 日期（4byte）
     * 读取时只带校验（2byte，位于末尾）
     */
    public byte[] getAlarmCmd(MultiAlarmBean alarm, byte oprate) {
        // Unfilled bytes stay zero, so a set or clear frame carries data in bytes 0–11 and a read
        // frame carries data in bytes 0, 1, 18 and 19.
        byte[] cmds = new byte[20];
        cmds[0] = BleProfile.HEAD_ALARM_MULTI;

        if (oprate == oprate_read) {
            cmds[1] = 0x02;
            byte[] crcByte = getCrcByte();
            // The 2-byte CRC (low byte first) fills the last two of the 20 bytes.
            System.arraycopy(crcByte, 0, cmds, 18, 2);
            return cmds;
        }

        // A set or clear request with no alarm still produces a frame: 0xFF as the operation and
        // zeros after it.
        if (alarm == null) {
            cmds[1] = (byte) 0xFF;
            return cmds;
        }

        int alarmId = alarm.getAlarmId();
        int open = (alarm.isOpen() ? 0x01 : 0x00);
        int hour = alarm.getAlarmHour();
        int minute = alarm.getAlarmMinute();
        int repeat = alarm.getRepeatIntStatus();
        int scene = alarm.getScene();
        String date = alarm.getUnRepeatDate();
        cmds[1] = oprate;
        // Each field is cut down to a single byte with loUint16, so an id or hour above 255 keeps
        // only its low 8 bits.
        cmds[2] = loUint16((short) alarmId);
        cmds[3] = loUint16((short) hour);
        cmds[4] = loUint16((short) minute);
        cmds[5] = (byte) open;
        cmds[6] = loUint16((short) repeat);
        cmds[7] = loUint16((short) scene);

        //yyyy-MM-dd
        if (alarm.getRepeatIntStatus() == 0x00 && !TextUtils.equals("0000-00-00", date)) {

            byte[] dateByte = getDateByte(date);
            System.arraycopy(dateByte, 0, cmds, 8, 4);
        }


        Logger.t(TAG).i("getAlarmCmd=" + Arrays.toString(byte2HexToStrArr(cmds)));

        return cmds;
    }

    /**
     * 获取校验字节
     * 对所有闹钟数据计算校验
     */
    private byte[] getCrcByte() {
        byte[] crc = new byte[2];
        // The CRC input is built from the database, so the device can compare it with its own copy
        // of the alarms.
        List<MultiAlarmBean> multiAlarmListbyMac = SqlHelperUtil.getInstance(mContext).getMultiAlarmListbyMac();
        if (multiAlarmListbyMac == null || multiAlarmListbyMac.isEmpty()) {
            //闹钟都被清除
            return crc;
        }

        // Each alarm takes 10 bytes; with 3 stored alarms the buffer is 30 bytes and alarm index 2
        // fills bytes 20–29.
        byte[] alarmMultiDataBytes = new byte[multiAlarmListbyMac.size() * 10];


        for (int i = 0; i < multiAlarmListbyMac.size(); i++) {
            MultiAlarmBean mulitalarm = multiAlarmListbyMac.get(i);
            // Side effect: a one-off alarm whose time has passed is switched off and saved before
            // it is packed, so both the database and the CRC show it as closed.
            if (mulitalarm.getRepeatIntStatus() == 0x00) {
                if (isOverToday(mulitalarm)) {
                    Logger.t(TAG).i("getCrcByte=" + mulitalarm.toString() + ", " + "这天的闹钟已经过期，更换标志位");
                    mulitalarm.setOpen(false);
                    mulitalarm.save();
                }
            }
            byte[] multiAlarmBytes = getAlarmBytesByBean(mulitalarm);
            System.arraycopy(multiAlarmBytes, 0, alarmMultiDataBytes, i * 10, 10);

            Logger.t(TAG).i("alarmMultiDataBytes-->" + Arrays.toString(byte2HexToStrArr(alarmMultiDataBytes)));

        }
        int crcValue = AlarmCrcUtil.getAlarmCrc16(alarmMultiDataBytes);
        Logger.t(TAG).i("alarmMultiDataBytes crcValue-->" + crcValue + ",16进制：" + Arrays.toString(ConvertHelper.byte2HexToStrArr(ConvertHelper.intToBytes(crcValue))));
        // The CRC is sent low byte first: a value of 0x1234 gives crc[0]=0x34 and crc[1]=0x12.
        crc[0] = loUint16((short) crcValue);
        crc[1] = hiUint16((short) crcValue);

        return crc;

    }

    /**
     * 多天闹钟数据的字节格式
     * 闹钟ID（1byte）+时（1byte）+分（1byte）+开关（1byte）+每日提醒（1byte）+ 日期类型（1byte）+日期（4byte）
     */
    private byte[] getAlarmBytesByBean(MultiAlarmBean alarmBean) {
        // The layout matches bytes 2–11 of a set command frame, so a stored alarm gives the same
        // bytes as the frame that created it.
        byte[] dataBytes = new byte[10];
        dataBytes[0] = loUint16((short) alarmBean.getAlarmId());
        dataBytes[1] = loUint16((short) alarmBean.getAlarmHour());
        dataBytes[2] = loUint16((short) alarmBean.getAlarmMinute());
        dataBytes[3] = (alarmBean.isOpen() ? (byte) 0x01 : (byte) 0x00);
        dataBytes[4] = loUint16((short) alarmBean.getRepeatIntStatus());
        dataBytes[5] = loUint16((short) alarmBean.getScene());
        final String date = alarmBean.getUnRepeatDate();
        // The date is packed only for one-off alarms whose date is not "0000-00-00"; otherwise
        // bytes 6–9 stay zero.
        if (alarmBean.getRepeatIntStatus() == 0x00 && !date.equals("0000-00-00")) {
            TimeBean bean = DateUtil.getDateBean(date);
            int year = bean.getYear();
            int month = bean.getMonth();
            int day = bean.getDay();
            // The year is stored little-endian: 2024 (0x07E8) gives 0xE8 followed by 0x07.
            dataBytes[6] = loUint16((short) year);
            dataBytes[7] = hiUint16((short) year);
            dataBytes[8] = loUint16((short) month);
            dataBytes[9] = loUint16((short) day);
        }

        Logger.t(TAG).i("getAlarmBytesByBean=" + alarmBean.toString() + ",byte->" + Arrays.toString(byte2HexToStrArr(dataBytes)));

        return dataBytes;
    }


    /**
     * 是否已经过今天了
     */
    public static boolean isOverToday(MultiAlarmBean bean) {
        String date = bean.getUnRepeatDate();
        int hour = bean.getAlarmHour();
        int minute = bean.getAlarmMinute();


        // "0000-00-00" is the marker for having no date, so such an alarm is never treated as
        // past.
        if (date.equals("0000-00-00")) {
            Logger.t(TAG).i("getCrcByte=" + bean.toString() + ", " + "这天的日期有误，repeart=0,date=0000-00-00");
            return false;
        }

        String today = DateUtil.getToday();

        // The logs treat a negative difference as an alarm date still ahead of today and a
        // positive one as a date already gone.
        int diff = getDiffDaybetweenDate(date, today);
        if (diff < 0) {
            //未过今天
            Logger.t(TAG).i("getCrcByte=" + bean.toString() + "闹钟日期>当前日期");
            return false;
        } else if (diff == 0) {
            //今天
            Logger.t(TAG).i("getCrcByte=" + bean.toString() + "闹钟日期=当前日期");
            // Both times become minutes since midnight: an alarm at 07:30 is 450, and a clock
            // reading of 08:00 is 480.
            int alarmTime = hour * 60 + minute;
            int hour2 = TimeBean.getSysHour();
            int minute2 = TimeBean.getSysMiute();

            int sysTime = hour2 * 60 + minute2;
            // An alarm whose minute equals the current minute already counts as past, so only a
            // strictly later time keeps it pending.
            if (alarmTime > sysTime) {
                //未过今天

                Logger.t(TAG).i("闹钟时间>当前时间");
                return false;

            } else if (alarmTime == sysTime) {
                Logger.t(TAG).i("闹钟时间=当前时间");

                //过今天
                return true;
            } else {
                Logger.t(TAG).i("闹钟时间<当前时间");
                //过今天
                return true;
            }

        } else {
            //过今天
            Logger.t(TAG).i("getCrcByte=" + bean.toString() + "闹钟日期<当前日期");
            return true;
        }

    }


    /**
     * 获取 字节 yyyy-MM-dd
     */
    private byte[] getDateByte(String date) {
        byte[] dateByte = new byte[4];
        TimeBean bean = DateUtil.getDateBean(date);
        int year = bean.getYear();
        int month = bean.getMonth();
        int day = bean.getDay();
        // The year becomes a zero-padded hex string whose two pairs are stored low first: 2024 is
        // "07e8", so byte 1 gets 0x07 and byte 0 gets 0xE8. The split expects a three-digit hex
        // year, which means 256–4095.
        String yearStr = "0" + Integer.toHexString(year);
        //低位在前，高位在后
        dateByte[1] = HexStringToBinary(yearStr.substring(0, 2))[0];
        dateByte[0] = HexStringToBinary(yearStr.substring(2, 4))[0];

        dateByte[2] = loUint16((short) month);
        dateByte[3] = loUint16((short) day);

        Logger.t(TAG).i("getDateByte=" + date + ",byte-->" + Arrays.toString(byte2HexToStrArr(dateByte)));

        return dateByte;
    }

    /**
     * 返回闹钟的数据
     */
    public MultiAlarmOprate handlerMultiAlarm(byte[] bytes) {


        Logger.t(TAG).i("handlerMultiAlarm->" + Arrays.toString(byte2HexToStrArr(bytes)));

        // Replies shorter than a full 20-byte frame are not parsed.
        if (bytes.length < 20) {
            return MultiAlarmOprate.UNKONW;
        }

        // Byte 4 echoes the operation (0x02 read, 0x01 set, 0x00 clear) and byte 1 is the result,
        // where 0x01 means success.
        if (bytes[4] == 0x02) {

            //返回多天闹钟数据  B9 01 00 03 02  XX...XX 0002
            if (bytes[1] == 0x01) {
                //有效的多天闹钟
                if (isAlarmValit(bytes)) {
                    readAlarmList.add(bytes);
                    // Bytes 2 and 3 are compared as packet index and packet total. When they
                    // match, this is the final packet, and only then are the collected packets
                    // written. If that final packet fails isAlarmValit, nothing is written.
                    if (bytes[2] == bytes[3]) {
                        //保存闹钟
                        Logger.t(TAG).e("清除闹钟，目的是为了保存闹钟");
                        // The old alarms are deleted first and the new ones are written inside one
                        // ActiveAndroid transaction, so the saves are committed together.
                        // endTransaction in finally closes the transaction even when a save
                        // throws.
                        SqlHelperUtil.getInstance(mContext).clearAllMultiAlarm();
                        ActiveAndroid.beginTransaction();
                        try {
                            for (byte[] readAlarm : readAlarmList) {
                                saveMultiAlarm(readAlarm);
                            }
                            ActiveAndroid.setTransactionSuccessful();

                        } finally {
                            ActiveAndroid.endTransaction();
                        }
                    }
                }
            } else {
                // A failed read wipes every stored alarm, which also makes the next read CRC zero.
                Logger.t(TAG).e("清除闹钟，因为读取失败");
                //读取返回失败，清除数据库所有闹钟
                SqlHelperUtil.getInstance(mContext).clearAllMultiAlarm();
                return MultiAlarmOprate.READ_FAIL;
            }
            return MultiAlarmOprate.READ_SUCCESS;
        } else if (bytes[4] == 0x01) {
            //B9 01 XX XX 01 XX...XX 校验16
            if (bytes[1] == 0x01) {
                // A successful set is recorded from the reply's own fields, not from the bean that
                // was sent.
                saveMultiAlarm(bytes);
                return MultiAlarmOprate.SETTING_SUCCESS;
            } else {
                return MultiAlarmOprate.SETTING_FAIL;
            }
        } else if (bytes[4] == 0x00) {
            //清除
            if (bytes[1] == 0x01) {
                // The alarm id sits at byte 5 and is read as an unsigned value through
                // byte2HexToIntArr.
                int[] intBytes = byte2HexToIntArr(bytes);
                int id = intBytes[5];
                SqlHelperUtil.getInstance(mContext).clearMultiAlarmById(id);
                return MultiAlarmOprate.CLEAR_SUCCESS;
            } else {
                return MultiAlarmOprate.CLEAR_FAIL;
            }
        }
        return MultiAlarmOprate.UNKONW;
    }

    /**
     * 判断读取到的闹钟是否有效
     */
    private boolean isAlarmValit(byte[] bytes) {
        // When the index and total are both non-zero, a packet is kept only if its alarm id is
        // non-zero.
        if (bytes[2] != 0x00 && bytes[3] != 0x00) {
            return bytes[5] != 0x00;
        }
        // Reached when byte 2 or byte 3 is zero; if both are zero the device has no alarms, so the
        // database is emptied, and handlerMultiAlarm still returns READ_SUCCESS.
        if (bytes[2] == bytes[3]) {
            Logger.t(TAG).e("清除闹钟，因为读取到总包为0");
            //读取到总包为0，清除数据库所有闹钟
            SqlHelperUtil.getInstance(mContext).clearAllMultiAlarm();

        }
        return false;
    }

    /**
     * 保存多天闹钟
     */
    private void saveMultiAlarm(byte[] bytes) {
        Logger.t(TAG).e("保存闹钟");
        // The alarm is tied to the address of the last connected device, taken from
        // SharedPreferences.
        String mac = SpUtil.getString(mContext, "ble_last_connect_address", "");

        int[] intAlarm = byte2HexToIntArr(bytes);
        // Reply fields sit 3 bytes later than in the command frame because bytes 2–4 hold the
        // packet index, the total and the operation: id at 5, hour 6, minute 7, switch 8, repeat
        // mask 9, scene 10, year 11–12, month 13, day 14.
        int id = intAlarm[5];
        int hour = intAlarm[6];
        int minute = intAlarm[7];
        boolean open = (intAlarm[8] == 0x01);
        String everyDayRepeat = getRepeartStatusStr(intAlarm[9]);
        int scene = intAlarm[10];

        String[] byte2HexToStrArr = byte2HexToStrArr(bytes);
        // The two year bytes are joined high then low as hex text: byte 12 "07" and byte 11 "e8"
        // give "07e8", which is 2024.
        int year = Integer.valueOf(byte2HexToStrArr[12] + byte2HexToStrArr[11], 16);
        int month = intAlarm[13];
        int day = intAlarm[14];
        String sYear = year + "";
        String sMonth = month + "";
        String sDay = day + "";
        if (year > 9999) {
            sYear = "9999";
        }
        // A short year is left-padded to four digits: a zero year gives "0" and then "0000", so an
        // empty date becomes "0000-00-00", the marker checked elsewhere.
        if (year < 1000) {
            sYear = ("0000" + sYear).substring(sYear.length());
        }

        if (month < 10) {
            sMonth = "0" + month;
        }
        if (day < 10) {
            sDay = "0" + day;
        }
        String unrepeartDate = sYear + "-" + sMonth + "-" + sDay;

        MultiAlarmBean mulitAlarm = new MultiAlarmBean(mac, id, hour, minute, everyDayRepeat, scene, unrepeartDate, open);

        Logger.t(TAG).i("saveMultiAlarm save alarm=" + mulitAlarm.toString());
        // Prevents duplicate rows for one id: an existing row is updated in place, and a new row
        // is saved only when no match is found.
        if (!isContainIds(id, mulitAlarm)) {
            mulitAlarm.save();
        }

    }


    /**
     * 判断闹钟ID是否重复了，重复则更新已有的闹钟
     */
    private boolean isContainIds(int id, MultiAlarmBean buffBean) {
        // The first stored alarm with the same id takes every field from the parsed bean and is
        // saved; the parsed bean itself is then discarded.
        List<MultiAlarmBean> listAlarms = SqlHelperUtil.getInstance(mContext).getMultiAlarmListbyMac();
        for (MultiAlarmBean bean : listAlarms) {
            if (bean.getAlarmId() == id) {
                bean.setMAFlag(buffBean.getMAFlag());
                bean.setAlarmHour(buffBean.getAlarmHour());
                bean.setAlarmMinute(buffBean.getAlarmMinute());
                bean.setRepeatStatus(buffBean.getRepeatStatus());
                bean.setScene(buffBean.getScene());
                bean.setUnRepeatDate(buffBean.getUnRepeatDate());
                bean.setOpen(buffBean.isOpen());
                bean.save();
                return true;
            }
        }
        return false;

    }

    private String getRepeartStatusStr(int repeartStatus) {

        // The mask becomes a 7-character bit string: 5 gives "101", which is padded to "0000101";
        // any value above 127 becomes all zeros.
        if (repeartStatus > 127) {
            return "0000000";
        }
        String hexBinaryString = Integer.toBinaryString(repeartStatus);
        return ("0000000" + hexBinaryString).substring(hexBinaryString.length());
    }


    /**
     * Results of handlerMultiAlarm; UNKONW covers short frames and unknown operation codes.
     */
    public enum MultiAlarmOprate {
        SETTING_SUCCESS,
        SETTING_FAIL,
        CLEAR_SUCCESS,
        CLEAR_FAIL,
        READ_SUCCESS,
        READ_FAIL,
        UNKONW;
    }
}
