package com.calratro.getfitone.activity.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

/**
 * Registration step for a woman whose watch has the women's functions. The chosen stage is saved
 * as the account's WomenBean, which RegisterPerGoalActivity sends to the server, and the extras of
 * RegisterPerInfoActivity go on unchanged to RegisterPerDataActivity.
 */
public class RegisterPerWomenActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG_UMENT = "注册个人信息设置界面[1.女性状态]";
    private static final int[] STAGE_VIEWS = {R.id.registerwomen_menes, R.id.registerwomen_preready,
            R.id.registerwomen_preing, R.id.registerwomen_mamami};
    private static final WomenStatus[] STAGES = {WomenStatus.MENES, WomenStatus.PREREADY,
            WomenStatus.PREING, WomenStatus.MAMAMI};

    @Override
    public View initVew() {
        return LayoutInflater.from(this).inflate(R.layout.activity_register_women, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.head_title_women));
        for (int id : STAGE_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int stage = 0;
        while (STAGE_VIEWS[stage] != view.getId()) {
            stage++;
        }
        WomenBean women = SqlHelperUtil.getInstance(this).getWomen();
        if (women == null) {
            women = new WomenBean();
            women.setAccount(SqlHelperUtil.getUserbean().getAccount());
        }
        // The defaults of the women's settings screens: a 5-day period every 28 days starting
        // today, a due date 280 days on, a boy born today. The goal step sends the ones the stage
        // uses.
        String today = DateUtil.getToday();
        women.setWomenstatus(STAGES[stage].getValue());
        women.setMenseLength("5");
        women.setMenesInterval("28");
        women.setMeneslasterday(today);
        women.setMenesprediction(true);
        women.setExpecteday(DateUtil.getOffsetDate(today, 280));
        women.setBabygender("M");
        women.setBabybirthday(today);
        women.save();
        SpUtil.saveBoolean(this, "fuction_womendetail", true);
        Intent intent = new Intent(this, RegisterPerDataActivity.class);
        intent.putExtras(getIntent());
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
