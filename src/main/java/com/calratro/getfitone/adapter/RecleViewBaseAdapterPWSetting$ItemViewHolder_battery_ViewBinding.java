/*
 * Puts the icon, text and battery image of a ItemViewHolder_battery row into its fields and clears
 * them on unbind. The first two ids also appear in the two-text row, but each lookup searches only
 * the view passed in, so it finds this row's views.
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

public class RecleViewBaseAdapterPWSetting$ItemViewHolder_battery_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterPWSetting.ItemViewHolder_battery target;

  @UiThread
  public RecleViewBaseAdapterPWSetting$ItemViewHolder_battery_ViewBinding(
      RecleViewBaseAdapterPWSetting.ItemViewHolder_battery target, View source) {
    this.target = target;

    target.mSettingImg0 = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mSettingImg0'", ImageView.class);
    target.mSettingContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mSettingContent0'", TextView.class);
    // A missing view, or a view that is not an ImageView, under this id throws and names
    // mSettingBattery.
    target.mSettingBattery = Utils.findRequiredViewAsType(source, R.id.setting_list_img_battery, "field 'mSettingBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterPWSetting.ItemViewHolder_battery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails fast at the check above.
    this.target = null;

    target.mSettingImg0 = null;
    target.mSettingContent0 = null;
    target.mSettingBattery = null;
  }
}
