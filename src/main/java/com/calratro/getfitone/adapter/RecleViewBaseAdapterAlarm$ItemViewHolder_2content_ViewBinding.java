/*
 * Connects the image and three text views of a two-content alarm row to its holder's fields, and
 * later clears them. The constructor looks up each view by id under the given root and stores it
 * in the holder. unbind reverses this once, nulling the holder's references.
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

public class RecleViewBaseAdapterAlarm$ItemViewHolder_2content_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private RecleViewBaseAdapterAlarm.ItemViewHolder_2content target;

  @UiThread
  public RecleViewBaseAdapterAlarm$ItemViewHolder_2content_ViewBinding(
      RecleViewBaseAdapterAlarm.ItemViewHolder_2content target, View source) {
    this.target = target;

    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mConnectContent0'", TextView.class);
    target.mConnectContent0_1 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0_1, "field 'mConnectContent0_1'", TextView.class);
    target.mConnectContent1 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_1, "field 'mConnectContent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterAlarm.ItemViewHolder_2content target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent0 = null;
    target.mConnectContent0_1 = null;
    target.mConnectContent1 = null;
  }
}
