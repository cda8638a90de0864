/*
 * Shows a bitmap in a full-width popup with a remove button and dims the area behind it. The
 * remove button runs the caller's listener only and does not dismiss the popup itself. Releasing a
 * touch above the inner content layout closes the popup.
 */
package com.calratro.getfitone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calratro.getfitone.R;

/**
 * feedback-information-imgshow_dialog
 *
 */

@SuppressLint("InflateParams")
public class ShowPicPopupWindow extends PopupWindow {

	private View mMenuView;
	private ImageView showPhoto;
	private ImageView removePhoto;

	public ShowPicPopupWindow(Context context, Bitmap bitmap, View.OnClickListener removeListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_feedback_pic, null);

		showPhoto = (ImageView) mMenuView.findViewById(R.id.feedback_showimg);
		showPhoto.setImageBitmap(bitmap);
		removePhoto = (ImageView) mMenuView.findViewById(R.id.feedback_remove);
		removePhoto.setOnClickListener(removeListener);

		// set property
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);

		// The colour is ARGB with alpha 0x80, a half-transparent black behind the content.
		ColorDrawable dw = new ColorDrawable(0x80000000);
		this.setBackgroundDrawable(dw);

		// dismiss when touched above the popup layout
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// getTop gives the inner layout's offset within the root view, so any y above it
				// lies in the empty area over the content.
				int height = mMenuView.findViewById(R.id.showpic_pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Every touch on the root is consumed, including ones that do not dismiss.
				return true;
			}
		});

	}

}
