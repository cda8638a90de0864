/*
 * Connects LongSeatActivity's annotated fields and click method to its layout. It looks up the
 * three value text views, sends clicks on the three rows and the save button to OnClickEvent
 * through debouncing listeners, and loads seven strings from resources. unbind undoes the view and
 * listener parts, so it must be called at most once per binding.
 */
package com.calratro.getfitone.activity.connected;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class LongSeatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LongSeatActivity target;
  private View longseatItem1View;
  private View longseatItem2View;
  private View longseatItem3View;
  private View longseatButView;
  @UiThread
  public LongSeatActivity_ViewBinding(LongSeatActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public LongSeatActivity_ViewBinding(final LongSeatActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has another type.
    target.mStartTimetv = Utils.findRequiredViewAsType(source, R.id.longseat_item_content1, "field 'mStartTimetv'", TextView.class);
    target.mEndTimetv = Utils.findRequiredViewAsType(source, R.id.longseat_item_content2, "field 'mEndTimetv'", TextView.class);
    target.mHowlongtv = Utils.findRequiredViewAsType(source, R.id.longseat_item_content3, "field 'mHowlongtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.longseat_item1, "method 'OnClickEvent'");
    longseatItem1View = view;
    // All four targets call the same OnClickEvent, which branches on the view id. A
    // DebouncingOnClickListener drops a further click that arrives before the earlier one's posted
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.longseat_item2, "method 'OnClickEvent'");
    longseatItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.longseat_item3, "method 'OnClickEvent'");
    longseatItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.longseat_but, "method 'OnClickEvent'");
    longseatButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    // The strings come from the source view's context, so they follow its current locale and
    // configuration.
    Resources res = source.getContext().getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_longseat);
    target.isNotConnected = res.getString(R.string.command_ble_disconnect_toast);
    target.mStrStartTime = res.getString(R.string.setting_longseat_poptitle1);
    target.mStrEndTime = res.getString(R.string.setting_longseat_poptitle2);
    target.mStrhowlong = res.getString(R.string.setting_longseat_poptitle3);
    target.mStrErr1 = res.getString(R.string.setting_longseat_timesetting_err1);
    target.mStrErr2 = res.getString(R.string.setting_longseat_timesetting_err2);
  }
  @Override
  public void unbind() {
    LongSeatActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mStartTimetv = null;
    target.mEndTimetv = null;
    target.mHowlongtv = null;
    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    longseatItem1View.setOnClickListener(null);
    longseatItem1View = null;
    longseatItem2View.setOnClickListener(null);
    longseatItem2View = null;
    longseatItem3View.setOnClickListener(null);
    longseatItem3View = null;
    longseatButView.setOnClickListener(null);
    longseatButView = null;
    super.unbind();
  }
}
