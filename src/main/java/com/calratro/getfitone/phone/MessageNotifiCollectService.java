/*
 * Forwards chosen app notifications to a connected watch. onNotificationPosted pulls out the title
 * and text. getNoftymsg asks isNeedAndCanSendMsg for a message type, checks the stored BLE
 * connection flag and builds a "title:text" string. getMessageByteList splits that string into
 * 20-byte packets, and send schedules them on a Timer 120 ms apart. Each TimerTask hands one
 * packet to an in-process local broadcast. The packet cap MAX_SEND_PACKAGE and the single timer
 * are shared across messages. Starting a new message cancels any packets from the previous one
 * that have not yet fired.
 */
package com.calratro.getfitone.phone;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessageNotifiCollectService extends NotificationListenerService {
    private static final String TAG = MessageNotifiCollectService.class.getSimpleName();


    //电话&短信&邮箱
    private static final String NOTIFIY_PACKAGE_PHONE = "com.android.phone";
    /**
     * Notifications from this package and from the contacts, incallui and phone packages are
     * always rejected (type -1) by isNeedAndCanSendMsg.
     */
    private static final String NOTIFIY_PACKAGE_MESSAGE = "com.android.mms";
    private static final String NOTIFIY_PACKAGE_MESSAGE_CONTACT = "com.android.contacts";
    private static final String NOTIFIY_PACKAGE_PHONE_INCALLUI = "com.android.incallui";
    /**
     * Gmail notifications map to message type 14 when both Gmail preference flags are set.
     */
    private static final String NOTIFIY_PACKAGE_GMAIL = "com.google.android.gm";

    //微信
    private static final String NOTIFIY_PACKAGE_WECHAT = "com.tencent.mm";
    //QQ（Android QQ和平板QQ）
    private static final String NOTIFIY_PACKAGE_QQ = "com.tencent.mobileqq";
    /**
     * The plain, lite and international QQ packages all share type 3, but only for three specific
     * notification ids.
     */
    private static final String NOTIFIY_PACKAGE_QQ_LITE = "com.tencent.qqlite";
    //QQ国际版
    private static final String NOTIFIY_PACKAGE_QQ_INTERNATIONAL = "com.tencent.mobileqqi";


    //新浪微博
    private static final String NOTIFIY_PACKAGE_SINA = "com.sina.weibo";

    //Facebook
    private static final String NOTIFIY_PACKAGE_FACEBOOK_MSG = "com.facebook.orca";
    /**
     * Both Facebook packages map to the same type 5.
     */
    private static final String NOTIFIY_PACKAGE_FACEBOOK_SOCAI = "com.facebook.katana";
    //Twitter
    private static final String NOTIFIY_PACKAGE_TWIITER = "com.twitter.android";
    //Flickr
    private static final String NOTIFIY_PACKAGE_FLICKR = "com.yahoo.mobile.client.android.flickr";
    /**
     * LinkedIn notifications map to type 8.
     */
    private static final String NOTIFIY_PACKAGE_LINKIN = "com.linkedin.android";
    //WhatsApp
    private static final String NOTIFIY_PACKAGE_WHATSAPP = "com.whatsapp";
    //Line
    private static final String NOTIFIY_PACKAGE_LINE = "jp.naver.line.android";
    //Instagram
    private static final String NOTIFIY_PACKAGE_INSTAGRAM = "com.instagram.android";
    //SnapChat
    private static final String NOTIFIY_PACKAGE_SNAPCHAT = "com.snapchat.android";
    //Skype
    private static final String NOTIFIY_PACKAGE_SKYPE_RAIDER = "com.skype.raider";
    /**
     * This and the next three Skype-related packages all map to type 13.
     */
    private static final String NOTIFIY_PACKAGE_SKYPE_ROVER = "com.skype.rover";
    private static final String NOTIFIY_PACKAGE_SKYPE_POLARIS = "com.skype.polaris";
    private static final String NOTIFIY_PACKAGE_SKYPE_OFFIC = "com.microsoft.office.lync";




    /**
     * Caps how many packets of one message are sent, with a default of 4. It is re-read from the
     * "msgPostNumber" preference in onCreate, send and getMessageByteList, so a changed setting
     * applies to the next message. Being static, it is shared by every instance.
     */
    private static int MAX_SEND_PACKAGE = 4;
    /**
     * The service itself is the Context used for preferences, resources and the local broadcast.
     */
    private Context mContext = this;


    /**
     * Each Open/Support pair is overwritten from preferences whenever a matching notification
     * arrives, so the pair only holds the values read most recently. Forwarding needs both flags
     * true, except for "other" apps, where only the open flag decides.
     */
    boolean isOpenWechat;
    boolean isSupportWechat;

    boolean isOpenQQ;
    boolean isSupportQQ;

    boolean isOpenSina;
    boolean isSupportSina;

    boolean isOpenFackbook;
    boolean isSupportFacebook;

    boolean isOpenTwitter;
    boolean isSupportTwiiter;

    boolean isOpenFlickr;
    boolean isSupportFlickr;

    boolean isOpenLinkedIn;
    boolean isSupportLinkedIn;

    boolean isOpenWhatsApp;
    boolean isSupportWhatsApp;

    boolean isOpenLines;
    boolean isSupportLines;

    boolean isOpenInstagram;
    boolean isSupportInstagram;

    boolean isOpenSnapChat;
    boolean isSupportSnaChat;

    boolean isOpenSkype;
    boolean isSupportSkype;

    boolean isOpenGmail;
    boolean isSupportGmail;

    boolean isOpenOther;
    boolean isSupportOther;

    /**
     * Number of content bytes per packet. Six header bytes plus 14 content bytes fill the 20-byte
     * packet. The nickname length limit in getNoftymsg is also counted in multiples of this value.
     */
    final int ONE_PACKAGE_CONNECT_LENGHT = 14;


    /**
     * START_STICKY asks the system to recreate the service if it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.t(TAG).e("onStartCommand");
        return START_STICKY;
    }

    /**
     * Loads the packet cap once at creation. send reloads it again before each use.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.t(TAG).i("------------onCreate------------------");
        //初始化数量
        MAX_SEND_PACKAGE = SpUtil.getInt(mContext, "msgPostNumber", 4);

    }

    /**
     * Cancelling the timer discards packets still waiting, so none are broadcast after the service
     * is gone.
     */
    @Override
    public void onDestroy() {

        Logger.t(TAG).i("------------onDestroy------------------");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * Any exception here is caught and printed, so one malformed notification does not stop later
     * ones from being handled.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {

            Notification androidNotification = sbn.getNotification();
            String packageName = sbn
                    .getPackageName();

            int id = sbn.getId();
            Logger.t(TAG).i("packgername:-----" + packageName);
            Logger.t(TAG).i("id:-----" + id);

            // Only notifications with a Notification object are considered. The title and text
            // come from its extras bundle.
            if (androidNotification != null) {

                Bundle extars = androidNotification.extras;
                CharSequence notificationTitle = extars.getCharSequence(Notification.EXTRA_TITLE);
                CharSequence notificationText = extars.getCharSequence(Notification.EXTRA_TEXT);
                extars.getCharSequence(Notification.EXTRA_SUB_TEXT);
                Logger.t(TAG).i("extars->title:-----" + notificationTitle);
                Logger.t(TAG).i("extars->Text:-----" + notificationText);
                // Placeholders keep both values non-null, so the toString calls below cannot fail.
                // An empty text becomes a localized "new message" string.
                if (TextUtils.isEmpty(notificationTitle)) {
                    notificationTitle = "xx";
                }

                if (TextUtils.isEmpty(notificationText)){

                    notificationText = mContext.getString(R.string.msg_setting_getnewmsg);

                }
                getNoftymsg(packageName, id, notificationTitle.toString(), notificationText.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.t(TAG).i("------------------------------");
    }


    /**
     * Order matters: the app filter runs first and returns early for unwanted packages. Next comes
     * the stored connection flag, so no packets are built while no device is connected. Only then
     * is the content assembled and split.
     */
    private void getNoftymsg(String packageName, int id, String notificationTitle, String notificationText) {
        Logger.t(TAG).i("getNoftymsg,packageName="+packageName+",id="+id+",notificationTitle="+notificationTitle+",notificationText="+notificationText);
        byte needAndCanSendMsg = isNeedAndCanSendMsg(packageName, id);
        if (needAndCanSendMsg == -1) {
            return;
        }

		/*判断是否连接设备*/
        boolean ble_isConned = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (!ble_isConned) {
            return;
        }

        // A stored nickname count of 0 means a title limit of 12 is passed to getNickString. Any
        // other value n gives n * 14, for example 2 gives 28.
        int nicknamePostNumber = SpUtil.getInt(mContext, "nickname_post_number", 0);
        Logger.t(TAG).e("NICKNAME_POST_NUMBER="+nicknamePostNumber);

        //title,内容
        String contentMsg;

        if (nicknamePostNumber == 0){
            contentMsg = ConvertHelper.getNickString(notificationTitle.toString(), 12) + ":" + notificationText.toString();
        }else {
            contentMsg = ConvertHelper.getNickString(notificationTitle.toString(), nicknamePostNumber*ONE_PACKAGE_CONNECT_LENGHT) + ":" + notificationText.toString();
        }

        Logger.t(TAG).i("contentMsg->"+ contentMsg);

        if (TextUtils.isEmpty(contentMsg)) {
            return;
        }


        try {
            // Logs the source package and notification id to the debug file before the packets are
            // scheduled.
            writeFile(SputilVari.FILE_NAME_WRITE, "通知内容->" + packageName + "[" + id + "]");
            send(getMessageByteList(needAndCanSendMsg, contentMsg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One Timer serves the whole service and is replaced on every send. Replacing it abandons
     * packets of the previous message that have not fired yet.
     */
    Timer timer;
    /**
     * Only the first MAX_SEND_PACKAGE packets are scheduled. Example: 6 packets with a cap of 4
     * sends indexes 0 to 3 at 0, 120, 240 and 360 ms, and drops the last two. A new notification
     * arriving inside that 360 ms window cuts the earlier message short.
     */
    private void send(List<byte[]> cmdlist) throws InterruptedException {
        if (cmdlist == null || cmdlist.isEmpty()) {
            return;
        }

        int send_package = cmdlist.size();
        MAX_SEND_PACKAGE = SpUtil.getInt(mContext, "msgPostNumber", 4);
        if (send_package > MAX_SEND_PACKAGE) {
            send_package = MAX_SEND_PACKAGE;
        }
        Logger.t(TAG).e("MAX_SEND_PACKAGE="+MAX_SEND_PACKAGE+",sendpackCount："+send_package);
        if (timer == null) {
            timer = new Timer();
        } else {
            // Cancelling and recreating happen in this order because a cancelled Timer rejects new
            // tasks. The finally block guarantees a fresh timer even if cancel throws.
            try {
                timer.cancel();
                timer = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }finally{
                timer = new Timer();
            }
        }

        for (int i = 0; i < send_package; i++) {
            byte[] bs = cmdlist.get(i);
            writeFile(SputilVari.FILE_NAME_WRITE, "循环发送->" + i);
            // Packets are spaced 120 ms apart by delay index, so they are broadcast in list order
            // on the timer's background thread.
            timer.schedule(new sendContent(bs), i * 120);
            Logger.t(TAG).i("cmdlist->currentPackage="+i+",content="+ConvertHelper.byte2HexForShow(bs));
        }
    }

    /**
     * Holds one 20-byte packet and broadcasts it when its scheduled delay expires.
     */
    class sendContent extends TimerTask {
        private byte[] smgCmd;

        public sendContent(byte[] smgCmd) {
            this.smgCmd = smgCmd;
        }

        @Override
        public void run() {
            sendContentToWatch(smgCmd);
        }
    }

    /**
     * Removals are only logged. Packets already scheduled for that notification are still sent.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Logger.t(TAG).i("shut-----" + sbn.toString());

    }

	/**
	 * Sends the packet to any in-process receiver registered for this action, under the "ble_cmd"
	 * extra, with a label in "ble_optinon". It is called from the Timer thread, not the main
	 * thread.
	 */
	public void sendContentToWatch(byte[] content) {
		Logger.t(TAG).e("发内容给手表");
		Intent intent = new Intent("bbc_batter_server");
		intent.putExtra("ble_cmd", content);
		intent.putExtra("ble_optinon", "发内容给手表");
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}


    /**
     * 编辑蓝牙内容，返回要发给手表的每一条信息
     * */
    private List<byte[]> getMessageByteList(byte infotye, String content) throws Exception {
        // The content is split by UTF-8 byte count. A multi-byte character can therefore be cut
        // across two packets.
        byte contentToByte[] = content.getBytes("UTF-8");
        int byteLenght = contentToByte.length;
        // Ceiling division. Example: 30 bytes gives 30 / 14 = 2 with a remainder of 2, so
        // allPackage becomes 3.
        int allPackage = byteLenght / ONE_PACKAGE_CONNECT_LENGHT;
        if (byteLenght % ONE_PACKAGE_CONNECT_LENGHT == 0) {
        } else {
            allPackage++;
        }
        // the header carries the number of packages that will actually be sent
        MAX_SEND_PACKAGE = SpUtil.getInt(mContext, "msgPostNumber", 4);
        // The header carries the capped count, while all packets are still built. Example: 70
        // bytes gives 5 packets with byte 3 set to 4, and send transmits only the first four.
        int sendPackage = allPackage;
        if (sendPackage > MAX_SEND_PACKAGE) {
            sendPackage = MAX_SEND_PACKAGE;
        }

        Logger.t(TAG).i("cmdlist->" + content + ",byteLenght=" + byteLenght + ",allPackage=" + allPackage + ",content=" + ConvertHelper.byte2HexForShow(contentToByte));

        List<byte[]> cmdList = new ArrayList<byte[]>(allPackage);

        // Packet layout: byte 0 is the send-content head, byte 1 is the message type, byte 2 is
        // the payload length, byte 3 is the packet count, byte 4 is the 1-based packet index, byte
        // 5 is the constant 2, and bytes 6 to 19 hold the payload. Unused payload bytes stay zero
        // because new arrays start zeroed.
        for (int currentPackage = 1; currentPackage <= allPackage; currentPackage++) {
            byte[] cmdArr = new byte[20];
            cmdArr[0] = BleProfile.HEAD_SEND_CONTENT_TO_WATCH;
            cmdArr[1] = infotye;
            cmdArr[3] = ConvertHelper.loUint16((short) sendPackage);
            cmdArr[4] = ConvertHelper.loUint16((short) currentPackage);
            cmdArr[5] = 2;
            if (currentPackage == allPackage) {//last pack
                // The final packet carries the remainder, between 1 and 14 bytes. Example: 30
                // bytes gives 30 - 2 * 14 = 2 bytes in packet 3.
                short lastPackageLenght = (short) (byteLenght - (currentPackage - 1) * ONE_PACKAGE_CONNECT_LENGHT);

                cmdArr[2] = ConvertHelper.loUint16(lastPackageLenght);
                System.arraycopy(contentToByte, (currentPackage - 1) * ONE_PACKAGE_CONNECT_LENGHT, cmdArr, 6, ConvertHelper.loUint16(lastPackageLenght));

            } else {
                cmdArr[2] = ConvertHelper.loUint16((short) ONE_PACKAGE_CONNECT_LENGHT);
                System.arraycopy(contentToByte, (currentPackage - 1) * ONE_PACKAGE_CONNECT_LENGHT, cmdArr, 6, ONE_PACKAGE_CONNECT_LENGHT);
            }
            cmdList.add(cmdArr);
        }
        return cmdList;
    }

    /**
     * 判断是否开启了要推送的APP
     */
    private byte isNeedAndCanSendMsg(String packageName, int id) {
        // The package name is lowercased before comparison, so all the constants it is matched
        // against are lowercase. Results: -1 means do not forward, 2 to 14 identify a known app,
        // and 17 means any other app.
        packageName = packageName.toLowerCase();
        //剔除电话短信
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        } else if (TextUtils.equals(NOTIFIY_PACKAGE_MESSAGE, packageName)) {
            return -1;
        } else if (TextUtils.equals(NOTIFIY_PACKAGE_MESSAGE_CONTACT, packageName)) {
            return -1;
        } else if (TextUtils.equals(NOTIFIY_PACKAGE_PHONE_INCALLUI, packageName)) {
            return -1;
        } else if (TextUtils.equals(NOTIFIY_PACKAGE_PHONE, packageName)) {
            return -1;
        } else if (packageName.equals(NOTIFIY_PACKAGE_WECHAT)) {
            //微信判断(官方wechat)

            isOpenWechat = SpUtil.getBoolean(mContext, "msg_is_open_wechat", false);
            isSupportWechat = SpUtil.getBoolean(mContext, "msg_is_support_wechat", false);

            if (isSupportWechat && isOpenWechat) {
                return 2;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_QQ)
                || packageName.equals(NOTIFIY_PACKAGE_QQ_LITE)
                || packageName.equals(NOTIFIY_PACKAGE_QQ_INTERNATIONAL)) {
            //QQ判断(官方QQ)
            if (id == 121 || id == 2130838140 || id == 2130838536) {
                isOpenQQ = SpUtil.getBoolean(mContext, "msg_is_open_qq", false);
                isSupportQQ = SpUtil.getBoolean(mContext, "msg_is_support_qq", false);

                if (isSupportQQ && isOpenQQ) {
                    return 3;
                }
                return -1;

            }


        } else if (packageName.equals(NOTIFIY_PACKAGE_SINA) && id == 10004) {///新浪微博
            isOpenSina = SpUtil.getBoolean(mContext, "msg_is_open_sina", false);
            isSupportSina = SpUtil.getBoolean(mContext, "msg_is_support_sina", false);

            if (isOpenSina && isSupportSina) {
                return 4;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_FACEBOOK_MSG)
                || packageName.equals(NOTIFIY_PACKAGE_FACEBOOK_SOCAI)) {
            //FACEBOOK
            isOpenFackbook = SpUtil.getBoolean(mContext, "msg_is_open_facebook", false);
            isSupportFacebook = SpUtil.getBoolean(mContext, "msg_is_support_facebook", false);

            if (isSupportFacebook && isOpenFackbook) {
                return 5;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_TWIITER)) {
            ////TWIITER
            isOpenTwitter = SpUtil.getBoolean(mContext, "msg_is_open_twitter", false);
            isSupportTwiiter = SpUtil.getBoolean(mContext, "msg_is_support_twitter", false);

            if (isSupportTwiiter && isOpenTwitter) {
                return 6;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_FLICKR)) {
            //FLICK
            isOpenFlickr = SpUtil.getBoolean(mContext, "msg_is_open_flickr", false);
            isSupportFlickr = SpUtil.getBoolean(mContext, "msg_is_support_flickr", false);

            if (isSupportFlickr && isOpenFlickr) {
                return 7;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_LINKIN)) {
            ///LinkedIn
            isOpenLinkedIn = SpUtil.getBoolean(mContext, "msg_is_open_linkedin", false);
            isSupportLinkedIn = SpUtil.getBoolean(mContext, "msg_is_support_linkedin", false);

            if (isSupportLinkedIn && isOpenLinkedIn) {
                return 8;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_WHATSAPP)) {
            //WHATSAPP
            isOpenWhatsApp = SpUtil.getBoolean(mContext, "msg_is_open_whatsapp", false);
            isSupportWhatsApp = SpUtil.getBoolean(mContext, "msg_is_support_whatsapp", false);

            if (isSupportWhatsApp && isOpenWhatsApp) {
                return 9;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_LINE)) {
            //LINE
            isOpenLines = SpUtil.getBoolean(mContext, "msg_is_open_line", false);
            isSupportLines = SpUtil.getBoolean(mContext, "msg_is_support_line", false);

            if (isSupportLines && isOpenLines) {
                return 10;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_INSTAGRAM)) {
            // Instagram
            isOpenInstagram = SpUtil.getBoolean(mContext, "msg_is_open_instagram", false);
            isSupportInstagram = SpUtil.getBoolean(mContext, "msg_is_support_instagram", false);

            if (isSupportInstagram && isOpenInstagram) {
                return 11;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_SNAPCHAT)) {
            //SNAPCHAT
            isOpenSnapChat = SpUtil.getBoolean(mContext, "msg_is_open_snapchat", false);
            isSupportSnaChat = SpUtil.getBoolean(mContext, "msg_is_support_snapchat", false);

            if (isSupportSnaChat && isOpenSnapChat) {
                return 12;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_SKYPE_RAIDER) || packageName.equals(NOTIFIY_PACKAGE_SKYPE_ROVER) ||
                packageName.equals(NOTIFIY_PACKAGE_SKYPE_POLARIS) || packageName.equals(NOTIFIY_PACKAGE_SKYPE_OFFIC)) {
            //SKYPE
            isOpenSkype = SpUtil.getBoolean(mContext, "msg_is_open_skype", false);
            isSupportSkype = SpUtil.getBoolean(mContext, "msg_is_support_skype", false);

            if (isSupportSkype && isOpenSkype) {
                return 13;
            }
            return -1;


        } else if (packageName.equals(NOTIFIY_PACKAGE_GMAIL)) {
            //GMAIL
            isOpenGmail = SpUtil.getBoolean(mContext, "msg_is_open_gmail", false);
            isSupportGmail = SpUtil.getBoolean(mContext, "msg_is_support_gmail", false);

            if (isOpenGmail && isSupportGmail) {
                return 14;
            }
            return -1;


        } else {
            //other app
            isSupportOther = SpUtil.getBoolean(mContext, "msg_is_support_other", false);
            isOpenOther = SpUtil.getBoolean(mContext, "msg_is_open_other", false);
            // isSupportOther is read, but only the open flag decides whether other apps are
            // forwarded.
            if (isOpenOther) {
                return 17;
            }
            return -1;

        }
        // Reached only by QQ notifications whose id is not one of the three listed, since every
        // other branch returns by itself.
        return -1;
    }


    /**
     * Appends a timestamped line plus a blank line to the file at fileName. It does nothing when
     * external storage is not mounted. The directory SputilVari.PATH is created first, but
     * fileName is used as given, not joined with that directory. Any write error is swallowed, so
     * logging never interrupts sending.
     */
    private void writeFile(String fileName, String content) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File dir = new File(SputilVari.PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(fileName);

        try {
            long timetamp = System.currentTimeMillis();
            // The timestamp pattern puts milliseconds after "||". A new formatter is built on each
            // call.
            String t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss||SSS").format(new Date(timetamp));

            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
            pw.println(t + ":-->" + content);
            pw.println();
            pw.close();
        } catch (Exception e) {
        }

    }

}
