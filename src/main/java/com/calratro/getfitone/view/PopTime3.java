package com.calratro.getfitone.view;

import android.content.Context;
import android.view.View;

import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.util.BaseUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * pop -- a date (birthday, a menses start): year, month and day wheels, from 1920 to this year. The
 * day wheel follows the month's length. The title shows only after setTitleVisable(true).
 */
public class PopTime3 extends PopTime1 {
	private static final int FIRST_YEAR = 1920;

	/** default_Str holds year, month and day strings such as {"1990", "05", "09"}. */
	public PopTime3(Context context, String title, String[] default_Str, OnPopClickCallback onPopClickCallback) {
		super(context, title, dateColumns(default_Str), onPopClickCallback);
		mTitle.setVisibility(View.GONE);
		onColumnSelected(0);
	}

	private static List<PopDataBean> dateColumns(String[] defaults) {
		List<String> years = new ArrayList<>();
		for (int i = FIRST_YEAR; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
			years.add("" + i);
		}
		List<PopDataBean> columns = new ArrayList<>();
		columns.add(new PopDataBean(defaults[0], years));
		columns.add(new PopDataBean(defaults[1], twoDigits(12)));
		columns.add(new PopDataBean(defaults[2], twoDigits(31)));
		return columns;
	}

	private static List<String> twoDigits(int max) {
		List<String> list = new ArrayList<>();
		for (int i = 1; i <= max; i++) {
			list.add(i < 10 ? "0" + i : "" + i);
		}
		return list;
	}

	public void setTitleVisable(boolean visable) {
		mTitle.setVisibility(visable ? View.VISIBLE : View.GONE);
	}

	/** A new year or month rebuilds the day wheel with that month's days. */
	@Override
	protected void onColumnSelected(int column) {
		if (column == 2) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(BaseUtil.getInterValue(mValues[0]), BaseUtil.getInterValue(mValues[1]) - 1, 1);
		setColumn(2, twoDigits(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}
}
