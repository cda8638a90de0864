/*
 * Static helpers for the camera screen, each reading the context's current display metrics.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Screen size and ratio, dp to px, and bitmap rotation for the camera screen. */
public class DisplayUtil {
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** Height / width of the screen. */
    public static float getScreenRate(Context context) {
        Point p = getScreenMetrics(context);
        // E.g. 1080x1920 in portrait gives 1.778.
        return (float) p.y / p.x;
    }

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncation rounds to nearest: 16dp at density 3 gives 48.5, so 48.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap getRotateBitmap(Bitmap b, float rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        // createBitmap places the rotated image in fresh bounds, so rotating about the origin is
        // enough; filtering is off.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
    }
}
