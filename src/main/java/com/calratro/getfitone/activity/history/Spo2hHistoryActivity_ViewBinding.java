/*
 * Connects Spo2hHistoryActivity's annotated fields and click methods to its views. The constructor
 * finds each required view in source by id, casts it and stores it in the activity, and sends
 * clicks on the right arrow, left arrow and header share icon through DebouncingOnClickListener to
 * onClickRight, onClickLeft and onClick. It also loads the color and string resources. unbind
 * reverses all of this and may run only once.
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

import com.github.mikephil.charting.charts.LineChart;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class Spo2hHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Spo2hHistoryActivity target;

  private View spo2hTopRightView;
  private View spo2hTopLeftView;
  private View headImgRightView;

  @UiThread
  public Spo2hHistoryActivity_ViewBinding(Spo2hHistoryActivity target) {
    // Binding from the window's decor view lets every id be looked up within the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Spo2hHistoryActivity_ViewBinding(final Spo2hHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.history_spo2h_date, "field 'mDateTv'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.history_spo2h_chartview_nodata, "field 'mNoData'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.history_spo2h_chartview, "field 'mChartView'", LineChart.class);
    View view;
    // The right-arrow view is both stored as mDayRightImg and given the onClickRight listener, so
    // it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.spo2h_top_right, "field 'mDayRightImg' and method 'onClickRight'");
    target.mDayRightImg = Utils.castView(view, R.id.spo2h_top_right, "field 'mDayRightImg'", ImageView.class);
    spo2hTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.mSpo2hList = Utils.findRequiredViewAsType(source, R.id.history_spo2h_list, "field 'mSpo2hList'", RecyclerView.class);
    target.mAverage = Utils.findRequiredViewAsType(source, R.id.history_spo2h_average, "field 'mAverage'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.history_spo2h_layout, "field 'rootview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spo2h_top_left, "method 'onClickLeft'");
    spo2hTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img_right, "method 'onClick'");
    headImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The color and string are loaded here, so they are already set when the activity's initData
    // reads them.
    target.mSpo2hBackColor = ContextCompat.getColor(context, R.color.app_color_helper_sp);
    target.mStrNodata = res.getString(R.string.command_nodata);
  }

  @Override
  public void unbind() {
    Spo2hHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mNoData = null;
    target.mChartView = null;
    target.mDayRightImg = null;
    target.mSpo2hList = null;
    target.mAverage = null;
    target.rootview = null;

    // The clickable views are kept in fields only so that their listeners, which reference the
    // activity, can be removed here.
    spo2hTopRightView.setOnClickListener(null);
    spo2hTopRightView = null;
    spo2hTopLeftView.setOnClickListener(null);
    spo2hTopLeftView = null;
    headImgRightView.setOnClickListener(null);
    headImgRightView = null;

    super.unbind();
  }
}
