/*
 * Binds the single TextView of a show-data row into a
 * ShowDataBaseAdapter.ItemViewHolder_showcontent, and nulls it on unbind. The binding holds one
 * holder and can be unbound only once.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class ShowDataBaseAdapter$ItemViewHolder_showcontent_ViewBinding implements Unbinder {
  private ShowDataBaseAdapter.ItemViewHolder_showcontent target;

  @UiThread
  public ShowDataBaseAdapter$ItemViewHolder_showcontent_ViewBinding(
      ShowDataBaseAdapter.ItemViewHolder_showcontent target, View source) {
    this.target = target;

    target.mSettingContent = Utils.findRequiredViewAsType(source, R.id.showdata_list_content, "field 'mSettingContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDataBaseAdapter.ItemViewHolder_showcontent target = this.target;
    // The target is cleared right after this check, so calling unbind again throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingContent = null;
  }
}
