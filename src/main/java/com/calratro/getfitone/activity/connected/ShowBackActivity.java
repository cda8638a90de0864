/*
 * A debug screen of buttons that open data-inspection screens, clear stored data, or end the
 * current phone call. Every button leads to onClick. onClick reuses one ShowDataActivity intent
 * and picks what that screen shows through the view extra, while two cases do their work in place.
 * addSpo2h fills one day with generated minute-by-minute oxygen rows inside a single ActiveAndroid
 * transaction.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.android.internal.telephony.ITelephony;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.Spo2hUtil;

import java.lang.reflect.Method;
import java.util.Random;

public class ShowBackActivity extends BaseActivity {

    private static final String TAG = ShowBackActivity.class.getSimpleName();

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_setting_app, null);
    }

    /**
     * Field initializers run at construction, so this is already set when initVew uses it, even
     * though it is declared later.
     */
    private Context mContext = this;

    @Override
    public void initData() {
        initHeadView("back door");
    }
    //添加spo2h数据
    void addSpo2h(int day){
        ActiveAndroid.beginTransaction();
        for (int hour=0;hour<24;hour++){
            for (int minute=0;minute<60;minute++) {
                SpohOriginalDailyBean model=new SpohOriginalDailyBean();
                TimeBean time=new TimeBean(2017,7,day,hour,minute);
                model.setmTime(time);
                model.setSODBFlag(time.toString());
                // Hours 23 and 5 draw a value from 75 to 99 (nextInt(25) gives 0 to 24). All other
                // hours draw from 95 to 99 (nextInt(5) gives 0 to 4).
                model.setOxygenValue(hour==23||hour==5? new Random().nextInt(25)+75:new Random().nextInt(5)+95);
                // The time row is saved first, before the history and daily beans that hold it are
                // saved.
                time.save();

                // Only minutes accepted by Spo2hUtil.filter also get a history row. The step and
                // sport values passed are whatever a new bean holds, since this method never sets
                // them.
                if(Spo2hUtil.filter(model.getOxygenValue(),model.getStepValue(),model.getSportValue(),model.getmTime().getHour())){
                    SpohHistoryBean history=new SpohHistoryBean();
                    // Minutes at or after YESTERDAY_HOUR are filed under the next day through
                    // getOffsetDate(..., 1). Earlier minutes keep their own date.
                    if(hour>=Spo2hUtil.YESTERDAY_HOUR){
                        history.setDate(DateUtil.getOffsetDate(time.getDateForDb(),1));
                    }else {
                        history.setDate(time.getDateForDb());
                    }
                    history.setSOHFlag(time.toString());
                    history.setOxygenValue(model.getOxygenValue());
                    history.setmTime(model.getmTime());
                    history.save();
                }
                model.save();
            }
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
    @OnClick({R.id.back_spu, R.id.back_cleardb, R.id.back_sportdb, R.id.back_ratedb, R.id.back_origindb,
            R.id.back_sleepdb, R.id.back_bpdb, R.id.back_drinkdb, R.id.back_readdb, R.id.back_downloaddb,
            R.id.back_readdbagain, R.id.back_uploadtime, R.id.back_alarmlist, R.id.back_spo2hdb,
            R.id.back_spo2hdb_all, R.id.back_binder, R.id.back_rejectCall, R.id.back_none})
    public void onClick(View view) {
        int viewId = view.getId();
        // Built on every click but started only by the ShowDataActivity cases, each of which puts
        // a different value under the view key.
        Intent intent = new Intent(mContext, ShowDataActivity.class);
        switch (viewId) {
            case R.id.back_spu:
                // Opens ShowSPUActivity directly and ignores the prepared intent.
                startActivity(new Intent(mContext, ShowSPUActivity.class));
                break;
            case R.id.back_cleardb:
                // Clears stored data in place, and the toast confirms that the call returned.
                SqlHelperUtil.clearAllData();
                Toast.makeText(mContext,"清除",Toast.LENGTH_SHORT).show();
                break;
            case R.id.back_sportdb:
                intent.putExtra("view", "sport");
                startActivity(intent);
                break;
            case R.id.back_ratedb:
                intent.putExtra("view", "rate");
                startActivity(intent);
                break;
            case R.id.back_origindb:
                intent.putExtra("view", "origin");
                startActivity(intent);
                break;
            case R.id.back_sleepdb:
                intent.putExtra("view", "sleep");
                startActivity(intent);
                break;
            case R.id.back_bpdb:
                intent.putExtra("view", "bp");
                startActivity(intent);
                break;
            case R.id.back_downloaddb:
                intent.putExtra("view", "download");
                startActivity(intent);
                break;
            case R.id.back_drinkdb:
                intent.putExtra("view", "drink");
                startActivity(intent);
                break;
            case R.id.back_readdb:
                intent.putExtra("view", "read");
                startActivity(intent);
                break;
            case R.id.back_readdbagain:
                // The extra value is spelled readagin, while the button id ends in readdbagain.
                intent.putExtra("view", "readagin");
                startActivity(intent);
                break;
            case R.id.back_uploadtime:
                intent.putExtra("view", "uploadtime");
                startActivity(intent);
                break;
            case R.id.back_alarmlist:
                intent.putExtra("view", "alarm");
                startActivity(intent);
                break;
            case R.id.back_spo2hdb:
                intent.putExtra("view", "spo2hdb");
                startActivity(intent);
                break;
            case R.id.back_spo2hdb_all:
                intent.putExtra("view", "spo2hdball");
                startActivity(intent);
                break;
            case R.id.back_binder:
                intent.putExtra("view", "binder");
                startActivity(intent);
                break;
            case R.id.back_rejectCall:
                // Ends the current call in place instead of opening a screen.
                rejectCall();
                break;
            case R.id.back_none:
                // Handled as a click that does nothing.
                break;
        }
    }
    /**
     * 拒绝来电
     */
    public void rejectCall() {
        // Gets the telephony binder by calling ServiceManager.getService through reflection, wraps
        // it with ITelephony.Stub.asInterface, and calls endCall.
        Logger.t(TAG).d("rejectCall");
        try {
            Class clazz = Class.forName("android.os.ServiceManager");
            Method method = clazz.getMethod("getService", String.class);
            IBinder binder = (IBinder) method.invoke(null, Context.TELEPHONY_SERVICE);
            ITelephony telephony = ITelephony.Stub.asInterface(binder);
            telephony.endCall();
        } catch (NoSuchMethodException e) {
            Logger.t(TAG).d(e);
        } catch (ClassNotFoundException e) {
            Logger.t(TAG).d(e);
        } catch (Exception e) {
            Logger.t(TAG).d(e);
        }
    }
}
