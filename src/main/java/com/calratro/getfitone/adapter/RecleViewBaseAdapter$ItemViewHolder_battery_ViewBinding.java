/*
 * Binds a battery settings row's icon, text and battery-level image to the holder's fields, and
 * clears them on unbind. Two of the ids match those used for two-content rows, so the battery
 * layout must also define them. Calling unbind a second time throws, because the target is dropped
 * on the first call.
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

public class RecleViewBaseAdapter$ItemViewHolder_battery_ViewBinding implements Unbinder {
  private RecleViewBaseAdapter.ItemViewHolder_battery target;

  @UiThread
  public RecleViewBaseAdapter$ItemViewHolder_battery_ViewBinding(
      RecleViewBaseAdapter.ItemViewHolder_battery target, View source) {
    this.target = target;

    target.mSettingImg0 = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mSettingImg0'", ImageView.class);
    target.mSettingContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mSettingContent0'", TextView.class);
    target.mSettingBattery = Utils.findRequiredViewAsType(source, R.id.setting_list_img_battery, "field 'mSettingBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapter.ItemViewHolder_battery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingImg0 = null;
    target.mSettingContent0 = null;
    target.mSettingBattery = null;
  }
}
