/*
 * Stand-in for Mob's SMS verification SDK (cn.smssdk), which no registry serves: the SMS service
 * itself can't be had. It issues a four-digit code for a number and sends it to that number as a
 * text message through the platform's SmsManager, accepts only that code on submit, and tells the
 * registered handlers on its own thread, as the SDK does.
 */
package cn.smssdk;

import android.telephony.SmsManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SMSSDK {
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /** The code last issued to each "+country phone"; only the worker touches it. */
    private static final Map<String, String> codes = new HashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        worker.execute(() -> {
            String code = String.format("%04d", new SecureRandom().nextInt(10000));
            codes.put("+" + country + " " + phone, code);
            SmsManager.getDefault().sendTextMessage(phone, null, "Verification code: " + code, null, null);
            tell(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
        });
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        worker.execute(() -> {
            String issued = codes.get("+" + country + " " + phone);
            if (issued != null && issued.equals(code)) {
                codes.remove("+" + country + " " + phone);
                Map<String, Object> data = new HashMap<>();
                data.put("country", country);
                data.put("phone", phone);
                tell(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
            } else {
                tell(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(
                        "{\"status\":468,\"detail\":\"The verification code is wrong\"}"));
            }
        });
    }

    private static void tell(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
