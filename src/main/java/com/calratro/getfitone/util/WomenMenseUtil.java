/*
 * Works out menstrual-cycle dates from the start date of the last period, the period length and
 * the cycle length. Each query counts the days from lasterMenseDay to a date through DateUtil, and
 * repeating checks take that count modulo intervalDay to get the position in the cycle. Ovulation
 * day is at offset intervalDay-14, and the window runs from five days before it to four days after
 * it.
 */
package com.calratro.getfitone.util;

import com.orhanobut.logger.Logger;

public class WomenMenseUtil {
    private static final String TAG="WomenMenseUtil";
   String lasterMenseDay;
    //月经长度
    int lengthDay;
    //月经周期  周期长度
    int intervalDay;
    //怀孕
    boolean isPreing;

    /**
     * Only logs the derived dates: a 28-day cycle with a 5-day period gives offsets 0 to 4 for the
     * period, 14 for ovulation and 9 to 18 for the window.
     */
    public WomenMenseUtil(String lasterMenseDay, int lengthDay,
	    int intervalDay, boolean isPreing) {
	this.lasterMenseDay = lasterMenseDay;
	this.lengthDay = lengthDay;
	this.intervalDay = intervalDay;
	this.isPreing=isPreing;
	Logger.t(TAG).i("上一次月经="+lasterMenseDay);
	Logger.t(TAG).i("下次经期日="+DateUtil.getOffsetDate(lasterMenseDay, intervalDay));
	Logger.t(TAG).i("月经长度="+lengthDay);
	Logger.t(TAG).i("周期长度="+intervalDay);
	Logger.t(TAG).i("经期期间="+DateUtil.getOffsetDate(lasterMenseDay, 0)
		+"到"
		+DateUtil.getOffsetDate(lasterMenseDay, lengthDay-1));
	Logger.t(TAG).i("排卵日="+DateUtil.getOffsetDate(lasterMenseDay, intervalDay-14));
	Logger.t(TAG).i("排卵期间="+DateUtil.getOffsetDate(lasterMenseDay, intervalDay-14-5)
		+"到"
		+DateUtil.getOffsetDate(lasterMenseDay, intervalDay-14+4));
    }
    public String getStartMenseEndDay() {
	return DateUtil.getOffsetDate(lasterMenseDay, lengthDay-1);
    }
    public boolean isInMenseAddfive(String day){
	int diffDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, day);
	// Dates before lasterMenseDay give a negative diff and return false.
	return (diffDay>=0)&&(diffDay<=(lengthDay+4))&&(diffDay<=14);
    }
    /**
     * Field initializers run before the constructor body, so this is fixed when the object is
     * created and stays there unless setmToDay is called.
     */
    String mToDay=DateUtil.getToday();
    public boolean isInCurrentMenseAndTodayDay(String day){
	int diffDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, day);
	int diffToDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, mToDay);
	return (diffDay>=0)&&(diffDay<=diffToDay);
    }
    /**
     * Returns the 1-based day within the cycle: 30 days after the start with intervalDay 28 gives
     * 30%28+1 = 3. A zero interval returns the raw difference without the +1.
     */
    public int getDiffMense(String day){
	int diffDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, day);
	if (diffDay>0) {
	    if (intervalDay==0) {
		return diffDay;
	    }
	    diffDay=diffDay%intervalDay;
	}
	diffDay=diffDay+1;
	return diffDay;
    }
    public int getDiffNextMense(String day){
	int diffDay=getDiffMense(day);
	return intervalDay-diffDay;
    }
    /** 距排卵期第一天的天数*/
    public int getDiffOvulation(String day){
	// The window starts intervalDay-19 days after the last period, so in a 28-day cycle the count
	// is 1 at offset 9.
	int diffDay=intervalDay-14-5;
	String mStartDay=DateUtil.getOffsetDate(lasterMenseDay, diffDay);
	int today=DateUtil.getDiffDaybetweenDate(mStartDay, day)+1;
	if (intervalDay==0) {
	    return today;
	}
	if (today>=intervalDay) {
	    today=today%intervalDay;
	}
	return today;
    }
    public int getDiffOvulation(){
	return getDiffOvulation(mToDay);
    }
    public boolean isInOvlution(String day){
	int diffDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, day);
	if (intervalDay==0) {
	    return false;
	}
	// intervalDay is checked above because modulo by zero would throw ArithmeticException.
	diffDay=diffDay%intervalDay;
	int start=intervalDay-14-5;
	int end=intervalDay-14+4;
	if (start<=diffDay&&diffDay<=end) {
	    return true;
	}
	return false;
    }
    public boolean isOvulationDay(String day){
	int diffDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, day);
	if (intervalDay==0) {
	    return false;
	}
	diffDay=diffDay%intervalDay;
	int ovulationDay=intervalDay-14;
	return diffDay==ovulationDay;
    }
    public boolean isInMense(String day){
	int diffDay=DateUtil.getDiffDaybetweenDate(lasterMenseDay, day);
	// With a zero interval, or a date before the last period, the day is never in a period.
	if (diffDay>=0&&intervalDay!=0) {
	    diffDay=diffDay%intervalDay;
	    if (diffDay<lengthDay) {
		return true;
	    }
	}
	return false;
    }
    public boolean isInNextMense(String day){
	// Together with isCurrentMense, this splits isInMense by whether the date lies at least one
	// full cycle after lasterMenseDay.
	return isInMense(day)&&DateUtil.getDiffDaybetweenDate(lasterMenseDay, day)>=intervalDay;
    }
    public boolean isCurrentMense(String day){
	return isInMense(day)&&DateUtil.getDiffDaybetweenDate(lasterMenseDay, day)<intervalDay;
    }
    public boolean isPreing() {
        return isPreing;
    }
    public void setPreing(boolean isPreing) {
        this.isPreing = isPreing;
    }
    public String getLasterMenseDay() {
        return lasterMenseDay;
    }
    public void setLasterMenseDay(String lasterMenseDay) {
        this.lasterMenseDay = lasterMenseDay;
    }
    public void setLengthDay(int lengthDay) {
        this.lengthDay = lengthDay;
    }
    public int getLengthDay() {
        return lengthDay;
    }
    public int getIntervalDay() {
        return intervalDay;
    }
    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }
    public String getmToDay() {
        return mToDay;
    }
    public void setmToDay(String mToDay) {
        this.mToDay = mToDay;
    }
	
}
