/*
 * Binds the image and two text views of a two-content settings row to the holder's fields, and
 * clears them on unbind. The constructor looks each view up by id in the row's root. unbind nulls
 * the stored target first, so a repeated call throws instead of touching a released holder.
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

public class RecleViewBaseAdapter$ItemViewHolder_2content_ViewBinding implements Unbinder {
  private RecleViewBaseAdapter.ItemViewHolder_2content target;

  @UiThread
  public RecleViewBaseAdapter$ItemViewHolder_2content_ViewBinding(
      RecleViewBaseAdapter.ItemViewHolder_2content target, View source) {
    this.target = target;

    // The ids setting_list_img0 and setting_list_content_0 are also looked up by the battery row's
    // binding, each time in its own inflated layout.
    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mConnectContent0'", TextView.class);
    target.mConnectContent1 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_1, "field 'mConnectContent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapter.ItemViewHolder_2content target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent0 = null;
    target.mConnectContent1 = null;
  }
}
