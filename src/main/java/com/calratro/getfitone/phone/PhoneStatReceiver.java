/*
 * Forwards phone events to a watch over Bluetooth: onReceive dispatches outgoing-call, SMS,
 * phone-state and mute broadcasts. For an incoming call or text it looks up the contact name,
 * splits the name and text into 20-byte frames and hands each frame to a Bluetooth service through
 * a local broadcast. Each frame has a six-byte header and up to 14 payload bytes, and the number
 * of frames depends on the saved settings "nickname_post_number" and "msgPostNumber". Sends are
 * spaced out with one-shot Timers. Static fields and the saved "phone_laster_state" carry state
 * between broadcasts, and the ringer mode saved when muting is restored once the call is answered
 * or ends.
 */
package com.calratro.getfitone.phone;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhoneStatReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneStatReceiver";
    /**
     * 其他方式来电是否接起
     */
    private static boolean incomingFlag = false;
    /**
     * Previous telephony call state; onReceive reloads it from the "phone_laster_state" preference
     * before each phone-state change and saves the result back, so the comparison in inCallNumber
     * works across broadcasts and receiver instances.
     */
    public int lastCallstate = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Upper bound on SMS frames actually sent; getMessage overwrites it from "msgPostNumber"
     * (default 4) before the frame builders read it, so it must be refreshed before
     * getMsgByteList0 or getMsgByteListn runs.
     */
    private static int MAX_SEND_PACKAGE = 4;
    /**
     * Number taken from the ringing broadcast; kept static so the later OFFHOOK and IDLE
     * broadcasts can log it.
     */
    private static String inPhoneNumber;
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    public static final String SMS_DELIVER_ACTION = "android.provider.Telephony.SMS_DELIVER";

    /**
     * Dispatches on the intent action: outgoing call, SMS received or delivered, the app's own
     * "pnone_message" mute request, and every other action is treated as a phone-state change.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.t(TAG).e("action state:" + action);
        if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            outCallNumber(intent);
        } else if (action.equals(SMS_RECEIVED_ACTION) || action.equals(SMS_DELIVER_ACTION)) {
            Logger.t(TAG).e("action state:" + action);
            // Both settings are read before the log line below, so a received text is recorded
            // even when nothing is forwarded.
            boolean isConnect = SpUtil.getBoolean(context, "ble_is_connect_device_success", false);
            boolean isOpen = SpUtil.getBoolean(context, "msg_is_open_phonenote", false);
            writeFile(SputilVari.FILE_NAME_WRITE, "收到短信");
            if (!isConnect) {
                return;
            }
            if (!isOpen) {
                return;
            }
            writeFile(SputilVari.FILE_NAME_WRITE, "向下发命令C2");
            //获取短信内容
            getMessage(context, intent);
            // The MSG_CMD notification is scheduled 500 ms after getMessage has queued the content
            // frames; the timer cancels itself in finally so its thread ends even if the send
            // throws.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        writeFile(SputilVari.FILE_NAME_WRITE, "发送C1");
                        sendPhoneMessage(context, BleProfile.MSG_CMD);
                    } finally {
                        timer.cancel();
                    }
                }
            }, 500);
        } else if (action.equals("pnone_message")) {
            Logger.t(TAG).e("来电静音");
            phoneClience(context);
        } else {
            writeFile(SputilVari.FILE_NAME_WRITE, "来电话了");
            // Load the stored state first because inCallNumber compares the new state with
            // lastCallstate and returns it unchanged when the watch is disconnected or calls are
            // disabled.
            lastCallstate = SpUtil.getInt(context, "phone_laster_state", TelephonyManager.CALL_STATE_IDLE);
            Logger.t(TAG).e("上alast callState="+lastCallstate);
            lastCallstate = inCallNumber(context, intent);
            SpUtil.saveInt(context,"phone_laster_state",lastCallstate);
            Logger.t(TAG).e("下blast callState="+lastCallstate);
        }
    }
    /**
     * 去电
     * @param intent
     */
    private void outCallNumber(Intent intent) {
        // 如果是去电（拔出）
        incomingFlag = false;
        // 获取拔出的电话号码
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        // Clearing incomingFlag above means the OFFHOOK and IDLE states that follow an outgoing
        // call send no close command; the dialled number is only logged.
        Logger.t(TAG).e("you are call the number:" + phoneNumber);

    }

    /**
     * 来电
     * @param context
     * @param intent
     * @return
     */
    private int inCallNumber(Context context, Intent intent) {
        // Reads the current call state from TelephonyManager rather than the intent, then acts
        // only on a change from lastCallstate: RINGING sends the call command and the caller
        // frames, while IDLE or OFFHOOK after a ringing call sends the close command. Returns the
        // state to be stored for the next broadcast.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int callState = tm.getCallState();
        // Ringer restore runs before the connection and setting checks, so a mute applied during
        // the ring is undone even if the watch has since disconnected.
        resetPhoneModel(context,callState);
        boolean isPhoneOn = SpUtil.getBoolean(context,"msg_is_open_phonecall",true);
        boolean isConnect = SpUtil.getBoolean(context,"ble_is_connect_device_success",false);
        if(!isConnect){
            return lastCallstate;
        }
        if(!isPhoneOn){
            return lastCallstate;
        }
        Logger.t(TAG).e("callState="+callState);
        // A repeated state, e.g. two RINGING broadcasts for one call, returns early so the watch
        // is notified once.
        if(lastCallstate == callState)return lastCallstate;
        switch (callState) {
            case TelephonyManager.CALL_STATE_RINGING: // 当来电响铃时
                writeFile(SputilVari.FILE_NAME_WRITE, "往手表发命令[电话]");
                incomingFlag = true; // 标识 来电
                // incomingFlag set on the line above is what lets the later OFFHOOK or IDLE branch
                // send MSG_PHONE_CLOSE_CMD.
                inPhoneNumber = intent.getStringExtra("incoming_number");
                Logger.t(TAG).e("state:RINGING-->来电,the number:" + inPhoneNumber);
                //通知手机服务
                sendPhoneMessage(context,BleProfile.PHONE_CMD);
                String contactName = getContactName(context, inPhoneNumber);
                Logger.t(TAG).e("联系人：" + contactName + ",电话:" + inPhoneNumber);
                boolean isHaveContactName = true;
                // With no contact match the raw number becomes the payload and byte 5 of each
                // frame is 0 instead of 1, so the watch is told whether it got a name or a number.
                if(TextUtils.isEmpty(contactName)){
                    contactName  = inPhoneNumber;
                    isHaveContactName = false;
                }
                try {
                    writeFile(SputilVari.FILE_NAME_WRITE, "电话内容长度："+contactName.length());
                    Logger.t(TAG).e("取发送内容："+contactName);
                    int permNumber = SpUtil.getInt(context, "nickname_post_number", 0);
                    Logger.t(TAG).e("NICKNAME_POST_NUMBER="+permNumber);
                    int number = permNumber;
                    // Zero nickname packets selects the single-frame layout sent 500 ms later; any
                    // other value splits the name into frames and sends at most that many.
                    if (number == 0) {
                        byte[] smgPhoneCmd = getPhoneByte(isHaveContactName,contactName);
                        //去发送
                        sendPhoneOne(context,smgPhoneCmd);
                        Logger.t(TAG).e("最终发送byte:"+ConvertHelper.byte2HexForShow(smgPhoneCmd));
                    } else {
                        List<byte[]> phoneListByte = getPhoneListByte(isHaveContactName,contactName, number);
                        sendMessage(context,phoneListByte,number);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                  if(incomingFlag){
                      Logger.t(TAG).e("state:IDLE-->挂了，the  number:" + inPhoneNumber);
                      sendPhoneMessage(context,BleProfile.MSG_PHONE_CLOSE_CMD);
                  }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //接了
                if (incomingFlag) {
                    Logger.t(TAG).e("state:OFFHOOK-->接电话,the number:" + inPhoneNumber);
                    sendPhoneMessage(context,BleProfile.MSG_PHONE_CLOSE_CMD);
                }
                break;
            default:
                break;
        }
        lastCallstate = callState;
        return lastCallstate;
    }

    // 来电挂断或接起后恢复静音前的铃声模式
    private void resetPhoneModel(Context context,int callState) {
        // Only IDLE and OFFHOOK restore the ringer, and only after a ringing call, so RINGING
        // itself never undoes a mute.
        switch(callState){
            case TelephonyManager.CALL_STATE_IDLE:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if(incomingFlag){
                    resetPhoneModel(context);
                }
                break;
        }
    }
    /**
     * Sends one prepared frame on a one-shot Timer after 500 ms; the timer cancels itself after
     * the single run.
     */
    private void sendPhoneOne(final Context context, final byte[] smgPhoneCmd) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    sendContentToWatch(context,smgPhoneCmd);
                } finally {
                    timer.cancel();
                }
            }
        },500);
    }

    /**
     * Joins all PDUs of a possibly multipart SMS into one body, looks up the sender's name and
     * sends the frames; with no extras or no "pdus" entry it sends a placeholder frame set built
     * from the text "null" instead.
     */
    private void getMessage(Context context,Intent intent) {
        // Must run before the frame builders below, which read MAX_SEND_PACKAGE.
        MAX_SEND_PACKAGE = SpUtil.getInt(context, "msgPostNumber", 4);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            writeFile(SputilVari.FILE_NAME_WRITE, "Bundle为空，内容发空");
            sendNullMessage(context);
            return;
        }
        Object pdus[] = (Object[]) bundle.get("pdus");
        Logger.t(TAG).e("getMessage");
        if (pdus == null) {
            writeFile(SputilVari.FILE_NAME_WRITE, "pdus为空，内容发空");
            sendNullMessage(context);
            return;
        }
        writeFile(SputilVari.FILE_NAME_WRITE, "依次发送C2");
        SmsMessage messages[] = new SmsMessage[pdus.length];
        String phoneNumber = "";
        String msgBody = "";
        //解析短信，长短信按分段拼接
        for (int i = 0; i < pdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            // Overwritten on each part, so the sender shown is the address of the last PDU.
            phoneNumber = messages[i].getDisplayOriginatingAddress();
            String partBody = messages[i].getDisplayMessageBody();
            if (partBody != null) {
                msgBody += partBody;
            }
        }
        String contactName = getContactName(context, phoneNumber);
        Logger.t(TAG).e("getMessage:phoneNumber->" + phoneNumber + ",contactName-->" + contactName + ",msgContent-->" + msgBody);
        boolean isHaveContactName = true;
        if(TextUtils.isEmpty(contactName)){
            // The regex removes every whitespace character, e.g. "138 0013 8000" becomes
            // "13800138000".
            contactName  = phoneNumber.trim().replaceAll("\\s*","");
            isHaveContactName = false;
        }
        writeFile(SputilVari.FILE_NAME_WRITE, "短信内容长度："+msgBody.length());
        try {
            int permNumber = SpUtil.getInt(context, "nickname_post_number", 0);
            Logger.t(TAG).e("NICKNAME_POST_NUMBER="+permNumber);
            int number = permNumber;
            if (number == 0) {
                List<byte[]> msgByteList = getMsgByteList0(isHaveContactName,contactName, msgBody);
                //去发送
                sendMessage(context, msgByteList, MAX_SEND_PACKAGE);
            } else {
                List<byte[]> msgByteList = getMsgByteListn(isHaveContactName,contactName, msgBody,number);
                sendMessage(context, msgByteList,MAX_SEND_PACKAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the default layout with "null" as both name and text and byte 5 set to 0, so the
     * watch still gets a frame set when the SMS could not be read.
     */
    private void sendNullMessage(Context context) {
        try {
            List<byte[]> msgByteList = getMsgByteList0(false,"null", "null");
            //去发送
            sendMessage(context, msgByteList, MAX_SEND_PACKAGE);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    /**
     * Sends the first min(list size, maxPackage) frames in list order. For each frame the caller
     * blocks 100 ms, then a one-shot Timer broadcasts it 100 ms later, so frames go out about 100
     * ms apart; e.g. 6 frames with maxPackage 4 sends frames 0 to 3 and blocks about 400 ms. A
     * null or empty list sends nothing.
     */
    private void sendMessage(final Context context, List<byte[]> cmdlist,int maxPackage) throws InterruptedException {
        if (cmdlist != null && !cmdlist.isEmpty()) {
            int sendpackCount = cmdlist.size();
            if (sendpackCount > maxPackage) {
                sendpackCount = maxPackage;
            }
            Logger.t(TAG).e("MAX_SEND_PACKAGE="+maxPackage+",sendpackCount："+sendpackCount);
            for (int currentPackage = 0; currentPackage < sendpackCount; currentPackage++) {
                final byte[] smgCmd = cmdlist.get(currentPackage);
                Thread.sleep(100);
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            sendContentToWatch(context,smgCmd);
                        } finally {
                            timer.cancel();
                        }
                    }
                },100);
                Logger.t(TAG).e("cmdlist->currentPackage="+currentPackage+",content="+ ConvertHelper.byte2HexForShow(smgCmd));
            }
        }
    }

    /**
     * Hands a frame to the Bluetooth service via an in-process LocalBroadcastManager broadcast
     * with action "bbc_batter_server"; "ble_cmd" carries the bytes and "ble_optinon" a label.
     */
    public void sendContentToWatch(Context context,byte[] smgCmd) {

        Logger.t(TAG).e("发内容给手表");
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", smgCmd);
        intent.putExtra("ble_optinon", "发内容给手表");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Same broadcast as sendContentToWatch with a different label; used for fixed commands from
     * BleProfile rather than content frames.
     */
    public void sendPhoneMessage(Context context,byte[] msgCmd) {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", msgCmd);
        intent.putExtra("ble_optinon", "来电信息模块");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    /**
     * Payload bytes per frame: a 20-byte frame minus the six header bytes (head, type, length,
     * total, index, kind).
     */
    final int ONE_PACKAGE_CONNECT_LENGHT = 14;
    /**
     * Splits the UTF-8 caller name or number into ceil(length/14) frames with byte 1 set to 0;
     * byte 3 holds min(allPackage, nickNameTitleNumber). For a 30-byte name and
     * nickNameTitleNumber 2: allPackage is 3, byte 3 is 2, frames carry 14, 14 and 2 bytes, and
     * the caller's sendMessage cap of 2 sends only the first two. An empty name yields an empty
     * list.
     */
    private List<byte[]> getPhoneListByte(boolean type, String message,int nickNameTitleNumber) throws UnsupportedEncodingException {
        List<byte[]> msgList = null;
        byte[] byteArray = message.getBytes("UTF-8");
        int byteLenght = byteArray.length;
        int allPackage = byteLenght / ONE_PACKAGE_CONNECT_LENGHT;
        if (byteLenght % ONE_PACKAGE_CONNECT_LENGHT != 0) {
            allPackage++;
        }
        // 包总数字段按昵称包数封顶
        int sendPackage = nickNameTitleNumber;
        if(allPackage <= sendPackage){
            sendPackage = allPackage;
        }
        Logger.t(TAG).i("cmdlist->" + message + ",byteLenght=" + byteLenght + ",allPackage="+ allPackage+",content="+ConvertHelper.byte2HexForShow(byteArray));
        msgList = new ArrayList<byte[]>(allPackage);
        for (short i = 1; i <= allPackage; i++){
            byte[] b = new byte[20];
            b[0] = BleProfile.HEAD_SEND_CONTENT_TO_WATCH;
            b[1] = 0;
            b[3] = ConvertHelper.loUint16((short)sendPackage);
            b[4] = ConvertHelper.loUint16(i);
            if(type)b[5] = 1;
            else b[5] = 0;
            if (i == allPackage) {
                //计算剩余字节
                short lastPackageLenght = (short) (byteLenght - (i - 1) * ONE_PACKAGE_CONNECT_LENGHT);
                b[2] = ConvertHelper.loUint16(lastPackageLenght);
                System.arraycopy(byteArray,  (i - 1) * ONE_PACKAGE_CONNECT_LENGHT , b, 6, ConvertHelper.loUint16(lastPackageLenght));
            } else {
                b[2] = ConvertHelper.loUint16((short)ONE_PACKAGE_CONNECT_LENGHT);
                System.arraycopy(byteArray,  (i - 1) * ONE_PACKAGE_CONNECT_LENGHT, b, 6,ONE_PACKAGE_CONNECT_LENGHT);
            }
            msgList.add(b);
        }
        return msgList;
    }
    /**
     * Single call frame: the name goes through ConvertHelper.getNickByte with limit 12, byte 3 and
     * byte 4 are both 1 (one frame, first frame), and the returned byte count becomes the length
     * field and the copy size.
     */
    private byte[] getPhoneByte(boolean type, String content) throws Exception {
        byte[] nickByte = ConvertHelper.getNickByte(content, 12);
        int byteNickLength = nickByte.length;
        byte[] contentByte = new byte[20];
        contentByte[0] = BleProfile.HEAD_SEND_CONTENT_TO_WATCH;
        contentByte[1] = 0;
        contentByte[2] = ConvertHelper.loUint16((short)byteNickLength);
        contentByte[3] = 1;
        contentByte[4] = 1;
        if(type)contentByte[5] = 1;
        else contentByte[5] = 0;
        Logger.t(TAG).e("最终发送内容[byte]："+ ConvertHelper.byte2HexForShow(nickByte));
        Logger.t(TAG).e("最终发送内容[byte],byteLenght："+ byteNickLength);
        System.arraycopy(nickByte, 0, contentByte, 6, byteNickLength);
        return contentByte;
    }
    /**
     * SMS layout with a multi-frame title. The name, passed through getNickByte with limit
     * nickNameTitleNumber * 14, fills titlePackage frames (at most nickNameTitleNumber), and the
     * text fills the remaining frames up to MAX_SEND_PACKAGE; byte 1 is 1 and byte 5 is 1 or 0 for
     * title frames and 2 for text frames.
     */
    public List<byte[]> getMsgByteListn(boolean type,String nickName, String content,int nickNameTitleNumber) throws Exception {
        Logger.t(TAG).i("***************************************");
        Logger.t(TAG).i("nickNameTitleNumber="+nickNameTitleNumber);
        Logger.t(TAG).i("MAX_SEND_PACKAGE="+MAX_SEND_PACKAGE);
        Logger.t(TAG).i("isHaveContactName="+type);
        Logger.t(TAG).i("title="+nickName);
        Logger.t(TAG).i("content="+content);
        Logger.t(TAG).i("***************************************");
        byte[] bytenick = ConvertHelper.getNickByte(nickName,nickNameTitleNumber * ONE_PACKAGE_CONNECT_LENGHT);
        int bytenickLength = bytenick.length;
        int titlePackage = bytenickLength / ONE_PACKAGE_CONNECT_LENGHT;
        if (bytenickLength % ONE_PACKAGE_CONNECT_LENGHT != 0) {
            titlePackage++;
        }
        // Caps the title so it never uses more frames than the nickname setting allows.
        if(titlePackage > nickNameTitleNumber) titlePackage = nickNameTitleNumber;
        Logger.t(TAG).i( "titlePackage="+titlePackage);
        Logger.t(TAG).i( "ti="+new String(bytenick,"UTF-8"));
        byte[] byteArray = content.getBytes("UTF-8");
        int byteContentLength = byteArray.length;
        int contentPackage = byteContentLength / ONE_PACKAGE_CONNECT_LENGHT;
        if (byteContentLength % ONE_PACKAGE_CONNECT_LENGHT != 0) {
            contentPackage++;
        }
        Logger.t(TAG).i("contentPackage="+contentPackage);
        int allPackage = titlePackage+contentPackage;
        int readsendAllPackage = allPackage;
        // Total frames announced: at most MAX_SEND_PACKAGE but never fewer than the title.
        // Example: title 20 bytes with nickNameTitleNumber 2 gives 2 title frames, text 40 bytes
        // gives 3, total 5 capped to 4 when MAX_SEND_PACKAGE is 4.
        if(allPackage>MAX_SEND_PACKAGE)readsendAllPackage = MAX_SEND_PACKAGE;
        if(titlePackage>readsendAllPackage)readsendAllPackage = titlePackage;
        Logger.t(TAG).i("readsendAllPackage="+readsendAllPackage);
        Logger.t(TAG).i( "titleByte->"+ConvertHelper.byte2HexForShow(bytenick));
        List<byte[]> msgList = new ArrayList<byte[]>(allPackage);
        for (short i = 1; i <= titlePackage; i++) {
            byte[] b = new byte[20];
            // 对byte数组赋值
            b[0] = BleProfile.HEAD_SEND_CONTENT_TO_WATCH;
            b[1] = 1;
            b[3] = ConvertHelper.loUint16((short)readsendAllPackage);
            b[4] = ConvertHelper.loUint16((short)i);
            if(type)b[5] = 1;
            else b[5] = 0;
            if (i == titlePackage) {

                int package_r= (i - 1) * ONE_PACKAGE_CONNECT_LENGHT;
                int lastPackageLenght =bytenickLength - package_r;
                // Clamps the last title frame to 14 bytes; with a 20-byte title, frame 2 carries
                // 20 - 14 = 6 bytes.
                if(lastPackageLenght>ONE_PACKAGE_CONNECT_LENGHT)
                    lastPackageLenght = ONE_PACKAGE_CONNECT_LENGHT;
                b[2] = ConvertHelper.loUint16((short)lastPackageLenght);
                System.arraycopy(bytenick, (i - 1) * ONE_PACKAGE_CONNECT_LENGHT,
                        b, 6, ConvertHelper.loUint16((short)lastPackageLenght));
            } else {
                b[2] = ConvertHelper.loUint16((short)ONE_PACKAGE_CONNECT_LENGHT);
                System.arraycopy(bytenick, (i - 1) * ONE_PACKAGE_CONNECT_LENGHT,
                        b, 6, ONE_PACKAGE_CONNECT_LENGHT);
            }
            msgList.add(b);
        }
        for(int i =0;i<msgList.size();i++){
            Logger.t(TAG).i("cmdlistn->"+i+","+ConvertHelper.byte2HexForShow(msgList.get(i)));
        }
        Logger.t(TAG).i("----------");
        Logger.t(TAG).i("contentByte->"+ConvertHelper.byte2HexForShow(byteArray));
        //标题包之后的剩余可发包用来放内容
        for (short i = (short)(titlePackage+1); i <= readsendAllPackage; i++) {
            byte[] b = new byte[20];
            Logger.t(TAG).i( "position->"+(i-titlePackage-1));
            // 对byte数组赋值
            b[0] = BleProfile.HEAD_SEND_CONTENT_TO_WATCH;
            b[1] = 1;
            b[3] = ConvertHelper.loUint16((short)readsendAllPackage);
            b[4] = ConvertHelper.loUint16((short)i);
            b[5] = 2;
            if (i == readsendAllPackage) {
                //计算剩余字节
                Logger.t(TAG).i("contentByteLength->"+byteContentLength);
                Logger.t(TAG).i("titlePackage->"+titlePackage);
                // The last text frame takes whatever text is left, clamped to 14 bytes, so text
                // beyond the frame budget is dropped. In the example above frame 4 computes 40 -
                // 14 = 26, clamps to 14 and copies bytes 14 to 27.
                int lastPackageLenght = byteContentLength - (readsendAllPackage-titlePackage-1)*ONE_PACKAGE_CONNECT_LENGHT;
                if(lastPackageLenght>ONE_PACKAGE_CONNECT_LENGHT)
                    lastPackageLenght = ONE_PACKAGE_CONNECT_LENGHT;
                b[2] = ConvertHelper.loUint16((short)lastPackageLenght);
                Logger.t(TAG).i( "lastPackageLenght->"+lastPackageLenght);
                System.arraycopy(byteArray, (i-titlePackage-1)*ONE_PACKAGE_CONNECT_LENGHT,
                        b, 6, ConvertHelper.loUint16((short)lastPackageLenght));
            } else {
                System.arraycopy(byteArray, (i-titlePackage-1)*ONE_PACKAGE_CONNECT_LENGHT,
                        b, 6, ONE_PACKAGE_CONNECT_LENGHT);
                b[2] = ConvertHelper.loUint16((short)ONE_PACKAGE_CONNECT_LENGHT);
            }
            msgList.add(b);
        }
        for(int i =0;i<msgList.size();i++){
            Logger.t(TAG).i("cmdlistn->"+i+","+ConvertHelper.byte2HexForShow(msgList.get(i)));
        }
        return msgList;
    }
    /**
     * Default SMS layout: frame 1 holds the name from getNickByte with limit 12 and byte 5 set to
     * 1 or 0, and each following frame holds 14 bytes of text with byte 5 set to 2. Byte 3
     * announces min(allPackage, MAX_SEND_PACKAGE), and the whole list is returned for sendMessage
     * to cap.
     */
    private List<byte[]> getMsgByteList0(boolean type,String nickName, String content) throws Exception {
        byte[] bytenick = ConvertHelper.getNickByte(nickName,12);
        int bytenickLength = bytenick.length;
        byte[] byteArray = content.getBytes("UTF-8");
        int byteContentLength = byteArray.length;
        // One frame for the name plus ceil(text/14) for the text. For 30 text bytes: 30/14 = 2, +1
        // = 3, remainder 2 adds one more, so 4 frames; empty text gives 1 frame holding only the
        // name.
        int allPackage = (byteContentLength / ONE_PACKAGE_CONNECT_LENGHT) + 1;
        if (byteContentLength % ONE_PACKAGE_CONNECT_LENGHT != 0) {
            allPackage++;
        }
        int sendPackage = allPackage;
        if(allPackage>MAX_SEND_PACKAGE)sendPackage = MAX_SEND_PACKAGE;
        Logger.t(TAG).e("cmdlist->" + "byteTitleLenght=" + bytenickLength +",byteContentLenght="+byteContentLength+ ",allPackage="+ allPackage);
        Logger.t(TAG).e("cmdlist->" + "byteTitle=" + nickName + ",byteTitleArray=" + ConvertHelper.byte2HexForShow(bytenick));
        Logger.t(TAG).e("cmdlist->" + "byteContent=" + content + ",byteContentArray=" + ConvertHelper.byte2HexForShow(byteArray));
        List<byte[]> msgList = new ArrayList<byte[]>(allPackage);
        for (short i = 1; i <= allPackage; i++) {
            byte[] b = new byte[20];
            // 对byte数组赋值
            b[0] = BleProfile.HEAD_SEND_CONTENT_TO_WATCH;
            b[1] = 1;
            b[3] = ConvertHelper.loUint16((short)sendPackage);
            b[4] = ConvertHelper.loUint16((short)i);
            b[5] = 2;
            if (i == 1) {
                if(type)b[5] = 1;
                else b[5] = 0;
                b[2] = ConvertHelper.loUint16((short)bytenickLength);
                System.arraycopy(bytenick, 0, b, 6, bytenickLength);
            } else if (i == allPackage) {
                //计算剩余字节
                int lastPackageLenght = byteContentLength - (i-2)*ONE_PACKAGE_CONNECT_LENGHT;
                b[2] = ConvertHelper.loUint16((short)lastPackageLenght);
                System.arraycopy(byteArray, (i-2)*ONE_PACKAGE_CONNECT_LENGHT,
                        b, 6, ConvertHelper.loUint16((short)lastPackageLenght));
            } else {
                System.arraycopy(byteArray, (i-2)*ONE_PACKAGE_CONNECT_LENGHT,
                        b, 6, ONE_PACKAGE_CONNECT_LENGHT);
                b[2] = ConvertHelper.loUint16((short)ONE_PACKAGE_CONNECT_LENGHT);
            }
            msgList.add(b);
        }
        for(int i =0;i<msgList.size();i++){
            Logger.t(TAG).e("cmdlist->"+i+","+ ConvertHelper.byte2HexForShow(msgList.get(i)));
        }
        return msgList;
    }

    //根据电话号码查询联系人名称
    public String getContactName(Context context, String phoneNumber) {
        // Looks the number up through ContactsContract.PhoneLookup and returns the display name of
        // the first row, or null when the query yields no cursor or no row; callers then fall back
        // to the number.
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

        String[] projection = new String[]{
                ContactsContract.PhoneLookup.DISPLAY_NAME
        };
        Cursor cursor = cr.query(uri, projection, null, null, null);

        if (cursor == null) {
            return null;
        }
        String contactName = null;
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return contactName;
    }

    /**
     * Appends a timestamped line and a blank line to the given file only while external storage
     * reports "mounted", creating the SputilVari.PATH directory first if needed; any failure is
     * ignored, so logging never interrupts the caller.
     */
    private void writeFile(String path, String text) {
        String rtn = "mounted";
        // check status  
        if (!Environment.getExternalStorageState().equals(rtn)) {
            return;
        }
        File dir = new File(SputilVari.PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(path);
        try {
            long date = System.currentTimeMillis();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss||SSS");
            String dates = format.format(new Date(date));
            PrintWriter out = new PrintWriter(new BufferedWriter(
                    new FileWriter(file, true)));
            out.println(dates + ":-->" + text);
            out.println();
            out.close();
        } catch (Exception e) {
        }
    }


    /**
     * Ringer mode saved before muting, with -1 meaning nothing saved; static so the restore
     * triggered by a later phone-state broadcast sees the mode saved during an earlier mute
     * request.
     */
    private static int previousMuteMode = -1;
    /**
     * Cached per receiver instance and fetched lazily by both ringer methods.
     */
    AudioManager audioManager;
    Timer timer = null;

    /**
     * Silences the ringer for the "pnone_message" request. The current mode is saved only when
     * nothing is saved yet, so a second request during the same call does not overwrite the
     * original mode with silent.
     */
    private void phoneClience(Context context) {
        Logger.t(TAG).i("来电静音 phoneClience");
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (previousMuteMode == -1) {
            previousMuteMode = audioManager.getRingerMode();
        }
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * Restores the saved ringer mode if there is one and always clears the saved value back to -1,
     * so the next mute request records a fresh mode.
     */
    private void resetPhoneModel(Context context) {
        Logger.t(TAG).i("来电静音 resetPhoneModel");
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (previousMuteMode != -1) {
            audioManager.setRingerMode(previousMuteMode);
        }
        previousMuteMode = -1;
    }

}
