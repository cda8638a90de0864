/*
 * Binds the image and text view of a one-content settings row to the holder's fields, and clears
 * those fields again on unbind. The constructor looks each view up in the row's root by id and
 * casts it. unbind may run only once after construction, because a second call finds the target
 * already null and throws.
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

public class RecleViewBaseAdapter$ItemViewHolder_1content_ViewBinding implements Unbinder {
  private RecleViewBaseAdapter.ItemViewHolder_1content target;

  @UiThread
  public RecleViewBaseAdapter$ItemViewHolder_1content_ViewBinding(
      RecleViewBaseAdapter.ItemViewHolder_1content target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class; the quoted field name goes into that message.
    target.mSettingImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img, "field 'mSettingImg'", ImageView.class);
    target.mSettingContent = Utils.findRequiredViewAsType(source, R.id.setting_list_content, "field 'mSettingContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapter.ItemViewHolder_1content target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingImg = null;
    target.mSettingContent = null;
  }
}
