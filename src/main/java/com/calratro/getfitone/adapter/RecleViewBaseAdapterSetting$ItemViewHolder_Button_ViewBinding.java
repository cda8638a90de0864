/*
 * Binds the single Button of a button settings row into an ItemViewHolder_Button, and nulls it on
 * unbind. A binding serves one holder, and a second unbind throws.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapterSetting$ItemViewHolder_Button_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterSetting.ItemViewHolder_Button target;

  @UiThread
  public RecleViewBaseAdapterSetting$ItemViewHolder_Button_ViewBinding(
      RecleViewBaseAdapterSetting.ItemViewHolder_Button target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.setting_list_but, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterSetting.ItemViewHolder_Button target = this.target;
    // Nulling the stored target first is what makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
