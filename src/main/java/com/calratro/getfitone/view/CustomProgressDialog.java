/*
 * A loading dialog whose single text view shows a message; show(String) sets the message and
 * redisplays, while disMissDialog clears it and closes.
 */
package com.calratro.getfitone.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calratro.getfitone.R;

public class CustomProgressDialog extends Dialog {

	private TextView mTx;

	public CustomProgressDialog(Context context) {
		super(context, R.style.loading_dialog);

		this.setContentView(R.layout.dialog_connect_progress);
		this.setContentView(R.layout.dialog_connect_progress);
		mTx = (TextView) findViewById(R.id.dialog_info);
	}

	public void show(String text) {
		// An already visible dialog is dismissed first, then shown again with the new text.
		if (isShowing()) {
			dismiss();
		}
		mTx.setText(text);
		show();
	}

	public void disMissDialog() {
		if (isShowing()) {
			mTx.setText("");
			dismiss();
		}
	}
}
