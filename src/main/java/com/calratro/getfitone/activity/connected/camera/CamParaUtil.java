/*
 * Picks camera picture and preview sizes by one shared rule and writes the camera's supported
 * sizes and focus modes to the log. getInstance lazily creates one shared instance under a
 * class-wide lock; the instance holds no state.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Chooses the camera's picture and preview sizes and logs what the camera offers. */
public class CamParaUtil {
    private static final String TAG = CamParaUtil.class.getSimpleName();
    private static CamParaUtil myCamPara;

    public static synchronized CamParaUtil getInstance() {
        if (myCamPara == null) {
            myCamPara = new CamParaUtil();
        }
        return myCamPara;
    }

    public Camera.Size getPropPictureSize(List<Camera.Size> list, float th, int minWidth) {
        return getPropSize(list, th, minWidth);
    }

    public Camera.Size getPropPreviewSize(List<Camera.Size> list, float th, int minWidth) {
        return getPropSize(list, th, minWidth);
    }

    /**
     * The smallest size at least minWidth wide whose ratio (the camera's sizes are landscape, so
     * width / height) matches th, the screen's height / width; else the largest size.
     */
    private Camera.Size getPropSize(List<Camera.Size> list, float th, int minWidth) {
        // Sorts a copy so the caller's list keeps its order; sorting by width ascending makes the
        // first match the smallest.
        List<Camera.Size> sizes = new ArrayList<>(list);
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return Integer.compare(a.width, b.width);
            }
        });
        for (Camera.Size s : sizes) {
            // Ratios within 0.03 count as equal: with th 1920/1080 ≈ 1.778, 1280x720 (1.778)
            // matches if at least minWidth wide, while 640x480 (1.333) never does.
            if (s.width >= minWidth && Math.abs((float) s.width / s.height - th) <= 0.03f) {
                return s;
            }
        }
        // With no match the widest size is returned; an empty list throws here, as get(-1) is out
        // of range.
        return sizes.get(sizes.size() - 1);
    }

    public void printSupportPictureSize(Camera.Parameters params) {
        for (Camera.Size s : params.getSupportedPictureSizes()) {
            Log.i(TAG, "pictureSize: width = " + s.width + " height = " + s.height);
        }
    }

    public void printSupportPreviewSize(Camera.Parameters params) {
        for (Camera.Size s : params.getSupportedPreviewSizes()) {
            Log.i(TAG, "previewSize: width = " + s.width + " height = " + s.height);
        }
    }

    public void printSupportFocusMode(Camera.Parameters params) {
        for (String mode : params.getSupportedFocusModes()) {
            Log.i(TAG, "focusMode: " + mode);
        }
    }
}
