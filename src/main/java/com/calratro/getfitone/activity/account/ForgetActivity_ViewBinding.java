/*
 * Wires ForgetActivity's layout into the activity: the constructor looks up three input fields and
 * the security-code text view, attaches click handling, and copies sixteen string resources into
 * the activity's fields. Clicks on the security-code view, the reset button and the back-to-login
 * view all go to the single target.OnClick(View), which must tell them apart by view id. unbind()
 * nulls the view fields and detaches the three listeners but leaves the strings set. It may run
 * only once per binding, and a second call throws.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private ForgetActivity target;

  /**
   * Holds the security-code text view so unbind() can remove its click listener; the next two
   * fields do the same for the reset button and the back-to-login view.
   */
  private View view7f0900ef;

  private View view7f0900ea;

  private View view7f0900ee;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so it finds views anywhere in the content
    // and must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.forgetEtUsername = Utils.findRequiredViewAsType(source, R.id.forget_et_username, "field 'forgetEtUsername'", EditText.class);
    target.forgetEtSeucritycode = Utils.findRequiredViewAsType(source, R.id.forget_et_seucritycode, "field 'forgetEtSeucritycode'", EditText.class);
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.forget_tv_securitycode, "field 'forgetTvSecuritycode' and method 'OnClick'");
    target.forgetTvSecuritycode = Utils.castView(view, R.id.forget_tv_securitycode, "field 'forgetTvSecuritycode'", TextView.class);
    view7f0900ef = view;
    // The debouncing listener drops a second click arriving right after the first, so a double tap
    // does not trigger two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.forgetEtPwd = Utils.findRequiredViewAsType(source, R.id.forget_et_pwd, "field 'forgetEtPwd'", EditText.class);
    // The reset button and the back-to-login view are not kept on the activity; they are only
    // stored locally for listener removal.
    view = Utils.findRequiredView(source, R.id.forget_but_reset, "method 'OnClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv_backtologin, "method 'OnClick'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Strings come from the source view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrNetworkErr = res.getString(R.string.command_network_err);
    target.mStrSecutrity = res.getString(R.string.forget_security_code);
    target.mStrTimeSecond = res.getString(R.string.command_time_second);
    target.mStrUserUnExit = res.getString(R.string.login_err_user_unexit);
    target.mStrResetfail = res.getString(R.string.forget_reset_fail);
    target.mStrAccountNotNull = res.getString(R.string.login_err_account_notnull);
    target.mStrAccountInvailt = res.getString(R.string.login_err_account_invailt);
    target.mStringPwdNotNull = res.getString(R.string.login_err_pwd_notnull);
    target.mStringPwdInVailt = res.getString(R.string.login_err_pwd_invailt);
    target.mStringCodeNotNull = res.getString(R.string.forget_verifcode_notnull);
    target.mStringCodeInvailt = res.getString(R.string.forget_verifcode_invalit);
    target.mStrVerifcodeExpired = res.getString(R.string.forget_verifcode_expired);
    target.mStrVeriFail = res.getString(R.string.forget_verif_verifcode_fail);
    target.mStrSendVerifCodeSuccess = res.getString(R.string.forget_send_verifcode_success);
    target.mStrSendVerifCodefail = res.getString(R.string.forget_send_verifcode_fail);
    target.mStrResetSuccess = res.getString(R.string.forget_reset_success);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetEtUsername = null;
    target.forgetEtSeucritycode = null;
    target.forgetTvSecuritycode = null;
    target.forgetEtPwd = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which reference the
    // activity.
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
