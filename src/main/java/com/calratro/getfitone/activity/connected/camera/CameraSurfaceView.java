/*
 * A plain SurfaceView inflated from layout XML through its two-argument constructor;
 * getSurfaceHolder returns the view's own holder for the camera to draw through.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** The full-screen surface CameraInterface draws the camera preview on. */
public class CameraSurfaceView extends SurfaceView {
    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }
}
