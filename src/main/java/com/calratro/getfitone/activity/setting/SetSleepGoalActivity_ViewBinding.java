/*
 * Connects SetSleepGoalActivity to its layout and resources. The two-argument constructor fills
 * the tip text and wheel fields, makes the OK button call uploadGoal, and copies four strings into
 * the activity. unbind detaches the listener and empties the view fields before the base binding
 * clears its own.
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

public class SetSleepGoalActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SetSleepGoalActivity target;
    private View viewOk;

    @UiThread
    public SetSleepGoalActivity_ViewBinding(SetSleepGoalActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // binding or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSleepGoalActivity_ViewBinding(final SetSleepGoalActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mGoalTip = Utils.findRequiredViewAsType(source,
                R.id.setgoal_tip, "field 'mGoalTip'", TextView.class);
        target.mGoalPick = Utils.findRequiredViewAsType(source,
                R.id.setgoal_pick, "field 'mGoalPick'", LoopView.class);

        // Kept in a field so unbind can remove the click listener later.
        viewOk = Utils.findRequiredView(source, R.id.setgoal_ok
                , "method 'uploadGoal'");
        viewOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadGoal();
            }
        });

        // The strings are read once here, so a later configuration change does not refresh them.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mStrHeadTitle = resources.getString(R.string.head_title_sleepgoal);
        target.mStrGoalTip = resources.getString(R.string.setgoal_tip_sleep);
        target.mSleepUpdateSuccess = resources.getString(R.string.setgoal_updatesleep_success);
        target.mSettingFail = resources.getString(R.string.command_network_err);
    }

    @Override
    public void unbind() {
        SetSleepGoalActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the string fields keep their values.
        target.mGoalTip = null;
        target.mGoalPick = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
        super.unbind();
    }
}
