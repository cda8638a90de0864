/*
 * Plain holder pairing an account with a Bluetooth address and a bind flag. Fields start null and
 * false, and are filled only through setters.
 */
package com.calratro.getfitone.modle;

public class BindDataBean {
	private String account;
	private String bluetoothAddress;
	private boolean isBind;

	public BindDataBean(){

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

	/**
	 * Same field the other beans store in their isBind columns; here it is not persisted and has
	 * no effect on any other field.
	 */
	public boolean isBind() {
		return isBind;
	}

	public void setBind(boolean bind) {
		isBind = bind;
	}

	@Override
	public String toString() {
		return "BindDataBean{" +
				"account='" + account + '\'' +
				", bluetoothAddress='" + bluetoothAddress + '\'' +
				", isBind=" + isBind +
				'}';
	}
}
