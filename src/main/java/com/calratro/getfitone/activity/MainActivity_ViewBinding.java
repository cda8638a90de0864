/*
 * Copies nineteen resource strings into MainActivity fields when ButterKnife binds it: tab titles,
 * dialog titles and buttons, and messages for connection, binding, password and token results. No
 * view is looked up and no listener set, so unbind clears nothing.
 */
package com.calratro.getfitone.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calratro.getfitone.R;

public class MainActivity_ViewBinding implements Unbinder
{
    @UiThread
    public MainActivity_ViewBinding(MainActivity target)
    {
        // An Activity is its own Context, so it supplies the resources.
        this(target, target);
    }

    @Deprecated
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        // The source view is used only for its context.
        this(target, source.getContext());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, Context context)
    {
        // Values are copied once, at bind time, from the target's current resources.
        Resources res = context.getResources();
        target.mStrTabHome = res.getString(R.string.main_tab_home);
        target.mStrTabfitness = res.getString(R.string.main_tab_fitness);
        target.mStrTabSetting = res.getString(R.string.main_tab_setting);
        target.mStringTitle = res.getString(R.string.main_oad_dialog_title);
        target.mStringContent = res.getString(R.string.main_oad_dialog_content);
        target.mStringOk = res.getString(R.string.main_oad_dialog_ok);
        // mStringNo and mDialogNo receive the same fgm_home_binder_dialog_no text, as do
        // mStrTokenUnuser and mStrTokenUnuse with main_token_unuse.
        target.mStringNo = res.getString(R.string.fgm_home_binder_dialog_no);
        target.mWomanContent = res.getString(R.string.main_dialog_remandwoman);
        target.mConnectSucces = res.getString(R.string.connected_success);
        target.mPwdWrong = res.getString(R.string.login_fail_wrong_pwd);
        target.mStrTokenUnuser = res.getString(R.string.main_token_unuse);
        target.mDialogTitle = res.getString(R.string.fgm_home_binder_dialog_title);
        target.mDialogContent = res.getString(R.string.fgm_home_binder_dialog_content);
        target.mDialogoK = res.getString(R.string.fgm_home_binder_dialog_ok);
        target.mDialogNo = res.getString(R.string.fgm_home_binder_dialog_no);
        target.mStrBinderSuccess = res.getString(R.string.main_binder_success);
        target.mStrBinderFail = res.getString(R.string.main_binder_fail);
        target.mStrTokenUnuse = res.getString(R.string.main_token_unuse);
        target.mStrPwdIllegal = res.getString(R.string.ble_connect_pwd_illegal);
    }

    /**
     * The strings hold no view references, so there is nothing to release.
     */
    @Override
    @CallSuper
    public void unbind()
    {
    }
}
