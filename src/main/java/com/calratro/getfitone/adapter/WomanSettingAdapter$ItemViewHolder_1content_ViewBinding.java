/*
 * Binds and clears the two views of a one-content settings row. The constructor looks up the icon
 * and the text view in the row and stores them in the holder, and unbind releases them once.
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
import com.calratro.getfitone.adapter.WomanSettingAdapter.ItemViewHolder_1content;

public class WomanSettingAdapter$ItemViewHolder_1content_ViewBinding implements Unbinder {
  private ItemViewHolder_1content target;

  @UiThread
  public WomanSettingAdapter$ItemViewHolder_1content_ViewBinding(
      ItemViewHolder_1content target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view is of another class, and the
    // error names the field.
    target.mSettingImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img, "field 'mSettingImg'", ImageView.class);
    target.mSettingContent = Utils.findRequiredViewAsType(source, R.id.setting_list_content, "field 'mSettingContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewHolder_1content target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingImg = null;
    target.mSettingContent = null;
  }
}
