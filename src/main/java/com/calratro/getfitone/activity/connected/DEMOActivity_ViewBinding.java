/*
 * Binds only the header title string for DEMOActivity; with no views or listeners bound, it keeps
 * no target and adds no unbind step of its own.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class DEMOActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public DEMOActivity_ViewBinding(DEMOActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DEMOActivity_ViewBinding(DEMOActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time, before initData passes it to initHeadView.
    target.mStrHeadTitle = res.getString(R.string.head_title_aboutus);
  }
}
