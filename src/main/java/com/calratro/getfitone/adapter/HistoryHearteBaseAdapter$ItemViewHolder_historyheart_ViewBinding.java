package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

/**
 * Fills an ItemViewHolder_historyheart from its row view. The constructor looks up the time text,
 * the activity-level image and the rate text by id and stores them in the holder; unbind clears
 * those fields and releases the holder. Each binding can be unbound only once.
 */
public class HistoryHearteBaseAdapter$ItemViewHolder_historyheart_ViewBinding implements Unbinder {
  private HistoryHearteBaseAdapter.ItemViewHolder_historyheart target;

  @UiThread
  public HistoryHearteBaseAdapter$ItemViewHolder_historyheart_ViewBinding(
      HistoryHearteBaseAdapter.ItemViewHolder_historyheart target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and names the field in
    // the message.
    target.mHeartTime = Utils.findRequiredViewAsType(source, R.id.history_heart_time, "field 'mHeartTime'", TextView.class);
    target.mSportVauleImg = Utils.findRequiredViewAsType(source, R.id.history_heart_sportvalue, "field 'mSportVauleImg'", ImageView.class);
    target.mHeartValue = Utils.findRequiredViewAsType(source, R.id.history_heart_vlaue, "field 'mHeartValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHearteBaseAdapter.ItemViewHolder_historyheart target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeartTime = null;
    target.mSportVauleImg = null;
    target.mHeartValue = null;
  }
}
