package com.calratro.getfitone.view;

import android.content.Context;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * pop -- a countdown length: hour, minute and second wheels, each followed by its unit label.
 */
public class PopTimeCountTime extends PopTime1 {
	private static final int[] UNIT_IDS = {R.id.poptime3_unit1, R.id.poptime3_unit2, R.id.poptime3_unit3};

	/** defaults holds two-digit hour, minute and second strings; units the three labels. */
	public PopTimeCountTime(Context context, String title, String[] defaults, String[] units,
			OnPopClickCallback onPopClickCallback) {
		super(context, title, timeColumns(defaults), onPopClickCallback);
		for (int i = 0; i < UNIT_IDS.length; i++) {
			TextView unit = (TextView) mView.findViewById(UNIT_IDS[i]);
			unit.setText(units[i]);
			unit.setVisibility(TextView.VISIBLE);
		}
	}

	private static List<PopDataBean> timeColumns(String[] defaults) {
		List<PopDataBean> columns = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			List<String> list = new ArrayList<>();
			for (int k = 0; k < (i == 0 ? 24 : 60); k++) {
				list.add(k < 10 ? "0" + k : "" + k);
			}
			columns.add(new PopDataBean(defaults[i], list));
		}
		return columns;
	}
}
