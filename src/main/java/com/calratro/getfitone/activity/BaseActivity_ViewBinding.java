/*
 * Wires a BaseActivity's header fields and back-click handler to views found by ID, and later
 * undoes that wiring. ButterKnife.bind on the activity creates it, the constructor fills the
 * fields, and unbind clears them; a second unbind throws.
 */
package com.calratro.getfitone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class BaseActivity_ViewBinding implements Unbinder
{
    /**
     * Held only until unbind, which nulls it to mark the binding as cleared.
     */
    private BaseActivity target;

    private View view7f090133;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target)
    {
        // An Activity has no root view argument, so the whole window's decor view is the search
        // root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source)
    {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is absent or the view has another type, naming the
        // field in the message.
        target.baseHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv_center, "field 'baseHeadTv'", TextView.class);
        target.baseImgLeft = Utils.findRequiredViewAsType(source, R.id.head_img_left, "field 'baseImgLeft'", ImageView.class);
        target.baseImgRight = Utils.findRequiredViewAsType(source, R.id.head_img_right, "field 'baseImgRight'", ImageView.class);
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.head_img_backlayout, "method 'back'");
        // Kept so unbind can remove the listener from the same view.
        view7f090133 = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // fast double tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseHeadTv = null;
        target.baseImgLeft = null;
        target.baseImgRight = null;
        target.mHeadLayout = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps it reachable.
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
    }
}
