/*
 * Connects a SettingPerWomenActivity to its layout and resources. The constructor runs the base
 * binding first, then finds the settings RecyclerView and copies localized titles, status labels
 * and dialog texts into the activity's fields. unbind undoes only the view lookup before handing
 * off to the base class.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class SettingPerWomenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingPerWomenActivity target;

  @UiThread
  public SettingPerWomenActivity_ViewBinding(SettingPerWomenActivity target) {
    // With no root view given, the search starts at the window's decor view, so the activity's
    // content must already be set or the required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPerWomenActivity_ViewBinding(SettingPerWomenActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view that is not a RecyclerView raises an exception that names
    // mSettingRecycleView.
    target.mSettingRecycleView = Utils.findRequiredViewAsType(source, R.id.settinginfo_women, "field 'mSettingRecycleView'", RecyclerView.class);
    // The strings are resolved once, from the context of the bound view, and unbind never clears
    // them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrHeadTitle = res.getString(R.string.head_title_women);
    target.mStrWomenTitle = res.getString(R.string.settingper_women_title);
    target.mStrWomenMenes = res.getString(R.string.women_status_menes);
    target.mStrWomenPreready = res.getString(R.string.women_status_preready);
    target.mStrWomenPreing = res.getString(R.string.women_status_preing);
    target.mStrWomenMamami = res.getString(R.string.women_status_mamami);
    target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
    target.mChangeContent = res.getString(R.string.setting_women_ischangestatus);
    target.mStringOk = res.getString(R.string.main_oad_dialog_ok);
    target.mStringNo = res.getString(R.string.fgm_home_binder_dialog_no);
  }

  @Override
  public void unbind() {
    SettingPerWomenActivity target = this.target;
    // target is set to null before anything else, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingRecycleView = null;

    super.unbind();
  }
}
