/*
 * Writes a bitmap to the given path as a full-quality PNG, creating any missing parent folders
 * first. A write failure is thrown to the caller rather than caught.
 */
package com.calratro.getfitone.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves the screenshots that are shared (SputilVari.SHARE_PNG_PATH). */
public class ImageUtils {
    public static void saveImage(Context context, String path, Bitmap bitmap) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
