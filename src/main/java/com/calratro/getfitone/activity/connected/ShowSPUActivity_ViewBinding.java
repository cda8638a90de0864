/*
 * Binds ShowSPUActivity's userinfo field to the R.id.back_userinfo TextView and nulls it again on
 * unbind, passing both steps up to BaseActivity_ViewBinding.
 */
package com.calratro.getfitone.activity.connected;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class ShowSPUActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ShowSPUActivity target;

	@UiThread
	public ShowSPUActivity_ViewBinding(ShowSPUActivity target) {
		// Uses the window's decor view as the root to search for the bound view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShowSPUActivity_ViewBinding(ShowSPUActivity target, View source) {
		super(target, source);

		this.target = target;

		// Throws if the layout lacks that id or if the view is not a TextView.
		target.userinfo = Utils
				.findRequiredViewAsType(source, R.id.back_userinfo, "field 'userinfo'", TextView.class);
	}

	@Override
	public void unbind() {
		ShowSPUActivity target = this.target;
		// A second unbind call throws, since the first one cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.userinfo = null;

		super.unbind();
	}
}
