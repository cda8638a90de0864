/*
 * Shows and edits a menstrual-cycle calendar. A two-page ViewPager holds a status page for today
 * and a month grid, and the switches, rating bars and contraception picker below them act on the
 * date picked in the grid. Cycle data from SqlHelperUtil's WomenBean feeds one WomenMenseUtil,
 * which every status query and CalendarGridDataUtil consult, so nothing works until initStatus has
 * built it. setLayoutShow classifies the selected date into mCalendarStatus, and the toggle
 * handlers read that field to decide whether to rewrite the last period start or the period
 * length, saving locally and pushing to a connected device.
 */
package com.calratro.getfitone.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.adapter.CalendarAdatper;
import com.calratro.getfitone.adapter.WomenDetailPagerAdatper;
import com.calratro.getfitone.ble.readmanager.WomenHandler;
import com.calratro.getfitone.font.Dincondmediumfont;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.CalendarDataBean;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.CalendarGridDataUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.WomenMenseUtil;
import com.calratro.getfitone.view.PopTime1;
import com.calratro.getfitone.view.PopTime3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

/**
 * The activity is itself the listener for the grid, pager, pickers, arrow clicks, toggles and
 * rating-bar touches; each handler dispatches on the view id or on a state field set earlier.
 */
public class WomenDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener, OnPopClickCallback,
		View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		View.OnTouchListener {

	private final static String TAG = WomenDetailActivity.class.getSimpleName();
	/**
	 * Passed as the page label to the BaseActivity onResume and onPause overloads.
	 */
	private final static String TAG_UMENT = "生理日历设置界面";
	CalendarViewHolder mCalendarViewHolder;
	@BindString(R.string.head_title_women_detail)
	String mStrHeadTitle;
	@BindString(R.string.womendetail_exception)
	String mStrExceptionMenseDay;

	@BindString(R.string.womendetail_stauts_preready_tip)
	String mPrereadyTip;

	@BindString(R.string.womendetail_preing_stauts_mense)
	String mStatusMense;
	@BindString(R.string.womendetail_preing_stauts_nextmense)
	String mStatusNextMense;
	@BindString(R.string.womendetail_preing_stauts_nextmensestr)
	String mStatusNextMenseStr;
	@BindString(R.string.womendetail_preing_stauts_ovalue)
	String mStatusOvalue;
	@BindString(R.string.womendetail_preing_stauts)
	String mPreingStatus;

	@BindString(R.string.womendetail_stauts_day)
	String mDay;
	@BindString(R.string.womendetail_babybirthday)
	String mbabyBirthday;

	@BindString(R.string.womendtail_level_flow_1)
	String mLevelFlow1;
	@BindString(R.string.womendtail_level_flow_2)
	String mLevelFlow2;
	@BindString(R.string.womendtail_level_flow_3)
	String mLevelFlow3;
	@BindString(R.string.womendtail_level_flow_4)
	String mLevelFlow4;
	@BindString(R.string.womendtail_level_flow_5)
	String mLevelFlow5;

	@BindString(R.string.womendtail_level_paint_1)
	String mLevelPiant1;
	@BindString(R.string.womendtail_level_paint_2)
	String mLevelPiant2;
	@BindString(R.string.womendtail_level_paint_3)
	String mLevelPiant3;
	@BindString(R.string.womendtail_level_paint_4)
	String mLevelPiant4;
	@BindString(R.string.womendtail_level_paint_5)
	String mLevelPiant5;

	@BindString(R.string.womendetail_stauts_menstrual)
	String mMenseStatusMenstrual;
	@BindString(R.string.womendetail_stauts_ovulation_day)
	String mMenseStatusOvulationDDay;
	@BindString(R.string.womendetail_stauts_ovulation)
	String mMenseStatusOvulation;
	@BindString(R.string.womendetail_stauts_security)
	String mMenseStatusSecurity;

	@BindString(R.string.womendetail_stauts_childbirth)
	String mChildBirthday;
	@BindString(R.string.womendetail_sericuty)
	String mSericutyDay;

	/**
	 * The short weekday labels fill the grid's seven title cells; the matching _all strings are
	 * used by getWeekString for the date line above the calendar.
	 */
	@BindString(R.string.calendar_week_sunday)
	String mWeekSunday;
	@BindString(R.string.calendar_week_sunday_all)
	String mWeekSundayAll;
	@BindString(R.string.calendar_week_monday)
	String mWeekMonday;
	@BindString(R.string.calendar_week_monday_all)
	String mWeekMondayAll;
	@BindString(R.string.calendar_week_tuesday)
	String mWeekTuesday;
	@BindString(R.string.calendar_week_tuesday_all)
	String mWeekTuesdayAll;
	@BindString(R.string.calendar_week_wendesday)
	String mWeekWendesday;
	@BindString(R.string.calendar_week_wendesday_all)
	String mWeekWendesdayAll;
	@BindString(R.string.calendar_week_thursday)
	String mWeekThursday;
	@BindString(R.string.calendar_week_thursday_all)
	String mWeekThursdayAll;
	@BindString(R.string.calendar_week_friday)
	String mWeekFriday;
	@BindString(R.string.calendar_week_friday_all)
	String mWeekFridayAll;
	@BindString(R.string.calendar_week_saturday)
	String mWeekSaturday;
	@BindString(R.string.calendar_week_saturday_all)
	String mWeekSaturdayAll;

	@BindString(R.string.command_pop_ok)
	String mStringOk;
	@BindString(R.string.main_oad_dialog_title)
	String mStringTitle;
	@BindString(R.string.profile_sex_m)
	String mStrsexM;
	@BindString(R.string.profile_sex_f)
	String mStrsexF;
	@BindString(R.string.womendetail_cannotsex)
	String mCannotSex;
	@BindString(R.string.womendetail_dialog_content)
	String mStrContent;
	@BindString(R.string.womendetail_pasttimes)
	String mStrPasstime;
	@BindString(R.string.womendetail_furture)
	String mStrFurturetime;
	@BindString(R.string.womendetail_dialog_title)
	String mDialogTitle;
	@BindString(R.string.settingmense_canont_overtoday)
	String mCannotOverToday;

	/**
	 * The three toggles get their listener in initViewPager; after that, setChecked calls made by
	 * this code also reach onCheckedChanged whenever the checked state actually changes.
	 */
	@BindView(R.id.womendetail_toggle_end)
	ToggleButton mToggleHaveEnd;
	@BindView(R.id.womendetail_toggle_havesex)
	ToggleButton mToggleHaveSex;
	@BindView(R.id.womendetail_toggle_start)
	ToggleButton mToggleHaveStart;
	//日历上方的日期和状态显示
	@BindView(R.id.womendetail_status)
	TextView mWomenDetailStatusDayTv;
	@BindView(R.id.womendetail_day)
	TextView mWomenDetailDayTv;
	//viewpager的第一页:	显示了经期状态还有时间.
	DayStatusViewHolder mPageOneViewHolder;
	@BindView(R.id.womendetail_viewpager)
	ViewPager mViewpager;
	//viewpager圆点
	@BindView(R.id.womendetail_vpdot_left)
	ImageView mViewpagerDotleft;
	@BindView(R.id.womendetail_vpdot_right)
	ImageView mViewpagerDotRight;
	@BindView(R.id.womendetail_ratingbar_flow)
	RatingBar mRatingBarFlow;
	@BindView(R.id.womendetail_ratingbar_pain)
	RatingBar mRatingBarPaint;
	@BindView(R.id.womendetail_layout_havesex)
	LinearLayout mLayoutHaveSex;
	@BindView(R.id.womendetail_layout_mense_flowAndpain)
	LinearLayout mLayoutFlowPain;
	@BindView(R.id.womendetail_layout_prenatalcheckup)
	LinearLayout mLayoutPreCheckup;
	@BindView(R.id.womendetail_layout_mensestart)
	LinearLayout mLayoutStart;
	@BindView(R.id.womendetail_layout_contraception)
	LinearLayout mLayoutContraception;
	@BindView(R.id.womendetail_layout_mensesend)
	LinearLayout mLayoutEnd;
	@BindView(R.id.womendetail_layout_tip)
	LinearLayout mLayoutTip;
	@BindView(R.id.womendetail_layout_none)
	LinearLayout mLayoutNone;
	@BindView(R.id.womendetail_layout_none_status)
	TextView mLayoutNoneTv;
	@BindView(R.id.womendetail_layout_note)
	LinearLayout mLayoutNote;

	@BindView(R.id.womendetail_contraception_tv)
	TextView mContraceptionWayTv;
	@BindString(R.string.womendetail_detail_medicine)
	String mStrContraceWayMedic;
	@BindString(R.string.womendetail_detail_comdom)
	String mStrContraceWayComdom;
	@BindString(R.string.womendetail_detail_nature)
	String mStrContraceWayNature;
	@BindString(R.string.womendetail_detail_none)
	String mStrContraceWayNone;

	WomenDetailPagerAdatper mDetailPager;
	CalendarAdatper mCalendarAdapter;
	private Context mContext = this;

	/**
	 * Written by setPagerOneView and reset by initStatus for pregnancy; getBgByMenseStatus and
	 * getMenseStatusStr read it, so they must run after it has been set for the date shown.
	 */
	WomenMenseDetailStatus mWomenMenseDetailStatus = WomenMenseDetailStatus.NONE;
	/**
	 * Written only by setLayoutShow and read by onToggleStart and onToggleStop, so a toggle's
	 * meaning depends on the last date passed to setLayoutShow.
	 */
	CalendarStatus mCalendarStatus = CalendarStatus.MENSE_NONE_SELECT;
	private View rootView;
	/**
	 * Filled with the status page and the calendar page by initViewPager and handed to the pager
	 * adapter.
	 */
	List<View> mListViewPager = new ArrayList<>(2);
	/**
	 * Holds the seven weekday title cells followed by the day cells of mCurrentYear/mCurrentmonth;
	 * stays null until initCalendarView runs.
	 */
	List<CalendarDataBean> mCalendarData;
	WomenBean womenBean;
	WomenStatus mWomenStatus = WomenStatus.MENES;

	/**
	 * Fixed when the activity is constructed and used as "today" throughout, including by
	 * updateSelectView and the future/past test in setLayoutShow.
	 */
	private String mToDay = DateUtil.getToday();
	//上次月经日期
	private String mMenseLasterDay = mToDay;
	//月经长度
	private String mMenseLengthDay = mToDay;
	//经期间隔
	private String mIntervalDay = mToDay;
	private String mExpectBirthDay = mToDay; //预产期

	/**
	 * The date every switch, rating and contraception save applies to; it starts as today and is
	 * changed by grid clicks and by a confirmed new start day.
	 */
	private String mSelectCadenlarDay = mToDay;
	/**
	 * These defaults are overwritten in initStatus from the stored length and interval strings.
	 */
	private int mIntValueLength = 5, mIntValueInterval = 15;
	/**
	 * A null value means the cycle data has not been loaded yet; onResume and updateCalendarToday
	 * test it before doing anything else.
	 */
	WomenMenseUtil mWomenMenseUtil;
	private View dayViewStatue;
	private View dayViewCalendar;

	/**
	 * Month runs 1 to 12, which is the range onClick wraps around when paging the grid.
	 */
	private int mCurrentYear = TimeBean.getSysYear();
	private int mCurrentmonth = TimeBean.getSysMonth();
	/**
	 * Tells OnPopClickC which picker produced the result; each picker launcher sets it right
	 * before showing its popup.
	 */
	ProfileClick mProClick;
	private String account = "";
	PopTime1 mPopContraceWay;
	PopTime3 popTime3;

	@Override
	public View initVew() {
		// The two pager pages are inflated on their own, with no parent, and bound to their own
		// view holders, because they live in the ViewPager and not inside rootView.
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_women_detail, null);
		dayViewStatue = LayoutInflater.from(mContext).inflate(R.layout.activity_women_detail_pagerone,null);
		dayViewCalendar = LayoutInflater.from(mContext).inflate(R.layout.activity_women_detail_pagertwo,null);
		mPageOneViewHolder= new DayStatusViewHolder();
		mCalendarViewHolder = new CalendarViewHolder();
		ButterKnife.bind(mPageOneViewHolder,dayViewStatue);
		ButterKnife.bind(mCalendarViewHolder,dayViewCalendar);
		return rootView;
	}

	/**
	 * When the stored status is NONE, the settings screen is launched and initWomanStatus,
	 * initViewPager and initCalendarView are not called. The pager, calendar and mWomenMenseUtil
	 * are left uninitialised until onResume finds a stored status other than NONE.
	 */
	@Override
	public void initData() {
		initHeadView();
		account = SqlHelperUtil.getUserbean().getAccount();
		womenBean = SqlHelperUtil.getInstance(mContext).getWomen();
		// Maps the stored integer status onto the WomenStatus enum; NONE is the case that sends
		// the user to the settings screen.
		mWomenStatus = WomenStatus.getStatusByValue(womenBean.getWomenstatus());
		if (mWomenStatus == WomenStatus.NONE) {
			//没有生理状态就跳入设置生理状态
			mWomenStatus = WomenStatus.MENES;
			startActivity(new Intent(this,SettingPerWomenActivity.class));
		} else {
			initWomanStatus(womenBean); //初始化生理周期估算
			initViewPager(); //初始化viewPager显示
			initCalendarView(); //初始化日历
		}
	}

	private void initHeadView() {
		baseHeadTv.setText(mStrHeadTitle);
		baseImgRight.setVisibility(View.VISIBLE);
		baseImgRight.setImageResource(R.drawable.womendetail_back_to_today);
		baseImgRight.setContentDescription(getString(R.string.fgm_home_today));
		baseImgRight.setOnClickListener(this);
		mHeadLayout.setBackgroundColor(getResources().getColor(R.color.app_color_helper_women));
	}

	private void initViewPager() {
		// Runs once for each time the init chain runs; because of the null check in onResume, that
		// is normally once, so the pager receives exactly two pages.
		mListViewPager.add(dayViewStatue);
		mListViewPager.add(dayViewCalendar);
		mDetailPager = new WomenDetailPagerAdatper(mListViewPager);
		mViewpager.setAdapter(mDetailPager);
		mViewpager.addOnPageChangeListener(this);
		mToggleHaveSex.setOnCheckedChangeListener(this);
		mToggleHaveStart.setOnCheckedChangeListener(this);
		mToggleHaveEnd.setOnCheckedChangeListener(this);
		mRatingBarFlow.setOnTouchListener(this);
		mRatingBarPaint.setOnTouchListener(this);
	}

	private void initCalendarView() {
		// The list object created here is the one given to CalendarAdatper, and updateCalendarView
		// refills it in place.
		mCalendarData = new ArrayList<>();
		mCalendarAdapter = new CalendarAdatper(mContext, mCalendarData);
		mCalendarViewHolder.mGridView.setOnItemClickListener(this);
		mCalendarViewHolder.mGridView.setAdapter(mCalendarAdapter);
		// Fills the grid for the current system month before the arrow listeners are attached.
		updateCalendarView();
		mCalendarViewHolder.mCalendarLetf.setOnClickListener(this);
		mCalendarViewHolder.mCalendarRight.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		onResume(this, TAG_UMENT);
		// Re-checks the stored status after returning from the settings screen; only when the util
		// is still unset and a real status has been saved does the full init chain run.
		if (mWomenMenseUtil == null) {
			womenBean = SqlHelperUtil.getInstance(mContext).getWomen();
			WomenStatus status = WomenStatus.getStatusByValue(womenBean.getWomenstatus());
			if (status != WomenStatus.NONE) {
				mWomenStatus = status;
				initWomanStatus(womenBean); //初始化生理周期估算
				initViewPager(); //初始化viewPager显示
				initCalendarView(); //初始化日历
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		onPause(this, TAG_UMENT);
	}

	/**
	 * 初始化生理状态,会自动计算区间等状态,包括下次经期/预产期等
	 *
	 * @param bean
	 */
	private void initWomanStatus(WomenBean bean) {
		// initStatus must come first because the layout, pager and date-line methods below all
		// query mWomenMenseUtil.
		initStatus(bean);
		setLayoutByStatus(); //根据生理状态设置布局
		setPagerOneView(mToDay);
		setMiddleTvView(mToDay);
		setLayoutShow(mToDay);
	}

	//初始化生理周期估算
	private void initStatus(WomenBean bean) {
		mMenseLasterDay = bean.getMeneslasterday();
		mMenseLengthDay = bean.getMenseLength();
		mIntervalDay = bean.getMenesInterval();
		mExpectBirthDay = bean.getExpecteday();
		// The stored length and interval are strings and are converted to ints through
		// BaseUtil.getInterValue before WomenMenseUtil is built from them.
		mIntValueLength = BaseUtil.getInterValue(mMenseLengthDay);
		mIntValueInterval = BaseUtil.getInterValue(mIntervalDay);
		//怀孕期
		if (mWomenStatus == WomenStatus.PREING) {
			// The last constructor argument marks pregnancy; the detail status is forced to NONE
			// because pregnancy days are not split into cycle phases here.
			mWomenMenseUtil = new WomenMenseUtil(mMenseLasterDay,mIntValueLength,mIntValueInterval, true);
			mWomenMenseDetailStatus = WomenMenseDetailStatus.NONE;
		} else {
			mWomenMenseUtil = new WomenMenseUtil(mMenseLasterDay,mIntValueLength,mIntValueInterval, false);
		}
	}

	/**
	 * 根据生理状态设置布局显示
	 */
	private void setLayoutByStatus() {
		// The note row is shown here, but setLayoutShow later hides it for most dates and for
		// pregnancy.
		mLayoutNote.setVisibility(View.VISIBLE); //布局显示,我的备注
		if (mWomenStatus == WomenStatus.PREING) { //怀孕期
			mLayoutStart.setVisibility(View.GONE); //隐藏经期开始开关
			mLayoutEnd.setVisibility(View.GONE); //隐藏经期结束开关
			mLayoutPreCheckup.setVisibility(View.GONE); //隐藏产检布局
		} else {
			mLayoutPreCheckup.setVisibility(View.GONE); //隐藏产检布局
			mLayoutStart.setVisibility(View.VISIBLE); //显示经期开始开关
			mLayoutEnd.setVisibility(View.VISIBLE); //显示经期结束开关
		}
	}

	/**
	 * 设置viewpager第一页的经期状态显示
	 *
	 * @param date
	 */
	private void setPagerOneView(String date) {
		// With no last period date there is nothing to compute, so the page keeps its layout
		// defaults.
		if (TextUtils.isEmpty(mWomenMenseUtil.getLasterMenseDay())) {
			return;
		}
		//怀孕期
		if (mWomenStatus == WomenStatus.PREING) {
			//设置怀孕期图片背景
			mPageOneViewHolder.mPagerOneBg.setImageResource(R.drawable.womendetail_period_preing);
			//获取日期到预产期的天数
			int day = DateUtil.getDiffDaybetweenDate(date, mExpectBirthDay);
			//隐藏天数 view
			mPageOneViewHolder.mPagerOnetv.setVisibility(View.GONE);
			//设置状态
			mPageOneViewHolder.mPagerOneStatusTv.setText(mChildBirthday);
			//设置天数
			mPageOneViewHolder.mPagerOneNumberTv.setText(day + "");
		} else {
			//非怀孕期
			//获取当前日期段状态
			mWomenMenseDetailStatus = getMenseStatus(date);
			//获取id背景图
			mPageOneViewHolder.mPagerOneBg.setImageResource(getBgByMenseStatus());
			//显示天数view
			mPageOneViewHolder.mPagerOnetv.setVisibility(View.VISIBLE);
			mPageOneViewHolder.mPagerOnetv.setText(mDay);
			//显示当前状态
			mPageOneViewHolder.mPagerOneStatusTv.setText(getMenseStatusStr());
			if (mWomenStatus == WomenStatus.MENES || mWomenStatus == WomenStatus.MAMAMI) {
				//经期
				if (mWomenMenseDetailStatus == WomenMenseDetailStatus.MENSEPERIOD) {
					//获取经期天数差
					int day = mWomenMenseUtil.getDiffMense(date);
					//设置天数
					mPageOneViewHolder.mPagerOneNumberTv.setText(day + "");
				} else if (mWomenMenseDetailStatus == WomenMenseDetailStatus.SECURITYPERIOD) {//安全期阶段
					mPageOneViewHolder.mPagerOnetv.setText(mStatusNextMenseStr);
					int day = mWomenMenseUtil.getDiffNextMense(date) + 1;//因为得到下次距离还差几天,所以这里+1
					//设置天数
					mPageOneViewHolder.mPagerOneNumberTv.setText(day + "");
				} else if (mWomenMenseDetailStatus == WomenMenseDetailStatus.OVULATIIONPERIOD) { //排卵期
					//排卵期天数差
					int day = mWomenMenseUtil.getDiffOvulation(date);
					//设置天数
					mPageOneViewHolder.mPagerOneNumberTv.setText(day + "");
				} else if (mWomenMenseDetailStatus == WomenMenseDetailStatus.OVULATIONDAY) { //排卵日
					//排卵日隐藏天数view,显示排卵状态
					mPageOneViewHolder.mPagerOnetv.setVisibility(View.GONE);
					// On ovulation day the roles of the views swap: the number view shows the
					// ovulation-day label and the status view shows the ovulation-period label.
					mPageOneViewHolder.mPagerOneNumberTv.setText(getMenseStatusStr());
					mPageOneViewHolder.mPagerOneStatusTv.setText(mMenseStatusOvulation);
				}
			}
			//备孕期,显示怀孕几率
			if (mWomenStatus == WomenStatus.PREREADY) {
				mPageOneViewHolder.mPagerOnetv.setVisibility(View.VISIBLE);
				mPageOneViewHolder.mPagerOnetv.setText(mPrereadyTip);
				mPageOneViewHolder.mPagerOneStatusTv.setText(getMenseStatusStr());
				// The undated getDiffOvulation result is looked up in getPreingreadyPercence;
				// values 1 to 10 map to fixed percentages and anything else shows "<1%".
				int week = mWomenMenseUtil.getDiffOvulation();
				mPageOneViewHolder.mPagerOneNumberTv.setText(getPreingreadyPercence(week));
			}
		}
	}

	// 设置中间的日期和状态显示
	private void setMiddleTvView(String date) {
		// The weekday and date line is written before the early return, so it is always updated
		// even without cycle data.
		mWomenDetailDayTv.setText( getWeekString(date) + "," + date);
		//没有上次经期,直接返回
		if (TextUtils.isEmpty(mWomenMenseUtil.getLasterMenseDay())) {
			return;
		}
		mWomenDetailStatusDayTv.setVisibility(View.VISIBLE);
		//获取当前经期状态类型
		WomenMenseDetailStatus status = getMenseStatus(date);
		//怀孕期,显示怀孕周数
		if (mWomenStatus == WomenStatus.PREING) {
			// Pregnancy week counts down from 40 by the weeks left to the expected date: 12 weeks
			// left gives week 28. More than 40 weeks left makes it negative, and the status line
			// is hidden.
			int week = 40 - DateUtil.getDiffWeekbetweenDate(date, mExpectBirthDay) ;//周
			if(week >= 0) {
				mWomenDetailStatusDayTv.setText(String.format(mPreingStatus, week + ""));
			} else {
				mWomenDetailStatusDayTv.setVisibility(View.GONE);
			}
			// On the expected date itself, the baby-birthday text replaces the week text.
			if (date.equals(mExpectBirthDay)) {
				mWomenDetailStatusDayTv.setText(mbabyBirthday);
			}
		} else {
			//如果是经期
			if (status == WomenMenseDetailStatus.MENSEPERIOD) {
				//获取经期天数差
				int day = mWomenMenseUtil.getDiffMense(date);
				mWomenDetailStatusDayTv.setText(String.format(mStatusMense, day));
			} else if (status == WomenMenseDetailStatus.SECURITYPERIOD) { //安全期
				mWomenDetailStatusDayTv.setText(mSericutyDay);
			} else if (status == WomenMenseDetailStatus.OVULATIIONPERIOD) { //排卵期
				//排卵期天数差
				int day = mWomenMenseUtil.getDiffOvulation(date);
				mWomenDetailStatusDayTv.setText(String.format(mStatusOvalue,day));
			} else if (status == WomenMenseDetailStatus.OVULATIONDAY) { //排卵日
				mWomenDetailStatusDayTv.setText(mMenseStatusOvulationDDay);
			} else if (status == WomenMenseDetailStatus.NEXTMENSEPERIOD) { //下次经期
				mWomenDetailStatusDayTv.setText(mStrExceptionMenseDay);
			} else {
				mWomenDetailStatusDayTv.setText("none");
			}
		}
	}

	/**
	 * 获取当前周期是什么状态(怀孕期单独处理,不在该内)
	 *
	 * @param date
	 * @return
	 */
	private WomenMenseDetailStatus getMenseStatus(String date) {
		// The order of checks decides overlapping windows: a date in the current period wins over
		// the next period, which wins over the ovulation window; anything else is the safe period,
		// so NONE is never returned.
		if (mWomenMenseUtil.isCurrentMense(date)) {//经期
			return WomenMenseDetailStatus.MENSEPERIOD;
		} else if (mWomenMenseUtil.isInNextMense(date)) { //下次经期
			return WomenMenseDetailStatus.NEXTMENSEPERIOD;
		} else if (mWomenMenseUtil.isInOvlution(date)) { //排卵期
			if (mWomenMenseUtil.isOvulationDay(date)) { //如果是排卵日
				return WomenMenseDetailStatus.OVULATIONDAY;
			} else {
				return WomenMenseDetailStatus.OVULATIIONPERIOD; //属于排卵周期ovulation:排卵。
			}
		} else {//安全期secu : 安全。
			return WomenMenseDetailStatus.SECURITYPERIOD;
		}
	}

	private List<CalendarDataBean> getCalendarData(int year, int month) {
		// A new grid helper is built per call from the current util and expected date, so changes
		// made to mWomenMenseUtil show up on the next refresh.
		CalendarGridDataUtil util = new CalendarGridDataUtil(mWomenMenseUtil, mExpectBirthDay);
		return util.getCalendarInstance(year, month);
	}

	//刷新日历到今日
	@OnClick(R.id.head_img_right)
	public void updateCalendarToday() {
		// Also reachable from the header button before cycle data exists, so it returns without
		// touching the uninitialised calendar.
		if (mWomenMenseUtil == null) {
			return;
		}
		// Moves the grid back to the system month and year and shows today's controls and date
		// line.
		mCurrentYear = TimeBean.getSysYear();
		mCurrentmonth = TimeBean.getSysMonth();
		setLayoutShow(mToDay);
		mWomenDetailDayTv.setText( getWeekString(mToDay) + "," + mToDay);
		updateCalendarView();
	}

	/**
	 * 更新日历的数据
	 */
	private void updateCalendarView() {
		// The month is not zero-padded, so month 3 shows as "-3" after the year.
		mCalendarViewHolder.mCalendarYearAndMonth.setText( mCurrentYear + "-" + mCurrentmonth );
		//已有数据时先清空
		if (mCalendarData != null && !mCalendarData.isEmpty()) {
			mCalendarData.clear();
		}
		// Titles go first, so grid positions 0 to 6 are always weekday labels and day cells start
		// at position 7.
		mCalendarData.addAll(getCalendarTitle());
		mCalendarData.addAll(getCalendarData(mCurrentYear, mCurrentmonth));
		mCalendarAdapter.notifyDataSetChanged();
	}

	/**
	 * 更新gridView,先设置所有为false,根据当前选择的位置,设置为true
	 */
	private void updateSelectView(int position) {

		// Rebuilds the selection flags from scratch on each click; cells whose TimeBean is null
		// are left as they are.
		if (mCalendarData != null && !mCalendarData.isEmpty()) {
			CalendarDataBean bean;
			for (int i = 0; i < mCalendarData.size(); i++) {
				bean = mCalendarData.get(i);

				if (bean.getTimeBean() != null) {
					// A cell stays selected if it is today or the clicked position, so today keeps
					// its highlight next to the new selection.
					if (!bean.getTimeBean().getDateForDb().equals(mToDay) && i != position) {
						bean.setSelected(false);
					} else {
						bean.setSelected(true);
					}
				}
			}
		}
		mCalendarAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取日历星期
	 *
	 * @param date yyyy-MM-dd
	 * @return
	 */
	private String getWeekString(String date) {
		// The returned day number is mapped by the switch below, which treats 1 as Sunday through
		// 7 as Saturday.
		int week = DateUtil.getDayofWeek(date);
		return getWeekString(week);
	}

	/**
	 * 获取日历星期
	 *
	 * @param week
	 * @return
	 */
	private String getWeekString(int week) {
		switch (week) {
			case 1:
				return mWeekSundayAll;
			case 2:
				return mWeekMondayAll;
			case 3:
				return mWeekTuesdayAll;
			case 4:
				return mWeekWendesdayAll;
			case 5:
				return mWeekThursdayAll;
			case 6:
				return mWeekFridayAll;
			case 7:
				return mWeekSaturdayAll;
			default:
				// Any value outside 1 to 7 also shows Sunday.
				return mWeekSundayAll;
		}
	}

	/**
	 * 获取日历的星期的标签(周日周一等用于显示的布局标签)
	 *
	 * @return
	 */
	private List<CalendarDataBean> getCalendarTitle() {

		List<CalendarDataBean> list = new ArrayList<>();

		// Sunday is created first so the grid's first column matches getWeekString's numbering,
		// where 1 is Sunday.
		CalendarDataBean calendarSunday = new CalendarDataBean(mWeekSunday,true);
		CalendarDataBean calendarMonday = new CalendarDataBean(mWeekMonday,true);
		CalendarDataBean calendarTuesday = new CalendarDataBean(mWeekTuesday,true);
		CalendarDataBean calendarWendesday = new CalendarDataBean(mWeekWendesday,true);
		CalendarDataBean calendarThursday = new CalendarDataBean(mWeekThursday,true);
		CalendarDataBean calendarFriday = new CalendarDataBean(mWeekFriday,true);
		CalendarDataBean calendarSaturday = new CalendarDataBean(mWeekSaturday,true);

		list.add(calendarSunday);
		list.add(calendarMonday);
		list.add(calendarTuesday);
		list.add(calendarWendesday);
		list.add(calendarThursday);
		list.add(calendarFriday);
		list.add(calendarSaturday);

		return list;
	}

	/**
	 * 根据状态获取背景
	 *
	 * @return 生理周期的背景
	 */
	private int getBgByMenseStatus() {
		// NEXTMENSEPERIOD has no case of its own and gets the period background through default,
		// as NONE does.
		switch (mWomenMenseDetailStatus) {
			case NONE:
				return R.drawable.womendetail_period_mense;
			case SECURITYPERIOD:
				return R.drawable.womendetail_period_mense_before;
			case OVULATIIONPERIOD:
				return R.drawable.womendetail_period_mense_after;
			case MENSEPERIOD:
				return R.drawable.womendetail_period_mense;
			case OVULATIONDAY:
				return R.drawable.womendetail_ovulation;
			default:
				return R.drawable.womendetail_period_mense;
		}
	}

	/**
	 * 获取pagerview的当期状态String.
	 *
	 * @return 当天状态
	 */
	private String getMenseStatusStr() {
		// NONE yields an empty status text; NEXTMENSEPERIOD falls to default and shows the
		// safe-period text.
		switch (mWomenMenseDetailStatus) {
			case NONE:
				return "";
			case SECURITYPERIOD:
				return mMenseStatusSecurity;
			case OVULATIIONPERIOD:
				return mMenseStatusOvulation;
			case MENSEPERIOD:
				return mMenseStatusMenstrual;
			case OVULATIONDAY:
				return mMenseStatusOvulationDDay;
			default:
				return mMenseStatusSecurity;
		}
	}


	/**
	 * 是否有性行为 避孕方式
	 */
	private void changeContraceptionView() {
		// Called from the sex toggle listener, including when setLayoutShow or
		// setToggleAndRatingBarView change the toggle in code.
		boolean isHaveSex = mToggleHaveSex.isChecked();
		CalendarDataBean saved = getCalendarDataBean(mSelectCadenlarDay);
		// Without a saved record the contraception index defaults to 0, the first entry of
		// getContraceWay.
		int contraception = saved != null ? saved.getContraception() : 0;
		// Saves only when the row is visible and the toggle differs from what is stored; without a
		// stored record, only switching it on creates one, so switching it off on an empty day
		// writes nothing.
		if (mLayoutHaveSex.getVisibility() == View.VISIBLE
				&& (saved == null ? isHaveSex : saved.isHaveSex() != isHaveSex)) {
			saveCalendarDataSex(mSelectCadenlarDay, isHaveSex, contraception);
		}
		if (isHaveSex) {
			mLayoutContraception.setVisibility(View.VISIBLE);
		} else {
			mLayoutContraception.setVisibility(View.GONE);
		}
		List<String> contras = getContraceWay();
		// The saved index picks the label from getContraceWay, so it must be between 0 and 3.
		mContraceptionWayTv.setText(contras.get(contraception));
	}

	/**
	 * 设置避孕方式
	 */
	@OnClick(R.id.womendetail_layout_contraception)
	public void onContraception() {
		// Set before showing the picker so that OnPopClickC takes the contraception branch when
		// the user confirms.
		mProClick = ProfileClick.CONTRACEPTION;
		// The picker gets a single column whose options are the four contraception labels.
		mPopContraceWay = new PopTime1(mContext, "", getContraceWayData(),
				this);
		mPopContraceWay.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 获取避孕方式数据
	 *
	 * @return
	 */
	private List<String> getContraceWay() {
		// The position in this list is the contraception value saved in CalendarDataBean and
		// mapped back by getSelectPosition, so reordering it changes the meaning of saved records.
		List<String> list = new ArrayList<>();
		list.add(mStrContraceWayNone);
		list.add(mStrContraceWayComdom);
		list.add(mStrContraceWayMedic);
		list.add(mStrContraceWayNature);
		return list;
	}

	/**
	 * pop需要的数据
	 *
	 * @return
	 */
	private List<PopDataBean> getContraceWayData() {
		List<PopDataBean> list = new ArrayList<>();
		PopDataBean bean = new PopDataBean(mStrContraceWayNone, getContraceWay());
		list.add(bean);
		return list;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		Logger.t(TAG).i( "onPageSelected,position=" + position);
		// The status page always describes today, whatever date is selected in the grid.
		if (position == 0) { //经期状态页
			setPagerOneView(mToDay);
			setMiddleTvView(mToDay);
			setLayoutShow(mToDay);
			mLayoutTip.setVisibility(View.GONE);
			mViewpagerDotleft.setImageResource(R.drawable.womendetail_dot_light);
			mViewpagerDotRight.setImageResource(R.drawable.womendetail_dot_black);
			//隐藏经期开关
			mLayoutEnd.setVisibility(View.GONE);
			mLayoutStart.setVisibility(View.GONE);
		} else if (position == 1) {//日历页面,根据选中日期,设置显示页面
			mLayoutTip.setVisibility(View.VISIBLE);
			mViewpagerDotleft.setImageResource(R.drawable.womendetail_dot_black);
			mViewpagerDotRight.setImageResource(R.drawable.womendetail_dot_light);
			// The calendar page shows the controls for the grid's selected date.
			setMiddleTvView(mSelectCadenlarDay);
			setLayoutShow(mSelectCadenlarDay);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		Logger.t(TAG).i( " onPageScrollStateChanged");
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		// 如果经期结束,则需要设置结束
		// 如果打开性生活,则显示安全避孕方式
		switch (id) {
			case R.id.womendetail_toggle_start:
				if (mToggleHaveStart.isChecked()) {// 打开
					mLayoutFlowPain.setVisibility(View.GONE);
				} else {// 关闭
					mLayoutFlowPain.setVisibility(View.GONE);
				}
				// onToggleStart acts only in the start-day and next-start states set by
				// setLayoutShow; other states ignore the toggle.
				onToggleStart();
				break;
			case R.id.womendetail_toggle_end:// 经期结束
				if (mToggleHaveEnd.isChecked()) {// 打开
					mLayoutFlowPain.setVisibility(View.GONE);
				} else {// 关闭
					mLayoutFlowPain.setVisibility(View.GONE);
				}
				// onToggleStop acts only in the mid-period and end-day states set by
				// setLayoutShow.
				onToggleStop();
				break;
			case R.id.womendetail_toggle_havesex:
				changeContraceptionView();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		String showTip;
		// The rating is chosen only on release; down and cancel just change the pressed look.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 设置当前的显示level
			int level = Math.max(1, Math.min(5, (int) ((event.getX() / mRatingBarPaint.getWidth()) * 5) + 1));

			switch (id) {
				case R.id.womendetail_ratingbar_flow:
					mRatingBarFlow.setRating(level);
					showTip = getFlowLevel(level);
					// The toast shows the text for the chosen level, and the level is then saved
					// for the selected date.
					Toast.makeText(mContext, showTip, Toast.LENGTH_SHORT).show();
					// 保存数据
					saveCalendarDateFlow(mSelectCadenlarDay, level);
					break;
				case R.id.womendetail_ratingbar_pain:// 经痛
					mRatingBarPaint.setRating(level);
					showTip = getPaintLevel(level);
					Toast.makeText(mContext, showTip, Toast.LENGTH_SHORT).show();
					// 保存数据
					saveCalendarDatePain(mSelectCadenlarDay, level);
					break;
				default:
					break;
			}
			// The pressed state is set and cleared by hand because this listener handles every
			// event itself.
			v.setPressed(false);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setPressed(true);
		}
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setPressed(false);
		}
		// Returning true consumes every event, so the RatingBar's own drag handling never runs and
		// its rating changes only through setRating above.
		return true;
	}

	/*
	 * 根据选中日期和经期状态,设置各布局的显示
	 *
	 * @param date
	 */
	private void setLayoutShow(String date) {

		if (TextUtils.isEmpty(mWomenMenseUtil.getLasterMenseDay())) { //没有上次经期,可能是没有设置或者没有数据
			// Without cycle data, only today offers the start switch, so a first period start can
			// be entered; every other date hides all controls.
			if (date.equals(mToDay)) {//当天显示,开启月经start开关
				mLayoutStart.setVisibility(View.VISIBLE);
			} else {//其他日期全部隐藏
				mCalendarStatus = CalendarStatus.MENSE_NONE_SELECT;
				mLayoutStart.setVisibility(View.GONE);
				mLayoutEnd.setVisibility(View.GONE);
				mLayoutHaveSex.setVisibility(View.GONE);
				mLayoutNote.setVisibility(View.GONE);
			}
			return;
		}
		//怀孕期,隐藏经期开关等布局
		if (mWomenStatus == WomenStatus.PREING) {
			mLayoutStart.setVisibility(View.GONE);
			mLayoutEnd.setVisibility(View.GONE);
			mLayoutPreCheckup.setVisibility(View.GONE);
			mLayoutNote.setVisibility(View.GONE);
			return;
		}
		//属于当前月经开始和今天之间
		Logger.t(TAG).i( "有效范围 当前月经开始-今天结束");
		// Only dates in the range from the current period start to today get editable switches;
		// dates outside it take the out-of-range branch below.
		if (mWomenMenseUtil.isInCurrentMenseAndTodayDay(date)) {
			Logger.t(TAG).i( "有效范围 当前月经结束+5天");
			// Unchecking here reaches changeContraceptionView through the listener, before the row
			// is hidden.
			mToggleHaveSex.setChecked(false);
			mLayoutHaveSex.setVisibility(View.GONE);
			mLayoutNote.setVisibility(View.GONE);
			mLayoutNone.setVisibility(View.GONE);

			if (mWomenMenseUtil.isInMenseAddfive(date)) { //在当前经期+5天状态
				// mCalendarStatus is assigned before each setChecked call so that the toggle
				// listener, fired by a state change, already sees the new state. For example,
				// checking the start toggle in the start-day state reaches onToggleStart, which
				// does nothing while the toggle is checked.
				if (mWomenMenseUtil.getLasterMenseDay().equals(date)) { //当前月经开始
					Logger.t(TAG).i( "当前,当前月经开始头");
					mCalendarStatus = CalendarStatus.MENSE_CURRENT_STARTDAY;
					mLayoutStart.setVisibility(View.VISIBLE);
					mLayoutEnd.setVisibility(View.GONE);
					mToggleHaveStart.setChecked(true);
				} else if (mWomenMenseUtil.getStartMenseEndDay().equals(date)) { //当前月经结束
					Logger.t(TAG).i( "当前,月经结束头");
					mCalendarStatus = CalendarStatus.MENSE_CURRENT_STOPDAY;
					mLayoutStart.setVisibility(View.GONE);
					mLayoutEnd.setVisibility(View.VISIBLE);
					mToggleHaveEnd.setChecked(true);
				} else { //其他时间, 属于当前月经开始-结束之间,只显示上次月经是否结束
					Logger.t(TAG).i( "当前,月经 开始-结束 之间,只显示上次月经是否结束");
					// In this state the end switch is left unchecked, so checking it makes
					// onToggleStop record the selected day as the end of the period.
					mCalendarStatus = CalendarStatus.MENSE_CURRENT_MENSE_IS_STOP;
					mLayoutStart.setVisibility(View.GONE);
					mLayoutEnd.setVisibility(View.VISIBLE);
					mToggleHaveEnd.setChecked(false);
					mToggleHaveStart.setChecked(false);
				}

				//经量和经痛布局,目前都隐藏
				boolean isInMense = mWomenMenseUtil.isCurrentMense(date);
				if (isInMense) { // 当前在经期内
					Logger.t(TAG).i( "当前月经周期内");
					mLayoutFlowPain.setVisibility(View.GONE);
				} else {
					mLayoutFlowPain.setVisibility(View.GONE);
					Logger.t(TAG).i( "当前不在月经周期内");
				}
			} else { //在当前经期和5天外,显示下次月经开始
				Logger.t(TAG).i( "当前,只显示下次月经是否开始");
				// Beyond the current period plus five days, the only action offered is marking the
				// selected day as a new period start.
				mCalendarStatus = CalendarStatus.MENSE_NEXT_MENSE_IS_START;
				mLayoutFlowPain.setVisibility(View.GONE);
				mLayoutStart.setVisibility(View.VISIBLE);
				mLayoutEnd.setVisibility(View.GONE);
				mToggleHaveStart.setChecked(false);
				mToggleHaveEnd.setChecked(false);
			}
		} else {//其他无效范围
			Logger.t(TAG).i( "当前,无效范围");
			mLayoutStart.setVisibility(View.GONE);
			mLayoutEnd.setVisibility(View.GONE);
			mLayoutHaveSex.setVisibility(View.GONE);
			mLayoutFlowPain.setVisibility(View.GONE);
			mLayoutNote.setVisibility(View.GONE);
			mLayoutNone.setVisibility(View.VISIBLE);

			//距离今天XX天 ,所以大于0则为未来 否则为过去
			int diff = DateUtil.getDiffDaybetweenDate(mToDay, date);
			if (diff > 0) {
				mLayoutNoneTv.setText(mStrFurturetime);
			} else {
				mLayoutNoneTv.setText(mStrPasstime);
			}
			mCalendarStatus = CalendarStatus.MENSE_NONE_SELECT;
		}
		// Reached for in-range and out-of-range dates alike, so saved sex and rating values are
		// always loaded there; the early returns above skip it.
		setToggleAndRatingBarView(date);
	}

	/***
	 * 月经开始开关变化时的处理<br>
	 * 月经开始日关闭开关时,弹出日期选择<br>
	 * 下次月经开始区间打开开关时,将选中日期设为上次月经日期
	 */
	public void onToggleStart() {
		switch (mCalendarStatus) {
			case MENSE_CURRENT_STARTDAY: // 当前月经开始日
				if (!mToggleHaveStart.isChecked()) {//关闭时弹出日期选择
					Logger.t(TAG).i( "当前天是月经开始日，并选择了关闭");
					// Switching off the start on the start day opens a date picker so the user can
					// choose the real start day instead of deleting it.
					showStopMenseStartDay();
				}
				break;
			case MENSE_NEXT_MENSE_IS_START: // 下次月经开始区间
				if (mToggleHaveStart.isChecked()) {//打开设置开始
					Logger.t(TAG).i( "当前天是下一个月经开始的区间["
							+ ">月经期+5" + "]，并选择了打开");
					DateUtil.getDiffDaybetweenDate(mWomenMenseUtil.getLasterMenseDay(), mSelectCadenlarDay);
					// The selected day becomes the new last period start in memory, in the stored
					// bean and, if connected, on the device; the grid is then rebuilt from the
					// changed util.
					mWomenMenseUtil.setLasterMenseDay(mSelectCadenlarDay);
					if (womenBean != null) {
						womenBean.setMeneslasterday(mSelectCadenlarDay);
						womenBean.save();
						setWomenStatus(womenBean);
					}
					updateCalendarView();
				}
				break;
			default:
				break;
		}
	}

	/***
	 * 月经结束开关变化时的处理,经期结束日关闭时先弹框提示
	 */
	public void onToggleStop() {
		switch (mCalendarStatus) {
			case MENSE_CURRENT_MENSE_IS_STOP: // 当前经期开始-结束之间
				if (mToggleHaveEnd.isChecked()) {// 打开 结束
					Logger.t(TAG).i( "当前天是月经 开始-结束 之间，并选择了打开");
					int diffMenseStopMense = DateUtil.getDiffDaybetweenDate(
							mWomenMenseUtil.getLasterMenseDay(), mSelectCadenlarDay);
					// The length counts both ends: ending four days after the start gives a
					// difference of 4 and a length of 5.
					int lengthMense = diffMenseStopMense + 1;//包含首尾两天
					if (womenBean != null) {
						womenBean.setMenseLength(lengthMense + "");
						womenBean.save();
						setWomenStatus(womenBean);
					}
					// The util is updated as well as the stored bean so the grid rebuilt next
					// shows the new period length.
					mWomenMenseUtil.setLengthDay(lengthMense);
					updateCalendarView();
				}
				break;
			case MENSE_CURRENT_STOPDAY: // 经期结束日,并选择了关闭
				if (!mToggleHaveEnd.isChecked()) {
					Logger.t(TAG).i( "当前天是经期结束日，并选择了关闭");
					// The end day cannot simply be switched off; the dialog below turns the switch
					// back on.
					showStopMenseEndDay();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 经期结束日关闭结束开关时的提示
	 */
	private void showStopMenseEndDay() {

		// The dialog cannot be dismissed by back or by an outside touch, so its only button
		// decides the outcome.
		AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setCancelable(false).setMessage(mStrContent)
				.setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Re-checking fires onToggleStop again in the end-day state with the
						// switch on, which does nothing, so the stored length is kept.
						mToggleHaveEnd.setChecked(true);

					}}).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 月经开始日关闭开关时,弹出日期选择重新设置开始日期
	 */
	private void showStopMenseStartDay() {
		// Set before the picker opens so OnPopClickC takes the new-start-day branch.
		mProClick = ProfileClick.MENSESTARTDAY;
		// The picker starts on the selected day, split into year, month and day parts.
		String[] date = getBirthdayString(mSelectCadenlarDay);
		popTime3 = new PopTime3(mContext, mDialogTitle, date, this);
		popTime3.setTitleVisable(true);
		popTime3.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 根据原始date获取年月日
	 *
	 * @param birthday
	 * @return
	 */
	private String[] getBirthdayString(String birthday) {
		// A fixed default triple is returned whenever the input is shorter than 10 characters.
		String[] date = new String[3];
		date[0] = "1895";
		date[1] = "01";
		date[2] = "05";
		if (birthday.length() < 10) {
			return date;
		}
		// Expects yyyy-MM-dd: characters 0 to 3 are the year, 5 to 6 the month and 8 to 9 the day.
		date[0] = birthday.substring(0, 4);
		date[1] = birthday.substring(5, 7);
		date[2] = birthday.substring(8, 10);
		return date;
	}


	/**
	 * 设置生理状态
	 *
	 * @param womenBean
	 */
	private void setWomenStatus(WomenBean womenBean) {
		// 蓝牙未连接时不设置
		if (!isConnected()) {
			return;
		}
		Logger.t(TAG).i( "setWomenStatus");
		new WomenHandler(mContext).settingWomenStatus(womenBean);
	}

	//蓝牙是否链接
	private boolean isConnected() {
		boolean isConnect = SpUtil.getBoolean(mContext,
				"ble_is_connect_device_success", false);
		return isConnect;
	}

	/**
	 * 根据保存的数据设置性生活开关和评分显示
	 */
	private void setToggleAndRatingBarView(String selectDay) {

		// The stored record for the day decides the sex toggle, contraception text and both
		// ratings.
		boolean isContaine = calendDarIsContainDate(selectDay);
		Logger.t(TAG).i( "不包含这条数据");
		if (isContaine) {// 包含
			Logger.t(TAG).i( "包含这条数据");
			CalendarDataBean bean = getCalendarDataBean(selectDay);
			// The toggle is only ever switched on here, which runs changeContraceptionView through
			// the listener; a day without sex leaves the toggle as setLayoutShow set it.
			if (bean.isHaveSex()) {
				mToggleHaveSex.setChecked(true);
				List<String> list = getContraceWay();
				mContraceptionWayTv.setText(list.get(bean.getContraception()));
			}
			mRatingBarFlow.setRating(bean.getFlowlevel());
			mRatingBarPaint.setRating(bean.getPainlevel());

		} else {// 不包含,清空评分
			// Days without a record show empty ratings so values from the previously selected day
			// do not remain.
			mRatingBarFlow.setRating(0);
			mRatingBarPaint.setRating(0);
		}
	}

	/**
	 * 保存sex,contraception的数据
	 *
	 * @param date
	 * @param isHaveSex
	 * @param contraception
	 */
	private void saveCalendarDataSex(String date, boolean isHaveSex, int contraception) {
		Logger.t(TAG).i( "保存这条数据【sex】-sex=" + isHaveSex + ",contace=" + contraception);
		// Each save loads the day's record or creates a new one for the account, then changes only
		// its own fields, so sex, pain and flow saves do not overwrite each other.
		CalendarDataBean bean;
		boolean isContain = calendDarIsContainDate(mSelectCadenlarDay);
		if (isContain) {
			bean = getCalendarDataBean(date);
		} else {
			bean = new CalendarDataBean(date,account,false);
		}
		bean.setContraception(contraception);
		bean.setHaveSex(isHaveSex);
		bean.save();
	}

	/**
	 * 保存对应的日期,经痛等级
	 *
	 * @param date
	 * @param level
	 */
	private void saveCalendarDatePain(String date, int level) {
		Logger.t(TAG).i( "保存这条数据【pain】");
		CalendarDataBean bean;
		boolean isContain = calendDarIsContainDate(mSelectCadenlarDay);
		if (isContain) { //已经包含了这个对象
			bean = getCalendarDataBean(date);
		} else {
			bean = new CalendarDataBean(date,account,false);
			bean.setDate(date);
		}
		bean.setPainlevel(level);
		bean.save();
	}

	/**
	 * 保存对应日期,月经量等级
	 *
	 * @param date
	 * @param level
	 */
	private void saveCalendarDateFlow(String date, int level) {
		Logger.t(TAG).i( "保存这条数据【flow】");
		CalendarDataBean bean;
		boolean isContain = calendDarIsContainDate(mSelectCadenlarDay);
		if (isContain) { //包含这个数据
			bean = getCalendarDataBean(date);
		} else { //不包含这个数据,先创建对象
			bean = new CalendarDataBean(date,account,false);
		}
		bean.setFlowlevel(level);
		bean.save();
	}

	/**
	 * 检查数据是否存在本地
	 *
	 * @param date
	 * @return
	 */
	private boolean calendDarIsContainDate(String date) {
		CalendarDataBean bean = getCalendarDataBean(date);
		return (bean != null);// 不为空,就说明包含数据
	}

	/**
	 * 获取指定date的数据bean
	 *
	 * @param date
	 * @return 数据bean
	 */
	private CalendarDataBean getCalendarDataBean(String date) {
		// Returns null when the database has no record for the date, which is what
		// calendDarIsContainDate tests.
		return SqlHelperUtil.getInstance(mContext).getCalendarDataBydate(date);
	}

	/***
	 * 根据等级获取等级描述
	 *
	 * @param level 1-5
	 * @return
	 */
	private String getPaintLevel(int level) {
		String str;
		// Levels outside 1 to 5 show the level-1 text; onTouch already limits levels to that
		// range.
		switch (level) {
			case 1:
				str = mLevelPiant1;
				break;
			case 2:
				str = mLevelPiant2;
				break;
			case 3:
				str = mLevelPiant3;
				break;
			case 4:
				str = mLevelPiant4;
				break;
			case 5:
				str = mLevelPiant5;
				break;
			default:
				str = mLevelPiant1;
				break;
		}
		return str;
	}

	/**
	 * 根据等级获取等级描述
	 *
	 * @param level 1-5
	 * @return
	 */
	private String getFlowLevel(int level) {
		String str;
		switch (level) {
			case 1:
				str = mLevelFlow1;
				break;
			case 2:
				str = mLevelFlow2;
				break;
			case 3:
				str = mLevelFlow3;
				break;
			case 4:
				str = mLevelFlow4;
				break;
			case 5:
				str = mLevelFlow5;
				break;
			default:
				str = mLevelFlow1;
				break;
		}
		return str;
	}

	@Override
	public void OnPopClickC(String[] resultData) {
		String result;
		// mProClick was set by whichever picker launcher ran last.
		switch (mProClick) {
			case CONTRACEPTION:
				result = resultData[0];
				mContraceptionWayTv.setText(result);
				// A choice made on a period day only shows a warning; it is still saved as sex
				// with the chosen method.
				if (mWomenMenseUtil.isInMense(mSelectCadenlarDay)) {// 经期内给出提示
					Toast.makeText(mContext, mCannotSex, Toast.LENGTH_SHORT).show();
				}
				// The picked label is turned back into its index in getContraceWay before saving.
				int position = getSelectPosition(result);
				saveCalendarDataSex(mSelectCadenlarDay, true, position);
				break;
			case MENSESTARTDAY:
				if (resultData.length >= 3) {
					// The three picker parts are joined into the yyyy-MM-dd form used for stored
					// dates.
					String resultDate = resultData[0] + "-" + resultData[1] + "-" + resultData[2];
					// A positive difference from today means the picked day is in the future,
					// which is rejected before anything is changed.
					int diff = DateUtil.getDiffDaybetweenDate(DateUtil.getToday(), resultDate);
					if (diff > 0) {
						//选择日期在今天之后
						Toast.makeText(mContext,mCannotOverToday,Toast.LENGTH_SHORT).show();
						return;
					}
					//设置经期
					mWomenMenseUtil.setLasterMenseDay(resultDate);
					if (womenBean != null) {
						womenBean.setMeneslasterday(resultDate);
						womenBean.save();
						setWomenStatus(womenBean);
					}
					// Selection returns to today, since the grid is rebuilt around the new start
					// and the old selection may no longer fit.
					mSelectCadenlarDay = mToDay;
					//同步资料到服务器
					updatePersonInfo(womenBean);
					updateCalendarView();
					// Moves the grid back to the system month and refreshes today's controls after
					// the start day changed.
					updateCalendarToday();
					setMiddleTvView(mSelectCadenlarDay);
				}


				break;

			default:
				break;
		}
	}


	/**
	 * 保存个人信息,设置生理状态
	 * @param womenBean
	 */
	private void updatePersonInfo(WomenBean womenBean) {
		// The upload is fire-and-forget: errors and completion are ignored and a reply is only
		// logged.
		Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Response<TUserBean> tUserBeanResponse) {
				Logger.t(TAG).i( "更新女性资料-日历");
			}
		};
		Map<String, String> map = getMap(womenBean);
		CHttpUtilCommon.getInstance().updatePersonInfo(map, subscriber);
	}

	/**
	 * 保存中用于保存个人资料的map
	 * @param womenBean 生理数据
	 * @return map
	 */
	private Map<String, String> getMap(WomenBean womenBean) {
		Map<String, String> map = new HashMap<>();
		if (womenBean != null) {
			// The status value becomes the server stage through getStataus.
			map.put("StageOfLife",getStataus(womenBean));
			// For stored status 4, the expected date is sent and the menstrual fields are sent as
			// fixed values; every other status sends the stored period data and "0" for the
			// expected date.
			if (womenBean.getWomenstatus() == 4) {
				map.put("ExpectedDateOfChild",womenBean.getExpecteday());
				map.put("LastMenstrualDate","0");
				map.put("MenstrualLength","5");
				map.put("MenstrualCycle","28");
			} else {
				map.put("ExpectedDateOfChild","0");
				map.put("LastMenstrualDate",womenBean.getMeneslasterday());
				map.put("MenstrualLength",womenBean.getMenseLength());
				map.put("MenstrualCycle",womenBean.getMenesInterval());
			}
			// Child fields are filled only for stored status 5; otherwise both are "0".
			if (womenBean.getWomenstatus() == 5) {
				map.put("ChildSex",womenBean.getBabygender());
				map.put("ChildBirth",womenBean.getBabybirthday());
			} else {
				map.put("ChildSex","0");
				map.put("ChildBirth","0");
			}
		} else {
			// Without a bean, every field gets a fixed default so the request always carries the
			// same keys.
			map.put("StageOfLife","0");
			map.put("LastMenstrualDate","0");
			map.put("MenstrualLength","5");
			map.put("MenstrualCycle","28");
			map.put("ExpectedDateOfChild","0");
			map.put("ChildSex","0");
			map.put("ChildBirth","0");
		}
		return map;
	}

	/**
	 * 获取生理状态对应的服务器阶段值,保存个人资料使用
	 * @param womenBean
	 * @return
	 */
	private String getStataus(WomenBean womenBean) {

		int status = womenBean.getWomenstatus();
		String stage = "0";
		// Statuses 2 to 5 map to stages one lower, so 3 becomes "2"; any other status stays "0".
		switch (status) {
			case 2:
				stage = "1";
			 	break;
			case 3:
				stage = "2";
			 	break;
			case 4:
			 	stage = "3";
			 	break;
			case 5:
				stage = "4";
			 	break;
		 	default:
		 		break;
		}
		return stage;
	}

	private int getSelectPosition(String result) {
		List<String> list = getContraceWay();
		int position = 0;
		// The last matching label wins, and a label not in the list maps to index 0.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(result)) {
				position = i;
			}
		}
		return position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.women_deatil_calendarView_arrowleft:
				// Paging back from month 1 goes to month 12 of the previous year; forward from 12
				// goes to month 1 of the next year.
				if (mCurrentmonth == 1) {
					mCurrentmonth = 12;
					mCurrentYear--;
				} else {
					mCurrentmonth--;
				}
				updateCalendarView();
				break;
			case R.id.women_deatil_calendarView_arrowright:
				if (mCurrentmonth == 12) {
					mCurrentmonth = 1;
					mCurrentYear++;
				} else {
					mCurrentmonth++;
				}
				updateCalendarView();
				break;
			case R.id.head_img_right://今日
				updateCalendarToday();
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 to 6 are weekday title cells and are ignored; only day cells change the
		// selection.
		CalendarDataBean bean = mCalendarData.get(position);// 获取点击的item
		if (!bean.isTitle()) {// 不是标题
			String select = bean.getTimeBean().getDateForDb();
			// The highlight is moved first, then the selected date is stored and the date line and
			// controls are rebuilt for it.
			updateSelectView(position);
			mSelectCadenlarDay = select;
			setMiddleTvView(mSelectCadenlarDay);
			setLayoutShow(mSelectCadenlarDay);// 根据选中的时间段要不要显示

		}
	}


	/**
	 * Classification of the selected date made by setLayoutShow; it tells the toggle handlers
	 * which edit a switch change means.
	 */
	enum CalendarStatus {
		MENSE_NONE_SELECT, // 当前日历无效
		MENSE_CURRENT_STARTDAY, // 经期开始日
		MENSE_CURRENT_STOPDAY, // 经期结束日
		MENSE_CURRENT_MENSE_IS_STOP, // 当前经期开始-结束之间
		MENSE_NEXT_MENSE_IS_START; // 下次月经开始区间
	}

	/**
	 * Identifies which popup is open, so OnPopClickC can read its result array correctly.
	 */
	enum ProfileClick {
		CONTRACEPTION, MENSESTARTDAY
	}

	/**
	 * 经期详细状态:无,安全期,经期,下次经期,排卵期,排卵日
	 */
	enum WomenMenseDetailStatus {
		NONE, SECURITYPERIOD, MENSEPERIOD, NEXTMENSEPERIOD, OVULATIIONPERIOD,OVULATIONDAY
	}


	/**
	 * Bound onto the separately inflated status page in initVew, not onto the activity's root
	 * view.
	 */
	public  class DayStatusViewHolder {
		@BindView(R.id.detail_daystautus_bg)
		ImageView mPagerOneBg;
		@BindView(R.id.detail_daystautus_day)
		TextView mPagerOnetv;
		@BindView(R.id.detail_daystautus_status)
		TextView mPagerOneStatusTv;
		@BindView(R.id.detail_daystautus_number)
		Dincondmediumfont mPagerOneNumberTv;
	}

	/**
	 * Bound onto the separately inflated calendar page in initVew; the arrows page the month and
	 * the grid lists its days.
	 */
	public class CalendarViewHolder {

		@BindView(R.id.women_deatil_calendarView_arrowleft)
		ImageView mCalendarLetf;

		@BindView(R.id.women_deatil_calendarView_arrowright)
		ImageView mCalendarRight;

		@BindView(R.id.women_deatil_calendarView_day)
		TextView mCalendarYearAndMonth;

		@BindView(R.id.women_deatil_calendarView)
		GridView mGridView;
	}

	/**
	 * The input is the undated getDiffOvulation value; only 1 to 10 have entries, and every other
	 * value shows "<1%".
	 */
	private String getPreingreadyPercence(int week) {

		String percent = "";
		switch (week) {

		case 1:
			percent = "15%";
			break;
		case 2:
			percent = "20%";
			break;
		case 3:
			percent = "25%";
			break;
		case 4:
			percent = "30%";
			break;
		case 5:
			percent = "35%";
			break;
		case 6:
			percent = "32%";
			break;
		case 7:
			percent = "27%";
			break;
		case 8:
			percent = "22%";
			break;
		case 9:
			percent = "18%";
			break;
		case 10:
			percent = "15%";
			break;

		default:
			percent = "<1%";
			break;
		}
		return percent;
	}


}
