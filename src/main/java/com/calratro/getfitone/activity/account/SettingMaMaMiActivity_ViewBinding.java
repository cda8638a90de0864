/*
 * Connects a SettingMaMaMiActivity to its layout: it looks up the required views under a root view
 * and assigns them to the activity's fields. It sends each row's click to the matching activity
 * method and loads the activity's string fields from resources. Each clickable view is also kept
 * in a field of its own, so unbind can detach its listener and clear every reference once the
 * screen is done.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class SettingMaMaMiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SettingMaMaMiActivity target;

  /**
   * These six fields keep the views that received click listeners, so unbind can remove them.
   */
  private View view2131296769;

  private View view2131297096;

  private View view2131297095;

  private View view2131297104;

  private View view2131297102;

  private View view2131297103;

  @UiThread
  public SettingMaMaMiActivity_ViewBinding(SettingMaMaMiActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMaMaMiActivity_ViewBinding(final SettingMaMaMiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong type.
    target.mBabyBirthdayTv = Utils.findRequiredViewAsType(source, R.id.setting_mamami_content_bady_birthday, "field 'mBabyBirthdayTv'", TextView.class);
    target.mBabyGendarTv = Utils.findRequiredViewAsType(source, R.id.setting_mamami_content_bady_gendar, "field 'mBabyGendarTv'", TextView.class);
    target.mMensesLengthTv = Utils.findRequiredViewAsType(source, R.id.setting_mamami_content_menses_lenght, "field 'mMensesLengthTv'", TextView.class);
    target.mMensesIntevalTv = Utils.findRequiredViewAsType(source, R.id.setting_mamami_content_menses_interval, "field 'mMensesIntevalTv'", TextView.class);
    target.mMensesLasterTv = Utils.findRequiredViewAsType(source, R.id.setting_mamami_content_menses_laster, "field 'mMensesLasterTv'", TextView.class);
    target.mPredictionToggle = Utils.findRequiredViewAsType(source, R.id.setting_mamami_toggle_layout, "field 'mPredictionToggle'", RelativeLayout.class);
    // This row is both a bound field and a click target, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.setting_mamami_menses_laster, "field 'mMamamiLasterMenesDay' and method 'changeMenseLaster'");
    target.mMamamiLasterMenesDay = Utils.castView(view, R.id.setting_mamami_menses_laster, "field 'mMamamiLasterMenesDay'", RelativeLayout.class);
    view2131297103 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open two pickers
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenseLaster();
      }
    });
    target.mMamamiToggle = Utils.findRequiredViewAsType(source, R.id.setting_mamami_toggle, "field 'mMamamiToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.setting_mamami_bady_gendar, "method 'changeGendar'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mamami_bady_birthday, "method 'changeBirthday'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mamami_menses_length, "method 'changeMenseLength'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenseLength();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mamami_menses_interval, "method 'changeMenseInterval'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenseInterval();
      }
    });
    // Save goes through the same debouncing, which guards against onSaveClick running twice for
    // one double tap.
    view = Utils.findRequiredView(source, R.id.mamimi_button_save, "method 'onSaveClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });

    // The strings are read from the root view's context, which here is the activity's own
    // resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_mamami);
    target.mStrsexF = res.getString(R.string.profile_sex_f);
    target.mStrsexM = res.getString(R.string.profile_sex_m);
    target.mStrpopsex = res.getString(R.string.profile_pop_sex);
    target.mFurture = res.getString(R.string.womendetail_furture);
    target.mCannotOverToday = res.getString(R.string.settingmense_canont_overtoday);
  }

  @Override
  public void unbind() {
    SettingMaMaMiActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBabyBirthdayTv = null;
    target.mBabyGendarTv = null;
    target.mMensesLengthTv = null;
    target.mMensesIntevalTv = null;
    target.mMensesLasterTv = null;
    target.mPredictionToggle = null;
    target.mMamamiLasterMenesDay = null;
    target.mMamamiToggle = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, each of which references the activity.
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    // The base class releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
