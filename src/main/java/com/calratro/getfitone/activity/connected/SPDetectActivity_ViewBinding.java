/*
 * Connects SPDetectActivity's annotated fields to its layout. Each view field is looked up by id
 * in the source view and cast to its declared type. The detect button and the header share icon
 * get click listeners that call onClickDetect and onClick. Each string field is loaded from
 * resources. unbind reverses this: it clears the view fields and both listeners, throws if called
 * a second time, and then lets the base binding clear its own part.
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

public class SPDetectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SPDetectActivity target;

  /**
   * Kept so that unbind can remove the listener from the detect button; the next field does the
   * same for the header share icon.
   */
  private View view2131297138;

  private View view2131296565;

  @UiThread
  public SPDetectActivity_ViewBinding(SPDetectActivity target) {
    // With no source given, lookups start at the window's decor view, so views from the base
    // header can be found as well as views from this screen's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPDetectActivity_ViewBinding(final SPDetectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMiddleProgressTv = Utils.findRequiredViewAsType(source, R.id.sp_middle_progress_tv, "field 'mMiddleProgressTv'", TextView.class);
    target.mBpState = Utils.findRequiredViewAsType(source, R.id.spdetect_states, "field 'mBpState'", TextView.class);
    target.mSpCircleView = Utils.findRequiredViewAsType(source, R.id.spdetect_circleview, "field 'mSpCircleView'", HomeCircleView.class);
    // If the id is missing, the lookup fails with an error, and the quoted text names the field
    // and method bound to it; the same view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.sp_detect_but, "field 'mSpDectectBut' and method 'onClickDetect'");
    target.mSpDectectBut = Utils.castView(view, R.id.sp_detect_but, "field 'mSpDectectBut'", ImageView.class);
    view2131297138 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start and stop
    // a run at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetect();
      }
    });
    target.mSPExpandlist = Utils.findRequiredViewAsType(source, R.id.sp_detect_expandlist, "field 'mSPExpandlist'", ExpandableListView.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.spdetect_gifview, "field 'mGifImageView'", GifImageView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.detect_sp_layout, "field 'rootview'", LinearLayout.class);
    // The share icon needs only a click listener, not a field, so only the method name appears in
    // its description.
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once at bind time from the source view's resources and are not reloaded
    // later.
    target.mStrHeadTitle = res.getString(R.string.head_title_sp_detect);
    target.mStrClickToStart = res.getString(R.string.dpdetect_clicktostart);
    target.mStrTestInvalit = res.getString(R.string.dpdetect_test_invalit);
    target.mStrNone = res.getString(R.string.history_sleep_state_null);
    target.mNeedConnectBLE = res.getString(R.string.command_ble_disconnect_toast);
    target.mStrSaveTitle = res.getString(R.string.dpdetect_dialog_save_title);
    target.mStrSaveContent = res.getString(R.string.sp_state_showdialog);
    target.mStrSaveOk = res.getString(R.string.dpdetect_dialog_save_ok);
    target.mStrSaveNo = res.getString(R.string.dpdetect_dialog_save_no);
    target.mDeviceBusy = res.getString(R.string.watch_is_busy);
    target.mStrUnsupport = res.getString(R.string.unsupport_function);
    target.mStrSpErr = res.getString(R.string.sp_state_err);
    target.mStrSpLow = res.getString(R.string.sp_state_low);
    target.mStrSptooLow = res.getString(R.string.sp_state_toolow);
    target.mStrSpNormal = res.getString(R.string.sp_state_normal);
    target.mStrinvalit = res.getString(R.string.dpdetect_bpinvalit);
    target.mLongClickDelete = res.getString(R.string.sp_longclick_delete);
  }

  @Override
  public void unbind() {
    SPDetectActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiddleProgressTv = null;
    target.mBpState = null;
    target.mSpCircleView = null;
    target.mSpDectectBut = null;
    target.mSPExpandlist = null;
    target.mGifImageView = null;
    target.rootview = null;

    // The listeners are removed so that the views no longer hold a reference to the activity after
    // unbinding.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
