/*
 * Shows a full-screen camera preview and takes photos from the on-screen buttons or from
 * "take_photo_oprate" local broadcasts. onResume sizes the views, creates a CarmeraHandler, calls
 * its openTakePhoto and, 300 ms later, asks the CameraInterface singleton to open a camera with
 * this activity as callback. The cameraHasOpened callback then starts the preview. onPause undoes
 * this in reverse: it drops any pending open, calls closeTakePhoto, releases the camera and
 * unregisters the receiver. The front/back and flash flags live here and are passed in again on
 * every reopen. stopCamera also finishes the activity, so a disconnect, an open failure or an
 * OPEN_FALI reply leaves the screen.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.CarmeraHandler;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.FileUtil;

import java.util.List;

public class CameraActivity extends BaseActivity implements
        CameraInterface.CamOpenOverCallback, Camera.PreviewCallback {

    private static final String TAG = "CameraActivity";
    private static final String TAG_UMENT = "设备拍照界面";

    private Context mContext = CameraActivity.this;


    /**
     * Filled in by CameraActivity_ViewBinding; its size is set to the full screen in
     * initViewParams on every resume.
     */
    @BindView(R.id.camera_surfaceview)
    CameraSurfaceView surfaceView = null;
    @BindView(R.id.camera_btn_img)
    ImageView mImageView;
    @BindView(R.id.camera_btn_flash)
    ImageView mImageFlash;
    @BindView(R.id.camera_btn_shutter)
    ImageView mShutterBtn;

    @BindString(R.string.title_camera)
    String mStrHeadTitle;
    @BindString(R.string.camera_no_permission)
    String mStrNopermission;
    @BindString(R.string.command_setting_success)
    String mSettingSuccess;
    @BindString(R.string.command_setting_fail)
    String openFail;


    @Override
    public View initVew() {
        // Inflated with a null parent, so layout params on the root element are not applied until
        // the view is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_camera, null);
        return view;
    }

    @Override
    public void initData() {
        // The title is set and the header is then hidden, so the title string is never visible on
        // this screen.
        initHeadView(mStrHeadTitle);
        mHeadLayout.setVisibility(View.GONE);//隐藏头顶部的标签栏

        setImageDefaultView();
    }

    /**
     * Shows the first path returned by FileUtil.addImageUrl as the gallery button's thumbnail; if
     * the list is null or empty, the button keeps its layout image.
     */
    private void setImageDefaultView() {
        List<String> totals = FileUtil.addImageUrl();
        if (totals != null && totals.size() > 0) {
            String imagePat = totals.get(0);
            //调用自定义样式解析图片,并设置ImageView的View
            Bitmap bitmap = ImageLoader.getInstance().decodeSampledBitmapFromResource(imagePat);
            mImageView.setImageBitmap(bitmap);
        }
    }


    /**
     * Created again on every onResume and used by onPause, stopCamera and the broadcast handler,
     * so it is null until the first resume.
     */
    CarmeraHandler mCarmerHandler;

    /**
     * Built on the thread that constructs the activity, so the delayed camera open runs on the
     * main thread. onPause clears it so that a pending open cannot fire after the screen is
     * paused.
     */
    private final Handler mOpenHandler = new Handler();

    boolean isOpenFront = false;//前置摄像
    boolean isOpenFlash = false;//是否打开闪光
    /**
     * Stays -1 until initViewParams copies the screen ratio into it; doStartPreview uses it to
     * choose picture and preview sizes.
     */
    float previewRate = -1f;

    @Override
    protected void onResume() {
        super.onResume();

        // BaseActivity's two-argument overload, paired with onPause(this, TAG_UMENT) below.
        onResume(this, TAG_UMENT);
        // Must run before openCarmera, because the delayed open ends in cameraHasOpened, which
        // reads previewRate.
        initViewParams();
        mCarmerHandler = new CarmeraHandler(mContext);
        openCarmera();

        //开启蓝牙广播接受者
        registerLocalBroadCaster();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
        // Dropping the pending 300 ms open here stops the camera from being opened again after it
        // is released on the next lines.
        mOpenHandler.removeCallbacksAndMessages(null);
        mCarmerHandler.closeTakePhoto();
        CameraInterface.getInstance().doStopCamera();
        //关闭蓝牙广播接受者
        unRegisterLocalBroadCaster();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // doStopCamera does nothing once onPause has already released the camera, but stopCamera
        // still calls closeTakePhoto and finish.
        stopCamera();
    }


    /**
     * 打开拍照模式并延时开启摄像头
     */
    private void openCarmera() {
        // Called on resume and after each front/back or flash toggle; doOpenCamera releases any
        // open camera first, so every call replaces the camera with one built from the current
        // flags.
        mCarmerHandler.openTakePhoto();
        //开启摄像头
        mOpenHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Camera.open throws a RuntimeException when the camera cannot be opened, for
                    // example when permission is denied; it is caught here, a toast is shown and
                    // the activity closes.
                    CameraInterface.getInstance().doOpenCamera(CameraActivity.this, isOpenFront, isOpenFlash, CameraActivity.this);
                } catch (RuntimeException e) {
                    CameraActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, mStrNopermission, Toast.LENGTH_SHORT).show();
                        }
                    });

                    stopCamera();
                }
            }
        }, 300);

    }


    /**
     * 拍照
     */
    private void startTakePhoto() {
        // doTakePicture does nothing unless a preview is running; the rotated result is shown in
        // mImageView and saved through FileUtil.
        CameraInterface.getInstance().doTakePicture(mImageView);
    }

    private void stopCamera() {
        mCarmerHandler.closeTakePhoto();
        CameraInterface.getInstance().doStopCamera();
        finish();
    }

    /**
     * Stretches the preview surface to the screen size in pixels, records the screen ratio for
     * size selection and fixes the shutter button at 60 dp square.
     */
    private void initViewParams() {
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        Point p = DisplayUtil.getScreenMetrics(this);
        params.width = p.x;//宽度
        params.height = p.y;//高度
        previewRate = DisplayUtil.getScreenRate(this); //默认全屏的比例预览
        surfaceView.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = mShutterBtn.getLayoutParams();
        params2.width = DisplayUtil.dip2px(this, 60f);
        params2.height = DisplayUtil.dip2px(this, 60f);
        mShutterBtn.setLayoutParams(params2);
    }

    @Override
    public void cameraHasOpened() {
        // Called synchronously from doOpenCamera. If no camera matched the facing flag,
        // setPreviewCallback and doStartPreview both skip their work, so the preview stays blank.
        SurfaceHolder surfaceHolder = surfaceView.getSurfaceHolder();
        CameraInterface.getInstance().setPreviewCallback(this);
        CameraInterface.getInstance().doStartPreview(surfaceHolder, previewRate);
    }


    @OnClick({R.id.camera_btn_shutter, R.id.camera_btn_change, R.id.camera_btn_img, R.id.camera_btn_flash})
    public void onCamerOnclick(View v) {

        switch (v.getId()) {
            case R.id.camera_btn_shutter://拍照
                startTakePhoto();
                break;
            case R.id.camera_btn_change://改变方向
                // Flips the facing flag and reopens. On a device with no camera of the new facing,
                // nothing opens until the flag is flipped back.
                if (isOpenFront) {
                    isOpenFront = false;
                } else {
                    isOpenFront = true;
                }
                openCarmera();
                break;
            case R.id.camera_btn_img://相片显示
                startActivity(new Intent(CameraActivity.this, ShowPictureActivity.class));
                break;
            case R.id.camera_btn_flash://闪光灯
                // The flash mode is only applied in doStartPreview, so switching it means
                // reopening the camera with the new flag; the icon is swapped to match.
                if (isOpenFlash) {
                    isOpenFlash = false;
                    mImageFlash.setImageResource(R.drawable.camera_flashlight_close);
                } else {
                    isOpenFlash = true;
                    mImageFlash.setImageResource(R.drawable.camera_flashlight_open);
                }
                openCarmera();
                break;
        }
    }


    /**
     * Registered as the preview callback in cameraHasOpened, but every frame is ignored.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }


    /**
     * **********************************************************BLE_BLUETOOTH传输*********************************************************
     */


    /**
     * 注册广播接受者
     */
    private void registerLocalBroadCaster() {
        // Registered in onResume and unregistered in onPause, so disconnect and photo broadcasts
        // are only handled while this screen is in the foreground.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(cameraBrocast, getFilter());
    }

    /**
     * 关闭广播接受者
     */
    private void unRegisterLocalBroadCaster() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.unregisterReceiver(cameraBrocast);
    }


    private final BroadcastReceiver cameraBrocast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("bbc_disconnected_device_success")) {//设备断开
                stopCamera();
            } else if (action.equals("take_photo_oprate")) {//接受拍照响应
                // The raw reply bytes travel in the "ble_cmd" extra; they are logged as hex and
                // then decoded by handlerCameraValue.
                byte[] data = intent.getByteArrayExtra("ble_cmd");
                Logger.t(TAG).e("data=" + ConvertHelper.byte2HexForShow(data));
                handlerCameraValue(data);
            }
        }
    };

    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("take_photo_oprate");
        return filter;
    }

    /**
     * 处理拍照的响应值
     *
     * @param data
     */
    private void handlerCameraValue(byte[] data) {
        // getReturnValue turns the reply bytes into a CarmerEnum. OPEN_FALI shows the failure
        // toast and closes the screen, both photo replies take a picture, and any other value does
        // nothing.
        CarmeraHandler.CarmerEnum operate = mCarmerHandler.getReturnValue(data);
        Logger.t(TAG).e("operate=" + operate.name());
        switch (operate) {
            case OPEN_FALI:
                Toast.makeText(mContext, openFail, Toast.LENGTH_SHORT).show();
                stopCamera();
                break;
            case TAKEPHOTO_SUCCESS:
            case TAKEPHOTO_FAIL://设置成功与失败统一处理结果
                startTakePhoto();
                break;
        }
    }


}
