/*
 * Shows a popup with three wheel pickers for year, month and day and hands the chosen strings to a
 * callback when OK is tapped. The constructor runs its steps in a fixed order: setView must come
 * first because it inflates mView, which every later step searches. Wheel data must be loaded
 * before setDefault selects the defaults. The three pickvalue fields hold the current selection
 * and are shared between the wheel listeners and the OK button. A change of year or month rebuilds
 * the day wheel so that it matches that month's length.
 */
package com.calratro.getfitone.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.calratro.getfitone.view.wheelview.OnItemSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * pop -- time picker-yyyymmdd
 *
 */
public class PopTimePreing extends PopupWindow {
	private final String TAG = PopTimePreing.class.getSimpleName();

	private View mView;
	private TextView mTitle;
	private TextView mOK;
	private TextView mCancel;

	private LoopView mPickerView1;
	private LoopView mPickerView2;
	private LoopView mPickerView3;

	private String pickvalue0;
	private String pickvalue1;
	private String pickvalue2;
	
	/**
	 * Expected to hold year, month and day strings in the same formats the wheels use; fewer than
	 * three entries leaves every pickvalue null.
	 */
	private String[] defaultStr;

	public PopTimePreing(Context context, String title, String[] default_Str, OnPopClickCallback popClickSevice) {
		this.defaultStr = default_Str;
		setView(context, title);
		initPickview(context);
		setPopProperty();
		setClickEvent(popClickSevice);
	}

