/*
 * Connects ProfileActivity's profile rows and content views to the layout under the given root.
 * Ten clickable views, from the head icon to the BMI row, all forward the clicked view to the
 * single onClickEvent handler, so that handler decides what to do from the view it receives.
 * Content views for nickname, sex, birthday, weight, height, BMI and skin color, the women's
 * section pieces and a toggle are stored as fields, and nineteen strings are copied from
 * resources. unbind nulls the twelve view fields and detaches all ten listeners, and it may run
 * only once.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.HeadIconCircleImg;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value makes a second unbind throw.
   */
  private ProfileActivity target;

  /**
   * These ten fields hold the clickable views. The head icon and the women image also have fields
   * on the activity, while the other eight rows are reachable only through these references.
   */
  private View viewHeadicon;

  private View viewWomen;

  private View viewBut;

  private View viewSex;

  private View viewSkincolor;

  private View viewHeight;

  private View viewBirthday;

  private View viewNickname;

  private View viewWeight;

  private View viewBmi;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The window's decor view is the lookup root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The head icon is cast to HeadIconCircleImg; if a layout puts another view type under this
    // id, castView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.profile_headicon, "field 'mHeadIcon' and method 'onClickEvent'");
    target.mHeadIcon = Utils.castView(view, R.id.profile_headicon, "field 'mHeadIcon'", HeadIconCircleImg.class);
    viewHeadicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards its clicked view, and onClickEvent tells the rows apart by that
        // view.
        target.onClickEvent(p0);
      }
    });
    // These content views are looked up for display only and get no listener here.
    target.contentNickname = Utils.findRequiredViewAsType(source, R.id.profile_nickname_content, "field 'contentNickname'", TextView.class);
    target.contentSex = Utils.findRequiredViewAsType(source, R.id.profile_sex_content, "field 'contentSex'", TextView.class);
    target.mWomanLayout = Utils.findRequiredViewAsType(source, R.id.profile_women_layout, "field 'mWomanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_women, "field 'mProfileWomenImg' and method 'onClickEvent'");
    target.mProfileWomenImg = Utils.castView(view, R.id.profile_women, "field 'mProfileWomenImg'", ImageView.class);
    viewWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.contentBirthday = Utils.findRequiredViewAsType(source, R.id.profile_birthday_content, "field 'contentBirthday'", TextView.class);
    target.contentWeight = Utils.findRequiredViewAsType(source, R.id.profile_weight_content, "field 'contentWeight'", TextView.class);
    target.contentHeight = Utils.findRequiredViewAsType(source, R.id.profile_height_content, "field 'contentHeight'", TextView.class);
    target.contentBmi = Utils.findRequiredViewAsType(source, R.id.profile_bmi_content, "field 'contentBmi'", TextView.class);
    // Skin color is shown through an ImageView, not as text.
    target.contentSkin = Utils.findRequiredViewAsType(source, R.id.profile_skincolor_content, "field 'contentSkin'", ImageView.class);
    target.mWomanLine = Utils.findRequiredViewAsType(source, R.id.profile_women_line, "field 'mWomanLine'", View.class);
    // The toggle is stored without a click listener in this binding.
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.profile_women_toggle, "field 'mToggleButton'", ToggleButton.class);
    // profile_but is bound only for its click, as are the seven rows that follow; none of them has
    // a field on the activity.
    view = Utils.findRequiredView(source, R.id.profile_but, "method 'onClickEvent'");
    viewBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_sex, "method 'onClickEvent'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_skincolor, "method 'onClickEvent'");
    viewSkincolor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_height, "method 'onClickEvent'");
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_birthday, "method 'onClickEvent'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_nickname, "method 'onClickEvent'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_weight, "method 'onClickEvent'");
    viewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_bmi, "method 'onClickEvent'");
    viewBmi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Messages are copied into fields once; unbind leaves them in place because they are not
    // views.
    target.mCannotOverToday = res.getString(R.string.womendetail_furture);
    target.updateImgSuccess = res.getString(R.string.profile_updateimg_success);
    target.mStrpopsex = res.getString(R.string.profile_pop_sex);
    target.mStrpopbirthday = res.getString(R.string.profile_pop_birthday);
    target.mStrpopheight = res.getString(R.string.profile_pop_height);
    target.mStrpopweight = res.getString(R.string.profile_pop_weight);
    target.mStrsexF = res.getString(R.string.profile_sex_f);
    target.mStrsexM = res.getString(R.string.profile_sex_m);
    target.mUpdateSuccess = res.getString(R.string.profile_update_success);
    // mSettingFail takes the shared network-error string, the same resource the sleep goal screen
    // uses for its failure toast.
    target.mSettingFail = res.getString(R.string.command_network_err);
    target.mStrHeadTitle = res.getString(R.string.head_title_profile);
    target.mStrNickName = res.getString(R.string.profile_nickname_dialog_titile);
    target.mStrProfileno = res.getString(R.string.profile_nickname_dialog_no);
    target.mStrProfileyes = res.getString(R.string.profile_nickname_dialog_yes);
    target.mStringContentF = res.getString(R.string.profile_dialog_contentf);
    target.mStringContentM = res.getString(R.string.profile_dialog_contentm);
    target.mStringOk = res.getString(R.string.main_oad_dialog_ok);
    target.mStringNo = res.getString(R.string.fgm_home_binder_dialog_no);
    target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // The check runs before any field is touched, so a repeated call changes nothing before
    // throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIcon = null;
    target.contentNickname = null;
    target.contentSex = null;
    target.mWomanLayout = null;
    target.mProfileWomenImg = null;
    target.contentBirthday = null;
    target.contentWeight = null;
    target.contentHeight = null;
    target.contentBmi = null;
    target.contentSkin = null;
    target.mWomanLine = null;
    target.mToggleButton = null;

    // Listeners come off in the order they were attached, and each view reference is dropped right
    // after its listener is removed.
    viewHeadicon.setOnClickListener(null);
    viewHeadicon = null;
    viewWomen.setOnClickListener(null);
    viewWomen = null;
    viewBut.setOnClickListener(null);
    viewBut = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewSkincolor.setOnClickListener(null);
    viewSkincolor = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewWeight.setOnClickListener(null);
    viewWeight = null;
    viewBmi.setOnClickListener(null);
    viewBmi = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
