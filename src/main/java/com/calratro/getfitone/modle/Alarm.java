/*
 * Holds one alarm as a single minute-of-day count and an on/off flag that can be changed after
 * construction.
 */
package com.calratro.getfitone.modle;

public class Alarm {
	private int alarmTime;
	private boolean isOpen;
	public Alarm(int hour,int min,boolean isOpen) {
		// Hour and minute are packed into minutes since midnight, e.g. 7:30 gives 7 * 60 + 30 =
		// 450.
		this.alarmTime = hour * 60 + min;
		this.isOpen = isOpen;
	}

	public Alarm(int alarmTime, boolean isOpen) {
		this.alarmTime = alarmTime;
		this.isOpen = isOpen;
	}

	public int getAlarmTime() {
		return alarmTime;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}
}
