/*
 * Drives one fatigue run at a time through the isDetecting flag: the detect button calls
 * startDetectView, which asks FtgHandler to read, and each "ftg_read_oprate" broadcast is parsed
 * by FtgHandler and handed to handlerFtgValue. The ends of a run in handlerFtgValue, on disconnect
 * and from the button all go through stopDetectView, which tells the watch to stop and, if a level
 * was recorded, opens the save dialog. Saving writes a TimeBean and an FtgBean, then refills
 * groupData and childData, the lists given to FtgExpandListAdapter. The header's right icon
 * captures the screen as a PNG and opens a share sheet.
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
import com.calratro.getfitone.adapter.FtgExpandListAdapter;
import com.calratro.getfitone.ble.readmanager.FtgHandler;
import com.calratro.getfitone.ble.readmanager.FtgHandler.FTGRATE;
import com.calratro.getfitone.ble.readmanager.FtgHandler.FtgObject;
import com.calratro.getfitone.ble.readmanager.FtgHandler.WATCHSTATE;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.FtgBean;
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

/**
 * Fatigue reading from the connected watch, the twin of SPDetectActivity. FtgHandler starts and
 * stops it; the watch answers "ftg_read_oprate" frames with its progress and, at the end, a level
 * from 1 to 4, which is shown and offered for saving. Saved readings are listed by date, and
 * long-pressing one deletes it.
 */
public class FtgDetectActivity extends BaseActivity implements AdapterView.OnItemLongClickListener {
    private static final String TAG = FtgDetectActivity.class.getSimpleName();
    /**
     * Page label passed with this activity to the base class's onResume and onPause overloads.
     */
    private static final String TAG_UMENT = "疲劳度检测界面";
    private Context mContext = this;
    @BindView(R.id.ftg_middle_progress_tv)
    TextView mMiddleProgressTv;
    @BindView(R.id.ftgdetect_states)
    TextView mFtgState;
    @BindView(R.id.ftgdetect_states_tip)
    TextView mFtgStateTip;
    @BindView(R.id.ftgdetect_circleview)
    HomeCircleView mFtgCircleView;
    @BindView(R.id.ftg_detect_but)
    ImageView mSpDectectBut;
    @BindView(R.id.ftg_detect_expandlist)
    ExpandableListView mSPExpandlist;
    @BindView(R.id.ftgdetect_gifview)
    GifImageView mGifImageView;
    @BindView(R.id.ftgdetect_img_state)
    ImageView mImgState;
    @BindView(R.id.detect_ftg_layout)
    LinearLayout rootview;
    @BindString(R.string.head_title_ftg_detect)
    String mStrHeadTitle;
    @BindString(R.string.dpdetect_clicktostart)
    String mStrClickToStart;
    @BindString(R.string.dpdetect_test_invalit)
    String mStrTestInvalit;
    @BindString(R.string.ftg_state_init)
    String mStrInit;
    @BindString(R.string.command_ble_disconnect_toast)
    String mNeedConnectBLE;
    @BindString(R.string.dpdetect_dialog_save_title)
    String mStrSaveTitle;
    @BindString(R.string.ftg_state_showdialog)
    String mStrSaveContent;
    @BindString(R.string.dpdetect_dialog_save_ok)
    String mStrSaveOk;
    @BindString(R.string.dpdetect_dialog_save_no)
    String mStrSaveNo;
    @BindString(R.string.watch_is_busy)
    String mDeviceBusy;
    @BindString(R.string.ftg_level_1)
    String mStrFtg1;
    @BindString(R.string.ftg_level_2)
    String mStrFtg2;
    @BindString(R.string.ftg_level_3)
    String mStrFtg3;
    @BindString(R.string.ftg_level_4)
    String mStrFtg4;
    @BindString(R.string.dpdetect_bpinvalit)
    String mStrinvalit;
    @BindString(R.string.ftg_level_tip_1)
    String mStrTipFtg1;
    @BindString(R.string.ftg_level_tip_2)
    String mStrTipFtg2;
    @BindString(R.string.ftg_level_tip_3)
    String mStrTipFtg3;
    @BindString(R.string.ftg_level_tip_4)
    String mStrTipFtg4;
    @BindString(R.string.sp_longclick_delete)
    String mLongClickDelete;

