/*
 * Binds HistoryActivity's annotated fields to views in its layout, attaches the three tab click
 * handlers and loads its two strings at bind time. The base binding runs first. unbind reverses
 * the work and may be called only once.
 */
package com.calratro.getfitone.activity.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.HistoryBarView;
import com.calratro.getfitone.view.HistoryBpView;

public class HistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private HistoryActivity target;

  /**
   * Tab views are kept so unbind can remove their click listeners.
   */
  private View viewWeek;
  private View viewMonth;
  private View viewYear;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException, naming the field, if the id is absent or the view has a
    // different type.
    target.mHistorySport = Utils.findRequiredViewAsType(source, R.id.history_sportview, "field 'mHistorySport'", HistoryBarView.class);
    target.mHistorySleep = Utils.findRequiredViewAsType(source, R.id.history_sleepview, "field 'mHistorySleep'", HistoryBarView.class);
    target.mHistoryHeart = Utils.findRequiredViewAsType(source, R.id.history_heartview, "field 'mHistoryHeart'", HistoryBarView.class);
    target.mHistoryBp = Utils.findRequiredViewAsType(source, R.id.history_bpview, "field 'mHistoryBp'", HistoryBpView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.history_type_week, "field 'mTypeWeek' and method 'onTypeClick'");
    target.mTypeWeek = Utils.castView(view, R.id.history_type_week, "field 'mTypeWeek'", TextView.class);
    viewWeek = view;
    // A DebouncingOnClickListener ignores extra taps that arrive before the previous one has been
    // handled, which limits duplicate fetches from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_type_month, "field 'mTypeMonth' and method 'onTypeClick'");
    target.mTypeMonth = Utils.castView(view, R.id.history_type_month, "field 'mTypeMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_type_year, "field 'mTypeYear' and method 'onTypeClick'");
    target.mTypeYear = Utils.castView(view, R.id.history_type_year, "field 'mTypeYear'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    target.mHistoryTable = Utils.findRequiredViewAsType(source, R.id.history_tab, "field 'mHistoryTable'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.history_progress, "field 'mProgress'", ProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once here, so these strings do not change while the binding lives.
    target.mStrHeadTitle = res.getString(R.string.head_title_history);
    target.mNetworkErr = res.getString(R.string.command_network_err);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    target.mHistorySport = null;
    target.mHistorySleep = null;
    target.mHistoryHeart = null;
    target.mHistoryBp = null;
    target.mTypeWeek = null;
    target.mTypeMonth = null;
    target.mTypeYear = null;
    target.mHistoryTable = null;
    target.mProgress = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // handlers.
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewYear.setOnClickListener(null);
    viewYear = null;

    super.unbind();
  }
}
