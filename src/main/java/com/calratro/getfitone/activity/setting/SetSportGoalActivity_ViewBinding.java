/*
 * Wires SetSportGoalActivity to its layout: it looks up the tip text and the wheel picker, routes
 * clicks on the confirm button to uploadGoal, and loads the four string resources into the
 * activity's fields. unbind reverses this so the activity no longer holds the views.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;
import com.calratro.getfitone.view.wheelview.LoopView;

public class SetSportGoalActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SetSportGoalActivity target;
    private View viewOk;

    @UiThread
    public SetSportGoalActivity_ViewBinding(SetSportGoalActivity target) {
        // With no view given, the window's decor view is used as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSportGoalActivity_ViewBinding(final SetSportGoalActivity target, View source) {
        super(target, source);
        this.target = target;
        // A required lookup of this kind fails at once if the id is missing or the view has
        // another type, instead of leaving a null field.
        target.mGoalTip = Utils.findRequiredViewAsType(source,
                R.id.setgoal_tip, "field 'mGoalTip'", TextView.class);
        target.mGoalPick = Utils.findRequiredViewAsType(source,
                R.id.setgoal_pick, "field 'mGoalPick'", LoopView.class);

        viewOk = Utils.findRequiredView(source, R.id.setgoal_ok
                , "method 'uploadGoal'");
        // The debouncing listener drops rapid repeat taps, so one burst of clicks does not start
        // several uploads.
        viewOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadGoal();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Strings are read from the view's context, so they follow that context's current locale.
        target.mStrHeadTitle = resources.getString(R.string.head_title_sportgoal);
        target.mStrGoalTip = resources.getString(R.string.setgoal_tip_sport);
        target.mSportUpdateSuccess = resources.getString(R.string.setgoal_updatesport_success);
        target.mSettingFail = resources.getString(R.string.command_network_err);
    }

    @Override
    public void unbind() {
        SetSportGoalActivity target = this.target;
        // A second unbind call throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoalTip = null;
        target.mGoalPick = null;

        // The listener is removed so that the button no longer refers back to the activity.
        viewOk.setOnClickListener(null);
        viewOk = null;
        super.unbind();
    }
}
