/*
 * Binds the image and text views of a one-content settings row into an ItemViewHolder_1content and
 * later releases them. The constructor looks each id up in the row view and stores it on the
 * holder. unbind clears those fields and may run only once per binding.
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

public class RecleViewBaseAdapterSetting$ItemViewHolder_1content_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterSetting.ItemViewHolder_1content target;

  @UiThread
  public RecleViewBaseAdapterSetting$ItemViewHolder_1content_ViewBinding(
      RecleViewBaseAdapterSetting.ItemViewHolder_1content target, View source) {
    this.target = target;

    // The quoted field name goes into the exception that ButterKnife raises when the id is missing
    // or is not an ImageView.
    target.mSettingImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img, "field 'mSettingImg'", ImageView.class);
    target.mSettingContent = Utils.findRequiredViewAsType(source, R.id.setting_list_content, "field 'mSettingContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterSetting.ItemViewHolder_1content target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingImg = null;
    target.mSettingContent = null;
  }
}
