/*
 * Puts the title TextView of a ItemViewHolder_Title row into its field and clears it again. A
 * second unbind throws IllegalStateException because the first one nulls target.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapterPWSetting$ItemViewHolder_Title_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterPWSetting.ItemViewHolder_Title target;

  @UiThread
  public RecleViewBaseAdapterPWSetting$ItemViewHolder_Title_ViewBinding(
      RecleViewBaseAdapterPWSetting.ItemViewHolder_Title target, View source) {
    this.target = target;

    // Throws, with this field name in the message, if the row has no TextView with this id.
    target.mSettingListTitle = Utils.findRequiredViewAsType(source, R.id.setting_list_title, "field 'mSettingListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterPWSetting.ItemViewHolder_Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingListTitle = null;
  }
}
