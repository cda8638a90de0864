/*
 * Carries the reply to a countdown operation: whether it succeeded, which phase it reports, its
 * id, two second counts and two watch-related flags. The six-argument constructor fills everything
 * except the phase. The phase comes only from setStatus, using the nested enum of four countdown
 * phases. toString prints every field, with status last.
 */
package com.calratro.getfitone.modle;

public class CountDownBackBean {
	private boolean isOprateSuccess;
	/**
	 * Set by neither constructor, so it stays null until setStatus is called, and toString then
	 * shows null.
	 */
	private CountDownStatus status;
	private int countDownID;
	/**
	 * Default and app second counts are kept side by side; nothing here picks one or checks that
	 * they agree.
	 */
	private int countDownSecondDefault;
	private int countDownSecondApp;
	public CountDownBackBean(){
		
	}

	/**
	 * Declared after the no-argument constructor but still plain instance fields, false until set.
	 */
	private boolean isOpenWatchUI;
	private boolean isCountDownByWatch;

	public CountDownBackBean(boolean isOprateSuccess, int countDownID, int countDownSecondDefault, int countDownSecondApp, boolean isOpenWatchUI, boolean isCountDownByWatch) {
		this.isOprateSuccess = isOprateSuccess;
		this.countDownID = countDownID;
		this.countDownSecondDefault = countDownSecondDefault;
		this.countDownSecondApp = countDownSecondApp;
		this.isOpenWatchUI = isOpenWatchUI;
		this.isCountDownByWatch = isCountDownByWatch;
	}

	public boolean isOprateSuccess() {
		return isOprateSuccess;
	}
	public void setOprateSuccess(boolean isOprateSuccess) {
		this.isOprateSuccess = isOprateSuccess;
	}
	public CountDownStatus getStatus() {
		return status;
	}
	public void setStatus(CountDownStatus status) {
		this.status = status;
	}
	public int getCountDownID() {
		return countDownID;
	}

	public void setCountDownID(int countDownID) {
		this.countDownID = countDownID;
	}

	public int getCountDownSecondDefault() {
		return countDownSecondDefault;
	}

	public void setCountDownSecondDefault(int countDownSecondDefault) {
		this.countDownSecondDefault = countDownSecondDefault;
	}

	public int getCountDownSecondApp() {
		return countDownSecondApp;
	}

	public void setCountDownSecondApp(int countDownSecondApp) {
		this.countDownSecondApp = countDownSecondApp;
	}

	public boolean isOpenWatchUI() {
		return isOpenWatchUI;
	}

	public void setOpenWatchUI(boolean openWatchUI) {
		isOpenWatchUI = openWatchUI;
	}

	public boolean isCountDownByWatch() {
		return isCountDownByWatch;
	}

	public void setCountDownByWatch(boolean countDownByWatch) {
		isCountDownByWatch = countDownByWatch;
	}

	@Override
	public String toString() {
		return "CountDownBackBean{" +
				"isOprateSuccess=" + isOprateSuccess +
				", countDownID=" + countDownID +
				", countDownSecondDefault=" + countDownSecondDefault +
				", countDownSecondApp=" + countDownSecondApp +
				", isOpenWatchUI=" + isOpenWatchUI +
				", isCountDownByWatch=" + isCountDownByWatch +
				", status=" + status +
				'}';
	}

	/**
	 * Phases recorded in status; ordinal order follows declaration order, from reading through
	 * setting and running to ending.
	 */
	public enum CountDownStatus {

		/**
		 * 手表读取时间
		 */
		COUNT_READ,
		/**
		 * app设置时间到手表
		 */
		COUNT_SETTING,
		/**
		 * 手表直接测试
		 */
		COUNT_ING,
		/**
		 * 倒计时结束
		 */
		COUNT_END
	}

}
