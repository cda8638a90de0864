/*
 * Holds a default string and a list of string choices, both set in the constructor and replaceable
 * through setters; the list reference is kept as passed, so later changes made by the caller show
 * through getPickData.
 */
package com.calratro.getfitone.modle;

import java.util.List;

public class PopDataBean {
	private String defaultvalueStr;
	private List<String> pickData;
	public PopDataBean(String defaultvalueStr, List<String> pickData) {
		super();
		this.defaultvalueStr = defaultvalueStr;
		this.pickData = pickData;
	}
	public String getDefaultvalueStr() {
		return defaultvalueStr;
	}

	public void setDefaultvalueStr(String defaultvalueStr) {
		this.defaultvalueStr = defaultvalueStr;
	}

	public List<String> getPickData() {
		return pickData;
	}

	public void setPickData(List<String> pickData) {
		this.pickData = pickData;
	}
	
	
}
