/*
 * Connects BPHistoryActivity to its layout. It looks up each required view by id and stores it in
 * the activity's fields. It attaches debounced click listeners that call onClickRight,
 * startToDetect, onClickLeft and onClick, and it loads the header color and two strings from
 * resources. The four clicked views are kept so unbind can detach their listeners, and unbind
 * nulls the activity's view fields; it may run once per binding.
 */
package com.calratro.getfitone.activity.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.BPView;

public class BPHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private BPHistoryActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners.
   */
  private View view2131297131;
  private View view2131297132;
  private View view2131296585;
  private View view2131296565;

  @UiThread
  public BPHistoryActivity_ViewBinding(BPHistoryActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BPHistoryActivity_ViewBinding(final BPHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws if source lacks the id, so every id bound here must exist in
    // the layout. The quoted description names the field in that error.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.history_bp_date, "field 'mDateTv'", TextView.class);
    target.mBpView = Utils.findRequiredViewAsType(source, R.id.history_bpview, "field 'mBpView'", BPView.class);
    // One lookup serves both the field and the click handler, and castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.sleep_top_right, "field 'mDayRightImg' and method 'onClickRight'");
    target.mDayRightImg = Utils.castView(view, R.id.sleep_top_right, "field 'mDayRightImg'", ImageView.class);
    view2131297132 = view;
    // The debouncing listener drops a click that comes before the main thread has run the
    // re-enable it posts after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.mBPList = Utils.findRequiredViewAsType(source, R.id.history_bp_list, "field 'mBPList'", RecyclerView.class);
    target.mTimeLowest = Utils.findRequiredViewAsType(source, R.id.test_lowest_time, "field 'mTimeLowest'", TextView.class);
    target.mTimeHight = Utils.findRequiredViewAsType(source, R.id.test_highest_time, "field 'mTimeHight'", TextView.class);
    target.mValueHight = Utils.findRequiredViewAsType(source, R.id.test_highest_value, "field 'mValueHight'", TextView.class);
    target.mValueLow = Utils.findRequiredViewAsType(source, R.id.test_lowest_value, "field 'mValueLow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_bp_start, "field 'mStartbut' and method 'startToDetect'");
    target.mStartbut = Utils.castView(view, R.id.history_bp_start, "field 'mStartbut'", ImageView.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startToDetect();
      }
    });
    target.rootview = Utils.findRequiredViewAsType(source, R.id.history_layout_bp, "field 'rootview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sleep_top_left, "method 'onClickLeft'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // Resources are read from the source view's context after all views are bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bpHeadBackColor = ContextCompat.getColor(context, R.color.vivitar_five);
    target.mStrHeadTitle = res.getString(R.string.head_title_history_bp);
    target.mStrNull = res.getString(R.string.history_bp_null);
  }

  @Override
  public void unbind() {
    BPHistoryActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mBpView = null;
    target.mDayRightImg = null;
    target.mBPList = null;
    target.mTimeLowest = null;
    target.mTimeHight = null;
    target.mValueHight = null;
    target.mValueLow = null;
    target.mStartbut = null;
    target.rootview = null;

    // Removing the listeners ends the views' references to the activity through the click
    // handlers.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    // The base class is released last, after this class's own fields.
    super.unbind();
  }
}
