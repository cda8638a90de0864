/*
 * Fills a two-content row holder with its icon and two text views from the row view, and clears
 * them again on unbind. The holder fields are null before construction and after unbind.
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
import com.calratro.getfitone.adapter.WomanSettingAdapter.ItemViewHolder_2content;

public class WomanSettingAdapter$ItemViewHolder_2content_ViewBinding implements Unbinder {
  private ItemViewHolder_2content target;

  @UiThread
  public WomanSettingAdapter$ItemViewHolder_2content_ViewBinding(
      ItemViewHolder_2content target, View source) {
    this.target = target;

    // These ids are also used by the battery row binding. Each row layout must contain them
    // itself, because the lookup only searches within source.
    target.mConnectImg = Utils.findRequiredViewAsType(source, R.id.setting_list_img0, "field 'mConnectImg'", ImageView.class);
    target.mConnectContent0 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_0, "field 'mConnectContent0'", TextView.class);
    target.mConnectContent1 = Utils.findRequiredViewAsType(source, R.id.setting_list_content_1, "field 'mConnectContent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewHolder_2content target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectImg = null;
    target.mConnectContent0 = null;
    target.mConnectContent1 = null;
  }
}
