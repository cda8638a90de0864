/*
 * Lets the user pick a daily step goal from 1000 to 65000 on a wheel picker, and saves it together
 * with a calorie goal and a distance goal worked out from it. initData reads the tourist flag and
 * the incoming goal, fills the picker, then selects that goal. The picker listener keeps
 * goalStepValue current, and the confirm click in uploadGoal reads it. Tourists save only locally;
 * other accounts send the three targets to the server and save locally only after a successful
 * response. After a save, the profile is pushed to the watch when the connection flag is set, and
 * the screen closes.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.PersonHandle;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.SportUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.calratro.getfitone.view.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

public class SetSportGoalActivity extends BaseActivity {

    private static final String TAG_UMENT = "运动目标设置界面";
    private final String TAG = SetSportGoalActivity.class.getSimpleName();

    @BindView(R.id.setgoal_tip)
    TextView mGoalTip;
    @BindView(R.id.setgoal_pick)
    LoopView mGoalPick;

    @BindString(R.string.head_title_sportgoal)
    String mStrHeadTitle;
    @BindString(R.string.setgoal_tip_sport)
    String mStrGoalTip;
    @BindString(R.string.setgoal_updatesport_success)
    String mSportUpdateSuccess;
    @BindString(R.string.command_network_err)
    String mSettingFail;
    /**
     * The activity is its own Context for inflating views, toasts, preferences and the watch
     * handler.
     */
    private Context mContext = this;
    boolean isTourist;
    /**
     * The picker bounds are counted in thousands of steps, so 1..65 gives 65 entries, from "1000"
     * to "65000".
     */
    private final static int STEP_MIN = 1;
    private final static int STEP_MAX = 65;

    /**
     * This starts at 5000, but initData overwrites it with the parsed intent extra before the
     * screen is shown.
     */
    private int goalStepValue = 5000;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_set_goal, null);
    }

    @Override
    public void initData() {
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);

        String goalSport = getIntent().getStringExtra("goalsport");
        getDefault();
        // The "goalsport" extra is text; BaseUtil.getInterValue turns it into the int that becomes
        // the initial selection.
        goalStepValue = BaseUtil.getInterValue(goalSport);

        initHeadView(mStrHeadTitle);
        // The list is filled before setDefaultSelectValue runs, so the selection is made against
        // the built entries.
        initPickViewData();
        setDefaultSelectValue(goalStepValue);
    }

    private void getDefault() {
        UserBean userBean = SqlHelperUtil.getUserbean();
        if (userBean != null) {
            String stature = userBean.getStature();
            float staturef = BaseUtil.getFloatValue(stature);
            int staturefi = staturef<1?-1 : staturef==1?0:1;
            String weight = userBean.getWeight();
            float weightf = BaseUtil.getFloatValue(weight);
            int weightfi = weightf<1?-1 : weightf==1?0:1;
            String sex = userBean.getSex();
            TextUtils.isEmpty(sex);
        }

        // The tip is always formatted with the fixed text "10000", whatever the user's stored
        // profile holds.
        mGoalTip.setText(String.format(mStrGoalTip, 10000+""));
    }

    private void initPickViewData() {
        initGoalStepData();
        onSelectListenerpickView();
    }

    private void setDefaultSelectValue(int defaultValue) {
        this.goalStepValue = defaultValue;
        // The value is passed as text because the picker entries are strings; 5000 becomes "5000",
        // which matches the entry built for i = 5.
        mGoalPick.setSelected(defaultValue + "");
    }

    /**
     * 目标值的选择监听
     */
    private void onSelectListenerpickView() {
        selectGoalStepListener();
    }

    /**
     * 初始化目标选择器 pickview
     */
    private void initGoalStepData() {
        List<String> pickList = new ArrayList<>();
        for (int i = STEP_MIN; i <= STEP_MAX; i++) {
            // Each entry is the step count as plain digits, for example i = 7 gives "7000". The
            // listener parses this same form back into an int.
            pickList.add(i * 1000 + "");
        }
        mGoalPick.setData(pickList);
        mGoalPick.setCenterTextColor(getResources().getColor(R.color.text_one));
        mGoalPick.setOuterTextColor(getResources().getColor(R.color.text_second));
    }

    /**
     * 步数的选择监听
     */
    private void selectGoalStepListener() {
        mGoalPick.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String s) {
                Logger.t(TAG).e("goalStepValue-->" + s);
                Logger.t(TAG).e("goalStepValue-->" + BaseUtil.getInterValue(s));
                // Only this field changes on scroll. Nothing is saved until the confirm button
                // calls uploadGoal.
                goalStepValue = BaseUtil.getInterValue(s);
            }
        });
    }

    @OnClick(R.id.setgoal_ok)
    public void uploadGoal() {
        // 这里必须要更新 三项的目标
        UserBean userbean = SqlHelperUtil.getUserbean();
        // When there is no stored user, both derived goals stay 0, and the server request carries
        // "0.0" for calories and distance.
        double goal_cal = 0;
        float goal_dist = 0;
        if (userbean != null) {
            String stature = userbean.getStature();
            // Calories and distance are derived from the chosen step count and the stored stature,
            // so all three targets change together.
            goal_cal = SportUtil.getKcal1(goalStepValue, BaseUtil.getFloatValue(stature), mContext);
            goal_dist = (float) SportUtil.getDistance3(goalStepValue, BaseUtil.getFloatValue(stature));

            userbean.setTargetStep(goalStepValue + "");
            userbean.setTargetCal(goal_cal + "");
            userbean.setTargetDis(goal_dist + "");
        }

        // Tourist accounts skip the server: the bean is saved, the watch is updated and the screen
        // closes right away.
        if (isTourist) {
            userbean.save();
            Toast.makeText(mContext, mSportUpdateSuccess, Toast.LENGTH_SHORT).show();
            setInfoToWatch();
            finish();
            return;
        }
        Logger.t(TAG).d("goalStepValue=" + goalStepValue);

        // The anonymous subscriber can only capture an effectively final local, so the bean is
        // copied here.
        final UserBean finalUserbean = userbean;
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
                if (response.isSuccessful()) {
                    Logger.t(TAG).d("update info success="+response.body().toString());
                    // 更新本地运动数据
                    finalUserbean.save();
                    Toast.makeText(mContext, mSportUpdateSuccess, Toast.LENGTH_SHORT).show();
                    setInfoToWatch();
                    finish();
                } else {
                    // A non-successful HTTP status only shows the error toast; the screen stays
                    // open so the user can try again.
                    Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
                }
            }
        };

        Map<String, String> updatetUserMap = new HashMap<>();
        // The map sends the same text values that were just set on the bean, so the server and the
        // local copy hold matching targets.
        updatetUserMap.put("TargetStep", goalStepValue + "");
        updatetUserMap.put("TargetCal", goal_cal + "");
        updatetUserMap.put("TargetDis", goal_dist + "");
        CHttpUtilCommon.getInstance().updatePersonInfo(updatetUserMap, subscriber);
    }

    private void setInfoToWatch() {
        // The stored connection flag is the only check; when it is false, the goal reaches the
        // watch only on a later sync.
        if (!isConnected()) {
            return;
        }
        PersonHandle personHandle = new PersonHandle(mContext);
        personHandle.setPerson();
    }

    private boolean isConnected() {
        return SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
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
