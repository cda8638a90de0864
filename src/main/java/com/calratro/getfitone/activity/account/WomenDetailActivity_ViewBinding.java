/*
 * Connects a WomenDetailActivity to its layout and resources. The constructor runs the base
 * binding first, then finds every required view by id and casts it to its widget type. It attaches
 * debounced click handlers that call the activity's onContraception and updateCalendarToday, and
 * loads localized strings into activity fields: labels, weekday names, level texts and dialog
 * texts. The two clickable views are also kept here so that unbind can detach their listeners
 * after nulling the activity's view fields, and only then is the base unbind called.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class WomenDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WomenDetailActivity target;

  /**
   * This is the same view as target.mLayoutContraception, but this reference is kept after that
   * field is nulled, so unbind can still remove the click listener.
   */
  private View layoutContraceptionView;
  /**
   * The back-to-today view has no field on the activity, so this reference is the only way unbind
   * can detach its listener.
   */
  private View backToTodayView;

  @UiThread
  public WomenDetailActivity_ViewBinding(WomenDetailActivity target) {
    // The decor view serves as the search root, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous click listeners can capture it directly rather
   * than reading this.target.
   */
  @UiThread
  public WomenDetailActivity_ViewBinding(final WomenDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // This variable is reused for the two views that need both a lookup and a click listener.
    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.womendetail_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mViewpagerDotRight = Utils.findRequiredViewAsType(source, R.id.womendetail_vpdot_right, "field 'mViewpagerDotRight'", ImageView.class);
    target.mViewpagerDotleft = Utils.findRequiredViewAsType(source, R.id.womendetail_vpdot_left, "field 'mViewpagerDotleft'", ImageView.class);
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_mensestart, "field 'mLayoutStart'", LinearLayout.class);
    target.mLayoutEnd = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_mensesend, "field 'mLayoutEnd'", LinearLayout.class);
    target.mLayoutHaveSex = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_havesex, "field 'mLayoutHaveSex'", LinearLayout.class);
    target.mLayoutFlowPain = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_mense_flowAndpain, "field 'mLayoutFlowPain'", LinearLayout.class);
    target.mLayoutPreCheckup = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_prenatalcheckup, "field 'mLayoutPreCheckup'", LinearLayout.class);
    target.mLayoutNote = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_note, "field 'mLayoutNote'", LinearLayout.class);
    target.mToggleHaveSex = Utils.findRequiredViewAsType(source, R.id.womendetail_toggle_havesex, "field 'mToggleHaveSex'", ToggleButton.class);
    target.mToggleHaveEnd = Utils.findRequiredViewAsType(source, R.id.womendetail_toggle_end, "field 'mToggleHaveEnd'", ToggleButton.class);
    target.mToggleHaveStart = Utils.findRequiredViewAsType(source, R.id.womendetail_toggle_start, "field 'mToggleHaveStart'", ToggleButton.class);
    // The description names both the field and the method, so the exception for a missing id
    // points at either use.
    view = Utils.findRequiredView(source, R.id.womendetail_layout_contraception, "field 'mLayoutContraception' and method 'onContraception'");
    // castView checks the already-found view against LinearLayout and reports a mismatch under the
    // field name alone.
    target.mLayoutContraception = Utils.castView(view, R.id.womendetail_layout_contraception, "field 'mLayoutContraception'", LinearLayout.class);
    layoutContraceptionView = view;
    // A debouncing listener drops a click that arrives before the previous one has been released,
    // so a fast double tap calls onContraception once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This call uses the captured constructor argument, so it does not depend on this.target,
        // which unbind sets to null.
        target.onContraception();
      }
    });
    target.mContraceptionWayTv = Utils.findRequiredViewAsType(source, R.id.womendetail_contraception_tv, "field 'mContraceptionWayTv'", TextView.class);
    target.mLayoutNone = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_none, "field 'mLayoutNone'", LinearLayout.class);
    target.mLayoutNoneTv = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_none_status, "field 'mLayoutNoneTv'", TextView.class);
    target.mWomenDetailDayTv = Utils.findRequiredViewAsType(source, R.id.womendetail_day, "field 'mWomenDetailDayTv'", TextView.class);
    target.mWomenDetailStatusDayTv = Utils.findRequiredViewAsType(source, R.id.womendetail_status, "field 'mWomenDetailStatusDayTv'", TextView.class);
    target.mRatingBarFlow = Utils.findRequiredViewAsType(source, R.id.womendetail_ratingbar_flow, "field 'mRatingBarFlow'", RatingBar.class);
    target.mRatingBarPaint = Utils.findRequiredViewAsType(source, R.id.womendetail_ratingbar_pain, "field 'mRatingBarPaint'", RatingBar.class);
    target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.womendetail_layout_tip, "field 'mLayoutTip'", LinearLayout.class);
    // Only a method is bound here; the activity never receives this view as a field.
    view = Utils.findRequiredView(source, R.id.womendetail_layout_none_backtotoday, "method 'updateCalendarToday'");
    backToTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCalendarToday();
      }
    });

    // The strings come from the bound view's context, so they reflect its configuration at bind
    // time, and unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_women_detail);
    target.mDay = res.getString(R.string.womendetail_stauts_day);
    target.mChildBirthday = res.getString(R.string.womendetail_stauts_childbirth);
    target.mPreingStatus = res.getString(R.string.womendetail_preing_stauts);
    target.mStatusMense = res.getString(R.string.womendetail_preing_stauts_mense);
    target.mStatusNextMense = res.getString(R.string.womendetail_preing_stauts_nextmense);
    target.mStatusNextMenseStr = res.getString(R.string.womendetail_preing_stauts_nextmensestr);
    target.mStatusOvalue = res.getString(R.string.womendetail_preing_stauts_ovalue);
    target.mPrereadyTip = res.getString(R.string.womendetail_stauts_preready_tip);
    target.mStrExceptionMenseDay = res.getString(R.string.womendetail_exception);
    target.mSericutyDay = res.getString(R.string.womendetail_sericuty);
    target.mbabyBirthday = res.getString(R.string.womendetail_babybirthday);
    // Seven full weekday names, Sunday first, followed below by seven short forms in the same
    // order.
    target.mWeekSundayAll = res.getString(R.string.calendar_week_sunday_all);
    target.mWeekMondayAll = res.getString(R.string.calendar_week_monday_all);
    target.mWeekTuesdayAll = res.getString(R.string.calendar_week_tuesday_all);
    target.mWeekWendesdayAll = res.getString(R.string.calendar_week_wendesday_all);
    target.mWeekThursdayAll = res.getString(R.string.calendar_week_thursday_all);
    target.mWeekFridayAll = res.getString(R.string.calendar_week_friday_all);
    target.mWeekSaturdayAll = res.getString(R.string.calendar_week_saturday_all);
    target.mWeekSunday = res.getString(R.string.calendar_week_sunday);
    target.mWeekMonday = res.getString(R.string.calendar_week_monday);
    target.mWeekTuesday = res.getString(R.string.calendar_week_tuesday);
    target.mWeekWendesday = res.getString(R.string.calendar_week_wendesday);
    target.mWeekThursday = res.getString(R.string.calendar_week_thursday);
    target.mWeekFriday = res.getString(R.string.calendar_week_friday);
    target.mWeekSaturday = res.getString(R.string.calendar_week_saturday);
    // Status labels for the safe, menstrual, ovulation and ovulation-day phases.
    target.mMenseStatusSecurity = res.getString(R.string.womendetail_stauts_security);
    target.mMenseStatusMenstrual = res.getString(R.string.womendetail_stauts_menstrual);
    target.mMenseStatusOvulation = res.getString(R.string.womendetail_stauts_ovulation);
    target.mMenseStatusOvulationDDay = res.getString(R.string.womendetail_stauts_ovulation_day);
    // Four contraception labels (none, condom, medicine, natural), presumably shown in
    // mContraceptionWayTv.
    target.mStrContraceWayNone = res.getString(R.string.womendetail_detail_none);
    target.mStrContraceWayComdom = res.getString(R.string.womendetail_detail_comdom);
    target.mStrContraceWayMedic = res.getString(R.string.womendetail_detail_medicine);
    target.mStrContraceWayNature = res.getString(R.string.womendetail_detail_nature);
    // Five pain-level labels numbered 1 to 5, followed by five flow-level labels with the same
    // numbering.
    target.mLevelPiant1 = res.getString(R.string.womendtail_level_paint_1);
    target.mLevelPiant2 = res.getString(R.string.womendtail_level_paint_2);
    target.mLevelPiant3 = res.getString(R.string.womendtail_level_paint_3);
    target.mLevelPiant4 = res.getString(R.string.womendtail_level_paint_4);
    target.mLevelPiant5 = res.getString(R.string.womendtail_level_paint_5);
    target.mLevelFlow1 = res.getString(R.string.womendtail_level_flow_1);
    target.mLevelFlow2 = res.getString(R.string.womendtail_level_flow_2);
    target.mLevelFlow3 = res.getString(R.string.womendtail_level_flow_3);
    target.mLevelFlow4 = res.getString(R.string.womendtail_level_flow_4);
    target.mLevelFlow5 = res.getString(R.string.womendtail_level_flow_5);
    target.mCannotSex = res.getString(R.string.womendetail_cannotsex);
    target.mCannotOverToday = res.getString(R.string.settingmense_canont_overtoday);
    target.mStrsexF = res.getString(R.string.profile_sex_f);
    target.mStrsexM = res.getString(R.string.profile_sex_m);
    target.mStrPasstime = res.getString(R.string.womendetail_pasttimes);
    target.mStrFurturetime = res.getString(R.string.womendetail_furture);
    // The dialog title uses the same resource as SettingPerWomenActivity's mStringTitle, but
    // mStringOk here comes from command_pop_ok rather than main_oad_dialog_ok.
    target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
    target.mStrContent = res.getString(R.string.womendetail_dialog_content);
    target.mStringOk = res.getString(R.string.command_pop_ok);
    target.mDialogTitle = res.getString(R.string.womendetail_dialog_title);
  }

  @Override
  public void unbind() {
    WomenDetailActivity target = this.target;
    // Setting target to null before the other steps makes a repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released, so the activity does not keep its view tree alive; string
    // fields are left as they are.
    target.mViewpager = null;
    target.mViewpagerDotRight = null;
    target.mViewpagerDotleft = null;
    target.mLayoutStart = null;
    target.mLayoutEnd = null;
    target.mLayoutHaveSex = null;
    target.mLayoutFlowPain = null;
    target.mLayoutPreCheckup = null;
    target.mLayoutNote = null;
    target.mToggleHaveSex = null;
    target.mToggleHaveEnd = null;
    target.mToggleHaveStart = null;
    target.mLayoutContraception = null;
    target.mContraceptionWayTv = null;
    target.mLayoutNone = null;
    target.mLayoutNoneTv = null;
    target.mWomenDetailDayTv = null;
    target.mWomenDetailStatusDayTv = null;
    target.mRatingBarFlow = null;
    target.mRatingBarPaint = null;
    target.mLayoutTip = null;

    // Listeners are removed before these references are dropped, so a later click on a surviving
    // view can no longer reach the activity through the captured target.
    layoutContraceptionView.setOnClickListener(null);
    layoutContraceptionView = null;
    backToTodayView.setOnClickListener(null);
    backToTodayView = null;

    // The base class unbinds last, which reverses the constructor, where super ran first.
    super.unbind();
  }
}
