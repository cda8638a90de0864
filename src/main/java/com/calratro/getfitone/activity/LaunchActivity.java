/*
 * Splash screen that decides where the app starts. On resume it may point the HTTP client at a
 * custom host, then, when online, uploads any stored crash log and, if a device number is stored,
 * asks the server for the latest app version, which may bring up an update dialog. Otherwise, and
 * after a version failure or a declined update, a delayed SelectNext routes to the protocol
 * screen, tourist registration or the main screen and finishes this activity. Preference flags
 * read in onCreate drive that routing.
 */
package com.calratro.getfitone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.account.RegisterPerSkinColorActivity;
import com.calratro.getfitone.activity.connected.DEMOActivity;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.modle.AppVersion;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.FileUtil;
import com.calratro.getfitone.util.SpUtil;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;

import rx.Subscriber;

public class LaunchActivity extends Activity
{
    /**
     * Page name passed to both onPageStart and onPageEnd so the two calls pair up.
     */
    private static final String TAG_UMENT = "第一张显示界面";
    private final String TAG = LaunchActivity.class.getSimpleName();
    private Context mContext = LaunchActivity.this;
    /**
     * Created during field initialisation on the UI thread, so posted routes run on the main
     * looper.
     */
    private final Handler handler = new Handler();
    /**
     * The three flags are read once in onCreate, so preference changes made later in this
     * activity, such as those in logginTourister, do not change them.
     */
    private boolean isFirstimeUse;
    private boolean isLoginOut;
    private boolean isAgreeProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // When this activity is not the root of its task, the task already holds other screens, so
        // it closes itself; finishing inside onCreate skips onStart and onResume, so no request or
        // route is started.
        if (!isTaskRoot())
        {
            finish();
            return;
        }

        // Fills the four update-dialog strings below from resources; it must run before
        // needUpdateApp reads them.
        ButterKnife.bind(this);

        //是否 使用最新的安装包
        SpUtil.saveBoolean(mContext, "version_is_new_app", false);
        // This per-launch state is reset on every fresh start, whatever the previous session left
        // behind.
        SpUtil.saveBoolean(LaunchActivity.this, "ble_is_connect_device_success", false);
        SpUtil.saveInt(mContext, "phone_laster_state", 0);

        // 判断是否首次进入app
        isFirstimeUse = SpUtil.getBoolean(LaunchActivity.this, "is_firstime_use", true);
        // 判断是否退出了登陆
        isLoginOut = SpUtil.getBoolean(LaunchActivity.this, "is_logginout", false);
        //判断是否同意了用户协议
        isAgreeProtocol = SpUtil.getBoolean(mContext, "is_agree_protocol", false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Switches the API base URL to the stored custom host before the crash log and version
        // requests below go out.
        if (BleInfoUtil.isCustomHost(mContext)){
            Logger.t(TAG).e("使用客户服务器");
            String customHost= SpUtil.getString(mContext,"custom_service_host","https://api.fitness-service.example:505/api/");
            CHttpUtilCommon.getInstance().changeApiBaseUrl(customHost);
        }
        // Offline, routing goes straight to the delayed SelectNext and neither the crash upload
        // nor the version check happens.
        if (BaseUtil.isNetworkConnected(mContext))
        {
            //上传日志
            uploadCrashLog();
            String deviceNumber = BleInfoUtil.getDeviceNumber(mContext);
            Logger.t(TAG).e("deviceNumber=" + deviceNumber);
            // A missing or "0" device number skips the version check; getAppNetVersion itself
            // routes on in every outcome except when an update is offered.
            if (TextUtils.isEmpty(deviceNumber) || deviceNumber.equals("0"))
            {
                selectNext();
            } else
            {
                getAppNetVersion();
            }
        } else
        {
            selectNext();
        }
        // Tracking starts on every resume, including when a route was posted above, and pairs with
        // onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG_UMENT); // 统计页面
        //友盟统计
        MobclickAgent.onResume(LaunchActivity.this);

    }

    /**
     * Each call posts a delayed route of 2000 ms on the UI thread. onPause drops a route that has
     * not run yet, and onResume posts it again.
     */
    private void selectNext()
    {
        handler.postDelayed(new SelectNext(), 2000);
    }

