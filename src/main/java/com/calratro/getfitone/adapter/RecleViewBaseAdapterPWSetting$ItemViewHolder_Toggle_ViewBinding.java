/*
 * Puts the four views of a ItemViewHolder_Toggle row (icon, label, toggle button and arrow) into
 * its fields, and nulls them on unbind. The holder reads isChecked from the toggle field bound
 * here when it reports a toggle tap.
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

public class RecleViewBaseAdapterPWSetting$ItemViewHolder_Toggle_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterPWSetting.ItemViewHolder_Toggle target;

  @UiThread
  public RecleViewBaseAdapterPWSetting$ItemViewHolder_Toggle_ViewBinding(
      RecleViewBaseAdapterPWSetting.ItemViewHolder_Toggle target, View source) {
    this.target = target;

    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_img, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent = Utils.findRequiredViewAsType(source, R.id.item_connnect_content, "field 'mConnectContent'", TextView.class);
    // The view must be a ToggleButton, not just any view; a view of another type under this id
    // throws.
    target.mConnectToggle = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle, "field 'mConnectToggle'", ToggleButton.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.item_connnect_toggle_arrow, "field 'mArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterPWSetting.ItemViewHolder_Toggle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind throws instead of nulling the fields
    // twice.
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent = null;
    target.mConnectToggle = null;
    target.mArrowImg = null;
  }
}
