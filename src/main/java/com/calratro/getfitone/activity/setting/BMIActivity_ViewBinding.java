/*
 * Fills BMIActivity's annotated fields. The constructor looks up the four views by id under the
 * given root and copies the ten band strings from that root's resources, so they are set before
 * the activity reads them. unbind clears only the view fields and then the base bindings, and
 * leaves the strings in place.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class BMIActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BMIActivity target;

  @UiThread
  public BMIActivity_ViewBinding(BMIActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMIActivity_ViewBinding(BMIActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or has another
    // type, and names the field in the message.
    target.mBmivalue = Utils.findRequiredViewAsType(source, R.id.bmi_value, "field 'mBmivalue'", TextView.class);
    target.mBmivalueStatus = Utils.findRequiredViewAsType(source, R.id.bmi_value_status, "field 'mBmivalueStatus'", TextView.class);
    target.mBmivalueStatusdetail = Utils.findRequiredViewAsType(source, R.id.bmi_value_statusdetail, "field 'mBmivalueStatusdetail'", TextView.class);
    target.mBmiRotateImg = Utils.findRequiredViewAsType(source, R.id.bmi_bg_rotate, "field 'mBmiRotateImg'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved through the source view's context and copied into plain fields.
    target.mBmiStandthin0 = res.getString(R.string.bmi_stand_0);
    target.mBmiStandnormal1 = res.getString(R.string.bmi_stand_1);
    target.mBmiStandfat2 = res.getString(R.string.bmi_stand_2);
    target.mBmiStandfat3 = res.getString(R.string.bmi_stand_3);
    target.mBmiStandfat4 = res.getString(R.string.bmi_stand_4);
    target.mBmiStandthinDetail0 = res.getString(R.string.bmi_standdetail_0);
    target.mBmiStandnormalDetail1 = res.getString(R.string.bmi_standdetail_1);
    target.mBmiStandfatDetail2 = res.getString(R.string.bmi_standdetail_2);
    target.mBmiStandfatDetail3 = res.getString(R.string.bmi_standdetail_3);
    target.mBmiStandfatDetail4 = res.getString(R.string.bmi_standdetail_4);
  }

  @Override
  public void unbind() {
    BMIActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the string fields keep their values.
    target.mBmivalue = null;
    target.mBmivalueStatus = null;
    target.mBmivalueStatusdetail = null;
    target.mBmiRotateImg = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
