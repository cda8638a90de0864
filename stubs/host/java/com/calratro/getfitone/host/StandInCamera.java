/*
 * Stand-in for the phone's camera (a device, not rebuilt): Robolectric's camera shadow hands an
 * empty JPEG to takePicture, so this one hands over a real small JPEG, of one colour, as a camera
 * would. Tests install it with @Config(shadows = StandInCamera.class).
 */
package com.calratro.getfitone.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class StandInCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
