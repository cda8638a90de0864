/*
 * Binding that ButterKnife.bind(this, fitRootView) uses for FitFragment: the constructor fills the
 * fragment's view fields from the source view, wires the right head icon and the start button to
 * onClickEvent, and reads the title string. unbind nulls the view fields and removes both
 * listeners; a second unbind throws because target is already null.
 */
package com.calratro.getfitone.activity.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

/**
 * Binds the fitness tab's views, its two click targets and its title onto a FitFragment.
 */
public class FitFragment_ViewBinding implements Unbinder {
  private FitFragment target;

  private View viewHeadImgRight;

  private View viewFitnessStart;

  @UiThread
  public FitFragment_ViewBinding(final FitFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadImgLeft = Utils.findRequiredViewAsType(source, R.id.head_img_left, "field 'mHeadImgLeft'", ImageView.class);
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv_center, "field 'mHeadTv'", TextView.class);
    // One lookup serves both the field and the click, so the error text names both.
    view = Utils.findRequiredView(source, R.id.head_img_right, "field 'mHeadImgRight' and method 'onClickEvent'");
    target.mHeadImgRight = Utils.castView(view, R.id.head_img_right, "field 'mHeadImgRight'", ImageView.class);
    viewHeadImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both targets call the same method with the clicked view, which tells them apart by id.
        target.onClickEvent(p0);
      }
    });
    target.mTravelList = Utils.findRequiredViewAsType(source, R.id.fragment_fitness_list, "field 'mTravelList'", ExpandableListView.class);
    target.mHistoryNull = Utils.findRequiredViewAsType(source, R.id.fragment_fitness_historynull, "field 'mHistoryNull'", TextView.class);
    // The start button has no field; only its listener is set, and the view is kept so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.fragment_fitness_start, "method 'onClickEvent'");
    viewFitnessStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });

    // The title is read once here; unbind does not clear it.
    target.mStrFitnessTitle = source.getContext().getResources().getString(R.string.main_tab_fitness);
  }

  @Override
  @CallSuper
  public void unbind() {
    FitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImgLeft = null;
    target.mHeadTv = null;
    target.mHeadImgRight = null;
    target.mTravelList = null;
    target.mHistoryNull = null;

    viewHeadImgRight.setOnClickListener(null);
    viewHeadImgRight = null;
    viewFitnessStart.setOnClickListener(null);
    viewFitnessStart = null;
  }
}
