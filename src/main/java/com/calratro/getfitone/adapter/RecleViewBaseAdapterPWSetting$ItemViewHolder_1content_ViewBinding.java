/*
 * Puts the image and text views of a ItemViewHolder_1content row into its fields, then clears them
 * again. The constructor fills both fields from the row view, and unbind drops the holder and
 * nulls those fields.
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

public class RecleViewBaseAdapterPWSetting$ItemViewHolder_1content_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterPWSetting.ItemViewHolder_1content target;

  @UiThread
  public RecleViewBaseAdapterPWSetting$ItemViewHolder_1content_ViewBinding(
      RecleViewBaseAdapterPWSetting.ItemViewHolder_1content target, View source) {
    this.target = target;

    // Throws an exception that names the field if the row has no view with this id, or if that
    // view has another type.
    target.mSettingImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img, "field 'mSettingImg'", ImageView.class);
    target.mSettingContent = Utils.findRequiredViewAsType(source, R.id.setting_list_content, "field 'mSettingContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterPWSetting.ItemViewHolder_1content target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.mSettingImg = null;
    target.mSettingContent = null;
  }
}
