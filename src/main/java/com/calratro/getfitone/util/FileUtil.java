package com.calratro.getfitone.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.calratro.getfitone.activity.connected.camera.CompareString;
import com.calratro.getfitone.config.SputilVari;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Files under the app's folder on the shared storage (SputilVari.PATH). */
public class FileUtil {
    /** Where the watch's remote camera puts its photos. */
    private static final String CAMERA_PATH = SputilVari.PATH + "camera" + File.separator;

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** The camera's photos, newest first (their names hold the time taken). */
    public static List<String> addImageUrl() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(CAMERA_PATH).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".jpg")) {
                    paths.add(f.getPath());
                }
            }
        }
        Collections.sort(paths, new CompareString());
        return paths;
    }

    /** Stores a photo the camera took. */
    public static void saveBitmap(Activity activity, Bitmap bitmap) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        saveFile(activity, CAMERA_PATH, name, bitmap);
    }

    /** Stores the bitmap as JPEG dir + name and gives that path (null when it can't be written). */
    public static String saveFile(Context context, String dir, String name, Bitmap bitmap) {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveFile(Context context, String name, Bitmap bitmap) {
        return saveFile(context, SputilVari.PATH, name, bitmap);
    }
}
