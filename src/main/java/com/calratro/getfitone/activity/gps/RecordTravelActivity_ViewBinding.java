/*
 * Binds a RecordTravelActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view under source and assigns it to the matching activity field,
 * and unbind sets those fields back to null. No click handlers are attached here, so unbind has
 * only field references to clear, and it may run once per instance.
 */
package com.calratro.getfitone.activity.gps;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class RecordTravelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which uses that null to reject a repeat
   * call.
   */
  private RecordTravelActivity target;

  /**
   * Uses the window's decor view as root, so the activity must have set its content view before
   * binding.
   */
  @UiThread
  public RecordTravelActivity_ViewBinding(RecordTravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup needs the id present under source and its view assignable to the given class;
   * otherwise binding fails and names the quoted field.
   */
  @UiThread
  public RecordTravelActivity_ViewBinding(RecordTravelActivity target, View source) {
    this.target = target;

    target.mShare = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'mShare'", TextView.class);
    target.mStartMoveBtn = Utils.findRequiredViewAsType(source, R.id.rl_start_moving, "field 'mStartMoveBtn'", TextView.class);
    target.mGPSSignalDesc = Utils.findRequiredViewAsType(source, R.id.tv_gps_signal_desc, "field 'mGPSSignalDesc'", TextView.class);
    target.mGpsRuoDesc = Utils.findRequiredViewAsType(source, R.id.tv_gps_ruo_desc, "field 'mGpsRuoDesc'", TextView.class);
    target.mGpsBackgroup = Utils.findRequiredViewAsType(source, R.id.ll_gps_desc, "field 'mGpsBackgroup'", LinearLayout.class);
    target.mShowRuningInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_runing_info, "field 'mShowRuningInfo'", LinearLayout.class);
    target.mPullUpBtn = Utils.findRequiredViewAsType(source, R.id.tv_pull_up_btn, "field 'mPullUpBtn'", TextView.class);
    target.mContaner = Utils.findRequiredViewAsType(source, R.id.fl_contaner, "field 'mContaner'", FrameLayout.class);
    target.mTVUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTVUseTime'", TextView.class);
    target.mTVDiantance = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'mTVDiantance'", TextView.class);
    target.mTVPeiSu = Utils.findRequiredViewAsType(source, R.id.tv_peisu, "field 'mTVPeiSu'", TextView.class);
    target.mTVcal = Utils.findRequiredViewAsType(source, R.id.tv_use_cal, "field 'mTVcal'", TextView.class);
    // Both sport-control buttons are bound only as fields; no listener is attached to them here.
    target.mBtnOverSport = Utils.findRequiredViewAsType(source, R.id.btn_over_sport, "field 'mBtnOverSport'", Button.class);
    target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle_thing, "field 'mBtnCancle'", Button.class);
    target.mRlButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'mRlButtons'", LinearLayout.class);
    target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'mBtnDone'", Button.class);
    target.mBtnJiXu = Utils.findRequiredViewAsType(source, R.id.btn_jixu, "field 'mBtnJiXu'", Button.class);
    // The description input is bound as an EditText, so the et_descriptiom view in the layout must
    // be one.
    target.mETGpsDesc = Utils.findRequiredViewAsType(source, R.id.et_descriptiom, "field 'mETGpsDesc'", EditText.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.tv_shi_su, "field 'mSpeed'", TextView.class);
    // mBack is cast to ImageView here, while Main2dActivity_ViewBinding casts its title_back view
    // to RelativeLayout.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordTravelActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the view tree from the activity; the activity must not read
    // these fields after this point.
    target.mShare = null;
    target.mStartMoveBtn = null;
    target.mGPSSignalDesc = null;
    target.mGpsRuoDesc = null;
    target.mGpsBackgroup = null;
    target.mShowRuningInfo = null;
    target.mPullUpBtn = null;
    target.mContaner = null;
    target.mTVUseTime = null;
    target.mTVDiantance = null;
    target.mTVPeiSu = null;
    target.mTVcal = null;
    target.mBtnOverSport = null;
    target.mBtnCancle = null;
    target.mRlButtons = null;
    target.mBtnDone = null;
    target.mBtnJiXu = null;
    target.mETGpsDesc = null;
    target.mSpeed = null;
    target.mBack = null;
  }
}
