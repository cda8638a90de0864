/*
 * Wires SettingPerMensesActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, assigns it to the activity's field, attaches debouncing click listeners
 * that call the activity's handlers, and loads the two bound strings from resources. unbind
 * reverses this by clearing fields and listeners, and it may run only once per binding.
 */
package com.calratro.getfitone.activity.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class SettingPerMensesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private SettingPerMensesActivity target;

    /**
     * These four fields keep the clicked views so unbind can detach their listeners.
     */
    private View view7f090354;

    private View view7f090355;

    private View view7f090353;

    private View view7f090204;

    @UiThread
    public SettingPerMensesActivity_ViewBinding(SettingPerMensesActivity target) {
        // Binds against the window's decor view, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPerMensesActivity_ViewBinding(final SettingPerMensesActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mMensesLengthTv = Utils.findRequiredViewAsType(source, R.id.setting_content_menses_lenght, "field 'mMensesLengthTv'", TextView.class);
        target.mMensesIntevalTv = Utils.findRequiredViewAsType(source, R.id.setting_content_menses_interval, "field 'mMensesIntevalTv'", TextView.class);
        target.mMensesLasterTv = Utils.findRequiredViewAsType(source, R.id.setting_content_menses_laster, "field 'mMensesLasterTv'", TextView.class);
        target.mMensesShowTv = Utils.findRequiredViewAsType(source, R.id.menses_button_show, "field 'mMensesShowTv'", TextView.class);
        target.mPredictionToggle = Utils.findRequiredViewAsType(source, R.id.setting_menses_toggle_layout, "field 'mPredictionToggle'", RelativeLayout.class);
        // The last-day row is both a bound field and a click target, so it is found once, cast for
        // the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.setting_menses_laster, "field 'mMenesLasterMenesDay' and method 'changeMenseLaster'");
        target.mMenesLasterMenesDay = Utils.castView(view, R.id.setting_menses_laster, "field 'mMenesLasterMenesDay'", RelativeLayout.class);
        view7f090354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeMenseLaster();
            }
        });
        target.mMenseToggle = Utils.findRequiredViewAsType(source, R.id.setting_menses_toggle, "field 'mMenseToggle'", ToggleButton.class);
        // These rows are found only to attach listeners and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.setting_menses_length, "method 'changeMenseLength'");
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeMenseLength();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_menses_interval, "method 'changeMenseInterval'");
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeMenseInterval();
            }
        });
        view = Utils.findRequiredView(source, R.id.menses_button_save, "method 'onSaveClick'");
        view7f090204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });

        // The strings come from the source view's context resources and fill the two bound string
        // fields.
        Resources resources = source.getContext().getResources();
        target.mStrHeadTitle = resources.getString(R.string.head_title_menes);
        target.mCannotOverToday = resources.getString(R.string.settingmense_canont_overtoday);
    }

    @Override
    public void unbind() {
        SettingPerMensesActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMensesLengthTv = null;
        target.mMensesIntevalTv = null;
        target.mMensesLasterTv = null;
        target.mMensesShowTv = null;
        target.mPredictionToggle = null;
        target.mMenesLasterMenesDay = null;
        target.mMenseToggle = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f090204.setOnClickListener(null);
        view7f090204 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
