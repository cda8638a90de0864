/*
 * Binds RegisterPerGoalActivity's views, click handlers and string resources through ButterKnife,
 * and releases them in unbind. All three image buttons route to the activity's single OnClick,
 * which switches on the view id. Each one uses a debouncing listener, so rapid repeated taps are
 * dropped.
 */
package com.calratro.getfitone.activity.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.wheelview.LoopView;

public class RegisterPerGoalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterPerGoalActivity target;

  private View view7f0902f2;

  private View view7f0902f3;

  private View view7f0902f4;

  @UiThread
  public RegisterPerGoalActivity_ViewBinding(RegisterPerGoalActivity target) {
    // Uses the window's decor view as the root when searching for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPerGoalActivity_ViewBinding(final RegisterPerGoalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id, and the message names the field it
    // was binding.
    target.mGoalStep = Utils.findRequiredViewAsType(source, R.id.registergoal_step, "field 'mGoalStep'", LoopView.class);
    target.mGoalSleep = Utils.findRequiredViewAsType(source, R.id.registergoal_sleep, "field 'mGoalSleep'", TextView.class);
    target.mGoalTip = Utils.findRequiredViewAsType(source, R.id.register_goalsetting_tip, "field 'mGoalTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.registergoal_img_add, "method 'OnClick'");
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registergoal_img_done, "method 'OnClick'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registergoal_img_sub, "method 'OnClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    // The @BindString fields are read from resources here, once per bind.
    Resources res = source.getContext().getResources();
    target.mStrGoalTip = res.getString(R.string.register_goalsetting_tip);
    target.mStrHeadTitle = res.getString(R.string.head_title_goalsettng);
    target.mStrsexF = res.getString(R.string.profile_sex_f);
    target.mStrsexM = res.getString(R.string.profile_sex_m);
    target.mSettingFail = res.getString(R.string.command_network_err);
  }

  @Override
  public void unbind() {
    RegisterPerGoalActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoalStep = null;
    target.mGoalSleep = null;
    target.mGoalTip = null;

    // Removing the listeners stops the views from holding references to the activity through them.
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;

    super.unbind();
  }
}
