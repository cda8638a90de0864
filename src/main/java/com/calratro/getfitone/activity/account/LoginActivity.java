/*
 * Handles account sign-in, sign-up and a guest entry on one screen. The main button validates the
 * typed account and password, then sends either a login or a sign-up request according to
 * MODE_VIEW. A successful sign-up (code 204) chains straight into the same login call. A
 * successful login stores a LoginBean row with a rewritten token and the password, records the
 * account in SpUtil, then fetches the profile, saves it as a UserBean and opens either the
 * skin-colour registration screen or MainActivity depending on how complete the profile is.
 * onResume refills the fields from stored login rows and pairs analytics page calls with onPause.
 */
package com.calratro.getfitone.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.Base64CoderUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.PhoneUtil;
import com.calratro.getfitone.util.RegexUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

/**
 * 注册登录界面
 *
 */
public class LoginActivity extends Activity {
    /**
     * Kept as a field so the anonymous subscribers and runnables below can pass the activity to
     * SpUtil and Intent constructors.
     */
    private final Context mContext = this;
    private static final String TAG =LoginActivity.class.getSimpleName();
    private static final String TAG_UMENT = "注册登录界面";

    /**
     * Sent as the SysType value in every login request.
     */
    final String APP_LOGIN_VERSION="android-sport";

    private static final int MODE_LOGIN = 0;
    private static final int MODE_SIGNUP = 1;
    /**
     * Starts in login mode; clickSignUp flips it and clickLogin reads it to pick the request.
     */
    private int MODE_VIEW = MODE_LOGIN;

    @BindView(R.id.login_applogo) ImageView mImageLogo;
    @BindView(R.id.login_et_username) EditText loginEtUsername;
    @BindView(R.id.login_et_pwd) EditText loginEtPwd;
    @BindView(R.id.login_et_viewable) ImageView loginEtViewable;
    @BindView(R.id.login_et_clear) ImageView loginEtClear;
    @BindView(R.id.login_but_login) Button loginButLogin;
    @BindView(R.id.login_tv_signup) TextView loginTvSignup;
    @BindView(R.id.login_tv_forgetpwd) TextView loginTvForgetpwd;

    @BindString(R.string.command_network_err)
    String networkErr;

    @BindString(R.string.login_log_in)
    String mStrLogin;
    @BindString(R.string.login_sign_up)
    String mStrSignup;
    @BindString(R.string.login_sign_up_or)
    String mStrSignupOr;
    @BindString(R.string.login_success)
    String mStrLoginSucess;

    @BindString(R.string.login_err_account_notnull) String mStrAccountNotNull;
    @BindString(R.string.login_err_account_invailt) String mStrAccountInvailt;
    @BindString(R.string.login_err_pwd_notnull) String mStringPwdNotNull;
    @BindString(R.string.login_err_pwd_invailt) String mStringPwdInVailt;
    @BindString(R.string.login_err_user_unexit) String mStrUserUnExit;
    @BindString(R.string.login_err_user_exit) String mStrUserExit;
    @BindString(R.string.login_fail_wrong_pwd) String mStrLoginFail;
    @BindString(R.string.command_network_err) String mNetworkErr;
    @BindString(R.string.command_network_err_conectoutime) String mStrErrConnectTimeout;

    /**
     * Holds the "token " prefixed value built from the last successful login's access token.
     */
    private String auth;
    /**
     * False means the next eye-icon click applies the password mask; true means the next click
     * removes it.
     */
    boolean flagSignView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the @BindView lookups search the layout just
        // inflated.
        ButterKnife.bind(this);

