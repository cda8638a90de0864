/*
 * Lets the user pick the start time, end time and interval of the sedentary reminder, then sends
 * them to the band and closes once the band reports success. Stored minute values are read at
 * start and split into 24-hour fields and 12-hour fields. All three pickers report back through
 * OnPopClickC, which uses whichClick to decide which value the result updates. startTime, endTime
 * and howlong are the values that validation and LongseatHanlder use. The band's reply arrives as
 * a local broadcast, registered in initData and removed in onDestroy.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.ble.readmanager.LongseatHanlder;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.PopTime1;
import com.calratro.getfitone.view.PopTimeLongSeat12;
import com.calratro.getfitone.view.PopTimeLongSeat24;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 久坐提醒
 */
public class LongSeatActivity extends BaseActivity implements  OnPopClickCallback {
	/**
	 * Page tag passed with the activity to the base class's onResume/onPause overloads.
	 */
	private static final String TAG_UMENT="久坐提醒设置界面";
	public static final String alarmAM = "AM";
	public static final String alarmPM = "PM";
	private final String TAG = LongSeatActivity.class.getSimpleName();

	View view;
	private Context mContext = this;
	//是否为24小时制式
	boolean mModelIs24 = true;
	/**
	 * These bounds also limit the pickers: 24-hour hours run up to 18, and 12-hour PM hours run up
	 * to 18 % 12 = 6.
	 */
	private int DEFAULT_HOUR_START = 8;//默认的开始时间
	private int DEFAULT_HOUR_END   = 18;//默认的结束时间

	/**
	 * The 24-hour and 12-hour fields mirror the same two times; only startTime and endTime
	 * (minutes since midnight) are validated and sent.
	 */
	private int startHour = DEFAULT_HOUR_START;//小时 24小时制
	private int startMinute = 0;//分钟
	private int endHour = DEFAULT_HOUR_END; //小时
	private int endMinute = 0;//分钟

	/**
	 * The reminder interval in minutes, which must fit between start and end for isSettingVailt to
	 * pass.
	 */
	private int howlong = 60;//单位分钟
	private PopTimeLongSeat24 timePop;
	private PopTime1 howLongPop;

	private int startHour12 = DEFAULT_HOUR_START;//小时 12小时制
	private int startMinute12 = 0;//分钟
	private boolean timeIsAmStart = true;//是否为上午
	private int endHour12 = DEFAULT_HOUR_END; //小时
	private int endMinute12 = 0;//分钟
	private boolean timeIsAmEnd = true;
	private PopTimeLongSeat12 timePop12;

	@BindView(R.id.longseat_item_content1) TextView mStartTimetv;//开始时间
	@BindView(R.id.longseat_item_content2) TextView mEndTimetv;//结束时间
	@BindView(R.id.longseat_item_content3) TextView mHowlongtv;//提醒频率

	@BindString(R.string.head_title_longseat) 	              String mStrHeadTitle;
	@BindString(R.string.command_ble_disconnect_toast)        String isNotConnected;
	@BindString(R.string.setting_longseat_poptitle1)          String mStrStartTime;
	@BindString(R.string.setting_longseat_poptitle2)          String mStrEndTime;
	@BindString(R.string.setting_longseat_poptitle3)          String mStrhowlong;
	@BindString(R.string.setting_longseat_timesetting_err1)   String mStrErr1;//开始时间与 结束时间 间隔 小于 提醒间隔 的错误提醒
	@BindString(R.string.setting_longseat_timesetting_err2)   String mStrErr2;//开始时间晚于结束时间的错误提醒

	@Override
	public View initVew() {
		view =  LayoutInflater.from(mContext).inflate(R.layout.activity_longseat, null);
		return view;
	}
	@Override
	public void initData() {
		initHeadView(mStrHeadTitle);
		initView();
		registerBroadcaseter();
	}

	//初始化UI
	private void initView(){
		// Stored values are minutes since midnight; for example, 510 splits below into hour 8 and
		// minute 30.
		startTime = SpUtil.getInt(mContext, "long_seat_start_time", DEFAULT_HOUR_START * 60);
		endTime = SpUtil.getInt(mContext, "long_seat_end_time", DEFAULT_HOUR_END * 60);
		howlong = SpUtil.getInt(mContext, "long_seat_howlong_time", 60);
		mModelIs24 = DateFormat.is24HourFormat(mContext);
		// A stored interval of 0 falls back to 60, so the label and the validation never work with
		// a zero interval.
		if(howlong == 0){
			howlong = 60;
		}
		startHour = startTime/60;
		startMinute = startTime % 60;
		endHour = endTime /60;
		endMinute = endTime % 60;

		//12小时制
		startHour12 = BaseUtil.getTimeFormatHour(startTime);
		startMinute12 = startMinute;
		timeIsAmStart =  BaseUtil.isAm(startTime);

		endHour12 = BaseUtil.getTimeFormatHour(endTime);
		endMinute12 = endMinute;
		timeIsAmEnd = BaseUtil.isAm(endTime);
		if(mModelIs24){
			setTimeText(mStartTimetv,startHour,startMinute);
			setTimeText(mEndTimetv,endHour,endMinute);
		} else{

			setTimeText12(mStartTimetv,startHour12,startMinute12,timeIsAmStart);
			setTimeText12(mEndTimetv,endHour12,endMinute12,timeIsAmEnd);
		}
		mHowlongtv.setText(howlong+"min");
	}

