/*
 * Binds the image, text and ToggleButton of a toggle settings row into an ItemViewHolder_Toggle,
 * and clears all three on unbind. The constructor looks up the three item_connnect ids in the
 * given row view. unbind may run only once.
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

public class RecleViewBaseAdapterSetting$ItemViewHolder_Toggle_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterSetting.ItemViewHolder_Toggle target;

  @UiThread
  public RecleViewBaseAdapterSetting$ItemViewHolder_Toggle_ViewBinding(
      RecleViewBaseAdapterSetting.ItemViewHolder_Toggle target, View source) {
    this.target = target;

    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_img, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent = Utils.findRequiredViewAsType(source, R.id.item_connnect_content, "field 'mConnectContent'", TextView.class);
    // The toggle is stored as a field here, and the holder also finds it again by id to attach its
    // own click listener.
    target.mConnectToggle = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle, "field 'mConnectToggle'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterSetting.ItemViewHolder_Toggle target = this.target;
    // Reading and then nulling target makes this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent = null;
    target.mConnectToggle = null;
  }
}
