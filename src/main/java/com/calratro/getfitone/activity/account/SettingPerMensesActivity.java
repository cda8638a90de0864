/*
 * Lets the user edit menstrual length, cycle interval and last period start day, then stores them
 * locally and sends them to the server. setDefaultValue seeds the three values from fixed
 * defaults, replaces them with any non-empty values in the stored WomenBean, and picks which row
 * is visible. Each row click records which value is being edited in mProfileClick and opens a
 * picker popup with this activity as its callback. OnPopClickC then writes the picked value into
 * both the field and its TextView. Saving checks the start day against today, writes the bean,
 * posts the profile update and closes the screen.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.PopTime1;
import com.calratro.getfitone.view.PopTime3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

public class SettingPerMensesActivity extends BaseActivity implements OnPopClickCallback {
    private static final String TAG = "SettingPerMensesActivity";
    /**
     * Inclusive bounds of the period-length picker: 2 to 14 gives 13 choices.
     */
    private static final int MIN_MENSES_LENGTH = 2;
    private static final int MAX_MENSES_LENGTH = 14;
    /**
     * Inclusive bounds of the interval picker: 15 to 100 gives 86 choices.
     */
    private static final int MIN_MENSES_INTERVAL = 15;
    private static final int MAX_MENSES_INTERVAL = 100;
    private Context mContext = SettingPerMensesActivity.this;
    @BindView(R.id.setting_content_menses_lenght)
    TextView mMensesLengthTv;
    @BindView(R.id.setting_content_menses_interval)
    TextView mMensesIntevalTv;
    @BindView(R.id.setting_content_menses_laster)
    TextView mMensesLasterTv;
    @BindView(R.id.menses_button_show)
    TextView mMensesShowTv;
    @BindView(R.id.setting_menses_toggle_layout)
    RelativeLayout mPredictionToggle;
    @BindView(R.id.setting_menses_laster)
    RelativeLayout mMenesLasterMenesDay;
    @BindView(R.id.setting_menses_toggle)
    ToggleButton mMenseToggle;
    /**
     * Read from the intent in setDefaultValue, written into the bean on save, and used by
     * updatePersonInfo to choose StageOfLife.
     */
    int womenStatusValue = 0;
    //弹出列表选取值
    String menseLengthValue;
    String menseIntervalValue;
    String menseLasterValue = DateUtil.getToday();
    /**
     * Set by each click handler before its popup is shown, so OnPopClickC knows which value the
     * picked result belongs to; it must not be null when the popup reports back.
     */
    ProfileClick mProfileClick;
    PopTime1 mPopMenseLength;
    PopTime1 mPopMenseInterval;
    PopTime3 mPopMenseLaster;
    /**
     * Holds the stored record, or null when none exists; saveWomenVlaue creates one in that case.
     */
    WomenBean wonmenBean;
    /**
     * Kept so the three popups can use the inflated root as their showAtLocation anchor.
     */
    View view;
    @BindString(R.string.head_title_menes)
    String mStrHeadTitle;
    @BindString(R.string.settingmense_canont_overtoday)
    String mCannotOverToday;
    private static final String TAG_UMENT = "生理状态界面-女性设置[月经]";

    @Override
    public View initVew() {
        // Inflated without a parent and also stored in view, because the popups need it later.
        view = LayoutInflater.from(this).inflate(R.layout.activity_setting_perinfo_women_menses, null);
        return view;
    }

    @Override
    public void initData() {
        // The header is styled first, then the defaults fill the bound views, which must already
        // be bound at this point.
        initHeadView();
        setDefaultValue();
    }

    private void initHeadView() {
        int mHeadBgColor = SettingPerMensesActivity.this.getResources().getColor(R.color.app_color_helper_women);
        mHeadLayout.setBackgroundColor(mHeadBgColor);
        baseHeadTv.setText(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
    }

    private void setDefaultValue() {
        // A missing extra falls back to the MENES status value.
        womenStatusValue = getIntent().getIntExtra("womenstatusvalue", WomenStatus.MENES.getValue());
        // These defaults stand when there is no stored record or a stored field is empty: 5 days,
        // a 28-day interval and today's date.
        menseLengthValue = "5";
        menseIntervalValue = "28";
        menseLasterValue = DateUtil.getToday();
        wonmenBean = SqlHelperUtil.getInstance(mContext).getWomen();
        if (wonmenBean != null) {
            String mensesLength = wonmenBean.getMenseLength();
            if (!TextUtils.isEmpty(mensesLength)) {
                menseLengthValue = mensesLength;
            }

            String mensesInteval = wonmenBean.getMenesInterval();
            if (!TextUtils.isEmpty(mensesInteval)) {
                menseIntervalValue = mensesInteval;
            }

            String mensesLaster = wonmenBean.getMeneslasterday();
            if (!TextUtils.isEmpty(mensesLaster)) {
                menseLasterValue = mensesLaster;
            }
            // The stored prediction flag drives the toggle, which saveWomenVlaue reads back on
            // save.
            mMenseToggle.setChecked(wonmenBean.isMenesprediction());
            // For the four listed statuses the prediction toggle is shown and the last-day row is
            // hidden; any other stored status does the reverse.
            if (wonmenBean.getWomenstatus() == WomenStatus.MENES.getValue()
                    || wonmenBean.getWomenstatus() == WomenStatus.PREREADY.getValue()
                    || wonmenBean.getWomenstatus() == WomenStatus.MAMAMI.getValue()
                    || wonmenBean.getWomenstatus() == WomenStatus.PREING.getValue()) {
                mPredictionToggle.setVisibility(View.VISIBLE);
                mMenesLasterMenesDay.setVisibility(View.GONE);
            } else {
                mPredictionToggle.setVisibility(View.GONE);
                mMenesLasterMenesDay.setVisibility(View.VISIBLE);
            }
        } else {
            // With no stored record the last-day row is shown and the toggle row is hidden, as in
            // the other-status branch.
            mPredictionToggle.setVisibility(View.GONE);
            mMenesLasterMenesDay.setVisibility(View.VISIBLE);
        }

        // Pushes the settled values into the three TextViews.
        setTexView();
    }

    private void setTexView() {
        mMensesLengthTv.setText(menseLengthValue);
        mMensesIntevalTv.setText(menseIntervalValue);
        mMensesLasterTv.setText(menseLasterValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes TAG_UMENT to the base class's two-argument hook, paired with the one in onPause.
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @OnClick(R.id.setting_menses_length)
    public void changeMenseLength() {
        mProfileClick = ProfileClick.MENSESLENGTH;
        // The picker lists 2 to 14, with the current length passed as the bean's title.
        mPopMenseLength = new PopTime1(mContext, "MenseLength", getMensesLengthPopData(), this);
        mPopMenseLength.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_menses_interval)
    public void changeMenseInterval() {
        mProfileClick = ProfileClick.MENSESINTERVAL;
        mPopMenseInterval = new PopTime1(mContext, "mensesinterval", getMensesIntervalPopData(), this);
        mPopMenseInterval.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_menses_laster)
    public void changeMenseLaster() {
        mProfileClick = ProfileClick.MENSESLASTER;
        // The label always holds the current start day, because setTexView and OnPopClickC keep it
        // in step with menseLasterValue.
        String mCurrentBirthday = mMensesLasterTv.getText().toString().trim();
        String[] mBirthdayString = getBirthdayString(mCurrentBirthday);
        mPopMenseLaster = new PopTime3(mContext, "mensesLaster", mBirthdayString, this);
        mPopMenseLaster.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private String[] getBirthdayString(String mCurrentBirthday) {
        // Every element is overwritten below, so these initial strings never reach the popup.
        String[] mBirthdayChoose = new String[]{"1895", "01", "05"};
        // Text shorter than 10 characters is replaced by today's date before it is sliced.
        if (mCurrentBirthday.length() < 10) {
            mCurrentBirthday = DateUtil.getToday();
        }
        // Slices fixed positions of a four-digit, dash, two-digit, dash, two-digit layout into
        // year, month and day; OnPopClickC joins them back with dashes in the same layout.
        mBirthdayChoose[0] = mCurrentBirthday.substring(0, 4);
        mBirthdayChoose[1] = mCurrentBirthday.substring(5, 7);
        mBirthdayChoose[2] = mCurrentBirthday.substring(8, 10);
        return mBirthdayChoose;
    }

    private List<PopDataBean> getMensesLengthPopData() {
        List<PopDataBean> PopData = new ArrayList<>();
        List<String> timeData0 = new ArrayList<>();
        for (int i = MIN_MENSES_LENGTH; i <= MAX_MENSES_LENGTH; i++) {
            timeData0.add("" + i);
        }
        // The current value travels with the choices, so the picker receives the value the user
        // last set.
        String title0 = menseLengthValue;

        PopData.add(new PopDataBean(title0, timeData0));
        return PopData;
    }

    private List<PopDataBean> getMensesIntervalPopData() {
        List<PopDataBean> PopData = new ArrayList<>();
        List<String> timeData0 = new ArrayList<>();
        for (int i = MIN_MENSES_INTERVAL; i <= MAX_MENSES_INTERVAL; i++) {
            timeData0.add("" + i);
        }
        // Same shape as the length list, spanning 15 to 100.
        String title0 = menseIntervalValue;

        PopData.add(new PopDataBean(title0, timeData0));
        return PopData;
    }

    @Override
    public void OnPopClickC(String[] mTimeNew) {
        String mFinalTime;
        // Length and interval take the first picked element; the start day joins all three.
        switch (mProfileClick) {
            case GENDAR:
                break;
            case BIRTHDAY:
                break;
            case MENSESLENGTH:
                mMensesLengthTv.setText(mTimeNew[0]);
                menseLengthValue = mTimeNew[0];
                break;
            case MENSESINTERVAL:
                mMensesIntevalTv.setText(mTimeNew[0]);
                menseIntervalValue = mTimeNew[0];
                break;
            case MENSESLASTER:
                // Rebuilds the same dash-separated layout that getBirthdayString slices, so
                // reopening the picker round-trips the value.
                mFinalTime = mTimeNew[0] + "-" + mTimeNew[1] + "-" + mTimeNew[2];
                mMensesLasterTv.setText(mFinalTime);
                menseLasterValue = mFinalTime;
                break;
        }
    }

    @OnClick(R.id.menses_button_save)
    public void onSaveClick() {
        // 女性-月经-修改月经-保存按钮
        if (DateUtil.getDiffDaybetweenDate(DateUtil.getToday(), menseLasterValue) > 0) {
            // Reached when DateUtil reports a positive day difference from today to
            // menseLasterValue; nothing is saved and the screen stays open.
            Toast.makeText(mContext, mCannotOverToday, Toast.LENGTH_SHORT).show();

        } else {
            // The local save must come first: it creates wonmenBean when none was loaded, and
            // updatePersonInfo reads its fields. The screen closes without waiting for the
            // request.
            saveWomenVlaue();
            updatePersonInfo(wonmenBean);
            finish();
        }
    }

    private void saveWomenVlaue() {
        // With no stored record a new bean is created and tied to the account name saved in
        // preferences, or to an empty string if none is saved.
        if (wonmenBean == null) {
            wonmenBean = new WomenBean();
            wonmenBean.setAccount(SpUtil.getString(mContext, "info_account_name", ""));
        }
        wonmenBean.setWomenstatus(womenStatusValue);
        wonmenBean.setMenseLength(menseLengthValue);
        wonmenBean.setMenesInterval(menseIntervalValue);
        wonmenBean.setMeneslasterday(menseLasterValue);
        // The toggle state is saved even when its row is hidden, keeping the value loaded in
        // setDefaultValue.
        wonmenBean.setMenesprediction(mMenseToggle.isChecked());
        wonmenBean.save();

        // Sets the "fuction_womendetail" preference to true after every save.
        SpUtil.saveBoolean(mContext, "fuction_womendetail", true);
    }

    enum ProfileClick {
        GENDAR, BIRTHDAY, MENSESLENGTH, MENSESINTERVAL, MENSESLASTER
    }

    private void updatePersonInfo(final WomenBean mWomenBean) {
        // Completion and errors are ignored and a response only logs, so a failed upload leaves
        // only the local save in place.
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Response<TUserBean> response) {
                Logger.t(TAG).i("更新女性资料-MENES、PREREADY");
            }
        };
        // StageOfLife is 1 for MENES, 2 for PREREADY and left out for any other status; the three
        // cycle fields come from the bean just saved.
        Map<String, String> map = new HashMap<>();
        // 资料更新-女性
        if (womenStatusValue == WomenStatus.MENES.getValue()) {
            map.put("StageOfLife", "1");
        } else if (womenStatusValue == WomenStatus.PREREADY.getValue()) {
            map.put("StageOfLife", "2");
        }
        map.put("LastMenstrualDate", mWomenBean.getMeneslasterday());
        map.put("MenstrualLength", mWomenBean.getMenseLength());
        map.put("MenstrualCycle", mWomenBean.getMenesInterval());
        // The child-related fields are always sent as "0" from this screen.
        map.put("ExpectedDateOfChild", "0");
        map.put("ChildSex", "0");
        map.put("ChildBirth", "0");
        CHttpUtilCommon.getInstance().updatePersonInfo(map, subscriber);
    }

    private void getMenseStatus(String lastStartDay, int duringDay, int interval) {
        StringBuffer womenStatus = new StringBuffer();
        womenStatus.append("上次经期日=" + lastStartDay).append("\n");
        String menseDuringDay = "经期期间=" + DateUtil.getOffsetDate(lastStartDay, 0) + "到" + DateUtil.getOffsetDate(lastStartDay, duringDay - 1);
        womenStatus.append(menseDuringDay).append("\n");
        int pairyDay = interval - 14;
        // 排卵日
        String pairyDayString = "排卵日=" + DateUtil.getOffsetDate(lastStartDay, pairyDay);
        womenStatus.append(pairyDayString).append("\n");
        // 排卵期
        String fruitDuringDayString = "排卵期间=" + DateUtil.getOffsetDate(lastStartDay, pairyDay - 5)
                + "到" + DateUtil.getOffsetDate(lastStartDay, pairyDay + 4);
        womenStatus.append(fruitDuringDayString).append("\n");
        // 下次经期日
        String nextDayString = "下次经期日=" + DateUtil.getOffsetDate(lastStartDay, interval);
        womenStatus.append(nextDayString).append("\n");
        mMensesShowTv.setText(womenStatus.toString());
    }
}
