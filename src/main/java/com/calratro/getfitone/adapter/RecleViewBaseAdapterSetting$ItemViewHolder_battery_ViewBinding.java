/*
 * Binds the icon, text and battery image of a battery settings row into an ItemViewHolder_battery,
 * and nulls them on unbind. All three views must exist in the given row, or the constructor
 * throws.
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

public class RecleViewBaseAdapterSetting$ItemViewHolder_battery_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterSetting.ItemViewHolder_battery target;

  @UiThread
  public RecleViewBaseAdapterSetting$ItemViewHolder_battery_ViewBinding(
      RecleViewBaseAdapterSetting.ItemViewHolder_battery target, View source) {
    this.target = target;

    target.mSettingImg0 = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mSettingImg0'", ImageView.class);
    target.mSettingContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mSettingContent0'", TextView.class);
    // The battery image has its own id, separate from the row icon bound just above, so the two
    // images are set independently.
    target.mSettingBattery = Utils.findRequiredViewAsType(source, R.id.setting_list_img_battery, "field 'mSettingBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterSetting.ItemViewHolder_battery target = this.target;
    // The binding is single-use, so an unbind after the first one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingImg0 = null;
    target.mSettingContent0 = null;
    target.mSettingBattery = null;
  }
}
