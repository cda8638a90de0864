/*
 * Shows one day's blood pressure readings as a chart, a list, and the highest and lowest reading
 * with their times, with arrows to step one day back or forward. Each resume rereads the day from
 * the launching intent. Every day change calls getHeartView, which loads that day's rows from
 * SqlHelperUtil, sorts them, and feeds both the summary views and a new list adapter. The share
 * button renders the layout to an image file and opens a share dialog on that file, and the start
 * button opens BPDetectActivity.
 */
package com.calratro.getfitone.activity.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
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
import com.calratro.getfitone.activity.connected.BPDetectActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.HistoryBPBaseAdapter;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.BPView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BPHistoryActivity extends BaseActivity {

	@BindView(R.id.history_bp_date)
	TextView mDateTv;
	@BindView(R.id.history_bpview)
	BPView mBpView;
	@BindView(R.id.sleep_top_right)
	ImageView mDayRightImg;
	@BindView(R.id.history_bp_list)
	RecyclerView mBPList;
	@BindView(R.id.test_lowest_time)
	TextView mTimeLowest;
	@BindView(R.id.test_highest_time)
	TextView mTimeHight;
	@BindView(R.id.test_highest_value)
	TextView mValueHight;
	@BindView(R.id.test_lowest_value)
	TextView mValueLow;
	@BindView(R.id.history_bp_start)
	ImageView mStartbut;
	
	@BindView(R.id.history_layout_bp)
	LinearLayout rootview;

	/**
	 * The day on screen, as a string in DateUtil's format. yesterDay is cached on resume so
	 * onClickRight can tell when the next step reaches today.
	 */
	String date;
	String yesterDay;

	HistoryBPBaseAdapter bpListAdaper;

	List<BPBean> mBplist = new ArrayList<>();

	private Context mContext = BPHistoryActivity.this;

	@BindString(R.string.head_title_history_bp)
	String mStrHeadTitle;

	@BindString(R.string.history_bp_null)
	String mStrNull;

	@BindColor(R.color.vivitar_five)
	int bpHeadBackColor;

	/**
	 * Taken from the system 24-hour setting in initData. It chooses getColck or getColck12 for
	 * chart times and is passed to the list adapter.
	 */
	boolean mModelIs24 = true;

	String mac;

	boolean isBinder;

	private static final String TAG_UMENT = "血压主界面";

	@Override
	public View initVew() {
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.activity_history_bp, null);
		return v;
	}

	@Override
	public void initData() {
		initHeadView(mStrHeadTitle);
		baseImgRight.setVisibility(View.INVISIBLE);
		baseImgRight.setImageResource(R.drawable.app_share);

		mModelIs24 = DateFormat.is24HourFormat(mContext);

		mHeadLayout.setBackgroundColor(bpHeadBackColor);

		setBpPaint();

		showStartButView();

	}
	
	private void setBpPaint(){
		mBpView.isDrawLine(true);
		mBpView.setCirclePaintColor(getResources().getColor(R.color.white));
		mBpView.setlineHorPiantColor(getResources().getColor(R.color.white));
		mBpView.setNullDataPaintColor(getResources().getColor(R.color.white));
		mBpView.setTextPaintColor(getResources().getColor(R.color.white));
		mBpView.setlineVerPiantColor(getResources().getColor(R.color.white));
		mBpView.setTimePaintColor(getResources().getColor(R.color.white));
	}

	/**
	 * 判断是否显示开始检测界面
	 */
	private void showStartButView(){
		// Visibility is set only here; setDefaultView can hide the button later but never shows it
		// again.
		if(BleInfoUtil.isShowNewView(mContext)){
			mStartbut.setVisibility(View.GONE);
		}else{
			mStartbut.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResume(this, TAG_UMENT);
		setDefaultView();
	}

	private void setDefaultView() {
		// Reread on each resume, so coming back from another screen resets to the intent's day,
		// not the day last browsed. The extra must match DateUtil.getToday's string form for the
		// equality below to work.
		date = getIntent().getStringExtra("day");
		// No later day than today can be shown, so the right arrow starts disabled on today. On an
		// earlier day it is enabled again, since a resume can return here after it was disabled.
		if (date.equals(DateUtil.getToday())) {
			mDayRightImg.setEnabled(false);
			mDayRightImg
					.setImageResource(R.drawable.healthrepo_see_right_gray);
		} else {
			mDayRightImg.setEnabled(true);
			mDayRightImg.setImageResource(R.drawable.healthrepo_see_right);
		}

		mDateTv.setText(date);

		yesterDay = DateUtil.getYesterday();

		isBinder = SpUtil.getBoolean(mContext,"ble_is_binder",true);
		mac = SpUtil.getString(mContext,"ble_last_connect_address","");

		mBPList.setLayoutManager(new LinearLayoutManager(mContext));
		// This runs on every resume; the divider is added only once so dividers do not stack.
		if (mBPList.getItemDecorationCount() == 0) {
			mBPList.addItemDecoration(new DividerItemDecoration(mContext, 1,true));
		}

		getHeartView(date);

		// Hides the start button when the "fuction_bp" flag is off, which is also its default.
		if(!SpUtil.getBoolean(mContext, "fuction_bp", false)){
			mStartbut.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.sleep_top_left)
	public void onClickLeft() {
		// Going back is always allowed, and the new day is earlier, so a right arrow disabled on
		// today is re-enabled.
		date = DateUtil.getOffsetDate(date, -1);
		if (!mDayRightImg.isEnabled()) {
			mDayRightImg.setImageDrawable(getResources().getDrawable(
					R.drawable.healthrepo_see_right));
			mDayRightImg.setEnabled(true);
		}
		mDateTv.setText(date);

		getHeartView(date);
	}

	@OnClick(R.id.sleep_top_right)
	public void onClickRight() {
		// Checked before advancing. From yesterday the step lands on today, so the arrow is grayed
		// and disabled, which stops further taps. For example, with date equal to yesterday the
		// arrow turns off and date becomes today.
		if (date.equals(yesterDay)) {
			mDayRightImg.setImageDrawable(getResources().getDrawable(
					R.drawable.healthrepo_see_right_gray));
			mDayRightImg.setEnabled(false);
		}
		date = DateUtil.getOffsetDate(date, 1);
		mDateTv.setText(date);
		getHeartView(date);
	}

	@OnClick(R.id.history_bp_start)
	public void startToDetect() {
		Intent intent = new Intent(mContext,BPDetectActivity.class);
		startActivity(intent);
	}

	private void getHeartView(String day) {

		// Replaces mBplist with the rows stored for this day, and BPBean's own ordering decides
		// the sort.
		mBplist = SqlHelperUtil.getInstance(mContext).getBP(day);

		Collections.sort(mBplist);
		changeView(mBplist);
		// A new adapter is built and set on every day change instead of updating the old adapter's
		// data.
		bpListAdaper = new HistoryBPBaseAdapter(mContext, mBplist,mModelIs24);
		mBPList.setAdapter(bpListAdaper);
		bpListAdaper.notifyDataSetChanged();
	}

	private void changeView(List<BPBean> bpList) {

		if (bpList != null && !bpList.isEmpty()) {
			Collections.sort(bpList);

			setBPView(bpList);
		} else {
			setNullview();
		}

	}

	/**
	 * 无数据界面
	 */
	private void setNullview() {
		// Null arrays leave BPView with nothing to plot, and the labels get the no-data text and
		// 00/00 placeholders.
		mBpView.setBPdata(null, null, null);
		mTimeLowest.setText(mStrNull);
		mTimeHight.setText(mStrNull);
		mValueHight.setText("00/00");
		mValueLow.setText("00/00");
	}

	/**
	 * 设置血压数据及记录时间
	 * 
	 * @param bpList
	 */
	private void setBPView(List<BPBean> bpList) {
		
		int bplSize = bpList.size();
		int[] highValue = new int[bplSize];
		int[] lowValue = new int[bplSize];
		String[] time = new String[bplSize];
		String timeLow = "";
		String timeHigh = "";
		String valueHigh = "";
		String valueLow = "";
		// Because max starts at 30 and min at 200, only a high value above 30 can become the
		// highest and only one below 200 the lowest; otherwise that label stays empty. For highs
		// 120, 135, 110: max goes 30→120→135 and min goes 200→120→110.
		int max = 30;
		int min = 200;
		for (int i = 0; i < bplSize; i++) {
			highValue[i] = bpList.get(i).getHighValue();
			lowValue[i] = bpList.get(i).getLowValue();
			if (mModelIs24) {
				time[i] = bpList.get(i).getTime().getColck();
			} else {
				time[i] = bpList.get(i).getTime().getColck12();
			}

			// Strict comparisons keep the first of several equal readings, in sorted order.
			if (highValue[i] > max) {
				max = highValue[i];
				valueHigh = highValue[i]+"/"+lowValue[i];
				timeHigh = time[i];
			}
			if (highValue[i] < min) {
				min = highValue[i];
				valueLow = highValue[i]+"/"+lowValue[i];
				timeLow = time[i];
			}

		}
		
		// The chart arrays are reordered only after the highest and lowest are picked, so the
		// labels do not depend on the new order. All three arrays go through matching calls.
		BaseUtil.reverseInt(highValue);
		BaseUtil.reverseInt(lowValue);
		BaseUtil.reverseStr(time);
		
		mTimeLowest.setText(timeLow);
		mTimeHight.setText(timeHigh);
		mValueHight.setText(valueHigh);
		mValueLow.setText(valueLow);

		mBpView.setBPdata(highValue, lowValue, time);
	}
	
	private static final String TAG = BPHistoryActivity.class.getSimpleName();
	
	/**
	 * Time of the last accepted share tap; starting at 0 lets the first tap through.
	 */
	private long mPressedTime = 0;
	
	@OnClick(R.id.head_img_right)
	public void onClick(){
		Logger.t(TAG).e("Click Share");		
		
		long nowTime = System.currentTimeMillis();
		 
		// ignore repeated taps within two seconds
		if((nowTime-mPressedTime)>2000){

			showShareView();

			// Updated only when a share goes through, so the two seconds count from the last
			// accepted tap.
			mPressedTime = nowTime;
		}
	}
	
	/**
	 * Renders rootview into a bitmap and saves it to SHARE_PNG_PATH, the same path the share
	 * dialog is given. Bitmap.createBitmap throws if the layout's width or height is 0. This is
	 * called from a click on the UI thread, so runOnUiThread runs it at once and the image is
	 * written before the dialog reads the path.
	 */
	private void showShareView(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 Bitmap bitmapShare = Bitmap.createBitmap(rootview.getWidth(), rootview.getHeight(), Bitmap.Config.ARGB_8888);
			     Canvas canvasShare = new Canvas(bitmapShare);  
			     rootview.draw(canvasShare);  
			     try {
					ImageUtils.saveImage(mContext,SputilVari.SHARE_PNG_PATH, bitmapShare);
				} catch (IOException e) {
					e.printStackTrace();
				}  
			}
		});

		OnekeyShare oks = new OnekeyShare();  
		oks.disableSSOWhenAuthorize();
		oks.setImagePath(SputilVari.SHARE_PNG_PATH);
		oks.show(mContext);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call that uses the same tag.
		onPause(this, TAG_UMENT);
	}
}
