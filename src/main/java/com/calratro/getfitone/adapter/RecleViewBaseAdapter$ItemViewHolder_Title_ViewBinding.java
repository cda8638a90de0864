/*
 * Binds the title TextView of a section-title row to the holder's field and clears it on unbind.
 * The constructor fails if setting_list_title is missing or is not a TextView. unbind throws once
 * the target has already been cleared, so it must be called exactly once per binding.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapter$ItemViewHolder_Title_ViewBinding implements Unbinder {
  private RecleViewBaseAdapter.ItemViewHolder_Title target;

  @UiThread
  public RecleViewBaseAdapter$ItemViewHolder_Title_ViewBinding(
      RecleViewBaseAdapter.ItemViewHolder_Title target, View source) {
    this.target = target;

    target.mSettingListTitle = Utils.findRequiredViewAsType(source, R.id.setting_list_title, "field 'mSettingListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapter.ItemViewHolder_Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingListTitle = null;
  }
}