    class SelectNext implements Runnable
    {
        @Override
        public void run()
        {
            // The user row is loaded when the route runs, not when it is posted, so it reflects
            // any save made in the meantime.
            UserBean userbean = SqlHelperUtil.getUserbean();

            // 判断是否同意了用户协议
            if (!isAgreeProtocol)
            {
                startActivity(new Intent(mContext, ProtocolActivity.class));
            } else
            {
                // 判断是否首次进入app
                if (isFirstimeUse || isLoginOut || userbean == null || TextUtils.isEmpty(userbean.getBirthDate()) || userbean.getSkinColor() == 0 || BaseUtil.getInterValue(userbean.getStature()) < 1)
                {
                    // Any one of these gaps sends the user through tourist login, e.g. a saved
                    // user with skin colour 0, or a stature below 1 as read by getInterValue, goes
                    // there even if other fields are filled; the inch flag is set only on this
                    // path.
                    SpUtil.saveBoolean(mContext, "is_open_fuction_inch", true);
                    logginTourister();
                } else
                {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            }
            // Finishes in every branch, so back from the next screen does not return to the
            // splash.
            finish();
        }
    }

    /**
     * 游客自动登录
     */
    private void logginTourister()
    {
        // Looks up the tourist row by account name; a new UserBean replaces a missing one so the
        // checks below need no null test.
        UserBean userBean = new Select().from(UserBean.class).where("Accounts=?", "tourister").executeSingle();
        if (userBean == null)
        {
            userBean = new UserBean();
        }
        // These writes mark the session as a tourist login, so the next launch's onCreate reads
        // is_firstime_use and is_logginout as false.
        SpUtil.saveBoolean(mContext, "is_firstime_use", false);
        SpUtil.saveBoolean(mContext, "is_logginout", false);
        SpUtil.saveString(mContext, "info_account_name", "tourister");
        //游客
        SpUtil.saveBoolean(mContext, "account_is_tourist", true);
        // Without a birth date or skin colour, the tourist profile is saved first and registration
        // continues at the skin colour screen.
        if (TextUtils.isEmpty(userBean.getBirthDate()) || userBean.getSkinColor() == 0)
        {
            SpUtil.saveBoolean(mContext, "register_by_tourist", true);
            defaultTourister();
            startActivity(new Intent(mContext, RegisterPerSkinColorActivity.class));
        } else
        {
            startActivity(new Intent(mContext, MainActivity.class));
        }

    }

    /**
     * Builds a new tourist UserBean and saves it. When an earlier tourist row has a birth date,
     * its UUID, sex, weight, stature, targets and birth date are copied; otherwise fixed values
     * are used: sex F, weight 60.0, stature 175, 10000 steps and 8.0 hours of sleep, with no birth
     * date set.
     */
    private void defaultTourister()
    {
        UserBean userBean = new UserBean();
        UserBean olduserBean = new Select().from(UserBean.class).where("Accounts=?", "tourister").executeSingle();
        userBean.setOnlyOne(false);
        userBean.setAccount("tourister");
        userBean.setNickname("Android");
        //基本信息  需先从数据库获取数据 进行again保存
        if (olduserBean == null || TextUtils.isEmpty(olduserBean.getBirthDate()))
        {
            userBean.setUUID("");
            userBean.setSex("F");
            userBean.setWeight("60.0");
            userBean.setStature("175");
            userBean.setTargetStep("10000");
            userBean.setTargetSleepTime("8.0");
        } else
        {
            userBean.setUUID(olduserBean.getUUID());
            userBean.setSex(olduserBean.getSex());
            userBean.setWeight(olduserBean.getWeight());
            userBean.setStature(olduserBean.getStature());
            userBean.setTargetStep(olduserBean.getTargetStep());
            userBean.setTargetSleepTime(olduserBean.getTargetSleepTime());
            userBean.setBirthDate(olduserBean.getBirthDate());
        }
        userBean.save();
    }


    /**
     * Update-dialog texts, filled from resources by the binding at ButterKnife.bind.
     */
    @BindString(R.string.launch_appupdate_title)
    String mStrTitle;
    @BindString(R.string.launch_appupdate_content)
    String mStrContent;
    @BindString(R.string.launch_appupdate_yes)
    String mStryes;
    @BindString(R.string.launch_appupdate_no)
    String mStrno;

