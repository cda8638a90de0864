/*
 * Binds the four views of WomenDetailActivity.DayStatusViewHolder (the first pager page's
 * background image, day label, number text and status text) from a source view, and unbind clears
 * them. The number field is looked up as Dincondmediumfont, so the view at that id must be of that
 * type or ButterKnife's lookup throws.
 */
package com.calratro.getfitone.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.font.Dincondmediumfont;

public class WomenDetailActivity$DayStatusViewHolder_ViewBinding implements Unbinder {
  private WomenDetailActivity.DayStatusViewHolder target;

  @UiThread
  public WomenDetailActivity$DayStatusViewHolder_ViewBinding(WomenDetailActivity.DayStatusViewHolder target,
      View source) {
    this.target = target;

    target.mPagerOneBg = Utils.findRequiredViewAsType(source, R.id.detail_daystautus_bg, "field 'mPagerOneBg'", ImageView.class);
    target.mPagerOnetv = Utils.findRequiredViewAsType(source, R.id.detail_daystautus_day, "field 'mPagerOnetv'", TextView.class);
    target.mPagerOneNumberTv = Utils.findRequiredViewAsType(source, R.id.detail_daystautus_number, "field 'mPagerOneNumberTv'", Dincondmediumfont.class);
    target.mPagerOneStatusTv = Utils.findRequiredViewAsType(source, R.id.detail_daystautus_status, "field 'mPagerOneStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WomenDetailActivity.DayStatusViewHolder target = this.target;
    // A repeated unbind finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerOneBg = null;
    target.mPagerOnetv = null;
    target.mPagerOneNumberTv = null;
    target.mPagerOneStatusTv = null;
  }
}
