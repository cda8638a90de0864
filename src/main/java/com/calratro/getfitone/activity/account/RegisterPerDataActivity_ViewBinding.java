/*
 * Binds RegisterPerDataActivity on top of the base activity binding. After the base class binds
 * its own part, this class stores the four wheel pickers, sends clicks on the next button to the
 * activity's OnClick through a debouncing listener, and loads the header title string. unbind
 * clears these fields and the listener, then calls the base unbind.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.wheelview.LoopView;

public class RegisterPerDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterPerDataActivity target;

  private View viewSource;

  @UiThread
  public RegisterPerDataActivity_ViewBinding(RegisterPerDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPerDataActivity_ViewBinding(final RegisterPerDataActivity target, View source) {
    // The base bindings run first, so everything the base binding sets is in place before this
    // class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.register_weight, "field 'mWeight'", LoopView.class);
    target.mWeightdot = Utils.findRequiredViewAsType(source, R.id.register_weight_dot, "field 'mWeightdot'", LoopView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.register_height, "field 'mHeight'", LoopView.class);
    target.mHeightDot = Utils.findRequiredViewAsType(source, R.id.register_height_dot, "field 'mHeightDot'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.registerdata_img_next, "method 'OnClick'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Fills the field that the activity declares with @BindString, using the source view's
    // context.
    target.mStrHeadTitle = res.getString(R.string.head_title_personaldata);
  }

  @Override
  public void unbind() {
    RegisterPerDataActivity target = this.target;
    // Checking and nulling target first makes a repeated unbind fail here, before the base unbind
    // can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeight = null;
    target.mWeightdot = null;
    target.mHeight = null;
    target.mHeightDot = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

    // The base unbind comes last, after this class has released its own views and listener.
    super.unbind();
  }
}
