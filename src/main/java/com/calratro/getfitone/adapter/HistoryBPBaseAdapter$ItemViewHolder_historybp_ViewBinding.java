/*
 * Wires an ItemViewHolder_historybp to its row. The constructor finds the time text, the level
 * image and the value text in the source view by id and stores each one in the holder's fields;
 * unbind later clears those fields and drops the holder. A binding can be unbound only once.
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

public class HistoryBPBaseAdapter$ItemViewHolder_historybp_ViewBinding implements Unbinder {
  private HistoryBPBaseAdapter.ItemViewHolder_historybp target;

  @UiThread
  public HistoryBPBaseAdapter$ItemViewHolder_historybp_ViewBinding(
      HistoryBPBaseAdapter.ItemViewHolder_historybp target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in its message.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.history_bp_time, "field 'mTime'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.history_bp_img, "field 'mImg'", ImageView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.history_bp_vlaue, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBPBaseAdapter.ItemViewHolder_historybp target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mImg = null;
    target.mValue = null;
  }
}
