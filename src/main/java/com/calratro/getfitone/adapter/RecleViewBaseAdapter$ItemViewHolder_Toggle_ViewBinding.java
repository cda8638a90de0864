/*
 * Binds the four views of a toggle row to the holder's fields and nulls them again on unbind.
 * These are the image, the text, the ToggleButton and the arrow image. Each lookup checks both the
 * id and the class, so the row's layout must hold all four with these types. unbind must come
 * once, after the constructor.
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

public class RecleViewBaseAdapter$ItemViewHolder_Toggle_ViewBinding implements Unbinder {
  private RecleViewBaseAdapter.ItemViewHolder_Toggle target;

  @UiThread
  public RecleViewBaseAdapter$ItemViewHolder_Toggle_ViewBinding(
      RecleViewBaseAdapter.ItemViewHolder_Toggle target, View source) {
    this.target = target;

    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_img, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent = Utils.findRequiredViewAsType(source, R.id.item_connnect_content, "field 'mConnectContent'", TextView.class);
    // The toggle is fetched as a ToggleButton, so the holder can read isChecked from it when the
    // toggle is tapped.
    target.mConnectToggle = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle, "field 'mConnectToggle'", ToggleButton.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle_arrow, "field 'mArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapter.ItemViewHolder_Toggle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent = null;
    target.mConnectToggle = null;
    target.mArrowImg = null;
  }
}
