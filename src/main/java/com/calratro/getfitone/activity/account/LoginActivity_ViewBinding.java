/*
 * Wires LoginActivity to its layout. The constructor finds each view by id under a root view and
 * stores it in the activity's field. It routes clicks from six views to the activity's single
 * OnClick handler through debouncing listeners, and loads fourteen string resources into the
 * activity's fields. unbind undoes the view part by nulling the view fields and detaching every
 * click listener it set.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * viewSource through viewSource4 hold the clickable views so that unbind can remove their
   * listeners.
   */
  private View viewSource;

  private View viewSource0;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent, so a
    // layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.login_et_clear, "field 'loginEtClear' and method 'OnClick'");
    target.loginEtClear = Utils.castView(view, R.id.login_et_clear, "field 'loginEtClear'", ImageView.class);
    viewSource = view;
    // Clicks on all six wired views end in the same target.OnClick, which must tell them apart by
    // the view's id. The debouncing listener drops repeat clicks that arrive before the current
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_et_viewable, "field 'loginEtViewable' and method 'OnClick'");
    target.loginEtViewable = Utils.castView(view, R.id.login_et_viewable, "field 'loginEtViewable'", ImageView.class);
    viewSource0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but_login, "field 'loginButLogin' and method 'OnClick'");
    target.loginButLogin = Utils.castView(view, R.id.login_but_login, "field 'loginButLogin'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forgetpwd, "field 'loginTvForgetpwd' and method 'OnClick'");
    target.loginTvForgetpwd = Utils.castView(view, R.id.login_tv_forgetpwd, "field 'loginTvForgetpwd'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_signup, "field 'loginTvSignup' and method 'OnClick'");
    target.loginTvSignup = Utils.castView(view, R.id.login_tv_signup, "field 'loginTvSignup'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three views are only stored and get no click handling.
    target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.login_applogo, "field 'mImageLogo'", ImageView.class);
    // This view gets a click listener but no field, so code reaches it only through OnClick's view
    // argument.
    view = Utils.findRequiredView(source, R.id.login_tv_signup_otherway, "method 'OnClick'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Strings resolve once, at bind time, from the source view's context, and unbind does not
    // clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrErrConnectTimeout = res.getString(R.string.command_network_err_conectoutime);
    target.mStrUserUnExit = res.getString(R.string.login_err_user_unexit);
    target.mStrLoginSucess = res.getString(R.string.login_success);
    target.mStrLoginFail = res.getString(R.string.login_fail_wrong_pwd);
    target.mStrAccountNotNull = res.getString(R.string.login_err_account_notnull);
    target.mStrAccountInvailt = res.getString(R.string.login_err_account_invailt);
    target.mStringPwdNotNull = res.getString(R.string.login_err_pwd_notnull);
    target.mStringPwdInVailt = res.getString(R.string.login_err_pwd_invailt);
    target.mStrUserExit = res.getString(R.string.login_err_user_exit);
    // mNetworkErr and networkErr both receive the same command_network_err resource.
    target.mNetworkErr = res.getString(R.string.command_network_err);
    target.networkErr = res.getString(R.string.command_network_err);
    target.mStrLogin = res.getString(R.string.login_log_in);
    target.mStrSignup = res.getString(R.string.login_sign_up);
    target.mStrSignupOr = res.getString(R.string.login_sign_up_or);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtClear = null;
    target.loginEtViewable = null;
    target.loginButLogin = null;
    target.loginTvForgetpwd = null;
    target.loginTvSignup = null;
    target.loginEtUsername = null;
    target.loginEtPwd = null;
    target.mImageLogo = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
