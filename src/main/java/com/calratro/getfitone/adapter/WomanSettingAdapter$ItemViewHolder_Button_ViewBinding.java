/*
 * Connects a button row holder to the button inside its row view, and disconnects it on unbind.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.adapter.WomanSettingAdapter.ItemViewHolder_Button;

public class WomanSettingAdapter$ItemViewHolder_Button_ViewBinding implements Unbinder {
  private ItemViewHolder_Button target;

  @UiThread
  public WomanSettingAdapter$ItemViewHolder_Button_ViewBinding(
      ItemViewHolder_Button target, View source) {
    this.target = target;

    // The holder sets its click listener on mButton right after binding, so this lookup must
    // succeed before that.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.setting_list_but, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewHolder_Button target = this.target;
    // Clearing target before the fields means any later unbind call sees null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