	private boolean isConnected() {
		// Connection state is read from a shared-preferences flag, not queried from the BLE layer.
		return SpUtil.getBoolean(mContext, "ble_is_connect_device_success",false);
	}

	@OnClick({R.id.longseat_item1 ,R.id.longseat_item2 ,R.id.longseat_item3 ,R.id.longseat_but})
	public void OnClickEvent(View v) {
		switch (v.getId()) {
			case R.id.longseat_item1://起始时间
				Logger.t(TAG).i("click the longseat_item1");
				// whichClick must be set before the picker opens, because OnPopClickC is shared by
				// all three pickers and branches on it.
				whichClick = LongSeat.START;
				if (mModelIs24) {
					// The start picker offers hours 08 to 18 and passes 0, 0 where the end picker
					// passes the current start hour and minute.
					timePop = new PopTimeLongSeat24(mContext, mStrStartTime, getTimePopData(startHour, startMinute, DEFAULT_HOUR_START, 0, 59), 0, 0,this);
					timePop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				} else {
					// The 12-hour picker gets hour bounds 8 and 6 (18 % 12) in both the start and
					// the end case.
					timePop12 = new PopTimeLongSeat12(mContext, mStrStartTime, getTimePopData12(startHour12, startMinute12, DEFAULT_HOUR_START, 0, timeIsAmStart), DEFAULT_HOUR_START, DEFAULT_HOUR_END % 12, this);
					timePop12.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				break;
			case R.id.longseat_item2://结束时间
				whichClick = LongSeat.END;
				if (mModelIs24) {
					timePop = new PopTimeLongSeat24(mContext, mStrEndTime, getTimePopData(endHour, endMinute, DEFAULT_HOUR_START, 0, 59), startHour, startMinute, this);
					timePop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				} else {
					timePop12 = new PopTimeLongSeat12(mContext, mStrEndTime, getTimePopData12(endHour12, endMinute12, DEFAULT_HOUR_START, 0, timeIsAmEnd), DEFAULT_HOUR_START, DEFAULT_HOUR_END % 12, this);
					timePop12.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				break;
			case R.id.longseat_item3://提示频率
				whichClick = LongSeat.HOWLONG;
				howLongPop = new PopTime1(mContext, mStrhowlong, getHowlongPopData(howlong), this);
				howLongPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.longseat_but:
				// isSettingVailt shows its own toast on failure, so a save goes only through
				// validation, then the connection check, then the command; the outcome comes back
				// later through the broadcast receiver.
				if(isSettingVailt()) {
					if(!isConnected()){
						Toast.makeText(mContext,isNotConnected,Toast.LENGTH_SHORT).show();
						return;
					}
					LongseatHanlder longseatHanlder = new LongseatHanlder(mContext,startTime, endTime,howlong);
					longseatHanlder.openLongSeat();
				}
				break;
			default:
				break;
		}
	}

	private List<PopDataBean> getHowlongPopData(int howlong) {
		List<PopDataBean> dataList = new ArrayList<>();

		//提醒间隔（分钟）
		List<String> listData1 = new ArrayList<>();
		// The interval choices are 30 to 240 minutes in steps of one, and the current howlong
		// becomes the preselected label.
		for(int i = 30;i<=(24*10);i++) {
			if(i < 10) {
				listData1.add("0" + i);
			} else {
				listData1.add("" + i);
			}
		}
		dataList.add(new PopDataBean(""+ howlong,listData1));
		return dataList;
	}
	/**
	 * Records which row opened the current picker.
	 */
	enum LongSeat{
		START,END,HOWLONG
	}
	LongSeat whichClick;
	/**
	 * Builds two picker columns, hours from hourLow to DEFAULT_HOUR_END and minutes, each paired
	 * with a preselected label padded the same way as its options, e.g. hour 8 becomes "08".
	 */
	private List<PopDataBean> getTimePopData(int defaultHour, int defaultMinute, int hourLow, int minuteLow, int minuteHight){

		List<PopDataBean> dataList = new ArrayList<PopDataBean>();
		//时
		List<String> listData1 = new ArrayList<String>();
		for(int i = hourLow;i<=DEFAULT_HOUR_END;i++) {
			if(i < 10) {
				listData1.add("0" + i);
			} else {
				listData1.add("" + i);
			}
		}
		if(defaultHour < 10) {
			dataList.add(new PopDataBean("0" + defaultHour, listData1));
		} else {
			dataList.add(new PopDataBean("" + defaultHour, listData1));
		}

		//分
		if(defaultHour == DEFAULT_HOUR_END) {
			minuteHight = 0;
		}
		List<String> listData2 = new ArrayList<String>();
		for(int k = minuteLow;k <= minuteHight ; k++ ) {
			if(k<10){
				listData2.add("0"+k);
			}else {
				listData2.add(""+k);
			}
		}

		if(defaultMinute < 10) {
			dataList.add(new PopDataBean("0" + defaultMinute, listData2));
		} else {
			dataList.add(new PopDataBean("" + defaultMinute, listData2));
		}
		return dataList;
	}

	private List<PopDataBean> getTimePopData12(int defaultHour12, int defaultMinute12, int hourLow12, int minuteLow12, boolean isAm){

		List<PopDataBean> dataList = new ArrayList<PopDataBean>();
		//时
		List<String> listData1 = new ArrayList<String>();
		// AM lists hourLow through 11 (08 to 11 with the defaults). PM lists 01 through 06, then
		// "12" for the noon hour.
		if(isAm){
			for(int i = hourLow12;i<=11;i++) {
				if(i < 10) {
					listData1.add("0" + i);
				} else {
					listData1.add("" + i);
				}
			}
		}else{
			for(int i = 1;i<=DEFAULT_HOUR_END % 12;i++) {
				listData1.add("0" + i);
			}
			listData1.add("12");
		}
		// Hour 0 in the morning is preselected as "12".
		if(isAm && defaultHour12 == 0){
			defaultHour12 = 12;
		}
		if(defaultHour12 < 10) {
			dataList.add(new PopDataBean("0" + defaultHour12, listData1));
		} else {
			dataList.add(new PopDataBean("" + defaultHour12, listData1));
		}
		int minuteHight12 = 59;
		//分
		if(!isAm && defaultHour12 == DEFAULT_HOUR_END % 12) {
			minuteHight12 = 0;
		}
		List<String> listData2 = new ArrayList<String>();
		for(int k = minuteLow12;k <= minuteHight12 ; k++ ) {
			if(k<10){
				listData2.add("0"+k);
			}else {
				listData2.add(""+k);
			}
		}

		if(defaultMinute12 < 10) {
			dataList.add(new PopDataBean("0" + defaultMinute12, listData2));
		} else {
			dataList.add(new PopDataBean("" + defaultMinute12, listData2));
		}

		//上午/下午
		List<String> listData3 = new ArrayList<String>();
		listData3.add("AM");
		listData3.add("PM");
		if(isAm) {
			dataList.add(new PopDataBean("AM", listData3));
		} else {
			dataList.add(new PopDataBean("PM", listData3));
		}
		return dataList;
	}

	@Override
	public void OnPopClickC(String[] result) {
		Logger.t(TAG).d(Arrays.toString(result));
		switch (whichClick){
			case START:
				// Two items come from the 24-hour picker and three from the 12-hour picker. The
				// label shows the picker strings unchanged, so it keeps their zero padding.
				if(result.length == 2) {
					startHour = BaseUtil.getInterValue(result[0]);
					startMinute = BaseUtil.getInterValue(result[1]);
					mStartTimetv.setText(result[0] + ":" + result[1]);
					startTime = startHour*60+startMinute;
				} else if(result.length == 3) {

					startHour12 = BaseUtil.getInterValue(result[0]);
					startMinute12 = BaseUtil.getInterValue(result[1]);
					mStartTimetv.setText(result[0] + ":" + result[1]+ result[2]);
					// AM "12" maps to hour 0 (midnight). PM adds 720 except for "12", which stays
					// at noon; e.g. "03","15","PM" gives 3*60+15+720 = 915.
					if (TextUtils.equals(result[2],"AM")) {
						timeIsAmStart = true;
						if(startHour12 == 12){
							startHour12 =0;
						}
						startTime = startHour12*60+startMinute12;
					} else {
						timeIsAmStart = false;
						startTime = startHour12*60 +startMinute12;
						if(startHour12 != 12) {
							startTime += 720;
						}
					}
				}
				break;
			case END:
				if(result.length == 2) {
					endHour = BaseUtil.getInterValue(result[0]);
					endMinute = BaseUtil.getInterValue(result[1]);
					mEndTimetv.setText(result[0] + ":" + result[1]);
					endTime = endHour*60+endMinute;
				} else if(result.length == 3) {
					endHour12  = BaseUtil.getInterValue(result[0]);
					endMinute12 = BaseUtil.getInterValue(result[1]);
					mEndTimetv.setText(result[0] + ":" + result[1]+ result[2]);
					// Same 12-hour conversion as the start case, e.g. "12","00","PM" gives 720.
					if (TextUtils.equals(result[2],"AM")) {
						timeIsAmEnd = true;
						if(endHour12 == 12){
							endHour12 =0;
						}
						endTime = endHour12*60+endMinute12;
					} else {
						timeIsAmEnd = false;
						endTime = endHour12*60 +endMinute12;
						if(endHour12 != 12) {
							endTime += 720;
						}
					}
				}
				break;
			case HOWLONG:
				if(result.length >= 1){
					howlong = BaseUtil.getInterValue(result[0]);
					mHowlongtv.setText(result[0] + "min");
				}
				break;
		}
		// Validation runs after each change only to show an error toast; the return value is
		// ignored and the new values are kept.
		isSettingVailt();
	}

	/**
	 * Minutes since midnight, 480 and 1080 by default; initView overwrites them from preferences.
	 */
	int startTime = DEFAULT_HOUR_START*60;//开始时间的minute
	int endTime = DEFAULT_HOUR_END*60;//结束时间的minute

	public boolean isSettingVailt() {
		// With 480, 1080 and 60 it passes (600 ≥ 60); with 1020, 1050 and 60 it fails with
		// mStrErr1 (30 < 60); if end is before start it fails with mStrErr2.
		if(endTime >= startTime){
			if(endTime - startTime >= howlong){
				return true;
			} else {
				Toast.makeText(mContext,mStrErr1,Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			Toast.makeText(mContext,mStrErr2,Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	/**
	 * Pads hour and minute to two digits, e.g. 8 and 5 give "08:05".
	 */
	private void setTimeText(TextView textView,int hour,int minute){
		String hourStr = hour+"";
		if(hour < 10 ){
			hourStr = "0"+hour;
		}
		String minuteStr = minute+"";
		if(minute < 10 ){
			minuteStr = "0"+minute;
		}
		textView.setText(hourStr+":"+minuteStr);
		Logger.t(TAG).e(hourStr+":"+minuteStr);
	}
	/**
	 * Same padding as setTimeText with an "AM" or "PM" suffix and no space, matching the labels
	 * OnPopClickC writes.
	 */
	private void setTimeText12(TextView textView,int hour,int minute,boolean isAm){
		String hourStr = hour+"";
		if(hour < 10 ){
			hourStr = "0"+hour;
		}
		String minuteStr = minute+"";
		if(minute < 10 ){
			minuteStr = "0"+minute;
		}
		if(isAm){
			textView.setText(hourStr+":"+minuteStr+"AM");
		} else {
			textView.setText(hourStr+":"+minuteStr+"PM");
		}
	}

	/**
	 * LocalBroadcastManager delivers only broadcasts sent inside this app process.
	 */
	private void registerBroadcaseter(){
		LocalBroadcastManager.getInstance(this).registerReceiver(mLongseadBroadcaster, getFilter());
	}
	private IntentFilter getFilter(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("long_seat_oprate");//长时间坐下
		return filter;
	}
	private final BroadcastReceiver mLongseadBroadcaster = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The "ble_cmd" extra carries the raw reply bytes from the band.
			if(intent.getAction().equals("long_seat_oprate")){
				byte[] data =  intent.getByteArrayExtra("ble_cmd");
				Logger.t(TAG).e("data="+ ConvertHelper.byte2HexForShow(data));
				handlerLongseat(data);
			}

		}
	};
	public void unregisterBroadcaseter() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mLongseadBroadcaster);
	}
	@Override
	protected void onDestroy() {
		unregisterBroadcaseter();
		super.onDestroy();
	}

	/**
	 * Builds a fresh handler from the current values to process the reply. The screen closes only
	 * when the reply decodes to OPEN_SUCCESS; any other result leaves it open.
	 */
	private void handlerLongseat(byte[] data) {
		LongseatHanlder handler =
				new LongseatHanlder(mContext,startTime,endTime,howlong);
		handler.handlerLongseat(data,true);
		switch (LongseatHanlder.getReturnData(data)){
			case OPEN_SUCCESS:
				finish();
				break;
		}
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
}
