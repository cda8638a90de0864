/*
 * Wires WechatSportActivity to its layout. One view serves as both the bind-status text and the
 * click target for onBinder. The binding also looks up the progress bar and loads the six string
 * resources. unbind clears the view fields and removes the click listener.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class WechatSportActivity_ViewBinding extends BaseActivity_ViewBinding {

    private WechatSportActivity target;
    private View viewBinder;

    @UiThread
    public WechatSportActivity_ViewBinding(WechatSportActivity target) {
        // The activity window's decor view serves as the root when no other view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WechatSportActivity_ViewBinding(final WechatSportActivity target, View source) {
        super(target, source);
        this.target = target;
        // A single lookup serves both the field and the click handler, so a missing id fails once
        // and names both uses in its message.
        View view = Utils.findRequiredView(source, R.id.wechatsport_binder
                , "field 'mBinderTv' and method 'onBinder'");
        // castView checks that the view found is a TextView before it is stored, and fails with
        // the field name if it is not.
        target.mBinderTv = Utils.castView(view, R.id.wechatsport_binder, "field 'mBinderTv'", TextView.class);
        viewBinder = view;
        // Debouncing drops quick repeat taps, so one burst of taps does not send several bind
        // requests while the first is pending.
        viewBinder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBinder();
            }
        });

        // This must resolve, because onBinder and every callback in binderDeviceToWechat change
        // the progress bar's visibility.
        target.mProgressbar = Utils.findRequiredViewAsType(source,
                R.id.wechatsport_progress, "field 'mProgressbar'", ProgressBar.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mStrHeadTitle = resources.getString(R.string.head_wechatsport_title);
        target.mBindDevice = resources.getString(R.string.wechatsport_bind);
        target.mUnBindDevice = resources.getString(R.string.wechatsport_unbind);
        target.mNetworkOvertimeErr = resources.getString(R.string.command_network_err_conectoutime);
        target.mNetworkErr = resources.getString(R.string.command_network_err);

        target.mBinderFail = resources.getString(R.string.main_binder_fail);

    }

    @Override
    public void unbind() {
        WechatSportActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBinderTv = null;
        target.mProgressbar =null;

        // The listener is removed so that the retained view no longer refers back to the activity.
        viewBinder.setOnClickListener(null);
        viewBinder = null;
        super.unbind();
    }
}
