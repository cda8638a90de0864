/*
 * Holds four values given to its constructor, position, sleepCount, whichday and content, with a
 * getter and setter for each and a toString that prints all four.
 */
package com.calratro.getfitone.modle;

public class SleepItemBean {
	private int position;
	private int sleepCount;
	private int whichday;
	private String content;
	public SleepItemBean(int position, int sleepCount, int whichday,
			String content) {
		super();
		this.position = position;
		this.sleepCount = sleepCount;
		this.whichday = whichday;
		this.content = content;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getSleepCount() {
		return sleepCount;
	}
	public void setSleepCount(int sleepCount) {
		this.sleepCount = sleepCount;
	}
	public int getWhichday() {
		return whichday;
	}
	public void setWhichday(int whichday) {
		this.whichday = whichday;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	@Override
	public String toString() {
		// Example: position 2, sleepCount 5, whichday 1 and content "x" print as
		// SleepItemBean{position=2, sleepCount=5, whichday=1, content='x'}.
		return "SleepItemBean{position=" + position + ", sleepCount="
				+ sleepCount + ", whichday=" + whichday + ", content='"
				+ content + "'}";
	}
	
	
}
