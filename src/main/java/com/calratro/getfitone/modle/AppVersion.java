/*
 * Carries the fields of one app version record as plain mutable properties: seven strings and four
 * ints. Each is read and written through its own getter and setter, with no validation, parsing or
 * derived values. toString lists every field in declaration order.
 */
package com.calratro.getfitone.modle;

public class AppVersion {
	private String Version;
	private String Url;
	private String Type;
	private String Des;
	private String MD5;
	/**
	 * Size is kept as text, so a caller must parse it before doing any arithmetic with it.
	 */
	private String Size;
	private String Mark;
	/**
	 * The four int fields start at 0 until their setters run; nothing here checks their range or
	 * how they relate to each other.
	 */
	private int UiStartPosition;
	private int UiMidPosition;
	private int UiWritePostion;
	private int UiWriteFileLenth;
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		Version = version;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getDes() {
		return Des;
	}
	public void setDes(String des) {
		Des = des;
	}
	public String getMD5() {
		return MD5;
	}
	public void setMD5(String mD5) {
		MD5 = mD5;
	}
	public String getSize() {
		return Size;
	}
	public void setSize(String size) {
		Size = size;
	}
	public String getMark() {
		return Mark;
	}
	public void setMark(String mark) {
		Mark = mark;
	}
	
	public int getUiStartPosition() {
		return UiStartPosition;
	}
	public void setUiStartPosition(int uiStartPosition) {
		UiStartPosition = uiStartPosition;
	}
	public int getUiMidPosition() {
		return UiMidPosition;
	}
	public void setUiMidPosition(int uiMidPosition) {
		UiMidPosition = uiMidPosition;
	}
	public int getUiWritePostion() {
		return UiWritePostion;
	}
	public void setUiWritePostion(int uiWritePostion) {
		UiWritePostion = uiWritePostion;
	}
	public int getUiWriteFileLenth() {
		return UiWriteFileLenth;
	}
	public void setUiWriteFileLenth(int uiWriteFileLenth) {
		UiWriteFileLenth = uiWriteFileLenth;
	}
	/**
	 * Prints the raw values, so an unset string field appears as the text null.
	 */
	@Override
	public String toString() {
		return "AppVersion{" +
				"Version='" + Version + '\'' +
				", Url='" + Url + '\'' +
				", Type='" + Type + '\'' +
				", Des='" + Des + '\'' +
				", MD5='" + MD5 + '\'' +
				", Size='" + Size + '\'' +
				", Mark='" + Mark + '\'' +
				", UiStartPosition=" + UiStartPosition +
				", UiMidPosition=" + UiMidPosition +
				", UiWritePostion=" + UiWritePostion +
				", UiWriteFileLenth=" + UiWriteFileLenth +
				'}';
	}
}
