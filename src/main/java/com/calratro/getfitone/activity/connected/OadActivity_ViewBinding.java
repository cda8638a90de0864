/*
 * Binding for OadActivity: the constructor looks up each required view in the source view and
 * stores it in the activity's fields, hooks the update button to downloadAndupdate, and reads the
 * screen's strings from resources once. The parent binding handles what BaseActivity declares, so
 * super runs first in the constructor and last in unbind. unbind nulls the view fields and
 * detaches the click listener, and a second call throws.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

/**
 * Fills OadActivity's views, its update button's click and its strings from the source view.
 * unbind reverses this.
 */
public class OadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OadActivity target;

  private View viewUpdate;

  @UiThread
  public OadActivity_ViewBinding(OadActivity target) {
    // Without a source view, the activity's window decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OadActivity_ViewBinding(final OadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.oad_upload_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTextUploading = Utils.findRequiredViewAsType(source, R.id.oad_Uploading, "field 'mTextUploading'", TextView.class);
    target.mTextPercentage = Utils.findRequiredViewAsType(source, R.id.oad_upload_progress_gv, "field 'mTextPercentage'", TextView.class);
    target.oadVersionNetTv = Utils.findRequiredViewAsType(source, R.id.oad_netversion, "field 'oadVersionNetTv'", TextView.class);
    target.oadVersionLocalTv = Utils.findRequiredViewAsType(source, R.id.oad_localversion, "field 'oadVersionLocalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oad_update, "field 'mUploadButton' and method 'downloadAndupdate'");
    target.mUploadButton = Utils.castView(view, R.id.oad_update, "field 'mUploadButton'", Button.class);
    // Kept so unbind can remove the listener from this exact view.
    viewUpdate = view;
    // The debouncing listener ignores further clicks until the previous click's reset has run on
    // the main thread, so a quick double tap calls downloadAndupdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadAndupdate();
      }
    });
    target.oadDescripe = Utils.findRequiredViewAsType(source, R.id.oad_descripe, "field 'oadDescripe'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read through the source view's context at bind time; unbind leaves them in
    // place.
    target.mDownSuccess = res.getString(R.string.oad_download_success);
    target.mStrDownloadFail = res.getString(R.string.oad_download_fail);
    target.mOadNewVersion = res.getString(R.string.oad_new_version);
    target.mStrIsNews = res.getString(R.string.oad_isnew);
    target.isNews = res.getString(R.string.aboutus_isnew);
    target.mSettingFail = res.getString(R.string.command_network_err);
    target.isNotConnected = res.getString(R.string.command_ble_disconnect_toast);
    target.mIsDowning = res.getString(R.string.oad_isdowning);
    target.mStrHeadTitle = res.getString(R.string.head_title_oad);
    target.startOAD = res.getString(R.string.oad_button);
    target.mDescripe = res.getString(R.string.oad_tip_descripe);
    target.mStringContent = res.getString(R.string.oad_dfu_update_fail);
    target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
    target.mStringOk = res.getString(R.string.main_oad_dialog_ok);
    target.mStrupdateInfo = res.getString(R.string.oad_down_progress);
  }

  @Override
  public void unbind() {
    OadActivity target = this.target;
    // A second unbind stops here, since the target was already let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextUploading = null;
    target.mTextPercentage = null;
    target.oadVersionNetTv = null;
    target.oadVersionLocalTv = null;
    target.mUploadButton = null;
    target.oadDescripe = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;

    super.unbind();
  }
}
