/*
 * ButterKnife binding for a drink-record row holder: the constructor fills the holder's five
 * TextViews from the row view by resource id, and unbind() nulls them so the holder no longer
 * refers to the views.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class DrinkBaseAdapter$ItemViewHolder_Drink_ViewBinding implements Unbinder {
  private DrinkBaseAdapter.ItemViewHolder_Drink target;

  @UiThread
  public DrinkBaseAdapter$ItemViewHolder_Drink_ViewBinding(
      DrinkBaseAdapter.ItemViewHolder_Drink target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or is not a TextView, which names the
    // failing field in the message.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.drink_date, "field 'mDate'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.drink_startttime_content, "field 'mStartTime'", TextView.class);
    target.mWakeTime = Utils.findRequiredViewAsType(source, R.id.drink_wakeuptime_content, "field 'mWakeTime'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.drink_drinklevel_content, "field 'mLevel'", TextView.class);
    target.mIsAllergy = Utils.findRequiredViewAsType(source, R.id.drink_isdrinkallergy_content, "field 'mIsAllergy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkBaseAdapter.ItemViewHolder_Drink target = this.target;
    // Unbinding twice is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mStartTime = null;
    target.mWakeTime = null;
    target.mLevel = null;
    target.mIsAllergy = null;
  }
}
