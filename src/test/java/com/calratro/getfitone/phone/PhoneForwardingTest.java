/*
 * Checks that call, text-message and notification events on the phone end up as frames recorded by
 * a StandInWatch connected through a real BluetoothService. Each test starts after connectTheWatch
 * has pointed the app at a local ApiServer, built and initialised the service, and emptied the
 * watch's frame list. Tests then raise an event: a phone-state broadcast, an SMS broadcast, or a
 * call to onNotificationPosted. They wait with awaitFrames and compare each frame with one built
 * by frame(). The main looper has to be idled by hand, because the app's receivers and handlers
 * only run when Robolectric drains it.
 */
package com.calratro.getfitone.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.ToggleButton;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.connected.MessageSettingActivity;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.ble.BluetoothService;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Calls, text messages and app notifications reach the stand-in watch through BluetoothService. */
@RunWith(RobolectricTestRunner.class)
public class PhoneForwardingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private StandInWatch watch;
    private ServiceController<BluetoothService> bluetooth;

    @Before
    public void connectTheWatch() throws Exception {
        // The connection asks the server about the device; it answers from this machine.
        server = new ApiServer();
        // Both the custom-host switch and the host itself are stored before the service is
        // created, so the connection step already sees the local server's address.
        SpUtil.saveBoolean(app, "is_custom_service", true);
        SpUtil.saveString(app, "custom_service_host", server.baseUrl());
        CHttpUtilCommon.getInstance().changeApiBaseUrl(server.baseUrl());
        watch = new StandInWatch("C0:11:22:33:44:55", "Watch", "0000");
        // The address and password match the watch built just above and are in place before
        // initialize() runs.
        SpUtil.saveString(app, "ble_last_connect_address", watch.address);
        SpUtil.saveString(app, "ble_last_connect_pwd", "0000");
        // create() only runs onCreate; initialize() is called separately, and the looper is idled
        // before the connection flag is asserted so posted work has run.
        bluetooth = Robolectric.buildService(BluetoothService.class).create();
        assertTrue(bluetooth.get().initialize());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtil.getBoolean(app, "ble_is_connect_device_success", false));
        // Frames sent while connecting are dropped, so each test's frame indexes start at 0.
        watch.received.clear();
    }

    @After
    public void stop() {
        // Its receiver would otherwise stay in the process-wide LocalBroadcastManager.
        bluetooth.destroy();
        // Stopped after the service, so the service no longer has a live host when it goes away.
        server.stop();
    }

    /** Runs the main looper until the watch has n frames (the app sends from timer threads). */
    private void awaitFrames(int n) throws InterruptedException {
        // Polls for up to 300 rounds of 10 ms, about three seconds, idling the looper each round
        // so main-thread work the timers post can run.
        for (int i = 0; i < 300 && watch.received.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra 300 ms wait runs even once n frames are in, so a surplus frame still fails the
        // exact-count assertion; with n = 0 the loop ends at once and only this wait remains.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, watch.received.size());
    }

    private void callState(int state) {
        // The shadow's call state is set before the broadcast, so a receiver that reads
        // TelephonyManager sees the new state; idling then delivers the broadcast.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the expected 20-byte frame: head, message type, UTF-8 byte length, piece count, piece
     * index, kind, then the text from offset 6, leaving at most 14 text bytes and zeros after
     * them; longer text makes arraycopy throw.
     */
    private static byte[] frame(int head, int type, String text, int count, int index, int kind) {
        byte[] frame = new byte[20];
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        frame[0] = (byte) head;
        frame[1] = (byte) type;
        frame[2] = (byte) bytes.length;
        frame[3] = (byte) count;
        frame[4] = (byte) index;
        frame[5] = (byte) kind;
        System.arraycopy(bytes, 0, frame, 6, bytes.length);
        return frame;
    }

    @Test
    public void ringingCallShowsTheNumberAndEndingItClosesTheCallOnTheWatch() throws Exception {
        callState(TelephonyManager.CALL_STATE_RINGING);
        awaitFrames(2);
        assertArrayEquals(BleProfile.PHONE_CMD, watch.received.get(0));
        // The number arrives as a single piece (count 1, index 1) of type 0 and kind 0, right
        // after the PHONE_CMD frame.
        assertArrayEquals(frame(0xC2, 0, "5551234", 1, 1, 0), watch.received.get(1));

        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        awaitFrames(3);
        // Answering the call (OFFHOOK) adds exactly one more frame, the close command.
        assertArrayEquals(BleProfile.MSG_PHONE_CLOSE_CMD, watch.received.get(2));
    }

    @Test
    public void rejectOnTheWatchMutesTheRingerUntilTheCallEnds() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The ringer starts as normal so that both the switch to silent and the later return to
        // normal can be seen.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        callState(TelephonyManager.CALL_STATE_RINGING);
        awaitFrames(2);

        watch.rejectCall();
        // Idled so the reject the watch sends is handled on the main thread before the ringer mode
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        callState(TelephonyManager.CALL_STATE_IDLE);
        // No extra idle is needed: callState has already idled the looper, so the restore has run.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /** A GSM SMS-DELIVER PDU from 5551234 in UCS-2. */
    private static byte[] smsPdu(String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x07, (byte) 0x81, 0x55, 0x15, 0x32, (byte) 0xF4, 0x00, 0x08,
                0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00});
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The length byte is the UTF-16BE byte count, two per character: "See you at six" has 14
        // characters, so 28.
        pdu.write(text.length);
        pdu.writeBytes(text);
        return pdu.toByteArray();
    }

    @Test
    public void textMessageSendsItsSenderAndTextThenTheMessageFrame() throws Exception {
        app.sendBroadcast(new Intent(PhoneStatReceiver.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {smsPdu("See you at six")}));
        awaitFrames(3);
        // Sender and body travel as two pieces of one type-1 message: the sender is index 1 with
        // kind 0, the body is index 2 with kind 2, and only then MSG_CMD follows.
        assertArrayEquals(frame(0xC2, 1, "5551234", 2, 1, 0), watch.received.get(0));
        assertArrayEquals(frame(0xC2, 1, "See you at six", 2, 2, 2), watch.received.get(1));
        assertArrayEquals(BleProfile.MSG_CMD, watch.received.get(2));
    }

    /**
     * The title is a CharSequence so spanned text can be posted; the text is always "Lunch at
     * noon?" and the notification id is 7.
     */
    private static void post(MessageNotifiCollectService service, String packageName, CharSequence title) {
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, "Lunch at noon?");
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 7, null, 0, 0,
                notification, Process.myUserHandle(), null, 0));
    }

    /** Lets the app read notifications and switches WhatsApp on in the message reminders. */
    private void switchOnWhatsApp() throws Exception {
        // The value is "package/class" of the listener service, the form the secure setting uses
        // to list enabled notification listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MessageNotifiCollectService.class.getName());
        MessageSettingActivity reminders = Robolectric.setupActivity(MessageSettingActivity.class);
        ((ToggleButton) reminders.findViewById(R.id.msg_setting_whatsapp)).setChecked(true);
        // Switching the reminder on sends one frame to the watch; it is awaited and then cleared
        // so the tests count only notification frames.
        awaitFrames(1);
        watch.received.clear();
    }

    @Test
    public void notificationOfAnAppSwitchedOnInMessageRemindersIsSentAsFramesOfItsType() throws Exception {
        switchOnWhatsApp();
        // The service is only created, not bound, and the notification is handed straight to
        // onNotificationPosted.
        post(Robolectric.buildService(MessageNotifiCollectService.class).create().get(), "com.whatsapp", "Ann");
        awaitFrames(2);
        // "Ann:Lunch at noon?" in 14-byte pieces, type 9 (WhatsApp).
        assertArrayEquals(frame(0xC2, 9, "Ann:Lunch at n", 2, 1, 2), watch.received.get(0));
        // "Ann:Lunch at noon?" is 18 UTF-8 bytes, so it splits into 14 bytes and then 4, giving
        // count 2 with indexes 1 and 2.
        assertArrayEquals(frame(0xC2, 9, "oon?", 2, 2, 2), watch.received.get(1));
    }

    @Test
    public void aStyledTitleIsSentAsTheSender() throws Exception {
        switchOnWhatsApp();
        SpannableString title = new SpannableString("Ann");
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        post(Robolectric.buildService(MessageNotifiCollectService.class).create().get(), "com.whatsapp", title);
        awaitFrames(2);
        // The bold span doesn't change the text sent: the first piece is the same as for a plain
        // title.
        assertArrayEquals(frame(0xC2, 9, "Ann:Lunch at n", 2, 1, 2), watch.received.get(0));
    }

    @Test
    public void notificationOfASwitchedOffAppSendsNothing() throws Exception {
        // The watch reported WhatsApp there but switched off.
        post(Robolectric.buildService(MessageNotifiCollectService.class).create().get(), "com.whatsapp", "Ann");
        // With n = 0 this only waits and checks that nothing arrived in that window.
        awaitFrames(0);
    }
}
