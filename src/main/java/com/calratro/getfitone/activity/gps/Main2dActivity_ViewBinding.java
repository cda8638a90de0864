/*
 * Binds a Main2dActivity to its views through ButterKnife's Unbinder contract. The constructor
 * finds each required view under source and stores it in the activity's fields, and it wires one
 * debounced click handler on the header right image. unbind clears those fields and that listener.
 * A binding instance serves one activity and may be unbound only once.
 */
package com.calratro.getfitone.activity.gps;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class Main2dActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks that unbind has already run.
   */
  private Main2dActivity target;

  /**
   * The header right image view, kept so unbind can remove its click listener.
   */
  private View view7f090132;

  /**
   * For an activity the window's decor view is the search root, so the content layout must be set
   * before this runs.
   */
  @UiThread
  public Main2dActivity_ViewBinding(Main2dActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must exist under source with a compatible view class; the quoted text names
   * the field in the failure message when a lookup or cast fails.
   */
  @UiThread
  public Main2dActivity_ViewBinding(final Main2dActivity target, View source) {
    this.target = target;

    View view;
    target.mStartMoveBtn = Utils.findRequiredViewAsType(source, R.id.rl_start_moving, "field 'mStartMoveBtn'", TextView.class);
    target.mGPSSignalDesc = Utils.findRequiredViewAsType(source, R.id.tv_gps_signal_desc, "field 'mGPSSignalDesc'", TextView.class);
    target.mGpsRuoDesc = Utils.findRequiredViewAsType(source, R.id.tv_gps_ruo_desc, "field 'mGpsRuoDesc'", TextView.class);
    target.mGpsBackgroup = Utils.findRequiredViewAsType(source, R.id.ll_gps_desc, "field 'mGpsBackgroup'", LinearLayout.class);
    target.mShowRuningInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_runing_info, "field 'mShowRuningInfo'", LinearLayout.class);
    target.mPullUpBtn = Utils.findRequiredViewAsType(source, R.id.tv_pull_up_btn, "field 'mPullUpBtn'", TextView.class);
    target.mContaner = Utils.findRequiredViewAsType(source, R.id.fl_contaner, "field 'mContaner'", FrameLayout.class);
    target.mTVUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTVUseTime'", TextView.class);
    target.mTVDiantance = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'mTVDiantance'", TextView.class);
    target.mTVDiantanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_gongli_unit, "field 'mTVDiantanceUnit'", TextView.class);
    target.mTVPeiSu = Utils.findRequiredViewAsType(source, R.id.tv_peisu, "field 'mTVPeiSu'", TextView.class);
    target.mTVcal = Utils.findRequiredViewAsType(source, R.id.tv_use_cal, "field 'mTVcal'", TextView.class);
    target.mRlButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'mRlButtons'", LinearLayout.class);
    target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'mBtnDone'", Button.class);
    target.mBtnJiXu = Utils.findRequiredViewAsType(source, R.id.btn_jixu, "field 'mBtnJiXu'", Button.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.tv_shi_su, "field 'mSpeed'", TextView.class);
    // mBack is cast to RelativeLayout here, so the title_back view in this layout must be a
    // RelativeLayout or a subclass of it.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mBack'", RelativeLayout.class);
    // Looked up once as a plain View because it is both a field and a click target; the field gets
    // the cast reference.
    view = Utils.findRequiredView(source, R.id.head_gps_img_right, "field 'rightView' and method 'onClick'");
    target.rightView = Utils.castView(view, R.id.head_gps_img_right, "field 'rightView'", ImageView.class);
    view7f090132 = view;
    // The debounced listener ignores the clicked view and calls the no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rl_recordtravel, "field 'rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2dActivity target = this.target;
    // Throws on a second call rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // alive.
    target.mStartMoveBtn = null;
    target.mGPSSignalDesc = null;
    target.mGpsRuoDesc = null;
    target.mGpsBackgroup = null;
    target.mShowRuningInfo = null;
    target.mPullUpBtn = null;
    target.mContaner = null;
    target.mTVUseTime = null;
    target.mTVDiantance = null;
    target.mTVDiantanceUnit = null;
    target.mTVPeiSu = null;
    target.mTVcal = null;
    target.mRlButtons = null;
    target.mBtnDone = null;
    target.mBtnJiXu = null;
    target.mSpeed = null;
    target.mBack = null;
    target.rightView = null;
    target.rootview = null;

    // The listener is detached through the saved reference, because the rightView field was
    // already cleared above.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
  }
}
