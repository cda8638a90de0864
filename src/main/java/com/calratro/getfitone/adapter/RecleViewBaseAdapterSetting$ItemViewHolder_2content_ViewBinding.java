/*
 * Binds the image and two text views of a two-content settings row into an
 * ItemViewHolder_2content, and clears them again on unbind. The constructor fills every field from
 * the given row view. unbind may be called once, after which the holder's view fields are null.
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

public class RecleViewBaseAdapterSetting$ItemViewHolder_2content_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterSetting.ItemViewHolder_2content target;

  @UiThread
  public RecleViewBaseAdapterSetting$ItemViewHolder_2content_ViewBinding(
      RecleViewBaseAdapterSetting.ItemViewHolder_2content target, View source) {
    this.target = target;

    // The ids setting_list_img0 and setting_list_content_0 are also looked up by the battery row's
    // binding, so the two row layouts share these ids.
    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mConnectContent0'", TextView.class);
    target.mConnectContent1 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_1, "field 'mConnectContent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterSetting.ItemViewHolder_2content target = this.target;
    // A second call finds target already nulled and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent0 = null;
    target.mConnectContent1 = null;
  }
}
