/*
 * A connection moves through connect, then onConnectionStateChange, which starts service
 * discovery, then onServicesDiscovered, which queues three notification switches and then
 * announces the connection and, on reconnects, sends the stored password. The watch's password
 * reply leads to onConnectSuccess, which records the watch in preferences, sets the
 * connect-success flag and queues the device-number and battery reads. readData then chains the
 * handlers through readFinish: sleep, steps and heart, SpO2, drink. mBluetoothGatt, the job queue
 * and isBusy are reached from GATT callback threads, the main thread and handler timer threads.
 * The queue and the busy flag change only under the service's monitor, and onDisconnected resets
 * all three.
 */
package com.calratro.getfitone.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.activity.callback.OnBleWriteCallback;
import com.calratro.getfitone.activity.callback.OnReadFinishCallBack;
import com.calratro.getfitone.ble.readmanager.BatteryHandler;
import com.calratro.getfitone.ble.readmanager.DeviceFucitonHandler;
import com.calratro.getfitone.ble.readmanager.DeviceHandler;
import com.calratro.getfitone.ble.readmanager.DrinkHandler;
import com.calratro.getfitone.ble.readmanager.MultiAlarmHandler;
import com.calratro.getfitone.ble.readmanager.OriginalHander;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.ble.readmanager.SleepHandler;
import com.calratro.getfitone.ble.readmanager.Spo2hOriginalHander;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

/**
 * Owns the GATT connection to the watch. Screens ask for work through local broadcasts; every
 * notified frame goes back out as the local broadcast BleProfileUtil names, and the frames no
 * screen takes (password, device, battery, the full read, alarm reads) are handled here. GATT
 * operations run one at a time from a queue, because handlers also write from timer threads.
 */
public class BluetoothService extends Service implements BleProfile, OnBleWriteCallback, OnReadFinishCallBack {
    private static final String TAG = "BluetoothService";

    /**
     * Returned from onBind; clients in the same process reach this instance through
     * LocalBinder.getService.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Holds the open connection, or null. Callbacks compare their gatt with it so that a
     * connection that was replaced or closed is ignored.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Saved as the last address only after the watch accepts the password.
     */
    private String mAddress;
    /**
     * Only an explicit connect request sets this; auto reconnects keep the previous name.
     */
    private String mName;
    /**
     * Remembered by checkPassword so that onConnectSuccess stores the password that passed.
     */
    private String mPwd;
    // Set for reconnects that no scan screen follows: the service checks the stored password itself.
    private boolean isAutoConnect;
    /**
     * True from the start of readData until readOver; while it is false, readFinish ignores
     * handler completions.
     */
    private boolean isReading;

    /**
     * Holds jobs waiting to start a GATT operation; it and isBusy change only inside the service's
     * monitor.
     */
    private final LinkedList<Runnable> mQueue = new LinkedList<>();
    /**
     * True while a started job's completion callback is still outstanding, so enqueue must not
     * start another job.
     */
    private boolean isBusy;

    /**
     * Created once in onCreate and reused; readData rebinds them with a fresh binding before each
     * read.
     */
    private SleepHandler mSleepHandler;
    private OriginalHander mOriginalHander;
    private Spo2hOriginalHander mSpo2hOriginalHander;
    private DrinkHandler mDrinkHandler;
    private MultiAlarmHandler mMultiAlarmHandler;

    public class LocalBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSleepHandler = new SleepHandler(this);
        mOriginalHander = new OriginalHander(this);
        mSpo2hOriginalHander = new Spo2hOriginalHander(this);
        mDrinkHandler = new DrinkHandler();
        mMultiAlarmHandler = new MultiAlarmHandler(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("bbc_want_connect_device");
        filter.addAction("bbc_want_disconnecting_device");
        filter.addAction("bbc_want_password_check");
        filter.addAction("bbc_batter_server");
        filter.addAction("bp_server");
        filter.addAction("auto_connect_device");
        // Local broadcasts reach this receiver on the main thread. onDestroy unregisters it before
        // closing the connection, so no request arrives during teardown.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        bleClose();
        super.onDestroy();
    }

