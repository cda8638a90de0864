/*
 * Maps one blood pressure reading to the ActiveAndroid table bloodprussure, keyed by a composite
 * flag string. The full constructor builds that flag and the Date column from the given TimeBean,
 * so both are fixed at creation. The setters afterwards change single fields only. compareTo
 * orders readings by clock time, latest first.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "bloodprussure")
public class BPBean extends Model implements Comparable{

	/**
	 * Unique column with REPLACE on conflict: saving a reading whose flag matches an existing row
	 * overwrites that row instead of adding a second one.
	 */
	@Column(name = "bpFlags",onUniqueConflict = Column.ConflictAction.REPLACE ,unique = true)
	public String  BpFlag;//血压的SBFlag = Account-isBind-BluetoothAddress-Date-Colck-HighValue/LowValue;


	@Column(name = "Dates")
	public String  Date;
	@Column(name = "Accounts")
	public String  Account;
	@Column(name = "Times")
	public TimeBean  Time;//包括日期和时间
	@Column(name = "highvalus")
	public int HighValue;//单位/毫米水银柱
	@Column(name = "lowvalus")
	public int LowValue;//单位/毫米水银柱
	@Column(name = "isManuals")
	public boolean isManual;//默认是自动的
	@Column(name = "BluetoothAddresss")
	public String  BluetoothAddress;
	@Column(name = "isBinds")
	public boolean  isBind;//是否为绑定设备
	/**
	 * Leaves every field at its default: null strings and Time, zero values, false flags.
	 */
	public BPBean(){

	}

	/**
	 * 新建血压数据
	 */
	public BPBean(String account, TimeBean Time, int HighValue, int LowValue, boolean isManual, String BluetoothAddress, boolean isBind){

		// Ending the flag with both values means readings with equal account, device and clock but
		// different pressures, e.g. 120/80 and 118/79, get separate rows. Time must not be null
		// here, or this line throws.
		this.BpFlag    = account+"-"+isBind+"-"+ BluetoothAddress +"-"+Time.getDateAndClockForDb()+"-"+HighValue+"/"+LowValue;
		this.Account = account;
		this.isBind = isBind;
		this.Time = Time;
		this.HighValue = HighValue;
		this.LowValue = LowValue;
		this.isManual = isManual;
		this.BluetoothAddress = BluetoothAddress;
		// Date is derived from Time once; a later setTime does not update Date or the flag.
		this.Date = Time.getDateForDb();
	}
	public String getAccount(){
		return Account;
	}
	public void setAccount(String account){
		this.Account = account;
	}

	public String getSBFlag() {
		return BpFlag;
	}

	public void setSBFlag(String BpFlag) {
		this.BpFlag = BpFlag;
	}

	public void setDate(String Date){
		this.Date = Date;
	}


	public TimeBean getTime() {
		return Time;
	}
	public void setTime(TimeBean time) {
		Time = time;
	}
	public int getHighValue() {
		return HighValue;
	}
	/**
	 * Changing a value through these setters leaves BpFlag holding the value it was built with,
	 * unless setSBFlag is also called.
	 */
	public void setHighValue(int highValue) {
		HighValue = highValue;
	}
	public int getLowValue() {
		return LowValue;
	}
	public void setLowValue(int lowValue) {
		LowValue = lowValue;
	}
	public boolean isManual() {
		return isManual;
	}
	public void setManual(boolean isManual) {
		this.isManual = isManual;
	}
	public boolean isBind() {
		return isBind;
	}
	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}

	public String getDate() {
		return Date;
	}

	public String getBluetoothAddress() {
		return BluetoothAddress;
	}
	public void setBluetoothAddress(String bluetoothAddress) {
		BluetoothAddress = bluetoothAddress;
	}
	
	/**
	 * Short log form that prints only the flag, which already encodes account, bind state, device,
	 * time and values.
	 */
	public String toLogString() {
		return "BPBean{" +
				"SBFlag='" + BpFlag + '\'' +
				'}';
	}

	@Override
	public String toString() {
		return "BPBean{" +
				"SBFlag='" + BpFlag + '\'' +
				", Date='" + Date + '\'' +
				", Account='" + Account + '\'' +
				", Time=" + Time +
				", HighValue=" + HighValue +
				", LowValue=" + LowValue +
				", isManual=" + isManual +
				", BluetoothAddress='" + BluetoothAddress + '\'' +
				", isBind=" + isBind +
				'}';
	}

	/**
	 * 降序
	 */
	@Override
	public int compareTo(Object o) {
		// Only the clock is compared, not the date. When both clocks are the same object the
		// result stays 0; otherwise their natural order is negated, so larger clocks sort first.
		BPBean another = (BPBean)o;
		int result = 0;
		if(this.Time.getColck() != another.getTime().getColck()){
			result = this.Time.getColck().compareTo(another.getTime().getColck());
		}
		return -result;
	}
}
