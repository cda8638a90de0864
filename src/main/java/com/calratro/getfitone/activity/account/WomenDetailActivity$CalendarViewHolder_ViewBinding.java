/*
 * Binds the four calendar-page views of WomenDetailActivity.CalendarViewHolder from a source view
 * and clears them again. The constructor looks up the two arrow images, the year-month text and
 * the day grid by id, and unbind nulls those fields. ButterKnife's findRequiredViewAsType throws
 * when an id is missing or has the wrong type, so the source layout must contain all four views.
 */
package com.calratro.getfitone.activity.account;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class WomenDetailActivity$CalendarViewHolder_ViewBinding implements Unbinder {
  private WomenDetailActivity.CalendarViewHolder target;

  @UiThread
  public WomenDetailActivity$CalendarViewHolder_ViewBinding(WomenDetailActivity.CalendarViewHolder target, View source) {
    this.target = target;

    target.mCalendarLetf = Utils.findRequiredViewAsType(source, R.id.women_deatil_calendarView_arrowleft, "field 'mCalendarLetf'", ImageView.class);
    target.mCalendarRight = Utils.findRequiredViewAsType(source, R.id.women_deatil_calendarView_arrowright, "field 'mCalendarRight'", ImageView.class);
    target.mCalendarYearAndMonth = Utils.findRequiredViewAsType(source, R.id.women_deatil_calendarView_day, "field 'mCalendarYearAndMonth'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.women_deatil_calendarView, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WomenDetailActivity.CalendarViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call on the same binding
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLetf = null;
    target.mCalendarRight = null;
    target.mCalendarYearAndMonth = null;
    target.mGridView = null;
  }
}
