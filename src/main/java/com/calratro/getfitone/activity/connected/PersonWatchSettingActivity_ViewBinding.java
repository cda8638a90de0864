/*
 * Fills the activity's bound fields. It looks up the RecyclerView by id, requiring it to exist
 * with that type, and loads each bound string from the resources of the source view's context. The
 * one-argument constructor uses the window's decor view as the search root. unbind clears only the
 * view reference, then the base bindings, and a second call throws.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class PersonWatchSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonWatchSettingActivity target;

  @UiThread
  public PersonWatchSettingActivity_ViewBinding(PersonWatchSettingActivity target) {
    // The layout must already be set on the window, or the id lookup below finds nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonWatchSettingActivity_ViewBinding(PersonWatchSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPwsettingRecylerView = Utils.findRequiredViewAsType(source, R.id.personwatchsetting_list, "field 'mPwsettingRecylerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved once at bind time, so these fields keep the text of the configuration
    // active then.
    target.mStrHeadTitle = res.getString(R.string.head_title_personwatchsetting);
    target.checkWear = res.getString(R.string.bleconnected_item_checkwear);
    target.nightTurnWirst = res.getString(R.string.bleconnected_item_nightTurnWirst);
    target.findPhone = res.getString(R.string.bleconnected_item_findphone);
    target.hour24 = res.getString(R.string.pwsetting_hour24);
    target.fiveHeart = res.getString(R.string.pwsetting_heart);
    target.fiveBp = res.getString(R.string.pwsetting_bp);
    target.sportOverRemain = res.getString(R.string.pwsetting_overremain);
    target.voicebpheart = res.getString(R.string.pwsetting_voicebpheart);
    target.findphoneui = res.getString(R.string.pwsetting_findphoneui);
    target.stopwatch = res.getString(R.string.pwsetting_stopwatch);
    target.isNotConnected = res.getString(R.string.command_ble_disconnect_toast);
    target.mStringContent = res.getString(R.string.pwsetting_remain);
    target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
    target.mStringOk = res.getString(R.string.main_oad_dialog_ok);
    target.mSettingSuccess = res.getString(R.string.command_setting_success);
  }

  @Override
  public void unbind() {
    PersonWatchSettingActivity target = this.target;
    // target is cleared before super.unbind, so a repeated call reaches this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwsettingRecylerView = null;

    super.unbind();
  }
}
