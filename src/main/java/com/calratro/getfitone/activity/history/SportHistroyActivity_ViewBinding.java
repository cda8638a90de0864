/*
 * Binds SportHistroyActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's field. It attaches click listeners that forward to onClickRight,
 * changeListView, onClickLeft and onClick, and it loads the colors and strings the activity reads.
 * The one-argument form binds against the window's decor view. unbind clears the activity's view
 * fields and the stored listener views, then the base bindings, and it can run only once.
 */
package com.calratro.getfitone.activity.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.SportBarView;

public class SportHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportHistroyActivity target;

  /**
   * Views that received listeners, kept only so unbind can detach them.
   */
  private View dayRightView;
  private View stepView;
  private View distanceView;
  private View burnView;
  private View leftView;
  private View headRightView;

  @UiThread
  public SportHistroyActivity_ViewBinding(SportHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHistroyActivity_ViewBinding(final SportHistroyActivity target, View source) {
    // The base binding runs first, so whatever it sets on the activity is in place before the
    // fields here.
    super(target, source);

    this.target = target;

    View view;
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.history_sport_date, "field 'mDateTv'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.history_sport_state, "field 'mState'", TextView.class);
    target.sportCustomView = Utils.findRequiredViewAsType(source, R.id.history_sport_sportview, "field 'sportCustomView'", SportBarView.class);
    // findRequiredView throws if the id is missing from the layout, naming the field and method
    // from this text in the message.
    view = Utils.findRequiredView(source, R.id.sleep_top_right, "field 'mDayRightImg' and method 'onClickRight'");
    target.mDayRightImg = Utils.castView(view, R.id.sleep_top_right, "field 'mDayRightImg'", ImageView.class);
    dayRightView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sport_steps, "field 'mStepTv' and method 'changeListView'");
    target.mStepTv = Utils.castView(view, R.id.history_sport_steps, "field 'mStepTv'", TextView.class);
    stepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because changeListView chooses the list type from its id.
        target.changeListView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sport_distances, "field 'mDistanceTv' and method 'changeListView'");
    target.mDistanceTv = Utils.castView(view, R.id.history_sport_distances, "field 'mDistanceTv'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeListView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sport_burneds, "field 'mBurnTv' and method 'changeListView'");
    target.mBurnTv = Utils.castView(view, R.id.history_sport_burneds, "field 'mBurnTv'", TextView.class);
    burnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeListView(p0);
      }
    });
    target.mSportList = Utils.findRequiredViewAsType(source, R.id.history_sport_list, "field 'mSportList'", RecyclerView.class);
    target.mStepTitleTv = Utils.findRequiredViewAsType(source, R.id.history_sport_steps_title, "field 'mStepTitleTv'", TextView.class);
    target.mDistanceTitleTv = Utils.findRequiredViewAsType(source, R.id.history_sport_distances_title, "field 'mDistanceTitleTv'", TextView.class);
    target.mBurnTitleTv = Utils.findRequiredViewAsType(source, R.id.history_sport_burneds_title, "field 'mBurnTitleTv'", TextView.class);
    target.sporthistoryview = Utils.findRequiredViewAsType(source, R.id.history_sport_layout, "field 'sporthistoryview'", LinearLayout.class);
    // The left arrow is bound only to a method and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.sleep_top_left, "method 'onClickLeft'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are read through ContextCompat and strings through Resources. The head background and
    // the step selection color share one color resource.
    target.sleepBackColor = ContextCompat.getColor(context, R.color.vivitar_two);
    target.stepSelectColor = ContextCompat.getColor(context, R.color.vivitar_two);
    target.distanceSelectColor = ContextCompat.getColor(context, R.color.history_sport_select_distance);
    target.kcalSelectColor = ContextCompat.getColor(context, R.color.history_sport_select_kcal);
    target.UnSelectColor = ContextCompat.getColor(context, R.color.history_sport_burns_unselect);
    target.mStrHeadTitle = res.getString(R.string.head_title_history_sport);
    target.mStrSteps = res.getString(R.string.history_sport_steps);
    target.mStrdistance = res.getString(R.string.history_sport_distances);
    target.mStrBurns = res.getString(R.string.history_sport_burns);
    target.mStringAimSport = res.getString(R.string.history_sport_state);
    target.mStringAimSportFinish = res.getString(R.string.history_sport_state_comlepte);
    target.unitStep = res.getString(R.string.fgm_home_step_unit);
  }

  @Override
  public void unbind() {
    SportHistroyActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mState = null;
    target.sportCustomView = null;
    target.mDayRightImg = null;
    target.mStepTv = null;
    target.mDistanceTv = null;
    target.mBurnTv = null;
    target.mSportList = null;
    target.mStepTitleTv = null;
    target.mDistanceTitleTv = null;
    target.mBurnTitleTv = null;
    target.sporthistoryview = null;

    // The anonymous listeners capture target, so they are removed to stop these views from keeping
    // the activity reachable.
    dayRightView.setOnClickListener(null);
    dayRightView = null;
    stepView.setOnClickListener(null);
    stepView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    burnView.setOnClickListener(null);
    burnView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;

    // The base bindings are cleared last, after this class's own bindings.
    super.unbind();
  }
}
