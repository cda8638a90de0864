/*
 * Second registration step, with four wheel pickers for weight (whole part and tenths) and height
 * (feet and inches). Each wheel's current item is tracked in a string field by a selection
 * listener. When next is pressed, the code converts these choices and starts
 * RegisterPerGoalActivity. The birth, sex and skin colour values read from the launching intent
 * are forwarded unchanged alongside the computed weight and height. initData sets up the header,
 * then reads the intent, then builds the pickers.
 */
package com.calratro.getfitone.activity.account;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.LButil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.calratro.getfitone.view.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册 个人信息设置 身高 体重
 */

public class RegisterPerDataActivity extends BaseActivity {

    @BindString(R.string.head_title_personaldata)
    String mStrHeadTitle;

    @BindView(R.id.register_weight)
    LoopView mWeight;

    @BindView(R.id.register_weight_dot)
    LoopView mWeightdot;

    @BindView(R.id.register_height)
    LoopView mHeight;

    @BindView(R.id.register_height_dot)
    LoopView mHeightDot;

    private String bornValue;
    private String sexValue;

    /**
     * These defaults must match the items selected in initWeightData and initHeightData, because
     * the fields change only when a wheel reports a selection. Pressing next without scrolling
     * sends these values.
     */
    private String weightValue = "132";
    private String weightValueDot =".3";

    private String heightValue = "5'";

    private String heightValueDot = "9''";

    private int skinValue;

    private static final String TAG = RegisterPerDataActivity.class.getSimpleName();

    private Context mContext = RegisterPerDataActivity.this;


    public static final int WEIGHT_MIN = 100;

    public static final int WEIGHT_MAX = 1200;

    private static final int HEIGHT_MIN = 50;

    private static final int HEIGHT_MAX = 250;

    @Override
    public View initVew() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.activity_register_perdata, null);
    }

    @Override
    public void initData() {
        Logger.t(TAG).i("initData");
        initHeadView();
        getIntentData();
        initPickViewData();
    }

    private void initHeadView() {
        baseHeadTv.setText(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
    }

    private void getIntentData() {
        // Missing string extras leave bornValue and sexValue null, and they are forwarded as null.
        // A missing skin colour becomes 0.
        bornValue = getIntent().getStringExtra("registerinfo_person_born");
        sexValue = getIntent().getStringExtra("registerinfo_person_sex");
        skinValue = getIntent().getIntExtra("registerinfo_person_skincolor",0);
    }


    @OnClick(R.id.registerdata_img_next)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.registerdata_img_next: // 下一步 跳转到运动量界面
                onClickNext();
                break;
        }
    }

    private void onClickNext() {
        Logger.t(TAG).i("bornValue="+bornValue+",sexValue"+sexValue+",mWeight="+weightValue+",Height="+heightValue);
         // The whole pounds and the tenths wheel together, e.g. "132" and ".3" give 132.3.
         String weightValueStr  = weightValue +weightValueDot;
        // BaseUtil.getFloatValue parses the joined text before LButil.lbkgToKG converts it. For
        // example, "132.3" gives 132.3.
        float weightKg = BaseUtil.getFloatValue(weightValueStr);
        weightKg =LButil.lbkgToKG(weightKg);

        String heightValueStr = heightValue + heightValueDot;
        // Taking the first character works only because the feet items run from "1'" to "7'", all
        // single digits. For example, "5'" gives "5".
        String feet =heightValue.substring(0,1);
        // Splitting on the double mark gives the bare number: "9''" gives "9", and "11''" gives
        // "11".
        String inch = heightValueDot.split("''")[0];
        int feets = BaseUtil.getInterValue(feet);
        int inches = BaseUtil.getInterValue(inch);
        // Feet and inches become total inches. For example, 5 feet 9 gives 5 * 12 + 9 = 69, which
        // is parsed back to 69.0 and passed to LButil.lbcmToCM.
        int total = feets * 12 + inches;
        float heightCm = BaseUtil.getFloatValue(total+"");
        heightCm =LButil.lbcmToCM(heightCm);

        Logger.t(TAG).i("weightValueStr="+weightValueStr + "->" + "weightValue"+ weightKg);
        Logger.t(TAG).i("heightValueStr="+heightValueStr + "->" + "heightValue"+ heightCm);

        // Weight and height travel as the text of their floats, while skin colour stays an int.
        // The keys reuse the registerinfo_person_ names of the incoming extras.
        Intent intent =new Intent(mContext, RegisterPerGoalActivity.class);
        intent.putExtra("registerinfo_person_sex",sexValue);
        intent.putExtra("registerinfo_person_born",bornValue);
        intent.putExtra("registerinfo_person_weight",weightKg + "");
        intent.putExtra("registerinfo_person_height",heightCm + "");
        intent.putExtra("registerinfo_person_skincolor",skinValue);
        startActivity(intent);
    }

    private void initPickViewData() {
        initWeightData(weightValue);
        initHeightData(heightValue);
        onSelectListenerpickView();
    }

    private void onSelectListenerpickView() {
        selectWeightListener();
        selectWeightDotListener();
        selectHeightListener();
        selectHeightDotListener();
    }

    private void initWeightData(String i) {
        List<String> data = new ArrayList<>();
        // Whole-part items are the strings "50" to "605", which is 556 entries. The initial
        // selection "132" lies inside this range.
        for (int j = 50; j <=605; j++) {
            data.add(""+ j);
        }
        mWeight.setData(data);
        mWeight.setSelected("132");

        data = new ArrayList<>();
        // Each tenths item carries its own leading dot, from ".0" to ".9", so joining it to the
        // whole part needs no separator.
        for (int j = 0; j <=9; j++) {
            data.add("."+ j);
        }
        mWeightdot.setData(data);
        mWeightdot.setSelected(".3");
    }


    private void initHeightData(String i) {
        List<String> data = new ArrayList<>();
        for (int j = 1; j <=7; j++) {
            data.add( j + "'");
        }
        mHeight.setData(data);
        mHeight.setSelected("5'");

        data = new ArrayList<>();
        // Inch items run from "0''" to "11''", twelve values, so the inches never reach a full
        // foot.
        for (int j = 0; j <=11; j++) {
            data.add( j + "''");
        }
        mHeightDot.setData(data);
        mHeightDot.setSelected("9''");
    }

    private void selectWeightListener() {
        mWeight.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String item) {
                // The listener stores the item text as it is. onClickNext does all the parsing.
                weightValue = item ;
            }
        });
    }

    private void selectWeightDotListener() {
        mWeightdot.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String item) {
                weightValueDot = item ;
            }
        });
    }

    private void selectHeightListener() {
        mHeight.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String item) {
                heightValue = item ;
            }
        });
    }

    private void selectHeightDotListener() {
        mHeightDot.setOnSelectListener(new OnItemSelectedListener() {
            @Override
            public void onSelect(String item) {
                heightValueDot = item ;
            }
        });
    }

    private static final String TAG_UMENT = "注册个人信息设置界面[2.身高 体重]";

    @Override
    public void onResume() {
        super.onResume();
        // Passes this screen's fixed label to the two-argument onResume, and onPause below sends
        // the same label, so both lifecycle calls report under one name.
        onResume(this,TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this,TAG_UMENT);
    }
}
