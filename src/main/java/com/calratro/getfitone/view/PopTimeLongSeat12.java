package com.calratro.getfitone.view;

import android.content.Context;

import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.util.BaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * pop -- a sedentary reminder time on the 12-hour clock: hour, minute and "AM"/"PM" wheels. AM
 * lists lowHour to 11, PM 01 to lastHour and then 12; at lastHour only the full hour is left.
 */
public class PopTimeLongSeat12 extends PopTime1 {
	private final int mLowHour;
	private final int mLastHour;

	public PopTimeLongSeat12(Context context, String title, List<PopDataBean> columns, int lowHour, int lastHour,
			OnPopClickCallback onPopClickCallback) {
		super(context, title, columns, onPopClickCallback);
		mLowHour = lowHour;
		mLastHour = lastHour;
	}

	/** AM/PM rebuilds the hours, and the hour the minutes. */
	@Override
	protected void onColumnSelected(int column) {
		if (column == 2) {
			boolean am = "AM".equals(mValues[2]);
			List<String> hours = new ArrayList<>();
			for (int h = am ? mLowHour : 1; h <= (am ? 11 : mLastHour); h++) {
				hours.add(h < 10 ? "0" + h : "" + h);
			}
			if (!am) {
				hours.add("12");
			}
			setColumn(0, hours);
		}
		if (column != 1) {
			List<String> minutes = new ArrayList<>();
			for (int m = 0; m <= (!"AM".equals(mValues[2]) && BaseUtil.getInterValue(mValues[0]) == mLastHour ? 0 : 59); m++) {
				minutes.add(m < 10 ? "0" + m : "" + m);
			}
			setColumn(1, minutes);
		}
	}
}
