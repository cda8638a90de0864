/*
 * Fills LaunchActivity's four update-dialog strings from resources when ButterKnife binds it;
 * there are no views or listeners, so unbind has nothing to clear.
 */
package com.calratro.getfitone.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calratro.getfitone.R;

public class LaunchActivity_ViewBinding implements Unbinder
{
    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target)
    {
        // The activity is itself a Context, so it is passed as both target and resource source.
        this(target, target);
    }

    @Deprecated
    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, View source)
    {
        // Only the view's context is used, to read the same strings.
        this(target, source.getContext());
    }

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, Context context)
    {
        Resources res = context.getResources();
        target.mStrTitle = res.getString(R.string.launch_appupdate_title);
        target.mStrContent = res.getString(R.string.launch_appupdate_content);
        target.mStryes = res.getString(R.string.launch_appupdate_yes);
        target.mStrno = res.getString(R.string.launch_appupdate_no);
    }

    @Override
    @CallSuper
    public void unbind()
    {
    }
}
