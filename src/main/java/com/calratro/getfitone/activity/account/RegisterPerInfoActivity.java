/*
 * First registration screen: the user picks a sex with two image toggles and a birth date with
 * three wheels for year, month and day. The wheel listeners keep yearValues, monthValues and
 * dayValues current, and a year or month change rebuilds the day wheel to that month's length.
 * Next forwards the sex as "M" or "F", the date as year-month-day, and the skin color received in
 * the Intent. Only a female user with a stored watch flag set is sent to the women-specific
 * screen.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.calratro.getfitone.view.wheelview.OnItemSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RegisterPerInfoActivity extends BaseActivity {

    private final static String TAG = RegisterPerInfoActivity.class.getSimpleName();
    private final static String TAG_UMENT = "注册个人信息设置界面[1.性别]";

    /**
     * Current wheel selections, held as the zero-padded strings shown on the wheels; they are
     * joined into the birth date on Next.
     */
    private String yearValues;
    private String monthValues;
    private String dayValues;

    @BindString(R.string.head_title_personalsetting)
    String mStrHeadTitle;

    @BindView(R.id.register_born_year)
    LoopView mBornYear;
    @BindView(R.id.register_born_month)
    LoopView mBornMonth;
    @BindView(R.id.register_born_day)
    LoopView mBornDay;

    @BindView(R.id.registerinfo_img_male)
    ImageView maleImg;
    @BindView(R.id.registerinfo_img_female)
    ImageView femaleImg;

    /**
     * setDefaultSelectValue overwrites this with true in initData, so the screen starts on male.
     */
    private boolean isMale = false;

    private int skinValue;
    private Context mContext = this;

    @Override
    public View initVew() {
        return LayoutInflater.from(this).inflate(R.layout.activity_register_perinfo,null);
    }

    @Override
    public void initData() {
        initHeadView();
        getIntentValue();
        initPickViewData();
        // The fields are set directly as well as on the wheels, so Next yields 1990-10-10 even if
        // no wheel is moved.
        setDefaultSelectValue(true, "1990", "10", "10");
    }

    private void getIntentValue() {
        // Skin color defaults to 0 when absent and is forwarded unchanged on Next.
        skinValue = getIntent().getIntExtra("registerinfo_person_skincolor", 0);
    }

    private void initHeadView() {
        baseHeadTv.setText(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
    }

    @OnClick({
            R.id.registerinfo_img_next,
            R.id.registerinfo_img_female,
            R.id.registerinfo_img_male
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registerinfo_img_next:
                Logger.t(TAG).e("male=" + isMale + "," + "year=" + yearValues + "," + "month=" + monthValues +"," + "day=" + dayValues);
                onClickNext(isMale, yearValues, monthValues, dayValues);
                break;

            case R.id.registerinfo_img_female:
                isMale = false;
                isSelectMale(isMale);
                break;

            case R.id.registerinfo_img_male:
                isMale = true;
                isSelectMale(isMale);
                break;
        }
    }

    private void isSelectMale(boolean isMale) {
        if (isMale) {
            maleImg.setImageResource(R.drawable.registerperinfo_male_check);
            femaleImg.setImageResource(R.drawable.registerperinfo_female_uncheck);
        } else {
            maleImg.setImageResource(R.drawable.registerperinfo_male_uncheck);
            femaleImg.setImageResource(R.drawable.registerperinfo_female_check);
        }
    }

    private void initPickViewData() {
        initYearData();
        initMonthData();
        // Starts with 31 days; the list is rebuilt to the right length once the year or month
        // wheel reports a selection.
        initDayData(31);
        onSelectListenerpickView();
    }

    private void setDefaultSelectValue(boolean male ,String year,String month,String day) {
        isMale = male;
        yearValues = year;
        monthValues = month;
        dayValues = day;
        isSelectMale(isMale);
        mBornYear.setSelected(yearValues);
        mBornMonth.setSelected(monthValues);
        mBornDay.setSelected(dayValues);
    }

    private void onSelectListenerpickView() {
        selectYearListener();
        selectMonthListener();
        selectDayListener();
    }

    private void initYearData() {
        List<String> list = new ArrayList<>();
        // Birth years from 1920 to 2015 inclusive, 96 entries.
        for (int i = 1920; i <= 2015 ; i++) {
            list.add(i + "");
        }
        mBornYear.setData(list);
    }

    private void initMonthData() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12 ; i++) {
            // Zero-padded so the date string reads, for example, 1990-03-05.
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        mBornMonth.setData(list);
    }

    private void initDayData(int dnum) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= dnum ; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        mBornDay.setData(list);
    }

    private void selectYearListener() {
        mBornYear.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String text) {
                yearValues = text;
                // The year matters for February: 2000/02 yields 29 days, while 1999/02 yields 28.
                changePickViewDayData(yearValues, monthValues);
            }
        });
    }

    private void selectMonthListener() {
        mBornMonth.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String text) {
                monthValues = text;
                changePickViewDayData(yearValues, monthValues);
            }
        });
    }

    private void selectDayListener() {
        mBornDay.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String text) {
                dayValues = text;
            }
        });
    }

    /**
     * Parses the year and month, then asks Calendar for that month's length. If parsing fails, the
     * exception is only printed and the calendar keeps the current date, so the current month's
     * length is used.
     */
    private void changePickViewDayData(String sYear, String sMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(sYear + "/" + sMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        initDayData(maxDay);
        // Reselects the kept day. If that day no longer exists, it is clamped to the last day; for
        // example, "31" in April (30 days) becomes "30".
        mBornDay.setSelected(dayValues);
        if(BaseUtil.getInterValue(dayValues) > maxDay) {
            dayValues = maxDay + "";
            mBornDay.setSelected(dayValues);
        }
    }

    private void onClickNext(boolean isMale, String year, String month, String day) {
        // For example, year "1990", month "10" and day "10" give "1990-10-10".
        String bornValue = year + "-" + month + "-" + day;
        String sex = isMale ? "M" : "F";
        Intent intent;
        boolean isHaveWatch = SpUtil.getBoolean(mContext,"fuction_have_connect_watch",false);
        // Male users, and any user whose watch flag is false or unset, go to
        // RegisterPerDataActivity. Only a female user with the flag set goes to
        // RegisterPerWomenActivity.
        if (isMale || !isHaveWatch) {
            intent = new Intent(this, RegisterPerDataActivity.class);
        } else {
            intent = new Intent(this, RegisterPerWomenActivity.class);
        }
        // Only skin color, sex and birth date are passed on from this screen.
        intent.putExtra("registerinfo_person_skincolor", skinValue);
        intent.putExtra("registerinfo_person_sex", sex);
        intent.putExtra("registerinfo_person_born", bornValue);
        startActivity(intent);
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
