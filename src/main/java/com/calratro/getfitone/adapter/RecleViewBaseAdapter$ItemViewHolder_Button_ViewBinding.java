/*
 * Binds the single Button of a button settings row to the holder's mButton field, and clears it on
 * unbind. The button must exist under setting_list_but in the row's layout, or the constructor
 * throws. A second unbind throws too.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapter$ItemViewHolder_Button_ViewBinding implements Unbinder {
  private RecleViewBaseAdapter.ItemViewHolder_Button target;

  @UiThread
  public RecleViewBaseAdapter$ItemViewHolder_Button_ViewBinding(
      RecleViewBaseAdapter.ItemViewHolder_Button target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.setting_list_but, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapter.ItemViewHolder_Button target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
