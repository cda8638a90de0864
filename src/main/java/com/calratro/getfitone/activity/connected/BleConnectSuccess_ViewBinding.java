/*
 * Binds the BleConnectSuccess screen's views and localized strings. The constructor looks up three
 * required views under the source view and copies many string resources into the activity's
 * fields. unbind later drops only the view references, then hands off to the base binding. The
 * activity's layout must already be in place when binding runs, because a missing required view
 * throws.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class BleConnectSuccess_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is what makes a second
   * unbind throw.
   */
  private BleConnectSuccess target;

  @UiThread
  public BleConnectSuccess_ViewBinding(BleConnectSuccess target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleConnectSuccess_ViewBinding(BleConnectSuccess target, View source) {
    // The base binding fills the BaseActivity fields first; this class then adds only the fields
    // declared on BleConnectSuccess.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.mBCSDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.bleconnect_success_devicename, "field 'mBCSDeviceNameTv'", TextView.class);
    target.mBCSBatteryImg = Utils.findRequiredViewAsType(source, R.id.bleconnect_success_battery, "field 'mBCSBatteryImg'", ImageView.class);
    target.mBCSRecycleView = Utils.findRequiredViewAsType(source, R.id.bleconnect_success_list, "field 'mBCSRecycleView'", RecyclerView.class);
    // Strings are read once, at bind time, from the source view's context, so they reflect the
    // locale active then and stay set after unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_mydevice);
    target.longseat = res.getString(R.string.bleconnected_item_longseat);
    target.heartWarning = res.getString(R.string.head_title_heartWaring);
    target.nightTurnWirst = res.getString(R.string.night_turn);
    target.alarm = res.getString(R.string.bleconnected_item_alarm);
    target.pairaccount = res.getString(R.string.bleconnected_item_pairaccount);
    target.personWatchSeting = res.getString(R.string.head_title_personwatchsetting);
    target.resetpwd = res.getString(R.string.bleconnected_item_resetpwd);
    target.firmware = res.getString(R.string.bleconnected_item_firmware);
    target.bpModel = res.getString(R.string.bleconnected_item_bpModel);
    target.bpModelPrivate = res.getString(R.string.bp_model_private);
    target.messageSetting = res.getString(R.string.bleconnected_item_messageSetting);
    target.drink = res.getString(R.string.bleconnected_item_drink);
    target.mDisconnect = res.getString(R.string.bleconnected_item_button);
    target.mModelNormal = res.getString(R.string.bp_setting_content_normal);
    target.mModelPrivate = res.getString(R.string.bp_setting_content_private);
    target.mStrCamera = res.getString(R.string.title_camera);
    target.mScreenLight = res.getString(R.string.bleconnect_screenlight);
    target.mCountdown = res.getString(R.string.count_down);
    target.mStrNotifi = res.getString(R.string.bleconnected_title_notifi);
    target.mStrMore = res.getString(R.string.bleconnected_title_more);
    target.mStrNodata = res.getString(R.string.drink_no_data);
    target.mStrisNews = res.getString(R.string.aboutus_isnew);
    target.isNotConnected = res.getString(R.string.command_ble_disconnect_toast);
    target.mStrDeviceisReading = res.getString(R.string.command_ble_device_isreading);
    target.mStrBinderSuccess = res.getString(R.string.main_binder_success);
    target.mStrBinderFail = res.getString(R.string.main_binder_fail);
    target.mStrUnBinderSuccess = res.getString(R.string.main_unbinder_success);
    target.mStrUnBinderFail = res.getString(R.string.main_unbinder_fail);
    target.mStrTokenUnuse = res.getString(R.string.main_token_unuse);
  }

  @Override
  public void unbind() {
    BleConnectSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind call hits the guard
    // above instead of touching the activity again.
    this.target = null;

    // Only view references are released here; the string fields keep their values.
    target.mBCSDeviceNameTv = null;
    target.mBCSBatteryImg = null;
    target.mBCSRecycleView = null;

    super.unbind();
  }
}
