/*
 * Connects an FtgDetectActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It attaches click handlers that forward to the
 * activity's onClickDetect and onClick, and fills the activity's string fields from resources. The
 * two clickable views are also kept in this object, so unbind can detach their listeners and clear
 * the view fields before the base binding releases its own.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.HomeCircleView;

import pl.droidsonroids.gif.GifImageView;

public class FtgDetectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FtgDetectActivity target;

  /**
   * Detect button, kept so unbind can remove its click listener. The same view is also stored in
   * the activity's mSpDectectBut.
   */
  private View view7f090126;

  /**
   * Header right image. It is bound only for its click handler, so the activity has no field for
   * it.
   */
  private View view7f090135;

  /**
   * Uses the window's decor view as the source, so every id below is searched for in the
   * activity's whole window.
   */
  @UiThread
  public FtgDetectActivity_ViewBinding(FtgDetectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FtgDetectActivity_ViewBinding(final FtgDetectActivity target, View source) {
    // The base binding binds its own views first, then this constructor looks up the views below
    // in the same source.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is missing or the view is not of
    // the requested class. The quoted text only names the member in that message.
    target.mMiddleProgressTv = Utils.findRequiredViewAsType(source, R.id.ftg_middle_progress_tv, "field 'mMiddleProgressTv'", TextView.class);
    target.mFtgState = Utils.findRequiredViewAsType(source, R.id.ftgdetect_states, "field 'mFtgState'", TextView.class);
    target.mFtgStateTip = Utils.findRequiredViewAsType(source, R.id.ftgdetect_states_tip, "field 'mFtgStateTip'", TextView.class);
    target.mFtgCircleView = Utils.findRequiredViewAsType(source, R.id.ftgdetect_circleview, "field 'mFtgCircleView'", HomeCircleView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.ftg_detect_but, "field 'mSpDectectBut' and method 'onClickDetect'");
    target.mSpDectectBut = Utils.castView(view, R.id.ftg_detect_but, "field 'mSpDectectBut'", ImageView.class);
    view7f090126 = view;
    // The debouncing listener forwards one click to the activity and ignores rapid repeats that
    // arrive before the next main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetect();
      }
    });
    target.mSPExpandlist = Utils.findRequiredViewAsType(source, R.id.ftg_detect_expandlist, "field 'mSPExpandlist'", ExpandableListView.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.ftgdetect_gifview, "field 'mGifImageView'", GifImageView.class);
    target.mImgState = Utils.findRequiredViewAsType(source, R.id.ftgdetect_img_state, "field 'mImgState'", ImageView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.detect_ftg_layout, "field 'rootview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // Strings are read once from the source view's resources, so they reflect the configuration
    // active at binding time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_ftg_detect);
    target.mStrClickToStart = res.getString(R.string.dpdetect_clicktostart);
    target.mStrTestInvalit = res.getString(R.string.dpdetect_test_invalit);
    target.mStrInit = res.getString(R.string.ftg_state_init);
    target.mNeedConnectBLE = res.getString(R.string.command_ble_disconnect_toast);
    target.mStrSaveTitle = res.getString(R.string.dpdetect_dialog_save_title);
    target.mStrSaveContent= res.getString(R.string.ftg_state_showdialog);
    target.mStrSaveOk = res.getString(R.string.dpdetect_dialog_save_ok);
    target.mStrSaveNo = res.getString(R.string.dpdetect_dialog_save_no);
    target.mDeviceBusy = res.getString(R.string.watch_is_busy);
    target.mStrFtg1 = res.getString(R.string.ftg_level_1);
    target.mStrFtg2 = res.getString(R.string.ftg_level_2);
    target.mStrFtg3 = res.getString(R.string.ftg_level_3);
    target.mStrFtg4 = res.getString(R.string.ftg_level_4);
    target.mStrinvalit = res.getString(R.string.dpdetect_bpinvalit);
    target.mStrTipFtg1 = res.getString(R.string.ftg_level_tip_1);
    target.mStrTipFtg2 = res.getString(R.string.ftg_level_tip_2);
    target.mStrTipFtg3 = res.getString(R.string.ftg_level_tip_3);
    target.mStrTipFtg4 = res.getString(R.string.ftg_level_tip_4);
    target.mLongClickDelete = res.getString(R.string.sp_longclick_delete);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call fails fast
    // with the exception instead of touching cleared views.
    FtgDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields keep their values after unbinding.
    target.mMiddleProgressTv = null;
    target.mFtgState = null;
    target.mFtgStateTip = null;
    target.mFtgCircleView = null;
    target.mSpDectectBut = null;
    target.mSPExpandlist = null;
    target.mGifImageView = null;
    target.mImgState = null;
    target.rootview = null;

    // Detaching the listeners drops the views' references to the anonymous handlers, which hold
    // the activity.
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
