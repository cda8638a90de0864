package com.calratro.getfitone.view;

import android.content.Context;

import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;

import java.util.List;

/**
 * pop -- a sedentary reminder time on the 12-hour clock: hour, minute and "AM"/"PM" wheels.
 */
public class PopTimeLongSeat12 extends PopTime1 {

	public PopTimeLongSeat12(Context context, String title, List<PopDataBean> columns, OnPopClickCallback onPopClickCallback) {
		super(context, title, columns, onPopClickCallback);
	}
}
