/*
 * Binds the icon, text and toggle switch of a switch row to its holder, and releases all three on
 * unbind. These ids start with item_connnect, unlike the setting_list ids of the other rows,
 * because they come from the toggle layout.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.adapter.WomanSettingAdapter.ItemViewHolder_Toggle;

public class WomanSettingAdapter$ItemViewHolder_Toggle_ViewBinding implements Unbinder {
  private ItemViewHolder_Toggle target;

  @UiThread
  public WomanSettingAdapter$ItemViewHolder_Toggle_ViewBinding(
      ItemViewHolder_Toggle target, View source) {
    this.target = target;

    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_img, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent = Utils.findRequiredViewAsType(source, R.id.item_connnect_content, "field 'mConnectContent'", TextView.class);
    // The holder's toggle listener reads isChecked from this field, so the field must be bound
    // before any click.
    target.mConnectToggle = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle, "field 'mConnectToggle'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewHolder_Toggle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent = null;
    target.mConnectToggle = null;
  }
}
