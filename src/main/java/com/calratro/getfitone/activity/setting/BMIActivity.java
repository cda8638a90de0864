/*
 * Shows a BMI value passed in through the starting intent, with a status label, a longer
 * description and a dial image rotated to match. initData reads the "bmivalue" double extra and
 * writes it to the text views. It picks the label and the description by the same cut-offs at
 * 18.5, 24, 28 and 35, and each band includes its lower bound. getRotate turns the value into an
 * angle with a separate linear formula for each band, and the angle rises with the value across
 * all five bands.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;

public class BMIActivity extends BaseActivity {
    private static final String TAG = BMIActivity.class.getSimpleName();
    private static final String TAG_UMENT="BMI设置界面";
    /**
     * String resources for the five bands, thinnest first; BMIActivity_ViewBinding fills them, not
     * this class.
     */
    @BindString(R.string.bmi_stand_0)
    String mBmiStandthin0;
    @BindString(R.string.bmi_standdetail_0)
    String mBmiStandthinDetail0;
    @BindString(R.string.bmi_stand_1)
    String mBmiStandnormal1;
    @BindString(R.string.bmi_standdetail_1)
    String mBmiStandnormalDetail1;
    @BindString(R.string.bmi_stand_2)
    String mBmiStandfat2;
    @BindString(R.string.bmi_standdetail_2)
    String mBmiStandfatDetail2;
    @BindString(R.string.bmi_stand_3)
    String mBmiStandfat3;
    @BindString(R.string.bmi_standdetail_3)
    String mBmiStandfatDetail3;
    @BindString(R.string.bmi_stand_4)
    String mBmiStandfat4;
    @BindString(R.string.bmi_standdetail_4)
    String mBmiStandfatDetail4;
    @BindView(R.id.bmi_value)
    TextView mBmivalue;
    @BindView(R.id.bmi_value_statusdetail)
    TextView mBmivalueStatusdetail;
    @BindView(R.id.bmi_bg_rotate)
    ImageView mBmiRotateImg;
    @BindView(R.id.bmi_value_status)
    TextView mBmivalueStatus;
    private Context mContext=this;
    final double BIM_LEVEL_0=18.5d,BIM_LEVEL_1=24d,BIM_LEVEL_2=28d,BIM_LEVEL_3=35d;//体重等级
    /**
     * Used when the intent has no "bmivalue" extra; 25 falls in the 24 to 28 band and gives a dial
     * angle of 192.
     */
    double bmivalue=25d;//bmi计算结果
    @Override
    public View initVew() {
        View view= LayoutInflater.from(mContext).inflate(R.layout.activity_bmi,null);
        return view;
    }

    @Override
    public void initData() {
        initHeadView("BMI");
        bmivalue= getIntent().getDoubleExtra("bmivalue",bmivalue);
        // Concatenation prints the full double, so 25 shows as "25.0".
        mBmivalue.setText(bmivalue+"");
        mBmivalueStatus.setText(getBmiStatus(bmivalue));
        mBmivalueStatusdetail.setText(getBmiStatusDetail(bmivalue));
        float progress=(float)getRotate(bmivalue);
        Logger.t(TAG).i("bmivalue="+bmivalue+",progress="+progress);
        mBmiRotateImg.setRotation(progress);
    }
    /**
     * The tests run in order, so a value exactly on a cut-off, such as 24, gets the upper band;
     * NaN fails every comparison and falls through to the last band.
     */
    private String getBmiStatus(double bmivalue){
        if(bmivalue<BIM_LEVEL_0){
            return mBmiStandthin0;
        }
        if (bmivalue>=BIM_LEVEL_0&&bmivalue<BIM_LEVEL_1){
            return mBmiStandnormal1;
        }
        if (bmivalue>=BIM_LEVEL_1&&bmivalue<BIM_LEVEL_2){
            return mBmiStandfat2;
        }
        if (bmivalue>=BIM_LEVEL_2&&bmivalue<BIM_LEVEL_3){
            return mBmiStandfat3;
        }
        return mBmiStandfat4;
    }
    private String getBmiStatusDetail(double bmivalue){
        if(bmivalue<BIM_LEVEL_0){
            return mBmiStandthinDetail0;
        }
        if (bmivalue>=BIM_LEVEL_0&&bmivalue<BIM_LEVEL_1){
            return mBmiStandnormalDetail1;
        }
        if (bmivalue>=BIM_LEVEL_1&&bmivalue<BIM_LEVEL_2){
            return mBmiStandfatDetail2;
        }
        if (bmivalue>=BIM_LEVEL_2&&bmivalue<BIM_LEVEL_3){
            return mBmiStandfatDetail3;
        }
        return mBmiStandfatDetail4;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResume(this,TAG_UMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause(this,TAG_UMENT);
    }

    /**
     * 将BMI值映射为表盘指针的旋转角度（每个等级区间对应一段角度）
     */
    private double getRotate(double bmivalue){
        // Each band has its own slope and offset: 20 gives (20 - 18.5) * 28.18... + 24 ≈ 66.3, and
        // 30 gives (30 - 28) * 12 + 234 = 258. Values under 4 give a negative angle, and above 35
        // the angle rises only 0.034 per unit, so 45 gives 320.34.
        double rotate;
        if (bmivalue<BIM_LEVEL_0){
            // At the 18.5 cut-off this yields 24, where the next band starts.
            rotate=(bmivalue-4)*1.6551724137931034+0;
        }else if (bmivalue>=BIM_LEVEL_0&&bmivalue<BIM_LEVEL_1){
            rotate=(bmivalue-BIM_LEVEL_0)*28.181818181818183+BIM_LEVEL_1;
        }else if (bmivalue>=BIM_LEVEL_1&&bmivalue<BIM_LEVEL_2){
            rotate=(bmivalue-BIM_LEVEL_1)*13+179;
        }else if(bmivalue>=BIM_LEVEL_2&&bmivalue<BIM_LEVEL_3){
            rotate=(bmivalue-BIM_LEVEL_2)*12+234;
        }else{
            rotate=(bmivalue-BIM_LEVEL_3)*0.034+320;
        }
        return rotate;
    }
}
