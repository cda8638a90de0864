/*
 * ButterKnife binding for the BLE scan list row holder: the constructor looks up three TextViews
 * by resource id and stores them on the holder, and unbind() sets them back to null.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class BleScanViewAdapter$NormalTextViewHolder_ViewBinding implements Unbinder {
  private BleScanViewAdapter.NormalTextViewHolder target;

  @UiThread
  public BleScanViewAdapter$NormalTextViewHolder_ViewBinding(
      BleScanViewAdapter.NormalTextViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or is not a
    // TextView; the quoted field name goes into that error message.
    target.mBleName = Utils.findRequiredViewAsType(source, R.id.ble_list_name, "field 'mBleName'", TextView.class);
    target.mBleAddress = Utils.findRequiredViewAsType(source, R.id.ble_list_address, "field 'mBleAddress'", TextView.class);
    target.mBleRssi = Utils.findRequiredViewAsType(source, R.id.ble_list_rssi, "field 'mBleRssi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleScanViewAdapter.NormalTextViewHolder target = this.target;
    // A second unbind() call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleName = null;
    target.mBleAddress = null;
    target.mBleRssi = null;
  }
}
