/*
 * Puts the single Button of a ItemViewHolder_Button row into its field and clears it on unbind,
 * which can run only once.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecleViewBaseAdapterPWSetting$ItemViewHolder_Button_ViewBinding implements Unbinder {
  private RecleViewBaseAdapterPWSetting.ItemViewHolder_Button target;

  @UiThread
  public RecleViewBaseAdapterPWSetting$ItemViewHolder_Button_ViewBinding(
      RecleViewBaseAdapterPWSetting.ItemViewHolder_Button target, View source) {
    this.target = target;

    // Throws, naming mButton, if the row has no Button under this id, so the holder's constructor
    // never reaches its click setup.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.setting_list_but, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecleViewBaseAdapterPWSetting.ItemViewHolder_Button target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
