/*
 * Binds RegisterPerInfoActivity after the base binding has run. It types the year, month and day
 * wheels and the two sex images into the activity's fields. Male, female and next all call the
 * activity's single onClick with the tapped view. Each view given a listener is also kept in a
 * field of this binding, so unbind can detach it. unbind clears the activity's fields, then the
 * listeners, then runs the base unbind.
 */
package com.calratro.getfitone.activity.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.wheelview.LoopView;

/**
 * Finds the three birth-date wheels and the two sex images, routes the sex and next clicks to
 * onClick, and resolves the head title.
 */
public class RegisterPerInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, so it serves as the flag that the bindings are live.
   */
  private RegisterPerInfoActivity target;

  private View viewMale;

  private View viewFemale;

  private View viewNext;

  @UiThread
  public RegisterPerInfoActivity_ViewBinding(RegisterPerInfoActivity target) {
    // Looks the ids up in the window's decor view, which holds everything the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPerInfoActivity_ViewBinding(final RegisterPerInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBornYear = Utils.findRequiredViewAsType(source, R.id.register_born_year, "field 'mBornYear'", LoopView.class);
    target.mBornMonth = Utils.findRequiredViewAsType(source, R.id.register_born_month, "field 'mBornMonth'", LoopView.class);
    target.mBornDay = Utils.findRequiredViewAsType(source, R.id.register_born_day, "field 'mBornDay'", LoopView.class);
    // findRequiredView fails with an exception naming this description if the layout has no such
    // id.
    view = Utils.findRequiredView(source, R.id.registerinfo_img_male, "field 'maleImg' and method 'onClick'");
    target.maleImg = Utils.castView(view, R.id.registerinfo_img_male, "field 'maleImg'", ImageView.class);
    viewMale = view;
    // The debouncing listener drops further taps until the first click has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerinfo_img_female, "field 'femaleImg' and method 'onClick'");
    target.femaleImg = Utils.castView(view, R.id.registerinfo_img_female, "field 'femaleImg'", ImageView.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next image gets only a listener and no activity field, so this binding's field is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.registerinfo_img_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Resources res = source.getContext().getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_personalsetting);
  }

  @Override
  public void unbind() {
    RegisterPerInfoActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBornYear = null;
    target.mBornMonth = null;
    target.mBornDay = null;
    target.maleImg = null;
    target.femaleImg = null;

    // These fields were all set in the constructor, so they are non-null whenever target was.
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    super.unbind();
  }
}
