/*
 * Builds the month grid for a period and pregnancy calendar: trailing days of the previous month,
 * every day of the requested month, then leading days of the next month, 35 or 42 cells in all.
 * getCalendarInstance builds the list first and then marks each cell. In pregnancy mode, as
 * reported by WomenMenseUtil, it marks the expected birth date; otherwise it marks period,
 * ovulation and predicted-period days. The pregnancy pass also saves days that have no stored row
 * for the account.
 */
package com.calratro.getfitone.util;

import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.calratro.getfitone.modle.CalendarDataBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarGridDataUtil {
    private static final String TAG = "CalendarGridDataUtil";
	/**
	 * A new list is created on each getCalendarInstance call and returned directly.
	 */
	List<CalendarDataBean> mListCalendar;
	WomenMenseUtil mWomenMenseUtil;
	/**
	 * Read once when the object is created, so all beans and database lookups use the account
	 * current at that time.
	 */
	String account = SqlHelperUtil.getUserbean().getAccount();
	/**
	 * Compared by string equality with TimeBean.getDateForDb(), so it must use the same format.
	 */
	String mExpectBirthDay;
	public CalendarGridDataUtil(WomenMenseUtil util,String expectBirthDay) {
		mWomenMenseUtil = util;
		mExpectBirthDay = expectBirthDay;
	}
	/**
	 * 返回日历内容
	 * @param year
	 * @param month
	 * @return
	 */
	public List<CalendarDataBean> getCalendarInstance(int year,int month){
		// lasterMonthCount is the number of cells before day 1. initCalendarList must run before
		// addCalendarList, because it creates the list that addCalendarList fills.
		int monthDay = SpecialCalendar.getDaysOfMonth(year, month);
		int lasterMonthCount = SpecialCalendar.getWeekdayOfMonth(year, month);
		initCalendarList(monthDay,lasterMonthCount);
		addCalendarList(year, month, monthDay, lasterMonthCount);

	    //update Calendar
		checkStateCalendarList();
		return mListCalendar;
	}

	private void checkStateCalendarList() {
		if(mWomenMenseUtil.isPreing()){
			checkDayPeringStatus();
		}else{		
			// Outside pregnancy mode, cells stay unmarked until a last period day is stored.
			if(!TextUtils.isEmpty(mWomenMenseUtil.getLasterMenseDay())){
				checkDayMenseStatus();
			}
		}
	}
	private void addCalendarList(int year, int month, int monthDay, int lasterMonthCount) {
		List<CalendarDataBean> lasterMonthList = getLasterMonthDay(year, month, lasterMonthCount);
		List<CalendarDataBean> currentMonthList = getCurrentMonthDay(year, month, monthDay);
		int nextMonthCount = getNextMonthDay(monthDay,lasterMonthCount);
		List<CalendarDataBean> nextMonthList = getNextMonthDay(year, month, nextMonthCount);
	
		mListCalendar.addAll(lasterMonthList);
		mListCalendar.addAll(currentMonthList);
		mListCalendar.addAll(nextMonthList);
	}
	private void initCalendarList(int monthDay, int lasterMonthCount) {
		// Uses the same 35/42 test as getNextMonthDay, so the capacity matches the final cell
		// count.
		if(monthDay + lasterMonthCount>35){
			mListCalendar = new ArrayList<CalendarDataBean>(42);			
		}else{
			mListCalendar = new ArrayList<CalendarDataBean>(35);
		}
	}
	/**
	 * 上月的天数
	 * @param year
	 * @param month
	 * @param lasterMonthCount
	 * @return
	 */
	private List<CalendarDataBean> getLasterMonthDay(int year,int month,int lasterMonthCount){
		int currentLasterYear = year;
		int currentLasterMonth;
		if(month==1){//over year
			currentLasterMonth = 12;
			currentLasterYear = year - 1;
		}else{
			currentLasterMonth = month - 1;
		}
		int currentLasterMonthCount = SpecialCalendar.getDaysOfMonth(currentLasterYear, currentLasterMonth);
		List<CalendarDataBean> list = new ArrayList<CalendarDataBean>();
		// Takes the last lasterMonthCount days of the previous month: with 30 days and 3 cells
		// this gives 28, 29 and 30. January wraps to December of the previous year.
		for(int i = currentLasterMonthCount-lasterMonthCount +1;i<=currentLasterMonthCount;i++){
			TimeBean time = new TimeBean(currentLasterYear, currentLasterMonth, i);
			CalendarDataBean bean = new CalendarDataBean(time,account,false);
			bean.setLasterMonth(true);
			list.add(bean);
		}
		return list;
	}
	
	private List<CalendarDataBean> getCurrentMonthDay(int currentYear ,int currentMonth,int monthDayCount){
		List<CalendarDataBean> list = new ArrayList<CalendarDataBean>();
		for(int i=1;i<=monthDayCount;i++){
			TimeBean time = new TimeBean(currentYear, currentMonth, i);
			CalendarDataBean bean = new CalendarDataBean(time, account, false);
			bean.setCurrnetMohth(true);
			list.add(bean);
		}	
		return list;	
	}
	/**
	 * 下个月天数
	 * @param currentYear
	 * @param currentMonth
	 * @param nextMonthCount
	 * @return
	 */
	private List<CalendarDataBean> getNextMonthDay(int currentYear ,int currentMonth,int nextMonthCount){
		int nextYear = currentYear;
		int nextMonth;
		if(currentMonth==12){//over year
			nextMonth = 1;
			nextYear += 1;
		}else{
			nextMonth = currentMonth + 1;
		}
		List<CalendarDataBean> list = new ArrayList<CalendarDataBean>();
		
		for(int i=1;i<=nextMonthCount;i++){
			TimeBean time = new TimeBean(nextYear, nextMonth, i);
			CalendarDataBean bean = new CalendarDataBean(time, account, false);
			bean.setNextMonth(true);
			list.add(bean);
		}	
		return list;	
	}

	/**
	 * 根据预产期 比较日期 设置日期状态 为预产期状态
	 */
	private void checkDayPeringStatus() {
		
		for(CalendarDataBean bean :mListCalendar){
			if(!bean.isTitle()){
				TimeBean beanTime = bean.getTimeBean();
				if(beanTime!=null){
					String beanstring = beanTime.getDateForDb();
					if(beanstring.equals(mExpectBirthDay)){
						bean.setPridictionBabyDay(true);
					}
					// Today is marked selected in both passes.
					if(beanstring.equals(DateUtil.getToday())){
						bean.setSelected(true);
					}
					// A day already stored keeps its marks (love, protection, flow, pain).
					if (new Select().from(CalendarDataBean.class).where("Accounts=?", account)
							.where("Dates=?", beanstring).executeSingle() == null) {
						beanTime.save();
						bean.save();
					}
				}
			
			}
		}
	}

	/**
	 * 比较日期状态 设置日期状态
	 */
	private void checkDayMenseStatus() {
		
		for(CalendarDataBean bean :mListCalendar){
			if(!bean.isTitle()){
				TimeBean beanTime = bean.getTimeBean();
				if(beanTime!=null){
					String beanstring = beanTime.getDateForDb();					
					 //检查给定日期 是否为月经期
					if(mWomenMenseUtil.isCurrentMense(beanstring)){
						bean.setMensePeriod(true);
					}
					//是否在实际排卵期
					if(mWomenMenseUtil.isInOvlution(beanstring)){
						// The ovulation day is tested only inside the ovulation period, so no day
						// outside it gets that flag.
						if(mWomenMenseUtil.isOvulationDay(beanstring)){
							bean.setOvluationDay(true); //排卵日期
						}
						bean.setOvluationPeriod(true);//排卵期
					}
					//月经预测期 
					if(mWomenMenseUtil.isInNextMense(beanstring)){
						bean.setMensePeriodPridiction(true);
					}
					//当前日期
					if(beanstring.equals(DateUtil.getToday())){
						bean.setSelected(true);
					}
				}
			
			}
		}
		
  
	}
	private int getNextMonthDay(int monthDay, int lasterMonthCount) {
		int nextMonthCount;
		// Example: 31 days after 5 leading cells totals 36, so 42−36 = 6 next-month days. 28 days
		// with no leading cells gives 7.
		if(monthDay + lasterMonthCount>35){
			nextMonthCount = 42 - monthDay - lasterMonthCount;
		}else{
			nextMonthCount = 35 - monthDay - lasterMonthCount;
		}
		return nextMonthCount;
	}
}
