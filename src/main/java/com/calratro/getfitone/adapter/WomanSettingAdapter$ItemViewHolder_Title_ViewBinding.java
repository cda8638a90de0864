/*
 * Binds the single title text view of a section header row, and clears it on unbind.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.adapter.WomanSettingAdapter.ItemViewHolder_Title;

public class WomanSettingAdapter$ItemViewHolder_Title_ViewBinding implements Unbinder {
  private ItemViewHolder_Title target;

  @UiThread
  public WomanSettingAdapter$ItemViewHolder_Title_ViewBinding(
      ItemViewHolder_Title target, View source) {
    this.target = target;

    // setting_list_title must be a TextView in the header layout, or construction fails and the
    // header holder is never created.
    target.mSettingListTitle = Utils.findRequiredViewAsType(source, R.id.setting_list_title, "field 'mSettingListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    ItemViewHolder_Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingListTitle = null;
  }
}
