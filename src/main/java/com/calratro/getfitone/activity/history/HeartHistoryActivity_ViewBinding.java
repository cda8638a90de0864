/*
 * Connects HeartHistoryActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields, and attaches click listeners that forward to the handlers
 * for the two day arrows, the start button and the header share icon. It also copies the header
 * colour and title string from resources. unbind undoes all of this and can run only once, since a
 * second call finds target already null and throws.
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
import com.calratro.getfitone.view.BlockPercentView;
import com.calratro.getfitone.view.HeartRateView;

public class HeartHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HeartHistoryActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after it has cleared
   * the activity's fields.
   */
  private View viewRight;

  private View viewStart;

  private View viewLeft;

  private View viewHeadRight;

  @UiThread
  public HeartHistoryActivity_ViewBinding(HeartHistoryActivity target) {
    // Searches from the window's decor view, so every bound id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartHistoryActivity_ViewBinding(final HeartHistoryActivity target, View source) {
    // The superclass binds BaseActivity's own views before this class binds its views.
    super(target, source);

    this.target = target;

    View view;
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.history_heart_date, "field 'mDateTv'", TextView.class);
    target.heartRateView = Utils.findRequiredViewAsType(source, R.id.history_heart_rateview, "field 'heartRateView'", HeartRateView.class);
    // A single lookup serves both the field and the click handler, and the description names both,
    // so the error for a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.sleep_top_right, "field 'mDayRightImg' and method 'onClickRight'");
    target.mDayRightImg = Utils.castView(view, R.id.sleep_top_right, "field 'mDayRightImg'", ImageView.class);
    viewRight = view;
    // DebouncingOnClickListener drops further clicks until the next frame; this works apart from
    // the activity's own 2000 ms share guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.mHeartRateList = Utils.findRequiredViewAsType(source, R.id.history_heart_list, "field 'mHeartRateList'", RecyclerView.class);
    target.mBlockPercent = Utils.findRequiredViewAsType(source, R.id.history_heart_blockpercent, "field 'mBlockPercent'", BlockPercentView.class);
    target.mBlockView = Utils.findRequiredViewAsType(source, R.id.history_heart_blockView, "field 'mBlockView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.history_heart_start, "field 'mStartbut' and method 'startToDetect'");
    target.mStartbut = Utils.castView(view, R.id.history_heart_start, "field 'mStartbut'", ImageView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startToDetect();
      }
    });
    target.rootview = Utils.findRequiredViewAsType(source, R.id.history_heart_layout, "field 'rootview'", LinearLayout.class);
    // The left arrow has a handler but no field, so only the view is kept, for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.sleep_top_left, "method 'onClickLeft'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolves the colour through ContextCompat against the source view's context, then reads the
    // title string from the same resources.
    target.heartBackColor = ContextCompat.getColor(context, R.color.vivitar_four);
    target.mStrHeadTitle = res.getString(R.string.head_title_history_heart);
  }

  @Override
  public void unbind() {
    HeartHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.heartRateView = null;
    target.mDayRightImg = null;
    target.mHeartRateList = null;
    target.mBlockPercent = null;
    target.mBlockView = null;
    target.mStartbut = null;
    target.rootview = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it through them.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;

    // The superclass clears its own bindings after this class has cleared its own.
    super.unbind();
  }
}
