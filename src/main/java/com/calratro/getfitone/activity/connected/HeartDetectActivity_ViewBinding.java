/*
 * Connects a HeartDetectActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It attaches click handlers that forward to onClickStart and
 * onClick, and fills the activity's string fields from resources. The two clickable views are kept
 * in this object so unbind can detach their listeners, clear the view fields and then release the
 * base binding.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.HeartDetectView;

public class HeartDetectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HeartDetectActivity target;

  /**
   * Start button, kept so unbind can remove its listener; the same view is also stored in the
   * activity's mStart.
   */
  private View view7f0900a2;

  /**
   * Header right image, bound only for its click handler.
   */
  private View view7f090135;

  @UiThread
  public HeartDetectActivity_ViewBinding(HeartDetectActivity target) {
    // Uses the decor view as the source, so ids are searched for in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartDetectActivity_ViewBinding(final HeartDetectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRotateCircle = Utils.findRequiredViewAsType(source, R.id.rate_detect_imgcircle, "field 'mRotateCircle'", ImageView.class);
    // If the id is missing or the view is not an ImageView, the lookup throws
    // IllegalStateException naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.detect_start, "field 'mStart' and method 'onClickStart'");
    target.mStart = Utils.castView(view, R.id.detect_start, "field 'mStart'", ImageView.class);
    view7f0900a2 = view;
    // The debouncing listener forwards one click to the activity and ignores rapid repeats that
    // arrive before the next main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.rate_detect_values, "field 'mCenterText'", TextView.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.rate_detect_states, "field 'mStateText'", TextView.class);
    target.heartDetectView = Utils.findRequiredViewAsType(source, R.id.rate_detect_view, "field 'heartDetectView'", HeartDetectView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.detect_heart_layout, "field 'rootview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // Both mWatchisBusy and mDeviceBusy come from the same string resource.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_heart_detect);
    target.mNeedConnectBLE = res.getString(R.string.command_ble_disconnect_toast);
    target.mStrClickToStart = res.getString(R.string.heartdetect_clicktostart);
    target.mDetectEnd = res.getString(R.string.heartdetect_detected);
    target.mDetectWearErr = res.getString(R.string.heartdetect_wearerr);
    target.mDetectBLEDisconnect = res.getString(R.string.command_ble_device_disconnect);
    target.mWatchisBusy = res.getString(R.string.watch_is_busy);
    target.mStrDetecting = res.getString(R.string.heartdetect_detecting);
    target.mDeviceBusy = res.getString(R.string.watch_is_busy);
  }

  @Override
  public void unbind() {
    HeartDetectActivity target = this.target;
    // The field is nulled before clearing, so a second unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields keep their values.
    target.mRotateCircle = null;
    target.mStart = null;
    target.mCenterText = null;
    target.mStateText = null;
    target.heartDetectView = null;
    target.rootview = null;

    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;

    // The base binding is released after this class's own views and listeners.
    super.unbind();
  }
}
