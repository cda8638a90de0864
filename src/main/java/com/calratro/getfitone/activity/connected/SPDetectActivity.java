/*
 * Runs a blood-oxygen measurement on a connected watch: it shows each percentage reading on a
 * circle and a label, and lets the user save the last valid reading into a history list grouped by
 * date. A tap on the detect button first checks a stored connection flag, then switches between
 * startDetectView, which requests readings, and stopDetectView, which sends the close request and
 * offers a save dialog if a reading was captured. Readings arrive as local broadcasts holding raw
 * bytes; SPHandler parses them and HandlerSpValue turns them into display state. A disconnect
 * broadcast or a busy watch ends the run, and mEndStatus then picks the stop text. Saved readings
 * go to the database, and a long press on a history row deletes it from both the lists and the
 * database.
 */
package com.calratro.getfitone.activity.connected;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.activeandroid.query.Delete;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.adapter.SpExpandListAdapter;
import com.calratro.getfitone.ble.readmanager.SPHandler;
import com.calratro.getfitone.ble.readmanager.SPHandler.SPObject;
import com.calratro.getfitone.ble.readmanager.SPHandler.SPRATE;
import com.calratro.getfitone.ble.readmanager.SPHandler.WATCHSTATE;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.EndStatus;
import com.calratro.getfitone.modle.SPBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.HomeCircleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SPDetectActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = SPDetectActivity.class.getSimpleName();
    private Context mContext = this;
    /**
     * True only between startDetectView and stopDetectView; the receiver ignores reading
     * broadcasts while it is false, so packets that arrive after a stop leave the display as it
     * is.
     */
    private boolean isDetecting = false;
    private static final String TAG_UMENT = "血氧检测界面";
    /**
     * Inclusive range for a valid reading; a value outside 0..100 is shown as invalid and is never
     * stored in detectSpValue.
     */
    private static final int MAX_VALUE_SP = 100;
    private static final int MIN_VALUE_SP = 0;
    @BindView(R.id.sp_middle_progress_tv)
    TextView mMiddleProgressTv;
    @BindView(R.id.spdetect_states)
    TextView mBpState;
    @BindView(R.id.spdetect_circleview)
    HomeCircleView mSpCircleView;
    @BindView(R.id.sp_detect_but)
    ImageView mSpDectectBut;
    @BindView(R.id.sp_detect_expandlist)
    ExpandableListView mSPExpandlist;
    @BindView(R.id.spdetect_gifview)
    GifImageView mGifImageView;
    @BindView(R.id.detect_sp_layout)
    LinearLayout rootview;
    @BindString(R.string.head_title_sp_detect)
    String mStrHeadTitle;
    @BindString(R.string.dpdetect_clicktostart)
    String mStrClickToStart;
    @BindString(R.string.dpdetect_test_invalit)
    String mStrTestInvalit;
    @BindString(R.string.history_sleep_state_null)
    String mStrNone;
    @BindString(R.string.command_ble_disconnect_toast)
    String mNeedConnectBLE;
    @BindString(R.string.dpdetect_dialog_save_title)
    String mStrSaveTitle;
    @BindString(R.string.sp_state_showdialog)
    String mStrSaveContent;
    @BindString(R.string.dpdetect_dialog_save_ok)
    String mStrSaveOk;
    @BindString(R.string.dpdetect_dialog_save_no)
    String mStrSaveNo;
    @BindString(R.string.watch_is_busy)
    String mDeviceBusy;
    @BindString(R.string.unsupport_function)
    String mStrUnsupport;
    @BindString(R.string.sp_state_err)
    String mStrSpErr;
    @BindString(R.string.sp_state_low)
    String mStrSpLow;
    @BindString(R.string.sp_state_toolow)
    String mStrSptooLow;
    @BindString(R.string.sp_state_normal)
    String mStrSpNormal;
    @BindString(R.string.dpdetect_bpinvalit)
    String mStrinvalit;
    @BindString(R.string.sp_longclick_delete)
    String mLongClickDelete;
    SPHandler mSPHander;
    SPObject mSpobject = null;
    /**
     * Last valid reading of the current run. 0 means nothing was captured, so stopping shows no
     * save dialog. Starting and stopping clear it, so a run's reading is offered once; leaving the
     * screen during a run clears it too, so nothing is offered then.
     */
    private int detectSpValue = 0;
    /**
     * Distinct record dates in sorted order; childData.get(i) holds the records for
     * groupData.get(i), so both lists must shrink and grow together. initListData and removeItem
     * change these lists in place and then call notifyDataSetChanged on the adapter built from
     * them.
     */
    List<String> groupData = new ArrayList<>();
    List<List<SPBean>> childData = new ArrayList<>();
    SpExpandListAdapter mSpExpandAdapter;
    boolean mModelIs24 = true;
    /**
     * Records why the last run ended and is set just before each stopDetectView call so that
     * stopStateText can pick the label; HANDER is the manual stop from the button.
     */
    EndStatus mEndStatus = EndStatus.HANDER;
    /**
     * Time of the last share click that was accepted, used for the 2000 ms throttle in onClick.
     */
    private long mPressedTime = 0;
    private final BroadcastReceiver mSPbroadCaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This branch runs whether or not a run is active, so a disconnect while idle still
            // calls stopDetectView and sends the close request.
            if (action.equals("bbc_disconnected_device_success")) {
                Logger.t(TAG).i("断开了");
                mEndStatus = EndStatus.DISCONNECTBLUETOOTH;
                stopDetectView();
            }
            if (action.equals("sp_read_oprate") && isDetecting) {
                byte[] cmdByte = intent.getByteArrayExtra("ble_cmd");
                Logger.t(TAG).i("接收到血氧=" + ConvertHelper.byte2HexForShow(cmdByte));
                if (mSpobject != null) {
                    mSpobject = null;
                }
                // A null result from the parser is skipped, so bytes that do not form a reading
                // change nothing on screen.
                mSpobject = mSPHander.getSPObject(cmdByte);
                if (mSpobject != null)
                    HandlerSpValue(mSpobject);
            }
        }
    };

    @Override
    public View initVew() {
        /** return add the View with activity*/
        return LayoutInflater.from(mContext).inflate(R.layout.activity_spdetect, null);
    }

    @Override
    public void initData() {
        int color = getResources().getColor(R.color.app_color_helper_sp);
        mSPHander = new SPHandler(mContext);
        /** 保存屏幕常亮*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        registerLocalBroadCaster();
        initHead();
        initCirlce();
        initExpandList();
        mModelIs24 = DateFormat.is24HourFormat(mContext);
        mHeadLayout.setBackgroundColor(color);
    }

    /**
     * 初始化展示的动画
     */
    private void initCirlce() {
        // The outer ring is drawn full at progress 1, and the inner progress stays at 0 until a
        // valid reading arrives.
        mSpCircleView.setCircleProgress(1);
        mSpCircleView.setDrawOutCircle(false);
        mSpCircleView.setInnerProgress(0);
        mGifImageView.setImageResource(R.drawable.spgif);
        // The GIF drawable also serves as the media player control; it stays stopped here and only
        // animates between startDetectView and stopDetectView.
        mMediaPlayerControl = (GifDrawable) mGifImageView.getDrawable();
        mMediaController = new MediaController(mContext);
        mMediaController.setMediaPlayer(mMediaPlayerControl);
        mMediaController.setAnchorView(mGifImageView);
        mMediaPlayerControl.setSpeed(1.5f);
        mMediaPlayerControl.stop();
        mMiddleProgressTv.setText("0%");
        mBpState.setText(mStrNone);
    }

    /**
     * Applies one parsed packet. An unsupported or unknown state shows the unsupported text but
     * leaves the run going. A busy watch ends the run with BUSY. Otherwise the value is
     * range-checked: for example, 96 sets the inner circle to 0.96, shows "96%" and the normal
     * label, and becomes the value offered for saving.
     */
    public void HandlerSpValue(SPObject mSpobject) {
        SPRATE sprateEnum = mSpobject.getSpstateEnum();
        if (sprateEnum == SPRATE.NOT_SUPPORT || sprateEnum == SPRATE.UNKONW) {
            mBpState.setText(mStrUnsupport);
            return;
        }
        WATCHSTATE watchstateEnum = mSpobject.getWatchstateEnum();
        if (watchstateEnum == WATCHSTATE.DETECT_BP || watchstateEnum == WATCHSTATE.DETECT_HEART || watchstateEnum == WATCHSTATE.DETECT_FTG) {
            // When the watch is measuring something else, the run ends. If an earlier reading was
            // captured, stopDetectView shows the save dialog; otherwise stopStateText sets the
            // busy text again.
            mMiddleProgressTv.setText("0" + "%");
            mBpState.setText(mDeviceBusy);
            mEndStatus = EndStatus.BUSY;
            stopDetectView();
        } else {
            // This local shadows the field; the field is written only below, after the range check
            // passes.
            int detectSpValue = mSpobject.getValue();
            // An out-of-range value marks the display invalid but keeps the run going, and the
            // field keeps the last valid value, which can still be offered when the run stops.
            if (detectSpValue < MIN_VALUE_SP || detectSpValue > MAX_VALUE_SP) {
                mMiddleProgressTv.setText("0" + "%");
                mBpState.setText(mStrTestInvalit);
                return;
            }

            mSpCircleView.setInnerProgress((float) detectSpValue / 100);
            mMiddleProgressTv.setText(detectSpValue + "%");
            mBpState.setText(getStateStr(detectSpValue));
            this.detectSpValue = detectSpValue;
        }
    }

    private void initHead() {
        initHeadView(mStrHeadTitle);
        // The right-hand header icon becomes the share button handled by onClick; the header views
        // themselves come from BaseActivity.
        baseImgRight.setVisibility(View.VISIBLE);
        baseImgRight.setImageResource(R.drawable.app_share);
        baseImgRight.setContentDescription(getString(R.string.gps_share));
    }

    MediaController mMediaController;
    GifDrawable mMediaPlayerControl;

    @OnClick(R.id.sp_detect_but)
    public void onClickDetect() {
        changeDetectView();
    }

    /**
     * 改变显示的动画
     */
    private void changeDetectView() {
        // Connection state comes from a stored preference flag, not from a query to the Bluetooth
        // link; while that flag is false the button only shows a message and starts nothing.
        boolean connectSuccess = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (!connectSuccess) {
            Toast.makeText(mContext, mNeedConnectBLE, Toast.LENGTH_SHORT).show();
            mBpState.setText(mNeedConnectBLE);
            return;
        }
        // The same button both starts and stops; a manual stop records HANDER so that the stop
        // label shows the empty state.
        if (isDetecting) {
            mEndStatus = EndStatus.HANDER;
            stopDetectView();
        } else
            startDetectView();
    }

    /**
     * 开始检测
     */
    private void startDetectView() {
        Logger.t(TAG).i("start Detect");
        isDetecting = true;
        // Clearing the value here means a run can only offer a reading captured during that run.
        detectSpValue = 0;
        mMediaPlayerControl.start();
        // Replies are expected as sp_read_oprate broadcasts, which the receiver now accepts
        // because isDetecting was set true above.
        mSPHander.readCurrentSp();
        mMiddleProgressTv.setText(0 + "%");
        mBpState.setText(mStrNone);
        mSpDectectBut.setImageResource(R.drawable.detect_sp_stop);
        mSpDectectBut.setContentDescription(getString(R.string.detect_stop));
        mSpCircleView.setInnerProgress(0f);
    }

    /**
     * 停止检测
     */
    private void stopDetectView() {
        // The captured value is copied and cleared before branching, so the same reading is never
        // offered twice. A stored 0 counts as "nothing captured", even though 0 is inside the
        // valid range. When the dialog shows, the stop label is not set, and the screen keeps the
        // last reading until the user chooses.
        Logger.t(TAG).i("stop Detect");
        isDetecting = false;
        mMediaPlayerControl.stop();
        mSPHander.closeCurrentSp();
        mSpDectectBut.setImageResource(R.drawable.detect_sp_start);
        mSpDectectBut.setContentDescription(getString(R.string.gps_start));
        int value = detectSpValue;
        detectSpValue = 0;
        if (value != 0) {
            showSaveDialog(value);
        } else {
            stopStateText();
            mMediaPlayerControl.seekTo(0);
        }

    }

    /**
     * 停止的状态显示
     */
    private void stopStateText() {
        // Any end status other than these three leaves the label unchanged.
        if (mEndStatus == EndStatus.BUSY) {
            mBpState.setText(mDeviceBusy);
        } else if (mEndStatus == EndStatus.HANDER) {
            mBpState.setText(mStrNone);
        } else if (mEndStatus == EndStatus.DISCONNECTBLUETOOTH) {
            mBpState.setText(mNeedConnectBLE);
        }
    }

    /**
     * 注册广播
     */
    private void registerLocalBroadCaster() {
        // Paired with unRegisterLocalBroadCaster in onDestroy; the receiver stays active for as
        // long as the activity exists, including while it is paused.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mSPbroadCaster, getFilter());
    }

    /**
     * 解除注册
     */
    private void unRegisterLocalBroadCaster() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mSPbroadCaster);
    }

    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        // These action strings must match the ones the senders use exactly, or the broadcasts
        // never reach this screen.
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("sp_read_oprate");
        return filter;
    }

    private void showSaveDialog(final int value) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        // The dialog cannot be cancelled, so the user must pick save or discard. The value is
        // formatted with a percent sign, so 97 appears as "97%" in the message. Both buttons
        // rewind the GIF to its first frame.
        dialogBuilder.setTitle(mStrSaveTitle).setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(false)
                .setMessage(String.format(mStrSaveContent, value + "%"))
                .setPositiveButton(mStrSaveOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        saveTheSP(value);
                        // Saving comes before the reload so that initListData reads the new record
                        // back from the database.
                        initListData();
                        mSpExpandAdapter.notifyDataSetChanged();
                        mMediaPlayerControl.seekTo(0);
                    }
                }).setNegativeButton(mStrSaveNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                /** User clicked Cancel */
                mMediaPlayerControl.seekTo(0);
            }
        });
        AlertDialog saveDetailDialog = dialogBuilder.create();
        saveDetailDialog.show();
    }

    /**
     * 保存血氧数据
     *
     * @param value
     */
    private void saveTheSP(int value) {
        // Each record is tagged with the current account, the last connected device address (empty
        // if none is stored) and the bind flag. The time parts come from the system clock at save
        // time, which can be later than the moment of measurement.
        String account = SqlHelperUtil.getUserbean().getAccount();
        String lastconnectDevice = SpUtil.getString(mContext, "ble_last_connect_address", "");
        boolean mbinder = SpUtil.getBoolean(mContext, "ble_is_binder", false);
        TimeBean dataTiemBean = new TimeBean();
        dataTiemBean.setYear(TimeBean.getSysYear());
        dataTiemBean.setMonth(TimeBean.getSysMonth());
        dataTiemBean.setDay(TimeBean.getSysDay());
        dataTiemBean.setHour(TimeBean.getSysHour());
        dataTiemBean.setMinute(TimeBean.getSysMiute());
        dataTiemBean.setSecond(TimeBean.getSysSecond());
        // The stored state code comes from getStateInt; for example, 93 gives state 2.
        SPBean newspBean = new SPBean(account, dataTiemBean, value, getStateInt(value), lastconnectDevice, mbinder);
        dataTiemBean.save();
        newspBean.save();
    }

    private String getStateStr(int value) {
        // Thresholds: below 70 is the error text, 70 to 89 too low, 90 to 94 low, and 95 to 100
        // normal. For example, 89 gives too low and 90 gives low. These bands must stay in step
        // with getStateInt.
        if (value < MIN_VALUE_SP || value > MAX_VALUE_SP) {
            return mStrinvalit;
        } else {
            if (value < 70) {
                return mStrSpErr;
            } else if (value < 90) {
                return mStrSptooLow;
            } else if (value < 95) {
                return mStrSpLow;
            } else {
                return mStrSpNormal;
            }
        }

    }

    /**
     * init the data
     */
    private void initListData() {
        // Rebuilds both lists from the database. If there are no records, both lists stay empty
        // and the adapter shows nothing. Records are sorted with SPBean's own ordering, and each
        // distinct date becomes a group in first-seen order. The inner loop then collects that
        // date's records in sorted order, so the work grows as groups times records.
        if (!groupData.isEmpty())
            groupData.clear();
        if (!childData.isEmpty())
            childData.clear();
        List<SPBean> listBloodPresureData = SqlHelperUtil.getInstance(mContext).getSpDate();
        if (listBloodPresureData == null || listBloodPresureData.isEmpty())
            return;
        /** Sort the date from the smallest to the largest*/
        Collections.sort(listBloodPresureData);
        //make group data
        for (int i = 0; i < listBloodPresureData.size(); i++) {
            String dateTemp = listBloodPresureData.get(i).getDate();
            if (!groupData.contains(dateTemp))
                groupData.add(dateTemp);
        }
        //make child data
        for (int i = 0; i < groupData.size(); i++) {
            //get object dateTemp
            String dateTemp = groupData.get(i);
            List<SPBean> childListTemp = new ArrayList<>();
            if (!childListTemp.isEmpty())
                childListTemp.clear();
            //traverse data from array
            for (int j = 0; j < listBloodPresureData.size(); j++) {
                SPBean bpBean = listBloodPresureData.get(j);
                if (TextUtils.equals(dateTemp, bpBean.getDate()))
                    childListTemp.add(bpBean);
            }
            //init child List
            if (!childListTemp.isEmpty())
                childData.add(childListTemp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the close command so the watch stops measuring when the screen goes away. A value
        // captured by a run still going is dropped first: no save dialog can show on a screen that
        // is being destroyed.
        detectSpValue = 0;
        stopDetectView();
        // The guard stops a second recycle of the GIF drawable.
        if (!mMediaPlayerControl.isRecycled()) {
            mMediaPlayerControl.recycle();
        }
        unRegisterLocalBroadCaster();
    }

    /**
     * 血氧状态值
     *
     * @param value
     * @return
     */
    private int getStateInt(int value) {
        // Numeric form of the same bands as getStateStr, and this is what the database stores: -1
        // for out of range, then 0 to 3 from error to normal.
        if (value < MIN_VALUE_SP || value > MAX_VALUE_SP) {
            return -1;
        } else {
            if (value < 70) {
                return 0;
            } else if (value < 90) {
                return 1;
            } else if (value < 95) {
                return 2;
            } else {
                return 3;
            }
        }

    }


    @OnClick(R.id.head_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // Clicks that come within 2000 ms of the last accepted click are ignored, and mPressedTime
        // only moves on an accepted click. For example, with clicks at 0, 1500 and 2500 ms after
        // an accepted one, only the one at 2500 opens the share panel.
        if ((mNowTime - mPressedTime) > 2000) {         //比较两次按键时间差
            showShareView();
            mPressedTime = mNowTime;
        }
    }

    /**
     * 显示分享界面
     */
    private void showShareView() {
        // The bitmap takes rootview's current size. Any exception from drawing or saving is
        // printed and dropped. This is called from a click on the UI thread, so runOnUiThread runs
        // it at once and the image is written before the share panel reads the path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bitmap takes rootview's current size and is drawn from the root layout, so
                // the shared image shows the whole screen as it looks now.
                Bitmap bitmap = Bitmap.createBitmap(rootview.getWidth(), rootview
                        .getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                try {
                    rootview.draw(canvas);
                    ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The share panel reads the same path that the snapshot above was written to.
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);
        oks.show(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the screen's tag to BaseActivity's two-argument onPause; onResume does the same
        // with the matching overload.
        onPause(this, TAG_UMENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        Logger.t(TAG).i("positionGroup=" + i + ",positionChild=" + i1);
        // A child tap only logs, and returning false leaves default handling to the list.
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The flat list index is turned into a packed group/child position. Only child rows are
        // deleted; a long press on a date header returns false, so it is not consumed.
        long pos = mSPExpandlist.getExpandableListPosition(i);
        if (ExpandableListView.getPackedPositionType(pos) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {//判断其类型是否是child
            int positionGroup = ExpandableListView.getPackedPositionGroup(pos);
            int paositionChild = ExpandableListView.getPackedPositionChild(pos);
            Logger.t(TAG).i("positionGroup=" + positionGroup + ",positionChild=" + paositionChild);
            removeItem(positionGroup, paositionChild);
            return true;
        }
        return false;
    }

    /**
     * 移除一条数据
     *
     * @param groupPosition
     * @param childPosition
     */
    private void removeItem(int groupPosition, int childPosition) {
        // The record is removed from memory first. If its group becomes empty, the group's date
        // and child list are dropped together so the indexes stay aligned. Then the adapter is
        // notified, and finally every database row whose SpFlags matches this record's flag is
        // deleted.
        SPBean childObject = childData.get(groupPosition).get(childPosition);
        List<SPBean> childDateTemp = childData.get(groupPosition);
        childDateTemp.remove(childObject);
        //if childDateTemp is empty ,remove the group
        if (childDateTemp.isEmpty()) {
            String date = groupData.get(groupPosition);
            // Removing by value is safe here because initListData adds each date only once, so the
            // first equal string is the one at groupPosition.
            groupData.remove(date);
            childData.remove(groupPosition);
        }
        mSpExpandAdapter.notifyDataSetChanged();
        /** 从数据库中删除数据*/
        new Delete().from(SPBean.class).where("SpFlags=?", childObject.getSpFlag()).execute();
    }

    private void initExpandList() {
        // The data must be loaded before the adapter is built from these lists. A null group
        // indicator hides the expand arrows, and only the first group in sort order starts
        // expanded.
        initListData();
        mSpExpandAdapter = new SpExpandListAdapter(mContext, groupData, childData, mModelIs24);
        mSPExpandlist.setGroupIndicator(null);
        mSPExpandlist.setOnChildClickListener(this);
        mSPExpandlist.setOnItemLongClickListener(this);
        mSPExpandlist.setAdapter(mSpExpandAdapter);
        if (!groupData.isEmpty())
            mSPExpandlist.expandGroup(0);
    }
}
