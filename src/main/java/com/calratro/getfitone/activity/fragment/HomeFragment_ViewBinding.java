/*
 * Looks up the views of the home screen layout inside a root view, stores them in the fields of a
 * HomeFragment, and gives twelve of them debounced click handlers that call the fragment's
 * methods. It also resolves two colors and four strings from the root view's context into fields
 * of the fragment. The constructor does all of the binding at once. unbind reverses it by nulling
 * the fragment's view fields and detaching every listener, and it may be called only once.
 */
package com.calratro.getfitone.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.calratro.getfitone.R;
import com.calratro.getfitone.view.BPView;
import com.calratro.getfitone.view.HeartRateView;
import com.calratro.getfitone.view.HomeCircleView;
import com.calratro.getfitone.view.MyGridView;
import com.calratro.getfitone.view.SleepCustomView;
import com.calratro.getfitone.view.SportBarView;

/**
 * Keeps the fragment and each clickable view in its own field, because unbind must still reach
 * those views after it has nulled the fragment's fields. Sleep and sport have no field on the
 * fragment at all. An instance is good for a single bind and unbind cycle.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a non-null value means the bindings are live
   * and a null value makes a later unbind throw.
   */
  private HomeFragment target;

  /**
   * This and the eleven fields below hold the views that got click listeners. They exist only so
   * unbind can call setOnClickListener(null) on each one.
   */
  private View headImgRightView;

  private View headTvCenterView;

  private View bpLayView;

  private View disconnectView;

  private View spo2hLayView;

  private View spo2hChartView;

  private View heartLayView;

  private View todayView;

  private View yesterdayView;

  private View beforeYesterdayView;

  private View sleepLayView;

  private View sportLayView;

  /**
   * Must run on the UI thread with the inflated layout root as source. Each findRequired lookup
   * throws if the id is missing from the layout or the view is not of the requested type. Renaming
   * a layout id or changing a view class without updating this code therefore fails here, at bind
   * time, rather than later.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into the fragment's field,
    // remembered in a binding field and then given its listener.
    View view;
    target.mHomeLeft = Utils.findRequiredViewAsType(source, R.id.fragment_home_head, "field 'mHomeLeft'", RelativeLayout.class);
    target.mHomeImgLeft = Utils.findRequiredViewAsType(source, R.id.head_img_left, "field 'mHomeImgLeft'", ImageView.class);
    // The description string names both the field and the click method, and it appears only in the
    // exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.head_img_right, "field 'mHomeImgRight' and method 'showHistory'");
    target.mHomeImgRight = Utils.castView(view, R.id.head_img_right, "field 'mHomeImgRight'", ImageView.class);
    headImgRightView = view;
    // DebouncingOnClickListener shares its enabled flag across all of its instances. A click on
    // any of these views therefore blocks clicks on the others until the main thread runs its
    // re-enable post, so two handlers cannot fire in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_tv_center, "field 'mHomeHeadTv' and method 'showdb'");
    target.mHomeHeadTv = Utils.castView(view, R.id.head_tv_center, "field 'mHomeHeadTv'", TextView.class);
    headTvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showdb();
      }
    });
    target.currentStep = Utils.findRequiredViewAsType(source, R.id.fragment_home_currnetStep, "field 'currentStep'", TextView.class);
    target.currentSleep = Utils.findRequiredViewAsType(source, R.id.fragment_home_currnetSleep, "field 'currentSleep'", TextView.class);
    target.homeCircleView = Utils.findRequiredViewAsType(source, R.id.fragment_home_maincircle, "field 'homeCircleView'", HomeCircleView.class);
    target.homeSleepView = Utils.findRequiredViewAsType(source, R.id.fragment_home_sleepview, "field 'homeSleepView'", SleepCustomView.class);
    target.sportBarView = Utils.findRequiredViewAsType(source, R.id.fragment_home_sportview, "field 'sportBarView'", SportBarView.class);
    target.heartRateView = Utils.findRequiredViewAsType(source, R.id.fragment_home_heartview, "field 'heartRateView'", HeartRateView.class);
    target.bpView = Utils.findRequiredViewAsType(source, R.id.fragment_home_bpview, "field 'bpView'", BPView.class);
    target.mLasterHeartTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_lasterheart_time, "field 'mLasterHeartTimeTv'", TextView.class);
    target.mLaterheartTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_lasterheart, "field 'mLaterheartTv'", TextView.class);
    target.mLaterBpTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_lasterbp_time, "field 'mLaterBpTimeTv'", TextView.class);
    target.mLaterBpTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_lasterbp, "field 'mLaterBpTv'", TextView.class);
    target.sleepTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_sleeptime, "field 'sleepTimeTv'", TextView.class);
    // Found as a plain View with no cast, so any view type in the layout satisfies this field.
    target.mBpviewLine = Utils.findRequiredView(source, R.id.fragment_home_bpview_line, "field 'mBpviewLine'");
    // Six views route to toHistoryView: the bp, spo2h, heart, sleep and sport layouts plus the
    // spo2h chart. Each passes the clicked view p0, so the fragment has to tell them apart by that
    // view, for example by its id.
    view = Utils.findRequiredView(source, R.id.fragment_home_lay_bp, "field 'mBpLinerview' and method 'toHistoryView'");
    target.mBpLinerview = Utils.castView(view, R.id.fragment_home_lay_bp, "field 'mBpLinerview'", LinearLayout.class);
    bpLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistoryView(p0);
      }
    });
    // The disconnect layout calls disconnect() with no argument, so the clicked view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.fragment_home_disconnectview, "field 'mDisconnectView' and method 'disconnect'");
    target.mDisconnectView = Utils.castView(view, R.id.fragment_home_disconnectview, "field 'mDisconnectView'", RelativeLayout.class);
    disconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disconnect();
      }
    });
    target.mLargestSprotTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_lastsport, "field 'mLargestSprotTv'", TextView.class);
    target.mSporLasterLay = Utils.findRequiredViewAsType(source, R.id.fragment_home_lastlay_sport, "field 'mSporLasterLay'", LinearLayout.class);
    target.mHeartLasterLay = Utils.findRequiredViewAsType(source, R.id.fragment_home_lastlay_heart, "field 'mHeartLasterLay'", LinearLayout.class);
    target.mBPLasterLay = Utils.findRequiredViewAsType(source, R.id.fragment_home_lastlay_bp, "field 'mBPLasterLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_lay_spo2h, "field 'mSpo2hLasterlayout' and method 'toHistoryView'");
    target.mSpo2hLasterlayout = Utils.castView(view, R.id.fragment_home_lay_spo2h, "field 'mSpo2hLasterlayout'", LinearLayout.class);
    spo2hLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistoryView(p0);
      }
    });
    target.mSpo2hLine = Utils.findRequiredView(source, R.id.fragment_home_spo2hview_line, "field 'mSpo2hLine'");
    // The chart is wired to the same handler as the spo2h layout around it. A tap on either one
    // reaches toHistoryView, each time with a different p0.
    view = Utils.findRequiredView(source, R.id.fragment_home_spo2hview, "field 'mChartView' and method 'toHistoryView'");
    target.mChartView = Utils.castView(view, R.id.fragment_home_spo2hview, "field 'mChartView'", LineChart.class);
    spo2hChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistoryView(p0);
      }
    });
    // The no-data text is bound next to the chart, and the two share the same spo2h area of the
    // layout.
    target.mChartViewNoData = Utils.findRequiredViewAsType(source, R.id.fragment_home_spo2hview_nodata, "field 'mChartViewNoData'", TextView.class);
    target.mLayoutWear = Utils.findRequiredViewAsType(source, R.id.fgm_home_bottom_wear_layout, "field 'mLayoutWear'", RelativeLayout.class);
    target.mRelativelayoutReadState = Utils.findRequiredViewAsType(source, R.id.fragment_home_readstate, "field 'mRelativelayoutReadState'", LinearLayout.class);
    target.mReadStateTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_readstate_tv, "field 'mReadStateTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_home_readstate_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mHeartLine = Utils.findRequiredView(source, R.id.fragment_home_heartview_line, "field 'mHeartLine'");
    view = Utils.findRequiredView(source, R.id.fragment_home_lay_heart, "field 'mLineartHeart' and method 'toHistoryView'");
    target.mLineartHeart = Utils.castView(view, R.id.fragment_home_lay_heart, "field 'mLineartHeart'", LinearLayout.class);
    heartLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistoryView(p0);
      }
    });
    target.mFunctionLine = Utils.findRequiredView(source, R.id.fragment_home_function_line, "field 'mFunctionLine'");
    target.mLayoutFunction = Utils.findRequiredViewAsType(source, R.id.fgm_home_functionlayout, "field 'mLayoutFunction'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.fgm_homefunction_gridview, "field 'mGridView'", MyGridView.class);
    // All three day tabs call onClickEvent with the clicked tab, so the handler must tell today,
    // yesterday and the day before apart by p0.
    view = Utils.findRequiredView(source, R.id.fragment_home_tv_today, "field 'todayTv' and method 'onClickEvent'");
    target.todayTv = Utils.castView(view, R.id.fragment_home_tv_today, "field 'todayTv'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tv_yesterday, "field 'yestodayTv' and method 'onClickEvent'");
    target.yestodayTv = Utils.castView(view, R.id.fragment_home_tv_yesterday, "field 'yestodayTv'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tv_beforeyesterday, "field 'beforeyesterdayTv' and method 'onClickEvent'");
    target.beforeyesterdayTv = Utils.castView(view, R.id.fragment_home_tv_beforeyesterday, "field 'beforeyesterdayTv'", TextView.class);
    beforeYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The three move images are bound only as fields and get no listener, so unbind just nulls
    // them.
    target.moveImg0 = Utils.findRequiredViewAsType(source, R.id.fragment_home_move0, "field 'moveImg0'", ImageView.class);
    target.moveImg1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_move1, "field 'moveImg1'", ImageView.class);
    target.moveImg2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_move2, "field 'moveImg2'", ImageView.class);
    // Bound only for its click, with no matching field on the fragment, so sleepLayView is the
    // only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.fragment_home_lay_sleep, "method 'toHistoryView'");
    sleepLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistoryView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_lay_sport, "method 'toHistoryView'");
    sportLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistoryView(p0);
      }
    });

    // Colors and strings are resolved from the root view's context, so they follow that context's
    // locale and configuration at bind time. ContextCompat.getColor returns a resolved ARGB int on
    // every API level.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The unselected and selected colors are presumably there for the fragment to recolor the day
    // tabs. Only their values are set here, and unbind leaves them in place.
    target.mColorUnseclect = ContextCompat.getColor(context, R.color.fragment_home_day_tv_unseclet);
    target.mColorSeclect = ContextCompat.getColor(context, R.color.fragment_home_day_tv_seclet);
    target.mStrHomeTitle = res.getString(R.string.main_tab_home);
    target.mStrLaster = res.getString(R.string.fgm_home_block_bpm_laster);
    target.mIsReading = res.getString(R.string.home_fgm_isreading);
    target.mEndReading = res.getString(R.string.home_fgm_endreading);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise run with a null target and leave the
    // listener fields in an unclear state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still hits the
    // guard above.
    this.target = null;

    // Nulling the view fields lets the view tree be garbage collected while the fragment object
    // lives on. The resource colors and strings are left set.
    target.mHomeLeft = null;
    target.mHomeImgLeft = null;
    target.mHomeImgRight = null;
    target.mHomeHeadTv = null;
    target.currentStep = null;
    target.currentSleep = null;
    target.homeCircleView = null;
    target.homeSleepView = null;
    target.sportBarView = null;
    target.heartRateView = null;
    target.bpView = null;
    target.mLasterHeartTimeTv = null;
    target.mLaterheartTv = null;
    target.mLaterBpTimeTv = null;
    target.mLaterBpTv = null;
    target.sleepTimeTv = null;
    target.mBpviewLine = null;
    target.mBpLinerview = null;
    target.mDisconnectView = null;
    target.mLargestSprotTv = null;
    target.mSporLasterLay = null;
    target.mHeartLasterLay = null;
    target.mBPLasterLay = null;
    target.mSpo2hLasterlayout = null;
    target.mSpo2hLine = null;
    target.mChartView = null;
    target.mChartViewNoData = null;
    target.mLayoutWear = null;
    target.mRelativelayoutReadState = null;
    target.mReadStateTv = null;
    target.mProgressBar = null;
    target.mHeartLine = null;
    target.mLineartHeart = null;
    target.mFunctionLine = null;
    target.mLayoutFunction = null;
    target.mGridView = null;
    target.todayTv = null;
    target.yestodayTv = null;
    target.beforeyesterdayTv = null;
    target.moveImg0 = null;
    target.moveImg1 = null;
    target.moveImg2 = null;

    // Each listener is an anonymous class that holds target, so detaching it removes the link from
    // the views back to the fragment. Doing this after the nulling above is fine, because the
    // binding class holds its own references to these views.
    headImgRightView.setOnClickListener(null);
    headImgRightView = null;
    headTvCenterView.setOnClickListener(null);
    headTvCenterView = null;
    bpLayView.setOnClickListener(null);
    bpLayView = null;
    disconnectView.setOnClickListener(null);
    disconnectView = null;
    spo2hLayView.setOnClickListener(null);
    spo2hLayView = null;
    spo2hChartView.setOnClickListener(null);
    spo2hChartView = null;
    heartLayView.setOnClickListener(null);
    heartLayView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    beforeYesterdayView.setOnClickListener(null);
    beforeYesterdayView = null;
    sleepLayView.setOnClickListener(null);
    sleepLayView = null;
    sportLayView.setOnClickListener(null);
    sportLayView = null;
  }
}
