/*
 * Each test first connects through WatchScreenTest and then points the app's HTTP client at a
 * local ApiServer. The server offers version 00.01.05 for the connected watch's device type. The
 * screen must show the server's version and the watch's own before an upload is tried. A good
 * download leads to the 0xA2 00 00 01 frame, and a scan result for the boot-loader address then
 * starts DfuService with the file. A damaged file or a missing MD5 stops before that frame is
 * sent.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.calratro.getfitone.R;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The firmware update against the server replacement and the stand-in watch: the version check,
 * the download and its MD5, the A2 frame that sends the watch to its boot loader, then the DFU
 * service for the boot loader's address.
 */
@RunWith(RobolectricTestRunner.class)
public class OadActivityTest extends WatchScreenTest {
    /**
     * Bytes the server offers as the 00.01.05 image.
     */
    private static final byte[] FIRMWARE = "firmware image 00.01.05".getBytes();
    private ApiServer server;
    private String deviceType;

    @Before
    public void serveANewerFirmware() throws Exception {
        server = new ApiServer();
        // The custom-host preferences point the app's API base at the server. changeApiBaseUrl
        // applies the same URL to the CHttpUtilCommon instance too.
        SpUtil.saveBoolean(context, "is_custom_service", true);
        SpUtil.saveString(context, "custom_service_host", server.baseUrl());
        CHttpUtilCommon.getInstance().changeApiBaseUrl(server.baseUrl());
        // The server's offer is keyed by the device type BleInfoUtil reports, so the screen's
        // version request finds it.
        deviceType = BleInfoUtil.getDeviceNumber(context);
        server.setOadVersion(deviceType, "00.01.05", FIRMWARE);
        // Removes any image left by an earlier test, because the tests check whether the download
        // wrote the file.
        new File(OadActivity.oad_path).delete();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, about five
     * seconds in all. This lets work finishing off the main thread post its results. The final
     * assertion fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the screen and waits until the server's version fills the new-version label. The
     * watch's own version must then read 00.01.03.
     */
    private OadActivity openWithVersions() throws InterruptedException {
        OadActivity activity = Robolectric.setupActivity(OadActivity.class);
        String newVersion = context.getString(R.string.oad_new_version, "00.01.05");
        await(() -> activity.oadVersionNetTv.getText().toString().equals(newVersion));
        assertEquals("00.01.03", activity.oadVersionLocalTv.getText().toString());
        return activity;
    }

    @Test
    public void downloadsChecksAndStartsTheUpdate() throws Exception {
        OadActivity activity = openWithVersions();
        activity.mUploadButton.performClick();
        // Waits for exactly this four-byte frame, since received matches whole frames only.
        await(() -> received(0xA2, 0x00, 0x00, 0x01));
        assertTrue(new File(OadActivity.oad_path).exists());
        assertFalse(activity.mUploadButton.isEnabled());
        // The last-connect address is cleared to an empty string. The default x tells a removed
        // key apart from that.
        assertEquals("", SpUtil.getString(context, "ble_last_connect_address", "x"));

        // The watch comes back as its boot loader, one address up.
        String dfuAddress = BaseUtil.TranslateBlueAddressAdd(ADDRESS);
        // A scan result for that device, with signal -50 and an empty record, makes the screen
        // start the DFU service.
        activity.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(dfuAddress), -50, new byte[0]);
        Intent dfu = shadowOf(activity).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(dfuAddress, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(OadActivity.oad_path, dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }

    @Test
    public void aDownloadWhoseMd5DoesNotMatchIsNotSent() throws Exception {
        server.damageOadFile(deviceType);
        OadActivity activity = openWithVersions();
        activity.mUploadButton.performClick();
        String failed = context.getString(R.string.oad_download_fail);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // One more idle lets work posted along with the toast run before the checks that nothing
        // was sent.
        idle();
        // The damaged file stays on disk, but no 0xA2 frame goes out and the upload button is
        // enabled again.
        assertTrue(new File(OadActivity.oad_path).exists());
        assertFalse(received(0xA2, 0x00, 0x00, 0x01));
        assertTrue(activity.mUploadButton.isEnabled());
    }

    @Test
    public void aVersionWithoutMd5IsNotSent() throws Exception {
        OadActivity activity = openWithVersions();
        // Clears the MD5 after the versions arrived, so the download has no MD5 to check against.
        activity.zipBean.setNewMD5(null);
        activity.mUploadButton.performClick();
        String failed = context.getString(R.string.oad_download_fail);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The file is there now: the version is asked for again.
        activity.mUploadButton.performClick();
        idle();
        assertFalse(received(0xA2, 0x00, 0x00, 0x01));
    }
}
