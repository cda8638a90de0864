/*
 * Binds ShowDataActivity's RecyclerList to the show_itemsRecyclerView view and clears it on
 * unbind, chaining to the base binding both times.
 */
package com.calratro.getfitone.activity.connected;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class ShowDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowDataActivity target;

  @UiThread
  public ShowDataActivity_ViewBinding(ShowDataActivity target) {
    // Looks views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDataActivity_ViewBinding(ShowDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView.
    target.RecyclerList = Utils.findRequiredViewAsType(source, R.id.show_itemsRecyclerView, "field 'RecyclerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowDataActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerList = null;

    super.unbind();
  }
}
