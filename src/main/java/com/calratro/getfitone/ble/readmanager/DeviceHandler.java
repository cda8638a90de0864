/*
 * Reads the watch's device number over BLE and uses the reply to drive two independent network
 * checks. readDevicenumber broadcasts the read command to the local BLE write receiver. When the
 * reply bytes arrive, getReturnData stores the number and calls compareTheOad, which either marks
 * the firmware version as current or broadcasts a forced-update intent. Unless a custom host is
 * already set, it also calls isChangeHost, which asks the server for a client number and URL.
 * Tourist accounts store these directly, while other accounts log in on that host through
 * loginCustomHost and then switch the API base URL.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.httputil.bean.TClientNumber;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.OadBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.Base64CoderUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.PhoneUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

/**
 * 设备号读取，oad版本比较及服务器切换
 */

public class DeviceHandler {




    private static final String TAG = DeviceHandler.class.getSimpleName();
    /**
     * Used for shared preferences and for local broadcasts; every step in this class reads or
     * writes state through it.
     */
    Context mContext;

    public DeviceHandler(Context context) {
        this.mContext = context;
    }

    /**
     * ble操作：读取设备号
     */

    public void readDevicenumber() {
        // Only asks for the number; the reply comes back later through getReturnData, and no reply
        // means nothing else here runs.
        sendCmd(BleProfile.DEVICENUMBER_CMD, "读取设备号");

        // Cleared on each read so the flag reads false until compareTheOad gets a successful
        // response with a local version at least as new as the online one.
        SpUtil.saveBoolean(mContext,"version_is_new_oad",false);
    }


    /**
     * 发送指令
     *
     * @param cmd
     */
    public void sendCmd(byte[] cmd, String optionStr) {
        // This class does no BLE I/O itself: it broadcasts the command bytes and a label as extras
        // under this action, and a receiver registered for it does the write.
        Intent writeIntent = new Intent("bbc_batter_server");
        writeIntent.putExtra("ble_cmd", cmd);
        writeIntent.putExtra("ble_optinon", optionStr);

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }


    /**
     * 返回数据
     *
     * @param datas
     */
    public void getReturnData(byte[] datas) {
        // The device type is read from index 1, so replies shorter than two bytes are dropped with
        // no preference change and no network request.
        if (datas.length < 2) {
            return;
        }
        int[] ints = ConvertHelper.byte2HexToIntArr(datas);
        // The second value is the device type, for example a reply whose second value is 12 leads
        // to "12" being saved and sent to both servers.
        int devicetype = ints[1];


        String typeStr = devicetype + "";
        SpUtil.saveString(mContext, "info_devicenumber", typeStr);
        compareTheOad(typeStr);


        // The firmware check always runs, but the host switch is requested only while no custom
        // host is configured.
        if (!BleInfoUtil.isCustomHost(mContext)) {
            isChangeHost(typeStr);
        }


    }

    /**
     * 比较oad
     *
     * @param devicetype
     */
    private void compareTheOad(String devicetype) {

        // Falls back to "00.01.01" when no version has been saved; both strings go through the
        // same BaseUtil conversion before comparing.
        String localversion = SpUtil.getString(mContext, "info_oadverison", "00.01.01");

        Subscriber<Response<OadBean>> oadsubscriber = new Subscriber<Response<OadBean>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).i("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("compareTheOad onError");
            }

