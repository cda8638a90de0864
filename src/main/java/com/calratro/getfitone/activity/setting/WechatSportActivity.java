/*
 * Binds the currently connected band to WeChat Sport with one request. initData reads the last
 * connected MAC address and the device number. setBindButton shows the bound label only when that
 * MAC equals the MAC saved after a past successful bind. onBinder checks for a MAC, an earlier
 * bind and network access, shows the progress bar, then calls binderDeviceToWechat. That method
 * sends the MAC without colons and the device number; a success reply saves the MAC so later
 * visits show the bound state.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.modle.WechatSportBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.SpUtil;

import retrofit2.Response;

import rx.Subscriber;

public class WechatSportActivity extends BaseActivity {

    private final static String TAG_UMENT = "微信运动设置界面";
    private final static String TAG = WechatSportActivity.class.getSimpleName();
    @BindView(R.id.wechatsport_binder)
    TextView mBinderTv;
    @BindView(R.id.wechatsport_progress)
    ProgressBar mProgressbar;

    @BindString(R.string.head_wechatsport_title)
    String mStrHeadTitle;
    @BindString(R.string.wechatsport_bind)
    String mBindDevice;
    @BindString(R.string.wechatsport_unbind)
    String mUnBindDevice;
    @BindString(R.string.command_network_err_conectoutime)
    String mNetworkOvertimeErr;
    @BindString(R.string.command_network_err)
    String mNetworkErr;
    @BindString(R.string.main_binder_fail)
    String mBinderFail;

    private Context mContext = this;

    /**
     * This is empty when no device has been connected; onBinder refuses to bind in that case.
     */
    String connectMac;
    String connectDevicenumber;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_wechatsport, null);
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        connectMac = SpUtil.getString(mContext, "ble_last_connect_address", "");
        connectDevicenumber = BleInfoUtil.getDeviceNumber(mContext);

        setBindButton();
    }

    /**
     * 设置现在绑定的状态
     */
    private void setBindButton() {
        String lastBinder = SpUtil.getString(mContext, "ble_last_binder_wechatsport", "");
        // The empty check comes first, so two empty strings never count as bound.
        boolean isSameBinder = !TextUtils.isEmpty(connectMac)&&TextUtils.equals(connectMac, lastBinder);
        if (isSameBinder) {
            mBinderTv.setText(mBindDevice);
        } else {
            mBinderTv.setText(mUnBindDevice);
        }
    }

    /**
     * 用户开始绑定微信运动
     */
    @OnClick(R.id.wechatsport_binder)
    public void onBinder() {
        String lastBinder = SpUtil.getString(mContext, "ble_last_binder_wechatsport", "");

        // 未连接的 mac
        if (TextUtils.isEmpty(connectMac)) {
            Toast.makeText(mContext, "mac null", Toast.LENGTH_SHORT).show();
            return;
        }
        // 已绑过
        if (TextUtils.equals(connectMac, lastBinder)) {
            Toast.makeText(mContext, mBindDevice, Toast.LENGTH_SHORT).show();
            return;
        }
        // 无网络
        if (!BaseUtil.isNetworkConnected(mContext)) {
            Toast.makeText(mContext, mNetworkErr, Toast.LENGTH_SHORT).show();
            return;
        }

        // The progress bar is hidden again in onError and at the start of onNext, so every reply
        // or failure clears it.
        mProgressbar.setVisibility(View.VISIBLE);

        binderDeviceToWechat();
    }

    private void binderDeviceToWechat() {
        Subscriber<Response<WechatSportBean>> subscriber = new Subscriber<Response<WechatSportBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
                Logger.t(TAG).d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Any thrown error, for example a timeout or failed connection, gets the timeout
                // message and leaves the button text unchanged.
                Toast.makeText(mContext, mNetworkOvertimeErr, Toast.LENGTH_SHORT).show();
                mProgressbar.setVisibility(View.GONE);
                Logger.t(TAG).d("onError");
            }

            @Override
            public void onNext(Response<WechatSportBean> response) {
                Logger.t(TAG).d("onNext");
                 mProgressbar.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Toast.makeText(mContext, mNetworkErr, Toast.LENGTH_SHORT).show();
                    return;
                }
                final WechatSportBean wechatSportBean = response.body();
                // An empty body returns without a toast; the progress bar was already hidden
                // above.
                if (wechatSportBean == null) {
                    return;
                }
                // Both error codes 0 and 10005 are treated as success: the label switches and the
                // MAC is saved.
                if (wechatSportBean.getErrcode() == 0||wechatSportBean.getErrcode()==10005) {
                    // 绑定成功
                    Logger.t(TAG).d("onNext,success!");
                    mBinderTv.setText(mBindDevice);
                    // 保持已经绑定了的 mac 地址
                    SpUtil.saveString(mContext, "ble_last_binder_wechatsport", connectMac);
                } else {
                    // 绑定失败
                    Logger.t(TAG).d("onNext,failed,geterrmsg=" + wechatSportBean.getErrmsg()+",errcode="+wechatSportBean.getErrcode());
                    Toast.makeText(mContext, mBinderFail, Toast.LENGTH_SHORT).show();
                }
            }
        };

        JsonObject params = new JsonObject();
        // The server receives the MAC in compact form; see convertMac.
        params.addProperty("mac",convertMac(connectMac));
        params.addProperty("deviceNumber",connectDevicenumber);
        HttpUtil.getInstance().binderWechatSport(params,subscriber);
    }

    private String convertMac(String mac) {
        // The MAC is lower-cased and split on colons, and the parts are joined again, so
        // "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff". Input without colons is only lower-cased.
        String mMac = mac.toLowerCase();
        String[] macs = mMac.split(":");
        StringBuilder soutM = new StringBuilder();
        for (int i = 0; i < macs.length; i++) {
            soutM.append(macs[i]);
        }
        Logger.t(TAG).d(soutM.toString());
        return soutM.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }
}
