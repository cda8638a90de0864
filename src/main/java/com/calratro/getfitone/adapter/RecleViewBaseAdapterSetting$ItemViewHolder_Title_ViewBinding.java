/*
 * Binds the title TextView of a section-title settings row into an ItemViewHolder_Title, and
 * clears it on unbind. Construction requires the setting_list_title view to be present in the
 * given row.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapterSetting$ItemViewHolder_Title_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterSetting.ItemViewHolder_Title target;

  @UiThread
  public RecleViewBaseAdapterSetting$ItemViewHolder_Title_ViewBinding(
      RecleViewBaseAdapterSetting.ItemViewHolder_Title target, View source) {
    this.target = target;

    target.mSettingListTitle = Utils.findRequiredViewAsType(source, R.id.setting_list_title, "field 'mSettingListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterSetting.ItemViewHolder_Title target = this.target;
    // After the first unbind the target is null, so any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingListTitle = null;
  }
}
