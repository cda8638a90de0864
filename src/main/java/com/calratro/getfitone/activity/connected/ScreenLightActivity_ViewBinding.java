/*
 * Connects ScreenLightActivity's annotated fields to views under a root view, and fills its title
 * string from resources. unbind clears the three view fields again. The one-argument constructor
 * uses the activity window's decor view as the root. The base binding runs first in the
 * constructor and last in unbind.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class ScreenLightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScreenLightActivity target;

  @UiThread
  public ScreenLightActivity_ViewBinding(ScreenLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenLightActivity_ViewBinding(ScreenLightActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the quoted field when the id is missing or the view has another
    // type, so layout mismatches show up when binding.
    target.mToggleScreenLight = Utils.findRequiredViewAsType(source, R.id.screenlight_toggle, "field 'mToggleScreenLight'", ToggleButton.class);
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.screenlight_layout, "field 'mSettingLayout'", LinearLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.screenlight_seekbar, "field 'mSeekBar'", SeekBar.class);

    Context context = source.getContext();
    // Resolved once here. unbind clears only the three views, not this string.
    target.mStrHeadTitle = context.getResources().getString(R.string.bleconnect_screenlight);
  }

  @Override
  public void unbind() {
    ScreenLightActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleScreenLight = null;
    target.mSettingLayout = null;
    target.mSeekBar = null;

    super.unbind();
  }
}
