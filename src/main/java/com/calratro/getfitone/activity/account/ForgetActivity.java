/*
 * Resets the password of a phone or email account in two stages. Tapping the code button validates
 * the account and asks the server whether the user exists. Only if the user exists does it start a
 * countdown, lock the inputs and send a code: by SMS through SMSSDK for a mobile number, or for an
 * email as a random 4-character code that is mailed and also saved in preferences with the address
 * and send time. Tapping reset validates all three fields. Email codes are checked against the
 * saved values before httpResetPwd runs, while phone codes go to SMSSDK and the reset runs from
 * the SMS event handler on success. A successful reset stores the new credentials in a LoginBean
 * and closes the screen. The SMS handler registered in initData is removed in onDestroy.
 */
package com.calratro.getfitone.activity.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.activeandroid.query.Select;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.RegexUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscriber;

public class ForgetActivity extends Activity {


    private final String TAG = ForgetActivity.class.getSimpleName();
    private Context mContext = this;
    private static final String TAG_UMENT = "找回密码界面";
    /**
     * 120 * 1000 = 120,000 ms, so the countdown that blocks re-sending a code lasts 120 seconds.
     */
    private static int ONE_MINUTE = 120 * 1000;
    /**
     * The countdown label is refreshed once every 1,000 ms.
     */
    private static int INTERVAL = 1 * 1000;
    /**
     * The largest allowed value of BaseUtil.getDiffereTime between now and the saved send time; a
     * larger value makes the email code expired.
     */
    private static int CODE_VALIT_TIME = 30;
    private TaskTimer mTaskTimer;
    private EventHandler mEventHandler;
    /**
     * The country code passed to SMSSDK both when requesting a code and when submitting it.
     */
    private String mCountry = "86";
    @BindView(R.id.forget_et_username)
    EditText forgetEtUsername;
    @BindView(R.id.forget_tv_securitycode)
    TextView forgetTvSecuritycode;
    @BindView(R.id.forget_et_seucritycode)
    EditText forgetEtSeucritycode;
    @BindView(R.id.forget_et_pwd)
    EditText forgetEtPwd;
    @BindString(R.string.forget_security_code)
    String mStrSecutrity;
    @BindString(R.string.forget_reset_fail)
    String mStrResetfail;
    @BindString(R.string.forget_reset_success)
    String mStrResetSuccess;
    @BindString(R.string.login_err_account_notnull)
    String mStrAccountNotNull;
    @BindString(R.string.login_err_account_invailt)
    String mStrAccountInvailt;
    @BindString(R.string.forget_verifcode_notnull)
    String mStringCodeNotNull;
    @BindString(R.string.forget_verifcode_invalit)
    String mStringCodeInvailt;
    @BindString(R.string.login_err_pwd_notnull)
    String mStringPwdNotNull;
    @BindString(R.string.login_err_pwd_invailt)
    String mStringPwdInVailt;
    @BindString(R.string.forget_verifcode_expired)
    String mStrVerifcodeExpired;
    @BindString(R.string.forget_verif_verifcode_fail)
    String mStrVeriFail;
    @BindString(R.string.forget_send_verifcode_success)
    String mStrSendVerifCodeSuccess;
    @BindString(R.string.forget_send_verifcode_fail)
    String mStrSendVerifCodefail;
    @BindString(R.string.login_err_user_unexit)
    String mStrUserUnExit;
    @BindString(R.string.command_network_err)
    String mStrNetworkErr;
    @BindString(R.string.command_time_second)
    String mStrTimeSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        initData();
    }

    void initData() {
        // One timer is created per activity and reused by every send; onDestroy cancels it.
        mTaskTimer = new TaskTimer(ONE_MINUTE, INTERVAL);
        // The account handed over by the caller fills the field in advance; with no extra, the
        // field stays empty.
        String account = getIntent().getStringExtra("account");
        forgetEtUsername.setText(account);
        registerSMS();

    }

    private void registerSMS() {
        mEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {

                // The handler treats result -1 as a finished event and result 0 as an error. For
                // errors, data is cast to a Throwable whose message is parsed as JSON to get
                // detail and status.
                if (result == -1) {
                    Logger.t(TAG).i("FPAc-回调完成");
                    if (event == 3) {
                        //提交验证码成功,这一个回调需要提交服务器
                        Logger.t(TAG).i("FPAc-提交验证码成功");
                        // The fields are read again at callback time, not the values checked in
                        // onclickReset.
                        registerByPhone();
                    } else if (event == 2) {
                        //获取验证码成功，这些回调没用
                        Logger.t(TAG).i("FPAc-获取验证码成功");
                    } else if (event == 1) {
                        //返回支持发送验证码的国家列表，这些回调没用
                        Logger.t(TAG).i("FPAc-返回支持发送验证码的国家列表" + data.toString());
                    }
                } else if (result == 0) {
                    try {
                        Throwable throwable = (Throwable) data;
                        throwable.printStackTrace();
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        int status = object.optInt("status");//错误代码
                        Logger.t(TAG).i("SMSSDK RESULT_ERROR,des=" + des + "status=" + status);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, des, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        // A failed cast or JSON parse only prints the stack trace; the
                        // event-specific handling below still runs.
                        e.printStackTrace();
                    }
                    if (event == 3) {
                        Logger.t(TAG).i("FPAc-提交验证码失败");
                    } else if (event == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After a failed code request only the username field is unlocked;
                                // the code button stays disabled until TaskTimer.onFinish.
                                forgetEtUsername.setEnabled(true);
                            }
                        });
                        Logger.t(TAG).i("FPAc-获取验证码失败");
                    }
                }

            }
        };
        SMSSDK.registerEventHandler(mEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the handler stops SMS callbacks from reaching this activity's views after it is
        // destroyed.
        SMSSDK.unregisterEventHandler(mEventHandler);
        mTaskTimer.cancel();
    }


    @OnClick({R.id.forget_but_reset, R.id.forget_tv_securitycode, R.id.forget_tv_backtologin})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.forget_tv_backtologin:
                finish();
                break;
            case R.id.forget_tv_securitycode:
                //获取验证码
                onclickSecurity();
                break;
            case R.id.forget_but_reset:
                onclickReset();
                break;
        }
    }

    private void onclickSecurity() {
        String account = forgetEtUsername.getText().toString().trim();
        // isUserNameVailt shows its own toast when it rejects the account, so nothing more is
        // needed here.
        if (isUserNameVailt(account)) {
            //判断帐号是否存在，存在再发送验证码
            isUsernameExit(account);
        }

    }

    private void onclickReset() {
        String userName = forgetEtUsername.getText().toString().trim();
        String newPwd = forgetEtPwd.getText().toString().trim();
        String verifCode = forgetEtSeucritycode.getText().toString().trim();
        if (isUserNameAndCodeAndPWdVailt(userName, verifCode, newPwd)) {
            Logger.t(TAG).i("isUserNameAndCodeAndPWdVailt OK");
            // Any account that passed isUserNameVailt but is not an email is a mobile number, so
            // the else branch takes the SMS route.
            if (RegexUtil.isEmail(userName)) {
                //用邮箱修改密码
                Logger.t(TAG).i("registerByEmail");
                registerByEmail(verifCode, userName, newPwd);
            } else {
                //手机号提交验证码，联网修改在短信回调里做
                Logger.t(TAG).i("registerByPhone");
                // For phone accounts the password reset is not started here; it starts only when
                // the event handler gets event 3 with result -1.
                SMSSDK.submitVerificationCode(mCountry, userName, verifCode);
            }
        }
    }

    /**
     * 邮箱修改密码
     */
    private void registerByEmail(String verifCode, String userName, String newPwd) {
        // httpResetPwd is reached only if the code is not expired and both the code and the
        // address match what SendVerifCodeEmail saved.
        if (isCodeUnExpiredAndRigth(verifCode, userName)) {
            //验证码正确去做联网操作
            httpResetPwd(userName, newPwd);
        }
    }

    /**
     * 手机修改密码，验证码已在短信回调中校验通过
     */
    private void registerByPhone() {
        String username = forgetEtUsername.getText().toString().trim();
        String password = forgetEtPwd.getText().toString().trim();
        httpResetPwd(username, password);
    }


    /**
     * 检测用户名是否已存在，存在则发送验证码
     */
    private boolean isUsernameExit(final String username) {
        // The server body is compared with "true" ignoring case. Any other body shows the
        // user-not-found toast, and a network error is only logged, so the user then sees nothing.
        // The boolean returned is always false; the real outcome comes through the subscriber.
        Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).d("isPersonExit=" + e.getLocalizedMessage());
            }


            @Override
            public void onNext(Response<String> stringResponse) {
                Logger.t(TAG).d("isPersonExit=" + stringResponse.body().toString());
                if (TextUtils.equals("true", stringResponse.body().toString().toLowerCase())) {
                    //用户已存在，继续执行
                    sendSecurityCode(username);
                } else {
                    //用户不存在
                    Toast.makeText(mContext, mStrUserUnExit, Toast.LENGTH_SHORT).show();
                }

            }

        };
        HttpUtil.getInstance().isPersonExit(username, subscriber);
        return false;
    }

    /**
     * 发送验证码
     */
    private void sendSecurityCode(String username) {
        //开始倒计时
        startSendCodeView();
        // The mobile test comes first. An account matching neither pattern sends nothing, but the
        // countdown has already started.
        if (RegexUtil.isMobile(username)) {
            Logger.t(TAG).i("修改手机密码");
            SMSSDK.getVerificationCode(mCountry, username);
        } else if (RegexUtil.isEmail(username)) {
            Logger.t(TAG).i("修改邮箱密码");
            SendVerifCodeEmail(username);
        }
    }

    /**
     * 开始视图计时
     */
    private void startSendCodeView() {
        // The countdown starts and the inputs lock before the send, so the email failure paths
        // must cancel the timer and unlock them.
        mTaskTimer.start();
        forgetTvSecuritycode.setEnabled(false);
        forgetEtUsername.setEnabled(false);
    }

    /**
     * 验证码未过期且正确，邮箱一致
     */
    private boolean isCodeUnExpiredAndRigth(String code, String email) {
        //  1、检测是否超时
        if (isVerifyCodeExpired()) {
            return false;
        }
        //2、再检测验证码正确与否
        String codeSP = SpUtil.getString(ForgetActivity.this, "register_code", "0");
        Logger.t(TAG).i("code=" + code + ",codeSp=" + codeSP);
        if (!code.equals(codeSP)) {
            Toast.makeText(mContext, mStrVeriFail, Toast.LENGTH_SHORT).show();
            return false;
        }

        //3、再检测邮箱是否正确
        String emailSP = SpUtil.getString(ForgetActivity.this, "register_email", "0");
        Logger.t(TAG).i("email=" + email + ",emailSP=" + emailSP);
        if (!email.equals(emailSP)) {
            Toast.makeText(mContext, mStrAccountInvailt, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证码是否过期
     */
    private boolean isVerifyCodeExpired() {
        // "0" is the default when no send time is saved. That case returns false (not expired)
        // after a toast, and the later comparison then fails, since a 4-character code never
        // equals the default "0" of register_code.
        String timeSP = SpUtil.getString(ForgetActivity.this, "register_time", "0");
        if (timeSP.equals("0")) {
            Toast.makeText(mContext, mStrVeriFail, Toast.LENGTH_SHORT).show();
            return false;
        }
        // For example, a difference of 31 is over 30 and counts as expired, while exactly 30 is
        // still accepted.
        long intervalTime = BaseUtil.getDiffereTime(BaseUtil.getCurrtime(), timeSP);
        //验证码不超时才去与验证码比较，
        if (intervalTime > CODE_VALIT_TIME) {
            Toast.makeText(mContext, mStrVerifcodeExpired, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    /**
     * 账号\验证码\密码验证通过
     */
    private boolean isUserNameAndCodeAndPWdVailt(String userName, String verifCode, String pwd) {
        if (!isUserNameVailt(userName)) {
            return false;
        } else {
            Logger.t(TAG).i("isUserNameVailt OK");
        }
        if (!isVerifCodeVailt(verifCode)) {
            return false;
        } else {
            Logger.t(TAG).i("isVerifCodeVailt OK");
        }
        if (!isPwdValit(pwd)) {
            return false;
        } else {
            Logger.t(TAG).i("isPwdValit OK");
        }

        return true;
    }

    /**
     * 账号是否合格
     */
    private boolean isUserNameVailt(String account) {
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(mContext, mStrAccountNotNull, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(RegexUtil.isEmail(account)) && !RegexUtil.isMobile(account)) {
            Toast.makeText(mContext, mStrAccountInvailt, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证码格式是否正确
     */
    private boolean isVerifCodeVailt(String code) {
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(mContext, mStringCodeNotNull, Toast.LENGTH_SHORT).show();
            return false;
        } else if (code.length() != 4) {
            Toast.makeText(mContext, mStringCodeInvailt, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 密码是否正确
     */
    private boolean isPwdValit(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(mContext, mStringPwdNotNull, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RegexUtil.isPwdVailt(pwd)) {
            Toast.makeText(mContext, mStringPwdInVailt, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 发送邮箱验证码
     */
    private void SendVerifCodeEmail(String mAccount) {

        String verifCode = BaseUtil.getRandomCode(4);
        // The code, address and time are saved before the request is made, so they are stored even
        // if the send later fails.
        SaveTheInfo(mAccount, verifCode);
        Map<String, String> info = new HashMap<>();
        info.put("useremail", mAccount);
        info.put("vericode", verifCode);
        // The type and language values are fixed and do not depend on the account or the device.
        info.put("type", "android-sport");
        info.put("language", "ch");
        Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("sendEmailCode=" + e.getMessage());
                Toast.makeText(mContext, mStrNetworkErr, Toast.LENGTH_SHORT).show();
                mTaskTimer.cancel();
                forgetTvSecuritycode.setText(mStrSecutrity);
                forgetTvSecuritycode.setEnabled(true);
                forgetEtUsername.setEnabled(true);
            }

            @Override
            public void onNext(Response<String> stringResponse) {
                Logger.t(TAG).i(stringResponse.code() + "");
                Logger.t(TAG).i(stringResponse.message());

                // Only a body equal to "true" (ignoring case) leaves the countdown running.
                // "false" and any other body both cancel it and unlock the inputs; only "false"
                // also shows the send-failed toast.
                if (TextUtils.equals("true", stringResponse.body().toString().toLowerCase())) {
                    //提示验证码发送成功
                    Toast.makeText(mContext, mStrSendVerifCodeSuccess, Toast.LENGTH_SHORT).show();

                } else if (TextUtils.equals("false", stringResponse.body().toString().toLowerCase())) {
                    Toast.makeText(mContext, mStrSendVerifCodefail, Toast.LENGTH_SHORT).show();
                    //发送失败，停止倒计时并恢复输入
                    mTaskTimer.cancel();
                    forgetTvSecuritycode.setText(mStrSecutrity);
                    forgetTvSecuritycode.setEnabled(true);
                    forgetEtUsername.setEnabled(true);
                } else {
                    //发送失败，停止倒计时并恢复输入
                    mTaskTimer.cancel();
                    forgetTvSecuritycode.setText(mStrSecutrity);
                    forgetTvSecuritycode.setEnabled(true);
                    forgetEtUsername.setEnabled(true);
                }

            }

        };
        CHttpUtilCommon.getInstance().sendEmailCode(info, subscriber);
    }

    private void SaveTheInfo(String email, String verifCode) {
        SpUtil.saveString(mContext, "register_email", email);
        SpUtil.saveString(mContext, "register_code", verifCode);
        // The time comes from BaseUtil.getCurrtime and is later compared with the current time in
        // isVerifyCodeExpired.
        SpUtil.saveString(mContext, "register_time", BaseUtil.getCurrtime());
    }


    /**
     * 重置密码，提交服务器
     */
    private void httpResetPwd(String userName, String newPwd) {
        Map<String, String> info = new HashMap<>();
        info.put("username", userName);
        info.put("NewPassword", newPwd);
        Logger.t(TAG).i("username=" + userName);
        Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("修改失败=" + e.getMessage());
                // On a failed request only the username field is unlocked; the code button is left
                // as the timer sets it.
                forgetEtUsername.setEnabled(true);
                //修改失败
                Toast.makeText(mContext, mStrResetfail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<String> stringResponse) {
                Logger.t(TAG).i("修改成功=" + stringResponse.code());
                Logger.t(TAG).i("修改成功MSG=" + stringResponse.message());
                // Only a successful HTTP status counts. A failed status shows no message and
                // leaves the screen open.
                if (stringResponse.isSuccessful()) {
                    //修改成功，更新本地保存的非游客帐号密码
                    LoginBean loginBean = null;
                    // The first saved login whose account is not "tourister" is overwritten with
                    // the new account and password. A new LoginBean is saved if no such row
                    // exists.
                    List<LoginBean> list = new Select().from(LoginBean.class).execute();
                    for (LoginBean bean : list) {
                        if (!bean.getAccount().equals("tourister")) {
                            loginBean = bean;
                            break;
                        }
                    }
                    if (loginBean == null) {
                        loginBean = new LoginBean();
                    }
                    loginBean.setAccount(userName);
                    loginBean.setPwd(newPwd);
                    loginBean.save();
                    finish();
                    Toast.makeText(mContext, mStrResetSuccess, Toast.LENGTH_SHORT).show();
                }

            }

        };

        CHttpUtilCommon.getInstance().forgetPwd(info, subscriber);

    }

    /**
     * Drives the code button's label: it shows the seconds left on each tick and restores the
     * label and re-enables the button when time runs out.
     */
    class TaskTimer extends CountDownTimer {

        public TaskTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Only the code button is re-enabled here; the username field keeps whatever state the
            // send paths left it in.
            forgetTvSecuritycode.setText(mStrSecutrity);
            forgetTvSecuritycode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so (int) millisUntilFinished is divided by
            // 1000; 119,500 ms shows as 119 plus the seconds suffix.
            forgetTvSecuritycode.setText((int) millisUntilFinished / 1000 + mStrTimeSecond);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG_UMENT);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);
    }

}
