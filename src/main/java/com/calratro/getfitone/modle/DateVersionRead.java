/*
 * Tracks, per device, account and date, how far reading that day's data has got: a version number,
 * the position of the last original-data read, and whether sleep and original data are finished.
 * Rows live in the ActiveAndroid table DateVersionReads and are keyed by a flag built once in the
 * four-argument constructor. Progress fields are set afterwards through setters. Saving again with
 * the same key replaces the row.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 记录数据读取版本及数据获得情况
 */

@Table(name = "DateVersionReads")
public class DateVersionRead extends Model {


	/**
	 * Public and not set by either constructor, so it reads 0 until setDateVersion is called.
	 */
	@Column(name = "dateversions")
	public  int  dateVersion;
	/**
	 * Key order differs from DateVersionDown: bind state comes first, e.g. true-addr-a1-d for a
	 * bound device addr, account a1 and date d.
	 */
	@Column(name = "DVRFlags",onUniqueConflict = Column.ConflictAction.REPLACE ,unique = true)
	private String DVRFlag;// isBind-bluetoothAddress-account-date，某一天数据读取情况的唯一标识
	@Column(name = "Accounts")
	private String account;//账户
  @Column(name = "BluetoothAddresss")
	private String bluetoothAddress;//绑定设备的蓝牙地址
	@Column(name = "isBinds")
	private boolean isBind;//是否为绑定设备的读取
	@Column(name = "Dates")
	private String date;
	/**
	 * Starts at 0 in a new bean, so reading for a fresh day begins from the start unless a saved
	 * position is set.
	 */
	@Column(name = "originalPositions")
	private int originalPosition;// 上次读取原始数据的位置
	@Column(name = "isFinishSleeps")
	private boolean isFinishSleep;// 当天的睡眠数据是否读取完毕
	@Column(name = "isFinishOriginals")
	private boolean isFinishOriginal;// 当天的原始数据是否读取完毕，与isFinishSleep不一致的原因是，在获取到当天睡眠数据的时候，会继续获取原始数据，但是，此时原始数据还没读取完呢。

	/**
	 * Leaves the key and all progress fields at their defaults.
	 */
	public DateVersionRead(){

	}

	/**
	 * Only this constructor builds the key; the setters below change their fields without touching
	 * DVRFlag.
	 */
	public DateVersionRead(String account, String bluetoothAddress, boolean isBind, String date){
		this.DVRFlag   =  isBind+"-"+bluetoothAddress+"-"+account+"-"+date;
		this.account   =  account;
		this.bluetoothAddress = bluetoothAddress;
		this.isBind  =  isBind;//是绑定设备
		this.date = date;

	}
	public int getDateVersion() {
		return dateVersion;
	}
	public void setDateVersion(int dateVersion) {
		this.dateVersion = dateVersion;
	}
	public String getDVRFlag() {
		return DVRFlag;
	}
	/**
	 * Replacing the key directly can make it disagree with the account, device, bind and date
	 * fields.
	 */
	public void setDVRFlag(String dvrFlag) {
		DVRFlag = dvrFlag;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getBluetoothAddress() {
		return bluetoothAddress;
	}
	public void setBluetoothAddress(String bluetoothAddress) {
		this.bluetoothAddress = bluetoothAddress;
	}
	public boolean isBind() {
		return isBind;
	}
	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getOriginalPosition() {
		return originalPosition;
	}
	public void setOriginalPosition(int originalPosition) {
		this.originalPosition = originalPosition;
	}
	public boolean isFinishSleep() {
		return isFinishSleep;
	}
	public void setFinishSleep(boolean isFinishSleep) {
		this.isFinishSleep = isFinishSleep;
	}
	public boolean isFinishOriginal() {
		return isFinishOriginal;
	}
	public void setFinishOriginal(boolean isFinishOriginal) {
		this.isFinishOriginal = isFinishOriginal;
	}

	
	/**
	 * Short log form showing the key and progress only; the identity fields are already inside the
	 * key.
	 */
	public String toLogString() {
		return "DateVersionRead{" +
				"DVRFlag='" + DVRFlag + '\'' +
				", originalPosition=" + originalPosition +
				", isFinishSleep=" + isFinishSleep +
				", isFinishOriginal=" + isFinishOriginal +
				", dateVersion=" + dateVersion +
				'}';
	}

	@Override
	public String toString() {
		return "DateVersionRead{" +
				"DVRFlag='" + DVRFlag + '\'' +
				", account='" + account + '\'' +
				", bluetoothAddress='" + bluetoothAddress + '\'' +
				", isBind=" + isBind +
				", date='" + date + '\'' +
				", originalPosition=" + originalPosition +
				", isFinishSleep=" + isFinishSleep +
				", isFinishOriginal=" + isFinishOriginal +
				", dateVersion=" + dateVersion +
				'}';
	}
}
