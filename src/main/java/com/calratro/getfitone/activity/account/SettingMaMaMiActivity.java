/*
 * Lets the user edit a mother's profile: the baby's gender and birthday, period length and
 * interval, the last period date and a prediction toggle. setDefaultValue first fills the working
 * string fields from built-in defaults, then overrides them from the stored women record according
 * to its status, and shows them. Each row click records which field is being edited in
 * mProfileClick and opens a picker. The shared OnPopClickC callback writes the picked value back
 * into both the label and the matching field. onSaveClick checks the two dates, writes the record
 * locally with status MAMAMI, sends it to the server and closes the screen.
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

public class SettingMaMaMiActivity extends BaseActivity implements OnPopClickCallback {
    /**
     * Identifies which picker is open, so the single OnPopClickC callback knows which field its
     * result belongs to.
     */
    enum ProfileClick{
        GENDAR,
        BIRTHDAY,
        MENSESLENGTH,
        MENSESINTERVAL,
        MENSESLASTER,
    }
    private static final String TAG = SettingMaMaMiActivity.class.getSimpleName();
    private static final String TAG_UMENT = "生理状态界面-女性设置[妈咪]";

    /**
     * Loaded in setDefaultValue and possibly null until saveWomenVlaue creates one; the same
     * instance is saved locally and sent to the server.
     */
    WomenBean wonmenBean;
    private Context mContext = this;

    /**
     * Inclusive bounds for the picker lists: lengths 2..14 give 13 choices and intervals 15..100
     * give 86.
     */
    private static final int MIN_MENSES_LENGTH = 2;
    private static final int MAX_MENSES_LENGTH = 14;
    private static final int MIN_MENSES_INTERVAL = 15;
    private static final int MAX_MENSES_INTERVAL = 100;
    @BindString(R.string.head_title_mamami) String mStrHeadTitle;
    @BindString(R.string.profile_sex_f) String mStrsexF;
    @BindString(R.string.profile_sex_m) String mStrsexM;
    @BindString(R.string.profile_pop_sex) String mStrpopsex;
    @BindString(R.string.womendetail_furture) String mFurture;
    @BindString(R.string.settingmense_canont_overtoday) String mCannotOverToday;

    View view;
    @BindView(R.id.setting_mamami_content_bady_birthday) TextView mBabyBirthdayTv;
    @BindView(R.id.setting_mamami_content_bady_gendar) TextView mBabyGendarTv;
    @BindView(R.id.setting_mamami_content_menses_lenght) TextView mMensesLengthTv;
    @BindView(R.id.setting_mamami_content_menses_interval) TextView mMensesIntevalTv;
    @BindView(R.id.setting_mamami_content_menses_laster) TextView mMensesLasterTv;
    @BindView(R.id.setting_mamami_toggle_layout) RelativeLayout mPredictionToggle;
    @BindView(R.id.setting_mamami_menses_laster) RelativeLayout mMamamiLasterMenesDay;
    @BindView(R.id.setting_mamami_toggle) ToggleButton mMamamiToggle;

    String babySexValue;
    String babyBirthdayValue;
    String menseLengthValue;
    String menseIntervalValue;
    String menseLasterValue = DateUtil.getToday();


    PopTime1 mPopBabyGendar;
    PopTime3 mPopBabyBirthday;

    PopTime1 mPopMenseLength;
    PopTime1 mPopMenseInterval;
    PopTime3 mPopMenseLaster;

    /**
     * Set by every click handler before its popup is shown.
     */
    ProfileClick mProfileClick;

    @Override
    public View initVew() {
        // Kept in a field because every popup uses this root as its anchor in showAtLocation.
        view = LayoutInflater.from(this).inflate(R.layout.activity_setting_perinfo_women_mamami,null);
        return view;
    }

    @Override
    public void initData() {
        initHeadView();
        setDefaultValue();
    }

    private void initHeadView(){
        baseHeadTv.setText(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
        int color = getResources().getColor(R.color.app_color_helper_women);
        mHeadLayout.setBackgroundColor(color);

    }

    /**
     * Defaults are male, birthday today, length "5", interval "28", and the last period 280 days
     * before the default birthday. Stored values replace a default only when they are non-empty,
     * except in the PREING branch.
     */
    private void setDefaultValue(){
        babySexValue = mStrsexM;
        babyBirthdayValue = DateUtil.getToday();
        menseLengthValue = "5";
        menseIntervalValue = "28";
        menseLasterValue = DateUtil.getOffsetDate(babyBirthdayValue,-280);
        wonmenBean = SqlHelperUtil.getInstance(mContext).getWomen();
        if(wonmenBean != null){
            // For these two statuses only the period fields are reused; the baby fields keep their
            // defaults. The prediction toggle is shown and the last-period row is hidden.
            if(wonmenBean.getWomenstatus()==WomenStatus.MENES.getValue()
                    || wonmenBean.getWomenstatus()==WomenStatus.PREREADY.getValue()){
                String menseLengthStr = wonmenBean.getMenseLength();
                if(!TextUtils.isEmpty(menseLengthStr)){
                    menseLengthValue = menseLengthStr;
                }
                String menseIntervalStr = wonmenBean.getMenesInterval();
                if(!TextUtils.isEmpty(menseIntervalStr)){
                    menseIntervalValue = menseIntervalStr;
                }
                String menseLasterStr = wonmenBean.getMeneslasterday();
                if(!TextUtils.isEmpty(menseLasterStr)){
                    menseLasterValue = menseLasterStr;
                }
                mMamamiToggle.setChecked(wonmenBean.isMenesprediction());
                mPredictionToggle.setVisibility(View.VISIBLE);
                mMamamiLasterMenesDay.setVisibility(View.GONE);
            }else if(wonmenBean.getWomenstatus()==WomenStatus.MAMAMI.getValue()){
                // Any non-empty value other than "F" is shown as male, which matches the "F"/"M"
                // encoding written by saveWomenVlaue.
                String babyGenderString = wonmenBean.getBabygender();
                if(!TextUtils.isEmpty(babyGenderString)){
                    if(babyGenderString.equals("F")){
                        babySexValue = mStrsexF;
                    }else{
                        babySexValue = mStrsexM;
                    }
                }
                String babyBirthdayString = wonmenBean.getBabybirthday();
                if(!TextUtils.isEmpty(babyBirthdayString)){
                    babyBirthdayValue = babyBirthdayString;
                }
                String menseLengthStr = wonmenBean.getMenseLength();
                if(!TextUtils.isEmpty(menseLengthStr)){
                    menseLengthValue = menseLengthStr;
                }
                String menseIntervalStr = wonmenBean.getMenesInterval();
                if(!TextUtils.isEmpty(menseIntervalStr)){
                    menseIntervalValue = menseIntervalStr;
                }
                String menseLasterStr = wonmenBean.getMeneslasterday();
                if(!TextUtils.isEmpty(menseLasterStr)){
                    menseLasterValue = menseLasterStr;
                }

                mMamamiToggle.setChecked(wonmenBean.isMenesprediction());
                mPredictionToggle.setVisibility(View.VISIBLE);
                mMamamiLasterMenesDay.setVisibility(View.GONE);
            }else if(wonmenBean.getWomenstatus()==WomenStatus.PREING.getValue()){
                // Copied without an emptiness check, unlike the other branches, and the toggle's
                // checked state is left as it is.
                String menseLasterStr = wonmenBean.getMeneslasterday();
                    menseLasterValue = menseLasterStr;

                mPredictionToggle.setVisibility(View.VISIBLE);
                mMamamiLasterMenesDay.setVisibility(View.GONE);
            }else{
                mMamamiToggle.setChecked(true);
                mPredictionToggle.setVisibility(View.GONE);
                mMamamiLasterMenesDay.setVisibility(View.VISIBLE);
            }
        }else{
            mMamamiToggle.setChecked(true);
            mPredictionToggle.setVisibility(View.GONE);
            mMamamiLasterMenesDay.setVisibility(View.VISIBLE);
        }

        // The labels are filled from the fields, so the fields and the visible text start out
        // equal. OnPopClickC keeps them equal afterwards.
        mBabyGendarTv.setText(babySexValue);
        mBabyBirthdayTv.setText(babyBirthdayValue);
        mMensesLengthTv.setText(menseLengthValue);
        mMensesIntevalTv.setText(menseIntervalValue);
        mMensesLasterTv.setText(menseLasterValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this screen's page label to BaseActivity's two-argument overloads. onPause does
        // the same, so each visit is reported as a matched pair.
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @OnClick(R.id.setting_mamami_bady_gendar)
    public void changeGendar(){
        mProfileClick = ProfileClick.GENDAR;
        // A new popup is built on each click, with the current babySexValue as its preselected
        // entry.
        mPopBabyGendar = new PopTime1(mContext,mStrpopsex,getSexPopData(),this);
        mPopBabyGendar.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_mamami_bady_birthday)
    public void changeBirthday(){
        mProfileClick = ProfileClick.BIRTHDAY;

        // Reads the label rather than babyBirthdayValue; the two hold the same text because
        // OnPopClickC sets both.
        String birthdayString = mBabyBirthdayTv.getText().toString().trim();
        String[] defaultString = getBirthdayString(birthdayString);

        mPopBabyBirthday = new PopTime3(mContext,"birthday",
                defaultString,this);
        mPopBabyBirthday.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_mamami_menses_length)
    public void changeMenseLength(){
        mProfileClick = ProfileClick.MENSESLENGTH;

        // Offers only MIN_MENSES_LENGTH..MAX_MENSES_LENGTH, so a picked length always falls in
        // that range.
        mPopMenseLength = new PopTime1(mContext,"MenseLength",
                getMensesLengthPopData(),this);
        mPopMenseLength.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_mamami_menses_interval)
    public void changeMenseInterval(){
        mProfileClick = ProfileClick.MENSESINTERVAL;

        mPopMenseInterval = new PopTime1(mContext,"mensesinterval",
                getMensesIntervalPopData(),this);
        mPopMenseInterval.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_mamami_menses_laster)
    public void changeMenseLaster(){
        mProfileClick = ProfileClick.MENSESLASTER;

        String lasterDayString = mMensesLasterTv.getText().toString().trim();
        String[] defaultString = getBirthdayString(lasterDayString);

        mPopMenseLaster = new PopTime3(mContext,"mensesLaster",defaultString,this);
        mPopMenseLaster.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Splits a "yyyy-MM-dd" string into year, month and day for the date picker, using character
     * ranges 0–3, 5–6 and 8–9. It relies on the dash-joined format that OnPopClickC writes.
     */
    private String[] getBirthdayString(String timeString){
        String[] dateStr = new String[3];
        dateStr[0] =  "1895";
        dateStr[1] = "01";
        dateStr[2] = "05";

        // A text shorter than 10 characters, such as an empty label, is replaced by today's date
        // before it is split, so substring cannot run past the end.
        if(timeString.length()<10){
            timeString = DateUtil.getToday();
        }
        dateStr[0] = timeString.substring(0, 4);
        dateStr[1] = timeString.substring(5, 7);
        dateStr[2] = timeString.substring(8, 10);
        return dateStr;
    }


    private List<PopDataBean> getSexPopData(){
        List<PopDataBean> popDataList = new ArrayList<>();

        List<String> sexList = new ArrayList<>();
        sexList.add(mStrsexF);
        sexList.add(mStrsexM);

        PopDataBean dataBean = new PopDataBean(babySexValue,sexList);

        popDataList.add(dataBean);
        return popDataList;
    }

    private List<PopDataBean> getMensesLengthPopData(){
        List<PopDataBean> popDataList = new ArrayList<>();

        List<String> mLengthList = new ArrayList<>();
        // Values are added as strings because the picker and the stored record both use text.
        for (int i = MIN_MENSES_LENGTH; i <=MAX_MENSES_LENGTH; i++) {
            mLengthList.add(i+"");
        }

        PopDataBean dataBean = new PopDataBean(menseLengthValue,mLengthList);

        popDataList.add(dataBean);
        return popDataList;
    }

    private List<PopDataBean> getMensesIntervalPopData(){
        List<PopDataBean> popDataList = new ArrayList<>();

        List<String> mIntervalList = new ArrayList<>();
        for (int i = MIN_MENSES_INTERVAL; i <=MAX_MENSES_INTERVAL; i++) {
            mIntervalList.add(i+"");
        }

        PopDataBean dataBean = new PopDataBean(menseIntervalValue,mIntervalList);

        popDataList.add(dataBean);
        return popDataList;
    }

    @Override
    public void OnPopClickC(String[] timereturn) {
        // Date pickers return three parts that are joined with "-", giving the layout
        // getBirthdayString expects. Single-column pickers return their choice in element 0.
        switch (mProfileClick){
            case BIRTHDAY:
                mBabyBirthdayTv.setText(timereturn[0]+"-"+timereturn[1]+"-"+timereturn[2]);
                babyBirthdayValue = timereturn[0]+"-"+timereturn[1]+"-"+timereturn[2];
                // The result only decides whether a toast is shown; the birthday is kept either
                // way, and onSaveClick checks it again before anything is saved.
                isDayVailt(babyBirthdayValue);
                break;
            case GENDAR:
                mBabyGendarTv.setText(timereturn[0]);
                babySexValue = timereturn[0];
                break;
            case MENSESLENGTH:
                mMensesLengthTv.setText(timereturn[0]);
                menseLengthValue = timereturn[0];
                break;
            case MENSESINTERVAL:
                mMensesIntevalTv.setText(timereturn[0]);
                menseIntervalValue = timereturn[0];

                break;
            case MENSESLASTER:
                mMensesLasterTv.setText(timereturn[0]+"-"+timereturn[1]+"-"+timereturn[2]);
                menseLasterValue = timereturn[0]+"-"+timereturn[1]+"-"+timereturn[2];
                break;
        }
    }


    /**
     * Accepts the date when DateUtil.getDiffDaybetweenDate(today, date) is 0 or negative. A
     * positive difference shows the mFurture message and returns false.
     */
    private boolean isDayVailt(String birthdayString){
        String lasterDayString = birthdayString;
        int days = DateUtil.getDiffDaybetweenDate(DateUtil.getToday(),lasterDayString);
        if(days>0){
            Toast.makeText(mContext, mFurture, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @OnClick(R.id.mamimi_button_save)
    public void onSaveClick(){
        // This check is stricter than isDayVailt: a difference of 0 is rejected here as well, so
        // only a negative difference from today passes for the last period date.
        int days = DateUtil.getDiffDaybetweenDate(DateUtil.getToday(),menseLasterValue);
        if(days>=0){
            Toast.makeText(mContext, mCannotOverToday, Toast.LENGTH_SHORT).show();
            return;
        }

        // Both checks come before saveWomenVlaue, so a rejected date leaves the stored record and
        // the server untouched.
        if(!isDayVailt(babyBirthdayValue)){
            return;
        }

        // Must run before updatePersonInfo, which reads the values from the bean this call creates
        // or fills.
        saveWomenVlaue();
        updatePersonInfo(wonmenBean);
        finish();
    }

    private void saveWomenVlaue(){
        // With no stored record, a new bean is tied to the account name held in shared
        // preferences, or "" if none is stored.
        if(wonmenBean == null){
            wonmenBean = new WomenBean();
            wonmenBean.setAccount(SpUtil.getString(mContext, "info_account_name", ""));
        }
        wonmenBean.setWomenstatus(WomenStatus.MAMAMI.getValue());
        wonmenBean.setBabybirthday(babyBirthdayValue);
        // The gender is compared with the localized female label and stored as "F", otherwise as
        // "M".
        if(babySexValue.equals(mStrsexF)){
            wonmenBean.setBabygender("F");
        }else{
            wonmenBean.setBabygender("M");
        }
        wonmenBean.setMenseLength(menseLengthValue);
        wonmenBean.setMenesInterval(menseIntervalValue);
        wonmenBean.setMeneslasterday(menseLasterValue);
        wonmenBean.setMenesprediction(mMamamiToggle.isChecked());
        // The flag is set only after a successful reach of save(); other screens read it from
        // shared preferences under that key.
        wonmenBean.save();
        SpUtil.saveBoolean(mContext,"fuction_womendetail",true);
    }

    private void updatePersonInfo(WomenBean wonmenBean){
        // Only a successful response is logged; errors and completion are ignored, and finish() in
        // onSaveClick does not wait for the request.
        Subscriber<Response<TUserBean>> observer = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<TUserBean> tUserBeanResponse) {
                Logger.t(TAG).i("更新女性资料-Mamali");
            }
        };

        Map<String,String> mapData = new HashMap<String,String>();
        // The stage is fixed at "4" and the expected date at "0" for this screen. The remaining
        // keys mirror the bean just saved.
        mapData.put("StageOfLife","4");
        mapData.put("LastMenstrualDate",wonmenBean.getMeneslasterday());
        mapData.put("MenstrualLength",wonmenBean.getMenseLength());
        mapData.put("MenstrualCycle",wonmenBean.getMenesInterval());
        mapData.put("ExpectedDateOfChild","0");
        mapData.put("ChildSex",wonmenBean.getBabygender());
        mapData.put("ChildBirth",wonmenBean.getBabybirthday());
        CHttpUtilCommon.getInstance().updatePersonInfo(mapData,observer);
    }
}
