/*
 * Shows one day's half-hour heart-rate records. The date comes from the launching intent's "day"
 * extra, and the two arrows move it one day at a time, each move reloading that day's rows from
 * SqlHelperUtil. getHeartView sorts the rows and drops today's entries later than the current
 * minute. changeView then either hides the breakdown, or fills a 48-slot rate array for
 * HeartRateView and a five-bucket share array for BlockPercentView and starts the progress
 * animation. The click handlers share date, yesterDay and the right arrow's enabled state to stop
 * paging past today, and the share icon saves the root layout as a PNG for OnekeyShare.
 */
package com.calratro.getfitone.activity.history;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.connected.HeartDetectActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.HistoryHearteBaseAdapter;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.BlockPercentView;
import com.calratro.getfitone.view.HeartRateView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HeartHistoryActivity extends BaseActivity{

    private static final String TAG = "HeartHistoryActivity";
    private Context mContext = this;
    private static final int DURATION_ANIMATION = 1000;
    private static final String TAG_UMENT = "心率主界面";

    /**
     * Replaced on every getHeartView call with the rows for the shown day, then sorted and trimmed
     * in place.
     */
    List<HalfHourRate> mOrginlist = new ArrayList<>();

    // 是否已绑定设备
    boolean isBinder;
    // 最后连接设备的蓝牙地址
    String mac;
    // 显示的日期
    @BindView(R.id.history_heart_date)
    TextView mDateTv;

    //选择的日期
    String date;
    //昨天的日期
    String yesterDay;

    // 心率View
    @BindView(R.id.history_heart_rateview)
    HeartRateView heartRateView;
    // 右边的按钮
    @BindView(R.id.sleep_top_right)
    ImageView mDayRightImg;

    // 心率的列表
    @BindView(R.id.history_heart_list)
    RecyclerView mHeartRateList;
    HistoryHearteBaseAdapter heartListAdaper;

    // 心率检测的百分比
    @BindView(R.id.history_heart_blockpercent)
    BlockPercentView mBlockPercent;
    @BindView(R.id.history_heart_blockView)
    LinearLayout mBlockView;

    // 开启心率测量的按钮
    @BindView(R.id.history_heart_start)
    ImageView mStartbut;

    // 最顶端的标题
    @BindString(R.string.head_title_history_heart)
    String mStrHeadTitle;

    @BindColor(R.color.vivitar_four)
    int heartBackColor;



    /**
     * 动画播放类
     */
    ObjectAnimator heartObjectAnima;

    // 定义 format的格式
    boolean mModelIs24 = true;

    @Override
    public View initVew() {
        View inflate = LayoutInflater.from(mContext).inflate
                (R.layout.activity_history_heart, null);
        return inflate;
    }

    @Override
    public void initData() {
        // 初始化顶端的标题 以及右上角的按钮
        initHeadView(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
        // 设置分享的ICON
        baseImgRight.setImageResource(R.drawable.app_share);
        // 设置背景颜色
        mHeadLayout.setBackgroundColor(heartBackColor);

        heartRateView.setCirclePaintColor(getResources().getColor(R.color.white));
        heartRateView.setLinePiantColor(getResources().getColor(R.color.white_50));
        heartRateView.setLinePiantColor(getResources().getColor(R.color.white_50));

        // The animator must exist before setDefaultView runs, because setDefaultView calls
        // getHeartView, and that reaches heartObjectAnima.start() in setHeartView whenever the day
        // has rows.
        setPropertyAnimation();
        setDefaultView();
        showStartButView();
    }


    /**
     * 设置动画播放效果
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void setPropertyAnimation() {
        // Drives the view's "heartProgress" property from 0 to 1 over DURATION_ANIMATION ms;
        // ObjectAnimator looks up setHeartProgress on HeartRateView by reflection, which lint
        // cannot check, hence the suppression.
        heartObjectAnima = ObjectAnimator.ofFloat(heartRateView, "heartProgress", 0.0f, 1.0f).setDuration(DURATION_ANIMATION);
        heartObjectAnima.setInterpolator(new AccelerateDecelerateInterpolator());
    }


    private void setDefaultView() {
        // 初始化文字显示的日期
        date = getIntent().getStringExtra("day");
        // When the shown day is today, the right arrow starts disabled and grey so the user cannot
        // page forward; onClickLeft enables it again.
        if(date.equals(DateUtil.getToday())){
            mDayRightImg.setEnabled(false);
            mDayRightImg.setImageResource(R.drawable.healthrepo_see_right_gray);
        }
        mDateTv.setText(date);
        // 初始化昨天的日期
        yesterDay = DateUtil.getYesterday();

        isBinder = SpUtil.getBoolean(mContext, "ble_is_binder", true);
        // Follows the device's 12/24-hour setting; both HeartRateView and the list adapter receive
        // it for their time labels.
        mModelIs24 = DateFormat.is24HourFormat(mContext);
        mac = SpUtil.getString(mContext, "ble_last_connect_address", "");
        mHeartRateList.setLayoutManager(new LinearLayoutManager(mContext));
        mHeartRateList.addItemDecoration(new DividerItemDecoration(mContext, 1, true));
        getHeartView(date);

    }


    /**
     * 显示开始测量的按钮
     */
    private void showStartButView() {
        boolean heart_detect = SpUtil.getBoolean(mContext, "is_have_fuction_heart_detect", false);
        boolean isShowNew = BleInfoUtil.isShowNewView(mContext);
        Logger.t(TAG).i("检测功能大于2项=" + isShowNew + ",心率功能=" + heart_detect);
        // isShowNew hides the button whatever heart_detect holds; otherwise the button shows only
        // when the stored heart-detect flag is true, which defaults to false.
        if (isShowNew) {
            mStartbut.setVisibility(View.GONE);
        } else if (heart_detect) {
            mStartbut.setVisibility(View.VISIBLE);
        } else {
            mStartbut.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sleep_top_left)
    public void onClickLeft() {
        // 点击上一天
        // 自动减去一天
        date = DateUtil.getOffsetDate(date,-1);
        // After a step back there is always a later day to return to, so a disabled right arrow is
        // restored.
        if(!mDayRightImg.isEnabled()){
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right));
            mDayRightImg.setEnabled(true);
        }

        mDateTv.setText(date);
        // 获取到新的日期
        getHeartView(date);
    }

    @OnClick(R.id.sleep_top_right)
    public void onClickRight() {
        // 点击下一天
        // 前进到今天的时候  显示为不可点击
        if(date.equals(yesterDay)){
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right_gray));
            mDayRightImg.setEnabled(false);
        }

        date = DateUtil.getOffsetDate(date, 1);
        mDateTv.setText(date);
        // 拿到新数据
        getHeartView(date);
    }

    /**
     * 跳转到测心率的界面
     */
    @OnClick(R.id.history_heart_start)
    public void startToDetect() {
        Intent intent = new Intent(mContext, HeartDetectActivity.class);
        startActivity(intent);
    }


    /**
     * 根据时间获取到心率的view
     *
     * @param curDay 日期
     */
    private void getHeartView(String curDay) {
        // Rows come from the database helper for curDay and are sorted in HalfHourRate's natural
        // order before the today filter runs.
        mOrginlist = SqlHelperUtil.getInstance(mContext).getHalfRate(curDay);
        Collections.sort(mOrginlist);
        // 排除当前当前时间之后的数据
        if (mOrginlist != null && !mOrginlist.isEmpty() && curDay.equals(DateUtil.getToday())) {
            Iterator<HalfHourRate> iterator = mOrginlist.iterator();
            // Current clock time as minutes since midnight. For example, 14:35 gives 14*60+35 =
            // 875, so a 15:00 row (900) is removed and a 14:30 row (870) stays.
            int curTime = (TimeBean.getSysHour() * 60 + TimeBean.getSysMiute());
            while (iterator.hasNext()) {
                int time = iterator.next().getTime().getHMValue();
                if (time > curTime) {
                    iterator.remove();
                }
            }
        }
        changeView(mOrginlist);

        // A new adapter is built for every date change, holding the trimmed list and the
        // 12/24-hour flag.
        heartListAdaper = new HistoryHearteBaseAdapter(mContext, mOrginlist, mModelIs24);
        mHeartRateList.setAdapter(heartListAdaper);
        heartListAdaper.notifyDataSetChanged();
    }

    private void changeView(List<HalfHourRate> orginlist) {
        // A day with no rows clears the chart by passing null data and hides the percentage block.
        if (orginlist == null || orginlist.isEmpty()) {
            setNullview();
        } else {
            // 排序
            Collections.sort(orginlist);
            setHeartView(orginlist);
        }
    }


    /**
     * 数据为空的View显示
     */
    private void setNullview() {
        heartRateView.setHeartData(null,mModelIs24);
        mBlockView.setVisibility(View.GONE);

    }

    private void setHeartView(List<HalfHourRate> orginlist) {
        // 按运动量分为5类

        float[] typeCountBar = new float[5];
        // count is at least 1 here because changeView calls this only for a non-empty list, so the
        // share division below never divides by zero.
        int count = orginlist.size();
        // One slot per half hour of the day; 48 slots span minutes 0 to 1439, and a slot with no
        // row stays 0.
        int[] halfHourBar = new int[48];
        for (int i = 0; i < count; i++) {
            // Turns minutes into a slot index, e.g. 870 / 30 = 29. If two rows fall in the same
            // slot, the later one in sorted order overwrites the rate.
            int haltIndex = orginlist.get(i).getTime().getHMValue() / 30;
            halfHourBar[haltIndex] = orginlist.get(i).getRate();
            // Counts each row in the activity bucket chosen by getSportValueType; a sport value of
            // 900, for instance, counts toward bucket 2.
            typeCountBar[getSportValueType(orginlist.get(i).getSportValue())] ++;
        }
        Logger.t(TAG).i("type count=" + Arrays.toString(typeCountBar));


        // 计算各类占比
        for (int i=0;i<typeCountBar.length;i++) {
            // Turns counts into shares of all rows, so the five values add up to 1; with 12 rows
            // of which 3 are in bucket 0, slot 0 becomes 0.25.
            typeCountBar[i] = typeCountBar[i]/count;
        }
        Logger.t(TAG).i("Bar count=" + count);
        Logger.t(TAG).i("progress ="+ Arrays.toString(typeCountBar));
        // The block is made visible again because setNullview hides it on days without data.
        mBlockView.setVisibility(View.VISIBLE);
        heartRateView.setHeartData(halfHourBar,mModelIs24);
        // 以下为设置各种不同等级的运动时间  作用于percentView
        mBlockPercent.setProgressArr(typeCountBar);
        // 开启动画
        heartObjectAnima.start();
    }

    /**
     * Buckets a sport value by the inclusive upper bounds 220, 700, 1400 and 3200, with anything
     * higher going to bucket 4. A boundary value belongs to the lower bucket, so 700 gives 1 and
     * 701 gives 2.
     */
    private int getSportValueType(int sportValue) {
        // 极轻松
        if(sportValue<=220){
            return 0;
        }
        // 休闲
        else if(sportValue<=700){
            return 1;
        }
        // 有氧
        else if(sportValue<=1400){
            return 2;
        }
        // 燃脂
        else if(sportValue<=3200){
            return 3;
        }
        // 最燃脂
        else{
            return 4;
        }
    }

    // 计时器
    private long mPressedTime = 0;

    @OnClick(R.id.head_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // Taps less than 2000 ms after the last accepted one are ignored; mPressedTime starts at
        // 0, so the first tap always gets through.
        if((mNowTime-mPressedTime)>2000){//比较两次按键时间差
            showShareView();
            mPressedTime = mNowTime;
        }
    }

    private void showShareView() {
        // This is called from a click on the UI thread, so runOnUiThread runs it at once and the
        // screenshot is written before the share sheet opens with the same file path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bitmap takes rootview's current size, so the layout must already be
                // measured: createBitmap throws on a zero width or height.
                Bitmap tBitmap = Bitmap.createBitmap(rootview.getWidth(), rootview.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tBitmap);
                rootview.draw(canvas);
                try {
                    // A failed save only prints the stack trace, and the share sheet below still
                    // opens with the same path.
                    ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, tBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置分享图片
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);
        // 启动分享GUI
        oks.show(mContext);


    }

    /**
     * Root layout that showShareView draws into the shared screenshot.
     */
    @BindView(R.id.history_heart_layout)
    LinearLayout rootview;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running progress animation so it no longer updates heartRateView once the
        // activity is destroyed.
        if (heartObjectAnima.isRunning()) {
            heartObjectAnima.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls BaseActivity's two-argument overload with the fixed page name; onPause passes the
        // same name.
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }


}
