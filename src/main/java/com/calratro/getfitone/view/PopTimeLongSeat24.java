package com.calratro.getfitone.view;

import android.content.Context;

import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.util.BaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * pop -- a sedentary reminder time on the 24-hour clock, no earlier than minHour:minMinute (the
 * start time, when the end is picked) and no later than the last hour's full hour.
 */
public class PopTimeLongSeat24 extends PopTime1 {
	private final int mMinHour;
	private final int mMinMinute;
	private final String mLastHour;

	public PopTimeLongSeat24(Context context, String title, List<PopDataBean> columns, int minHour, int minMinute,
			OnPopClickCallback onPopClickCallback) {
		super(context, title, columns, onPopClickCallback);
		mMinHour = minHour;
		mMinMinute = minMinute;
		List<String> hours = new ArrayList<>();
		for (String hour : columns.get(0).getPickData()) {
			if (BaseUtil.getInterValue(hour) >= minHour) {
				hours.add(hour);
			}
		}
		mLastHour = hours.get(hours.size() - 1);
		setColumn(0, hours);
		onColumnSelected(0);
	}

	/** The minutes follow the hour: from minMinute in the first allowed hour, only "00" in the last. */
	@Override
	protected void onColumnSelected(int column) {
		if (column != 0) {
			return;
		}
		int from = BaseUtil.getInterValue(mValues[0]) == mMinHour ? mMinMinute : 0;
		int to = mValues[0].equals(mLastHour) ? 0 : 59;
		List<String> minutes = new ArrayList<>();
		for (int m = from; m <= to; m++) {
			minutes.add(m < 10 ? "0" + m : "" + m);
		}
		setColumn(1, minutes);
	}
}
