/*
 * Binds SleepHistroyActivity's views, its two click handlers, its header color and its strings
 * from the view tree under a given root. The one-argument constructor uses the window's decor view
 * as that root. The two-argument constructor looks up each required id, casts the view and stores
 * it on the activity, and attaches debounced listeners that call onClickRight and onClickLeft.
 * unbind may run only once: it clears the view fields and detaches both listeners, but leaves the
 * color and string fields set.
 */
package com.calratro.getfitone.activity.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.SleepCustomView;

public class SleepHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private SleepHistroyActivity target;

  /**
   * Kept so unbind can remove the right arrow's listener.
   */
  private View viewRight;

  /**
   * The left arrow has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View viewLeft;

  @UiThread
  public SleepHistroyActivity_ViewBinding(SleepHistroyActivity target) {
    // Using the decor view means the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepHistroyActivity_ViewBinding(final SleepHistroyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.history_sleep_date, "field 'mDateTv'", TextView.class);
    target.sleepCustomView = Utils.findRequiredViewAsType(source, R.id.history_sleep_sleepview, "field 'sleepCustomView'", SleepCustomView.class);
    // A single lookup serves both the mDayRightImg field and the click listener; if the id is
    // missing, the quoted description appears in the thrown error.
    view = Utils.findRequiredView(source, R.id.sleep_top_right, "field 'mDayRightImg' and method 'onClickRight'");
    target.mDayRightImg = Utils.castView(view, R.id.sleep_top_right, "field 'mDayRightImg'", ImageView.class);
    viewRight = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.mSleepTimeTv = Utils.findRequiredViewAsType(source, R.id.history_sleep_time, "field 'mSleepTimeTv'", TextView.class);
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.history_sleep_all, "field 'mAllTv'", TextView.class);
    target.mDeepTv = Utils.findRequiredViewAsType(source, R.id.history_sleep_deep, "field 'mDeepTv'", TextView.class);
    target.mLightTv = Utils.findRequiredViewAsType(source, R.id.history_sleep_light, "field 'mLightTv'", TextView.class);
    target.mWakeTv = Utils.findRequiredViewAsType(source, R.id.history_sleep_wake, "field 'mWakeTv'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.history_sleep_state, "field 'mState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sleep_top_left, "method 'onClickLeft'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color against the context's theme on every API level.
    target.sleepBackColor = ContextCompat.getColor(context, R.color.vivitar_three);
    target.mStrHeadTitle = res.getString(R.string.head_title_history_sleep);
    target.mStrAll = res.getString(R.string.history_sleep_all);
    target.mStrDeep = res.getString(R.string.history_sleep_deep);
    target.mStrLight = res.getString(R.string.history_sleep_light);
    target.mStrWake = res.getString(R.string.history_sleep_wake);
    target.mStrGoal = res.getString(R.string.history_sleep_state);
  }

  @Override
  public void unbind() {
    SleepHistroyActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.sleepCustomView = null;
    target.mDayRightImg = null;
    target.mSleepTimeTv = null;
    target.mAllTv = null;
    target.mDeepTv = null;
    target.mLightTv = null;
    target.mWakeTv = null;
    target.mState = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // a path back to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;

    super.unbind();
  }
}
