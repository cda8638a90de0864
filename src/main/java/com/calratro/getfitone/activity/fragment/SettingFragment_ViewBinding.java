/*
 * Connects a SettingFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view under source, casts it into the fragment's fields,
 * attaches the click handlers and copies string resources into fields. unbind later releases the
 * view references and listeners. Binding must happen after the layout exists and before the
 * fragment reads those fields, and unbind may run only once per instance.
 */
package com.calratro.getfitone.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.view.HeadIconCircleImg;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; it becomes null after unbind, and that null is how a
   * second call is detected.
   */
  private SettingFragment target;

  /**
   * Kept so unbind can detach the click listener from the header icon view.
   */
  private View view7f090121;

  /**
   * Kept so unbind can detach the click listener from the nickname row view.
   */
  private View view7f090122;

  /**
   * Requires source to be the root view containing every listed id; a lookup that finds no view,
   * or the wrong type, fails with the quoted field description.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadImgLeft = Utils.findRequiredViewAsType(source, R.id.head_img_left, "field 'mHeadImgLeft'", ImageView.class);
    target.mHeadImgRight = Utils.findRequiredViewAsType(source, R.id.head_img_right, "field 'mHeadImgRight'", ImageView.class);
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv_center, "field 'mHeadTv'", TextView.class);
    // The header icon is both a field and a click target, so it is found once as a plain View and
    // then cast for the field, while the uncast reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.fragment_setting_headicon, "field 'mHeadIcon' and method 'onClickEvent'");
    target.mHeadIcon = Utils.castView(view, R.id.fragment_setting_headicon, "field 'mHeadIcon'", HeadIconCircleImg.class);
    view7f090121 = view;
    // Clicks go through a debouncing listener so rapid repeat taps are filtered; the clicked view
    // is passed as the argument, letting one onClickEvent handler serve both bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mNickNameView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_nickname, "field 'mNickNameView'", TextView.class);
    target.mSettingRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_list, "field 'mSettingRecycleView'", RecyclerView.class);
    // The nickname row only triggers onClickEvent and is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_setting_layout_nickname, "method 'onClickEvent'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    // Strings come from the source view's context resources, so they follow that context's locale
    // and configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrSettingTitle = res.getString(R.string.main_tab_setting);
    target.mStrUnconnect = res.getString(R.string.fgm_setting_unconnect);
    target.mStrMyDevice = res.getString(R.string.fgm_setting_item_mydevice);
    target.mStrSetgoal = res.getString(R.string.fgm_setting_item_setgoal);
    target.mStrMore = res.getString(R.string.fgm_setting_item_more);
    target.mStrExit = res.getString(R.string.fgm_setting_item_exit);
    target.mStrActivity = res.getString(R.string.fgm_setting_content_activity);
    target.mStrSleep = res.getString(R.string.fgm_setting_content_sleep);
    target.mStrAbout = res.getString(R.string.fgm_setting_content_aboutus);
    target.mStrFeedback = res.getString(R.string.setting_fragment_feedback);
    target.mStrThreeapp = res.getString(R.string.setting_fragment_title_threeapp);
    target.mStrWechatSport = res.getString(R.string.setting_fragment_wechatsport);
    target.mileKm = res.getString(R.string.pwsetting_milekm);
    target.mStringKg = res.getString(R.string.settingfragment_kg);
    target.mStringInch = res.getString(R.string.settingfragment_inch);
    target.mSettingSuccess = res.getString(R.string.command_setting_success);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The string fields keep their values; only view references and listeners are released here.
    target.mHeadImgLeft = null;
    target.mHeadImgRight = null;
    target.mHeadTv = null;
    target.mHeadIcon = null;
    target.mNickNameView = null;
    target.mSettingRecycleView = null;

    // Listeners are removed before the saved views are dropped, so the detached views no longer
    // call back into the fragment.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