    /**
     * Created in initData before the receiver is registered, and shared by the start, stop and
     * parsing paths.
     */
    FtgHandler mFtgHandler;
    GifDrawable mGifDrawable;
    /**
     * Gates the receiver: frames and disconnect notices that arrive while no run is active are
     * ignored.
     */
    private boolean isDetecting = false;
    /** The level (1..4) of the current run; 0 until the watch gives one. */
    private int detectFtgLevel = 0;
    /**
     * Time of the last share, used so that only one share can start every 2000 ms.
     */
    private long mPressedTime = 0;
    /**
     * groupData holds one date per group, and childData at the same index holds that date's
     * readings. Both lists are cleared and refilled in place, never replaced, so the lists passed
     * to the adapter's constructor are the ones that change.
     */
    List<String> groupData = new ArrayList<>();
    List<List<FtgBean>> childData = new ArrayList<>();
    FtgExpandListAdapter mFtgExpandAdapter;

    private final BroadcastReceiver mFtgBroadCaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both checks run on every broadcast; a disconnect while idle changes nothing on
            // screen.
            if (action.equals("bbc_disconnected_device_success") && isDetecting) {
                mFtgState.setText(mNeedConnectBLE);
                stopDetectView();
            }
            // Each frame is logged in hex, then parsed by FtgHandler into an FtgObject carrying
            // support, watch state, progress and level.
            if (action.equals("ftg_read_oprate") && isDetecting) {
                byte[] cmdByte = intent.getByteArrayExtra("ble_cmd");
                Logger.t(TAG).i("接收到疲劳度=" + ConvertHelper.byte2HexForShow(cmdByte));
                handlerFtgValue(mFtgHandler.getFtpObject(cmdByte));
            }
        }
    };

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_ftgdetect, null);
    }

    @Override
    public void initData() {
        mFtgHandler = new FtgHandler(mContext);
        // Keeps the screen on while this window is visible, so a run in progress is not cut short
        // by the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mFtgBroadCaster, getFilter());
        initHeadView(mStrHeadTitle);
        baseImgRight.setVisibility(View.VISIBLE);
        baseImgRight.setImageResource(R.drawable.app_share);
        baseImgRight.setContentDescription(getString(R.string.gps_share));
        mHeadLayout.setBackgroundColor(getResources().getColor(R.color.app_color_helper_ftg));
        // The idle look is a full outer progress with no outer circle drawn and an inner progress
        // of 0; runs only move the inner progress.
        mFtgCircleView.setCircleProgress(1);
        mFtgCircleView.setDrawOutCircle(false);
        mFtgCircleView.setInnerProgress(0);
        mGifImageView.setImageResource(R.drawable.ftggif);
        // The drawable is kept so that start and stop can control the animation, and it stays
        // stopped until a run begins.
        mGifDrawable = (GifDrawable) mGifImageView.getDrawable();
        mGifDrawable.stop();
        mMiddleProgressTv.setText("0%");
        mFtgState.setText(mStrInit);
        mFtgStateTip.setText(mStrClickToStart);
        initExpandList();
    }

    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("ftg_read_oprate");
        return filter;
    }

    /**
     * The watch refuses while it measures something else; otherwise each frame moves the progress,
     * and a level ends the run: 1 to 4 is shown, above 4 is invalid.
     */
    private void handlerFtgValue(FtgObject ftgObject) {
        // NOT_SUPPORT is checked before the watch state, progress or level is looked at.
        if (ftgObject.getSpstateEnum() == FTGRATE.NOT_SUPPORT) {
            mFtgState.setText(mStrTestInvalit);
            stopDetectView();
            return;
        }
        WATCHSTATE watchState = ftgObject.getWatchstateEnum();
        // Any of the three other measurements counts as busy. The text goes back to 0%, and the
        // run ends with detectFtgLevel still 0, so no save dialog appears.
        if (watchState == WATCHSTATE.DETECT_BP || watchState == WATCHSTATE.DETECT_HEART || watchState == WATCHSTATE.DETECT_SP) {
            mMiddleProgressTv.setText("0%");
            mFtgState.setText(mDeviceBusy);
            stopDetectView();
            return;
        }
        int progress = ftgObject.getProgress();
        // A frame with progress 45 sets the inner circle to 0.45 and the text to "45%". A progress
        // above 100 leaves both unchanged, but the level is still read.
        if (progress <= 100) {
            mFtgCircleView.setInnerProgress(progress / 100f);
            mMiddleProgressTv.setText(progress + "%");
        }
        int level = ftgObject.getValue();
        // Level 0 means no result yet, so the run stays active and waits for the next frame.
        if (level == 0) {
            return;
        }
        // An out-of-range level ends the run with detectFtgLevel still 0, so nothing is offered
        // for saving.
        if (level > 4) {
            mFtgState.setText(mStrinvalit);
            stopDetectView();
            return;
        }
        // The level is stored before stopDetectView because that method reads it to open the save
        // dialog and then resets it; swapping the two lines would lose the dialog.
        detectFtgLevel = level;
        showLevel(level);
        stopDetectView();
    }

    private void showLevel(int level) {
        // The arrays are indexed by level - 1, and handlerFtgValue only calls this with 1..4. For
        // example, level 3 picks mStrFtg3, mStrTipFtg3 and ftg_level_tea_3.
        String[] states = {mStrFtg1, mStrFtg2, mStrFtg3, mStrFtg4};
        String[] tips = {mStrTipFtg1, mStrTipFtg2, mStrTipFtg3, mStrTipFtg4};
        int[] images = {R.drawable.ftg_level_tea_1, R.drawable.ftg_level_tea_2, R.drawable.ftg_level_tea_3, R.drawable.ftg_level_tea_4};
        mFtgState.setText(states[level - 1]);
        mFtgStateTip.setText(tips[level - 1]);
        mImgState.setImageResource(images[level - 1]);
        mImgState.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ftg_detect_but)
    public void onClickDetect() {
        // This check comes before the toggle, so while the stored flag is false the button only
        // shows the notice, whatever state the run is in.
        boolean connectSuccess = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (!connectSuccess) {
            Toast.makeText(mContext, mNeedConnectBLE, Toast.LENGTH_SHORT).show();
            mFtgState.setText(mNeedConnectBLE);
            return;
        }
        if (isDetecting) {
            stopDetectView();
        } else {
            startDetectView();
        }
    }

    private void startDetectView() {
        isDetecting = true;
        // Clearing the level here means only a level from this run can reach the save dialog.
        detectFtgLevel = 0;
        mGifDrawable.start();
        // The read request only starts the run; results arrive later as broadcasts handled by
        // mFtgBroadCaster.
        mFtgHandler.readCurrentFtp();
        mMiddleProgressTv.setText("0%");
        mFtgState.setText(mStrInit);
        mFtgStateTip.setText("");
        mImgState.setVisibility(View.INVISIBLE);
        mSpDectectBut.setImageResource(R.drawable.detect_sp_stop);
        mSpDectectBut.setContentDescription(getString(R.string.detect_stop));
        mFtgCircleView.setInnerProgress(0f);
    }

    /**
     * Runs for every end handled above, including the button, so closeCurrentFtp is sent even
     * after the watch has delivered its level.
     */
    private void stopDetectView() {
        isDetecting = false;
        mGifDrawable.stop();
        // Rewinding to the first frame makes the next run start the animation from its beginning.
        mGifDrawable.seekTo(0);
        mFtgHandler.closeCurrentFtp();
        mSpDectectBut.setImageResource(R.drawable.detect_sp_start);
        mSpDectectBut.setContentDescription(getString(R.string.gps_start));
        // The dialog appears only after a valid level 1..4, and the reset keeps a later stop from
        // showing it again.
        if (detectFtgLevel != 0) {
            showSaveDialog(detectFtgLevel);
            detectFtgLevel = 0;
        }
    }

    private void showSaveDialog(final int level) {
        // The dialog can't be cancelled, so the user must pick save or discard. The message
        // formats mFtgState's text, which showLevel has just set to the level's name.
        new AlertDialog.Builder(mContext).setTitle(mStrSaveTitle).setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(String.format(mStrSaveContent, mFtgState.getText()))
                .setPositiveButton(mStrSaveOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        saveTheFtg(level);
                        // After saving, the lists are rebuilt from the database, the adapter is
                        // told, and the first group is expanded if any exists.
                        initListData();
                        mFtgExpandAdapter.notifyDataSetChanged();
                        if (!groupData.isEmpty()) {
                            mSPExpandlist.expandGroup(0);
                        }
                    }
                }).setNegativeButton(mStrSaveNo, null).create().show();
    }

    private void saveTheFtg(int level) {
        // The account comes from the current user bean; the device address and the binder flag
        // come from preferences and default to "" and false.
        String account = SqlHelperUtil.getUserbean().getAccount();
        String lastconnectDevice = SpUtil.getString(mContext, "ble_last_connect_address", "");
        boolean mbinder = SpUtil.getBoolean(mContext, "ble_is_binder", false);
        // The time is filled field by field from the system clock at the moment of saving, not at
        // the moment the watch gave the level.
        TimeBean time = new TimeBean();
        time.setYear(TimeBean.getSysYear());
        time.setMonth(TimeBean.getSysMonth());
        time.setDay(TimeBean.getSysDay());
        time.setHour(TimeBean.getSysHour());
        time.setMinute(TimeBean.getSysMiute());
        time.setSecond(TimeBean.getSysSecond());
        FtgBean ftgBean = new FtgBean(account, time, level, lastconnectDevice, mbinder);
        // The TimeBean is saved first, then the FtgBean that was built with it.
        time.save();
        ftgBean.save();
    }

    /** The saved readings sorted, grouped by their date in order of first appearance. */
    private void initListData() {
        groupData.clear();
        childData.clear();
        // A null or empty result leaves both lists empty, and the adapter then shows nothing.
        List<FtgBean> ftgList = SqlHelperUtil.getInstance(mContext).getFtgDate();
        if (ftgList == null || ftgList.isEmpty())
            return;
        // Sorting uses FtgBean's own ordering, and each date becomes a group at its first
        // position. For example, sorted readings dated A, A, B give groups [A, B] and children
        // [[r1, r2], [r3]].
        Collections.sort(ftgList);
        for (FtgBean bean : ftgList) {
            if (!groupData.contains(bean.getDate()))
                groupData.add(bean.getDate());
        }
        // Each group rescans the whole list, so the work grows with groups times readings.
        for (String date : groupData) {
            List<FtgBean> children = new ArrayList<>();
            for (FtgBean bean : ftgList) {
                if (TextUtils.equals(date, bean.getDate()))
                    children.add(bean);
            }
            childData.add(children);
        }
    }

    private void initExpandList() {
        initListData();
        mFtgExpandAdapter = new FtgExpandListAdapter(mContext, groupData, childData, DateFormat.is24HourFormat(mContext));
        mSPExpandlist.setGroupIndicator(null);
        mSPExpandlist.setOnItemLongClickListener(this);
        mSPExpandlist.setAdapter(mFtgExpandAdapter);
        if (!groupData.isEmpty())
            mSPExpandlist.expandGroup(0);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The flat index is turned into a packed position. A long-press on a date header returns
        // false, leaving the event unconsumed.
        long pos = mSPExpandlist.getExpandableListPosition(i);
        if (ExpandableListView.getPackedPositionType(pos) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            return false;
        }
        int group = ExpandableListView.getPackedPositionGroup(pos);
        // The reading is removed from the in-memory lists first. An emptied group is dropped from
        // both lists at the same index so they stay aligned; for example, deleting the only
        // reading of group 1 removes childData[1] and groupData[1], and later groups shift down.
        FtgBean bean = childData.get(group).remove(ExpandableListView.getPackedPositionChild(pos));
        if (childData.get(group).isEmpty()) {
            childData.remove(group);
            groupData.remove(group);
        }
        mFtgExpandAdapter.notifyDataSetChanged();
        // The row is deleted by its FtgFlags value, so every stored row sharing that flag goes
        // with it.
        new Delete().from(FtgBean.class).where("FtgFlags=?", bean.getFtgFlag()).execute();
        return true;
    }

    @OnClick(R.id.head_img_right)
    public void onClick() {
        // A press within 2000 ms of the last share is ignored, and mPressedTime moves only when a
        // share actually starts.
        long now = System.currentTimeMillis();
        if (now - mPressedTime > 2000) {
            showShareView();
            mPressedTime = now;
        }
    }

    private void showShareView() {
        try {
            // Draws the layout into a bitmap of its current size. Bitmap.createBitmap throws for a
            // zero width or height; the exception is printed and sharing still goes ahead with
            // whatever file sits at the path.
            Bitmap bitmap = Bitmap.createBitmap(rootview.getWidth(), rootview.getHeight(), Bitmap.Config.ARGB_8888);
            rootview.draw(new Canvas(bitmap));
            ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The share sheet opens with single sign-on disabled for authorization and points at the
        // saved PNG.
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

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a running detection is told to stop here. This path bypasses stopDetectView, so no
        // save dialog is shown while the screen closes.
        if (isDetecting) {
            isDetecting = false;
            mFtgHandler.closeCurrentFtp();
        }
        // The GIF's memory is released and the receiver removed after super.onDestroy.
        mGifDrawable.recycle();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mFtgBroadCaster);
    }
}
