/*
 * Runs a live heart-rate measurement screen. One button toggles between startReadRate and
 * stopReadRate. startReadRate asks the device through HeartHandler to stream the current rate and
 * starts the spinning and progress animations. stopReadRate closes the stream and shows a result
 * or an error message. Readings arrive as local broadcasts, and handlerRateValue decodes,
 * classifies and displays them, stopping early on a busy watch or a wear error. The isRunning
 * flag, shared by the click handler, the receiver and onDestroy, decides whether readings are used
 * and whether a stop is needed on exit. A separate share button saves a snapshot of the layout to
 * an image file and opens a share sheet with it.
 */
package com.calratro.getfitone.activity.connected;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.HeartHandler;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.HeartDetectView;

public class HeartDetectActivity extends BaseActivity {
    /**
     * Reasons passed to stopReadRate; each one selects which message is shown, and only
     * END_BY_NORMAL displays the last reading.
     */
    private final static int END_BY_NORMAL = 0;
    private final static int END_BY_WEAR_ERROR = 1;
    private static final int END_BY_DISCONNECT = 2;
    private static final int END_BY_WATCH_BUSY = 3;
    private static final String TAG = "HeartDetectActivity";
    private static final String TAG_UMENT = "心率测试界面";
    @BindView(R.id.detect_start)
    ImageView mStart;
    @BindView(R.id.rate_detect_imgcircle)
    ImageView mRotateCircle;
    @BindView(R.id.rate_detect_values)
    TextView mCenterText;
    @BindView(R.id.rate_detect_states)
    TextView mStateText;
    @BindView(R.id.rate_detect_view)
    HeartDetectView heartDetectView;
    @BindView(R.id.detect_heart_layout)
    LinearLayout rootview;

    @BindString(R.string.head_title_heart_detect)
    String mStrHeadTitle;
    @BindString(R.string.command_ble_disconnect_toast)
    String mNeedConnectBLE;
    @BindString(R.string.heartdetect_clicktostart)
    String mStrClickToStart;
    @BindString(R.string.heartdetect_detected)
    String mDetectEnd;
    @BindString(R.string.heartdetect_wearerr)
    String mDetectWearErr;
    @BindString(R.string.command_ble_device_disconnect)
    String mDetectBLEDisconnect;
    @BindString(R.string.watch_is_busy)
    String mWatchisBusy;
    @BindString(R.string.heartdetect_detecting)
    String mStrDetecting;
    @BindString(R.string.watch_is_busy)
    String mDeviceBusy;
    private Context mContext = this;
    private RotateAnimation mAnimation = null;
    /**
     * True between startReadRate and stopReadRate; readings received while it is false are logged
     * but not used.
     */
    public boolean isRunning = false;
    ObjectAnimator objectOutter;
    ObjectAnimator objectinner;
    /**
     * Last in-range reading (30 to 200) of the current run. It is reset to 0 on each start, so a
     * run stopped before any valid reading shows 0.
     */
    private int lastRateValue = 0;
    private int returnItem = END_BY_NORMAL;
    /**
     * Time of the last accepted share click in milliseconds. It starts at 0, so the first click
     * always passes the 2000 ms gate.
     */
    private long mPressedTime = 0;