    /**
     * False when the phone has no Bluetooth or it is off. Reconnects to the last watch when there
     * is one and no connection is open.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService can return null, which is treated like a phone without Bluetooth.
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Logger.t(TAG).e("Bluetooth is absent or off");
            return false;
        }
        String lastAddress = SpUtil.getString(this, "ble_last_connect_address", "");
        // The null check keeps a call made while connected from tearing down that connection,
        // since connect closes the current one first.
        if (!TextUtils.isEmpty(lastAddress) && mBluetoothGatt == null) {
            connect(lastAddress, true);
        }
        return true;
    }

    public BindDataBean getUseDataBean() {
        // Built fresh from preferences on each call; missing values come back as empty strings and
        // false.
        BindDataBean bean = new BindDataBean();
        bean.setAccount(SpUtil.getString(this, "info_account_name", ""));
        bean.setBluetoothAddress(SpUtil.getString(this, "ble_last_connect_address", ""));
        bean.setBind(SpUtil.getBoolean(this, "ble_is_binder", false));
        return bean;
    }

    /**
     * Reads sleep, steps and heart, SpO2 (when the watch has it) and drink records one after
     * another; read_device_data_finish always follows, also when not connected.
     */
    public void readData() {
        // Start is sent before any check, so every start is paired with the finish that readOver
        // sends.
        sendLocal(new Intent("read_device_data_start"));
        // onConnectSuccess sets this flag and onDisconnected clears it, so a link still waiting
        // for its password counts as not connected.
        if (mBluetoothGatt == null || !SpUtil.getBoolean(this, "ble_is_connect_device_success", false)) {
            readOver();
            return;
        }
        isReading = true;
        BindDataBean bean = getUseDataBean();
        // Each handler gets this service as both its write and its finish callback. Its writes
        // therefore go through the queue, and its completion comes back to readFinish.
        mSleepHandler.setContent(this, this, bean);
        mOriginalHander.setContent(this, this, bean);
        mSpo2hOriginalHander.setContent(this, this, bean);
        mDrinkHandler.setContent(this, this, bean);
        mSleepHandler.readSleepFirst();
    }

    /**
     * Advances the read chain. SLEEP leads to steps and heart, ORIGINAL leads to SpO2 when
     * fuction_sp is set, and any other operation except DRINK leads to the drink read when
     * fuction_drink is set; everything else ends the read. For a watch with drink but no SpO2 the
     * order is SLEEP, then ORIGINAL, then DRINK, then finish.
     */
    @Override
    public void readFinish(Oprate oprate) {
        Logger.t(TAG).i("readFinish " + oprate);
        // Completions that arrive after readOver, such as from a read cut short by a disconnect,
        // cannot restart the chain.
        if (!isReading) {
            return;
        }
        if (oprate == Oprate.SLEEP) {
            mOriginalHander.readOriginalFirst();
        } else if (oprate == Oprate.ORIGINAL && SpUtil.getBoolean(this, "fuction_sp", false)) {
            mSpo2hOriginalHander.readSpo2hOriginalFirst();
        } else if (oprate != Oprate.DRINK && SpUtil.getBoolean(this, "fuction_drink", false)) {
            mDrinkHandler.readDrink();
        } else {
            readOver();
        }
    }

    /**
     * isReading is cleared before the broadcast, so any completion that arrives afterwards is
     * ignored.
     */
    private void readOver() {
        isReading = false;
        sendLocal(new Intent("read_device_data_finish"));
    }

    @Override
    public void bleWritecallback(UUID serviceUUID, UUID characteristicUUID, byte[] data) {
        write(serviceUUID, characteristicUUID, data);
    }

    /**
     * Calls onDisconnected right away instead of waiting for the callback, so state is cleared at
     * once. The later disconnect callback for the same gatt then finds it no longer current and
     * returns.
     */
    public void bleClose() {
        BluetoothGatt gatt = mBluetoothGatt;
        if (gatt != null) {
            gatt.disconnect();
            onDisconnected(gatt);
        }
    }

    private void connect(String address, boolean auto) {
        if (mBluetoothAdapter == null && !initialize()) {
            sendLocal(new Intent("bbc_server_problem"));
            return;
        }
        // Closing first keeps at most one connection open.
        bleClose();
        mAddress = address;
        isAutoConnect = auto;
        Logger.t(TAG).i("connect " + address);
        // autoConnect false asks for a direct connection; its callbacks arrive on mGattCallback.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
    }

