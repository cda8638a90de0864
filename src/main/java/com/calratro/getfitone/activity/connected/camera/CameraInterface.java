/*
 * Wraps the legacy android.hardware.Camera in a process-wide singleton that holds one open camera
 * at a time. doOpenCamera releases any current camera, opens the first camera with the requested
 * facing and calls back at once. The caller then calls setPreviewCallback and doStartPreview,
 * which sets JPEG quality, picture and preview sizes, flash, orientation and focus, and starts the
 * preview. doTakePicture stores the target ImageView and captures; the JPEG callback rotates the
 * image, shows it on the UI thread, saves it through FileUtil and restarts the preview. The facing
 * flag, activity, ImageView and isPreviewing are shared fields that link these calls.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.util.FileUtil;

import java.io.IOException;
import java.util.List;

public class CameraInterface {
    private static final String TAG = CamParaUtil.class.getSimpleName();

    /**
     * Null whenever no camera is open; doStopCamera sets it back to null after release.
     */
    private Camera mCamera;
    private Camera.Parameters mParams;
    /**
     * Guards both doTakePicture and the preview restart; it is true only between a successful
     * startPreview and the next stop.
     */
    private boolean isPreviewing = false;
    private float mPreviwRate = -1f;
    private static CameraInterface mCameraInterface;
    private boolean isOpenFront = false;//前置摄像
    private boolean isOpenFlash = false;//是否打开闪光
    /**
     * Used to post the preview update to the UI thread and as the context for saving the photo.
     */
    Activity activity;

    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    private CameraInterface() {

    }

    /**
     * Only creation is synchronized; the other methods share the instance's fields without
     * locking.
     */
    public static synchronized CameraInterface getInstance() {
        if (mCameraInterface == null) {
            mCameraInterface = new CameraInterface();
        }
        return mCameraInterface;
    }

    /**
     * 打开Camera
     *
     * @param callback
     */
    @SuppressLint("NewApi")
    @TargetApi(9)
    public void doOpenCamera(CamOpenOverCallback callback, boolean isOpenFront, boolean isOpenFlash, Activity activity) {
        // Releasing the previous camera first lets the caller's toggles reopen with new flags
        // without holding two cameras.
        if (mCamera != null) {
            doStopCamera();
        }
        this.isOpenFront = isOpenFront;
        this.isOpenFlash = isOpenFlash;
        this.activity = activity;

        Log.i(TAG, "Camera open....");
        int numCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Opens the first camera id whose facing matches the flag. If none matches, mCamera stays
        // null and the callback below still runs. A RuntimeException from Camera.open is not
        // caught here and reaches the caller.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && !isOpenFront) {
                System.out.println("camera:CAMERA_FACING_BACK");
                mCamera = Camera.open(i);
                break;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && isOpenFront) {
                System.out.println("camera:CAMERA_FACING_FRONT");
                mCamera = Camera.open(i);
                break;
            }
        }
        Log.i(TAG, "Camera open over....");
        // Runs on the calling thread before this method returns.
        callback.cameraHasOpened();
    }

    /**
     * 开始预览
     *
     * @param holder
     * @param previewRate
     */
    public void doStartPreview(SurfaceHolder holder, float previewRate) {
        Log.i(TAG, "doStartPreview...");
        // When a preview is already running, it is stopped first and then started again with the
        // new settings.
        if (isPreviewing) {
            // After doStopCamera, isPreviewing is always false, so this branch only runs while a
            // camera is still open.
            mCamera.stopPreview();
            isPreviewing = false;
        }
        if (mCamera != null) {
            mParams = mCamera.getParameters();
            mParams.setPictureFormat(ImageFormat.JPEG);//设置照片保存格式
            // JPEG quality is on a 1 to 100 scale; 80 trades file size for detail.
            mParams.setJpegQuality(80);//照片的默认质量
            mParams.setPictureFormat(PixelFormat.JPEG);
            CamParaUtil.getInstance().printSupportPictureSize(mParams);
            CamParaUtil.getInstance().printSupportPreviewSize(mParams);
            //设置保存图片的大小
            Camera.Size pictureSize = CamParaUtil.getInstance()
                    .getPropPictureSize(
                            mParams.getSupportedPictureSizes(), previewRate, 800);
            // The size returned by CamParaUtil is dereferenced directly, so it must not be null.
            mParams.setPictureSize(pictureSize.width, pictureSize.height);

            Camera.Size previewSize = CamParaUtil.getInstance().getPropPreviewSize(
                    mParams.getSupportedPreviewSizes(), previewRate, 800);
            mParams.setPreviewSize(previewSize.width, previewSize.height);

            if (isOpenFlash) {
                // Torch mode keeps the light on for the whole preview instead of firing only
                // during capture.
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//打开闪光灯
            } else {
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭闪光灯
            }

            // Rotates only the on-screen preview; the JPEG bytes are not rotated by this, which is
            // why the picture callback rotates the bitmap itself.
            mCamera.setDisplayOrientation(90);

            CamParaUtil.getInstance().printSupportFocusMode(mParams);
            List<String> focusModes = mParams.getSupportedFocusModes();
            // Continuous video focus is used only when supported; otherwise the camera keeps its
            // default focus mode.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(mParams);
            try {
                // If attaching the surface throws IOException, isPreviewing stays false and later
                // doTakePicture calls do nothing.
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
                isPreviewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            mPreviwRate = previewRate;

            // Reads the parameters back so that the log shows the sizes the camera actually
            // accepted.
            mParams = mCamera.getParameters();
            Logger.t(TAG).i("最终设置:PreviewSize--With = " + mParams.getPreviewSize().width
                    + "Height = " + mParams.getPreviewSize().height);
            Logger.t(TAG).i("最终设置:PictureSize--With = " + mParams.getPictureSize().width
                    + "Height = " + mParams.getPictureSize().height);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        // Does nothing when no camera is open, for example when no camera had the requested
        // facing.
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(callback);
    }

    /**
     * 停止预览，释放Camera
     */
    public void doStopCamera() {
        try {
            if (null != mCamera) {
                // Clears the preview callback before stopping and releasing, so no frame is
                // delivered to a released camera; any exception in this sequence is ignored.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                isPreviewing = false;
                mPreviwRate = -1f;
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception ex) {
        }

    }

    public void doTakePicture(ImageView imgView) {

        try {
            if (isPreviewing && (mCamera != null)) {
                // Stored in a shared field because the picture arrives later in
                // mJpegPictureCallback, which writes the result into this view.
                this.imgView = imgView;
                // No raw callback is passed, so only the shutter and JPEG callbacks fire; a
                // RuntimeException from takePicture is printed and the capture is dropped.
                mCamera.takePicture(mShutterCallback, null, mJpegPictureCallback);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {

        public void onShutter() {
            Log.i(TAG, "myShutterCallback:onShutter...");
        }
    };
    Camera.PictureCallback mRawCallback = new Camera.PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i(TAG, "myRawCallback:onPictureTaken...");

        }
    };
    private ImageView imgView;

    Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i(TAG, "myJpegCallback:onPictureTaken...");
            if (null == data) {
                return;
            }
            // If the bytes do not decode, b is null and nothing is shown or saved, but the preview
            // below is still restarted.
            final Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);//data是字节数据，将其解析成位图
            mCamera.stopPreview();
            // Clearing the flag blocks a second capture until the preview restarts at the end of
            // this callback.
            isPreviewing = false;

            if (null != b) {
                Bitmap rotableBitmap = null;
                // Front images are turned -90 degrees and back images +90, matching the 90-degree
                // preview orientation.
                if (isOpenFront) {
                    rotableBitmap = DisplayUtil.getRotateBitmap(b, -90.0f);//获取原图，然后进行旋转，然后进行保存
                } else {
                    rotableBitmap = DisplayUtil.getRotateBitmap(b, 90.0f);//获取原图，然后进行旋转，然后进行保存
                }

                final Bitmap finalBitmap = rotableBitmap;
                // The view update is posted to the UI thread and rotates b again into its own
                // bitmap, while finalBitmap is saved on this callback's thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //旋转原图,不进行缩放
                        if (isOpenFront) {
                            Bitmap bitmap3 = DisplayUtil.getRotateBitmap(b, -90.0f);
                            imgView.setImageBitmap(bitmap3);
                        } else {
                            Bitmap bitmap3 = DisplayUtil.getRotateBitmap(b, 90.0f);
                            imgView.setImageBitmap(bitmap3);
                        }


                    }
                });
                FileUtil.saveBitmap(activity, finalBitmap);
            }
            // Restarting the preview and setting the flag lets the next shutter press work;
            // without it doTakePicture would ignore every later call.
            mCamera.startPreview();
            isPreviewing = true;
        }
    };
}