    /**
     * 获取app 版本信息
     */
    public void getAppNetVersion()
    {
        Subscriber subscriber = new Subscriber<Response<AppVersion>>()
        {
            @Override
            public void onCompleted()
            {
                Logger.t(TAG).e("response,completed");
            }

            @Override
            public void onError(Throwable e)
            {
                // A failed request still routes on, so a network error leads to the next screen as
                // an offline start would.
                selectNext();
                Logger.t(TAG).e("response,err=" + e.getMessage());
            }

            @Override
            public void onNext(Response<AppVersion> response)
            {
                if (response.isSuccessful())
                {
                    AppVersion appVersion = response.body();
                    if (appVersion == null)
                    {
                        selectNext();
                        return;
                    }
                    Logger.t(TAG).i("response=" + appVersion.toString());
                    String newVersion = appVersion.getVersion();
                    if (newVersion == null)
                    {
                        selectNext();
                        return;
                    } else
                    {
                        // The server version is stored before comparing, whether or not an update
                        // is offered.
                        SpUtil.saveString(mContext, "version_app", newVersion);
                    }
                    String presentVersion = BaseUtil.getAppVersion(mContext);
                    // Compared part by part as numbers, a missing part counting as 0, so 1.0.10 is
                    // newer than 1.0.9. An update is offered only when the server version is newer.
                    String[] newParts = newVersion.split("\\.");
                    String[] presentParts = presentVersion.split("\\.");
                    int order = 0;
                    // Worked case: server 2.1 against installed 2.1.0 runs three steps; the third
                    // compares a missing part as 0 with 0, order stays 0 and routing goes on with
                    // no dialog.
                    for (int i = 0; order == 0 && i < Math.max(newParts.length, presentParts.length); i++)
                    {
                        order = Integer.compare(i < newParts.length ? BaseUtil.getInterValue(newParts[i]) : 0,
                                i < presentParts.length ? BaseUtil.getInterValue(presentParts[i]) : 0);
                    }
                    // Integer.compare gives -1, 0 or 1 here; only 1, a newer server version,
                    // offers the update.
                    if (order < 1)
                    {
                        selectNext();

                    } else
                    {
                        needUpdateApp();
                        SpUtil.saveBoolean(mContext, "version_is_new_app", true);
                    }
                } else
                {
                    selectNext();
                }
            }
        };
        // Sends the stored device number and installed version; the subscriber above handles the
        // reply.
        String deviceNumner = BleInfoUtil.getDeviceNumber(mContext);
        String currentVersion = BaseUtil.getAppVersion(mContext);
        HttpUtil.getInstance().getAppVersion(subscriber, deviceNumner, currentVersion);
    }

    private void needUpdateApp()
    {
        // The dialog cannot be closed by back or outside taps, so one of the two buttons decides:
        // yes opens DEMOActivity without finishing this one, no continues the normal route.
        AlertDialog myDialog = new AlertDialog.Builder(mContext)
                .setTitle(mStrTitle)
                .setCancelable(false)
                .setMessage(mStrContent)
                .setPositiveButton(mStryes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(new Intent(mContext, DEMOActivity.class));
                    }
                })
                .setNegativeButton(mStrno, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        selectNext();
                    }
                })
                .create();
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    private void uploadCrashLog()
    {
        String FILE_PATH_NAME;
        // The log is read from hband/crash.log under external storage; a failed read yields an
        // empty string and nothing is sent.
        FILE_PATH_NAME = Environment.getExternalStorageDirectory().getPath()
                + File.separator + "hband"
                + File.separator + "crash.log";
        String logString = getCrashString(FILE_PATH_NAME);
        if (TextUtils.isEmpty(logString))
        {
            return;
        }
        // The whole log text goes as the single element of the Data array, next to fixed type,
        // note and Mac fields.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(logString);
        JsonObject cmdContent = new JsonObject();
        cmdContent.addProperty("DataType", "Android,系统崩溃");
        cmdContent.addProperty("ErrorNote", "运动类APP");
        cmdContent.add("Data", jsonArray);
        cmdContent.addProperty("Mac", "无");
        Subscriber subscriber = new Subscriber<Response<String>>()
        {
            @Override
            public void onCompleted()
            {
                unsubscribe();
                Logger.t(TAG).d("uploadCrashLog onCompleted");
            }

            @Override
            public void onError(Throwable e)
            {
                Logger.t(TAG).d("uploadCrashLog onError");
            }

            @Override
            public void onNext(Response<String> response)
            {
                Logger.t(TAG).d("uploadCrashLog 成功," + response.body().toString());

                //删除日志
                File log = new File(FILE_PATH_NAME);
                // Deleting after a reply keeps the next launch from reading the same text again;
                // onError leaves the file for a later try.
                if (log.exists())
                {
                    log.delete();
                }
            }
        };
        HttpUtil.getInstance().uploadCrashLog(cmdContent, subscriber);
    }

    public String getCrashString(String filename)
    {
        String str = "";
        try
        {
            // An IOException, such as a missing file, leaves str empty, which uploadCrashLog
            // treats as nothing to send.
            str = FileUtil.readFile(filename);
        } catch (IOException e)
        {
            Logger.t(TAG).e("文件不存在 ");
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Passing null removes every pending callback and message on this handler, not only
        // SelectNext.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onPageEnd(TAG_UMENT); // 统计页面
        MobclickAgent.onPause(LaunchActivity.this);
    }
}
