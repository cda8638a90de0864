/*
 * Binds the list activity's view and text. After the base class binds its own fields, the
 * constructor finds the alarm RecyclerView in the given root view and copies each string resource
 * into the matching activity field. The one-argument constructor uses the window's decor view as
 * that root. unbind may run only once: it clears the RecyclerView field and the saved target, then
 * lets the base class unbind, while the string fields keep their values.
 */
package com.calratro.getfitone.activity.connected;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class MultiAlarmListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MultiAlarmListActivity target;

    @UiThread
    public MultiAlarmListActivity_ViewBinding(MultiAlarmListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiAlarmListActivity_ViewBinding(MultiAlarmListActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails rather than returning null when the layout lacks this id,
        // so binding stops here in that case.
        target.mMultiAlarmRecycleView = Utils.findRequiredViewAsType(source, R.id.multialarm_list, "field 'mMultiAlarmRecycleView'", RecyclerView.class);

        Resources res = source.getContext().getResources();
        target.mStrHeadTitle = res.getString(R.string.head_title_alarm);
        target.singleAlarm = res.getString(R.string.multialarm_single_remind);
        target.looperAlarm = res.getString(R.string.multialarm_repeat_remind);
        target.mStrOverCount = res.getString(R.string.multialarm_over_count);
        target.mStrSettingSuccess = res.getString(R.string.command_setting_success);
        target.mStrSettingFail= res.getString(R.string.command_setting_fail);
        target.mStrDeleteSuccess= res.getString(R.string.multialarm_delete_success);
        target.mStrDeleteFail= res.getString(R.string.multialarm_delete_fail);
        target.mMultiEveryDay= res.getString(R.string.multialarm_everyday);
        target.mMultiString1= res.getString(R.string.multialarm_1);
        target.mMultiString2= res.getString(R.string.multialarm_2);
        target.mMultiString3= res.getString(R.string.multialarm_3);
        target.mMultiString4= res.getString(R.string.multialarm_4);
        target.mMultiString5= res.getString(R.string.multialarm_5);
        target.mMultiString6= res.getString(R.string.multialarm_6);
        target.mMultiString7= res.getString(R.string.multialarm_7);
    }

    @Override
    public void unbind() {
        MultiAlarmListActivity target = this.target;
        if (target == null) {
            // A second unbind finds the target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMultiAlarmRecycleView = null;

        super.unbind();
    }
}
