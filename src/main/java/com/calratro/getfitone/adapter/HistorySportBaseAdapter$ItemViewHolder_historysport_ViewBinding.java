/*
 * Wires a history row's views into its holder and clears them again. The constructor finds the
 * time text, icon and value text by id in the row view and stores them into the holder's fields.
 * unbind() detaches the holder and nulls those fields.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class HistorySportBaseAdapter$ItemViewHolder_historysport_ViewBinding implements Unbinder {
  private HistorySportBaseAdapter.ItemViewHolder_historysport target;

  @UiThread
  public HistorySportBaseAdapter$ItemViewHolder_historysport_ViewBinding(HistorySportBaseAdapter.ItemViewHolder_historysport target,
      View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.history_sport_time, "field 'mTime'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.history_sport_img, "field 'mImg'", ImageView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.history_sport_vlaue, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySportBaseAdapter.ItemViewHolder_historysport target = this.target;
    // A second unbind fails here, because the line below has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mImg = null;
    target.mValue = null;
  }
}