        //如果上次登录用的自定义Host,该次打开应用会默认自动跳转到新的HostUrl
        isUserCostomHost();
        setIcon();
    }

    private void setIcon() {
        // Gives the sign-up link the same text that setModelView sets for login mode, matching the
        // initial MODE_VIEW.
        loginTvSignup.setText(mStrSignupOr+" "+ mStrSignup);
        mImageLogo.setImageResource(R.drawable.login_logo);
    }

    private void isUserCostomHost() {
        // When a custom host is flagged, the API base URL is switched before any request is made;
        // the stored host key has a built-in fallback when nothing was saved.
        boolean isCustom = BleInfoUtil.isCustomHost(mContext);
        if(isCustom){
            Logger.t(TAG).e("使用客户服务器");
            String host = SpUtil.getString(mContext,"custom_service_host","https://api.band-service.example:505/api/");
            CHttpUtilCommon.getInstance().changeApiBaseUrl(host);
        }
    }

    private void setLoginEdit() {
        // Every stored login row is visited and each non-tourist one overwrites the fields, so the
        // last such row wins; if only tourist rows exist, or none, the fields are left as they
        // are.
        List<LoginBean> logins = new Select().from(LoginBean.class).execute();
        if(logins!=null && logins.size()>0){
            for(LoginBean loginBean:logins){
                if(!loginBean.getAccount().equals("tourister")){
                    loginEtUsername.setText(loginBean.getAccount());
                    loginEtPwd.setText(loginBean.getPwd());
                }
            }
        }
    }

    @OnClick({R.id.login_but_login, R.id.login_et_clear
            , R.id.login_et_viewable, R.id.login_tv_forgetpwd
            , R.id.login_tv_signup, R.id.login_tv_signup_otherway})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.login_but_login:
                clickLogin();
                break;
            case R.id.login_et_clear:
                loginEtPwd.setText("");
                break;
            case R.id.login_et_viewable:
                clickViewable();
                break;
            case R.id.login_tv_forgetpwd:
                // Passes whatever is currently typed as the "account" extra so the reset screen
                // can start with it.
                intent = new Intent(this, ForgetActivity.class);
                intent.putExtra("account",loginEtUsername.getText().toString());
                startActivity(intent);
                break;
            case R.id.login_tv_signup:
                clickSignUp();
                break;
            case R.id.login_tv_signup_otherway:
                // Guest path: reuses the stored tourist UserBean, or a new one when none is
                // stored, so the completeness check below always has an object to test.
                UserBean uTourist = new Select().from(UserBean.class).where("Accounts=?", "tourister").executeSingle();
                if(uTourist==null){
                    uTourist = new UserBean();
                }
                // These flags mark the app as no longer on first use, not logged out, and running
                // as the tourist account before either screen opens.
                SpUtil.saveBoolean(mContext, "is_firstime_use",false);
                SpUtil.saveBoolean(mContext, "is_logginout",false);
                SpUtil.saveString(mContext,"info_account_name","tourister");
                SpUtil.saveBoolean(mContext,"account_is_tourist",true);

                // An empty birth date or a skin colour of 0 counts as an incomplete profile, so
                // defaults are written first and the registration screen opens with
                // register_by_tourist set to true.
                if(TextUtils.isEmpty(uTourist.getBirthDate())||uTourist.getSkinColor()==0) {
                    //游客模式默认填写个人信息
                    SpUtil.saveBoolean(mContext,"register_by_tourist",true);
                    defaultTourister();
                    intent = new Intent(mContext, RegisterPerSkinColorActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Builds and saves a fresh tourist UserBean each time. When a stored tourist already has a
     * birth date, its UUID, body data and targets are copied over. Otherwise fixed defaults are
     * used (sex F, weight 60.0, stature 175, 10000 steps, 8.0 hours of sleep), and the birth date
     * stays unset for the registration screens to fill.
     */
    private void defaultTourister() {
        UserBean user = new UserBean();
        UserBean uTourist = new Select().from(UserBean.class).where("Accounts=?", "tourister").executeSingle();
        user.setOnlyOne(false);
        user.setAccount("tourister");
        user.setNickname("Android");
        if(uTourist!=null && !TextUtils.isEmpty(uTourist.getBirthDate())) {
            user.setUUID(uTourist.getUUID());
            user.setSex(uTourist.getSex());
            user.setWeight(uTourist.getWeight());
            user.setStature(uTourist.getStature());
            user.setTargetStep(uTourist.getTargetStep());
            user.setTargetSleepTime(uTourist.getTargetSleepTime());
            user.setBirthDate(uTourist.getBirthDate());
        }else{
            user.setUUID("");
            user.setSex("F");
            user.setWeight("60.0");
            user.setStature("175");
            user.setTargetStep("10000");
            user.setTargetSleepTime("8.0");
        }

        user.save();
    }

    /**
     * Toggles password visibility. The content description always names the action the next tap
     * performs, so a visible password is described with the hide string and a masked one with the
     * show string.
     */
    private void clickViewable() {
        if (flagSignView) {
            loginEtPwd.setTransformationMethod(null);
            loginEtViewable.setImageResource(R.drawable.login_eye_visiable);
            loginEtViewable.setContentDescription(getString(R.string.login_pwd_hide));
            flagSignView = false;
        } else {
            loginEtPwd.setTransformationMethod(new PasswordTransformationMethod());
            loginEtViewable.setImageResource(R.drawable.login_eye_gone);
            loginEtViewable.setContentDescription(getString(R.string.login_pwd_show));
            flagSignView = true;
        }
    }

    private void httpLogin(final String username, final String pwd) {
        //先判断对错
        if (!isUserNameAndPWdVailt(username, pwd)) return;

        Map<String,String> map = new HashMap<>();
        map.put("username",username);
        map.put("password",pwd);

        // Device details (IMEI, brand, system version) go with the credentials in the same map.
        map.put("ImeiCode", PhoneUtil.getIME(this));
        map.put("SysType",APP_LOGIN_VERSION);
        map.put("phoneband", PhoneUtil.getBand());
        map.put("SysVersion", PhoneUtil.getSysversion());
        //私有客户服务器附带客户编号
        if(BleInfoUtil.isCustomHost(mContext)){
            String clientSystemKey = SpUtil.getString(mContext,"custom_device_number","");
            map.put("ClientServerNumber", clientSystemKey);
        }

        Subscriber<Response<TLoginBean>> loginSubscriber = new Subscriber<Response<TLoginBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
                Logger.t(TAG).d("login-->onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("login err->" + e.getMessage());
                final String message = e.getMessage();
                // Callbacks may arrive off the main thread, so toasts are posted through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Picks the toast from the error text: no message or the fixed
                        // network-error text gives the plain network error, the fixed user-missing
                        // text gives mStrUserUnExit, and anything else is appended, e.g. "<network
                        // error>,timeout".
                        if(TextUtils.isEmpty(message)) {
                            Toast.makeText(LoginActivity.this, mNetworkErr, Toast.LENGTH_LONG).show();
                        }else if(TextUtils.equals(message,"用户不存在")){
                            Toast.makeText(LoginActivity.this, mStrUserUnExit, Toast.LENGTH_LONG).show();
                        }else if(TextUtils.equals(message,"网络请求错误")){
                            Toast.makeText(LoginActivity.this, mNetworkErr, Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(LoginActivity.this, mNetworkErr+","+message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            @Override
            public void onNext(final Response<TLoginBean> responseTokenInfo) {//保存账号密码

                Logger.t(TAG).e("login-->onNext,tokenInfo="+responseTokenInfo.code());

                // Only a 2xx response is treated as a login; 401 and other codes fall through to
                // the two branches below.
                if (responseTokenInfo.isSuccessful()) {
                    TLoginBean tokenInfo = responseTokenInfo.body();

                    Logger.t(TAG).d("login-->onNext,tokenInfo="+responseTokenInfo.body().toString());
                    Logger.t(TAG).d("login-->onNext,tokenInfo="+tokenInfo.toString());

                    // The raw access token is replaced in the bean by "token " plus its encoded
                    // form before saving, so the stored LoginBean carries the ready-to-send header
                    // value, which is also kept in auth.
                    auth = "token " + Base64CoderUtil.encode(tokenInfo.getAccessToken());
                    tokenInfo.setAccessToken(auth);
                    tokenInfo.setAccount(username);

                    LoginBean loginBean = new LoginBean();
                    loginBean.setLoginBean(tokenInfo);
                    // The password is saved with the login row, which is what lets setLoginEdit
                    // refill both fields on the next resume.
                    loginBean.setPwd(pwd);
                    loginBean.save();

                    Toast.makeText(LoginActivity.this, mStrLoginSucess, Toast.LENGTH_LONG).show();
                    // The account is written to preferences and the LoginBean row is saved before
                    // the profile request starts; getPersonInfo itself is passed no credentials.
                    saveHttpAccountInfo(username);
                    getPersonInfo(username);
                } else if(responseTokenInfo.code()==401){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LoginActivity.this, mStrLoginFail, Toast.LENGTH_LONG).show();
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int errcode = responseTokenInfo.code();
                            Toast.makeText(LoginActivity.this, mStrLoginFail+",err code="+errcode, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        };

        HttpUtil.getInstance().login(username,map,loginSubscriber);
    }

    //获取个人信息接口
    private void getPersonInfo(final String username) {
        // Fetches the profile after login. Success saves it and routes on completeness, while a
        // transport error or non-2xx code only shows the network-error toast, leaving the user on
        // this screen.
        Subscriber personInfoSubscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
                Logger.t(TAG).d("getPersonInfo-->onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                // Every stack frame is logged one line at a time, so the failure point shows up in
                // the log.
                StackTraceElement[] elements = e.getStackTrace();
                int sizeE = elements.length;
                for(int i=0;i<sizeE;i++){
                    Logger.t(TAG).e("getPersonInfo-->"+ elements[i].toString());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, mNetworkErr, Toast.LENGTH_LONG).show();
                    }
                });
            }
            @Override
            public void onNext(Response<TUserBean> response) {
                Logger.t(TAG).e("Response<UserBean>=" + response.code());

                if (response.isSuccessful()) {
                    TUserBean users = response.body();
                    Logger.t(TAG).d("getPersonInfo-->onNext,"+users.toString());
                    savePersonInfo(users, username);
                    // A stature that parses below 1, such as "0", counts as missing just like an
                    // empty birth date or a skin colour of 0, and any one of these sends the user
                    // to the registration screen.
                    float fStature = BaseUtil.getFloatValue(users.getStature());
                    if(TextUtils.isEmpty(users.getBirthDate()) ||(fStature < 1)
                            ||users.getSkinColorInt()==0){
                        Logger.t(TAG).i("获取个人信息成功,BirthDay is null,跳注册信息");
                        Logger.t(TAG).i("user.getBirthDate()="+users.getBirthDate());
                        Logger.t(TAG).i("user.status()="+ users.getStature());
                        Logger.t(TAG).i("user.getSkinColorInt()="+users.getSkinColorInt());
                        // Marks the registration flow as belonging to a real account rather than
                        // the guest.
                        SpUtil.saveBoolean(mContext,"register_by_tourist",false);
                        Intent intent = new Intent(mContext, RegisterPerSkinColorActivity.class);
                        startActivity(intent);
                    }else {

                        // Only a complete profile finishes this activity and clears the first-use
                        // and logged-out flags; the registration branch leaves LoginActivity on
                        // the back stack.
                        startActivity(new Intent(mContext, MainActivity.class));
                        SpUtil.saveBoolean(mContext, "is_firstime_use",false);
                        SpUtil.saveBoolean(mContext, "is_logginout",false);
                        finish();
                    }

                }else {
                    Logger.t(TAG).e("获取个人信息="+ response.code());
                    Toast.makeText(LoginActivity.this, mNetworkErr, Toast.LENGTH_LONG).show();
                }

            }
        };
        CHttpUtilCommon.getInstance().getPersonInfo(personInfoSubscriber);
    }

    /**
     * Copies the server profile into a new UserBean. A birth date longer than ten characters is
     * cut to its first ten (a date with a trailing time part keeps only the date). Age is the
     * current calendar year minus the first four characters read as a year, and it is set only
     * when that difference is not negative.
     */
    private void savePersonInfo(TUserBean tUserBean, String account) {
        UserBean user = new UserBean();
        user.setUserBean(tUserBean);

        if((tUserBean.getBirthDate()!=null)&&!TextUtils.isEmpty(tUserBean.getBirthDate())) {
            String birthdayDate = tUserBean.getBirthDate();
            if(birthdayDate.length()>10){
                birthdayDate = birthdayDate.substring(0,10);
            }
            Logger.t(TAG).d("birthday="+birthdayDate);
            user.setBirthDate(birthdayDate);
            String dt = tUserBean.getBirthDate().substring(0, 4);
            int birthyear = BaseUtil.getInterValue(dt);
            int curYear = Calendar.getInstance().get(Calendar.YEAR);
            if(curYear>=birthyear){
                int iAge = curYear-birthyear;
                user.setAge(iAge);
            }
        }
        user.setAccount(account);
        user.save();
        Logger.t(TAG).d("savePersonInfo,"+user.toString());
    }

    //保存网络服务器账号
    private void saveHttpAccountInfo(String username) {
        // Records which account is active and clears the guest flag that the tourist path sets.
        SpUtil.saveString(mContext,"info_account_name",username);
        SpUtil.saveBoolean(mContext,"account_is_tourist",false);//否为游客模式
    }

    /**
     * Sign-up sends only the credentials, plus ClientServerNumber on custom hosts. It applies the
     * same validation as login before sending, and on success logs in with the same username and
     * password.
     */
    private void httpSignUp(final String username, final String pwd) {
        Map<String,String> map = new HashMap<>();
        map.put("username",username);
        map.put("password",pwd);
        //私有客户服务器附带客户编号
        if(BleInfoUtil.isCustomHost(mContext)){
            String clientSystemKey = SpUtil.getString(mContext,"custom_device_number","");
            map.put("ClientServerNumber", clientSystemKey);
        }

        //1,先判断对错
        if (!isUserNameAndPWdVailt(username, pwd)) return;

        Subscriber signUpSubscriber = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {unsubscribe();}
            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("注册失败=" + e.getMessage());
                final String message = e.getMessage();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(TextUtils.isEmpty(message)) {
                            Toast.makeText(LoginActivity.this, mNetworkErr, Toast.LENGTH_LONG).show();
                        }else if(message.equals("用户已经存在")){
                            Toast.makeText(LoginActivity.this, mStrUserExit, Toast.LENGTH_LONG).show();
                        }else if(message.equals("网络请求错误")){
                            Toast.makeText(LoginActivity.this, mNetworkErr, Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(LoginActivity.this, mNetworkErr+","+message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            @Override
            public void onNext(Response<String> response) {
                Logger.t(TAG).i("注册成功=" + response.code());
                Logger.t(TAG).i("注册成功=" + response.message());
                // Only 204 counts as a successful registration; any other code, including 200,
                // shows the network-error toast with that code.
                if(response.code()==204) {
                    httpLogin(username,pwd);
                }else{
                    final int errcode = response.code();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LoginActivity.this, mNetworkErr+",err code="+errcode, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        };
        HttpUtil.getInstance().register(username,map,signUpSubscriber);
    }

    private void clickLogin() {
        // Without a connection neither request is attempted and only a short toast appears.
        if(!BaseUtil.isNetworkConnected(this)){
            Toast.makeText(this,networkErr,Toast.LENGTH_SHORT).show();
            return;
        }

        // The account is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces stay part of it.
        String username = loginEtUsername.getText().toString().trim();
        String password = loginEtPwd.getText().toString();
        if(MODE_VIEW==MODE_LOGIN) {
            httpLogin(username,password);
        } else if(MODE_VIEW==MODE_SIGNUP) {
            httpSignUp(username, password);
        }
    }

    private void clickSignUp() {
        // Each tap flips between the two modes, and setModelView then relabels the screen to
        // match.
        if(MODE_VIEW==MODE_LOGIN){
            MODE_VIEW = MODE_SIGNUP;
        }else if(MODE_VIEW==MODE_SIGNUP){
            MODE_VIEW = MODE_LOGIN;
        }

        setModelView(MODE_VIEW);
    }

    /**
     * In sign-up mode the main button reads as sign-up, the link offers going back to login, and
     * the forgot-password link is hidden; login mode reverses all three.
     */
    private void setModelView(int mode) {
        if(mode==MODE_LOGIN){
            loginButLogin.setText(mStrLogin);
            loginTvSignup.setText(mStrSignupOr+" "+mStrSignup);
            loginTvForgetpwd.setVisibility(View.VISIBLE);
        }else if(mode==MODE_SIGNUP) {
            loginButLogin.setText(mStrSignup);
            loginTvSignup.setText(mStrSignupOr+" "+mStrLogin);
            loginTvForgetpwd.setVisibility(View.GONE);
        }
    }

    /**
     * Checks in a fixed order (empty account, account neither an email nor a mobile number, empty
     * password, password failing RegexUtil's rule) and toasts only the first failure before
     * returning false.
     */
    private boolean isUserNameAndPWdVailt(String username, String pwd) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(mContext, mStrAccountNotNull, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RegexUtil.isEmail(username) && !RegexUtil.isMobile(username)) {
            Toast.makeText(mContext, mStrAccountInvailt, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(mContext, mStringPwdNotNull, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RegexUtil.isPwdVailt(pwd)) {
            Toast.makeText(mContext, mStringPwdInVailt, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so text typed before leaving the screen is replaced whenever a
        // non-tourist login row exists.
        setLoginEdit();
        // Page start and session resume here are matched by the page end and pause calls in
        // onPause.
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
