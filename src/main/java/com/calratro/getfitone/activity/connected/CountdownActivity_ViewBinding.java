/*
 * Binds CountdownActivity's views, click handlers and strings. Two views, the default row and the
 * start button, get debounced click listeners that call onSettingDefault and onOprate. Strings are
 * copied from resources once, at bind time. unbind nulls the view fields, detaches both listeners,
 * then calls the base unbind.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class CountdownActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountdownActivity target;

  /**
   * Kept so unbind can remove the click listener it attached to this view.
   */
  private View countdownSettingDefaultView;

  private View countdownSettingStartView;

  @UiThread
  public CountdownActivity_ViewBinding(CountdownActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountdownActivity_ViewBinding(final CountdownActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCurrentCountTimeTv = Utils.findRequiredViewAsType(source, R.id.countdown_count_time, "field 'mCurrentCountTimeTv'", TextView.class);
    target.mCurrentToggle = Utils.findRequiredViewAsType(source, R.id.countdown_setting_toggle, "field 'mCurrentToggle'", ToggleButton.class);
    // findRequiredView is used here because the same view also gets a click listener; castView
    // then checks its type before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.countdown_setting_default, "field 'mDefaultCountTimeTv' and method 'onSettingDefault'");
    target.mDefaultCountTimeTv = Utils.castView(view, R.id.countdown_setting_default, "field 'mDefaultCountTimeTv'", TextView.class);
    countdownSettingDefaultView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap opens the
    // default-time popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.countdown_setting_start, "field 'mCountStartBut' and method 'onOprate'");
    target.mCountStartBut = Utils.castView(view, R.id.countdown_setting_start, "field 'mCountStartBut'", Button.class);
    countdownSettingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through because onOprate takes a View argument.
        target.onOprate(clicked);
      }
    });
    // lineView is declared as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.countdown_count_time_lineview, "field 'lineView'");
    target.toggleRelative = Utils.findRequiredViewAsType(source, R.id.countdown_count_time_toggleview, "field 'toggleRelative'", RelativeLayout.class);
    // Strings are resolved once from the source view's context and are not cleared by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.count_down);
    target.mCountdownStrHour = res.getString(R.string.count_down_hour);
    target.mCountdownStrMinute = res.getString(R.string.count_down_minute);
    target.mCountdownStrSecond = res.getString(R.string.count_down_seconds);
    target.mCountdowning = res.getString(R.string.count_downing);
    target.plsSettingTime = res.getString(R.string.count_down_settingtime);
    target.settingSuccess = res.getString(R.string.command_setting_success);
    target.settingFail = res.getString(R.string.command_setting_fail);
    target.mStringContent = res.getString(R.string.count_down_close_remind);
    target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
    target.mStringOk = res.getString(R.string.main_oad_dialog_ok);
    target.mStringNo = res.getString(R.string.fgm_home_binder_dialog_no);
  }

  @Override
  public void unbind() {
    CountdownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the guard instead of clearing fields
    // twice.
    this.target = null;

    target.mCurrentCountTimeTv = null;
    target.mCurrentToggle = null;
    target.mDefaultCountTimeTv = null;
    target.mCountStartBut = null;
    target.lineView = null;
    target.toggleRelative = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous handlers.
    countdownSettingDefaultView.setOnClickListener(null);
    countdownSettingDefaultView = null;
    countdownSettingStartView.setOnClickListener(null);
    countdownSettingStartView = null;

    // The base class clears its own bindings last, after this subclass's fields.
    super.unbind();
  }
}
