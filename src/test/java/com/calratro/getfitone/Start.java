package com.calratro.getfitone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratro.getfitone.ble.BluetoothService;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app as Android would, in Robolectric, with the API server replacement
 * running (stored as the app's custom host) and the stand-in watch in range. It launches the
 * manifest's launcher activity, lets the app's delayed routing run, and for each screen the app
 * opens prints its activity and visible texts and saves a screenshot, drawn in Robolectric's
 * native graphics mode, under target/start. Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** How long, in the app's time, the start waits for the next screen before it stops. */
    private static final int WAIT_MS = 10000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = new ApiServer();
        SpUtil.saveBoolean(app, "is_custom_service", true);
        SpUtil.saveString(app, "custom_service_host", server.baseUrl());
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        StandInWatch watch = new StandInWatch("F0:13:C3:00:00:01", "GetFit 1", "0000");
        bindBluetoothService(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; next != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            show(activity, screen);
            next = nextScreen(app, watch);
        }
        server.stop();
    }

    /**
     * Android creates a bound service when a screen binds it; Robolectric hands over the one made
     * here.
     */
    public static BluetoothService bindBluetoothService(Application app) {
        BluetoothService service = Robolectric.setupService(BluetoothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothService.class), service.onBind(null));
        return service;
    }

    /** Runs the app's time on, with the watch advertising, until it opens a screen of its own. */
    private static Intent nextScreen(Context app, StandInWatch watch) throws InterruptedException {
        for (int ms = 0; ms < WAIT_MS; ms += 100) {
            watch.advertise(-60);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            Intent started = shadowOf((Application) app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + screen + " " + name);
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        visibleTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            visibleTexts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start", String.format("%02d-%s.png", screen, name));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + png.getPath());
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
