/*
 * Connects the heading text view of a title row to its holder's field by id; unbind clears that
 * field once and throws if the bindings were already cleared.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapterAlarm$ItemViewHolder_Title_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterAlarm.ItemViewHolder_Title target;

  @UiThread
  public RecleViewBaseAdapterAlarm$ItemViewHolder_Title_ViewBinding(
      RecleViewBaseAdapterAlarm.ItemViewHolder_Title target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is missing or its view is not
    // a TextView.
    target.mSettingListTitle = Utils.findRequiredViewAsType(source, R.id.setting_list_title, "field 'mSettingListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterAlarm.ItemViewHolder_Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingListTitle = null;
  }
}
