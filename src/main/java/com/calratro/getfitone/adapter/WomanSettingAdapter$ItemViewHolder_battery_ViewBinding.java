/*
 * Binds a battery row to its holder: a leading icon, a text view and a second image for the
 * battery picture. All three are cleared on unbind.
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
import com.calratro.getfitone.adapter.WomanSettingAdapter.ItemViewHolder_battery;

public class WomanSettingAdapter$ItemViewHolder_battery_ViewBinding implements Unbinder {
  private ItemViewHolder_battery target;

  @UiThread
  public WomanSettingAdapter$ItemViewHolder_battery_ViewBinding(
      ItemViewHolder_battery target, View source) {
    this.target = target;

    // Reuses the setting_list_img0 and setting_list_content_0 ids of the two-content row, and each
    // is resolved only within this row's own view.
    target.mSettingImg0 = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mSettingImg0'", ImageView.class);
    target.mSettingContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mSettingContent0'", TextView.class);
    // onBindViewHolder sets this image from getBatteryImgId, which is separate from the row icon's
    // getImgId.
    target.mSettingBattery = Utils.findRequiredViewAsType(source, R.id.setting_list_img_battery, "field 'mSettingBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewHolder_battery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingImg0 = null;
    target.mSettingContent0 = null;
    target.mSettingBattery = null;
  }
}