            @Override
            public void onNext(Response<OadBean> response) {
                // Unsuccessful responses and network errors only end or log, so version_is_new_oad
                // stays false as set in readDevicenumber.
                if (!response.isSuccessful()) {
                    return;
                }

                OadBean oadbean = response.body();
                Logger.t(TAG).i("oadbean=" + response.body().toString());
                OadBean.Version3Bean version3 = oadbean.getVersion3();

                int localversionInt = BaseUtil.VerisonStrTranInt(localversion);
                int onlineversionInt = BaseUtil.VerisonStrTranInt(version3.getNewVersion());

                // An equal version counts as current; only a strictly higher online version sends
                // the must_update_oad broadcast.
                if (localversionInt >= onlineversionInt) {
                    //本地版本已经是最新版本
                    SpUtil.saveBoolean(mContext, "version_is_new_oad",true);
                    Logger.t(TAG).e("compareTheOad 当前是最新版本");

                } else {
                    //oad升级强制更新
                    Intent fouceUpdateOadIntent = new Intent("must_update_oad");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(fouceUpdateOadIntent);
                }

            }


        };

        String test_version = SpUtil.getString(mContext, "info_oadverison_fortest", "00.00.00.00");
        Map<String, String> map = new HashMap<>();
        map.put("type", "android");
        map.put("devicetype", devicetype);
        map.put("testVersion", test_version);
        HttpUtil.getInstance().getOadVersion(map, oadsubscriber);
    }


    /**
     * 是否切换webAPI
     */
    private void isChangeHost(String devicetype) {
        Logger.t(TAG).i("isChangeHost");
        Subscriber<Response<TClientNumber>> subscriber = new Subscriber<Response<TClientNumber>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).i("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("onError");
            }

            @Override
            public void onNext(Response<TClientNumber> response) {
                Logger.t(TAG).i("onNext");
                if (response.isSuccessful()) {
                    TClientNumber tClientNumberResponse = response.body();
                    Logger.t(TAG).i("compareTheOad tClientNumberResponse=" + tClientNumberResponse.toString());

                    // Checked again at reply time because the custom-host preference can change
                    // while the request is in flight.
                    if (!BleInfoUtil.isCustomHost(mContext)) {
                        Logger.t(TAG).i("compareTheOad is NOT CustomHost =" + tClientNumberResponse.toString());
                        //不是customhost，判断能否切换

                        boolean accountIsTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);

                        //号码为0，不进行处理
                        String clientNumber = tClientNumberResponse.getClientNumber();
                        // TextUtils.equals is null-safe, so a null client number is not treated as
                        // "0" and goes on to the tourist or login branch.
                        if (TextUtils.equals(clientNumber, "0")) {
                            return;
                        }

                        // Tourists get the host and number saved without a login and without
                        // switching the base URL here; other accounts go through loginCustomHost,
                        // which saves the same values only after a successful login.
                        if (accountIsTourist) {
                            Logger.t(TAG).i("compareTheOad is isTourist =" + tClientNumberResponse.toString());
                            SpUtil.saveBoolean(mContext, "is_custom_service", true);
                            SpUtil.saveString(mContext, "custom_service_host", tClientNumberResponse.getClientUrl());
                            SpUtil.saveString(mContext, "custom_device_number", tClientNumberResponse.getClientNumber());
                        } else {
                            Logger.t(TAG).i("compareTheOad is NOT isTourist =" + tClientNumberResponse.toString());
                            //不是customhost，不是isTourist, 调用转换接口
                            loginCustomHost(tClientNumberResponse.getClientNumber(), tClientNumberResponse.getClientUrl());
                        }

                    }
                }
            }
        };

        HttpUtil.getInstance().getDeviceNumber(devicetype, subscriber);
    }

    /**
     * Builds the conversion request from the stored user UUID and saved account and password,
     * using empty strings when those rows are missing, and adds phone details.
     */
    private void loginCustomHost(String clientNumber, final String tclientUrl) {

        // Final copies let the anonymous subscriber use the number and login row when the response
        // arrives.
        final String clientNumber2 = clientNumber;
        Logger.t(TAG).i("loginCustomHost is NOT isTourist");


        UserBean user = SqlHelperUtil.getUserbean();
        String uuid = "";
        if (user != null) {
            uuid = user.getUUID();
        }
        LoginBean loginBean = SqlHelperUtil.getLogin();

        String useName = "";
        String passowrd = "";
        if (loginBean != null) {
            useName = loginBean.getAccount();
            passowrd = loginBean.getPwd();
        }


        final LoginBean login = loginBean;
        Subscriber<Response<TLoginBean>> subscriber = new Subscriber<Response<TLoginBean>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).i("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("onError");
            }

            @Override
            public void onNext(Response<TLoginBean> response) {

                if (response.isSuccessful()) {
                    Logger.t(TAG).i("loginCustomHost onNext");
                    TLoginBean body = response.body();
                    // The access token is Base64-encoded and prefixed with "token " before being
                    // stored on the login row.
                    String encode = Base64CoderUtil.encode(body.getAccessToken());
                    String newEncode = "token " + encode;

                    // The steps run in this order, and only on success: save the token first (when a
                    // login row exists), then the custom-host flags, then switch the base URL.
                    if (login != null) {
                        login.setAccessToken(newEncode);
                        login.save();
                    }
                    SpUtil.saveBoolean(mContext, "is_custom_service", true);
                    SpUtil.saveString(mContext, "custom_service_host", tclientUrl);
                    SpUtil.saveString(mContext, "custom_device_number", clientNumber2);
                    // The base URL changes only after a successful login, so a failed conversion
                    // leaves requests on the current host.
                    CHttpUtilCommon.getInstance().changeApiBaseUrl(tclientUrl);


                }
            }
        };

        // Key names are the fields the conversion endpoint receives; SysType is fixed to
        // "android-sport".
        Map<String, String> map = new HashMap<>();
        map.put("UserName", useName);
        map.put("Password", passowrd);
        map.put("ClientServerNumber", clientNumber2);
        map.put("UUID", uuid);
        map.put("ImeiCode", PhoneUtil.getIME(mContext));
        map.put("SysType", "android-sport");
        map.put("SysVersion", PhoneUtil.getSysversion());
        map.put("PhoneBand", PhoneUtil.getBand());

        HttpUtil.getInstance().convertDevice(map, subscriber);
    }


}
