/*
 * Copies the help screen's title into mStrHeadTitle at bind time. unbind drops the target before
 * the base class clears the head bar, and throws if called twice.
 */
package com.calratro.getfitone.ble;

import android.view.View;

import androidx.annotation.UiThread;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

/**
 * Binds the head bar through BaseActivity_ViewBinding and the title string of BleScanHelpActivity.
 */
public class BleScanHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BleScanHelpActivity target;

  @UiThread
  public BleScanHelpActivity_ViewBinding(BleScanHelpActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleScanHelpActivity_ViewBinding(BleScanHelpActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mStrHeadTitle = source.getContext().getResources().getString(R.string.head_title_blescan_help);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    super.unbind();
  }
}
