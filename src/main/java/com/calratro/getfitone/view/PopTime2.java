package com.calratro.getfitone.view;

import android.content.Context;

import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;

import java.util.List;

/**
 * pop -- two wheels, such as feet and inches or a weight and its decimal.
 */
public class PopTime2 extends PopTime1 {

	public PopTime2(Context context, String title, List<PopDataBean> columns, OnPopClickCallback onPopClickCallback) {
		super(context, title, columns, onPopClickCallback);
	}
}