	private void setView(Context context, String title) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mView = inflater.inflate(R.layout.pop_time3, null);
		mTitle = (TextView) mView.findViewById(R.id.pophead3_title);
		mTitle.setText(title);
	}

	/** set default value */
	private void setDefault() {
		// Shorter arrays skip all defaults, so tapping OK without touching a wheel would pass
		// three nulls to the callback.
		if (defaultStr.length < 3)
			return;
		pickvalue0 = defaultStr[0];
		pickvalue1 = defaultStr[1];
		pickvalue2 = defaultStr[2];
		mPickerView1.setSelected(defaultStr[0]);
		mPickerView2.setSelected(defaultStr[1]);
		mPickerView3.setSelected(defaultStr[2]);
	}

	private void initPickview(Context context) {
		mPickerView1 = (LoopView) mView.findViewById(R.id.poptime3_pick1);
		mPickerView2 = (LoopView) mView.findViewById(R.id.poptime3_pick2);
		mPickerView3 = (LoopView) mView.findViewById(R.id.poptime3_pick3);

		mPickerView1.setCenterTextColor(context.getResources().getColor(R.color.text_one));
		mPickerView1.setOuterTextColor(context.getResources().getColor(R.color.text_second));
		mPickerView2.setCenterTextColor(context.getResources().getColor(R.color.text_one));
		mPickerView2.setOuterTextColor(context.getResources().getColor(R.color.text_second));
		mPickerView3.setCenterTextColor(context.getResources().getColor(R.color.text_one));
		mPickerView3.setOuterTextColor(context.getResources().getColor(R.color.text_second));
		// Data has to exist on each wheel before setDefault can select an entry on it.
		initPickViewData();
		setDefault();
	}

	// ok and cancel button click listener
	private void setClickEvent(final OnPopClickCallback onPopClickCallback) {

		mOK = (TextView) mView.findViewById(R.id.pophead3_ok);
		mCancel = (TextView) mView.findViewById(R.id.pophead3_cancel);

		mOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The array order is year, month, day, and the values are exactly the strings
				// shown on the wheels (month and day zero padded).
				onPopClickCallback.OnPopClickC(new String[] { pickvalue0, pickvalue1, pickvalue2 });
				PopTimePreing.this.dismiss();
			}
		});

		mCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel dismisses without calling the callback, so the caller sees no result at
				// all.
				PopTimePreing.this.dismiss();
			}
		});

	}

	private void setPopProperty() {
		setContentView(mView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);
		// Alpha is zero, so the background is fully transparent and only the inflated layout is
		// visible.
		setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		setOutsideTouchable(true);
	}
	// -------------------------------------select pick data(three pickviews)
	// start--------------------------
	private void initPickViewData() {
		initGoalStepData();
		selectGoalStepListener();
	}

	private void initGoalStepData() {
		initYearData();
		initMonthData();
		// The day wheel starts with 31 entries until a year or month selection rebuilds it for the
		// real month length.
		initDayData(31);
	}

	private void selectGoalStepListener() {
		selectYearListener();
		selectMonthListener();
		selectDayListener();
	}

	// -------------------------------------select pick data(three years-
	// month-day pickview) start--------------------------
	private void initYearData() {
		List<String> yearsList = new ArrayList<String>();
		Calendar minCalendar = Calendar.getInstance();
		// The year range runs from 15 days ago to 280 days ahead. In early April, 280 days ahead
		// reaches the next January, which gives two years; in mid-March it stays in the same year,
		// which gives one.
		minCalendar.add(Calendar.DAY_OF_MONTH, -15);
		Calendar maxCalendar = Calendar.getInstance();
		maxCalendar.add(Calendar.DAY_OF_MONTH, 280);
		int minYears = minCalendar.get(Calendar.YEAR);
		int maxYears = maxCalendar.get(Calendar.YEAR);

		for (int i = minYears; i <= maxYears; i++) {
			yearsList.add(i + "");
		}

		mPickerView1.setData(yearsList);
	}

	private void initMonthData() {
		List<String> monthsList = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			// Months are zero padded ("01" to "12") so that they parse with the "yyyy/MM" pattern
			// used later.
			if (i < 10) {
				monthsList.add("0" + i);
			} else {
				monthsList.add("" + i);
			}
		}

		mPickerView2.setData(monthsList);
	}

	private void initDayData(int maxCount) {
		List<String> dayList = new ArrayList<String>();
		for (int i = 1; i <= maxCount; i++) {
			// Days are zero padded as "01" up to maxCount, matching the format of the default
			// strings.
			if (i < 10) {
				dayList.add("0" + i);
			} else {
				dayList.add("" + i);
			}
		}
		mPickerView3.setData(dayList);
	}

	private void selectYearListener() {
		mPickerView1.setOnSelectListener(new OnItemSelectedListener() {

			@Override
			public void onSelect(String text) {
				pickvalue0 = text;
				// The day list is rebuilt whenever the year changes because February's length
				// depends on the year.
				changePickViewDayData(pickvalue0, pickvalue1);
			}
		});

	}

	private void selectMonthListener() {
		mPickerView2.setOnSelectListener(new OnItemSelectedListener() {
			@Override
			public void onSelect(String text) {
				pickvalue1 = text;
				changePickViewDayData(pickvalue0, pickvalue1);

			}
		});

	}

	private void selectDayListener() {
		mPickerView3.setOnSelectListener(new OnItemSelectedListener() {
			@Override
			public void onSelect(String text) {
				// Changing the day only records it and does not rebuild anything.
				pickvalue2 = text;
			}
		});
	}
	
	// rebuild the day list for the chosen month and clamp the selected day
	private void changePickViewDayData(String year, String month) {
		// For example, year "2024" and month "02" become "2024/02". With the "yyyy/MM" pattern,
		// getActualMaximum then gives 29, and for "2023/02" it gives 28.
		String date = year + "/" + month;
		int dayCount = 0;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(date));
		} catch (ParseException e) {
			// If parsing fails, for example while the month is still null, the calendar keeps the
			// current date and the day count becomes that of the current month.
			e.printStackTrace();
		}
		dayCount = c.getActualMaximum(Calendar.DAY_OF_MONTH);

		initDayData(dayCount);
		mPickerView3.setSelected(pickvalue2);
		// This clamps a day that no longer exists in the new month. For example, "31" with April
		// gives a dayCount of 30, so "30" is selected and stored. dayCount is always at least 28,
		// so the unpadded string matches the wheel's entry.
		if (BaseUtil.getInterValue(pickvalue2) > dayCount) {
			mPickerView3.setSelected("" + dayCount);
			pickvalue2 = "" + dayCount;
		}

	}

}
