/*
 * Runs after the base binding. The two mode labels call onClickEvent with the tapped view, the
 * start image calls onClickDetect, and the head's right image calls onClick with no argument. Each
 * view given a listener is kept in a field of this binding, so unbind can detach it. unbind nulls
 * the activity's view fields, then those listeners, then the base's, and a second call throws. The
 * colours and strings are resolved once here, and unbind leaves them set.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.HomeCircleView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Fills BPDetectActivity's views, click handlers, strings and colours from the source view. unbind
 * reverses this.
 */
public class BPDetectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; it marks whether the bindings are live.
   */
  private BPDetectActivity target;

  private View viewModelNormal;

  private View viewModelPrivate;

  private View viewDetectStart;

  private View viewShare;

  @UiThread
  public BPDetectActivity_ViewBinding(BPDetectActivity target) {
    // Uses the window's decor view, so the ids are found in everything the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BPDetectActivity_ViewBinding(final BPDetectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the layout lacks the
    // id. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.bpdetect_model_normal, "field 'mModleNormal' and method 'onClickEvent'");
    target.mModleNormal = Utils.castView(view, R.id.bpdetect_model_normal, "field 'mModleNormal'", TextView.class);
    viewModelNormal = view;
    // The debouncing listener ignores further taps until the first click has been handled, so a
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both mode labels share this handler, which tells them apart by the view passed in.
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bpdetect_model_private, "field 'mModlePrivate' and method 'onClickEvent'");
    target.mModlePrivate = Utils.castView(view, R.id.bpdetect_model_private, "field 'mModlePrivate'", TextView.class);
    viewModelPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Views without a click handler are only found and typed, and no field of this binding keeps
    // them.
    target.mBpState = Utils.findRequiredViewAsType(source, R.id.bpdetect_states, "field 'mBpState'", TextView.class);
    target.mUnDetectView = Utils.findRequiredViewAsType(source, R.id.bpdetect_undetectview, "field 'mUnDetectView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detect_start, "field 'mDetectButImage' and method 'onClickDetect'");
    target.mDetectButImage = Utils.castView(view, R.id.detect_start, "field 'mDetectButImage'", ImageView.class);
    viewDetectStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickDetect takes no view, so this click passes none.
        target.onClickDetect();
      }
    });
    target.notify = Utils.findRequiredViewAsType(source, R.id.detect_notify, "field 'notify'", ToggleButton.class);
    target.mBpChart = Utils.findRequiredViewAsType(source, R.id.bp_adc_chart, "field 'mBpChart'", LineChart.class);
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.bpdetect_circleview, "field 'mCircleView'", HomeCircleView.class);
    target.mMiddleProgressTv = Utils.findRequiredViewAsType(source, R.id.middle_progress_tv, "field 'mMiddleProgressTv'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.detect_bp_layout, "field 'rootview'", LinearLayout.class);
    // The share icon is the head's right image, as on the other measuring screens.
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    // Kept only so unbind can remove the listener.
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // Colours go through ContextCompat with the source view's context, which resolves them on
    // every API level.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.backgroundColor = ContextCompat.getColor(context, R.color.app_color_helper_four);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.mStrbphigh = res.getString(R.string.dpdetect_bphigh);
    target.mStrbplow = res.getString(R.string.dpdetect_bplow);
    target.mStrbpnormal = res.getString(R.string.dpdetect_bpnormal);
    target.mStrinvalit = res.getString(R.string.dpdetect_bpinvalit);
    target.mStrTestInvalit = res.getString(R.string.dpdetect_test_invalit);
    target.mStrClickToStart = res.getString(R.string.dpdetect_clicktostart);
    target.mStrSaveTitle = res.getString(R.string.dpdetect_dialog_save_title);
    target.mStrSaveContent = res.getString(R.string.dpdetect_dialog_save_content);
    target.mStrSaveNo = res.getString(R.string.dpdetect_dialog_save_no);
    target.mStrSaveOk = res.getString(R.string.dpdetect_dialog_save_ok);
    target.mStrSettingTitle = res.getString(R.string.dpdetect_dialog_setting_title);
    target.mStrSettingContent = res.getString(R.string.dpdetect_dialog_setting_content);
    target.mStrSettingNo = res.getString(R.string.dpdetect_dialog_setting_no);
    target.mStrSettingOk = res.getString(R.string.dpdetect_dialog_setting_ok);
    target.mDeviceBusy = res.getString(R.string.watch_is_busy);
    // The activity's connect-first message reuses the general disconnected toast string.
    target.mNeedConnectBLE = res.getString(R.string.command_ble_disconnect_toast);
    target.mStrHeadTitle = res.getString(R.string.head_title_bp_detect);
  }

  @Override
  public void unbind() {
    BPDetectActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModleNormal = null;
    target.mModlePrivate = null;
    target.mBpState = null;
    target.mUnDetectView = null;
    target.mDetectButImage = null;
    target.notify = null;
    target.mBpChart = null;
    target.mCircleView = null;
    target.mMiddleProgressTv = null;
    target.rootview = null;

    // The four listener views were all set in the constructor, so they are non-null whenever
    // target was.
    viewModelNormal.setOnClickListener(null);
    viewModelNormal = null;
    viewModelPrivate.setOnClickListener(null);
    viewModelPrivate = null;
    viewDetectStart.setOnClickListener(null);
    viewDetectStart = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    super.unbind();
  }
}