    /**
     * Registered in initData and removed in onDestroy, on the local broadcast manager only.
     */
    private final BroadcastReceiver mConnectedBroadcaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("rate_current_read_oprate")) {
                // A payload shorter than two values logs 0 here, as handlerRateValue counts
                // missing indices as 0.
                int result[] = ConvertHelper.byte2HexToIntArr(intent.getByteArrayExtra("ble_cmd"));
                Logger.t(TAG).i("get  current heart=" + (result.length >= 2 ? result[1] : 0));
                if (isRunning) {
                    handlerRateValue(result);
                }
            } else if (action.equals("bbc_disconnected_device_success")) {
                // A disconnect calls stopReadRate even when no run is active, so the disconnect
                // toast and text appear whenever this broadcast arrives.
                stopReadRate(END_BY_DISCONNECT);
            }
        }
    };

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_heartdetect, null);
    }

    @Override
    public void initData() {
        // The screen stays on for the whole lifetime of this activity, not only while measuring.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initHeadView(mStrHeadTitle);
        baseImgRight.setVisibility(View.VISIBLE);
        baseImgRight.setImageResource(R.drawable.app_share);
        baseImgRight.setContentDescription(getString(R.string.gps_share));
        mHeadLayout.setBackgroundColor(getResources().getColor(R.color.app_color_helper_three));
        // The receiver and both animators are set up here, before any click can reach
        // startReadRate or stopReadRate, which use the animators without null checks.
        registerBroadcaseter();
        userObjectAnimatorOuter();
        userObjectAnimatorInner();
    }

    @OnClick(R.id.detect_start)
    public void onClickStart() {
        boolean isconnect = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        // With no connected device, a press only shows a prompt and never changes isRunning.
        if (!isconnect) {
            Toast.makeText(mContext, mNeedConnectBLE, Toast.LENGTH_SHORT).show();
            mStateText.setText(mNeedConnectBLE);
            return;
        }
        // The same button starts and stops, so a second press ends a run normally.
        if (!isRunning) {
            startReadRate();
        } else {
            stopReadRate(END_BY_NORMAL);
        }
    }

    public void startReadRate() {
        isRunning = true;
        returnItem = END_BY_NORMAL;
        mCenterText.setText("" + "0");
        mStateText.setText(mStrClickToStart);
        mStateText.setText(mStrDetecting);
        // Clearing the last value before the request means a new run never shows the previous
        // run's reading.
        lastRateValue = 0;
        // Requests the stream; readings come back as rate_current_read_oprate broadcasts, which
        // the receiver handles.
        new HeartHandler(mContext).readCurrentHeart();
        startAnimation();
        mStart.setImageResource(R.drawable.detect_heart_pause);
        mStart.setContentDescription(getString(R.string.detect_stop));
        objectinner.start();
        objectOutter.start();
    }

    /*
     * 结束读取心率值
     * */
    public void stopReadRate(int endReason) {
        // The device is told to stop and isRunning is cleared, so broadcasts that arrive late are
        // ignored by the receiver.
        new HeartHandler(mContext).closeCurrentHeart();
        isRunning = false;
        stopAnimation();
        if (endReason == END_BY_NORMAL) {
            mCenterText.setText("" + lastRateValue);
            mStateText.setText(mDetectEnd);
        } else if (endReason == END_BY_WEAR_ERROR) {
            mStateText.setText(mDetectWearErr);
            Toast.makeText(mContext, mDetectWearErr, Toast.LENGTH_SHORT).show();
        } else if (endReason == END_BY_DISCONNECT) {
            Toast.makeText(mContext, mDetectBLEDisconnect, Toast.LENGTH_SHORT).show();
            mStateText.setText(mDetectBLEDisconnect);
        } else if (endReason == END_BY_WATCH_BUSY) {
            Toast.makeText(mContext, mWatchisBusy, Toast.LENGTH_SHORT).show();
            mStateText.setText(mWatchisBusy);
        }
        mStart.setImageResource(R.drawable.detect_heart_start);
        mStart.setContentDescription(getString(R.string.gps_start));
        // Progress values are reset to a fixed idle look: an empty outer bar and inner progress at
        // 90.
        heartDetectView.setOutBarProgress(0);
        heartDetectView.setInnerProgress(90);
        // The animators are paused rather than cancelled; startReadRate calls start on them again
        // for the next run.
        if (objectinner.isRunning()) {
            objectinner.pause();
        }
        if (objectOutter.isRunning()) {
            objectOutter.pause();
        }
    }

    private void userObjectAnimatorInner() {
        // Drives the view's innerProgress from 60 to 120 in each 3000 ms cycle through its
        // setInnerProgress setter, which ObjectAnimator finds by name. Renaming that setter stops
        // this animation. Animation.RESTART and Animation.INFINITE have the same values as
        // ValueAnimator's constants, so the cycle restarts without end.
        objectinner = ObjectAnimator.ofFloat(heartDetectView, "innerProgress", 60, 120).setDuration(3000);
        objectinner.setRepeatMode(Animation.RESTART);
        objectinner.setRepeatCount(Animation.INFINITE);
        objectinner.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void userObjectAnimatorOuter() {
        // Same pattern for the outer bar, filling 0 to 90 in each 3000 ms cycle.
        objectOutter = ObjectAnimator.ofFloat(heartDetectView, "outBarProgress", 0, 90).setDuration(3000);
        objectOutter.setRepeatMode(Animation.RESTART);
        objectOutter.setRepeatCount(Animation.INFINITE);
        objectOutter.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void startAnimation() {
        // Rotates the circle image about its centre, one full turn every 5000 ms at constant
        // speed, until stopAnimation clears it.
        mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(5000);
        mAnimation.setFillAfter(true);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new LinearInterpolator());
        mRotateCircle.startAnimation(mAnimation);
    }

    private void stopAnimation() {
        // Clearing the animation also drops the fillAfter transform, so the image returns to its
        // unrotated position.
        mRotateCircle.clearAnimation();
    }

    //广播注册
    private void registerBroadcaseter() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mConnectedBroadcaster, getFilter());
    }

    private IntentFilter getFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rate_current_read_oprate");
        intentFilter.addAction("bbc_disconnected_device_success");
        return intentFilter;
    }

    /**
     * 取消广播的注册
     */
    public void unregisterBroadcaseter() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mConnectedBroadcaster);
    }

    /**
     * Decodes one reading: index 1 is the rate and index 5 the device state, and each is taken as
     * 0 when the array is too short. The busy check comes first, so a state of 1, 4 or 5 stops the
     * run even if a valid rate came with it.
     */
    private void handlerRateValue(int[] result) {
        int rateValuei = 0;
        int strState = 0;
        if (result.length >= 2) {
            rateValuei = result[1];
        }
        if (result.length >= 6) {
            strState = result[5];//设备状态
        }
        Logger.t(TAG).e("STATE="+strState);
        if (strState == 1 || strState == 4 || strState == 5) {//手表忙
            mStateText.setText(mDeviceBusy);
            stopReadRate(END_BY_WATCH_BUSY);
            return;
        }
        // A rate of 0 means no reading yet, and the run continues. Rates from 3 to 29 or above 200
        // are also dropped without stopping.
        if (rateValuei == 0) {
            return;
        } else if (rateValuei == 1 || rateValuei == 2) {//佩戴错误
            stopReadRate(END_BY_WEAR_ERROR);
            return;
        } else if ((30 <= rateValuei) && (rateValuei <= 200)) {//正常心率
            lastRateValue = rateValuei;
            mCenterText.setText(String.valueOf(lastRateValue));
            mStateText.setText(showResult(rateValuei)+"");
            if (!isRunning) {
                mCenterText.setText(showResult(lastRateValue));
            }
        }
    }

    /**
     * Maps a rate to a category text: below 52 is low, 52 to 95 is normal, and 96 and above is
     * high. For example, 96 returns the high text.
     */
    private String showResult(int rate) {
        if (rate < 52) {
            return getString(R.string.heartdetect_rate_low);
        } else if (rate < 96) {
            return getString(R.string.heartdetect_rate_noemal);
        } else {
            return getString(R.string.heartdetect_rate_hight);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes this screen's tag to BaseActivity's two-argument onPause overload; onResume below
        // does the same.
        onPause(this, TAG_UMENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops further readings from arriving while the run is closed.
        // stopReadRate then tells the device to stop if a run was still active.
        unregisterBroadcaseter();
        if (isRunning) {
            stopReadRate(END_BY_NORMAL);
        }
    }

    @OnClick(R.id.head_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");
        // A click is accepted only if more than 2000 ms have passed since the last accepted one.
        // For example, clicks at 0, 1500 and 2100 ms open the share sheet at 0 and at 2100 only.
        long currenttime = System.currentTimeMillis();
        if ((currenttime - mPressedTime) > 2000) {
            showShareView();
            mPressedTime = currenttime;
        }
    }

    private void showShareView() {
        // Called from a click on the main thread, runOnUiThread runs this block at once, so the
        // image is saved before the share sheet reads its path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bitmap matches rootview's current size and receives its drawing, so the
                // shared image is the layout as currently shown.
                Bitmap bitmap = Bitmap.createBitmap(rootview.getWidth(), rootview.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                try {
                    rootview.draw(canvas);
                    ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, bitmap);
                } catch (Exception e) {
                    // A failed draw or save is only printed; the share sheet below still opens
                    // with whatever file is at that path.
                    e.printStackTrace();
                }
            }
        });
        // The share sheet is given the saved image path and shown from this activity's context.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);
        oks.show(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }
}
