/*
 * Checks the remote-camera path from end to end. CameraActivity opens a camera registered with
 * ShadowCamera and, once its delayed start has run, sends the 0xB6 01 frame. A shutter press from
 * the watch saves one photo and shows it as the thumbnail. The thumbnail opens
 * ShowPictureActivity, whose grid opens ImageDetailsActivity on the chosen picture. StandInCamera
 * is installed as a shadow for the camera calls.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.connected.camera.CameraActivity;
import com.calratro.getfitone.activity.connected.camera.ImageDetailsActivity;
import com.calratro.getfitone.activity.connected.camera.ShowPictureActivity;
import com.calratro.getfitone.host.StandInCamera;
import com.calratro.getfitone.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.List;

/** The watch's shutter takes a photo that is saved; the gallery lists it and opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInCamera.class)
public class RemoteCameraTest extends WatchScreenTest {

    @Test
    public void theWatchShutterTakesAPhotoThatTheGalleryShows() {
        // Registers one back-facing camera under id 0 for the activity to find.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
        // Advances the main looper clock by 300 ms, running the delayed tasks due by then. By that
        // point the 0xB6 01 frame must have been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(received(0xB6, 0x01));

        watch.pressShutter();
        idle();
        // FileUtil.addImageUrl lists the saved photos; exactly one shows the shutter was handled
        // once.
        List<String> photos = FileUtil.addImageUrl();
        assertEquals(1, photos.size());
        assertNotNull(((ImageView) camera.findViewById(R.id.camera_btn_img)).getDrawable());

        camera.findViewById(R.id.camera_btn_img).performClick();
        Intent gallery = shadowOf(camera).getNextStartedActivity();
        // Each screen is built from the intent the previous one started, so the extras carry over
        // as in the app.
        ShowPictureActivity pictures = Robolectric.buildActivity(ShowPictureActivity.class, gallery).setup().get();
        GridView grid = pictures.findViewById(R.id.show_picture_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicks grid position 0 with no view and id 0; the details intent must carry that
        // position.
        grid.performItemClick(null, 0, 0);
        Intent details = shadowOf(pictures).getNextStartedActivity();
        assertEquals(0, details.getIntExtra("image_position", -1));
        ImageDetailsActivity page = Robolectric.buildActivity(ImageDetailsActivity.class, details).setup().get();
        // The page label shows the position plus one over the picture count: 0 + 1 of 1 here.
        assertEquals("1/1", ((TextView) page.findViewById(R.id.page_text)).getText().toString());
    }
}
