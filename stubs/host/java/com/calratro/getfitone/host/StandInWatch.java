/*
 * Stand-in for the fitness watch, a device that is not rebuilt here. It plugs into Robolectric's
 * Bluetooth shadows: it advertises to the app's LE scan, offers the GATT services of BleProfile to
 * any connectGatt on its address, and answers each frame the app writes by calling the app's GATT
 * callback with the reply frames the app's handlers parse. Replies are computed from its own state:
 * its PIN, its functions, the settings written to it, and the records a test or the start hands it.
 * After a good PIN it reports its functions (two A7 frames), message reminders (AD) and watch
 * settings (B8).
 */
package com.calratro.getfitone.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.calratro.getfitone.ble.BleProfile;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StandInWatch implements BleProfile {
    public final String address;
    public final String name;
    private String pin;
    public int batteryPercent = 80;
    public int deviceNumber = 20;
    public int[] version = {0, 1, 3, 0};
    public int dataDays = 3;
    public int systolic = 118;
    public int diastolic = 76;
    /** The fatigue level (1 to 4) a fatigue reading ends with. */
    public int fatigue = 2;
    /** The functions the A7 frames report; a run may switch any off before the PIN check. */
    public boolean bloodPressure = true, drinking = true, longSeat = true, weChatSport = true, camera = true,
            fatigueReading = true, spo2Reading = true, heartWarning = true, nightTurn = true, women = true,
            screenLight = true, kilometres = true, angioAdjuster = true, multiAlarm = true, heartRate = true,
            countdown = true, hid = true;
    /** AD bytes 2 to 19: calls and texts 1 on, 2 off; each app, and "other" at 19: 0 unsupported, 1 on, 2 off. */
    private final byte[] messages = {HEAD_DEVICE_MSG_FUNCTION, 2, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0, 0, 2};
    /**
     * B8 bytes 2 to 11: units (1 km, 2 miles), clock (1 24-hour, 2 12-hour), then five-minute heart
     * rate and blood pressure, sport remaining, voice, find-phone screen, stopwatch, SpO2 and skin
     * check: 0 unsupported, 1 on, 2 off.
     */
    private final byte[] watchSettings = {HEAD_PERSON_WATCH_SETTING, 2, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0};
    private boolean measuringBp;

    private record Step(int daysAgo, int hour, int minute, int steps, int heartRate, int systolic, int diastolic) {}

    private record Sleep(int daysAgo, Calendar down, int minutes) {}

    private record Spo2(int daysAgo, int hour, int minute, int oxygen) {}

    private record Drink(Calendar start, Calendar end, int level, boolean allergic) {}

    private final List<Step> steps = new ArrayList<>();
    private final List<Sleep> sleeps = new ArrayList<>();
    private final List<Spo2> spo2s = new ArrayList<>();
    private final List<Drink> drinks = new ArrayList<>();
    private final Map<Byte, byte[]> settings = new HashMap<>();
    private final Map<Integer, byte[]> alarms = new TreeMap<>();
    /** Every frame the app wrote, in order: the calls and messages the watch shows are among them. */
    public final List<byte[]> received = new ArrayList<>();

    private final Handler radio = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final BluetoothGattService mainService = service(BATTERY_SERVICE_UUID, BATTERY_READ_UUID, BATTERY_CONFIG_UUID);
    private final BluetoothGattService bpService = service(BP_SERVICE_UUID, BP_READ_UUID, BP_CONFIG_UUID);
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /**
     * Switches the phone's Bluetooth on and waits for a connection on its address.
     */
    public StandInWatch(String address, String name, String pin) {
        this.address = address;
        this.name = name;
        this.pin = pin;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** Sends one advertisement to every LE scan the app runs. */
    public void advertise(int rssi) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[9 + nameBytes.length];
        System.arraycopy(new byte[] {2, 0x01, 0x06, 3, 0x03, (byte) 0xE7, (byte) 0xFE, (byte) (nameBytes.length + 1), 0x09}, 0, record, 0, 9);
        System.arraycopy(nameBytes, 0, record, 9, nameBytes.length);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, record);
        }
    }

    public void addStep(int daysAgo, int hour, int minute, int steps, int heartRate) {
        addStep(daysAgo, hour, minute, steps, heartRate, 0, 0);
    }

    /** A step record with the blood pressure the watch measured then. */
    public void addStep(int daysAgo, int hour, int minute, int steps, int heartRate, int systolic, int diastolic) {
        this.steps.add(new Step(daysAgo, hour, minute, steps, heartRate, systolic, diastolic));
    }

    /** A sleep that starts daysAgo days back at the given time and lasts minutes (at most 1240). */
    public void addSleep(int daysAgo, int hour, int minute, int minutes) {
        sleeps.add(new Sleep(daysAgo, at(daysAgo, hour, minute), minutes));
    }

    public void addSpo2(int daysAgo, int hour, int minute, int oxygen) {
        spo2s.add(new Spo2(daysAgo, hour, minute, oxygen));
    }

    public void addDrink(int daysAgo, int hour, int minute, int minutes, int level, boolean allergic) {
        Calendar end = at(daysAgo, hour, minute);
        end.add(Calendar.MINUTE, minutes);
        drinks.add(new Drink(at(daysAgo, hour, minute), end, level, allergic));
    }

    /** The wearer presses the watch's shutter while it is in photo mode. */
    public void pressShutter() {
        reply(0xB6, 1, 2);
    }

    /** The wearer rejects a ringing call: the watch sends C1 and the phone should silence its ringer. */
    public void rejectCall() {
        reply(0xC1, 0x02);
    }

    /** The wearer asks the watch to find the phone: B5, on which the app rings and vibrates (it reads the head only). */
    public void findPhone() {
        reply(0xB5, 1);
    }

    /** The last setting frame the app wrote with this head. */
    public byte[] setting(int head) {
        return settings.get((byte) head);
    }

    private static Calendar at(int daysAgo, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar;
    }

    private static BluetoothGattService service(UUID uuid, UUID read, UUID config) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic(read, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        service.addCharacteristic(characteristic(config, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        return service;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        int permissions = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, permissions);
        characteristic.addDescriptor(new BluetoothGattDescriptor(DEC_2, permissions));
        return characteristic;
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Radio());
        for (BluetoothGattService service : new BluetoothGattService[] {mainService, bpService}) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        radio.post(() -> shadow.notifyConnection(address));
    }

    /** Hands the shadow's GATT events to the app and answers each write. */
    private class Radio extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            received.add(characteristic.getValue().clone());
            answer(characteristic.getValue().clone());
            app.onCharacteristicWrite(g, characteristic, status);
        }
    }

    private void notify(UUID uuid, byte[] frame) {
        radio.post(() -> {
            BluetoothGattCharacteristic characteristic = (uuid.equals(BP_READ_UUID) || uuid.equals(BP_CONFIG_UUID) ? bpService : mainService).getCharacteristic(uuid);
            characteristic.setValue(frame);
            app.onCharacteristicChanged(gatt, characteristic, frame);
        });
    }

    private void reply(int... values) {
        byte[] frame = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            frame[i] = (byte) values[i];
        }
        notify(BATTERY_READ_UUID, frame);
    }

    private void answer(byte[] f) {
        int[] u = new int[Math.max(f.length, 8)];
        for (int i = 0; i < f.length; i++) {
            u[i] = f[i] & 0xFF;
        }
        switch (f[0]) {
            case HEAD_PWD -> password(u);
            case HEAD_READ_BATTERY -> reply(0xA0, batteryPercent);
            case HEAD_DEVICE_NUMBER -> reply(0xA4, deviceNumber);
            case HEAD_SLEEP -> sleep(u[1]);
            case HEAD_ORIGAL -> steps(u[3]);
            case HEAD_SPO2H_ORIGAL -> spo2(u[3]);
            case HEAD_DRINK -> drinks();
            case HEAD_LONG_SEAT -> {
                byte[] s = u[6] == 2 ? settings.getOrDefault(HEAD_LONG_SEAT, f) : store(f);
                reply(0xE1, 1, u[6], s[1], s[2], s[3], s[4], s[5]);
            }
            case HEAD_HEART_WARING -> {
                byte[] s = u[3] == 2 ? settings.getOrDefault(HEAD_HEART_WARING, f) : store(f);
                reply(0xAC, 1, u[3], s[1] & 0xFF, s[2] & 0xFF, s[3]);
            }
            case HEAD_BP_MODEL -> {
                byte[] s = u[1] == 2 ? settings.getOrDefault(HEAD_BP_MODEL, new byte[4]) : store(f);
                reply(0x91, 1, s[1], s[2] & 0xFF, s[3] & 0xFF);
            }
            case HEAD_BP -> {
                if (u[1] == 1) {
                    bpMeasure();
                }
            }
            case HEAD_TAKE_PHOTO, HEAD_FIND_WATCH_BY_PHON, HEAD_CHECK_WEAR -> reply(u[0], 1, u[1]);
            case HEAD_PERSON_INFO, HEAD_DISCONNECT_WATCH -> reply(u[0], 1);
            case HEAD_SPORT_CURRENT_READ -> {
                int today = steps.stream().filter(s -> s.daysAgo() == 0).mapToInt(Step::steps).sum();
                reply(0xA8, today >> 24, today >> 16, today >> 8, today, 0, 0);
            }
            case HEAD_RATE_CURRENT_READ -> {
                if (u[1] == 1) {
                    reply(0xD0, steps.isEmpty() ? 72 : steps.get(steps.size() - 1).heartRate(), 0, 0, 0, 0);
                }
            }
            case HEAD_FTG_READ -> {
                if (u[1] == 1) {
                    reply(0x81, 1, 0, 50, 0);
                    reply(0x81, 1, 0, 100, fatigue);
                }
            }
            // Byte 2 is what the watch is measuring: 1 while a blood-pressure measurement runs.
            case HEAD_SP_READ -> reply(0x80, u[1], measuringBp ? 1 : 0, u[1] == 1 ? (spo2s.isEmpty() ? 98 : spo2s.get(spo2s.size() - 1).oxygen()) : 0);
            case HEAD_NIGHT_TURN -> nightTurn(f, u);
            case HEAD_SCREEN_LIGTH -> {
                byte[] s = u[1] == 2 ? settings.getOrDefault(HEAD_SCREEN_LIGTH, new byte[8]) : store(f);
                reply(0xB1, 1, u[1], s[2], s[3], s[4], s[5], s[6], s[7]);
            }
            case HEAD_COUNT_DOWN -> {
                byte[] s = u[1] == 2 ? settings.getOrDefault(HEAD_COUNT_DOWN, new byte[7]) : store(f);
                reply(0xB2, u[1] == 2 ? 2 : 1, 1, s[2], s[3], s[4], s[5], s[6] == 1 ? 1 : 0, s[3], s[4], s[5], 0, 0, 0, 0, 0, 0, 0, 0, 0);
            }
            case HEAD_PERSON_WATCH_SETTING -> notify(BATTERY_READ_UUID, update(watchSettings, store(f)));
            case HEAD_DEVICE_MSG_FUNCTION -> notify(BATTERY_READ_UUID, update(messages, store(f)));
            case HEAD_ALARM_MULTI -> alarms(f, u);
            case HEAD_ALARM -> {
                // Three alarms (hour, minute, switch), then 1 to set or 6 to read; the reply puts status and operation first.
                byte[] s = u[10] == 6 ? settings.getOrDefault(HEAD_ALARM, new byte[11]) : store(f);
                reply(0xAB, 1, u[10], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9]);
            }
            default -> store(f);
        }
    }

    /**
     * A blood-pressure measurement: two waveform frames of ten samples (16 bits, low byte first) on
     * the BP service's config characteristic now, the result two seconds later.
     */
    private void bpMeasure() {
        measuringBp = true;
        for (int frame = 0; frame < 2; frame++) {
            byte[] adc = new byte[20];
            for (int i = 0; i < 10; i++) {
                int sample = 1000 + (int) (400 * Math.sin((frame * 10 + i) * Math.PI / 5));
                adc[2 * i] = (byte) sample;
                adc[2 * i + 1] = (byte) (sample >> 8);
            }
            notify(BP_CONFIG_UUID, adc);
        }
        byte[] result = {HEAD_BP, (byte) systolic, (byte) diastolic, 100, 0, 1};
        radio.postDelayed(() -> {
            measuringBp = false;
            notify(BP_READ_UUID, result);
        }, 2000);
    }

    /** Two-byte open/close: AA status state; read and set: AA status action sh sm eh em flag (1 on, 2 off). */
    private void nightTurn(byte[] f, int[] u) {
        if (f.length == 2) {
            byte[] s = settings.getOrDefault(HEAD_NIGHT_TURN, new byte[] {HEAD_NIGHT_TURN, 0, 0, 0, 0, 0}).clone();
            s[1] = f[1];
            store(s);
            reply(0xAA, 1, u[1]);
            return;
        }
        byte[] s = u[1] == 2 ? settings.getOrDefault(HEAD_NIGHT_TURN, new byte[6]) : store(f);
        reply(0xAA, 1, u[1], s[2], s[3], s[4], s[5], s[1] == 1 ? 1 : 2);
    }

    /**
     * B9: a read answers one alarm a packet (number, total, operation 2, then the alarm's ten
     * bytes), or one empty packet; set and clear answer with the alarm echoed.
     */
    private void alarms(byte[] f, int[] u) {
        if (u[1] == 2) {
            int i = 0;
            for (byte[] alarm : alarms.values()) {
                notify(BATTERY_READ_UUID, alarmFrame(++i, alarms.size(), 2, alarm));
            }
            if (alarms.isEmpty()) {
                notify(BATTERY_READ_UUID, alarmFrame(0, 0, 2, new byte[12]));
            }
            return;
        }
        if (u[1] == 1) {
            alarms.put(u[2], f);
        } else {
            alarms.remove(u[2]);
        }
        notify(BATTERY_READ_UUID, alarmFrame(0, 0, u[1], f));
    }

    private static byte[] alarmFrame(int number, int total, int oprate, byte[] alarm) {
        byte[] frame = new byte[20];
        frame[0] = HEAD_ALARM_MULTI;
        frame[1] = 1;
        frame[2] = (byte) number;
        frame[3] = (byte) total;
        frame[4] = (byte) oprate;
        System.arraycopy(alarm, 2, frame, 5, Math.min(alarm.length - 2, 10));
        return frame;
    }


    private byte[] store(byte[] frame) {
        settings.put(frame[0], frame);
        return frame;
    }

    /** A write switches what the watch supports (a 0 changes nothing); the answer is its state. */
    private static byte[] update(byte[] state, byte[] f) {
        for (int i = 2; i < Math.min(state.length, f.length); i++) {
            if (state[i] != 0 && f[i] != 0) {
                state[i] = f[i];
            }
        }
        return state.clone();
    }

    /**
     * A1 check: the two PIN bytes low first, then the operation (1 sets the PIN). A good check is
     * followed by the two function frames (A7; 1 for a function it has, but byte 17 is the alarm
     * type and byte 18 is 0 for heart rate), the message reminders (AD) and the watch settings (B8).
     */
    private void password(int[] u) {
        int sent = u[1] | u[2] << 8;
        int status;
        if (u[3] == 1) {
            pin = String.format("%04d", sent);
            status = 3;
        } else if (sent == Integer.parseInt(pin)) {
            status = 6;
        } else {
            status = 0;
        }
        reply(0xA1, u[1], u[2], status, deviceNumber, version[0], version[1], version[2], version[3],
                0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2);
        if (status == 6) {
            reply(0xA7, on(bloodPressure), on(drinking), on(longSeat), 0, on(weChatSport), on(camera), on(fatigueReading),
                    on(spo2Reading), 0, on(heartWarning), on(nightTurn), on(women), on(screenLight), 0, on(kilometres),
                    on(angioAdjuster), multiAlarm ? 2 : 0, heartRate ? 0 : 1, 0);
            reply(0xA7, on(countdown), dataDays, 0, on(hid), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2);
            notify(BATTERY_READ_UUID, messages.clone());
            notify(BATTERY_READ_UUID, watchSettings.clone());
        }
    }

    private static int on(boolean function) {
        return function ? 1 : 0;
    }

    /**
     * Steps and heart rate of one day, one record a packet: total and number low byte first,
     * steps and motion high byte first.
     */
    private void steps(int day) {
        List<Step> list = steps.stream().filter(s -> s.daysAgo() == day).toList();
        int dayOfMonth = at(day, 0, 0).get(Calendar.DAY_OF_MONTH);
        if (list.isEmpty()) {
            reply(0xD1, 0, 0, 0, 0, day, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }
        for (int i = 0; i < list.size(); i++) {
            Step s = list.get(i);
            int n = list.size();
            reply(0xD1, n, n >> 8, i + 1, (i + 1) >> 8, day, 0, dayOfMonth, s.hour(), s.minute(),
                    s.steps() >> 8, s.steps(), s.steps() / 2 >> 8, s.steps() / 2, s.heartRate(), s.systolic(), s.diastolic(), 0, 0, 0);
        }
    }

    private void spo2(int day) {
        List<Spo2> list = spo2s.stream().filter(s -> s.daysAgo() == day).toList();
        if (list.isEmpty()) {
            reply(0xD2, 0, 0, 0, 0, day, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }
        for (int i = 0; i < list.size(); i++) {
            Spo2 s = list.get(i);
            int n = list.size();
            reply(0xD2, i + 1, (i + 1) >> 8, n, n >> 8, day, s.hour(), s.minute(), s.oxygen(),
                    0, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0);
        }
    }

    /** Drink records, then an end packet of type 0. */
    private void drinks() {
        for (int i = 0; i < drinks.size(); i++) {
            Calendar s = drinks.get(i).start();
            Calendar e = drinks.get(i).end();
            reply(0xD7, 1, i + 1, drinks.size(), s.get(Calendar.MONTH) + 1, s.get(Calendar.DAY_OF_MONTH),
                    s.get(Calendar.HOUR_OF_DAY), s.get(Calendar.MINUTE), 0, 0, e.get(Calendar.MONTH) + 1,
                    e.get(Calendar.DAY_OF_MONTH), e.get(Calendar.HOUR_OF_DAY), e.get(Calendar.MINUTE),
                    drinks.get(i).level(), drinks.get(i).allergic() ? 1 : 0, 0, 0, 0, 0);
        }
        reply(0xD7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Sleeps that end on the day, each a 96-byte record in six packets of 16 bytes after
     * E0 remaining count day; remaining reaches 0 on the day's last packet.
     */
    private void sleep(int day) {
        List<byte[]> records = new ArrayList<>();
        for (Sleep s : sleeps) {
            Calendar up = (Calendar) s.down().clone();
            up.add(Calendar.MINUTE, s.minutes());
            if (s.daysAgo() - daysBetween(s.down(), up) == day) {
                records.add(sleepRecord(s.down(), up, s.minutes() / 5));
            }
        }
        int packets = Math.max(1, records.size() * 6);
        for (int p = 0; p < packets; p++) {
            byte[] frame = new byte[20];
            frame[0] = HEAD_SLEEP;
            frame[1] = (byte) (packets - 1 - p);
            frame[2] = (byte) records.size();
            frame[3] = (byte) day;
            if (!records.isEmpty()) {
                System.arraycopy(records.get(p / 6), p % 6 * 16, frame, 4, 16);
            }
            notify(BATTERY_READ_UUID, frame);
        }
    }

    private static int daysBetween(Calendar from, Calendar to) {
        return to.get(Calendar.DAY_OF_YEAR) - from.get(Calendar.DAY_OF_YEAR)
                + (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * from.getActualMaximum(Calendar.DAY_OF_YEAR);
    }

    /**
     * Times at 1..4 and 5..8, the deep and light five-minute bits counted at 9 and 10, quality at
     * 11, the curve at 12..42 (1 deep and 0 light, in turns of half an hour), its length in
     * five-minute bits at 43, no wakes.
     */
    private static byte[] sleepRecord(Calendar down, Calendar up, int bits) {
        byte[] record = new byte[96];
        record[0] = (byte) 0xFE;
        System.arraycopy(sleepTime(down), 0, record, 1, 4);
        System.arraycopy(sleepTime(up), 0, record, 5, 4);
        record[11] = 3;
        for (int i = 0; i < bits; i++) {
            if (i / 6 % 2 == 0) {
                record[12 + i / 8] |= (byte) (0x80 >> (i % 8));
                record[9]++;
            } else {
                record[10]++;
            }
        }
        record[43] = (byte) bits;
        return record;
    }

    private static byte[] sleepTime(Calendar time) {
        return new byte[] {(byte) (time.get(Calendar.MONTH) + 1), (byte) time.get(Calendar.DAY_OF_MONTH),
                (byte) time.get(Calendar.HOUR_OF_DAY), (byte) time.get(Calendar.MINUTE)};
    }
}
