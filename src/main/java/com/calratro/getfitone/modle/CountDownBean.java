/*
 * Holds the values for one countdown: id, length in seconds and two watch-related flags. All four
 * are set by the only constructor and can be changed later through setters.
 */
package com.calratro.getfitone.modle;

public class CountDownBean {
	private int countDownID;
	private int countDownSecond;
	private boolean isOpenWatchUI;
	private boolean isTestByWatch;

	public CountDownBean(int countDownID,int countDownSecond, boolean isOpenWatchUI, boolean isTestByWatch) {
		this.countDownID = countDownID;
		this.countDownSecond = countDownSecond;
		this.isOpenWatchUI = isOpenWatchUI;
		this.isTestByWatch = isTestByWatch;
	}

	public int getCountDownID() {
		return countDownID;
	}

	public void setCountDownID(int countDownID) {
		this.countDownID = countDownID;
	}

	public int getCountDownSecond() {
		return countDownSecond;
	}

	public void setCountDownSecond(int countDownSecond) {
		this.countDownSecond = countDownSecond;
	}

	public boolean isOpenWatchUI() {
		return isOpenWatchUI;
	}

	public void setOpenWatchUI(boolean openWatchUI) {
		isOpenWatchUI = openWatchUI;
	}

	public boolean isTestByWatch() {
		return isTestByWatch;
	}

	public void setTestByWatch(boolean testByWatch) {
		isTestByWatch = testByWatch;
	}

	/**
	 * The isTestByWatch value is printed under the label isCountDownByWatch, the field name
	 * CountDownBackBean uses for its flag.
	 */
	@Override
	public String toString() {
		return "CountDownBean{" +
				"countDownID=" + countDownID +
				", countDownSecond=" + countDownSecond +
				", isOpenWatchUI=" + isOpenWatchUI +
				", isCountDownByWatch=" + isTestByWatch +
				'}';
	}
}
