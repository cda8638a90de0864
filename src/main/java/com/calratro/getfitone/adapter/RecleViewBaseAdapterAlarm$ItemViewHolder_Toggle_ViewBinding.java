/*
 * Connects the image, two text views and toggle of a toggle row to its holder's fields, and unbind
 * nulls them again. The adapter uses this one holder for both of its toggle layouts, so each of
 * those layouts must contain every item_connnect_* id looked up here.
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

public class RecleViewBaseAdapterAlarm$ItemViewHolder_Toggle_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterAlarm.ItemViewHolder_Toggle target;

  @UiThread
  public RecleViewBaseAdapterAlarm$ItemViewHolder_Toggle_ViewBinding(
      RecleViewBaseAdapterAlarm.ItemViewHolder_Toggle target, View source) {
    this.target = target;

    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_img, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent = Utils.findRequiredViewAsType(source, R.id.item_connnect_content, "field 'mConnectContent'", TextView.class);
    target.mConnectContent1 = Utils.findRequiredViewAsType(source, R.id.item_connnect_content_1, "field 'mConnectContent1'", TextView.class);
    // The view is fetched as a ToggleButton, so the view under this id must be a ToggleButton or a
    // subclass of it.
    target.mConnectToggle = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle, "field 'mConnectToggle'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterAlarm.ItemViewHolder_Toggle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the null check above.
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent = null;
    target.mConnectContent1 = null;
    target.mConnectToggle = null;
  }
}