    private void onDisconnected(BluetoothGatt gatt) {
        // The identity check and the reset happen under the same monitor as the queue. When
        // bleClose and the disconnect callback both arrive for one gatt, only the first one cleans
        // up.
        synchronized (this) {
            if (gatt != mBluetoothGatt) {
                return;
            }
            mBluetoothGatt = null;
            // Pending jobs are dropped with the connection, since they would act on a null gatt.
            mQueue.clear();
            isBusy = false;
        }
        gatt.close();
        SpUtil.saveBoolean(this, "ble_is_connect_device_success", false);
        sendLocal(new Intent("bbc_disconnected_device_success"));
        // A read in progress still gets its finish broadcast.
        if (isReading) {
            readOver();
        }
    }

    private void write(final UUID serviceUUID, final UUID characteristicUUID, final byte[] data) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                // The characteristic is looked up when the job runs, not when it is queued. If the
                // connection or service is gone, the job moves the queue on itself so the queue
                // never stalls.
                BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
                if (characteristic == null) {
                    next();
                    return;
                }
                Logger.t(TAG).i("write " + ConvertHelper.byte2HexForShow(data));
                characteristic.setValue(data);
                // A refused write produces no onCharacteristicWrite, so the job advances the queue
                // itself.
                if (!mBluetoothGatt.writeCharacteristic(characteristic)) {
                    next();
                }
            }
        });
    }

    private void setNotification(final UUID serviceUUID, final UUID characteristicUUID, final boolean enable) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
                BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(DEC_2);
                if (descriptor == null) {
                    next();
                    return;
                }
                // Both the local switch and the write of descriptor DEC_2 are needed; the
                // descriptor write's completion arrives in onDescriptorWrite.
                mBluetoothGatt.setCharacteristicNotification(characteristic, enable);
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                if (!mBluetoothGatt.writeDescriptor(descriptor)) {
                    next();
                }
            }
        });
    }

    /**
     * Returns null when there is no connection or when the watch lacks the service or the
     * characteristic.
     */
    private BluetoothGattCharacteristic getCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(serviceUUID);
        return service == null ? null : service.getCharacteristic(characteristicUUID);
    }

    /**
     * Each job starts one GATT operation; its completion callback, or the job itself when nothing
     * was started, calls next.
     */
    private synchronized void enqueue(Runnable job) {
        // When the queue is idle, the job starts at once on the caller's thread; otherwise it
        // waits for the running operation's callback.
        mQueue.add(job);
        if (!isBusy) {
            next();
        }
    }

    /**
     * Runs the next job on whichever thread called it, and clears isBusy once the queue is empty.
     * Example: A is enqueued and starts while B waits; A's write callback runs B; B's callback
     * finds nothing and leaves the queue idle.
     */
    private synchronized void next() {
        Runnable job = mQueue.poll();
        isBusy = job != null;
        if (job != null) {
            job.run();
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.t(TAG).i("onConnectionStateChange status=" + status + ",newState=" + newState);
            // Only the current connection starts discovery, so a connection replaced by a newer
            // connect stays quiet.
            if (newState == BluetoothProfile.STATE_CONNECTED && gatt == mBluetoothGatt) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Every disconnect goes to onDisconnected, which ignores any gatt that is no
                // longer current.
                onDisconnected(gatt);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The battery service decides whether the watch is usable. ble_is_dfulang is written
            // before the early return, so it is updated on every discovery, and it is true only
            // when the battery service is missing and the OAD service is present.
            boolean haveService = gatt.getService(BATTERY_SERVICE_UUID) != null;
            SpUtil.saveBoolean(BluetoothService.this, "ble_is_dfulang",
                    !haveService && gatt.getService(OAD_UUID_EP02_SERVICE) != null);
            if (!haveService) {
                // No notifications are enabled in this case, and the connection stays open.
                sendLocal(new Intent("bbc_server_problem"));
                return;
            }
            // The queue is first in, first out, so the job below runs only after these three
            // descriptor writes have completed or been skipped.
            setNotification(BATTERY_SERVICE_UUID, BATTERY_READ_UUID, true);
            setNotification(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, true);
            setNotification(BP_SERVICE_UUID, BP_READ_UUID, true);
            enqueue(new Runnable() {
                @Override
                public void run() {
                    // The scan screen answers with the password, so this goes out only now.
                    sendLocal(new Intent("bbc_connecting_device"));
                    if (isAutoConnect) {
                        // checkPassword only queues its write, because this job still holds the
                        // busy flag; the next call below starts it.
                        checkPassword(SpUtil.getString(BluetoothService.this, "ble_last_connect_pwd", "0000"));
                    }
                    next();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The status is not checked, so a failed write still advances the queue.
            next();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            next();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Frames are handled on the GATT callback thread.
            handleFrame(characteristic.getUuid(), characteristic.getValue());
        }
    };

    private void checkPassword(String pwd) {
        mPwd = pwd;
        // Whether the phone's language is Chinese is passed to pwdTrans as isCN.
        boolean isCN = Locale.getDefault().getLanguage().equals("zh");
        write(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, PwdHandler.pwdTrans(pwd, (byte) 0x00, isCN));
    }

    private void handleFrame(UUID uuid, byte[] value) {
        // Empty or missing values are dropped before logging.
        if (value == null || value.length == 0) {
            return;
        }
        Logger.t(TAG).i("notify " + uuid + "," + ConvertHelper.byte2HexForShow(value));
        // BP waveform frames skip BleProfileUtil and go out only as bp_adc.
        if (uuid.equals(BP_CONFIG_UUID)) {
            sendLocal(new Intent(BleBroadCast.BP_ADC).putExtra("ble_cmd", value));
            return;
        }
        String action = BleProfileUtil.getAction(uuid, value);
        switch (action) {
            case BATTERY_PASSWROD_CHECK:
                onPasswordReply(value);
                break;
            case DEVICE_FUNCTION:
                // A frame counts as the second function frame only when it has at least 20 bytes
                // and byte 19 is 0x02; shorter frames are taken as the first.
                boolean second = value.length >= 20 && value[19] == 0x02;
                if (second) {
                    DeviceFucitonHandler.saveDeviceAll_2(this);
                } else {
                    DeviceFucitonHandler.saveDeviceAll_1(this);
                }
                DeviceFucitonHandler.getDeviceReturnData(this, value);
                // The first function frame follows the PIN reply and says whether the watch keeps an alarm list.
                if (!second && SpUtil.getBoolean(this, "multi_alarm", false)) {
                    mMultiAlarmHandler.readingAlarm();
                }
                break;
            case DEVICE_NUMBER:
                new DeviceHandler(this).getReturnData(value);
                break;
            case READ_BATTERY_OPRATE:
                BatteryHandler.getReturnData(this, value);
                break;
            case DEVICE_MSG_OPRATE:
                DeviceFucitonHandler.getDeviceMsgSupportData(this, value);
                break;
            case PERSON_WATCH_SETTING_OPRATE:
                DeviceFucitonHandler.getDevicePersonWatchSetting(this, value);
                break;
            case MULTI_ALARM_OPRATE:
                // Only 20-byte frames whose byte 4 is the read operation reach the alarm handler;
                // other alarm frames are only rebroadcast below.
                if (value.length == 20 && value[4] == MultiAlarmHandler.oprate_read) {
                    mMultiAlarmHandler.handlerMultiAlarm(value);
                }
                break;
            case READ_BATTERY_SLEEP:
                mSleepHandler.handlerCmd(value);
                break;
            case READ_BATTERY_ORIGINAL:
                mOriginalHander.handlerCmd(value);
                break;
            case READ_BATTERY_SPO2H_ORIGINAL:
                mSpo2hOriginalHander.handlerCmd(value);
                break;
            case DRINK_OPRATE:
                mDrinkHandler.handlerCmd(value);
                break;
            case PHONE_MESSAGE:
                // PhoneStatReceiver is a manifest receiver, which a local broadcast never reaches.
                sendBroadcast(new Intent(PHONE_MESSAGE).setPackage(getPackageName()).putExtra("ble_cmd", value));
                break;
            default:
                break;
        }
        // Every frame with an action, including those handled above, is also rebroadcast, so
        // screens see the same bytes.
        if (!TextUtils.isEmpty(action)) {
            sendLocal(new Intent(action).putExtra("ble_cmd", value));
        }
    }

    private void onPasswordReply(byte[] value) {
        PwdHandler.Pwd result = PwdHandler.getReturnData(this, value);
        if (result == PwdHandler.Pwd.CHECK_FAIL) {
            sendLocal(new Intent("bbc_check_pasword_fail"));
        } else if (result == PwdHandler.Pwd.SETTING_SUCCESS) {
            sendLocal(new Intent("bbc_password_modify_success"));
        } else if (result == PwdHandler.Pwd.SETTING_FAIL) {
            sendLocal(new Intent("bbc_password_modify_fail"));
        } else if (result == PwdHandler.Pwd.CHECK_SUCCESS || result == PwdHandler.Pwd.CHECK_AND_TIME_SUCCESS) {
            onConnectSuccess(ConvertHelper.byte2HexToIntArr(value));
        }
    }

    /**
     * The password reply also carries the device number (byte 4) and the firmware version (bytes 5
     * to 7, then the test build in byte 8).
     */
    private void onConnectSuccess(int[] reply) {
        // This is the flag that readData checks before reading.
        SpUtil.saveBoolean(this, "ble_is_connect_device_success", true);
        SpUtil.saveString(this, "ble_last_connect_address", mAddress);
        SpUtil.saveString(this, "ble_last_connect_pwd", mPwd);
        if (!TextUtils.isEmpty(mName)) {
            SpUtil.saveString(this, "ble_last_connect_name", mName);
        }
        String version = String.format(Locale.US, "%02d.%02d.%02d", reply[5], reply[6], reply[7]);
        SpUtil.saveString(this, "info_devicenumber_form_connect", String.valueOf(reply[4]));
        SpUtil.saveString(this, "info_oadverison", version);
        SpUtil.saveString(this, "info_oadverison_fortest", version + String.format(Locale.US, ".%02d", reply[8]));
        DeviceFucitonHandler.savePersonWatchSettingFalse(this);
        sendLocal(new Intent("bbc_connecting_device_success"));
        // The device-number and battery reads are queued after success is announced.
        new DeviceHandler(this).readDevicenumber();
        write(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, READ_BATTERY);
    }

    private void sendLocal(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ble_optinon is a label that senders add for this log line; it may be null.
            Logger.t(TAG).i(action + "," + intent.getStringExtra("ble_optinon"));
            if (action.equals("bbc_want_connect_device")) {
                // The name is kept now but saved only when the password is accepted.
                mName = intent.getStringExtra("ble_device_name");
                connect(intent.getStringExtra("ble_device_address"), false);
            } else if (action.equals("auto_connect_device")) {
                // auto_connect_device does nothing when no watch has been connected before.
                String address = SpUtil.getString(BluetoothService.this, "ble_last_connect_address", "");
                if (!TextUtils.isEmpty(address)) {
                    connect(address, true);
                }
            } else if (action.equals("bbc_want_disconnecting_device")) {
                if (mBluetoothGatt == null) {
                    // With nothing connected the reply comes at once, so the caller is not left
                    // waiting.
                    sendLocal(new Intent("bbc_disconnected_device_success"));
                    return;
                }
                // Queued, so a frame sent just before (AF 00) reaches the watch first.
                enqueue(new Runnable() {
                    @Override
                    public void run() {
                        bleClose();
                    }
                });
            } else if (action.equals("bbc_want_password_check")) {
                // This is the scan screen's answer to bbc_connecting_device; the password is
                // remembered so it can be saved on success.
                checkPassword(intent.getStringExtra("ble_pwd"));
            } else if (action.equals("bbc_batter_server")) {
                write(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, intent.getByteArrayExtra("ble_cmd"));
            } else if (action.equals("bp_server")) {
                // The notification switch and the command are queued in this order, so the
                // waveform notifications are set before the command goes out.
                setNotification(BP_SERVICE_UUID, BP_CONFIG_UUID, intent.getBooleanExtra("bp_notify", false));
                write(BP_SERVICE_UUID, BP_CONFIG_UUID, intent.getByteArrayExtra("ble_cmd"));
            }
        }
    };
}
