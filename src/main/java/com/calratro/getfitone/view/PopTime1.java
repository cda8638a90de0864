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
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.calratro.getfitone.view.wheelview.OnItemSelectedListener;

import java.util.List;

/**
 * pop -- one wheel per PopDataBean (up to three), each starting at the bean's default value. OK
 * hands the values of all wheels to the callback, left to right, and closes.
 */
public class PopTime1 extends PopupWindow {
	private static final int[] PICK_IDS = {R.id.poptime3_pick1, R.id.poptime3_pick2, R.id.poptime3_pick3};
	protected final View mView;
	protected final TextView mTitle;
	private final LoopView[] mPickers;
	/** The value each wheel shows. */
	protected final String[] mValues;

	public PopTime1(Context context, String title, List<PopDataBean> columns, final OnPopClickCallback onPopClickCallback) {
		mView = LayoutInflater.from(context).inflate(R.layout.pop_time3, null);
		mTitle = (TextView) mView.findViewById(R.id.pophead3_title);
		mTitle.setText(title);
		mPickers = new LoopView[columns.size()];
		mValues = new String[columns.size()];
		for (int i = 0; i < PICK_IDS.length; i++) {
			LoopView picker = (LoopView) mView.findViewById(PICK_IDS[i]);
			if (i >= columns.size()) {
				picker.setVisibility(View.GONE);
				continue;
			}
			mPickers[i] = picker;
			picker.setCenterTextColor(context.getResources().getColor(R.color.text_one));
			picker.setOuterTextColor(context.getResources().getColor(R.color.text_second));
			mValues[i] = columns.get(i).getDefaultvalueStr();
			setColumn(i, columns.get(i).getPickData());
			final int column = i;
			picker.setOnSelectListener(new OnItemSelectedListener() {
				@Override
				public void onSelect(String text) {
					mValues[column] = text;
					onColumnSelected(column);
				}
			});
		}
		mView.findViewById(R.id.pophead3_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onPopClickCallback.OnPopClickC(mValues.clone());
				dismiss();
			}
		});
		mView.findViewById(R.id.pophead3_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(mView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);
		// A background drawable lets outside touches and back dismiss the window.
		setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		setOutsideTouchable(true);
	}

	/**
	 * Gives a wheel new items and keeps its value; a value that is no longer there becomes the
	 * nearer end of the list (a day 31 in a month of 30 becomes "30").
	 */
	protected void setColumn(int column, List<String> items) {
		String value = mValues[column];
		if (!items.contains(value) && !items.isEmpty()) {
			String last = items.get(items.size() - 1);
			value = BaseUtil.getInterValue(value) > BaseUtil.getInterValue(last) ? last : items.get(0);
		}
		mValues[column] = value;
		mPickers[column].setData(items);
		mPickers[column].setSelected(value);
	}

	/** A wheel came to rest on a new value, already in mValues. */
	protected void onColumnSelected(int column) {
	}
}
