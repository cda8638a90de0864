/*
 * Lets the user pick a sleep goal from a wheel of half-hour steps and writes it into the locally
 * stored user record. initData reads the current goal from the "goalsleep" extra, snaps it to the
 * nearest half hour and preselects it. The wheel's listener keeps goalSleepValue matched to the
 * user's choice, and uploadGoal copies that value onto the stored user. For a tourist account the
 * record is saved at once; otherwise it is saved only after the server returns a successful
 * response.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.calratro.getfitone.view.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import rx.Subscriber;

/**
 * Screen for choosing the nightly sleep goal in half hours, as the registration goal step offers
 * it. On confirm the goal is stored, after the server accepts it unless the user is a tourist.
 * The watch's person command carries no sleep goal, so nothing goes to the watch.
 */
public class SetSleepGoalActivity extends BaseActivity {

    /**
     * Page tag handed to the base class by onResume and onPause.
     */
    private static final String TAG_UMENT = "睡眠目标设置界面";

    @BindView(R.id.setgoal_tip)
    TextView mGoalTip;
    @BindView(R.id.setgoal_pick)
    LoopView mGoalPick;

    @BindString(R.string.head_title_sleepgoal)
    String mStrHeadTitle;
    @BindString(R.string.setgoal_tip_sleep)
    String mStrGoalTip;
    @BindString(R.string.setgoal_updatesleep_success)
    String mSleepUpdateSuccess;
    @BindString(R.string.command_network_err)
    String mSettingFail;
    private Context mContext = this;
    /**
     * Read once in initData from the "account_is_tourist" preference, and it decides whether
     * uploadGoal contacts the server.
     */
    boolean isTourist;
    /**
     * Half hours: 1 to 48 is 0.5 to 24 hours.
     */
    private final static int SLEEP_MIN = 1;
    private final static int SLEEP_MAX = 48;

    /**
     * Hours in the picker's form, such as "7.5".
     */
    private String goalSleepValue;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_set_goal, null);
    }

    @Override
    public void initData() {
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);
        // "7" or "7.0" both select the picker's "7.0".
        float goalSleep = BaseUtil.getFloatValue(getIntent().getStringExtra("goalsleep"));
        // Snaps to the nearest half hour, then formats as a float string: 7.3 doubles to 14.6,
        // rounds to 15 and halves to "7.5", which is one of the wheel's items.
        goalSleepValue = (0.5f * Math.round(goalSleep * 2)) + "";

        initHeadView(mStrHeadTitle);
        // The tip is always filled with 8, whatever the current goal is.
        mGoalTip.setText(String.format(mStrGoalTip, "8"));
        List<String> pickList = new ArrayList<>();
        for (int i = SLEEP_MIN; i <= SLEEP_MAX; i++) {
            // Float concatenation gives "0.5", "1.0" and so on up to "24.0"; goalSleepValue is
            // built the same way, so it can equal one of these items.
            pickList.add((0.5f * i) + "");
        }
        mGoalPick.setData(pickList);
        mGoalPick.setCenterTextColor(getResources().getColor(R.color.text_one));
        mGoalPick.setOuterTextColor(getResources().getColor(R.color.text_second));
        mGoalPick.setSelected(goalSleepValue);
        mGoalPick.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String s) {
                // The listener only updates the field, and nothing is saved until the confirm
                // button is pressed.
                goalSleepValue = s;
            }
        });
    }

    @OnClick(R.id.setgoal_ok)
    public void uploadGoal() {
        // A stored user is expected here. The goal is first changed on the in-memory bean and
        // persists only when save() runs below.
        final UserBean userbean = SqlHelperUtil.getUserbean();
        userbean.setTargetSleepTime(goalSleepValue);
        if (isTourist) {
            // A tourist's goal is saved locally and the screen closes without any server call.
            userbean.save();
            Toast.makeText(mContext, mSleepUpdateSuccess, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The server result decides whether anything is saved. Only a successful response persists
        // the goal and closes the screen; an error response or a failed call shows the
        // network-error toast and keeps the screen open for another try.
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<TUserBean> response) {
                // Retrofit's isSuccessful is true for HTTP 2xx codes.
                if (response.isSuccessful()) {
                    userbean.save();
                    Toast.makeText(mContext, mSleepUpdateSuccess, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The server key the registration goal step sends.
        Map<String, String> updatetUserMap = new HashMap<>();
        // Only the sleep goal is sent, as the same string the wheel shows, such as "7.5".
        updatetUserMap.put("targetSleepTime", goalSleepValue);
        CHttpUtilCommon.getInstance().updatePersonInfo(updatetUserMap, subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }
}
