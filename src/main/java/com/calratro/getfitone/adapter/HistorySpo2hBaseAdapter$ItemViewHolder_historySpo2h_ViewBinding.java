/*
 * Connects an ItemViewHolder_historySpo2h to its row view. The constructor finds the time text,
 * the level image and the percentage text by id and assigns them to the holder's fields; unbind
 * sets those fields back to null and forgets the holder. Unbinding works only once per binding.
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

public class HistorySpo2hBaseAdapter$ItemViewHolder_historySpo2h_ViewBinding implements Unbinder {
  private HistorySpo2hBaseAdapter.ItemViewHolder_historySpo2h target;

  @UiThread
  public HistorySpo2hBaseAdapter$ItemViewHolder_historySpo2h_ViewBinding(
      HistorySpo2hBaseAdapter.ItemViewHolder_historySpo2h target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view is of another type, and names the field
    // in its message.
    target.spTime = Utils.findRequiredViewAsType(source, R.id.item_sp_child_history_time, "field 'spTime'", TextView.class);
    target.splevelImg = Utils.findRequiredViewAsType(source, R.id.item_sp_child_history_levelimg, "field 'splevelImg'", ImageView.class);
    target.spValue = Utils.findRequiredViewAsType(source, R.id.item_sp_child_history_value, "field 'spValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySpo2hBaseAdapter.ItemViewHolder_historySpo2h target = this.target;
    // A repeated unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spTime = null;
    target.splevelImg = null;
    target.spValue = null;
  }
}
