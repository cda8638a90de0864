/*
 * Final registration step. The user picks a daily step goal on a wheel and a sleep goal in
 * half-hour steps. These are combined with birth date, sex, height, weight and skin color, which
 * arrive as Intent extras. On done it derives a calorie and distance target from the step goal and
 * height, fills the stored UserBean, and either posts the profile to the server or, for tourist
 * registrations, saves it directly. Saving runs inside an ActiveAndroid transaction and then opens
 * MainActivity as a fresh task.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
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

public class RegisterPerGoalActivity extends BaseActivity {
    private final static String TAG = RegisterPerGoalActivity.class.getSimpleName();
    private final static String TAG_UMENT = "注册个人信息设置界面[3.身高 体重]";

    /**
     * Wheel bounds in thousands of steps: 1 to 65 gives 65 entries, from 1000 to 65000.
     */
    private static final int STEP_MIN = 1;
    private static final int STEP_MAX = 65;
    /**
     * Flags for selectGoalSleep: SUB and ADD move the value by one half-hour, while DEFAULE
     * matches neither branch and only redraws the current value.
     */
    private static final int SLEEP_SUB = 0;
    private static final int SLEEP_ADD = 1;
    private static final int SLEEP_DEFAULE = 2;
    @BindString(R.string.profile_sex_m)
    String mStrsexM;
    @BindString(R.string.profile_sex_f)
    String mStrsexF;
    @BindString(R.string.register_goalsetting_tip)
    String mStrGoalTip;
    @BindString(R.string.head_title_goalsettng)
    String mStrHeadTitle;
    @BindString(R.string.command_network_err)
    String mSettingFail;

    @BindView(R.id.register_goalsetting_tip)
    TextView mGoalTip;

    @BindView(R.id.registergoal_step)
    LoopView mGoalStep;
    /**
     * The step goal that is actually saved. initData sets it to 10000, and after that only the
     * wheel listener changes it.
     */
    private int goalStepValue;


    @BindView(R.id.registergoal_sleep)
    TextView mGoalSleep;
    /**
     * Sleep goal in half-hour units, so 16 means 8.0 hours; selectGoalSleep keeps it between 1 and
     * 48.
     */
    private int goalSleepValue = 16;

    /**
     * Profile values are kept as the strings received in the Intent and are parsed only when the
     * goals or the age are computed.
     */
    private String bornValue;
    private String sexValue;
    private String weightValue;
    private String heightValue;
    private int skinValue;
    private Context mContext = this;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_register_goal, null);
    }

    @Override
    public void initData() {
        initHeadView();
        getIntentData();
        initPickViewData();
        BaseUtil.getFloatValue(heightValue);
        BaseUtil.getFloatValue(weightValue);
        // The same 10000 is formatted into the tip text and preselected on the wheel.
        int step = 10000;
        mGoalTip.setText(String.format(mStrGoalTip, step));
        setDefaultSelectValue(step, goalSleepValue);
    }

    private void initHeadView() {
        baseHeadTv.setText(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
    }

    /**
     * A missing string extra leaves its field null; a missing skin color defaults to 0.
     */
    private void getIntentData() {
        bornValue = getIntent().getStringExtra("registerinfo_person_born");
        sexValue = getIntent().getStringExtra("registerinfo_person_sex");
        weightValue = getIntent().getStringExtra("registerinfo_person_weight");
        heightValue = getIntent().getStringExtra("registerinfo_person_height");
        skinValue = getIntent().getIntExtra("registerinfo_person_skincolor", 0);
    }



    @OnClick({
            R.id.registergoal_img_add,
            R.id.registergoal_img_done,
            R.id.registergoal_img_sub
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.registergoal_img_done:
                onClickDone();
                break;
            case R.id.registergoal_img_add:
                selectGoalSleep(SLEEP_ADD);
                break;
            case R.id.registergoal_img_sub:
                selectGoalSleep(SLEEP_SUB);
                break;

            default:
                break;
        }
    }

    /**
     * Fills the wheel and attaches its listener before initData preselects a value in it.
     */
    private void initPickViewData() {
        initGoalStepData();
        onSelectListenerpickView();
    }

    private void setDefaultSelectValue(int goalStep, int goalSleep) {
        goalStepValue = goalStep;
        goalSleepValue = goalSleep;
        mGoalStep.setSelected(goalStep + "");
        selectGoalSleep(SLEEP_DEFAULE);
    }

    private void onSelectListenerpickView() {
        selectGoalStepListener();
    }

    private void initGoalStepData() {
        List<String> list = new ArrayList<>();
        for (int i = STEP_MIN; i <= STEP_MAX; i++) {
            // Entries are whole thousands as strings; for example, i = 12 gives "12000".
            list.add(i * 1000 + "");
        }
        mGoalStep.setData(list);
    }

    private void selectGoalStepListener() {
        mGoalStep.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String text) {
                Logger.t(TAG).e("goalStepValue-->" + text);
                Logger.t(TAG).e("goalStepValue-->" + BaseUtil.getInterValue(text));
                // A value that is not a whole thousand is rounded up to the next one, e.g. 2500
                // becomes (2 + 1) * 1000 = 3000. Wheel entries from initGoalStepData are already
                // whole thousands and pass through unchanged.
                if(BaseUtil.getInterValue(text) % 1000 != 0) {
                    goalStepValue = (BaseUtil.getInterValue(text) / 1000 + 1) * 1000;
                } else {
                    goalStepValue = BaseUtil.getInterValue(text);
                }
            }
        });
    }

    private void selectGoalSleep(int flag) {
        if (flag == SLEEP_SUB) {
            // Decrements only from 2 or more, so the minimum is 1 unit (0.5 hours).
            if (goalSleepValue >= 2) {
                goalSleepValue--;
            }
        } else if (flag == SLEEP_ADD) {
            // Increments only up to 47, so the maximum is 48 units (24.0 hours).
            if (goalSleepValue <= 47) {
                goalSleepValue++;
            }
        }
        // Shown in hours; for example, 16 * 0.5f displays "8.0".
        mGoalSleep.setText((goalSleepValue * 0.5f) + "");
    }

    private void onClickDone() {
        // Calorie and distance targets come from the chosen step goal and the height string parsed
        // to a float. Both values are reused by savePerson and by the server map.
        double weightv = SportUtil.getKcal1(goalStepValue, BaseUtil.getFloatValue(heightValue), mContext);
        float distance = (float) SportUtil.getDistance3(goalStepValue, BaseUtil.getFloatValue(heightValue));
        SpUtil.getString(mContext, "info_account_name", "");
        // Updates the existing stored user; if there is none, the done click does nothing at all.
        final UserBean userBean = SqlHelperUtil.getUserbean();
        if (userBean == null) {
            return;
        }
        userBean.setBirthDate(bornValue);

        // Age is set only here, not in savePerson, so it reaches the saved row through this same
        // bean object.
        userBean.setAge(BaseUtil.getAge(bornValue));

        userBean.setSex(sexValue);
        userBean.setStature(heightValue);
        // The UUID is cleared before the profile is sent to the server or saved.
        userBean.setUUID("");
        userBean.setWeight(weightValue);
        userBean.setTargetStep(goalStepValue + "");
        userBean.setTargetCal(weightv + "");
        userBean.setTargetDis(distance + "");
        userBean.setSkinColor(skinValue);
        userBean.setTargetSleepTime((0.5f * goalSleepValue) + "");
        Logger.t(TAG).d("bornValue=" + bornValue + ",sexValue=" + sexValue + ",weightValue=" + weightValue + ",heightvalue=" + heightValue + ",skinValue=" + skinValue + ",goalStep=" + goalStepValue + ",mGoalSleep=" + goalSleepValue);

        // Only a successful HTTP response leads to savePerson and the main screen. An error status
        // or a thrown error shows the network-error toast and leaves the user on this screen.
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
                    Logger.t(TAG).d("update info success");
                    savePerson(userBean, weightv, distance);
                } else {
                    Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
                }
            }
        };

        if (!SpUtil.getBoolean(mContext, "register_by_tourist", false)) {  //如果不是游客注册,则走网络，游客直接到主页
            // getStringMap reads the bean fields set above, so those setters must stay before this
            // call.
            CHttpUtilCommon.getInstance().updatePersonInfo(getStringMap(userBean), subscriber);
        } else {
            savePerson(userBean, weightv, distance);
        }

    }

    /**
     * The fields are set again on the same bean before save. If save throws, endTransaction runs
     * without setTransactionSuccessful, so the write is not committed. The finally block still
     * opens MainActivity in that case.
     */
    private void savePerson(UserBean userBean, double weightv, float distance) {
        ActiveAndroid.beginTransaction();

        try {
            userBean.setBirthDate(bornValue);
            userBean.setSex(sexValue);
            userBean.setStature(heightValue);
            userBean.setWeight(weightValue);
            userBean.setTargetStep(goalStepValue + "");
            userBean.setTargetCal(weightv + "");
            userBean.setTargetDis(distance + "");
            userBean.setTargetSleepTime((0.5f * goalSleepValue) + "");
            userBean.setSkinColor(skinValue);
            Logger.t(TAG).d("save userBean=" + userBean.toString());
            userBean.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
            // NEW_TASK together with CLEAR_TASK removes the registration screens from the back
            // stack, so Back from the main screen does not return here.
            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    /**
     * Builds the form fields for the profile update, with every value sent as a string. Sleep is
     * recomputed from goalSleepValue as a double; for example, 16 gives "8.0".
     */
    @NonNull
    private Map<String, String> getStringMap(UserBean userBean) {
        Map<String, String> map = new HashMap<>();
        map.put("Sex", userBean.getSex());
        map.put("BirthDate", userBean.getBirthDate());
        map.put("Stature", userBean.getStature() + "");
        map.put("Weight", userBean.getWeight() + "");
        map.put("TargetStep", userBean.getTargetStep());
        map.put("TargetCal", userBean.getTargetCal() + "");
        map.put("TargetDis", userBean.getTargetDis() + "");
        map.put("targetSleepTime", (0.5 * goalSleepValue) + "");
        map.put("SkinColor", userBean.getSkinColor() + "");
        // A women record adds stage-of-life fields. Without one, fixed defaults are sent: stage
        // "0", cycle "28", length "5", and "0" for every date and child field.
        WomenBean womenBean = SqlHelperUtil.getInstance(mContext).getWomen();
        if (womenBean != null) {
            map.put("StageOfLife", getStataus(womenBean));
            // Status 4 sends the expected date, with fixed menstrual defaults instead of the
            // stored cycle values.
            if (womenBean.getWomenstatus() == 4) {
                map.put("ExpectedDateOfChild", womenBean.getExpecteday());
                map.put("LastMenstrualDate", "0");
                map.put("MenstrualLength", "5");
                map.put("MenstrualCycle", "28");
            } else {
                map.put("ExpectedDateOfChild", "0");
                map.put("LastMenstrualDate", womenBean.getMeneslasterday());
                map.put("MenstrualLength", womenBean.getMenseLength());
                map.put("MenstrualCycle", womenBean.getMenesInterval());
            }
            // Only status 5 sends the child's sex and birth date; every other status sends "0" for
            // both.
            if (womenBean.getWomenstatus() == 5) {
                map.put("ChildSex", womenBean.getBabygender());
                map.put("ChildBirth", womenBean.getBabybirthday());
            } else {
                map.put("ChildSex", "0");
                map.put("ChildBirth", "0");
            }
        } else {
            map.put("StageOfLife", "0");
            map.put("LastMenstrualDate", "0");
            map.put("MenstrualLength", "5");
            map.put("MenstrualCycle", "28");
            map.put("ExpectedDateOfChild", "0");
            map.put("ChildSex", "0");
            map.put("ChildBirth", "0");
        }
        return map;
    }

    /**
     * Maps the stored status to the stage code that is sent. Statuses 0 and 1 give "0", statuses 2
     * to 5 give one less ("1" to "4"), and any other value falls back to "0".
     */
    private String getStataus(WomenBean womenBean) {
        int status = womenBean.getWomenstatus();
        String womenstatus = "0";
        switch (status) {
            case 0:
            case 1:
                womenstatus = "0";
                break;
            case 2:
                womenstatus = "1";
                break;
            case 3:
                womenstatus = "2";
                break;
            case 4:
                womenstatus = "3";
                break;
            case 5:
                womenstatus = "4";
                break;
        }
        return womenstatus;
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
